package com.evacipated.cardcrawl.modthespire.lib;

/** Stand-in for ModTheSpire's SpirePostfixPatch, run last in the patched method. */
public @interface SpirePostfixPatch {
}
