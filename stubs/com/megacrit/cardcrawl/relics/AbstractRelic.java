package com.megacrit.cardcrawl.relics;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;

import java.util.Arrays;

/** Stand-in for Slay the Spire's relic. */
public class AbstractRelic {

    public String relicId;
    public Hitbox hb = new Hitbox();

    public AbstractRelic(String relicId) {
        this.relicId = relicId;
    }

    /** Claims this relic; one that replaces a starter relic is given through instantObtain. */
    public void bossObtainLogic() {
        if (!Arrays.asList("Black Blood", "Ring of the Serpent", "FrozenCore", "HolyWater").contains(relicId)) {
            AbstractDungeon.player.relics.add(this);
        }
    }

    /** Puts this relic in the slot, in place of the relic there, or last. */
    public void instantObtain(AbstractPlayer player, int slot, boolean callOnEquip) {
        // callOnEquip is ignored; the game calls onEquip when it is true.
        if (slot < player.relics.size()) player.relics.set(slot, this);
        else player.relics.add(this);
    }

    @Override
    public String toString() {
        return relicId;
    }
}
