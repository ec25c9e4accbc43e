/*
 * Runs the full OmegaInit setup only in a process whose name ends with ":didi_recorder". The main
 * process and every other process do nothing.
 */
package com.didiglobal.driver.core.app.init.base;

import android.app.ActivityManager;

import com.didiglobal.driver.core.support.util.SystemUtils2;
import com.didichuxing.driver.sdk.ApplicationHost;

import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class OmegaMultiProcessInit extends InitJob {

    @Override
    public void init(ApplicationHost host) {
        if (!host.isMainProcess()) {
            // 初始化omega sdk
            final ActivityManager.RunningAppProcessInfo info = SystemUtils2.getCurrentProcessInfo();
            // Null process info skips the setup. The suffix must match exactly, so a process named
            // "pkg:didi_recorder2" does not match.
            if (info != null && info.processName.endsWith(":didi_recorder")) {
                OmegaInit.initOmegaSdk(host);
            }
        }
    }

    @Override
    public String getName() {
        return "OmegaMultiProcess";
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }
}
