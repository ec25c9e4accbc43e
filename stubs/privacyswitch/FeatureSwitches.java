/*
 * Stand-in for the privacy SDK's permission switches (see privacy.PrivacySdk): which device
 * features the driver let the app use. The switches' page is not there, so no switch was ever set
 * and each answers the default its caller gives. Called members only.
 */
package privacyswitch;

public final class FeatureSwitches {

    private FeatureSwitches() {
    }

    public static boolean getLocationSwitch(boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getCameraSwitch(boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getContactsSwitch(boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getMicSwitch(boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getNotificationSwitch(boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getStorageSwitch(boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getPhoneSwitch(boolean defaultValue) {
        return defaultValue;
    }
}
