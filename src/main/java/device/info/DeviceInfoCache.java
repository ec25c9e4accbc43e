/*
 * Lazily reads app and device values once and keeps them in static fields for the rest of the
 * process. Each getter checks its field, and while the field still holds the empty default ("" or
 * 0) it takes that field's own lock and checks again. It then asks DeviceInfoGuard whether the
 * item may be read, and only then fetches it from AppInfo3, DeviceMetrics, DeviceIdProvider or
 * CarrierInfo. Because the guard check and the fetch both sit behind the empty check, a refused or
 * empty read leaves the default in place and is tried again on the next call.
 */
package device.info;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.security.safecollector.DeviceInfoNameEnum;

final class DeviceInfoCache {

    /**
     * The cached values are volatile so that a value written inside a lock is seen by threads that
     * read it on the lock-free fast path; "" and 0 mean not yet loaded.
     */
    private static volatile String customId = "";
    private static volatile String networkOperator = "";
    private static volatile String appName = "";
    private static volatile String packageName = "";
    private static volatile int appVersionCode = 0;
    private static volatile String appVersionName = "";
    private static volatile String osVersion = "";
    private static volatile String model = "";
    private static volatile String brand = "";
    private static volatile int screenHeight = 0;
    private static volatile int screenWidth = 0;

    /**
     * There is one lock object per cached value, so loading one item never waits on the load of
     * another item.
     */
    private final static Object appNameLock = new Object();
    private final static Object packageNameLock = new Object();
    private final static Object appVersionCodeLock = new Object();
    private final static Object appVersionNameLock = new Object();
    private final static Object spareLock1 = new Object();
    private final static Object osVersionLock = new Object();
    private final static Object modelLock = new Object();
    private final static Object brandLock = new Object();
    private final static Object spareLock2 = new Object();
    private final static Object spareLock3 = new Object();
    private final static Object spareLock4 = new Object();
    private final static Object screenHeightLock = new Object();
    private final static Object screenWidthLock = new Object();
    private final static Object spareLock5 = new Object();
    private final static Object spareLock6 = new Object();
    private final static Object spareLock7 = new Object();
    private final static Object spareLock8 = new Object();
    private final static Object spareLock9 = new Object();
    private final static Object spareLock10 = new Object();
    private final static Object customIdLock = new Object();
    private final static Object spareLock11 = new Object();
    private final static Object spareLock12 = new Object();
    private final static Object spareLock13 = new Object();
    private final static Object spareLock14 = new Object();
    private final static Object spareLock15 = new Object();
    private final static Object spareLock16 = new Object();
    private final static Object spareLock17 = new Object();
    private final static Object spareLock18 = new Object();
    private final static Object networkOperatorLock = new Object();
    private final static Object spareLock19 = new Object();

    public static String getAppName(Context context) {
        // This is the fast path: once a non-empty name is stored, later calls return it without
        // taking the lock.
        if (TextUtils.isEmpty(appName)) {
            synchronized (appNameLock) {
                // The second check under the lock stops two threads that both saw an empty field
                // from each fetching the value; the guard is only consulted while the value is
                // still missing.
                if (TextUtils.isEmpty(appName) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.appName)) {
                    appName = AppInfo3.getAppName(context);
                }
            }
        }

        // Returns "" when the guard refused, and otherwise whatever the fetch gave. A null result
        // is also returned, and because isEmpty treats null as missing, it is fetched again next
        // time.
        return appName;
    }

    public static int getAppVersionCode(Context context) {
        // Here 0 doubles as the not-loaded marker, so a version code that really is 0 is fetched
        // again on every call.
        if (0 == appVersionCode) {
            synchronized (appVersionCodeLock) {
                if (0 == appVersionCode && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.appVersionCode)) {
                    appVersionCode = AppInfo3.getVersionCode(context);
                }
            }
        }
        return appVersionCode;
    }

    public static String getAppVersionName(Context context) {
        if (TextUtils.isEmpty(appVersionName)) {
            synchronized (appVersionNameLock) {
                if (TextUtils.isEmpty(appVersionName) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.appVersionName)) {
                    appVersionName = AppInfo3.getVersionName(context);
                }
            }
        }

        return appVersionName;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            synchronized (brandLock) {
                if (TextUtils.isEmpty(brand) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.brand)) {
                    brand = DeviceMetrics.getBrand();
                }
            }
        }

        return brand;
    }

    public static String getCustomId(Context context) {
        if (TextUtils.isEmpty(customId)) {
            synchronized (customIdLock) {
                if (TextUtils.isEmpty(customId) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.customId)) {
                    // The custom id is filled from DeviceIdProvider.getImei; an empty result keeps
                    // it uncached.
                    customId = DeviceIdProvider.getImei(context);
                }
            }
        }

        return customId;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            synchronized (modelLock) {
                if (TextUtils.isEmpty(model) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.model)) {
                    model = DeviceMetrics.getModel();
                }
            }
        }

        return model;
    }

    public static String getNetworkOperator(Context context) {
        if (TextUtils.isEmpty(networkOperator)) {
            synchronized (networkOperatorLock) {
                if (TextUtils.isEmpty(networkOperator) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.networkOperator)) {
                    // Follows the same pattern as the other getters, with
                    // CarrierInfo.getNetworkOperator2 as the source.
                    networkOperator = CarrierInfo.getNetworkOperator2(context);
                }
            }
        }

        return networkOperator;
    }

    public static String getOsVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            synchronized (osVersionLock) {
                if (TextUtils.isEmpty(osVersion) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.osVersion)) {
                    osVersion = AppInfo3.getOsVersion();
                }
            }
        }

        return osVersion;
    }

    public static String getPackageName(Context context) {
        if (TextUtils.isEmpty(packageName)) {
            synchronized (packageNameLock) {
                if (TextUtils.isEmpty(packageName) && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.packageName)) {
                    packageName = AppInfo3.getPackageName(context);
                }
            }
        }

        return packageName;
    }

    public static int getScreenHeight(Context context) {
        // A height of 0 is never cached, whether the guard refused or the lookup reported it. Each
        // call then repeats the guard check and the lookup until a non-zero size comes back.
        if (0 == screenHeight) {
            synchronized (screenHeightLock) {
                if (0 == screenHeight && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.screenHeight)) {
                    screenHeight = DeviceMetrics.getScreenHeight(context);
                }
            }
        }
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (0 == screenWidth) {
            synchronized (screenWidthLock) {
                if (0 == screenWidth && DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.screenWidth)) {
                    screenWidth = DeviceMetrics.getScreenWidth(context);
                }
            }
        }
        return screenWidth;
    }
}
