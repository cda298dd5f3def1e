package generousrelics.patches;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Generous Relics' boss relic patch: its selection state. */
public class BossRelicPatch {

    public static boolean bossSelectionActive;
    public static List<String> claimedRelics = new ArrayList<String>();
}
