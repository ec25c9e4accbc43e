package safetyconfig;

/**
 * The safety toolkit's settings: the key under which the app registers its safety ability
 * modules.
 */
public final class SafetyConfig {

    private static final SafetyConfig INSTANCE = new SafetyConfig();

    private SafetyConfig() {
    }

    public static SafetyConfig getInstance() {
        return INSTANCE;
    }

    public String getServiceKey() {
        return "driver";
    }
}
