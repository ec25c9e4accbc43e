/*
 * Returns one of two lazily created PermissionSettingsImpl instances, chosen on each call by
 * ConfigHolder's revision flag. Each instance is built with the Context of the first call that
 * needs it and reused after that.
 */
package settings;

import android.content.Context;

import app.mapdriver.ConfigHolder;
import app.navsettings.PermissionSettingsImpl;

public class SettingsProvider {
    private static PermissionSettings instance;
    private static PermissionSettings altInstance;

    public static PermissionSettings getInstance(Context context) {
        if (ConfigHolder.getInstance().isRevisionEnabled()) {
            if (altInstance == null) {
                altInstance = new PermissionSettingsImpl(context, true);
            }
            return altInstance;
        } else {
            if (instance == null) {
                instance = new PermissionSettingsImpl(context, false);
            }
            return instance;
        }
    }
}
