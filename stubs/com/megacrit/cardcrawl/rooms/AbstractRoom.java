package com.megacrit.cardcrawl.rooms;

/** Stand-in for Slay the Spire's room. */
public abstract class AbstractRoom {

    public float rewardPopOutTimer;
}
