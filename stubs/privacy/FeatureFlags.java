/* Stand-in for the privacy SDK's view of the features the driver allowed (see privacy.PrivacySdk). */
package privacy;

public interface FeatureFlags {
    boolean isAllowLocation();

    boolean isAllowCamera();

    boolean isAllowContacts();

    boolean isAllowMicrophone();

    boolean isAllowNotification();

    boolean isAllowStorage();

    boolean isAllowPhone();

    boolean isAllowSms();
}
