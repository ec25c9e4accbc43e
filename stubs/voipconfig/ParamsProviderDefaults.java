/*
 * Stand-in for the calling engine's setup (the VoIP SDK, not part of this program): the default
 * of VoipConfig.ParamsProvider's platform, which a provider hands on when it has none of its own.
 */
package voipconfig;

public final class ParamsProviderDefaults {

    private ParamsProviderDefaults() {
    }

    public static String getPlatform(VoipConfig.ParamsProvider provider) {
        return "android";
    }
}
