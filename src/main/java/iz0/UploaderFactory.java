/*
 * Dagger factory for the EventBus2 uploader. On each get() it pulls a Context, an event store, a
 * SchedulerConfig and a TimeFormatter from its providers and passes them to UploaderModule. The
 * static provideUploader fails with a NullPointerException if the module returns null.
 */
package iz0;

import android.content.Context;

import b41.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import jz0.EventBus2;

import kz0.EventParamsFactory;

import mz0.TimeFormatter;

public final class UploaderFactory implements Factory<EventBus2> {
    private final Provider<Context> contextProvider;
    private final Provider<EventParamsFactory> eventStoreProvider;
    private final Provider<SchedulerConfig> configProvider;
    /**
     * Supplies the TimeFormatter argument. UploaderModule accepts this argument but does not pass
     * it on.
     */
    private final Provider<TimeFormatter> guardProvider;

    public UploaderFactory(Provider<Context> contextProvider, Provider<EventParamsFactory> eventStoreProvider, Provider<SchedulerConfig> configProvider, Provider<TimeFormatter> guardProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.guardProvider = guardProvider;
    }

    public static UploaderFactory create(Provider<Context> contextProvider, Provider<EventParamsFactory> eventStoreProvider, Provider<SchedulerConfig> configProvider, Provider<TimeFormatter> guardProvider) {
        return new UploaderFactory(contextProvider, eventStoreProvider, configProvider, guardProvider);
    }

    public static EventBus2 provideUploader(Context context, EventParamsFactory eventParamsFactory, SchedulerConfig schedulerConfig, TimeFormatter timeFormatter) {
        return Preconditions.checkNotNull(UploaderModule.provideUploader(context, eventParamsFactory, schedulerConfig, timeFormatter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventBus2 get() {
        // All four dependencies are fetched again on each call, and the module builds a new
        // uploader each time.
        return provideUploader(this.contextProvider.get(), this.eventStoreProvider.get(), this.configProvider.get(), this.guardProvider.get());
    }
}
