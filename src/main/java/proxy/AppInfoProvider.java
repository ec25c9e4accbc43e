package proxy;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * How this app names itself to the services it signs up with: its package name.
 */
public final class AppInfoProvider {

    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getAppInfo() {
        return DriverApplication.getInstance().getPackageName();
    }

    /** Which app this build is: the application's "app_type" meta-data, empty when none is named. */
    public String getAppType() {
        try {
            DriverApplication app = DriverApplication.getInstance();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String type = metaData == null ? null : metaData.getString("app_type");
            return type == null ? "" : type;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
