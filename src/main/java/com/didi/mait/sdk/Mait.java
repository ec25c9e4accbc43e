package com.didi.mait.sdk;

import com.didi.mait.sdk.bean.AppInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dynamic module SDK's app lookup: the app info (its installed modules and their versions)
 * known for an app id. Nothing installs modules in this program, so no app id is known yet.
 */
public final class Mait {

    private static final Map<String, AppInfo> APPS = new ConcurrentHashMap<>();

    private Mait() {
    }

    /**
     * The app info known for the app id; null for an unknown or null id.
     */
    public static AppInfo b(String appId) {
        return appId == null ? null : APPS.get(appId);
    }
}
