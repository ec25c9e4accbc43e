/*
 * Creation step for the serialization engine. It forwards its arguments to
 * HawaiiYawHandler.create, moving the executor ahead of the ProviderConfig to match that method's
 * parameter order.
 */
package com.google.android.libraries.navigation.internal.persistencemodule;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.TaskRunner;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.persistence.HawaiiYawHandler;
import com.google.android.libraries.navigation.internal.persistence.PassPointConverter;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public class SerialEngineFactoryModule {
    static HawaiiYawHandler createEngine(Application application, PassPointConverter passPointConverter, TaskRunner taskRunner, Provider2<SizeMessage> provider2, Clock clock, ProviderConfig providerConfig, Executor executor) {
        // The SizeMessage provider is forwarded as is, so this layer never reads a SizeMessage
        // itself.
        return HawaiiYawHandler.create(application, passPointConverter, taskRunner, provider2, clock, executor, providerConfig);
    }
}
