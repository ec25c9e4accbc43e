/*
 * Warms up platform services at startup by resolving injected providers so their instances are
 * built ahead of use. initialize builds the ClientParametersManager and the Refreshable on the
 * calling thread. It then builds the ProviderConfig and passes some preloads to its schedule
 * method together with the shared executor, while other preloads go straight to the executor. Each
 * step runs in a tracing scope named after its method. The scope is closed on success and on
 * failure, and a failure while closing is attached to the original error as suppressed.
 */
package com.google.android.libraries.navigation.internal.startup2;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.renderer.GlCapabilities;
import com.google.android.libraries.navigation.internal.clientconfig.ClientParametersManager;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.gcore.PlayServicesAvailability;
import com.google.android.libraries.navigation.internal.initialization.Initializer;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.refresh.Refreshable;
import com.google.android.libraries.navigation.internal.resources.ResourceManager;
import com.google.android.libraries.navigation.internal.styles.GlobalStyleTables;
import com.google.android.libraries.navigation.internal.tasks.ContextTasks;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

public final class PlatformInitializer {
    private final Context context;
    /**
     * Shared by all background preloads: tasks are submitted to it directly, and it is also passed
     * along with each dispatcher schedule call.
     */
    private final ScheduledExecutor executor;
    private final Provider2<MetricsSession> clearcutControllerProvider;
    private final Provider2<ClientParametersManager> clientParametersManagerProvider;
    private final Provider2<Refreshable> loggerProvider;
    /**
     * Supplies the ProviderConfig whose schedule method receives four of the preload tasks.
     */
    private final Provider2<ProviderConfig> dispatcherProvider;
    private final Provider2<GlobalStyleTables> globalStyleTablesProvider;
    private final Provider2<DirectionsFeature> loginControllerProvider;
    private final Provider2<ResourceManager> resourceManagerProvider;
    private final Provider2<MapController> userEvent3ReporterProvider;
    public final Provider2<Initializer> initializerProvider;

    /**
     * Only stores references; no provider is asked for anything until initialize runs.
     */
    PlatformInitializer(Context context, ScheduledExecutor executor, Provider2<MetricsSession> clearcutControllerProvider, Provider2<ClientParametersManager> clientParametersManagerProvider, Provider2<Refreshable> loggerProvider, Provider2<ProviderConfig> dispatcherProvider, Provider2<GlobalStyleTables> globalStyleTablesProvider, Provider2<DirectionsFeature> loginControllerProvider, Provider2<ResourceManager> resourceManagerProvider, Provider2<MapController> userEvent3ReporterProvider, Provider2<Initializer> initializerProvider) {
        this.context = context;
        this.executor = executor;
        this.clearcutControllerProvider = clearcutControllerProvider;
        this.clientParametersManagerProvider = clientParametersManagerProvider;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.globalStyleTablesProvider = globalStyleTablesProvider;
        this.loginControllerProvider = loginControllerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.userEvent3ReporterProvider = userEvent3ReporterProvider;
        this.initializerProvider = initializerProvider;
    }

