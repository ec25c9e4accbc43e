/*
 * Collects device and app facts into a static map once and hands out copies of it as base
 * parameters. getBaseParams fills the map on first use from the application context, copies it,
 * and adds the caller's namespace. Calling fillInfo again replaces every entry. Sizes are read in
 * pixels and passed through DimensionConverter before being stored.
 */
package app.util12;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import dimension.DimensionConverter;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
    /**
     * Shared by all callers; getBaseParams returns a copy, so changes to the returned map do not
     * reach this cache.
     */
    private static Map<String, Object> infoMap = new HashMap<>();

    public static Map<String, Object> getBaseParams(Context context, String namespace) {
        if (infoMap == null || infoMap.isEmpty()) {
            fillInfo(context.getApplicationContext());
        }
        Map<String, Object> params = new HashMap<>(infoMap);
        // The namespace key is added only for a non-empty namespace other than the default marker.
        if (!TextUtils.isEmpty(namespace) && !namespace.equals("_HUMMER_SDK_NAMESPACE_DEFAULT_")) {
            params.put("namespace", namespace);
        }
        return params;
    }

    public static void fillInfo(Context context) {
        // 状态栏高度(px)
        int statusBarHeight = GenericNaviController.getStatusBarHeight(context);

        // 物理屏幕分辨率(px)
        int screenWidth = DisplayUtil.getScreenWidth(context);
        int screenHeight = DisplayUtil.getScreenHeight(context);

        // 状态栏高度及物理屏幕分辨率(dp)
        int statusBarHeightDp = DimensionConverter.convert(context, statusBarHeight);
        int screenWidthDp = DimensionConverter.convert(context, (float) screenWidth);
        int screenHeightDp = DimensionConverter.convert(context, screenHeight);

        // 可用内容分辨率(dp)
        int availableWidth = DimensionConverter.convert(context, (float) screenWidth);
        // Available height leaves out the status bar: a 2340 px screen with an 80 px status bar
        // converts 2260 px. Available width is the full screen width.
        int availableHeight = DimensionConverter.convert(context, screenHeight - statusBarHeight);

        // Cleared first so a refill leaves no stale entries behind.
        infoMap.clear();
        // 平台类型
        infoMap.put("platform", "Android");
        // 操作系统版本
        infoMap.put("osVersion", Build.VERSION.RELEASE);
        // 应用名称
        infoMap.put("appName", TimeFormatter.getAppName(context));
        // 应用版本
        infoMap.put("appVersion", TimeFormatter.getAppVersion(context));
        // 状态栏高度(dp)
        infoMap.put("statusBarHeight", statusBarHeightDp);
        // 刘海/底部安全区域
        infoMap.put("safeAreaBottom", 0);
        // 物理屏幕分辨率(dp)
        infoMap.put("deviceWidth", screenWidthDp);
        infoMap.put("deviceHeight", screenHeightDp);
        // 可用内容分辨率(dp)
        infoMap.put("availableWidth", availableWidth);
        infoMap.put("availableHeight", availableHeight);
        // 当前显示设备的缩放比例。值 1 是 100% 缩放，而值 3.0 是 300% 缩放
        infoMap.put("scale", DisplayUtil.getDensity(context));
    }
}
