/*
 * Connects the event bus to a MapModel.Handler. register builds one subscriber per event class,
 * each tagged with an integer type, and subscribes the handler with that map under the UI_THREAD
 * policy. When the bus delivers an event, dispatchEvent switches on the stored type, casts the
 * event to the matching class and calls the handler's overload for it. The type numbers in
 * register and the cases in the switch must stay in step, or an event is cast to the wrong class.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.noopbindings.NoOpBinding;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.SubscriberBase;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.mapevents.MapStateEvent;
import com.google.android.libraries.navigation.internal.mapevents.TripEvent;
import com.google.android.libraries.navigation.internal.mapevents.ViewEvent;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

/**
 * Dispatches bus events to a {@link MapModel.Handler}.
 */
public final class EventSubscriber extends SubscriberBase<MapModel.Handler> {

  /**
   * Index chosen in register: 0 map state, 1 trip, 2 route identity, 3 view, 4 no-op binding.
   */
  private final int eventType;

  private EventSubscriber(int eventType, Class<? extends ConfigMarker> eventClz,
      MapModel.Handler subscriber, NavigationFeatureFlags threadPolicy) {
    super(eventClz, subscriber, threadPolicy);
    this.eventType = eventType;
  }

  @Override
  protected final void dispatchEvent(ConfigMarker event) {
    switch (eventType) {
      case 0:
        handler.onEvent((MapStateEvent) event);
        break;
      case 1:
        handler.onEvent((TripEvent) event);
        break;
      case 2:
        handler.onEvent((RouteIdentity) event);
        break;
      case 3:
        handler.onEvent((ViewEvent) event);
        break;
      case 4:
        // The cast still checks the event type before the handler is called.
        NoOpBinding binding = (NoOpBinding) event;
        handler.onNoOpEvent();
        break;
      // Reached only for a type outside 0 to 4, which register never creates because the
      // constructor is private.
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete "
            + "switch statement!");
    }
  }

  public static void register(EventBus2 eventBus2, MapModel.Handler subscriber) {
    ImmutableSubscriberMap.Builder<Class<?>, SubscriberBase<?>> builder =
        new ImmutableSubscriberMap.Builder<>();
    // One policy shared by all five subscribers built below.
    NavigationFeatureFlags threadPolicy = NavigationFeatureFlags.UI_THREAD;
    builder.put(MapStateEvent.class, new EventSubscriber(0, MapStateEvent.class,
            subscriber, threadPolicy));
    builder.put(TripEvent.class, new EventSubscriber(1, TripEvent.class,
        subscriber, threadPolicy));
    builder.put(RouteIdentity.class, new EventSubscriber(2, RouteIdentity.class,
        subscriber, threadPolicy));
    builder.put(ViewEvent.class, new EventSubscriber(3, ViewEvent.class,
        subscriber, threadPolicy));
    builder.put(NoOpBinding.class, new EventSubscriber(4, NoOpBinding.class,
        subscriber, threadPolicy));
    // The handler is the subscribing object, paired with the map from each event class to its
    // subscriber.
    eventBus2.subscribe(subscriber, builder.build());
  }
}
