/*
 * Runs GoogleHarmfulAppHelper.checkHarmfulApps once at startup on a background thread.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didiglobal.driver.core.init.InitThread;
import com.didiglobal.driver.core.support.util.GoogleHarmfulAppHelper;
import com.didichuxing.driver.sdk.ApplicationHost;

import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class HarmfulAppInit extends InitJob {

    @Override
    public InitThread getThread() {
        return InitThread.BACKGROUND;
    }

    @Override
    public String getName() {
        return "HarmfulApp";
    }

    @Override
    public void init(ApplicationHost host) {
        // The call takes no arguments, so nothing from the host reaches the check.
        GoogleHarmfulAppHelper.checkHarmfulApps();
    }
}
