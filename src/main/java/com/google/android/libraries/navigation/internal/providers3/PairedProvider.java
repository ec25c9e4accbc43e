/*
 * Injection factory for a RequestSender built from a TaskScheduler and a TimeFormatter. Both come
 * from providers held since construction and are requested again on every get(). They are then
 * handed to ProviderFactory.create, which builds a RerouteHandler, and the result passes through
 * Providers2.checkNotNull. Each get() therefore yields a new RerouteHandler.
 */
package com.google.android.libraries.navigation.internal.providers3;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.directions4.RequestSender;
import com.google.android.libraries.navigation.internal.wq.TaskScheduler;

import shared.TimeFormatter;

public final class PairedProvider implements Factory
{
    private final Provider2<TaskScheduler> taskSchedulerProvider;
    private final Provider2<TimeFormatter> timeFormatterProvider;
    
    private PairedProvider(final Provider2<TaskScheduler> taskSchedulerProvider, final Provider2<TimeFormatter> timeFormatterProvider) {
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.timeFormatterProvider = timeFormatterProvider;
    }
    
    public static PairedProvider of(final Provider2<TaskScheduler> taskSchedulerProvider, final Provider2<TimeFormatter> timeFormatterProvider) {
        return new PairedProvider(taskSchedulerProvider, timeFormatterProvider);
    }
    
    private static RequestSender create(final TaskScheduler taskScheduler, final TimeFormatter timeFormatter) {
        return Providers2.checkNotNull(ProviderFactory.create(taskScheduler, timeFormatter));
    }
    
    @Override
    public final Object get() {
        return provide();
    }
    
    private final RequestSender provide() {
        // Java evaluates arguments left to right, so the task scheduler provider is asked before
        // the time formatter provider. Swapping the arguments would change that order.
        return create(this.taskSchedulerProvider.get(), this.timeFormatterProvider.get());
    }
}
