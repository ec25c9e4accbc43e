/*
 * Initialises the distance formatter with the current locale, country code and city id, either
 * eagerly or on first use, depending on an experiment toggle. The static initialized flag guards
 * init's body, so repeated calls only add trace markers. isEnabled reads the toggle once and
 * caches the answer. The startup job always posts init to a handler, and also runs it at once when
 * the experiment is off. With the toggle on, the formatter is set up by whichever comes first: an
 * initIfNeeded call or the posted task.
 */
package app.init;

import android.app.Application;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import formatter.DistanceFormatter;
import app.startup3.InitJob;
import registry.AutoRegistered;
import trace.TraceLogger;

/**
 * Elvish初始化
 */
@AutoRegistered
public class ElvishInit extends InitJob {

    /**
     * Null until the first isEnabled call. After that, the toggle answer is fixed for the rest of
     * the process.
     */
    private static Boolean enabledCache;
    private static boolean initialized = false;

    /**
     * 实验开启且尚未初始化时进行初始化
     */
    public static void initIfNeeded() {
        if (initialized) {
            return;
        }

        if (isEnabled()) {
            init();
        }
    }

    public static void init() {
        TraceLogger.begin("com.didiglobal.driver.core.app.init.ElvishInit", "init");

        if (!initialized) {
            initialized = true;

            Application applicationContext = DriverApplication.getInstance().getApplication();

            DistanceFormatter.INSTANCE.init(applicationContext,
                    GlobalLocaleManager.getInstance().getLocale(),
                    CountryInfo.getInstance().getCountryCode(),
                    UserSession.getInstance().getCityId());
        }

        TraceLogger.end("com.didiglobal.driver.core.app.init.ElvishInit", "init");
    }

    public static boolean isEnabled() {
        if (enabledCache != null) {
            return enabledCache;
        }

        ExperimentResult experimentResult = ExperimentManager
                .getToggle("global_driver_anr_elvish_init_when_use");
        enabledCache = experimentResult != null && experimentResult.isAllowed();
        return enabledCache;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });

        // 实验关闭时立即初始化
        if (!isEnabled()) {
            init();
        }
    }

    @Override
    public String getName() {
        return "Elvish";
    }
}
