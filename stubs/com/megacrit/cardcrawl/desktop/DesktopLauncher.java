/*
 * Replaces the game's window with a text loop: each typed action works on one boss relic screen
 * and a player who starts with Burning Blood, and each action prints exactly one status line, so a
 * test can drive the patched screen through stdin and stdout.
 */
package com.megacrit.cardcrawl.desktop;

import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.TreasureRoomBoss;
import com.megacrit.cardcrawl.screens.select.BossRelicSelectScreen;

import java.util.Scanner;

/** Stand-in for Slay the Spire: a player with Burning Blood at the boss relic screen, played by typed actions. */
public class DesktopLauncher {

    public static void main(String[] args) {
        AbstractPlayer player = AbstractDungeon.player = new AbstractPlayer();
        player.relics.add(new AbstractRelic("Burning Blood"));
        TreasureRoomBoss room = new TreasureRoomBoss();
        AbstractDungeon.currRoom = room;
        BossRelicSelectScreen screen = new BossRelicSelectScreen();
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String action = in.next();
            String rest = in.nextLine().trim();
            // A new frame, with no click yet.
            InputHelper.justReleasedClickLeft = false;
            screen.confirmButton.hb.clicked = false;
            switch (action) {
                case "boss":
                    AbstractDungeon.currRoom = room = new TreasureRoomBoss();
                    room.onPlayerEntry();
                    break;
                case "relics":
                case "blights":
                    screen = new BossRelicSelectScreen();
                    for (String id : rest.split(", ")) {
                        if (action.equals("relics")) screen.relics.add(new AbstractRelic(id));
                        else screen.blights.add(new AbstractBlight(id));
                    }
                    AbstractDungeon.screen = AbstractDungeon.CurrentScreen.BOSS_REWARD;
                    AbstractDungeon.overlayMenu.proceedButton.show();
                    break;
                case "touch":
                    if (screen.relics.isEmpty()) screen.touchBlight = screen.blights.get(Integer.parseInt(rest));
                    else screen.touchRelic = screen.relics.get(Integer.parseInt(rest));
                    screen.update();
                    break;
                case "confirm":
                    screen.confirmButton.hb.clicked = true;
                    // Falls through: the click is released.
                case "click":
                    InputHelper.justReleasedClickLeft = true;
                    screen.update();
                    break;
                case "take":
                    screen.relics.get(Integer.parseInt(rest)).hb.clicked = true;
                    screen.update();
                    break;
                case "pad":
                    screen.updateControllerInput();
                    break;
                case "lose":
                    System.out.print("lost=" + player.loseRelic(rest) + " ");
                    break;
            }
            System.out.println("screen=" + AbstractDungeon.screen
                    + " offered=" + (screen.relics.isEmpty() ? screen.blights : screen.relics)
                    + " relics=" + player.relics + " blights=" + player.blights
                    + " touched=" + (screen.touchRelic != null ? screen.touchRelic : screen.touchBlight)
                    + " confirm=" + (screen.confirmButton.isHidden ? "hidden" : "shown")
                    + " proceed=" + (AbstractDungeon.overlayMenu.proceedButton.isHidden ? "hidden" : "shown")
                    + " chosen=" + room.choseRelic + " hovered=" + screen.hovered);
        }
    }
}
