/*
 * Adapts bus events to NavigationEventHandler calls. subscribe creates two subscribers, each
 * tagged with an integer that dispatch uses to pick the cast and the handler method. It registers
 * them under the handler as a map from event class to subscriber, with UI_THREAD threading for
 * both.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.busevents.CapabilityWrapper;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;

/** Dispatches bus events to a {@link NavigationEventHandler} on the UI thread. */
public final class EventSubscriber2 extends EventSubscriber<NavigationEventHandler> {
  /**
   * Selects the dispatch branch: 0 for CapabilityWrapper and 1 for RouteIdentity. The constructor
   * is private, so subscribe creates the only instances.
   */
  private final int eventType;

  private EventSubscriber2(int eventId, Class<? extends ConfigMarker> event,
      NavigationEventHandler targets, NavigationFeatureFlags threading) {
    super(event, targets, threading);
    this.eventType = eventId;
  }

  @Override
  protected final void dispatch(ConfigMarker event) {
    // The event is cast to the type that matches eventType; any other id falls to default and
    // throws.
    switch (eventType) {
    case 0:
      target.onCameraMove((CapabilityWrapper) event);
      break;
    case 1:
      target.onZoom((RouteIdentity) event);
      break;
    default:
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void subscribe(EventBus2 registy, NavigationEventHandler target) {
    EventBusBuilder2.Builder builder = new ImmutableSubscriberMap.Builder<>();
    builder.put(CapabilityWrapper.class,
        new EventSubscriber2(0, CapabilityWrapper.class, target, NavigationFeatureFlags.UI_THREAD));
    builder.put(RouteIdentity.class,
        new EventSubscriber2(1, RouteIdentity.class, target, NavigationFeatureFlags.UI_THREAD));
    // Registering under the target lets a later unregister of that handler remove both subscribers
    // at once.
    registy.register(target, (ImmutableSubscriberMap) builder.build());
  }
}
