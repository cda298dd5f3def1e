package com.megacrit.cardcrawl.dungeons;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.ui.buttons.ConfirmButton;

/** Stand-in for Slay the Spire's dungeon: the player, the room and the open screen. */
public class AbstractDungeon {

    public enum CurrentScreen { NONE, BOSS_REWARD }

    public static AbstractPlayer player;
    public static CurrentScreen screen = CurrentScreen.NONE;
    public static CurrentScreen previousScreen;
    public static AbstractRoom currRoom;
    public static OverlayMenu overlayMenu = new OverlayMenu();

    public static AbstractRoom getCurrRoom() {
        return currRoom;
    }

    public static void closeCurrentScreen() {
        screen = CurrentScreen.NONE;
    }

    /** Stand-in for the overlay menu. */
    public static class OverlayMenu {
        public ConfirmButton proceedButton = new ConfirmButton();
    }
}
