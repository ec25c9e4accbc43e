/*
 * Stand-in for the privacy SDK (its consent pages and permission switches; not served by any
 * registry reachable here). Part of the sign-in set-up, which is not rebuilt: the stand-in keeps
 * the settings and the page style the app gives it; its pages are not there. Called members only.
 */
package privacy;

public final class PrivacySdk {

    private static volatile PrivacyConfig config;
    private static volatile PrivacyUiStyle uiStyle;

    private PrivacySdk() {
    }

    public static void init(PrivacyConfig privacyConfig) {
        config = privacyConfig;
    }

    public static PrivacyConfig getConfig() {
        return config;
    }

    public static void setUiStyle(PrivacyUiStyle style) {
        uiStyle = style;
    }

    public static PrivacyUiStyle getUiStyle() {
        return uiStyle;
    }
}
