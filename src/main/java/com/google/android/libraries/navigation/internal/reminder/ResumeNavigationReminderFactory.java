/*
 * Builds ResumeNavigationReminder objects from four providers in the dependency-injection factory
 * style. create stores the providers. Each get() call reads three of them and constructs a new
 * reminder. The state provider is not read: it is passed through Providers.lazy, so the reminder
 * receives a DataProvider of ChannelSpec rather than a ChannelSpec value.
 */
package com.google.android.libraries.navigation.internal.reminder;

import android.app.Application;

import com.google.android.libraries.navigation.internal.channels.ChannelSpec;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.time.Clock;

/** Factory for the {@link ResumeNavigationReminder} class. */
public final class ResumeNavigationReminderFactory implements Factory {
    private final Provider2<Application> applicationProvider;
    private final Provider2<Clock> clockProvider;
    private final Provider2<NavigationSession> navigationProvider;
    private final Provider2<ChannelSpec> stateProvider;

    /**
     * Private, so instances come only from create.
     */
    private ResumeNavigationReminderFactory(
            Provider2<Application> applicationProvider, 
            Provider2<Clock> clockProvider, 
            Provider2<NavigationSession> navigationProvider, 
            Provider2<ChannelSpec> stateProvider) {
        this.applicationProvider = applicationProvider;
        this.clockProvider = clockProvider;
        this.navigationProvider = navigationProvider;
        this.stateProvider = stateProvider;
    }

    private ResumeNavigationReminder provide() {
        // The application, clock and session providers are read on every call, so each reminder
        // gets whatever they return at that moment.
        return newInstance(
                applicationProvider.get(),
                clockProvider.get(),
                navigationProvider.get(),
                Providers.lazy(stateProvider));
    }

    private static ResumeNavigationReminder newInstance(Application application, Clock clock, NavigationSession navigationSession, DataProvider<ChannelSpec> unifiedNavigationStateProvider) {
        return new ResumeNavigationReminder(application, clock, navigationSession, unifiedNavigationStateProvider);
    }

    public static ResumeNavigationReminderFactory create(Provider2<Application> applicationProvider, Provider2<Clock> clockProvider, Provider2<NavigationSession> navigationProvider, Provider2<ChannelSpec> stateProvider) {
        return new ResumeNavigationReminderFactory(applicationProvider, clockProvider, navigationProvider, stateProvider);
    }

    /**
     * Factory entry point; it returns Object, so callers must cast the result to
     * ResumeNavigationReminder.
     */
    @Override
    public final Object get() {
        return provide();
    }
}
