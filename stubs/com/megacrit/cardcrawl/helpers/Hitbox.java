package com.megacrit.cardcrawl.helpers;

/** Stand-in for Slay the Spire's hitbox: whether it was clicked. */
public class Hitbox {

    public boolean clicked;
}