    /**
     * Tracing.begin may return null, so every close is guarded. If initializeCore throws, the
     * scope is closed first and any close failure is added as suppressed, so the original error is
     * the one rethrown.
     */
    public final void initialize() {
        TraceScope trace = Tracing.begin("PlatformInitializer.initialize");
        try {
            initializeCore();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        // Reached only on success; a failure from close here propagates normally.
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Only the first two steps and the dispatcher creation finish before initialize returns;
     * everything after is handed off, so returning does not mean the preloads are done. A failure
     * in either of the first two steps stops all later steps, including all scheduling.
     */
    private final void initializeCore() {
        initializeClientParametersManager();
        initializeClientParametersUpdaterController();
        // Creates the dispatcher before any work is scheduled on it.
        this.dispatcherProvider.get();
        // Nothing here waits for one preload before submitting the next, so a preload cannot count
        // on another having finished unless the dispatcher or executor enforces that.
        this.dispatcherProvider.get().schedule(this::preloadClearcutController, this.executor);
        this.dispatcherProvider.get().schedule(this::preloadUserEvent3Reporter, this.executor);
        // warmUp is called here on the calling thread, and the task it returns is submitted; this
        // class opens no trace scope around it.
        this.executor.execute(ContextTasks.warmUp(this.context));
        // preloadGlConstants is static because it touches no instance state.
        this.executor.execute(PlatformInitializer::preloadGlConstants);
        this.executor.execute(this::preloadLoginController);
        this.executor.execute(this::populateGcorePlayServicesAvailabilityCache);
        this.dispatcherProvider.get().schedule(this::preloadGlobalStyleTables, this.executor);
        this.dispatcherProvider.get().schedule(this::preloadResourceManager, this.executor);
    }

    /**
     * Runs on the executor and calls PlayServicesAvailability.populateCache with the stored
     * context; an exception is rethrown after the scope closes, to whatever runs the task.
     */
    final void populateGcorePlayServicesAvailabilityCache() {
        TraceScope trace = Tracing.begin("PlatformInitializer.populateGcorePlayServicesAvailabilityCache");
        try {
            PlayServicesAvailability.populateCache(this.context);
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Executor task that only calls GlCapabilities.load under its own trace scope.
     */
    static void preloadGlConstants() {
        TraceScope trace = Tracing.begin("PlatformInitializer.preloadGlConstants");
        try {
            GlCapabilities.load();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Scheduled through the dispatcher; gets the MetricsSession and discards it, so its only
     * effect is whatever producing the instance does.
     */
    final void preloadClearcutController() {
        TraceScope trace = Tracing.begin("PlatformInitializer.preloadClearcutController");
        try {
            this.clearcutControllerProvider.get();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Submitted straight to the executor; resolves the DirectionsFeature provider and drops the
     * value.
     */
    final void preloadLoginController() {
        TraceScope trace = Tracing.begin("PlatformInitializer.preloadLoginController");
        try {
            this.loginControllerProvider.get();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Scheduled through the dispatcher; resolves the MapController provider and discards the
     * result.
     */
    final void preloadUserEvent3Reporter() {
        TraceScope trace = Tracing.begin("PlatformInitializer.preloadUserEvent3Reporter");
        try {
            this.userEvent3ReporterProvider.get();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Unlike the other preloads, this one also calls preload on the ResourceManager it gets, so
     * both creating it and its preload run on the background task. An error from either step
     * closes the trace and is rethrown.
     */
    final void preloadResourceManager() {
        TraceScope trace = Tracing.begin("PlatformInitializer.preloadResourceManager");
        try {
            this.resourceManagerProvider.get().preload();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Scheduled through the dispatcher; resolves GlobalStyleTables and calls nothing on the
     * result.
     */
    final void preloadGlobalStyleTables() {
        TraceScope trace = Tracing.begin("PlatformInitializer.preloadGlobalStyleTables");
        try {
            this.globalStyleTablesProvider.get();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * First synchronous step; if it throws, the Refreshable, the dispatcher and every background
     * task are never touched.
     */
    private final void initializeClientParametersManager() {
        TraceScope trace = Tracing.begin("PlatformInitializer.initializeClientParametersManager");
        try {
            this.clientParametersManagerProvider.get();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }

    /**
     * Second synchronous step; it resolves the Refreshable provider and discards the value. A
     * failure here means the dispatcher is never created and nothing is scheduled or submitted.
     */
    private final void initializeClientParametersUpdaterController() {
        TraceScope trace = Tracing.begin("PlatformInitializer.initializeClientParametersUpdaterController");
        try {
            this.loggerProvider.get();
        } catch (Throwable error) {
            if (trace != null) {
                try {
                    trace.close();
                } catch (Throwable closeError) {
                    ThrowableHelper.addSuppressedException(error, closeError);
                }
            }
            throw error;
        }
        if (trace != null) {
            trace.close();
        }
    }
}
