/*
 * Factory that holds four providers and builds a new ControllerFactory on every get() call.
 * create() stores the providers as given, and get() routes through createInstance and newInstance
 * to the ControllerFactory constructor. That constructor is where any null provider is rejected,
 * so a null passed to create() only surfaces as a NullPointerException on the first get(). Each
 * call to get() returns a distinct instance; nothing is cached.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class ControllerFactoryProvider implements Factory {
    private final Provider2<Application> applicationProvider;
    private final Provider2<Clock> clockProvider;
    private final Provider2<ThreadSpecs> configProvider;
    private final Provider2<EventBus2> listenerProvider;

    private ControllerFactoryProvider(Provider2<Application> applicationProvider2, Provider2<EventBus2> listenerProvider2, Provider2<ThreadSpecs> configProvider2, Provider2<Clock> clockProvider2) {
        this.applicationProvider = applicationProvider2;
        this.listenerProvider = listenerProvider2;
        this.configProvider = configProvider2;
        this.clockProvider = clockProvider2;
    }

    private ControllerFactory createInstance() {
        // Passes the providers themselves rather than their values, so no provider's get() is
        // called while building the factory.
        return newInstance(this.applicationProvider, this.listenerProvider, this.configProvider, this.clockProvider);
    }

    /**
     * Only entry point; the constructor is private. The arguments are kept as is, with no null
     * check at this stage.
     */
    public static ControllerFactoryProvider create(Provider2<Application> applicationProvider2, Provider2<EventBus2> listenerProvider2, Provider2<ThreadSpecs> configProvider2, Provider2<Clock> clockProvider2) {
        return new ControllerFactoryProvider(applicationProvider2, listenerProvider2, configProvider2, clockProvider2);
    }

    private static ControllerFactory newInstance(Provider2<Application> applicationProvider2, Provider2<EventBus2> listenerProvider2, Provider2<ThreadSpecs> configProvider2, Provider2<Clock> clockProvider2) {
        return new ControllerFactory(applicationProvider2, listenerProvider2, configProvider2, clockProvider2);
    }

    @Override
    public final Object get() {
        return createInstance();
    }
}
