/*
 * Configures the Omega SDK through KeyValueStore in a set order. Fixed values come first, then
 * callbacks that read country, locale, phone, uid and city each time they are invoked, then the
 * auto-UI switch, init and the global attributes. initOmegaSdk is public static so
 * OmegaMultiProcessInit can run the same setup in its process, while this job runs it on a
 * background thread.
 */
package com.didiglobal.driver.core.app.init.base;

import android.text.TextUtils;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didiglobal.driver.core.init.InitThread;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.garvidor.didi.lib.SecurityLib;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;
import app.startup.DebugFlags;
import app.tracking2.SharedPrefs;

import app.startup3.InitJob;
import registry.AutoRegistered;

import experiment.ExperimentManager;
import omega.KeyValueStore;

@AutoRegistered
public class OmegaInit extends InitJob {

    /**
     * Every setter and callback is registered before KeyValueStore.init; only the global
     * attributes are put after it.
     */
    public static void initOmegaSdk(ApplicationHost host) {
        KeyValueStore.setDidiDeviceId(SecurityLib.getDeviceId(host.getApplication()));
        OmegaSDK.setLocationBackgroundEnable(false);

        // The upload host comes from the user's channel, whereas MasInit takes its tracker's
        // upload host from nationality.
        KeyValueStore.setUploadHost(UserInfoFacade.getInstance().getChannel());
        KeyValueStore.setGetDailingCountryCode(new OmegaConfig.GetDailingCountryCode() {
            @Override
            public String getDailingCountryCode() {
                return CountryInfo.getInstance().getCountryCode();
            }
        });
        KeyValueStore.setCustomLocale(new OmegaConfig.GetCustomLocale() {
            @Override
            public String getLocale() {
                return LanguageManager.getInstance().getLanguageOrDefault();
            }
        });
        KeyValueStore.setGetPhone(new OmegaConfig.GetPhone() {
            @Override
            public String getPhone() {
                return UserSession.getInstance().getPhone();
            }
        });
        KeyValueStore.setGetUid(new OmegaConfig.GetUid() {
            @Override
            public String getUid() {
                // The fallback read passes null as its default, so a null uid can still reach the
                // SDK.
                String uid = UserSession.getInstance().getUserId();
                if (TextUtils.isEmpty(uid)) {
                    // 无uid时取访问记录中保存的uid
                    uid = SharedPrefs.getString("app_visit_info", "not_access_driver_uid", null);
                }
                return uid;
            }
        });
        // Returns 0 for a city id that is missing or not a number, the same fallback MasInit uses.
        KeyValueStore.setGetCityId(new OmegaConfig.GetCityId() {
            @Override
            public int getCityId() {
                try {
                    return Integer.parseInt(UserSession.getInstance().getCityId());
                } catch (NumberFormatException ignored) {
                }
                return 0;
            }
        });
        // 全埋点自动采集开关
        boolean closeAutoUi = ExperimentManager.getResult("omega_close_auto_ui").isEnabled();
        // Auto UI tracking stays on unless the omega_close_auto_ui experiment is enabled, and this
        // switch is set before init.
        KeyValueStore.switchFullUIAutoTracker(!closeAutoUi);
        KeyValueStore.init(host.getApplication());
        // g_BizId carries the package name.
        KeyValueStore.putGlobalAttr("g_BizId", host.getApplication().getPackageName());
        //g_Build公共参数标识包版本，debug版本为"debug"，否则为"release"
        KeyValueStore.putGlobalAttr("g_Build", DebugFlags.isDebug() ? "debug" : "release");
        // driver_id and ticket are read from ImConfigPreferences only once, so they keep the
        // values present at startup.
        KeyValueStore.putGlobalAttr("driver_id", ImConfigPreferences.getInstance().getUid2());
        KeyValueStore.putGlobalAttr("ticket", ImConfigPreferences.getInstance().getDriverTicket());
    }

    @Override
    public InitThread getThread() {
        return InitThread.BACKGROUND;
    }

    @Override
    public String getName() {
        return "Omega";
    }

    @Override
    public void init(ApplicationHost host) {
        initOmegaSdk(host);
    }
}
