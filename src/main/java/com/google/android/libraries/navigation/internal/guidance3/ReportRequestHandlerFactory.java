/*
 * Builds ReportRequestHandler instances. The event bus, incident requester and traffic source come
 * from providers on each create call, while the route cache and metadata come from the caller.
 * Every value except the traffic source is null-checked, so a null one throws a
 * NullPointerException that names the argument's position. A null traffic source is passed
 * through, and the handler treats it as disabled.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.requester.IncidentRequester;
import com.google.android.libraries.navigation.internal.traffic.TrafficSource;

public final class ReportRequestHandlerFactory {
    private final Provider2<EventBus2> sessionProvider;
    private final Provider2<IncidentRequester> configProvider;
    private final Provider2<TrafficSource> trafficProvider;

    public ReportRequestHandlerFactory(Provider2<EventBus2> sessionProvider, Provider2<IncidentRequester> configProvider, Provider2<TrafficSource> trafficProvider) {
        // Providers are checked as arguments 1 to 3 of the constructor's 3.
        this.sessionProvider = checkNotNull(sessionProvider, 1, 3);
        this.configProvider = checkNotNull(configProvider, 2, 3);
        this.trafficProvider = checkNotNull(trafficProvider, 3, 3);
    }

    public final ReportRequestHandler create(RouteCache dispatcher, TrafficIncidentMetadata trafficMetadata) {
        // Positions follow the handler's five parameters, so a null route cache reports argument 4
        // of 5.
        return new ReportRequestHandler(checkNotNull(this.sessionProvider.get(), 1, 5), checkNotNull(this.configProvider.get(), 2, 5), this.trafficProvider.get(), checkNotNull(dispatcher, 4, 5), checkNotNull(trafficMetadata, 5, 5));
    }

    /**
     * position and count only build the message, for example "Argument 5 of 5" for null metadata;
     * a non-null value is returned unchanged.
     */
    private static <T> T checkNotNull(T value, int position, int count) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + position + " of " + count);
        }
        return value;
    }
}
