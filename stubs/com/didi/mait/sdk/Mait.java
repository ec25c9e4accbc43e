package com.didi.mait.sdk;

import android.content.Context;

import com.didi.mait.sdk.bean.AppInfo;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bundle.BundleConfigCallback;
import app.bundle.ModuleDownloadListener;
import app.config.remote.ResultCallback;
import bundle.BundleLoadListener;

/**
 * Stand-in for the script bundle SDK (it fetches app configs and script bundles from its server,
 * which is not rebuilt here). It keeps the apps and modules known on this device; nothing installs
 * one, so config fetches answer no config, module downloads fail and bundle loads report that no
 * bundle is cached.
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

    /**
     * Registers the app; its remote config cannot be fetched here, so the callback hears an error
     * and no config.
     */
    public static void init(Context context, String appId, String appVersion, String localDir,
                            ExtConfig config) {
        APPS.putIfAbsent(appId, new AppInfo());
        if (config != null && config.callback != null) {
            config.callback.onConfigLoaded(-1, null);
        }
    }

    /**
     * The installed module of that name in any known app; null when none is installed.
     */
    public static ModuleInfo f(Context context, String moduleName) {
        for (AppInfo app : APPS.values()) {
            if (app.moduleInfos == null) {
                continue;
            }
            for (ModuleInfo info : app.moduleInfos) {
                if (info.moduleName != null && info.moduleName.equals(moduleName)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the app's config; without the server there is none.
     */
    public static void o(Context context, String appKey, String appSecret, int mode,
                         ResultCallback<BundleConfig> callback) {
        callback.onResult(null);
    }

    /**
     * Downloads the module of that name; without the server the download fails.
     */
    public static void m(Context context, String moduleName, BundleConfig config,
                         ModuleDownloadListener listener) {
        listener.onStart();
        listener.onFailed(-1);
    }

    public static void loadModule(String appId, String moduleName, BundleConfig config,
                                  ModuleDownloadListener listener) {
        m(null, moduleName, config, listener);
    }

    /**
     * Loads the bundle of the url from what is on the device; none is.
     */
    public static void k(Context context, String url, BundleLoadListener listener) {
        listener.onCacheChecked(false);
        listener.onLoadFailed(new IllegalStateException("no bundle on this device for " + url));
    }

    /**
     * Loads the bundle of the url with the config's modules; none is on the device.
     */
    public static void i(Context context, String url, BundleConfig config, BundleLoadListener listener) {
        k(context, url, listener);
    }

    /**
     * The SDK's settings: environment, timeout, mode and the config callback.
     */
    public static class ExtConfig {
        final int env;
        final int timeout;
        final int mode;
        final BundleConfigCallback callback;

        ExtConfig(Builder builder) {
            env = builder.env;
            timeout = builder.timeout;
            mode = builder.mode;
            callback = builder.callback;
        }

        public static class Builder {
            private int env;
            private int timeout;
            private int mode;
            private BundleConfigCallback callback;

            public Builder setEnv(int env) {
                this.env = env;
                return this;
            }

            public Builder setTimeout(int timeout) {
                this.timeout = timeout;
                return this;
            }

            public Builder setMode(int mode) {
                this.mode = mode;
                return this;
            }

            public Builder setCallback(BundleConfigCallback callback) {
                this.callback = callback;
                return this;
            }

            public ExtConfig build() {
                return new ExtConfig(this);
            }
        }
    }
}
