/*
 * Native-side provider of the five identity strings answered over the Flutter channels.
 */
package app.map.privacy;

public interface PrivacyNativeApi {
    String getBusinessId();

    String getCountryCallingCode();

    String getDriverId();

    String getPhoneNumber();

    String getUserToken();
}
