package generousrelics;

/** Stand-in for Generous Relics' settings. */
public class Config {

    /** On unless the system property generousrelics.multiBossRelic is "false". */
    public static boolean isMultiBossRelicEnabled() {
        return !"false".equals(System.getProperty("generousrelics.multiBossRelic"));
    }
}
