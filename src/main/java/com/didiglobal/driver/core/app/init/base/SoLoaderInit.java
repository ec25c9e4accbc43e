package com.didiglobal.driver.core.app.init.base;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.facebook.soloader.SoLoader;

import initbase.BaseInit;
import registry.AutoRegistered;

/**
 * Initialises SoLoader in every process so native libraries can be loaded anywhere.
 */
@AutoRegistered
public class SoLoaderInit extends BaseInit {

    @Override
    public String getName() {
        return "SoLoader";
    }

    @Override
    public void init(ApplicationHost host) {
        SoLoader.init(host.getApplication(), false);
    }

    @Override
    public boolean runsInAllProcesses() {
        return true;
    }
}
