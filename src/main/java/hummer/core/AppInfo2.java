/*
 * Static entry point that stores the HummerConfig and application context, then starts the Mait
 * bundle service and the Hummer engine. init must run first, because both initializers read the
 * static config. Until it runs, the string getters return empty strings and getLogger returns
 * null. Engine logs, engine errors and Mait callbacks all go to the config's FontLogger, or to a
 * NoopFontHandler when none is given. Once Mait loads its remote configuration, modules marked for
 * lazy download are requested right away.
 */
package hummer.core;

import android.app.Application;
import android.content.Context;

import app.bundle.BundleConfigCallback;
import app.bundle.ModuleDownloadListener;
import app.font3.FallbackTypefaceFactory;
import app.hummer.load.FontLogger;
import app.hummer.load.NoopFontHandler;
import app.slot.SlotProvider;
import app.tracker.hummer.HummerTracker;
import bundle.cache.MemoryCacheManager;
import callback.ErrorListener;
import hummer.adapter.DefaultAdapter;
import hummer.bridge.HummerLogger;
import hummer.engine.HummerEngine;
import hummer.engine.HummerEngineConfig;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import java.util.List;

public class AppInfo2 {
    public static HummerConfig config;
    private static Context context;

    /**
     * Requests each module whose lazy_download is 1. The listener ignores every event, so outcomes
     * are neither logged nor retried.
     */
    private static void preloadModules(BundleConfig config) {
        // 提前加载模块
        for (BundleConfig.Module module : config.modules) {
            if (module.lazy_download == 1) {
                Mait.loadModule(config.appId, module.moduleName, config, new ModuleDownloadListener() {
                    @Override
                    public void onModuleReady(ModuleInfo info) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
            }
        }
    }


    private static void initGHummer(Context context) {
        // Falling back to NoopFontHandler means the listeners below always have a logger to call.
        FontLogger logger = config.getDataProvider() != null ? config.getDataProvider() : new NoopFontHandler();
        HummerEngineConfig.Builder builder = new HummerEngineConfig.Builder()
                .nameSpace(config.getNameSpace())
                .enabled(true)
                .logListener(new HummerLogger.LogListener() {
                    // The level argument is not forwarded; every message is logged under the tag
                    // "GHummerSDK".
                    @Override
                    public void onLog(int level, String message) {
                        logger.logMessage("GHummerSDK", message);
                    }
                })
                .errorListener(new ErrorListener() {
                    @Override
                    public void onError(Exception e) {
                        logger.logError("GHummerSDK", e);
                    }
                })
                .tracker(new HummerTracker(AppInfo2.config.getAppId(), AppInfo2.config.getAppVersion()))
                .adapter(new DefaultAdapter())
                .typefaceFactory(new FallbackTypefaceFactory(logger));
        // Packages are optional; each SlotProvider is registered on the builder before the engine
        // config is built.
        List<SlotProvider> packages = AppInfo2.config.getPackages();
        if (packages != null) {
            for (SlotProvider slotProvider : packages) {
                builder.addPackage(slotProvider);
            }
        }
        HummerEngine.init(context, builder.build());
    }

    private static void initMait(Context context) {
        FontLogger logger = config.getDataProvider() != null ? config.getDataProvider() : new NoopFontHandler();
        Mait.ExtConfig mRemoteConfig = new Mait.ExtConfig
                .Builder()
                // 设置环境
                .setEnv(getEnvType())
                .setTimeout(0)
                .setMode(2)
                // 设置获取仓库信息后的回调
                .setCallback(new BundleConfigCallback() {
                    @Override
                    public void onConfigLoaded(int error, BundleConfig config) {
                        // config may be null here; in that case an empty version is logged and no
                        // modules are preloaded.
                        String version = config == null ? "" : config.version;
                        logger.logMessage("GHummerSDK", "Mait remote install callback " + version);
                        if (config != null) {
                            preloadModules(config);
                        }
                    }

                    // Only logs; unlike onConfigLoaded, it does not preload modules.
                    @Override
                    public void onConfigUpdated(int error, BundleConfig config) {
                        String version = config == null ? "" : config.version;
                        logger.logMessage("GHummerSDK", "Mait local install callback " + version);
                    }
                })
                .build();
        // Failures from Mait.init are logged and swallowed, so init still goes on to start the
        // engine.
        try {
            Mait.init(context, AppInfo2.config.getAppId(), AppInfo2.config.getAppVersion(), "hummer.local", mRemoteConfig);
        } catch (Exception e) {
            logger.logError("GHummerSDK", e);
        }
    }

    /**
     * Both static fields are assigned before validation, so they stay set even if the check
     * throws. A null context throws before that check is reached. Mait is initialized before the
     * engine, and each receives the context passed in rather than the application context.
     */
    public static void init(Context context, HummerConfig config) {
        AppInfo2.config = config;
        AppInfo2.context = context.getApplicationContext();
        if (config == null || !config.isValid()) {
            throw new RuntimeException("config appId, appVersion, nameSpace must be not null");
        }

        initMait(context);
        initGHummer(context);
    }

    public static String getAppId() {
        return config != null ? config.getAppId() : "";
    }

    public static String getAppVersion() {
        return config != null ? config.getAppVersion() : "";
    }

    public static int getEnvType() {
        // Returns 2 when a config exists and is in debug mode, otherwise 1; this value selects the
        // Mait environment.
        return config != null && config.isDebug() ? 2 : 1;
    }

    public static MemoryCacheManager getLogger() {
        return config != null ? config.getLogger() : null;
    }

    /**
     * The app's context from init; null before it.
     */
    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        // Casts the stored application context; returns null before init.
        return (Application) context;
    }

    public static String getNameSpace() {
        return config != null ? config.getNameSpace() : "";
    }
}
