package sysinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The installed app's build: its version code, 0 when the package can't be read.
 */
public final class BuildInfo {

    private BuildInfo() {
    }

    public static int getVersionCode() {
        try {
            Context context = DriverApplication.getInstance();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
