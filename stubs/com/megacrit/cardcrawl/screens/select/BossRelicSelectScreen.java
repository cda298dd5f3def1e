package com.megacrit.cardcrawl.screens.select;

import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.ui.buttons.ConfirmButton;

import java.util.ArrayList;

/** Stand-in for Slay the Spire's boss relic screen, open after a claim as under Generous Relics. */
public class BossRelicSelectScreen {

    public ArrayList<AbstractRelic> relics = new ArrayList<AbstractRelic>();
    public ArrayList<AbstractBlight> blights = new ArrayList<AbstractBlight>();
    public AbstractRelic touchRelic;
    public AbstractBlight touchBlight;
    public ConfirmButton confirmButton = new ConfirmButton();
    public Object hovered;
    private int cursor = -1;

    /** Claims the relics the mouse clicked. */
    public void update() {
        for (AbstractRelic relic : relics) {
            if (relic.hb.clicked) {
                relic.hb.clicked = false;
                relic.bossObtainLogic();
            }
        }
    }

    /** Hovers the next of three relic slots, or two blight slots; fails on an empty slot. */
    public void updateControllerInput() {
        int slots = relics.isEmpty() ? 2 : 3;
        cursor = (cursor + 1) % slots;
        hovered = (relics.isEmpty() ? blights : relics).subList(0, slots).get(cursor);
    }
}
