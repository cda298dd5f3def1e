/*
 * After a relic's bossObtainLogic runs on the boss reward screen, stores the relic in
 * FixSupport.justClaimed for BossScreenUpdatePatch to read and clear, and records its id so
 * LoseRelicGuardPatch blocks one loseRelic call for it.
 */
package melredex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.relics.AbstractRelic;

/**
 * Records a relic claimed through bossObtainLogic() while the boss reward
 * screen is open.
 */
@SpirePatch2(
    clz = AbstractRelic.class,
    method = "bossObtainLogic",
    paramtypez = {}
)
public class ClaimTrackPatch {

    @SpirePostfixPatch
    public static void Postfix(AbstractRelic __instance) {
        // Claims made while any other screen is open are not recorded.
        if (AbstractDungeon.screen != AbstractDungeon.CurrentScreen.BOSS_REWARD) {
            return;
        }
        FixSupport.justClaimed = __instance;
        FixSupport.rememberClaim(__instance.relicId);
    }
}
