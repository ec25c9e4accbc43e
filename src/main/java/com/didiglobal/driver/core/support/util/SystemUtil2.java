/*
 * Collects static helpers for the driver app: the app name and launcher intent, copying the
 * installed APK into the upgrade folder, reflective mobile-data switching, click debouncing,
 * settings screens and location-tip dialogs, URL checks and encoding, and coordinate rounding.
 * Several helpers reach the application through DriverApplication.getInstance() instead of taking
 * a Context. The only shared state is lastClickTime, which both isFastClick and isFastClickWithin
 * read and update, so the two debounce against the same last accepted click. Failures from
 * reflection, file copying and settings writes are caught and printed, not thrown.
 */
package com.didiglobal.driver.core.support.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.didichuxing.bigdata.dp.locsdk.PermissionSwitchUtils;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.util.FileSizeUtils;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.StorageUtils;
import driver.support.TimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLEncoder;

public class SystemUtil2 {
    /**
     * Time of the last click accepted as not fast, in milliseconds.
     */
    private static long lastClickTime;

    public static String getAppName() {
        ApplicationInfo applicationInfo = DriverApplication.getInstance().getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // A zero labelRes means the label was set as plain text, so nonLocalizedLabel is used
        // instead of a string resource.
        return labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : DriverApplication.getInstance().getString(labelRes);
    }

    /**
     * Copies the installed APK, found through ApplicationInfo.sourceDir, into the upgrade
     * directory under its own file name and returns that name; it returns null if the package
     * lookup fails.
     */
    public static String copyApkToUpgradeDir(Context activity) {
        String sourceDir;
        try {
            ApplicationInfo ai = AssitHookUtil.getApplicationInfo(activity.getPackageManager(), activity.getPackageName(), 0);
            sourceDir = ai.sourceDir;
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
        String name = getFileName(sourceDir);
        // Deletes any earlier copy so the new file starts empty.
        FileSizeUtils.deleteFile(getUpgradeDir() + name);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File out = new File(getUpgradeDir() + name);
            out.createNewFile();
            File in = new File(sourceDir);
            fis = new FileInputStream(in);
            fos = new FileOutputStream(out);
            int byteRead;
            // Streams the file in 128 KiB chunks until read reports no more bytes, writing only
            // the bytes actually read.
            byte[] buffer = new byte[131072];
            while ((byteRead = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, byteRead);
            }
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes both streams whether the copy succeeded or threw; the output stream is
            // flushed before it is closed.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Returns the text after the last '/', so "/data/app/x/base.apk" gives "base.apk"; a path with
     * no slash is returned whole because lastIndexOf gives -1.
     */
    public static String getFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    public static String getUpgradeDir() {
        return getDirPath("upgrade");
    }

    /**
     * Appends the platform separator so that callers can concatenate a file name directly, as
     * copyApkToUpgradeDir does.
     */
    public static String getDirPath(String path) {
        return StorageUtils.getFilesDirectoryPath(path) + File.separator;
    }

    public static String getRootDir() {
        return getDirPath(null);
    }

    /**
     * Builds a MAIN/LAUNCHER intent aimed explicitly at StartActivity through the application
     * context, with a fixed set of flags.
     */
    public static Intent createLauncherIntent() {
        Context context = DriverApplication.getInstance().getApplicationContext();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClass(context, StartActivity.class);
        intent.addFlags(270532608);
        return intent;
    }

    /**
     * Returns the mobile-data state read before any change. When Wi-Fi is connected it returns
     * false and changes nothing. The setter is invoked only when the current state differs from
     * enabled.
     */
    public static boolean switchMobileData(Context context, boolean enabled) {
        if (isWifiConnected()) {
            return false;
        }

        boolean isEnabled = invokeBooleanMethod(context, "getMobileDataEnabled");
        if (isEnabled != enabled) {
            setConnectivityBoolean(context, "setMobileDataEnabled", enabled);
        }

        return isEnabled;
    }

    /**
     * Calls a no-argument ConnectivityManager method by name through reflection; any lookup or
     * invocation failure is printed and reported as false.
     */
    private static boolean invokeBooleanMethod(Context context, String name) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        Method method = null;
        Class managerClass = cm.getClass();
        Boolean result = false;
        try {
            method = managerClass.getMethod(name, null);
            result = (Boolean) method.invoke(cm, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.booleanValue();
    }

    /**
     * The same debounce as isFastClickWithin, with a fixed 1,000 ms window.
     */
    public static boolean isFastClick() {
        boolean ret = false;
        long now = TimeUtils.currentTimeMillis();
        long diff = now - lastClickTime;
        if (0 < diff && diff < 1000) {
            ret = true;
        } else {
            lastClickTime = now;
        }
        return ret;
    }

    public static boolean isFastClickWithin(long milliseconds) {
        boolean ret = false;
        long now = TimeUtils.currentTimeMillis();
        long diff = now - lastClickTime;
        // A click inside the window counts as fast and does not move lastClickTime, so the window
        // is measured from the last accepted click. For example, after a click accepted at 10,000,
        // a click at 10,500 is fast, while one at 11,000 is not and becomes the new reference. A
        // zero or negative gap, as from a clock set back, counts as not fast and resets the
        // reference.
        if (0 < diff && diff < milliseconds) {
            ret = true;
        } else {
            lastClickTime = now;
        }
        return ret;
    }

    private static boolean isBlocked() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        // Debuggable builds return false before isBlocked is consulted.
        if (DriverApplication.getInstance().isDebuggable()) {
            return false;
        }
        return SystemUtil2.isBlocked();
    }

    /**
     * Matches only the lowercase prefixes http: and https:, since startsWith is case-sensitive;
     * blank input gives false.
     */
    public static final boolean isHttpUrl(String url) {
        if (ViewTextUtils.isBlank(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("https:");
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) DriverApplication.getInstance().getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }

    public static void openDevelopmentSettings(Context context) {
        Intent intent;
        // Try the development settings action
        intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // NEW_TASK lets the activity start from a non-Activity context, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            // Fall back to the development settings component
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Explicit component of the system settings app, used when no activity handles the
            // development-settings action.
            intent.setClassName("com.android.settings", "com.android.settings.DevelopmentSettings");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Opens the location settings for a result with request code 100 and falls back to the general
     * settings screen. If that also fails, the tip dialog for state is shown instead. A null
     * activity does nothing.
     */
    public static void openLocationSettings(Activity context, PermissionSwitchUtils.PermissionSwitchState state) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            context.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e2) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivityForResult(intent, 100);
            } catch (Exception e) {
                showLocationSwitchTip(state);
            }
        }
    }

