package melredex;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.TreasureRoomBoss;
import com.megacrit.cardcrawl.screens.select.BossRelicSelectScreen;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared state and helpers for the boss-relic patches in this mod.
 */
public final class FixSupport {

    /** Relics that open another screen when obtained. */
    private static final Set<String> SCREEN_RELICS = new HashSet<String>(Arrays.asList(
            "Empty Cage",
            "Astrolabe",
            "Pandora's Box",
            "Tiny House",
            "Orrery"
    ));

    /** Boss relics that replace a starter relic. */
    private static final Set<String> STARTER_REPLACEMENTS = new HashSet<String>(Arrays.asList(
            "Black Blood",
            "Ring of the Serpent",
            "FrozenCore",
            "HolyWater"
    ));

    /**
     * Relic ids claimed on the boss reward screen. Each entry blocks one
     * loseRelic call for that id and is then removed.
     */
    private static final Set<String> CLAIMED = new HashSet<String>();

    /**
     * Set by ClaimTrackPatch. Cleared after each screen update, by finishSession and on boss room
     * entry.
     */
    public static AbstractRelic justClaimed = null;

    private FixSupport() {}

    public static boolean opensScreen(String relicId) {
        return relicId != null && SCREEN_RELICS.contains(relicId);
    }

    public static boolean isStarterReplacement(String relicId) {
        return relicId != null && STARTER_REPLACEMENTS.contains(relicId);
    }

    public static void rememberClaim(String relicId) {
        if (relicId != null) CLAIMED.add(relicId);
    }

    /** Remove a claim and report whether it had been recorded. */
    public static boolean consumeClaim(String relicId) {
        // The set holds each id once, so two claims of one id before a loseRelic call block only
        // one call.
        return relicId != null && CLAIMED.remove(relicId);
    }

    public static void clearClaims() {
        CLAIMED.clear();
    }

    /** Reset parent mod state so the next boss-relic screen starts fresh. */
    public static void resetParentState() {
        try {
            // Looked up by name so this mod has no compile-time dependency on the parent mod. Both
            // fields must be static, because they are read with a null receiver.
            Class<?> br = Class.forName("generousrelics.patches.BossRelicPatch");
            Field f = br.getDeclaredField("bossSelectionActive");
            f.setAccessible(true);
            f.setBoolean(null, false);
            Field fc = br.getDeclaredField("claimedRelics");
            fc.setAccessible(true);
            Object list = fc.get(null);
            // Only cleared when the value is a List. Any other type is left unchanged.
            if (list instanceof List) ((List<?>) list).clear();
        } catch (Throwable ignored) {
            // Mod absent or field renamed: no state to reset.
        }
    }

    /**
     * Clears all claim state and, if the boss reward screen is open, marks the
     * room's relic as chosen, empties the screen and closes it.
     */
    public static boolean finishSession(BossRelicSelectScreen screen) {
        // State is reset before the screen checks, so claims are cleared even when this returns
        // false.
        clearClaims();
        resetParentState();
        justClaimed = null;

        // Returns true only when the open boss reward screen was actually closed.
        if (screen == null) return false;
        if (AbstractDungeon.screen != AbstractDungeon.CurrentScreen.BOSS_REWARD) return false;

        // Marks the room's relic as chosen, even though the screen closes without its own
        // selection path.
        if (AbstractDungeon.getCurrRoom() instanceof TreasureRoomBoss) {
            ((TreasureRoomBoss) AbstractDungeon.getCurrRoom()).choseRelic = true;
        }
        screen.touchRelic = null;
        screen.touchBlight = null;
        if (screen.relics != null) {
            // With an empty list and no blights, ControllerInputPatch skips controller input for
            // this screen.
            screen.relics.clear();
        }
        if (screen.confirmButton != null) {
            screen.confirmButton.hide();
        }
        AbstractDungeon.previousScreen = null;
        AbstractDungeon.closeCurrentScreen();
        if (AbstractDungeon.getCurrRoom() != null) {
            AbstractDungeon.getCurrRoom().rewardPopOutTimer = 0.25f;
        }
        AbstractDungeon.overlayMenu.proceedButton.hide();
        return true;
    }
}
