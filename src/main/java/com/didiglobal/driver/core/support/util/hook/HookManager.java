package com.didiglobal.driver.core.support.util.hook;

import android.app.Application;

/**
 * Installs the application's system-call hooks once per process: the switches that decide whether
 * the package and network calls go through {@link SystemServiceHelper} are read from their toggles.
 */
public final class HookManager {
    private static final HookManager INSTANCE = new HookManager();

    private HookManager() {
    }

    public static HookManager getInstance() {
        return INSTANCE;
    }

    public void install(Application application) {
        AssitHookUtil.getInstance().init();
    }
}
