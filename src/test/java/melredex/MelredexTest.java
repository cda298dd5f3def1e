/*
 * Drives the mod end to end: each test starts a separate JVM that runs ModTheSpire's Loader on a
 * jar, passing the multi-boss-relic setting as a system property, and feeds the game a script of
 * typed actions. It then matches the printed status lines in order, one per action. The tests
 * cover loading, touch and confirm, when a selection session ends, claim tracking across loseRelic
 * and the boss room, and controller hovering. The last test also checks that
 * FixSupport.resetParentState clears BossRelicPatch's static flag and claims, inside this JVM.
 */
package melredex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import generousrelics.patches.BossRelicPatch;

import java.io.PrintStream;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

/** Each fix played through the Loader; claim tracking is seen in the session-end and loseRelic tests. */
class MelredexTest {

    /**
     * Relative to the working directory, so the packaged jar must already exist there before any
     * test runs.
     */
    private static final String JAR = "target/melredex.jar";

    /** Types each action into the game and checks that the line it prints holds the text after it. */
    private static void play(String jar, String multiBossRelic, String... actionThenSeen) throws Exception {
        // The child uses the same java executable and classpath as the test run, so it finds the
        // loader, the game classes and javassist; stderr is merged so crash output lands among the
        // matched lines.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dgenerousrelics.multiBossRelic=" + multiBossRelic, "-cp", System.getProperty("java.class.path"),
                "com.evacipated.cardcrawl.modthespire.Loader", jar).redirectErrorStream(true).start();
        // All actions are written and stdin is closed before reading, so the game's input loop
        // reaches end of input and the process can exit.
        PrintStream in = new PrintStream(game.getOutputStream());
        for (int i = 0; i < actionThenSeen.length; i += 2) in.println(actionThenSeen[i]);
        in.close();
        Scanner out = new Scanner(game.getInputStream());
        // Each odd entry must appear in the next output line, and an empty expectation matches any
        // line, so "" just skips one line; missing output reads as "", which fails any non-empty
        // expectation.
        for (int i = 1; i < actionThenSeen.length; i += 2) {
            String line = out.hasNextLine() ? out.nextLine() : "";
            assertTrue(line.contains(actionThenSeen[i]), actionThenSeen[i - 1] + ": " + line);
        }
        // Checked after every line has matched, so an uncaught exception that still exits nonzero
        // fails the test.
        assertEquals(0, game.waitFor(), "the game crashed");
    }

    @Test
    void loadsTheModAndRefusesAJarWithoutManifest() throws Exception {
        play(JAR, "true", "pad", "hovered=null");
        // The javassist jar on the classpath is a real jar without ModTheSpire.json, and its path
        // is read from where Loader's class was loaded.
        String javassist = javassist.Loader.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        // The empty action sends only a newline, which the game reads as no action at all, so the
        // refusal message is the only line checked.
        play(javassist, "true", "", "Refused " + javassist + ": no ModTheSpire.json");
    }

    @Test
    void touchThenConfirmObtainsAndAnyOtherClickClears() throws Exception {
        // touch 1 marks Ectoplasm and shows confirm; confirm obtains it and clears the touch;
        // after touch 0 a plain click clears without obtaining; with only blights offered, touch
        // picks from the blights.
        play(JAR, "true", "relics Sozu, Ectoplasm", "", "touch 1", "touched=Ectoplasm confirm=shown",
                "confirm", "relics=[Burning Blood, Ectoplasm] blights=[] touched=null confirm=hidden",
                "touch 0", "touched=Sozu", "click", "touched=null confirm=hidden",
                "blights Muzzle", "", "touch 0", "confirm=shown", "confirm", "blights=[Muzzle]");
        // Setting off: nothing is obtained, the screen stays open.
        play(JAR, "false", "relics Sozu, Black Blood", "", "touch 0", "", "confirm", "", "take 1",
                "screen=BOSS_REWARD offered=[Sozu, Black Blood] relics=[Burning Blood] blights=[] touched=Sozu"
                        + " confirm=hidden");
    }

    @Test
    void starterReplacementOrScreenRelicEndsTheSession() throws Exception {
        String ended = "screen=NONE offered=[] relics=[Black Blood, Sozu] blights=[] touched=null confirm=hidden"
                + " proceed=hidden chosen=true";
        // Trace: take 0 adds Sozu after Burning Blood, and take 1 puts Black Blood in slot 0,
        // giving [Black Blood, Sozu] and ending the session. After boss, Astrolabe also ends it,
        // and HolyWater replaces slot 0, giving [HolyWater, Sozu, Astrolabe].
        play(JAR, "true", "relics Sozu, Black Blood", "", "take 0", "", "take 1", ended, "boss", "",
                "relics Astrolabe", "", "take 0", ended.replace("Sozu]", "Sozu, Astrolabe]"),
                "boss", "", "relics HolyWater", "", "take 0", "relics=[HolyWater, Sozu, Astrolabe]");
    }

    @Test
    void claimedRelicSurvivesOneLoseRelic() throws Exception {
        // The first loseRelic on the claimed Sozu returns false and keeps it, and the second
        // removes it; losing Burning Blood then leaves no relics.
        play(JAR, "true", "relics Sozu", "", "take 0", "", "lose Sozu", "lost=false",
                "lose Sozu", "lost=true", "lose Burning Blood", "relics=[] ");
    }

    @Test
    void controllerInputNeedsEveryRelicOrBlightSlotFilled() throws Exception {
        // Three relics or two blights give a hover on the first one; with one slot empty, hovered
        // stays null.
        play(JAR, "true", "relics Sozu, Ectoplasm, Orrery", "", "pad", "hovered=Sozu", "relics Sozu, Ectoplasm", "",
                "pad", "hovered=null", "blights Muzzle, Durian", "", "pad", "hovered=Muzzle", "blights Muzzle", "",
                "pad", "hovered=null");
    }

    @Test
    void enteringTheBossRoomClearsTheClaims() throws Exception {
        // After boss the earlier claim no longer shields Sozu, so the first loseRelic succeeds.
        play(JAR, "true", "relics Sozu", "", "take 0", "", "boss", "", "lose Sozu", "lost=true");
        // Sets the patch's static state in this JVM, not in the game process, to test the reset
        // helper directly.
        BossRelicPatch.bossSelectionActive = true;
        BossRelicPatch.claimedRelics.add("Sozu");
        FixSupport.resetParentState();
        assertTrue(!BossRelicPatch.bossSelectionActive && BossRelicPatch.claimedRelics.isEmpty());
    }
}
