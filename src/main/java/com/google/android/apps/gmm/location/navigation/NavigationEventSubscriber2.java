/*
 * Routes navigation, provider, sensor, display and binding events from an EventBus2 to a
 * CameraHelper. subscribe creates one subscriber per event class. Each subscriber is tagged with a
 * fixed integer from 0 to 16 and shares the same handler and LOCATION_DISPATCHER flags. subscribe
 * pairs each class with its subscriber through the builder and registers the result under the
 * handler. When an event arrives, handle switches on the subscriber's tag, casts the event to the
 * class registered with that tag and, for most tags, calls the matching handler method.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.annotatedbindings.AnnotatedBinding;
import com.google.android.libraries.navigation.internal.display.DisplayEvent;
import com.google.android.libraries.navigation.internal.event.ConfigMarker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.navstate.ArrivalEvent;
import com.google.android.libraries.navigation.internal.navstate.CameraEvent;
import com.google.android.libraries.navigation.internal.navstate.DestinationEvent;
import com.google.android.libraries.navigation.internal.navstate.GuidanceEvent;
import com.google.android.libraries.navigation.internal.navstate.LocationStatusEvent;
import com.google.android.libraries.navigation.internal.navstate.NavigationSessionEvent;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateEvent;
import com.google.android.libraries.navigation.internal.navstate.RerouteEvent;
import com.google.android.libraries.navigation.internal.navstate.RouteChangedEvent;
import com.google.android.libraries.navigation.internal.navstate.TrafficEvent;
import com.google.android.libraries.navigation.internal.navstate.TripProgressEvent;
import com.google.android.libraries.navigation.internal.navstate.WaypointEvent;
import com.google.android.libraries.navigation.internal.provider.ProviderLocationEvent;
import com.google.android.libraries.navigation.internal.provider.ProviderStatusEvent;
import com.google.android.libraries.navigation.internal.sensors.SensorEvent2;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class NavigationEventSubscriber2 extends EventSubscriber<CameraHelper> {
    /**
     * Tag set in subscribe that picks the branch of handle. It must agree with the event class
     * passed to the same constructor call, because handle chooses its cast from the tag alone.
     */
    private final int eventType;

    /**
     * Private, so only subscribe creates instances and every tag stays within the cases handle
     * covers. The event class, handler and flags go to the superclass.
     */
    private NavigationEventSubscriber2(int eventType, Class<? extends ConfigMarker> eventClass, CameraHelper handler,
                                       NavigationFeatureFlags featureFlags) {
        super(eventClass, handler, featureFlags);
        this.eventType = eventType;
    }

    /**
     * Each of the 17 event classes gets its own subscriber instance. Adding an event therefore
     * needs a new tag here and a new case in handle, and both must use the same number. Example:
     * tag 4 is paired with RouteChangedEvent, and case 4 casts to RouteChangedEvent and calls
     * onRouteChanged.
     */
    public static void subscribe(EventBus2 eventBus, CameraHelper handler) {
        NavigationFeatureFlags flags = NavigationFeatureFlags.LOCATION_DISPATCHER;
        es_2.b_2 builder = new ey_2.b_2<>();

        builder.b(ProviderStatusEvent.class,
                new NavigationEventSubscriber2(0, ProviderStatusEvent.class, handler, flags));
        builder.b(NavigationSessionEvent.class,
                new NavigationEventSubscriber2(1, NavigationSessionEvent.class, handler, flags));
        builder.b(NavigationStateEvent.class,
                new NavigationEventSubscriber2(2, NavigationStateEvent.class, handler, flags));
        builder.b(TripProgressEvent.class,
                new NavigationEventSubscriber2(3, TripProgressEvent.class, handler, flags));
        builder.b(RouteChangedEvent.class,
                new NavigationEventSubscriber2(4, RouteChangedEvent.class, handler, flags));
        builder.b(RerouteEvent.class,
                new NavigationEventSubscriber2(5, RerouteEvent.class, handler, flags));
        builder.b(ArrivalEvent.class,
                new NavigationEventSubscriber2(6, ArrivalEvent.class, handler, flags));
        builder.b(GuidanceEvent.class,
                new NavigationEventSubscriber2(7, GuidanceEvent.class, handler, flags));
        builder.b(TrafficEvent.class,
                new NavigationEventSubscriber2(8, TrafficEvent.class, handler, flags));
        builder.b(DestinationEvent.class,
                new NavigationEventSubscriber2(9, DestinationEvent.class, handler, flags));
        builder.b(WaypointEvent.class,
                new NavigationEventSubscriber2(10, WaypointEvent.class, handler, flags));
        builder.b(CameraEvent.class,
                new NavigationEventSubscriber2(11, CameraEvent.class, handler, flags));
        builder.b(LocationStatusEvent.class,
                new NavigationEventSubscriber2(12, LocationStatusEvent.class, handler, flags));
        builder.b(SensorEvent2.class,
                new NavigationEventSubscriber2(13, SensorEvent2.class, handler, flags));
        builder.b(AnnotatedBinding.class,
                new NavigationEventSubscriber2(14, AnnotatedBinding.class, handler, flags));
        builder.b(ProviderLocationEvent.class,
                new NavigationEventSubscriber2(15, ProviderLocationEvent.class, handler, flags));
        builder.b(DisplayEvent.class,
                new NavigationEventSubscriber2(16, DisplayEvent.class, handler, flags));

        // Registration happens once, after all 17 pairs are added. The result of builder.a() is
        // passed to register together with the handler.
        eventBus.register(handler, (ey_2) builder.a());
    }

    /**
     * Runs for each delivered event. The cast happens inside the branch for this subscriber's tag.
     * If the event's class differs from the one paired with the tag, it fails with
     * ClassCastException instead of reaching another handler method.
     */
    @Override
    protected final void handle(ConfigMarker event) {
        switch (this.eventType) {
            case 0:
                this.handler.onProviderStatus((ProviderStatusEvent) event);
                return;
            case 1:
                this.handler.onNavigationSession((NavigationSessionEvent) event);
                return;
            case 2:
                {
                    CameraHelper handler = this.handler;
                    NavigationStateEvent stateEvent = (NavigationStateEvent) event;
                    return;
                }
            case 3:
                {
                    CameraHelper handler = this.handler;
                    TripProgressEvent progressEvent = (TripProgressEvent) event;
                    return;
                }
            case 4:
                this.handler.onRouteChanged((RouteChangedEvent) event);
                return;
            case 5:
                {
                    CameraHelper handler = this.handler;
                    RerouteEvent rerouteEvent = (RerouteEvent) event;
                    return;
                }
            case 6:
                {
                    CameraHelper handler = this.handler;
                    ArrivalEvent arrivalEvent = (ArrivalEvent) event;
                    return;
                }
            case 7:
                this.handler.onGuidance((GuidanceEvent) event);
                return;
            case 8:
                this.handler.onTraffic((TrafficEvent) event);
                return;
            case 9:
                this.handler.onDestination((DestinationEvent) event);
                return;
            case 10:
                this.handler.onWaypoint((WaypointEvent) event);
                return;
            case 11:
                this.handler.onCameraEvent((CameraEvent) event);
                return;
            case 12:
                this.handler.onLocationStatus((LocationStatusEvent) event);
                return;
            case 13:
                this.handler.onSensorEvent((SensorEvent2) event);
                return;
            case 14:
                this.handler.onAnnotatedBinding((AnnotatedBinding) event);
                return;
            case 15:
                this.handler.onProviderLocation((ProviderLocationEvent) event);
                return;
            case 16:
                this.handler.onDisplayEvent((DisplayEvent) event);
                return;
            // Not reached from subscribe, which only uses tags 0 to 16. Any other tag throws
            // IllegalStateException.
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
