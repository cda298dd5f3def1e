package com.evacipated.cardcrawl.modthespire.lib;

/** Stand-in for ModTheSpire's SpireReturn: a prefix patch's answer, go on or return this value. */
public final class SpireReturn<T> {

    public final boolean isReturn;
    public final T value;

    private SpireReturn(boolean isReturn, T value) {
        this.isReturn = isReturn;
        this.value = value;
    }

    public static <T> SpireReturn<T> Continue() {
        return new SpireReturn<T>(false, null);
    }

    public static <T> SpireReturn<T> Return() {
        return Return(null);
    }

    public static <T> SpireReturn<T> Return(T value) {
        return new SpireReturn<T>(true, value);
    }
}
