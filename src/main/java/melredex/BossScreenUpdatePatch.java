package melredex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.screens.select.BossRelicSelectScreen;

import generousrelics.Config;

/**
 * After each boss-relic screen update, handles the relic claimed during that
 * frame while multi boss relic selection is enabled. A starter replacement that
 * the player does not hold yet is granted directly and ends the session. A
 * relic that opens its own screen also ends the session.
 */
@SpirePatch2(
    clz = BossRelicSelectScreen.class,
    method = "update",
    paramtypez = {}
)
public class BossScreenUpdatePatch {

    @SpirePostfixPatch
    public static void Postfix(BossRelicSelectScreen __instance) {
        // The claim is read and cleared before any early return, so it is handled only in the
        // frame it was made, even when the config is off.
        AbstractRelic obtained = FixSupport.justClaimed;
        FixSupport.justClaimed = null;

        if (obtained == null) {
            return;
        }

        if (!Config.isMultiBossRelicEnabled()) {
            return;
        }

        // Compared by instance, not by id, so a relic never added to the player's list is granted
        // here.
        if (FixSupport.isStarterReplacement(obtained.relicId) && !hasRelic(obtained)) {
            // Grant the relic through the normal obtain path so it replaces
            // the starter relic.
            obtained.instantObtain(AbstractDungeon.player, 0, true);

            if (AbstractDungeon.getCurrRoom() != null) {
                AbstractDungeon.getCurrRoom().rewardPopOutTimer = 0.25f;
            }
            FixSupport.finishSession(__instance);
            return;
        }

        // Relics that open their own screen end the boss-relic session.
        if (FixSupport.opensScreen(obtained.relicId)) {
            FixSupport.finishSession(__instance);
        }
    }

    // Uses contains(), so this matches by equals() on the relic object rather than by relicId.
    private static boolean hasRelic(AbstractRelic relic) {
        return AbstractDungeon.player != null && AbstractDungeon.player.relics.contains(relic);
    }
}
