/*
 * Drives client-config fetches from two sides. refresh() counts the request and asks the Scheduler
 * to schedule a refresh. A listener registered on the ConfigStore's ready state starts the actual
 * fetch. When the store reports ready and the scheduler shows no fetch in progress, the listener
 * clears a settings flag. It then hands configStore::update to the scheduler, together with the
 * client parameters, the default locale and the current config.
 */
package com.google.android.libraries.navigation.internal.configrefresh;

import com.google.android.libraries.navigation.internal.callbacks.Callback2;
import com.google.android.libraries.navigation.internal.callbacks.CallbackEvent;
import com.google.android.libraries.navigation.internal.clientconfig.ClientConfigs;
import com.google.android.libraries.navigation.internal.clientconfig.ClientServices;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigStore;
import com.google.android.libraries.navigation.internal.clientconfig.Scheduler;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigRefresher implements Refreshable {
    public static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/kh/a");
    /**
     * Counts refresh() calls; the atomic increment counts each of several concurrent callers.
     */
    private final AtomicInteger refreshCount = new AtomicInteger(0);
    private final RefreshListener listener = new RefreshListener();
    public final ConfigStore configStore;
    public final Scheduler scheduler;
    public final DataProvider<DirectionsFeature> pendingProvider;
    public final ClientSettings prefs;

    public ConfigRefresher(ClientConfigs clientConfigs, ConfigStore configStore, Scheduler scheduler, DataProvider<DirectionsFeature> provider2, DataProvider<ClientServices> provider22, ClientSettings clientSettings) {
        this.configStore = configStore;
        this.scheduler = scheduler;
        pendingProvider = provider2;
        this.prefs = clientSettings;
        // The listener is registered with DirectExecutor, so onResult runs on whichever thread
        // publishes the ready state. It is attached at construction, before any refresh() call can
        // happen.
        configStore.readyState().observe(this.listener, DirectExecutor.INSTANCE);
    }

    @Override
    public final void refresh() {
        refreshCount.incrementAndGet();
        // refresh() only asks for a refresh; the fetch itself starts from the listener below once
        // the store reports ready.
        scheduler.scheduleRefresh();
    }

    private final class RefreshListener implements Callback2<Boolean> {
        @Override
        public final void onResult(CallbackEvent<Boolean> callbackEvent) {
            // Start a new fetch once the store reports ready and none is already running.
            if (callbackEvent.value().booleanValue() && !scheduler.inProgress.get()) {
                prefs.setBoolean(ConfigKeys.CONFIG_REFRESH_FLAG, false);
                // Every argument is read at scheduling time. The client parameters come fresh from
                // pendingProvider, and the locale is the process default at this moment.
                // configStore::update is handed over as the callback.
                scheduler.schedule(configStore::update, pendingProvider.get().clientParameters(), Locale.getDefault(), configStore.current());
            }
        }
    }
}
