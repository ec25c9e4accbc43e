/*
 * Persists a per-version flag recording that the user closed the floating view. init builds the
 * PreferenceStore once and appends versionName to the key, so a new app version reads false again.
 * isClosed and markClosed need init to have run first.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.app.Application;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class ClosedStateStore {

    private static String closedKey = "user_closed_floating_view";
    private static PreferenceStore store;

    public static void init(Application app) {
        if (store == null && app != null) {
            store = new PreferenceStore(app);
            try {
                String appVersion = AssitHookUtil.getPackageInfo(app.getPackageManager(), app.getPackageName(), 0).versionName;
                closedKey = closedKey + appVersion;
            } catch (Exception e) {
                // If the lookup throws, the key keeps no version suffix.
                e.printStackTrace();
            }
        }
    }

    public static boolean isClosed() {
        return store.getFlag(closedKey);
    }

    public static void markClosed() {
        store.setFlag(closedKey, true);
    }
}
