package melredex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.screens.select.BossRelicSelectScreen;

/**
 * Skips BossRelicSelectScreen.updateControllerInput() unless there are at
 * least three relics, or, with no relics, at least two blights to pick from.
 */
@SpirePatch2(
        clz = BossRelicSelectScreen.class,
        method = "updateControllerInput",
        paramtypez = {})
public class ControllerInputPatch {

    @SpirePrefixPatch
    public static SpireReturn<Void> Prefix(BossRelicSelectScreen __instance) {
        final boolean safe;
        // A non-empty relic list decides on its own; blights are checked only when relics is null
        // or empty.
        if (__instance.relics != null && !__instance.relics.isEmpty()) {
            safe = __instance.relics.size() >= 3;
        } else {
            safe = __instance.blights != null && __instance.blights.size() >= 2;
        }
        // Return() skips the original method for this frame; Continue() runs it.
        return safe ? SpireReturn.Continue() : SpireReturn.Return();
    }
}
