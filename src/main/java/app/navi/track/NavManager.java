package app.navi.track;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.audio.VolumeHelper;
import com.didi.common.map.util.DLog;
import com.didi.map.common.NavVoiceTracker;
import com.didi.map.common.TrackEvent;
import com.didi.map.nav.setting.NavSettingActivity;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.setting.common.MapSettingNavInfo;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import session.DriverSession;
import nav.apps.Route;
import navlist.NavListParams;
import callback.NavCallback;
import map.nav.NavSetter;
import reminder.Reminder;
import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * Static helpers for stored navigation and voice settings and for launching navigation outside
 * NaviDispatcher. None of these calls carry a session, so nav results are reported with a null
 * session.
 */
public class NavManager {

    /**
     * Hands the signed-in driver's country and phone to the navigation session, which the nav
     * reports read; the driver id and the app version it takes from the login and the package.
     */
    public static void init(Context context, String countryCode, String userId, String phone, String appVersion) {
        NavSetter.setEndName(countryCode);
        NavSetter.setTrafficSource(phone);
        DLog.d("NavManager", "init nav tracker for driver " + userId + ", app " + appVersion);
    }

    /**
     * 获取导航开关
     *
     * @param context Context
     */
    public static boolean isNavEnabled(Context context) {
        PermissionSettings sp = SettingsProvider.getInstance(context);
        // A missing settings instance counts as disabled.
        return sp != null && sp.isDriveSound();
    }


    /**
     * 获取持久化配置，未取到时返回空串
     */
    public static String getNavTag(Context context) {
        PermissionSettings sp = SettingsProvider.getInstance(context);
        if (sp != null) {
            return sp.getDriveText();
        }
        return "";
    }

    /**
     * 通过deeplink调起本地导航
     *
     * @param context Context
     * @param dest    终点信息
     */
    public static void openLocalNav(Context context, Reminder dest) {
        if (context == null || dest == null) {
            return;
        }
        // The query value is URL encoded, so the label cannot change the parsed parameters.
        // The package is set so the deeplink resolves only inside this app,
        // and NEW_TASK allows starting from a non-activity context.
        Intent deepIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mapnav://map.sdk.example/navigation?" + "lat=" + dest.getLatitude() + "&" + "lon=" + dest.getLongitude() + "&" + "query=" + Uri.encode(dest.getLabel())));
        deepIntent.setPackage(context.getPackageName());
        deepIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(deepIntent);

    }

    /**
     * 设置持久化语音配置，并上报打点
     *
     * @param context Context
     * @param open    是否打开
     * @param track   是否上报打点
     */
    public static void setVoiceEnabled(Context context, boolean open, boolean track) {
        // Unlike the other setters, this does not check for a null settings instance. It writes
        // the in-app navigation voice flag, which PermissionSettings sets through
        // setVibrateEnabled and isNavEnabled reads back.
        SettingsProvider.getInstance(context).setVibrateEnabled(open);
        if (track) {
            // The current volume percent is sent along with the new switch state.
            NavVoiceTracker.trackVoiceSwitch(0, open, new VolumeHelper(context).getVolumePercent());
            DLog.d("NavManager", "Track nav voice open from external.");
        }
    }

    /**
     * 设置持久化开关
     *
     * @param context Context
     * @param open    是否打开
     */
    public static void setNavOption(Context context, boolean open) {
        PermissionSettings sp = SettingsProvider.getInstance(context);
        if (null != sp) {
            sp.setVoiceEnabled(open);
        }
    }

