/*
 * Initializes SoLoader with the Application so native libraries can be loaded through it.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.facebook.soloader.SoLoader;

import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class SoLoaderInit extends InitJob {

    @Override
    public String getName() {
        return "SoLoader";
    }

    @Override
    public void init(ApplicationHost host) {
        // The second argument is SoLoader's native-exopackage flag, and passing false leaves that
        // mode off.
        SoLoader.init(host.getApplication(), false);
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }
}
