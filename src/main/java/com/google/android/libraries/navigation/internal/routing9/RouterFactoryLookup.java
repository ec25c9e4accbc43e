/*
 * Builds RouteCalculator instances. It stores nine providers and rejects any null one at
 * construction. Each createCalculator call pulls a fresh value from every provider, adds the
 * caller's params, and passes all ten to a new RouteCalculator. Every provided value and the
 * params are null-checked first, so a missing dependency fails with a NullPointerException that
 * names the argument position instead of reaching the calculator.
 */
package com.google.android.libraries.navigation.internal.routing9;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.voice2.VoiceSelector;
import com.google.android.libraries.navigation.internal.guidance3.ReportStore;
import com.google.android.libraries.navigation.internal.route2.FetchDelegate;
import com.google.android.libraries.navigation.internal.route2.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.routing6.RouteCalculationParams;

public final class RouterFactoryLookup {
    private final Provider<Application> application;
    private final Provider<Clock> locationSource;
    private final Provider<RoutePlanner> planner;
    private final Provider<ScheduledExecutor> executor;
    private final Provider<Lazy<VoiceSelector>> resultProvider;
    private final Provider<ReportStore> routeSource;
    private final Provider<EventBus2> requestStore;
    private final Provider<FetchDelegate> settings;
    private final Provider<RouteRequestBuilder> clock;

    public RouterFactoryLookup(Provider<Application> application, Provider<FetchDelegate> settings, Provider<ReportStore> routeSource, Provider<ScheduledExecutor> executor, Provider<RouteRequestBuilder> clock, Provider<Clock> locationSource, Provider<EventBus2> requestStore, Provider<RoutePlanner> planner, Provider<Lazy<VoiceSelector>> resultProvider) {
        // Indexes count positions among this constructor's nine parameters, so a null executor
        // produces the message ending Argument 4 of 9.
        this.application = (Provider) checkNotNull(application, 1, 9);
        this.settings = (Provider) checkNotNull(settings, 2, 9);
        this.routeSource = (Provider) checkNotNull(routeSource, 3, 9);
        this.executor = (Provider) checkNotNull(executor, 4, 9);
        this.clock = (Provider) checkNotNull(clock, 5, 9);
        this.locationSource = (Provider) checkNotNull(locationSource, 6, 9);
        this.requestStore = (Provider) checkNotNull(requestStore, 7, 9);
        this.planner = (Provider) checkNotNull(planner, 8, 9);
        this.resultProvider = (Provider) checkNotNull(resultProvider, 9, 9);
    }

    public final RouteCalculator createCalculator(RouteCalculationParams params) {
        // Positions here follow RouteCalculator's ten arguments, with params at 7, which shifts
        // requestStore, planner and resultProvider to 8, 9 and 10. Java evaluates arguments left
        // to right, so each provider's get and its check run once per call in that order, and the
        // first null stops the call.
        return new RouteCalculator((Application) checkNotNull(this.application.get(), 1, 10), (FetchDelegate) checkNotNull(this.settings.get(), 2, 10), (ReportStore) checkNotNull(this.routeSource.get(), 3, 10), (ScheduledExecutor) checkNotNull(this.executor.get(), 4, 10), (RouteRequestBuilder) checkNotNull(this.clock.get(), 5, 10), (Clock) checkNotNull(this.locationSource.get(), 6, 10), (RouteCalculationParams) checkNotNull(params, 7, 10), (EventBus2) checkNotNull(this.requestStore.get(), 8, 10), (RoutePlanner) checkNotNull(this.planner.get(), 9, 10), (Lazy) checkNotNull(this.resultProvider.get(), 10, 10));
    }

    /**
     * Returns the value unchanged when it is non-null, which lets the check sit inline inside
     * assignments and argument lists.
     */
    private static <T> T checkNotNull(T value, int argumentIndex, int argumentCount) {
        if (value != null) {
            return value;
        }
        // 132 is only the builder's starting capacity; the message grows past it if needed.
        StringBuilder sb = new StringBuilder(132);
        sb.append("@AutoFactory method argument is null but is not marked @Nullable. Argument ");
        sb.append(argumentIndex);
        sb.append(" of ");
        sb.append(argumentCount);
        throw new NullPointerException(sb.toString());
    }
}
