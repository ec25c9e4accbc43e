package com.didiglobal.driver.core.app.init.base;

import com.bumptech.glide.Glide;
import com.didiglobal.driver.core.init.InitThread;
import com.didichuxing.driver.sdk.ApplicationHost;

import initbase.BaseInit;
import registry.AutoRegistered;

/**
 * Builds the Glide singleton on a background thread so the first image load on the UI path does
 * not pay that setup cost.
 */
@AutoRegistered
public class GlideInit extends BaseInit {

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
        Glide.get(host.getApplication());
    }
}
