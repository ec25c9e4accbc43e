/*
 * Initializes SystemUtil and then DeviceIds with the Application, in that order.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.driver.sdk.ApplicationHost;

import device.DeviceIds;

import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class SystemUtilInit extends InitJob {

    @Override
    public void init(ApplicationHost host) {
        // Both receive the Application instead of an Activity context, so they can hold it for the
        // life of the process.
        SystemUtil.init(host.getApplication());
        DeviceIds.init(host.getApplication());
    }

    @Override
    public String getName() {
        return "SystemUtil";
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }
}
