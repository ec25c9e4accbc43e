/*
 * Stand-in for the sign-in SDK's page settings (see loginsdk.DriverSession): keeps the title
 * provider its pages would use. Called members only.
 */
package loginsdk;

public final class SdkConfig {

    private static volatile TitleProvider titleProvider;

    private SdkConfig() {
    }

    public static void setTitleProvider(TitleProvider provider) {
        titleProvider = provider;
    }

    public static TitleProvider getTitleProvider() {
        return titleProvider;
    }
}
