/*
 * Dagger factory that builds a SchedulerConfig from a TimeFormatter taken from its provider. get()
 * asks the provider for a TimeFormatter and passes it to the module method. The static helper
 * fails with a NullPointerException if the module returns null.
 */
package iz0;

import b41.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import mz0.TimeFormatter;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
    private final Provider<TimeFormatter> configProvider;

    public SchedulerConfigFactory(Provider<TimeFormatter> configProvider) {
        this.configProvider = configProvider;
    }

    public static SchedulerConfig provideSchedulerConfig(TimeFormatter timeFormatter) {
        return Preconditions.checkNotNull(SchedulerConfigModule.provideSchedulerConfig(timeFormatter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulerConfigFactory create(Provider<TimeFormatter> configProvider) {
        return new SchedulerConfigFactory(configProvider);
    }

    @Override
    public SchedulerConfig get() {
        // Each call repeats both the provider lookup and the module call, so this factory caches
        // nothing.
        return provideSchedulerConfig(this.configProvider.get());
    }
}
