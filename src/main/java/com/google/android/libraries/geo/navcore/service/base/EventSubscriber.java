/*
 * Routes bus events to one PassPointConverter. registerSubscribers creates one subscriber per
 * event type, each tagged with an index, and registers the resulting type-to-subscriber map
 * together with the receiver. When handle runs, the index picks which onEvent overload receives
 * the event, so the cast matches the class that was given with the same index in
 * registerSubscribers.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.SubscriberMap;
import com.google.android.libraries.navigation.internal.common.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.event.ConfigMarker;
import com.google.android.libraries.navigation.internal.eventbus.BaseEventSubscriber;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.events.TimeProvider;
import com.google.android.libraries.navigation.internal.events.UserInfoApi;
import com.google.android.libraries.navigation.internal.locationevents.LocationEvent2;

/**
 * Dispatches events of the registered types to a {@link PassPointConverter}.
 */
public final class EventSubscriber extends BaseEventSubscriber<PassPointConverter> {
  /**
   * The three index constants must stay distinct, and each needs both a matching case in handle
   * and a put in registerSubscribers.
   */
  private static final int TIME_PROVIDER = 0;

  private static final int LOCATION_EVENT2 = 1;

  private static final int USER_INFO_API = 2;

  private final int subscriberIndex;

  private EventSubscriber(
      int subscriberIndex, Class<? extends ConfigMarker> type, PassPointConverter eventReceiver,
      NavigationFeatureFlags flags) {
    super(type, eventReceiver, flags);
    this.subscriberIndex = subscriberIndex;
  }

  @Override
  protected void handle(ConfigMarker _event) {
    // An index outside 0..2 falls to default and throws; the private constructor is only called
    // from registerSubscribers with the three constants.
    switch (subscriberIndex) {
      case TIME_PROVIDER:
        eventReceiver.onEvent((TimeProvider) _event);
        break;
      case LOCATION_EVENT2:
        eventReceiver.onEvent((LocationEvent2) _event);
        break;
      case USER_INFO_API:
        eventReceiver.onEvent((UserInfoApi) _event);
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  public static void registerSubscribers(EventBus2 eventBus,
      PassPointConverter eventReceiver) {
    SubscriberMap.Builder _builder = new ImmutableSubscriberMap.Builder<>();
    // Every subscriber gets the same NAVIGATION_INTERNAL flag, which is passed to the base class.
    NavigationFeatureFlags flag = NavigationFeatureFlags.NAVIGATION_INTERNAL;
    _builder.put(TimeProvider.class, new EventSubscriber(TIME_PROVIDER, TimeProvider.class, eventReceiver, flag));
    _builder.put(LocationEvent2.class, new EventSubscriber(LOCATION_EVENT2, LocationEvent2.class, eventReceiver, flag));
    _builder.put(UserInfoApi.class, new EventSubscriber(USER_INFO_API, UserInfoApi.class, eventReceiver, flag));
    // Registers the receiver together with the map built above; each of the three event classes
    // appears once as a key.
    eventBus.register(eventReceiver, (ImmutableSubscriberMap) _builder.build());
  }
}
