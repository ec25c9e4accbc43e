/*
 * Auto-registered application lifecycle hook. Its onCreate initialises the app context holder in
 * non-debuggable builds, queues module activation and hot-patch setup on BackgroundExecutor, then
 * sets the mmkv hook from an experiment on the calling thread. Because the background work is only
 * queued, onCreate may return before Context2 has started or the patch manager is configured.
 */
package com.didiglobal.driver;

import android.app.Application;
import android.text.TextUtils;

import com.didi.dynamic.manager.DynamicManager;
import com.didi.sdk.onehotpatch.commonstatic.PatchManager;
import com.didi.sdk.onehotpatch.downloader.HotPatchDownloadListener;
import com.didichuxing.foundation.util.StringHasher;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.swarm.Activator;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import app.driver.proxy.UserSession;
import framework.Context2;

import appcontext.AppContextHolder;

import trace.TraceLogger;

import registry.AutoRegistered;

import java.util.List;

import app.concurrent.BackgroundExecutor;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import org.json.JSONException;

@AutoRegistered
public class MainApplicationLifecycleListener extends ApplicationLifecycleAdapter {

    /**
     * Sets the host on DynamicManager before fetching its instance, then configures the manager,
     * attaches a download listener and calls start last.
     */
    private void configureHotPatch(ApplicationHost applicationHost) {
        String app_key = PatchManager.getAppKey(applicationHost.getApplication());
        String host = PatchManager.getHost(applicationHost.getApplication());
        DynamicManager.setHost(host);
        DynamicManager hotPatchManager
                = DynamicManager.getInstance(applicationHost.getApplication());

        // the phone number is only passed on salted and digested
        String phone = UserSession.getInstance().getPhone();
        // TextUtils.isEmpty treats null as empty, so a missing phone skips hashing and reaches
        // configure as null or empty.
        if(!TextUtils.isEmpty(phone)) {
            phone = phone + "20200323";
            phone = StringHasher.hash(phone);
        }
        hotPatchManager.configure(app_key, phone, -1, -1.0, -1.0, "");
        hotPatchManager.addListener(1, new HotPatchDownloadListener(applicationHost.getApplication()));
        hotPatchManager.start();
    }

    @Override
    public void onCreate(final ApplicationHost applicationHost) throws JSONException {
        // The traced span covers only the synchronous steps; the queued background task runs
        // outside it.
        TraceLogger.begin("com.didiglobal.driver.MainApplicationLifecycleListener", "onCreate");
        super.onCreate(applicationHost);

        final Application application = applicationHost.getApplication();
        // The same debuggable check gates configureHotPatch inside the background task.
        if (!DriverApplication.getInstance().isDebuggable()) {
            AppContextHolder.init(application);
        }

        //注册异步
        BackgroundExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // The Activator name list is copied into an array of exactly its size before
                // Context2 is started.
                Context2.getInstance().start(application, new Activator(applicationHost),  Activator.names.toArray(new String[Activator.names.size()]));
                if (!DriverApplication.getInstance().isDebuggable()) {
                    configureHotPatch(applicationHost);
                }
            }
        });

        // A null result counts as not allowed, so the mmkv hook stays off unless the experiment
        // explicitly allows it.
        ExperimentResult result = ExperimentManager.getExperiment("ibt_driver_mmkv_toggle");
        if (result != null && result.isAllowed()) {
            ContextHookHelper.setMmkvEnabled(true);
        } else {
            ContextHookHelper.setMmkvEnabled(false);
        }


        TraceLogger.end("com.didiglobal.driver.MainApplicationLifecycleListener", "onCreate");
    }
}
