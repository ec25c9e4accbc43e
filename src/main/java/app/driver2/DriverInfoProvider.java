/*
 * Supplies driver and session data to the environment interface by reading shared preference
 * stores and singleton facades on every call; nothing is cached here. The driver profile is
 * rebuilt from stored keys, and product info is derived from that profile's business id. The only
 * writer is setMinSys, which stores the value getMinSys reads.
 */
package app.driver2;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.CityIdUtil;

import app.driver.proxy.AppEnvironment;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.DriverProfile;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.OrderFacade;

import experiment.ExperimentManager;

import proxy.ProductInfo;

import registry.AutoRegistered;

@AutoRegistered
public final class DriverInfoProvider implements AppEnvironment {
    @Override
    public DriverProfile driverProfile() {
        DriverInfoPreferences preferences = DriverInfoPreferences.getInstance();
        // Missing keys fall back to "" for the text fields and to 0 for the business id.
        return new DriverProfile.Builder()
                .driverName(preferences.getString("driver_name", ""))
                .role(preferences.getDriverRole())
                .carType(preferences.getString("car_type", ""))
                .coopMode(preferences.getString("coop_mode", ""))
                .businessId(preferences.getInt("driver_business_id", 0))
                .photoUrl(preferences.getString("driver_photo_url", ""))
                .build();
    }

    @Override
    public String getOrderId() {
        // Any exception from the order facade is printed and turned into null.
        try {
            return OrderFacade.getInstance().getEndAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getUserId() {
        long uid = ImConfigPreferences.getInstance().getUid2();
        // A uid of 0 is taken as no user and gives null, while uid 42 gives "42"; getUid returns
        // the raw value, 0 included.
        return 0L != uid ? String.valueOf(uid) : null;
    }

    @Override
    public String getCityId() {
        return CityIdUtil.getInstance().getLocationCityId();
    }


    @Override
    public String getChannelId() {
        return AppInfo2.getInstance().getChannelId();
    }

    /** The driver's product is the business line stored with the profile; null while none is. */
    @Override
    public ProductInfo getProductInfo() {
        // The business id comes from the driver_business_id preference through a freshly built
        // profile, and is 0 when unset.
        int businessId = driverProfile().getBusinessId();
        return businessId != 0 ? new ProductInfo(businessId) : null;
    }

    @Override
    public boolean isLoggedIn() {
        return LoginFacade.getInstance().isLogin();
    }

    @Override
    public String getPhone() {
        return ImConfigPreferences.getInstance().getDriverPhone();
    }

    @Override
    public String getTicket() {
        return ImConfigPreferences.getInstance().getDriverTicket();
    }

    @Override
    public String getToken() {
        return ImConfigPreferences.getInstance().getUserToken();
    }

    @Override
    public long getUid() {
        return ImConfigPreferences.getInstance().getUid2();
    }

    @Override
    public String getA3Token() {
        return ImConfigPreferences.getInstance().getA3Token();
    }

    @Override
    public String getReserved() {
        return "";
    }

    @Override
    public boolean isMockLocationAllowed() {
        // Debuggable builds always allow mock locations; otherwise the experiment decides, and an
        // unconfigured experiment means not allowed.
        return DriverApplication.getInstance().isDebuggable()
                || (ExperimentManager.getExperiment("driver_allow_mock_location") != null
                        && ExperimentManager.getExperiment("driver_allow_mock_location").isEnabled());
    }

    @Override
    public String getMinSys() {
        // Returns "" until setMinSys has stored a value under min_sys.
        return ImConfigPreferences.getInstance().getString("min_sys", "");
    }

    @Override
    public void setMinSys(String sys) {
        ImConfigPreferences.getInstance().putString("min_sys", sys);
    }
}
