/*
 * Static helpers reading the app version from the package manager and the OS release and device
 * model from Build.
 */
package track;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class DeviceInfoUtil {
    public static String getAppVersion(Context context){
        String strVerName = "";
        // Any exception, or a null package info, leaves the result as the empty string instead of
        // propagating.
        try {
            PackageInfo info = AssitHookUtil.getPackageInfo(context.getPackageManager(),context.getPackageName(), 0);
            if(info!=null){
                strVerName = info.versionName;
            }
        } catch (Exception e) {
        }
        return strVerName;
    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel(){
        return Build.MODEL;
    }
}
