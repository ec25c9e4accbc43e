/*
 * Static entry point that initializes a DeviceBootCountImpl from outside its constructor, passing
 * the application, boot count provider, executor and startup config straight through to its
 * package-private init.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;

import java.util.concurrent.Executor;

/**
 * Set of methods used to initialize devicebootcount object.
 */
public final class DeviceBootCountInitializer {
    public static void initialize(DeviceBootCountImpl deviceBootCountImpl, Application application,
                                  Provider2<Optional<Object>> deviceBootCountHelperProvider, Executor executor,
                                  ProviderConfig startup) {
        DeviceBootCountImpl mine = deviceBootCountImpl;
        // Delegates to init, which schedules the work and returns without waiting for it.
        mine.init(application, deviceBootCountHelperProvider, executor, startup);
    }
}
