/*
 * Connects an EventBus2 to one GuidanceEventReporter. register builds one dispatcher per event
 * class, tags each with an integer index, collects them in a ListSubscriberMap and registers that
 * map against the reporter. dispatch receives an event and uses the stored index to pick which
 * reporter method to call, casting the event to the matching class. The index passed in register
 * and the case in dispatch must stay in step, since a mismatch casts an event to the wrong class.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.alerts.GuidanceAlertEnded;
import com.google.android.libraries.navigation.internal.alerts.GuidanceAlertStarted;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.ListSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.features.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.navstate.ActivityEvent;
import com.google.android.libraries.navigation.internal.navstate.AssistantEvent;
import com.google.android.libraries.navigation.internal.navstate.GuidanceStateEvent;
import com.google.android.libraries.navigation.internal.routeevents.AnnotationUpdate;
import com.google.android.libraries.navigation.internal.routeevents.BetterRouteEvent;
import com.google.android.libraries.navigation.internal.routeevents.PromptActionEvent;
import com.google.android.libraries.navigation.internal.uo.RouteFlags;
import com.google.android.libraries.navigation.internal.sensors.AlternateStateEvent;
import com.google.android.libraries.navigation.internal.sensors.LocationProviderStatusEvent;
import com.google.android.libraries.navigation.internal.sensors.MapSensorEvent;
import com.google.android.libraries.navigation.internal.uievents.LoggerEvent;
import com.google.android.libraries.navigation.internal.uievents.NavigationThreadEvent;
import com.google.android.libraries.navigation.internal.uievents.UiDisplayEvent;
import com.google.android.libraries.navigation.internal.uievents.UiStateEvent;

/**
 * One instance exists per event class, and instances differ only in eventType and the class passed
 * to the superclass.
 */
public final class SubscriberDispatcher extends EventSubscriber<GuidanceEventReporter> {
    /**
     * Registers a dispatcher for each event type handled by the reporter.
     */
    public static void register(EventBus2 eventBus2, GuidanceEventReporter reporter) {
        // A fresh builder on each call, so every register call produces its own set of
        // dispatchers.
        ImmutableSubscriberMap.Builder builder = new ListSubscriberMap.Builder<>();
        // Every dispatcher is created with this same flag value.
        NavigationFeatureFlags feature = NavigationFeatureFlags.NAVIGATION_INTERNAL;
        // Indices 0 to 16 here must match the cases in dispatch. A new event type needs a new
        // index in both places; an index with no case makes dispatch throw IllegalStateException.
        builder.put(LoggerEvent.class,  new SubscriberDispatcher(0, LoggerEvent.class, reporter, feature));
        builder.put(ActivityEvent.class,  new SubscriberDispatcher(1, ActivityEvent.class, reporter, feature));
        builder.put(NavigationThreadEvent.class,  new SubscriberDispatcher(2, NavigationThreadEvent.class, reporter, feature));
        builder.put(LocationEvent.class,  new SubscriberDispatcher(3, LocationEvent.class, reporter, feature));
        builder.put(GuidanceStateEvent.class,  new SubscriberDispatcher(4, GuidanceStateEvent.class, reporter, feature));
        builder.put(BetterRouteEvent.class,  new SubscriberDispatcher(5, BetterRouteEvent.class, reporter, feature));
        builder.put(PromptActionEvent.class,  new SubscriberDispatcher(6, PromptActionEvent.class, reporter, feature));
        builder.put(UiStateEvent.class,  new SubscriberDispatcher(7, UiStateEvent.class, reporter, feature));
        builder.put(GuidanceAlertStarted.class,  new SubscriberDispatcher(8, GuidanceAlertStarted.class, reporter, feature));
        builder.put(GuidanceAlertEnded.class,  new SubscriberDispatcher(9, GuidanceAlertEnded.class, reporter, feature));
        builder.put(AnnotationUpdate.class,  new SubscriberDispatcher(10, AnnotationUpdate.class, reporter, feature));
        builder.put(AlternateStateEvent.class,  new SubscriberDispatcher(11, AlternateStateEvent.class, reporter, feature));
        builder.put(RouteFlags.class,  new SubscriberDispatcher(12, RouteFlags.class, reporter, feature));
        builder.put(LocationProviderStatusEvent.class,  new SubscriberDispatcher(13, LocationProviderStatusEvent.class, reporter, feature));
        builder.put(AssistantEvent.class,  new SubscriberDispatcher(14, AssistantEvent.class, reporter, feature));
        builder.put(MapSensorEvent.class,  new SubscriberDispatcher(15, MapSensorEvent.class, reporter, feature));
        builder.put(UiDisplayEvent.class,  new SubscriberDispatcher(16, UiDisplayEvent.class, reporter, feature));
        // The map is registered under the same reporter that every dispatcher forwards to.
        eventBus2.register(reporter, (ListSubscriberMap) builder.build());
    }

    @Override
    protected final void dispatch(ConfigMarker argb) {
        switch (this.eventType) {
            case 0:
                this.target.onLoggerEvent((LoggerEvent) argb);
                return;
            case 1:
                this.target.onActivityRecognition((ActivityEvent) argb);
                return;
            // The NavigationThreadEvent itself is not passed on; only the reporter's thread
            // assertion runs.
            case 2:
                this.target.assertNavigationThread();
                return;
            case 3:
                this.target.onLocationUpdate((LocationEvent) argb);
                return;
            case 4:
                this.target.onGuidanceStateEvent((GuidanceStateEvent) argb);
                return;
            case 5:
                this.target.onBetterRouteEvent((BetterRouteEvent) argb);
                return;
            case 6:
                this.target.onPromptActionEvent((PromptActionEvent) argb);
                return;
            case 7:
                this.target.onUiStateEvent((UiStateEvent) argb);
                return;
            case 8:
                this.target.onGuidanceAlertStarted((GuidanceAlertStarted) argb);
                return;
            case 9:
                this.target.onGuidanceAlertEnded((GuidanceAlertEnded) argb);
                return;
            case 10:
                this.target.onAnnotationsUpdated((AnnotationUpdate) argb);
                return;
            case 11:
                this.target.onAlternateStateChanged((AlternateStateEvent) argb);
                return;
            case 12:
                this.target.onRouteFlags((RouteFlags) argb);
                return;
            case 13:
                this.target.onLocationProviderStatus((LocationProviderStatusEvent) argb);
                return;
            case 14:
                this.target.onAssistantEvent((AssistantEvent) argb);
                return;
            case 15:
                // MapSensorEvent goes to logLocationFlags, which does not follow the on-prefixed
                // naming of the other handlers.
                this.target.logLocationFlags((MapSensorEvent) argb);
                return;
            case 16:
                this.target.onUiDisplayEvent((UiDisplayEvent) argb);
                return;
            // Reached only for an index outside 0 to 16, which register never assigns.
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    /**
     * Private, so instances come only from register, where each gets its index.
     */
    private SubscriberDispatcher(int eventType, Class<? extends ConfigMarker> cls, GuidanceEventReporter reporter, NavigationFeatureFlags navigationFeatureFlags) {
        super(cls, reporter, navigationFeatureFlags);
        this.eventType = eventType;
    }

    /** Index of the event type this dispatcher forwards, as assigned in {@link #register}. */
    private final int eventType;
}
