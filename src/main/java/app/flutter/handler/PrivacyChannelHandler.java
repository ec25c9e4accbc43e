package app.flutter.handler;

import app.driver.proxy.CountryInfo;
import app.map.privacy.PrivacyNativeApi;
import session.DriverSession;

/**
 * Answers the Flutter side's privacy channel from the driver's session: who is signed in, their
 * phone and ticket, the country's dialing code and the business the session carries. A value the
 * session does not hold is answered as null.
 */
public class PrivacyChannelHandler implements PrivacyNativeApi {

    @Override
    public String getBusinessId() {
        return String.valueOf(DriverSession.getInstance().getBizType());
    }

    @Override
    public String getCountryCallingCode() {
        return CountryInfo.getInstance().getDialingCode();
    }

    @Override
    public String getDriverId() {
        return DriverSession.getInstance().getDriverId();
    }

    @Override
    public String getPhoneNumber() {
        return DriverSession.getInstance().getPhoneNumber();
    }

    @Override
    public String getUserToken() {
        return DriverSession.getInstance().getToken();
    }
}
