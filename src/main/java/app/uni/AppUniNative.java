/*
 * Lists the app and device queries and actions that AppUniChannel exposes to Dart, one channel per
 * method.
 */
package app.uni;

import java.util.Map;

/**
 * 嵌入原生的App相关基础能力
 */
public interface AppUniNative {
    String getFlavor();

    String getVersionName();

    String getVersionCode();

    void popToRoot();

    boolean isAppBackground();

    long getHomeVersion();

    String getPhoneBrandAndModel();

    String getDeviceSystemVersion();

    String getAppName();

    double getVolume();

    /**
     * The returned object is sent in its toMap form; null is allowed.
     */
    AppInfo2 getAppInfo();

    /**
     * 统计内存
     *
     * @param eventName  事件名
     * @param customData 动态参数
     */
    void trackMemoryInfoForEvent(String eventName, Map<String, Object> customData);

}