    /**
     * Picks the GPS-only or network-only message for those two states and the location-off message
     * for any other non-null state; a null state shows nothing.
     */
    public static void showLocationSwitchTip(PermissionSwitchUtils.PermissionSwitchState state) {
        if (state == null) {
            return;
        }
        String tip;
        if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_GPS_ONLY == state) {
            tip = ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_tip_gps_only);
        } else if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_NETWORK_ONLY == state) {
            tip = ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_tip_network_only);
        } else {
            tip = ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_tip_off);
        }
        showTipDialog(tip);
    }

    public static void showTipDialog(String message) {
        // The dialog is built on whichever activity BaseRawActivity.findLaunchedActivity returns;
        // its confirm button only dismisses it.
        final CommonDialog.Builder builder = new CommonDialog.Builder(BaseRawActivity.findLaunchedActivity());
        builder.setMessage(message)
                .setConfirmText(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_tip_ok))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                    }
                }).show();
    }

    public static String urlEncode(String url) {
        if (ViewTextUtils.isBlank(url)) {
            return "";
        }
        // Uses the one-argument encoder, which applies the platform default charset and turns
        // spaces into '+'; blank input gives an empty string.
        return URLEncoder.encode(url);
    }

    /**
     * Negative scales are clamped to 0. The BigDecimal is built from the exact binary value of the
     * double, so exactly representable halves round up: roundDouble(1.25, 1) gives 1.3 and
     * roundDouble(2.5, -1) gives 3.0.
     */
    public static double roundDouble(double value, int scale) {

        if (scale < 0) {
            scale = 0;
        }
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatCoordinate(double coordinate) {
        // Rounds to seven decimal places, so 116.123456789 becomes "116.1234568".
        return String.valueOf(SystemUtil2.roundDouble(coordinate, 7));
    }

    public static final Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(DriverApplication.getInstance(), id);
    }

    /**
     * Reflective counterpart of invokeBooleanMethod for a setter that takes one boolean; failures
     * are only printed, so callers cannot tell whether the change was applied.
     */
    private static void setConnectivityBoolean(Context context, String methodName, boolean value) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Class clazz = cm.getClass();
        Method method;
        Class[] params = new Class[]{boolean.class};
        try {
            method = clazz.getMethod(methodName, params);
            method.invoke(cm, new Object[]{value});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableAutoTime() {
        Context context = DriverApplication.getInstance();
        try {
            // Each global setting is written in its own try, so if the automatic-time write fails
            // (for example, without permission to write global settings), the automatic-time-zone
            // write is still attempted.
            Settings.Global.putInt(context.getContentResolver(),
                    Settings.Global.AUTO_TIME, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Settings.Global.putInt(context.getContentResolver(),
                    Settings.Global.AUTO_TIME_ZONE, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
