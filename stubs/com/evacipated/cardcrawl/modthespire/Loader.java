/*
 * Weaves the @SpirePatch2 classes of each jar that has a ModTheSpire.json into the game classes
 * with javassist, then starts DesktopLauncher; unlike ModTheSpire, only prefix and postfix patches
 * are applied.
 */
package com.evacipated.cardcrawl.modthespire;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;

import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.bytecode.LocalVariableAttribute;

/** Stand-in for ModTheSpire: weaves the patches of the mod jars named into the game, then starts it. */
public class Loader {

    public static void main(String[] args) throws Throwable {
        ClassPool pool = ClassPool.getDefault();
        for (String mod : args) {
            try (JarFile jar = new JarFile(mod)) {
                if (jar.getEntry("ModTheSpire.json") == null) {
                    System.out.println("Refused " + mod + ": no ModTheSpire.json");
                    continue;
                }
                pool.insertClassPath(mod);
                for (JarEntry entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        patch(pool, pool.get(entry.getName().replace(".class", "").replace('/', '.')));
                    }
                }
            }
        }
        new javassist.Loader(pool).run("com.megacrit.cardcrawl.desktop.DesktopLauncher", new String[0]);
    }

    /** Weaves a @SpirePatch2 class into the method it names. */
    private static void patch(ClassPool pool, CtClass patch) throws Exception {
        SpirePatch2 names = (SpirePatch2) patch.getAnnotation(SpirePatch2.class);
        if (names == null) return;
        CtClass[] params = new CtClass[names.paramtypez().length];
        for (int i = 0; i < params.length; i++) params[i] = pool.get(names.paramtypez()[i].getName());
        CtMethod target = pool.get(names.clz().getName()).getDeclaredMethod(names.method(), params);
        for (CtMethod method : patch.getDeclaredMethods()) {
            if (method.hasAnnotation(SpirePostfixPatch.class)) {
                target.insertAfter(call(method) + ";");
            } else if (method.hasAnnotation(SpirePrefixPatch.class) && method.getReturnType() == CtClass.voidType) {
                target.insertBefore(call(method) + ";");
            } else if (method.hasAnnotation(SpirePrefixPatch.class)) {
                target.insertBefore("{ " + SpireReturn.class.getName() + " r = " + call(method) + ";"
                        + " if (r.isReturn) return ($r) r.value; }");
            }
        }
    }

    /** The patch call: __args gets the arguments, __instance the patched object. */
    private static String call(CtMethod method) throws Exception {
        LocalVariableAttribute locals = (LocalVariableAttribute) method.getMethodInfo().getCodeAttribute()
                .getAttribute(LocalVariableAttribute.tag);
        String call = method.getDeclaringClass().getName() + "." + method.getName() + "(";
        for (int i = 0; i < method.getParameterTypes().length; i++) {
            // Unlike ModTheSpire, parameters are never matched by name to the target's parameters:
            // any parameter not named __args receives the patched object.
            call += (i == 0 ? "" : ", ") + ("__args".equals(locals.variableNameByIndex(i)) ? "$args" : "$0");
        }
        return call + ")";
    }
}
