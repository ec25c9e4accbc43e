package com.didiglobal.driver.core.support.util.hook;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import app.image.GradientDrawableHelper;
import app.net.multicloud.MultiCloud;
import app.startup.DebugFlags;

import didihttpdns.HttpDnsManager;
import didihttpdns.model.DnsRecord;
import didihttpdns.model.DnsResponse;
import didihttpdns.model.IpRecord;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AssitHookUtil {
    /**
     * Eager singleton used only to guard init(). All other state and behaviour here is static.
     */
    private static final AssitHookUtil sInstance = new AssitHookUtil();

    /**
     * Set inside synchronized init(), so calls through the singleton run onInit once.
     */
    private boolean mInitialized;
    private static final String TAG = "AssitHookUtil";
    private static final String TAG_DNS = "MultiCloudPushDnsRefresh";

    /**
     * Keys for the toggle map. The same strings are passed to PassPointConverter and looked up by
     * getApolloExtra.
     */
    private static final String TOGGLE_APM_GET_PACKAGEINFO = "app_apm_getpackageinfo_driver_global";
    private static final String TOGGLE_APM_GET_APPLICATIONINFO = "app_apm_getapplication_info_driver_global";
    private static final String TOGGLE_APM_GETACTIVENETWORKINFO = "global_driver_apm_getactivenetworkinfo";

    /**
     * Fallbacks used whenever the map has no value for the matching key, for example before init()
     * has run.
     */
    public static final boolean DEFAULT_APM_GET_PACKAGEINFO = true;
    public static final boolean DEFAULT_APM_GET_APPLICATIONINFO = true;
    public static final boolean DEFAULT_APM_GETACTIVENETWORKINFO = true;

    /**
     * Written by onInit and read by every hook method. ConcurrentHashMap lets reads on any thread
     * proceed while init writes.
     */
    private static Map<String, Object> sApolloExtra = new ConcurrentHashMap<>();

    /**
     * Returns a new mutable list on each call, so one caller's changes never reach another.
     */
    public static List<ApplicationInfo> getAppEmptyList() {
        return new ArrayList<>();
    }

    public static ApplicationInfo getApplicationInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        //1. 当传入的pm==null 或者 传入的packageName == null时返回null
        //2. 如果修复开关关闭，直接调用系统接口
        //3. 如果修复开关打开，走SystemServiceHelper
        if (pm == null) {
            // A null PackageManager or package name yields null instead of an exception, so
            // callers must null-check the result.
            return null;
        }
        if (packageName == null) {
            return null;
        }
        Boolean fixEnabled = getApolloExtra(TOGGLE_APM_GET_APPLICATIONINFO, DEFAULT_APM_GET_APPLICATIONINFO);
        if (!fixEnabled) {
            // With the toggle off, the platform call runs directly and NameNotFoundException
            // propagates to the caller.
            return pm.getApplicationInfo(packageName, flags);
        }
        // Reached when the toggle is on or has not been read yet, since the default is true.
        return SystemServiceHelper.PackageManager.getApplicationInfo(pm, packageName, flags);
    }

    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        if (pm == null) {
            // Same null handling as getApplicationInfo: null input returns null.
            return null;
        }
        if (packageName == null) {
            return null;
        }
        // Toggle off calls the platform directly; on or unread routes through SystemServiceHelper.
        boolean apm_getpackageinfo_driver_global = getApolloExtra(TOGGLE_APM_GET_PACKAGEINFO, DEFAULT_APM_GET_PACKAGEINFO);
        if (!apm_getpackageinfo_driver_global) {
            return pm.getPackageInfo(packageName, flags);
        }
        return SystemServiceHelper.PackageManager.getPackageInfo(pm, packageName, flags);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PendingIntent getPendingIntent_ForegroundService(Context context, int requestCode, Intent intent, int flags) {
        // On API 31+ a PendingIntent needs an explicit mutability flag. Example:
        // FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Flags that already
        // contain FLAG_MUTABLE or FLAG_IMMUTABLE pass through unchanged, and older versions are
        // never altered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getForegroundService(context, requestCode, intent, flags);
    }


    /**
     * Activity variant with the same mutability rule. Only the flags argument is adjusted.
     */
    public static PendingIntent getPendingIntent_Activity(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * The options bundle is passed through untouched. Only flags may gain FLAG_IMMUTABLE.
     */
    public static PendingIntent getPendingIntent_Activity(Context context, int requestCode, Intent intent, int flags, Bundle options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags, options);
    }

    /**
     * A single flag adjustment applies to the whole intents array.
     */
    public static PendingIntent getPendingIntent_Activities(Context context, int requestCode, Intent[] intents, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivities(context, requestCode, intents, flags);
    }

    public static PendingIntent getPendingIntent_Activities(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivities(context, requestCode, intents, flags, options);
    }

    /**
     * Broadcast variant. The same mutability rule runs before PendingIntent.getBroadcast.
     */
    public static PendingIntent getPendingIntent_Broadcast(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * Service variant. The same mutability rule runs before PendingIntent.getService.
     */
    public static PendingIntent getPendingIntent_Service(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && hasNoMutableFlag(flags)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(context, requestCode, intent, flags);
    }

    /**
     * Synchronized so concurrent first callers cannot both run onInit. Returns this for chaining,
     * on the first call and on every later one.
     */
    public synchronized AssitHookUtil init() {
        if (this.mInitialized) {
            return this;
        }
        this.mInitialized = true;

        onInit();
        return this;
    }

    // 调用方既没有指定FLAG_IMMUTABLE也没有指定FLAG_MUTABLE
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean hasNoMutableFlag(int flags) {
        // True only when both the FLAG_IMMUTABLE and FLAG_MUTABLE bits are clear. Callers check
        // SDK_INT >= S first.
        return (flags & PendingIntent.FLAG_IMMUTABLE) == 0 && (flags & PendingIntent.FLAG_MUTABLE) == 0;
    }

    public static AssitHookUtil getInstance() {
        return sInstance;
    }

    /**
     * 读取各开关配置并缓存
     */
    static void onInit() {
        // Each toggle is read with default true. If one read throws, the later puts are skipped
        // and those keys fall back to the DEFAULT_ constants.
        try {
            sApolloExtra.put(TOGGLE_APM_GET_PACKAGEINFO, PassPointConverter.getToggleValue(TOGGLE_APM_GET_PACKAGEINFO, true));
            sApolloExtra.put(TOGGLE_APM_GET_APPLICATIONINFO, PassPointConverter.getToggleValue(TOGGLE_APM_GET_APPLICATIONINFO, true));
            sApolloExtra.put(TOGGLE_APM_GETACTIVENETWORKINFO, PassPointConverter.getToggleValue(TOGGLE_APM_GETACTIVENETWORKINFO, true));

        } catch (Throwable throwable) {
            Log.e(TAG, "init error:  ", throwable);
        }
    }

    private static <T> T getApolloExtra(String key, T def) {
        // Unchecked cast to the default's type. A missing key returns def, for example every
        // lookup before init().
        T t = (T) sApolloExtra.get(key);
        if (t != null) {
            return t;
        }
        // 读不到配置时使用默认值
        return def;
    }


    public static void pendingResultFinish(BroadcastReceiver.PendingResult pendingResult) {
        if (pendingResult == null) {
            // A null PendingResult is a no-op.
            return;
        }
        try {
            // Only an IllegalStateException whose message contains "Broadcast already finished" is
            // logged. Any other exception from finish is caught and dropped without logging.
            ToastManager.finish(pendingResult);
        } catch (Exception e) {
            //PendingResult#finish must be call once, after Hook PendingResult#finish may called several times, so catch this error
            if (e instanceof IllegalStateException) {
                String msg = e.getMessage();
                if (!TextUtils.isEmpty(msg) && msg.contains("Broadcast already finished")) {
                    Log.e(TAG, "PendingResult#finish must be call once,after Hook PendingResult#finish may called several times, " +
                            "so catch this error!");
                }
            }
        }
    }

    /**
     * Builds a synthetic record from MultiCloud.resolveHosts: ttl 600, type 0, and one IpRecord
     * per returned entry, each entry used verbatim as the IP. Example: two entries give Pair(true,
     * record with two ips). An empty list gives Pair(false, null), so callers must test first
     * before using second.
     */
    private static Pair<Boolean, DnsRecord> getCloudDNS(String host) {
        boolean isCloudDnsEnabled = false;
        DnsRecord dnsRecord = null;
        // 域名映射URL
        List<String> urls = MultiCloud.resolveHosts(host);
        // 存在域名映射表
        if (!urls.isEmpty()) {
            isCloudDnsEnabled = true;
            dnsRecord = new DnsRecord();
            dnsRecord.setHost(host);
            dnsRecord.setTtl(600);
            dnsRecord.setType(0);
            List<IpRecord> ipRecords = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                IpRecord ipRecord = new IpRecord();
                ipRecord.setIp(url);
                ipRecords.add(ipRecord);
            }
            dnsRecord.setIps(ipRecords);
        }
        return new Pair<>(isCloudDnsEnabled, dnsRecord);
    }

    public static void queryHost(String hostname, final HttpDnsManager.QueryCallback callback) {
        // Mappings are consulted only in debug builds. Release builds always delegate to
        // HttpDnsManager.
        if (DebugFlags.isDebug()) {
            new StringBuilder().append("Hook httpDnsManager.queryHost invoked for dns mock, hostname = ").append(hostname).append(", listener = ").append(callback);
            final Pair<Boolean, DnsRecord> pair = getCloudDNS(hostname);
            if (pair.first) {
                final DnsResponse dnsResponse = new DnsResponse();
                dnsResponse.setErrno(0);
                ArrayList<DnsRecord> dnsPacketList = new ArrayList<DnsRecord>() {
                    {
                        add(pair.second);
                    }
                };
                dnsResponse.setRecords(dnsPacketList);
                // For a mapped host the callback fires synchronously on the calling thread, with
                // errno 0 and one record. The callback must be non-null on this path.
                callback.onSuccess(dnsResponse);
                new StringBuilder().append("isCloud = true, result = ").append(dnsResponse);
            } else {
                // Unmapped hosts in debug builds fall back to the normal HttpDnsManager query.
                HttpDnsManager.getInstance().queryHost(hostname, callback);
            }
        } else {
            HttpDnsManager.getInstance().queryHost(hostname, callback);
        }
    }

    public static DnsRecord fullLookup(String host) {
        // In debug builds the mapped record is returned as-is. Otherwise, and in release builds,
        // the result comes from HttpDnsManager.fullLookup.
        if (DebugFlags.isDebug()) {
            Pair<Boolean, DnsRecord> pair = getCloudDNS(host);
            DnsRecord dnsRecord;
            if (pair.first) {
                dnsRecord = pair.second;
            } else {
                dnsRecord = HttpDnsManager.getInstance().fullLookup(host);
            }
            new StringBuilder().append("Hook HttpDnsManager.fullLookup invoked for dns mock, host =").append(host).append(", isCloud = ").append(pair.first).append(", result = ").append(dnsRecord);
            return dnsRecord;
        }
        return HttpDnsManager.getInstance().fullLookup(host);
    }

    public static InetAddress[] getAllByName(String host) throws UnknownHostException {
        if (DebugFlags.isDebug()) {
            Pair<Boolean, DnsRecord> pair = getCloudDNS(host);
            InetAddress[] inetAddresses;
            if (pair.first) {
                DnsRecord dnsRecord = pair.second;
                List<IpRecord> ipRecords = dnsRecord.getIps();
                // The array length equals the number of mapped entries, one address each.
                inetAddresses = new InetAddress[ipRecords.size()];
                for (int i = 0; i < ipRecords.size(); i++) {
                    String ip = ipRecords.get(i).getIp();
                    // getByName resolves each entry. An UnknownHostException from any entry
                    // propagates and abandons the whole array.
                    inetAddresses[i] = InetAddress.getByName(ip);
                }
            } else {
                // Unmapped hosts in debug builds use ordinary system resolution.
                inetAddresses = InetAddress.getAllByName(host);
            }
            new StringBuilder().append("Hook InetAddress.getAllByName invoked for dns mock, host = ").append(host).append(", isCloud = ").append(pair.first).append(", result = ").append(Arrays.toString(inetAddresses));
            return inetAddresses;
        }
        return InetAddress.getAllByName(host);
    }

    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager) {
        // Toggle on, or unread, routes through SystemServiceHelper. Toggle off calls the
        // ConnectivityManager directly.
        boolean apm_getactivenetworkinfo = getApolloExtra(TOGGLE_APM_GETACTIVENETWORKINFO, DEFAULT_APM_GETACTIVENETWORKINFO);
        if (apm_getactivenetworkinfo) {
            return SystemServiceHelper.ConnectivityManager.getActiveNetworkInfo(connectivityManager);
        } else {
            return connectivityManager.getActiveNetworkInfo();
        }
    }

    public static void setColor(GradientDrawable drawable, int color) {
        // The helper is tried first. A plain setColor is applied only when the helper reports
        // false.
        if (!GradientDrawableHelper.setGradientColors(drawable, color)) {
            drawable.setColor(color);
        }
    }
}
