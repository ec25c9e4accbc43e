/*
 * Routes events posted on an EventBus2 to the matching GuidanceController handler. register builds
 * ten subscribers, one per event class. Each gets an index from 0 to 9 and shares the same
 * controller and NavigationFeatureFlags value. The subscribers go into an ImmutableSubscriberMap
 * keyed by event class, and that map is registered with the bus under the controller. When the bus
 * delivers an event, dispatch switches on the subscriber's index, casts the event to the class
 * paired with that index in register and calls the handler on target. The index passed in each
 * constructor call and the case in dispatch must stay in step, or the cast fails with
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.tz;

import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eh.AlternateStateEvent;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.hl.EventSubscriber;
import com.google.android.libraries.navigation.internal.ho.ConfigMarker;
import com.google.android.libraries.navigation.internal.jo.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentityStub;
import com.google.android.libraries.navigation.internal.tv.DisplayEvent;
import com.google.android.libraries.navigation.internal.tv.ForwardEvent;
import com.google.android.libraries.navigation.internal.tv.ReroutedEvent;
import com.google.android.libraries.navigation.internal.tv.RouteRequestEvent;
import com.google.android.libraries.navigation.internal.tw.StepEvent;
import com.google.android.libraries.navigation.internal.ua.ResumeEvent;
import com.google.android.libraries.navigation.internal.ua.TimeUpdateEvent;
import com.google.android.libraries.navigation.internal.uo.RouteFlags;

public final class IoUtils extends EventSubscriber<GuidanceController> {
    // Selects which controller handler this subscriber forwards events to.
    private final int index;

    /**
     * Private, so instances come only from register and index is always 0 to 9; the event class,
     * controller and flags go to EventSubscriber, and dispatch calls handlers on the inherited
     * target.
     */
    private IoUtils(int index, Class<? extends ConfigMarker> eventClass, GuidanceController guidanceController, NavigationFeatureFlags navigationFeatureFlags) {
        super(eventClass, guidanceController, navigationFeatureFlags);
        this.index = index;
    }

    @Override // com.google.android.libraries.navigation.internal.hl.EventSubscriber
    protected final void dispatch(ConfigMarker navigationEvent) {
        // Each case casts to the class registered with that index; for example, a TimeUpdateEvent
        // is registered with index 5, so it lands in case 5 and reaches onTimeUpdateEvent.
        switch (this.index) {
            case 0:
                this.target.applyRouteUpdate((AlternateStateEvent) navigationEvent);
                return;
            case 1:
                this.target.onRouteRequest((RouteRequestEvent) navigationEvent);
                return;
            case 2:
                this.target.forwardEvent((ForwardEvent) navigationEvent);
                return;
            case 3: {
                GuidanceController controller = this.target;
                // The cast still rejects an event of the wrong type, but resumeNavigation takes no
                // argument, so the event's contents do not reach the controller.
                ResumeEvent resumeEvent = (ResumeEvent) navigationEvent;
                controller.resumeNavigation();
                return;
            }
            case 4:
                this.target.checkNavigationState((RouteIdentityStub) navigationEvent);
                return;
            case 5:
                this.target.onTimeUpdateEvent((TimeUpdateEvent) navigationEvent);
                return;
            case 6:
                this.target.onDisplayEvent((DisplayEvent) navigationEvent);
                return;
            case 7:
                this.target.onStepEvent((StepEvent) navigationEvent);
                return;
            case 8:
                this.target.onReroute((ReroutedEvent) navigationEvent);
                return;
            case 9:
                this.target.onRouteFlags((RouteFlags) navigationEvent);
                return;
            default:
                // Not reached by subscribers built in register, whose indexes stop at 9.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void register(EventBus2 eventBus, GuidanceController guidanceController) {
        EventBusBuilder2.Builder builder = new ImmutableSubscriberMap.Builder<>();
        // Every subscriber built below shares this one flags value.
        NavigationFeatureFlags navigationFeatureFlags = NavigationFeatureFlags.NAVIGATION_INTERNAL;
        builder.put(AlternateStateEvent.class, new IoUtils(0, AlternateStateEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(RouteRequestEvent.class, new IoUtils(1, RouteRequestEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(ForwardEvent.class, new IoUtils(2, ForwardEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(ResumeEvent.class, new IoUtils(3, ResumeEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(RouteIdentityStub.class, new IoUtils(4, RouteIdentityStub.class, guidanceController, navigationFeatureFlags));
        builder.put(TimeUpdateEvent.class, new IoUtils(5, TimeUpdateEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(DisplayEvent.class, new IoUtils(6, DisplayEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(StepEvent.class, new IoUtils(7, StepEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(ReroutedEvent.class, new IoUtils(8, ReroutedEvent.class, guidanceController, navigationFeatureFlags));
        builder.put(RouteFlags.class, new IoUtils(9, RouteFlags.class, guidanceController, navigationFeatureFlags));
        // All ten subscribers are registered together under the controller, so the bus can deliver
        // any of the ten event classes once this returns.
        eventBus.register(guidanceController, (ImmutableSubscriberMap) builder.build());
    }
}
