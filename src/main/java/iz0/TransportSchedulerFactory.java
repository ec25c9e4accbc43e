/*
 * Dagger factory for TransportScheduler. It holds one provider for each constructor dependency. On
 * every get() it pulls all five dependencies and passes them to newInstance. The argument order,
 * executor, backends, uploader, event store and guard, must match TransportScheduler's
 * constructor.
 */
package iz0;

import b41.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import dz0.SearchRouteCallback;

import java.util.concurrent.Executor;

import jz0.EventBus2;

import kz0.EventParamsFactory;

import lz0.SynchronizationGuard;

public final class TransportSchedulerFactory implements Factory<TransportScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<SearchRouteCallback> backendsProvider;
    private final Provider<EventBus2> uploaderProvider;
    private final Provider<EventParamsFactory> eventStoreProvider;
    private final Provider<SynchronizationGuard> guardProvider;

    public TransportSchedulerFactory(Provider<Executor> executorProvider, Provider<SearchRouteCallback> backendsProvider, Provider<EventBus2> uploaderProvider, Provider<EventParamsFactory> eventStoreProvider, Provider<SynchronizationGuard> guardProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    public static TransportSchedulerFactory create(Provider<Executor> executorProvider, Provider<SearchRouteCallback> backendsProvider, Provider<EventBus2> uploaderProvider, Provider<EventParamsFactory> eventStoreProvider, Provider<SynchronizationGuard> guardProvider) {
        return new TransportSchedulerFactory(executorProvider, backendsProvider, uploaderProvider, eventStoreProvider, guardProvider);
    }

    /**
     * Static entry point used by get() and also usable directly by callers that already hold the
     * dependencies.
     */
    public static TransportScheduler newInstance(Executor executor, SearchRouteCallback searchRouteCallback, EventBus2 eventBus2, EventParamsFactory eventParamsFactory, SynchronizationGuard guard) {
        return new TransportScheduler(executor, searchRouteCallback, eventBus2, eventParamsFactory, guard);
    }

    @Override
    public TransportScheduler get() {
        // Every call queries all five providers and builds a new TransportScheduler. Whether the
        // dependencies are shared between instances depends on the providers.
        return newInstance(this.executorProvider.get(), this.backendsProvider.get(), this.uploaderProvider.get(), this.eventStoreProvider.get(), this.guardProvider.get());
    }
}
