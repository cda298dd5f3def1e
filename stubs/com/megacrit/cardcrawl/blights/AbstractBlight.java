/*
 * Obtaining a blight here only appends it to the player's blights.
 */
package com.megacrit.cardcrawl.blights;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

/** Stand-in for Slay the Spire's blight. */
public class AbstractBlight {

    public String blightId;

    public AbstractBlight(String blightId) {
        this.blightId = blightId;
    }

    public void bossObtainLogic() {
        AbstractDungeon.player.blights.add(this);
    }

    @Override
    public String toString() {
        return blightId;
    }
}
