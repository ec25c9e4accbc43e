package com.didi.payment.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didichuxing.driver.sdk.lang.LanguageManager;

import java.util.HashMap;
import java.util.TimeZone;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;
import app.router.RouterFacade;
import host.api.LoginNavigator;

/**
 * The common parameters of the payment requests, read from the signed-in driver's session, the
 * country, the language and the app: token, uid, city and country, time zone offset, language and
 * app version. Keys whose value the host does not know are left out.
 */
public final class PayBaseParamUtil {

    private PayBaseParamUtil() {
    }

    public static HashMap<String, Object> getHttpBaseParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        Context ctx = context != null ? context : ApplicationContextProvider.Companion.getContext();
        UserSession session = UserSession.getInstance();
        put(params, "token", session.getTicket());
        put(params, "uid", session.getUserId());
        put(params, "city_id", session.getCityId());
        put(params, "location_cityid", session.getCityId());
        String country = CountryInfo.getInstance().getCountryCode();
        put(params, "country", country);
        put(params, "location_country", country);
        put(params, "trip_country", country);
        put(params, "utc_offset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000));
        put(params, "lang", LanguageManager.getInstance(ctx.getApplicationContext()).getLanguageOrDefault());
        put(params, "platform_type", "2");
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            put(params, "appversion", info.versionName);
        } catch (Exception ignored) {
            // No package info: no version sent.
        }
        return params;
    }

    private static void put(HashMap<String, Object> params, String key, Object value) {
        if (value != null && !TextUtils.isEmpty(value.toString())) {
            params.put(key, value);
        }
    }

    public static Object getParam(Context context, String key) {
        return getHttpBaseParams(context).get(key);
    }

    /** The parameter as text, "" when the host has none. */
    public static String getStringParam(Context context, String key) {
        Object value = getParam(context, key);
        return value == null ? "" : value.toString();
    }

    /** Signed in when the session has a ticket. */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(UserSession.getInstance().getTicket());
    }

    /** Opens the host's sign-in page through its LoginNavigator. */
    public static void doLogin(Context context) {
        LoginNavigator navigator = RouterFacade.getService(LoginNavigator.class).get();
        if (navigator != null && context != null) {
            navigator.jumpLogin(context);
        }
    }
}
