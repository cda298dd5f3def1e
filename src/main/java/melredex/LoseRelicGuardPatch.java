package melredex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

/**
 * Blocks one loseRelic call for each relic id recently claimed on the boss
 * reward screen.
 */
@SpirePatch2(
    clz = AbstractPlayer.class,
    method = "loseRelic",
    paramtypez = {String.class}
)
public class LoseRelicGuardPatch {

    // Runs before loseRelic, so a blocked call never reaches the original method.
    @SpirePrefixPatch
    public static SpireReturn<Boolean> Prefix(AbstractPlayer __instance, Object[] __args) {
        // Calls with no arguments or a non-String id pass through unchanged.
        if (__args == null || __args.length <= 0) {
            return SpireReturn.Continue();
        }
        if (!(__args[0] instanceof String)) {
            return SpireReturn.Continue();
        }
        // The claim is removed here, so only the first loseRelic call after a claim is blocked.
        // Later calls for that id run normally.
        if (FixSupport.consumeClaim((String) __args[0])) {
            // The relic was just claimed: report that nothing was lost.
            return SpireReturn.Return(false);
        }
        return SpireReturn.Continue();
    }
}
