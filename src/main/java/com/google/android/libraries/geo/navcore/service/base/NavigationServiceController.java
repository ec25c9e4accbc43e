/*
 * Starts and stops NavigationService for the application and tracks where a stop request stands.
 * start marks the service as wanted and keeps retrying once a second while startService throws
 * IllegalStateException. stop clears that wish, unless the state is STARTED; then the stop is
 * parked as STOP_PENDING until onStopRequested arrives. onReset and onStopRequested move the state
 * between IDLE, STOPPING and STOP_PENDING.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.libraries.navigation.internal.common.FutureTasks;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.service.ServiceController;
import com.google.android.libraries.navigation.internal.service.ServiceStateListener;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class NavigationServiceController implements ServiceController, ServiceStateListener {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/geo/navcore/service/base/s");

    private final Application application;
    private final Set<ServiceConnection> connections = new HashSet<ServiceConnection>();
    private int state = ServiceState.IDLE;
    private final ScheduledExecutor scheduler;

    /**
     * Read by retries running on the scheduler's thread, hence volatile; once it is false, any
     * pending retry returns without starting the service.
     */
    private volatile boolean running;

    NavigationServiceController(Application application, ScheduledExecutor scheduler) {
        this.application = application;
        this.scheduler = scheduler;
        this.running = false;
    }

    private static final class ServiceState {
        public static final int IDLE = 1;
        public static final int STARTED = 2;
        public static final int STOPPING = 3;
        public static final int STOP_PENDING = 4;
        private static final int[] STATES = new int[]{IDLE, STARTED, STOPPING, STOP_PENDING};
    }

    private void startService() {
        Intent serviceIntent = new Intent(application, NavigationService.class);
        // requiresForeground returns false, so this plain branch runs and the state is left as it
        // is.
        if (!requiresForeground()) {
            application.startService(serviceIntent);
        } else {
            application.startForegroundService(serviceIntent);
            state = ServiceState.STARTED;
        }
    }

    private void startWithRetry() {
        if (!running) {
            return;
        }
        try {
            startService();
        } catch (IllegalStateException e) {
            // Retry after a second as long as the service is still wanted.
            if (running) {
                // Example: if start() fails at 0 s, retries run at about 1 s, 2 s and so on, until
                // startService succeeds or stop() clears running.
                FutureTasks.logFailure(scheduler.schedule(this::startWithRetry, 1L, TimeUnit.SECONDS), scheduler);
            }
        }
    }

    @Override
    public void start() {
        // A non-empty connection set makes start a no-op, and running is not set.
        if (hasConnections()) {
            return;
        }
        this.running = true;
        startWithRetry();
    }

    @Override
    public void stop() {
        // In this case stop only records STOP_PENDING; the service keeps running, and running
        // stays true, until onStopRequested calls stop again.
        if (this.state == ServiceState.STARTED) {
            this.state = ServiceState.STOP_PENDING;
            return;
        }
        this.application.stopService(new Intent(this.application, NavigationService.class));
        this.running = false;
    }

    private boolean hasConnections() {
        return !this.connections.isEmpty();
    }

    private static boolean requiresForeground() {
        return false;
    }

    @Override
    public void onReset() {
        this.state = ServiceState.IDLE;
    }

    @Override
    public void onStopRequested() {
        // From STOP_PENDING, the repeated stop() no longer sees STARTED, so it goes on to stop the
        // service and clear running.
        if (this.state == ServiceState.STOP_PENDING) {
            stop();
        } else {
            this.state = ServiceState.STOPPING;
        }
    }
}
