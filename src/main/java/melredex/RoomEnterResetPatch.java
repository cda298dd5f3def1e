package melredex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpirePostfixPatch;
import com.megacrit.cardcrawl.rooms.TreasureRoomBoss;

/**
 * Entering a boss treasure room resets the claim state and the parent mod's
 * selection state.
 */
@SpirePatch2(
    clz = TreasureRoomBoss.class,
    method = "onPlayerEntry",
    paramtypez = {}
)
public class RoomEnterResetPatch {

    @SpirePostfixPatch
    public static void Postfix() {
        // Runs after onPlayerEntry, so a session left unfinished in an earlier room cannot block
        // loseRelic or count as a claim here.
        FixSupport.justClaimed = null;
        FixSupport.clearClaims();
        FixSupport.resetParentState();
    }
}
