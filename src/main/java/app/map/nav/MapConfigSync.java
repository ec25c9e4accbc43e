/*
 * Copies country, region, business line, channel and driver identity values from app singletons
 * into NavSetter's static settings. setFlag and setMapConfig change single settings afterwards.
 */
package app.map.nav;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didichuxing.driver.sdk.DriverApplication;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;

import map.nav.NavSetter;

public final class MapConfigSync {

    /**
     * Needs a current car in the user session, because its business id is read without a null
     * check.
     */
    public static void initMapConfig() {
        ImConfigPreferences prefsStore = ImConfigPreferences.getInstance();
        CountryInfo countryInfo = CountryInfo.getInstance();

        NavSetter.setEndName(countryInfo.getCountryCode());
        NavSetter.setViaName(AppInfo2.getInstance().getRegion());
        // 地图展现模式 (the driver's business line, which the sign-in sets as the display mode; 0 with none)
        NavSetter.setDisplayMode(UserSession.getInstance().getCurrentCar().getBusinessId());
        // 地图渠道
        NavSetter.setStartName(DriverApplication.getInstance().getChannelId());
        // uid2
        NavSetter.setTimestamp(prefsStore.getUid2());
        // 司机手机号
        NavSetter.setTrafficSource(prefsStore.getDriverPhone());
        //司机Ticket
        NavSetter.setOrderId(prefsStore.getDriverTicket());
    }

    /** Turns the navigation voice on or off. */
    public static void setFlag(boolean enabled) {
        NavSetter.setVoiceEnabled(enabled);
    }

    public static void setMapConfig(String keyword, int displayMode) {
        // The display mode set here replaces the one set by initMapConfig or
        // MapNavigator.initMapCountry; whichever runs last wins.
        NavSetter.setSearchKeyword(keyword);
        NavSetter.setDisplayMode(displayMode);
    }
}
