/*
 * Configures the analyticsTracker held by DriverApplicationLifecycleListener with app, user and
 * device values, and always does so on BackgroundExecutor through postMasSetup. init posts one
 * setup at startup. registerStateListeners adds ExperimentManager callbacks that post a fresh
 * setup on each state change or reduction, so the tracker takes the values current at that moment.
 * startMas gives MasMultiProcessInit the same posting path.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didi.sdk.util.AppInfo2;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplicationLifecycleListener;
import com.didiglobal.driver.core.init.InitThread;
import com.garvidor.didi.lib.SecurityLib;

import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

import app.startup3.InitJob;
import registry.AutoRegistered;

import app.concurrent.BackgroundExecutor;
import experiment.ExperimentManager;
import toggle.ReductionCallback;
import toggle.StateChangeListener;

@AutoRegistered
public class MasInit extends InitJob {

    /**
     * Pushes values in a fixed order: SDK version, launch with the Application, upload host from
     * nationality, then uid, phone, city, device id, channel and app version. Every value is read
     * at call time, so a rerun picks up a changed session.
     */
    private static void setupMasSdk(ApplicationHost host) {
        DriverApplicationLifecycleListener.analyticsTracker.setOmegaSdkVersion();
        DriverApplicationLifecycleListener.analyticsTracker.launch(host.getApplication());
        DriverApplicationLifecycleListener.analyticsTracker.setUploadHost(UserInfoFacade.getInstance().getNationality());
        DriverApplicationLifecycleListener.analyticsTracker.setUid(UserSession.getInstance().getUserId());
        DriverApplicationLifecycleListener.analyticsTracker.setPhone(UserSession.getInstance().getPhone());
        // City defaults to 0 whenever the session value does not parse. For example, "55" gives
        // 55, while "12a" or null gives 0, because Integer.parseInt(null) also throws
        // NumberFormatException.
        int cityId = 0;
        try {
            cityId = Integer.parseInt(UserSession.getInstance().getCityId());
        } catch (NumberFormatException handleSilently) {
        }
        DriverApplicationLifecycleListener.analyticsTracker.setCityId(cityId);
        DriverApplicationLifecycleListener.analyticsTracker.setDidiDeviceId(SecurityLib.getDeviceId(host.getApplication()));
        DriverApplicationLifecycleListener.analyticsTracker.setChannel(UserSession.getInstance().getChannelId());
        DriverApplicationLifecycleListener.analyticsTracker.setDidiSuuid(AppInfo2.getAppVersion());
    }

    /**
     * Both callbacks capture host and post the full setup again.
     */
    public static void registerStateListeners(final ApplicationHost host) {
        ExperimentManager.addStateChangeListener(new StateChangeListener() {
            @Override
            public void onStateChanged() {
                startMas(host);
            }
        });

        ExperimentManager.addReductionCallback(new ReductionCallback() {
            @Override
            public void onReduce() {
                startMas(host);
                // This runs on the callback's thread right after the setup is posted, so it can
                // execute before the posted setup has run.
                DriverApplicationLifecycleListener.analyticsTracker.initEventReduction("global_driver_http_event_reduction");
            }
        });
    }

    /**
     * Package-private entry used by MasMultiProcessInit. It only posts the setup and returns
     * without waiting for it.
     */
    static void startMas(ApplicationHost host) {
        postMasSetup(host);
    }

    /**
     * Wraps setupMasSdk in a Runnable on BackgroundExecutor, so every caller returns at once.
     */
    private static void postMasSetup(final ApplicationHost host) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                setupMasSdk(host);
            }
        });
    }

    @Override
    public InitThread getThread() {
        return InitThread.BACKGROUND;
    }

    @Override
    public String getName() {
        return "Mas";
    }

    @Override
    public void init(ApplicationHost host) {
        // The job already asks for a background thread, yet setup is posted again to
        // BackgroundExecutor, so it can still be running after init returns.
        postMasSetup(host);
    }
}
