/*
 * Starts the appeal flow for a host Activity and keeps the chosen theme as static state.
 * startAppeal logs the country from the AppealParam, checks that it is not empty, picks the theme
 * for that country and then opens PreDocSelectAct with the same param. getTheme returns whatever
 * the latest startAppeal call selected, or the default before any call. init only posts a
 * NoopDelegate on the bus.
 */
package app.appeal.events;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import bus.BusProvider;

import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.diface.appeal.SubmitParam;
import com.didichuxing.diface.appeal.mexico.PreDocSelectAct;

import common.Logger;
import common.ToastManager;

public class AppealLauncher {
    // Theme style resource ids
    public static final int DEFAULT_THEME = 2131887557;
    public static final int BRAZIL_THEME = 2131887556;
    public static String failedMsg;
    public static int failedCode;
    /**
     * Shared by every caller and overwritten on each startAppeal, so getTheme reflects the most
     * recent launch.
     */
    private static int currentTheme = DEFAULT_THEME;

    /**
     * Exact, case-sensitive match: "BR" gets the Brazil theme, while "br", an empty string or null
     * get the default.
     */
    private static void selectTheme(String country) {
        if ("BR".equals(country)) {
            currentTheme = BRAZIL_THEME;
        } else {
            currentTheme = DEFAULT_THEME;
        }
    }

    public static void startAppeal(@NonNull Activity activity, @NonNull AppealParam param) {
        String country = param.country;
        Logger.info("appeal country===" + country);
        ToastManager.check(!TextUtils.isEmpty(country), "invalid country, country is empty!!!");
        SubmitParam submitParam = new SubmitParam();
        submitParam.token = param.token;
        submitParam.faceSessionId = param.faceSessionId;
        // The theme is set before PreDocSelectAct.start, so getTheme already returns this
        // country's theme when the screen is started.
        selectTheme(country);
        PreDocSelectAct.start(activity, param);
    }

    public static void init() {
        // Posts a new empty NoopDelegate instance; no data travels with the event.
        BusProvider.post(new NoopDelegate());
    }

    public static int getTheme() {
        return currentTheme;
    }
}
