/*
 * Starts external turn-by-turn navigation from the driver's current location to a target. The
 * public start methods all funnel into startOutNav with night mode on. startOutNav reports the
 * click and rejects invalid coordinates and targets within the configured distance limit. It then
 * fills NavSetter and a MapSettingNavInfo and hands off to NavManager, whose callback shows a
 * toast when the result is false.
 */
package app.map.nav;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;
import com.didi.map.setting.common.MapSettingNavInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;

import app.tts2.Tts;
import app.core.log.DriverLogger;
import app.navi.track.HawaiiYawHandler;
import app.navi.track.NavCallTracker;
import app.navi.track.NavManager;
import app.ui.util.ToastUtil;

import driver.support.GeoUtils;

import map.nav.NavSetter;

public class MapNavigator {

    /**
     * 判断两点之间的导航距离是否超出该范围
     *
     * @param startLatLng 起点
     * @param endLatLng   终点
     * @return 超出 true 否则 false
     */
    private static boolean isOutOfRange(LatLng startLatLng, LatLng endLatLng) {
        // The distance must strictly exceed the configured limit. For example, 300 against a limit
        // of 500 returns false, and startOutNav then refuses to navigate.
        double distance = DIDILocation.getDistance(startLatLng.longitude, startLatLng.latitude, endLatLng.longitude, endLatLng.latitude);
        double range = MapDriverApolloConfig.getNavLimitDistance();
        return distance > range;
    }

    public static void initMapCountry(int displayMode) {
        NavSetter.setDisplayMode(displayMode);
        String countryCode = CountryInfo.getInstance().getCountryCode();
        NavSetter.setEndName(countryCode);
        DriverLogger.getInstance().logWithDefaultTag("map setCountryCode : " + countryCode);
    }

    /**
     * 司机出发-唤起外部导航
     *
     * @param activity 启动导航的Activity
     * @param endLoc   导航终点
     */
    public static void startOutNav(final FragmentActivity activity, final LatLng endLoc, String oid, boolean nightMode, String tag) {
        LatLng startLoc = LocationFacade.getInstance().getLatLng();
        if (activity == null) {
            DriverLogger.getInstance().logWithDefaultTag("DMapNavi:startOutNav->activity is null");
            return;
        }
        // Uses scene 3 for night mode and 4 otherwise. The click is reported before any
        // validation, so rejected attempts are counted too.
        NavCallTracker.getInstance().setNavScene(nightMode ? 3 : 4);
        NavCallTracker.getInstance().reportStartNavClick();
        // A missing or invalid start or end coordinate only logs and returns, with no message to
        // the driver.
        if (startLoc == null || endLoc == null || !GeoUtils.isValidCoordinate(startLoc.latitude, startLoc.longitude)
                || !GeoUtils.isValidCoordinate(endLoc.latitude, endLoc.longitude)) {
            DriverLogger.getInstance().logWithDefaultTag("DMapNavi:startOutNav->LatLng is error");
            return;
        } else {
            // 距离未超出限制时不发起导航
            if (!isOutOfRange(startLoc, endLoc)) {
                // A refusal reports the ban with an empty first argument, speaks the message and
                // shows it as a warning toast.
                NavCallTracker.getInstance().reportNavBanned("", startLoc.latitude, startLoc.longitude);
                Tts.speakPush(ViewTextUtils.getStringFromContext(activity, R.string.push_voice_mapno_can_navi));
                ToastUtil.showWarningRes(R.string.push_voice_mapno_can_navi);
                return;
            }
        }

        NavManager.setNavOption(activity.getApplicationContext(), true);
        //设置交通源头
        NavSetter.setTrafficSource(UserSession.getInstance().getPhone());

        MapSettingNavInfo info = new MapSettingNavInfo();
        // An empty or null tag falls back to NavManager's default tag, and a null oid becomes an
        // empty string.
        info.address = TextUtils.isEmpty(tag) ? NavManager.getNavTag(activity.getApplicationContext()) : tag;
        info.cityName = oid == null ? "" : oid;
        info.latitude = endLoc.latitude;
        info.longitude = endLoc.longitude;
        // Voice and traffic are off and rerouting is on; night mode and auto zoom both follow
        // nightMode.
        info.voiceEnabled = false;
        info.trafficEnabled = false;
        info.rerouteEnabled = true;
        info.nightModeEnabled = nightMode;
        info.autoZoomEnabled = nightMode;

        if (activity.getIntent() != null) {
            boolean isOrderDetailH5NavOutside = activity.getIntent().getBooleanExtra("nav_check_start_off", false);
            // The extra is removed, so a later start from the same intent reads false.
            activity.getIntent().removeExtra("nav_check_start_off");
        }

        NavManager.startNavFromSetting(activity, info, new HawaiiYawHandler.Holder() {
            @Override
            public void onStart() {
                //不处理
            }

            @Override
            public void onResult(boolean isAlway) {
                if (!isAlway) {
                    ToastUtil.showWarningRes(R.string.navi_start_toast);
                }
            }
        });
    }

    public static void startNav(FragmentActivity activity, LatLng loc, String cityName) {
        startNavWithSource(activity, loc, cityName, "");
    }

    public static void startNavWithSource(FragmentActivity activity, LatLng loc, String cityName, String tag) {
        // Night mode is always true here, so every start through these helpers reports scene 3 and
        // enables auto zoom.
        startOutNav(activity, loc, cityName, true, tag);
    }

}
