package com.megacrit.cardcrawl.characters;

import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

/** Stand-in for Slay the Spire's player: the relics and blights held. */
public class AbstractPlayer {

    public ArrayList<AbstractRelic> relics = new ArrayList<AbstractRelic>();
    public ArrayList<AbstractBlight> blights = new ArrayList<AbstractBlight>();

    public boolean loseRelic(String relicId) {
        return relics.removeIf(relic -> relic.relicId.equals(relicId));
    }
}
