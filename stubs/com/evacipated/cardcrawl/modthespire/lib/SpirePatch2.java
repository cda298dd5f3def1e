package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for ModTheSpire's SpirePatch2: names the game method a patch class patches. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SpirePatch2 {
    Class<?> clz();

    String method();

    Class<?>[] paramtypez() default {};
}
