/*
 * Builds the Hummer SDK configuration and initializes it through AppInfo2 with the given context.
 * The builder takes the debug flag, three identifiers from ProviderInfoProxy and a FontLogger that
 * routes logs to DriverLogger and picks typefaces by weight; a memory cache manager is added only
 * when an experiment enables it. Start and end records on EventSinkProvider bracket the init call.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.ui.text.GlobalTextHelper;

import app.context.EventSinkProvider;
import app.hummer.load.FontLogger;
import bundle.cache.MemoryCacheManager;
import app.core.log.DriverLogger;
import app.startup.DebugFlags;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import pay.ProviderInfoProxy;
import hummer.core.AppInfo2;
import hummer.core.HummerConfig;

public class HummerInitializer {
    public static void initHummer(Context context) {
        HummerConfig.Builder builder = new HummerConfig.Builder();
        builder.debug(DebugFlags.isDebug())
                .appId(ProviderInfoProxy.getInstance().getLabel())
                .appVersion(ProviderInfoProxy.getInstance().getSource())
                .nameSpace(ProviderInfoProxy.getInstance().getTarget())
                .dataProvider(new FontLogger() {
                    @Override
                    public void logMessage(String tag, String msg) {
                        DriverLogger.getInstance().logTagged(tag, msg);
                    }

                    @Override
                    public Typeface createTypeface(@NonNull Context context, @Nullable String url, int weight) {
                        // The url argument is ignored; the typeface depends only on weight.
                        return GlobalTextHelper.INSTANCE.getTypefaceByWeight(context, weight);
                    }

                    @Override
                    public void logError(String tag, Exception e) {
                        DriverLogger.getInstance().logException(tag, e);
                    }
                })
                .build();

        // Decided before the final build so the cache manager becomes part of the configuration
        // passed to init.
        boolean isUseCache = isCacheEnabled();
        DriverLogger.getInstance().logTagged("GDHmSDK", "~~~~~~~~~~isUseCache " + isUseCache);
        if (isUseCache) {
            builder.logger(new MemoryCacheManager.Builder(context).build());
        }

        EventSinkProvider.getInstance().record(6001, "initMaitAndHummer_start");
        // This build, made after the optional cache setting, produces the configuration handed to
        // init.
        HummerConfig appInfo = builder.build();
        AppInfo2.init(context, appInfo);
        EventSinkProvider.getInstance().record(6001, "initMaitAndHummer_end");
    }

    /**
     * 是否开启 hummer 缓存
     */
    private static boolean isCacheEnabled() {
        final String key = "driver_hummer_cache_toggle";
        final ExperimentResult result = ExperimentManager.getToggle(key, false);
        int isUseCacheInt = 0;
        // A toggle that is not allowed leaves the value at 0; otherwise the experiment's cache
        // parameter is read with default 0.
        if (result.isAllowed()) {
            isUseCacheInt = result.getExperiment().getParam("cache", 0);
        }
        // Only exactly 1 enables the cache: cache=1 gives true, while cache=2 or a missing
        // parameter (0) gives false.
        return isUseCacheInt == 1;
    }
}
