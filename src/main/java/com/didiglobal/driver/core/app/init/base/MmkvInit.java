/*
 * At application attach, initializes MMKV with the Application and then runs
 * LoginPreferenceMigrator.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didiglobal.driver.core.init.InitTime;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.tencent.mmkv.MMKV;

import app.startup3.InitJob;
import registry.AutoRegistered;

import app.login2.LoginPreferenceMigrator;

@AutoRegistered
public class MmkvInit extends InitJob {

    @Override
    public void init(ApplicationHost host) {
        MMKV.initialize(host.getApplication());
        // Placed after MMKV.initialize because MMKV requires that call before any store is opened,
        // so a migration that uses MMKV finds it ready.
        LoginPreferenceMigrator.INSTANCE.migrateIfNeeded(host.getApplication());
    }

    @Override
    public InitTime getTime() {
        return InitTime.ON_APPLICATION_ATTACH;
    }

    @Override
    public String getName() {
        return "MMKV";
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }
}
