/*
 * Resolves the country code, calling code and UI locale for the driver app. In the Brazil region
 * both codes come from the single enum constant. Elsewhere the country code falls back through the
 * login country, the located country and the device or language locale, and the calling code comes
 * from login data or "". A lazily created singleton stores the locale, reporting each assignment
 * to the "locale" tracker. It also drives a retry loop that re-polls the city id on the handler
 * until the id resolves or the limit is passed.
 */
package com.didiglobal.driver.core.support.locale;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.sdk.login.DriverLoginHelper;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.util.CityIdUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.context.TrackerProvider;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.LoginFacade;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GlobalLocaleManager {

    private String locale;

    /**
     * Falls back in order: login country code, then location country, then the locale's country.
     * The first non-blank value wins.
     */
    public static String getCountryCode() {
        if (RegionChecker.isRegion("brazil")) {
            return GlobalCountryEnum.BRASIL.getCountryCode();
        } else {
            if (!ViewTextUtils.isBlank(DriverLoginHelper.getInstance().getLoginCountryCode())) {
                LocaleLogger.log("GlobalLocaleManager getCountryCode:" + DriverLoginHelper.getInstance().getLoginCountryCode());
                return DriverLoginHelper.getInstance().getLoginCountryCode();
            }

            if (!TextUtils.isEmpty(CityIdUtil.getInstance().getLocationCountry())) {
                LocaleLogger.log("GlobalLocaleManager getLocationCountry:" + CityIdUtil.getInstance().getLocationCountry());
                return CityIdUtil.getInstance().getLocationCountry();
            }

            Locale locale = null;
            // Before the legal protocol is accepted, the language manager's stored locale is tried
            // first. Otherwise, or if that is null, the current locale is used.
            if (AppInfo2.getInstance().isPreLegalProtocol()) {
                locale = LanguageManager.getInstance().getLocale();
                LocaleLogger.log("GlobalLocaleManager isPreLegalProtocol:" + locale);
            }
            if (locale == null) {
                locale = LanguageManager.getInstance().getCurrentLocale();
                LocaleLogger.log("GlobalLocaleManager getCurrentLocale:" + locale);
            }
            // Returns "" rather than null when no locale is available.
            return null != locale ? locale.getCountry() : "";
        }
    }

    public static String getCallingCode() {
        if (RegionChecker.isRegion("brazil")) {
            return GlobalCountryEnum.BRASIL.getCallingCode();
        } else {
            if (!ViewTextUtils.isBlank(DriverLoginHelper.getInstance().getCountryCode2())) {
                return DriverLoginHelper.getInstance().getCountryCode2();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the Brazil id in every region, without the region check the two methods above use.
     */
    public static int getCountryId() {
        return GlobalCountryEnum.BRASIL.getCountryId();
    }

    /**
     * Passing null makes resolveLocale fall back to the current language locale, so the singleton
     * starts with a concrete value.
     */
    public GlobalLocaleManager() {
        locale = resolveLocale(null);
        Map<String, Object> extras = new HashMap<>();
        extras.put("locale", locale);
        TrackerProvider.byName("locale").track("locale init", "in GlobalLocaleManager", extras);
    }

    public static GlobalLocaleManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the constructor and its
     * tracking run once, lazily, without explicit locking.
     */
    private static final class InstanceHolder {
        static final GlobalLocaleManager instance = new GlobalLocaleManager();
    }

    // 城市 ID 仍为 "0" 时每 3 秒重试，超过次数后上报埋点
    public void scheduleRetry() {
        // Trace: retryCount starts at 0, and a repost happens while the count is at most 10. That
        // gives 11 delayed attempts; after the 11th run the count is 11 and the event is tracked.
        // Once the city id is no longer "0", a driver who is not logged in triggers a server
        // registration instead.
        if (CityIdUtil.getInstance().getLocationCityId().equals("0") && retryCount <= maxRetryCount) {
            HandlerUtils.postDelayed(retryTask, 3 * 1000L);
        } else if (retryCount > maxRetryCount) {
            OmegaSDKAdapter.trackEvent("tech_global_driver_get_city_id");
        } else if (!LoginFacade.getInstance().isLogin()){
            FcmManager.getInstance().registerWithServer();
        }
    }

    private int maxRetryCount = 10;
    private int retryCount = 0;
    /**
     * Each run refreshes the city id, increments the counter, and re-enters scheduleRetry, which
     * decides whether to post again.
     */
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            CityIdUtil.getInstance().updateCityIdIfNeeded();
            retryCount++;
            scheduleRetry();
        }
    };

    /**
     * A blank argument stores the current language locale instead. The resolved value is returned,
     * not the argument.
     */
    public String updateLocale(String locale) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("param_locale", locale);
        this.locale = resolveLocale(locale);
        extras.put("result_locale", this.locale);
        TrackerProvider.byName("locale").track("locale update", "in GlobalLocaleManager", extras);
        return this.locale;
    }

    /**
     * Resolves again on every read, so a blank stored value still yields the current language
     * locale.
     */
    @NonNull
    public String getLocale() {
        return resolveLocale(locale);
    }

    private String resolveLocale(String locale) {
        return ViewTextUtils.isBlank(locale) ? LanguageManager.getInstance().getCurrentLocale().toString() : locale;
    }
}
