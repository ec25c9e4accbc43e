/*
 * Stores the driver's newly chosen default car in a preferences file specific to the current
 * driver, resetting the related counters and flags; the constants are that file's name prefix and
 * its keys. Nothing is sent back to the page.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.text.TextUtils;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import app.driver.proxy.UserSession;

import storage.prefs.PrefsManager;

import org.json.JSONObject;

import driver.support.TimeUtils;

public class SwapCarModule extends AbstractHybridModule {

    /**
     * Prefix joined with the driver id to form the file name, so driver id 42 uses
     * "pref_swap_car_name42".
     */
    public static final String PREF_SWAP_CAR_NAME = "pref_swap_car_name";

    public static final String PREF_CHANGE_CAR_TIME = "change_car_time";

    public static final String PREF_SWAP_CAR_DEF_CAR_NO = "def_car_no";

    public static final String PREF_START_ON_CAR_TIME = "start_time";

    public static final String PREF_SWAP_CAR_REG_COUNT = "reg_count";

    public static final String PREF_SHOW_DIALOG_MODE = "show_dialog_mode";

    public SwapCarModule(HybridContainer hybrid) {
        super(hybrid);
    }

    @JsBridgeMethod("changeUserCar")
    public void swapDefaultCar(JSONObject json, JsCallback call) {
        if (null == json) {
            return;
        }

        String key = json.optString("key");
        // A missing or empty key writes nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // One chained write stamps the change time with the current time, zeroes the start time
        // and registration count, stores the key as the default car and sets the dialog mode flag
        // to false.
        PrefsManager.forName(PREF_SWAP_CAR_NAME + UserSession.getInstance().getDriverId())
                .setLong(PREF_CHANGE_CAR_TIME, TimeUtils.currentTime())
                .setLong(PREF_START_ON_CAR_TIME, 0L)
                .setString(PREF_SWAP_CAR_DEF_CAR_NO, key)
                .setBoolean(PREF_SHOW_DIALOG_MODE, false)
                .setInt(PREF_SWAP_CAR_REG_COUNT, 0).apply(null);
    }
}
