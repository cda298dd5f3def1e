package com.evacipated.cardcrawl.modthespire.lib;

/** Stand-in for ModTheSpire's SpirePrefixPatch, run first in the patched method. */
public @interface SpirePrefixPatch {
}
