package com.megacrit.cardcrawl.helpers.input;

/** Stand-in for Slay the Spire's input: whether a left click was released this frame. */
public class InputHelper {

    public static boolean justReleasedClickLeft;
}
