package com.didi.payment.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didi.payment.base.exts.ApplicationContextProvider;

import java.util.Map;

/**
 * The wallet's view of the host client: which client it runs in and the common parameters
 * (PayBaseParamUtil). This host is the global driver client: not a passenger client, and not the
 * Brazilian (99) apps.
 */
public final class WalletCommonParamsUtil {

    private WalletCommonParamsUtil() {
    }

    public static boolean isBrazilDriverClient() {
        return false;
    }

    public static boolean isPassengerBrazilClient() {
        return false;
    }

    public static boolean isPassengerGlobalClient() {
        return false;
    }

    public static boolean is99PayClient() {
        return isBrazilDriverClient() || isPassengerBrazilClient();
    }

    public static boolean isBrazilClient() {
        return is99PayClient();
    }

    public static Map<String, Object> getAllParams(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

    public static String getCommonParam(String key) {
        return PayBaseParamUtil.getStringParam(ApplicationContextProvider.Companion.getContext(), key);
    }

    public static String getUID(Context context) {
        return PayBaseParamUtil.getStringParam(context, "uid");
    }

    public static String getToken(Context context) {
        return PayBaseParamUtil.getStringParam(context, "token");
    }

    public static String getCountry() {
        return getCommonParam("country");
    }

    /** The terminal id parameter, null when the host gives none. */
    public static String getTerminalId(Context context) {
        Object id = PayBaseParamUtil.getParam(context, "terminal_id");
        return id == null ? null : id.toString();
    }

    public static String getAppName(Context context) {
        Context ctx = context != null ? context : ApplicationContextProvider.Companion.getContext();
        ApplicationInfo info = ctx.getApplicationInfo();
        return String.valueOf(ctx.getPackageManager().getApplicationLabel(info));
    }
}
