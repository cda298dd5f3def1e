/*
 * Runs before each boss-relic screen update and makes a touch a two-step pick: a touched relic or
 * blight enables the confirm button, and clicking it calls bossObtainLogic, which ClaimTrackPatch
 * records for BossScreenUpdatePatch to handle in the postfix of the same update.
 */
package melredex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePrefixPatch;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.screens.select.BossRelicSelectScreen;
import com.megacrit.cardcrawl.ui.buttons.ConfirmButton;

import generousrelics.Config;

/**
 * While multi boss relic selection is enabled, shows the confirm button for a
 * touched relic or blight. Clicking it obtains the touched item; any other
 * click clears the touch.
 */
@SpirePatch2(
    clz = BossRelicSelectScreen.class,
    method = "update",
    paramtypez = {}
)
public class TouchConfirmPatch {

    @SpirePrefixPatch
    public static void Prefix(BossRelicSelectScreen __instance) {
        if (__instance.touchRelic == null && __instance.touchBlight == null) {
            return;
        }
        if (!Config.isMultiBossRelicEnabled()) {
            return;
        }

        ConfirmButton confirm = __instance.confirmButton;
        if (confirm == null) {
            return;
        }
        // Enabling, showing and updating the button each frame while an item is touched lets its
        // hitbox register the click checked just below.
        confirm.isDisabled = false;
        confirm.show();
        confirm.update();

        if (confirm.hb.clicked) {
            confirm.hb.clicked = false;
            // Clearing both click flags consumes this click, so the release check below and the
            // screen's own update, which runs after this prefix, do not act on it again.
            InputHelper.justReleasedClickLeft = false;

            AbstractRelic relic = __instance.touchRelic;
            AbstractBlight blight = __instance.touchBlight;
            // Touch fields are cleared before obtaining, so the next frame does not show the
            // button again for an item already taken.
            __instance.touchRelic = null;
            __instance.touchBlight = null;
            confirm.hide();
            if (relic != null) {
                relic.bossObtainLogic();
            }
            if (blight != null) {
                blight.bossObtainLogic();
            }
            return;
        }

        // A left click released anywhere other than the button cancels the touch and hides the
        // button.
        if (InputHelper.justReleasedClickLeft) {
            __instance.touchRelic = null;
            __instance.touchBlight = null;
            confirm.hide();
        }
    }
}
