package setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The driver's street view setting: whether the pickup point's picture opens big (the default) or
 * small, kept in the app's preferences.
 */
public final class StreetViewSetting {

    private static final StreetViewSetting INSTANCE = new StreetViewSetting();

    private StreetViewSetting() {
    }

    public static StreetViewSetting getInstance() {
        return INSTANCE;
    }

    public boolean isBigPicture() {
        SharedPreferences preferences = DriverApplication.getInstance().getApplicationContext()
                .getSharedPreferences("street_view_setting", Context.MODE_PRIVATE);
        return preferences.getBoolean("big_picture", true);
    }
}
