/*
 * In processes other than the main one, enables Mas tracker setup when the
 * gd_android_mas_multiprocess experiment is on and the process name ends with one of the
 * comma-separated suffixes in its pNames config. A match logs a tracking event, registers
 * MasInit's experiment callbacks and posts one setup through MasInit.startMas.
 */
package com.didiglobal.driver.core.app.init.base;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.SystemUtils2;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.startup3.InitJob;
import registry.AutoRegistered;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

@AutoRegistered
public class MasMultiProcessInit extends InitJob {

    private void enableForProcess(ApplicationHost host, ActivityManager.RunningAppProcessInfo processInfo) {
        // A null host or null process info ends the check with nothing enabled.
        if (host == null || processInfo == null) {
            return;
        }

        ExperimentResult result = ExperimentManager.getResult("gd_android_mas_multiprocess");
        if (!result.isEnabled()) {
            return;
        }

        // When pNames is absent it defaults to empty, which matches no process.
        String pNames = result.getConfig().getString("pNames", "");

        String processName = processInfo.processName;

        boolean enableForProcess = false;
        if (!TextUtils.isEmpty(pNames)) {
            String[] split = pNames.split(",");
            for (String name : split) {
                // Matching is by suffix. With pNames "recorder,push", a process named "pkg:push"
                // matches on the second entry. Empty entries, as in "a,,b", are skipped because
                // endsWith("") is true for every name.
                if (!TextUtils.isEmpty(name) && processName.endsWith(name)) {
                    enableForProcess = true;
                    break;
                }
            }
        }

        // This process posts the setup now and registers listeners that set it up again on each
        // experiment state change or reduction.
        if (enableForProcess) {
            OmegaSDKAdapter.trackEvent("tech_gd_mas_multiprocess");
            MasInit.registerStateListeners(host);
            MasInit.startMas(host);
        }
    }

    @Override
    public void init(ApplicationHost host) {
        // The main process does nothing here, and a null process info is treated by
        // enableForProcess as no match.
        if (!host.isMainProcess()) {
            ActivityManager.RunningAppProcessInfo processInfo = SystemUtils2.getCurrentProcessInfo();
            enableForProcess(host, processInfo);
        }
    }

    @Override
    public String getName() {
        return "MasMultiProcess";
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }
}
