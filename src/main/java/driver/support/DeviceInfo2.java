/*
 * Reads and caches device identifiers and properties: Android ID, telephony IDs, CPU info, SD card
 * CID, model, user agent and advertising ID, plus storage and GPS checks. Each getter keeps its
 * value in a static field and reads again only while that field is null or empty, so a read that
 * stored "" or null is retried on the next call. initialize stores the application context that
 * getDeviceInfo needs and clears four of these caches. getDeviceInfo and getDeviceHash are built
 * from the other getters. When the device ID or subscriber ID read fails or returns nothing, it
 * falls back to an ID built from Build fields.
 */
package driver.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.io.IoUtils;
import com.didichuxing.foundation.util.StringHasher;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.core.log.DriverLogger;
import app.driver.proxy.AppInfo2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileReader;
import java.util.List;

public final class DeviceInfo2 {

    private static String androidId;
    private static String deviceId;
    private static String subscriberId;
    private static String cpuInfo;

    private static String advertisingId;

    /**
     * Returns the cached ID at once. When none is cached, it starts a background lookup that fills
     * the cache for later calls, so this call can return null. A lookup that throws leaves the
     * cache unchanged.
     */
    public static String getAdvertisingId(Context context){
        if(TextUtils.isEmpty(advertisingId)){
            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    try{
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        advertisingId=adInfo!=null?adInfo.getId():null;
                    }catch (Exception e){
                    }
                }
            });
        }
        return advertisingId;

    }

    /**
     * Works like getAdvertisingId but also hands the ID to callback. When the ID is cached, the
     * callback runs at once on the calling thread; otherwise it runs on the background thread
     * after the lookup. No callback is made if the lookup throws.
     */
    public static String getAdvertisingIdAsync(final Context context, final IdCallback callback){
        if(TextUtils.isEmpty(advertisingId)){
            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    try{
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        advertisingId=adInfo!=null?adInfo.getId():null;
                        callback.onResult(advertisingId);
                    }catch (Exception e){
                    }
                }
            });
        }else{
            callback.onResult(advertisingId);
        }
        return advertisingId;

    }

    private static String model;
    private static String sdCardCid;

    /**
     * On failure the cache is set to "", which TextUtils.isEmpty treats as unset, so the next call
     * reads again.
     */
    public static String getAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(
                        DriverApplication.getInstance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
                androidId = "";
            }
        }
        return androidId;
    }

    /**
     * Returns "" when AppInfo2 has none. Otherwise it returns a leading space, the info and the
     * ActivityStateChecker suffix, ready to append to the user agent.
     */
    public static String getExtraInfo() {
        String extraInfo = AppInfo2.getInstance().getExtraInfo();
        if(TextUtils.isEmpty(extraInfo)){
            return "";
        }
        return " " + extraInfo + ActivityStateChecker.getExtraSuffix(DriverApplication.getInstance());
    }

    /**
     * readFileTrimmed returns null rather than throwing, so a failed read leaves the cache null
     * and is retried on the next call.
     */
    public static String getCpuInfo() {
        if (TextUtils.isEmpty(cpuInfo)) {
            try {
                cpuInfo = readFileTrimmed("/proc/cpuinfo");
            } catch (Exception e) {
                e.printStackTrace();
                cpuInfo = "";
            }
        }
        return cpuInfo;
    }

    /**
     * A SecurityException (permission missing) or any other error is logged. An empty result or
     * the text "null" is replaced by buildFallbackId, and that value is cached.
     */
    public static String getDeviceId2(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                //permission not granted.
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            } catch (Throwable e) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            }
            if (TextUtils.isEmpty(deviceId) || "null".equalsIgnoreCase(deviceId)) {
                deviceId = buildFallbackId();
            }
        }
        return deviceId;
    }

    /**
     * Produces fifteen characters: "35" followed by one digit per Build field below, each digit
     * being that field's length mod 10. For example, a BRAND of 6 characters adds the digit 6.
     * Devices whose fields have the same lengths get the same value.
     */
    private static String buildFallbackId() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("35");
        buffer.append(Build.BOARD.length() % 10);
        buffer.append(Build.BRAND.length() % 10);
        buffer.append(Build.CPU_ABI.length() % 10);
        buffer.append(Build.DEVICE.length() % 10);
        buffer.append(Build.DISPLAY.length() % 10);
        buffer.append(Build.HOST.length() % 10);
        buffer.append(Build.ID.length() % 10);
        buffer.append(Build.MANUFACTURER.length() % 10);
        buffer.append(Build.MODEL.length() % 10);
        buffer.append(Build.PRODUCT.length() % 10);
        buffer.append(Build.TAGS.length() % 10);
        buffer.append(Build.TYPE.length() % 10);
        buffer.append(Build.USER.length() % 10);
        return buffer.toString();
    }

    /**
     * Follows the same flow and fallback as getDeviceId2, so when both reads fail the two IDs are
     * equal.
     */
    public static String getSubscriberId2(Context context) {
        if (TextUtils.isEmpty(subscriberId)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                subscriberId = tm.getSubscriberId();
            } catch (SecurityException e) {
                //permission not granted.
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            } catch (Throwable e) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            }
            if (TextUtils.isEmpty(subscriberId) || "null".equalsIgnoreCase(subscriberId)) {
                subscriberId = buildFallbackId();
            }
        }
        return subscriberId;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    /**
     * Checks mmcblk0 to mmcblk4 and caches the first non-empty CID. A block's CID is read whenever
     * its type is anything but "sd", including when the type file cannot be read. If no CID is
     * found, the cache stays null and the scan repeats on the next call.
     */
    public static String getSdCardCid() {
        if (TextUtils.isEmpty(sdCardCid)) {
            final int sdMaxNum = 5; // sd卡最大的个数
            for (int i = 0; i < sdMaxNum; i++) {
                String typePath = "/sys/block/mmcblk" + i + "/device/type";
                String mmcType = readFileTrimmed(typePath);
                if ("mmc".equalsIgnoreCase(mmcType) || !"sd".equalsIgnoreCase(mmcType)) {
                    String cidPath = "/sys/block/mmcblk" + i + "/device/cid";
                    String cid = readFileTrimmed(cidPath);
                    if (!TextUtils.isEmpty(cid)) {
                        sdCardCid = cid;
                        break;
                    }
                }
            }
        }
        return sdCardCid;
    }

    private static String simSerial;

    /**
     * A SecurityException leaves the cache null, while any other error sets it to "". Either way
     * the next call reads again.
     */
    public static String getSimSerial(Context context) {
        if(TextUtils.isEmpty(simSerial)){
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                simSerial = tm.getSimSerialNumber();
            } catch (SecurityException e) {
                //permission not granted.
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
            } catch (Throwable e) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
                simSerial = "";
            }
        }
        return simSerial;
    }

    private static String userAgent;

    /**
     * Built once and never cleared, not even by initialize. It is the fixed prefix, then width,
     * height, model-device, SDK, release, versionName and versionCode joined by '_', then the
     * extra info. Spaces and underscores in the model and device become '-', so model "A B" with
     * device "c_d" gives "A-B-c-d".
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent)) {
            String versionName = "";
            String versionCode = "";
            try {
                PackageInfo packageInfo = ActivityStateChecker.getPackageInfo(context);
                // Missing package info leaves both version fields empty instead of failing.
                if (packageInfo == null) {
                    versionCode = "";
                } else {
                    versionName = packageInfo.versionName;
                    versionCode = "" + packageInfo.versionCode;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int width = displayMetrics.widthPixels;
            final int height = displayMetrics.heightPixels;
            final StringBuilder sb = new StringBuilder();
            sb.append("_didigsui_")
                    .append(width).append('_').append(height).append('_')
                    .append((Build.MODEL + "-" + Build.DEVICE).replace(' ', '-').replace('_', '-')).append('_')
                    .append(Build.VERSION.SDK).append('_').append(Build.VERSION.RELEASE).append('_')
                    .append(versionName).append('_').append(versionCode)
                    .append(getExtraInfo());

            userAgent = sb.toString();
        }
        return userAgent;
    }

    private static Context infoContext;

    /**
     * Keeps the app context for {@link #getDeviceInfo} and drops the identifiers read so far, so
     * they are read anew.
     */
    public static void initialize(Context context) {
        infoContext = context == null ? null : context.getApplicationContext();
        androidId = null;
        deviceId = null;
        subscriberId = null;
        cpuInfo = null;
    }

    /** The device as JSON text: model, brand and OS version, with its identifiers when withIds. */
    public static String getDeviceInfo(boolean withIds) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", getModel());
            info.put("brand", Build.BRAND);
            info.put("os_version", Build.VERSION.RELEASE);
            if (withIds) {
                info.put("android_id", getAndroidId());
                // device_id is added only after initialize received a non-null context. A
                // JSONException returns whatever was put before it.
                if (infoContext != null) {
                    info.put("device_id", getDeviceId2(infoContext));
                }
            }
        } catch (JSONException ignore) {
        }
        return info.toString();
    }

    /**
     * Joins the Android ID, device ID and CPU info behind the markers 1_, 2_ and 3_, then hashes
     * the result with StringHasher. A null part enters the string as the text "null".
     */
    public static String getDeviceHash(Context context) {
        String keys = "1_" + getAndroidId() + "2_" + getDeviceId2(context) + "3_" + getCpuInfo();
        return StringHasher.hash(keys);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = ((LocationManager)context.getSystemService(Context.LOCATION_SERVICE));
        if(locationManager == null){
            return false;
        }
        List<String> accessibleProviders = locationManager.getAllProviders();
        if (accessibleProviders == null || !accessibleProviders.contains(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    /**
     * The states mounted, checking and mounted_ro count as available. Any other state, or an
     * exception, gives false.
     */
    public static boolean isExternalStorageAvailable() {
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if ("mounted".equalsIgnoreCase(externalStorageState)
                    || "checking".equalsIgnoreCase(externalStorageState)
                    || "mounted_ro".equalsIgnoreCase(externalStorageState)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the whole file trimmed, or null on any error.
     */
    private static String readFileTrimmed(String filePath) {
        try {
            return IoUtils.readText(new FileReader(filePath)).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface IdCallback{
        void onResult(String id);
    }

}