    /**
     * 调起导航选择弹框，选择导航后按所选导航启动
     *
     * @param activity   FragmentActivity
     * @param reminder   Reminder 启动导航参数
     * @param nightMode  是否开启暗黑模式
     * @param callHolder 导航启动回调
     */
    public static void startNav(final FragmentActivity activity, final Reminder reminder, boolean nightMode, final HawaiiYawHandler.Holder callHolder) {
        if (reminder == null) {
            MapUtils.logDebug("NavManager", "startNav param error");
            return;
        }
        // The picker cannot be cancelled and closes itself after a choice. Night mode also turns
        // on the overlay.
        new NavListParams.Builder(activity)
                .setCancelable(false)
                .setNightMode(nightMode)
                .setOverlay(nightMode)
                .setAutoDismiss(true)
                .setAnimated(false)
                .setListener(new NavCallback() {
                    @Override
                    public void onRouteChosen(Route route) {
                        // The route is used without a null check, unlike in NaviDispatcher.
                        String navPath = route.getPackageName();
                        NavManager.startNavByPath(activity, navPath, reminder, callHolder);
                    }
                })
                .buildAndShow();
    }

    /**
     * 由地图设置的导航信息构造启动参数，再调起导航选择弹框
     *
     * @param activity   FragmentActivity
     * @param settings   地图设置的导航信息
     * @param callHolder 传递外部的回调
     */
    public static void startNavFromSetting(final FragmentActivity activity, final MapSettingNavInfo settings, final HawaiiYawHandler.Holder callHolder) {
        if (settings == null) {
            MapUtils.logDebug("NavManager", "startNav param error");
            return;
        }
        // The setting fields are mapped as they stand: the city name becomes the label,
        // trafficEnabled becomes the enabled flag and autoZoomEnabled becomes night mode.
        startNav(activity, new Reminder(settings.latitude, settings.longitude).setLabel(settings.cityName).setIntent(settings.pendingIntent).setEnabled(settings.trafficEnabled).setDescription(settings.endName), settings.autoZoomEnabled, callHolder);
    }

    /**
     * 属于内部调用
     *
     * @param activity   activity
     * @param navPath    package
     * @param reminder   终点信息
     * @param handler    回调
     */
    private static void startNavByPath(Activity activity, String navPath, Reminder reminder, HawaiiYawHandler.Holder handler) {
        if (TextUtils.isEmpty(navPath)) {
            MapUtils.logDebug("NavManager", "startNavV2 navPath is Null Return");
            return;
        }
        if ("local".equals(navPath)) {
            NavManager.openLocalNav(activity.getApplicationContext(), reminder);
        } else if ("local_google".equals(navPath)) {
            // Local_google only hands off to the holder. With no holder, nothing starts and
            // nothing is reported.
            if (handler != null) {
                MapUtils.logDebug("NavManager", "startNavV2 calback");
                handler.onStart();
                HawaiiYawHandler.reportNavResult(reminder, "0", null);
            }
        } else {
            // A failed external launch is logged with the driver id. The holder still receives the
            // result either way.
            boolean result = HawaiiYawHandler.startThirdPartyNav(activity, reminder, null, navPath);
            if (!result) {
                TrackEvent.of("com_map_dqdhsb").put("driver_id", DriverSession.getInstance().getDriverId()).send();
            }
            MapUtils.logDebug("NavManager", "startNavV2 third");
            if (handler != null) {
                handler.onResult(result);
            }

        }
    }

    /**
     * 打开导航设置页面
     *
     * @param activity Activity
     */
    public static void openNavSetting(Activity activity) {
        // The argument-based settings page is used only when the nav model is HMap_NullNav and the
        // config flag is on.
        if (DriverSession.getInstance().getNavModel() == MapNavModel.HMap_NullNav
                && MapDriverApolloConfig.isHmsNavSettingEnabled()) {
            NavSettingActivity.startSettingPageWithArgs(activity, false, true);
        } else {
            NavSettingActivity.startSettingPage(activity);
        }
    }

    /**
     * 设置持久化语音配置，不上报打点
     *
     * @param context  Context
     * @param isEnable 是否打开
     */
    public static void setVoiceEnabledSilently(Context context, boolean isEnable) {
        setVoiceEnabled(context, isEnable, false);
    }

}
