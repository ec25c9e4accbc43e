/*
 * Warms up Glide on a background thread, so its singleton exists before the first image request.
 */
package com.didiglobal.driver.core.app.init.base;

import com.bumptech.glide.Glide;
import com.didiglobal.driver.core.init.InitThread;
import com.didichuxing.driver.sdk.ApplicationHost;

import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class GlideInit extends InitJob {

    @Override
    public InitThread getThread() {
        return InitThread.BACKGROUND;
    }

    @Override
    public String getName() {
        return "Glide";
    }

    @Override
    public void init(ApplicationHost host) {
        // Glide.get builds the singleton on its first call; the returned instance is discarded
        // because only that side effect is wanted.
        Glide.get(host.getApplication());
    }
}
