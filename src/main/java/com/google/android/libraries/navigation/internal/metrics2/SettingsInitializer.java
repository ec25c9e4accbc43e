/*
 * Tracks the latest settings carried by navigation state updates. start registers a listener on
 * the supplier's state holder that runs on the notifying thread through DirectExecutor, and each
 * update passes its nav state to handleState, which overwrites the stored settings. Until the
 * first update with a state arrives, the settings field stays null.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.actions.EmptyProto;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.data.DataProvider;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.scheduling.Scheduler;
import com.google.android.libraries.navigation.internal.storage.Store;

/**
 * Listens to navigation state updates and keeps the latest settings found in them.
 */
public final class SettingsInitializer {

    private final Application application;
    private final NavStateSupplier activityProvider;
    private final Store store;
    private final Scheduler scheduler;
    /**
     * Written from listener callbacks; it holds the settings of the most recent non-null state, or
     * the default instance.
     */
    private EmptyProto settings;

    SettingsInitializer(
            Application application,
            NavStateSupplier navigatorSupplier,
            Store store,
            Scheduler scheduler,
            DataProvider<CacheSettings> cacheSettings) {
        this.application = application;
        this.activityProvider = navigatorSupplier;
        this.store = store;
        this.scheduler = scheduler;
    }

    /**
     * Registers a state listener on the activity provider.
     */
    final void start() {
        // Each call adds another listener; nothing here removes it.
        activityProvider
                .getStateHolder()
                .addListener(
                        (state) -> {
                            handleState(state.getNavState());
                        },
                        DirectExecutor.INSTANCE);
    }

    /**
     * Stores the settings of the given state, or the default instance if it has none.
     */
    private final void handleState(NavState navState) {
        // An update without a nav state is ignored and keeps the previous settings.
        if (navState == null) {
            return;
        }
        EmptyProto state = navState.getConfiguration().settings;
        // A configuration without settings maps to the default instance, so after any handled
        // update the field is non-null.
        settings = state == null ? EmptyProto.DEFAULT_INSTANCE : state;
    }
}
