package proxy;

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
}
