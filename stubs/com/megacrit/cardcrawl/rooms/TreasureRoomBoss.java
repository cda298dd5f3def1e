package com.megacrit.cardcrawl.rooms;

/** Stand-in for Slay the Spire's boss treasure room. */
public class TreasureRoomBoss extends AbstractRoom {

    public boolean choseRelic;

    public void onPlayerEntry() {
    }
}
