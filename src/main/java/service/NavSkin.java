package service;

import android.content.Context;
import android.content.res.Resources;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The sign-in pages' addresses: the sign-in service's host and the pages that the sign-in screen
 * opens, each a string setting of the same name (strings_start.xml); "" when a setting is not
 * there.
 */
public final class NavSkin {

    private static final NavSkin INSTANCE = new NavSkin();

    private NavSkin() {
    }

    public static NavSkin getInstance() {
        return INSTANCE;
    }

    /** The sign-in service's host (the setting login_host). */
    public String getHost() {
        return getConfig("login_host");
    }

    public String getConfig(String key) {
        Context context = DriverApplication.getInstance();
        Resources resources = context.getResources();
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : resources.getString(id);
    }
}
