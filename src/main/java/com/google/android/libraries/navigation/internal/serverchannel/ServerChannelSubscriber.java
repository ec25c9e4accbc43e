/*
 * Connects a Dependency to the event bus so that ParamsChangedEvent deliveries reach its onChange
 * method. subscribe builds a one-entry map from the event class to a new subscriber and registers
 * that map for the Dependency. handleEvent then casts each event and forwards it.
 */
package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.navstate2.ParamsChangedEvent;

public final class ServerChannelSubscriber extends EventSubscriber<Dependency> {
  private final int eventIndex;

  private ServerChannelSubscriber(
      int index,
      Class<? extends ConfigMarker> eventType,
      Dependency subscriber,
      NavigationFeatureFlags threadHistory) {
    super(eventType, subscriber, threadHistory);
    // eventIndex is always 0 whatever index is passed, so handleEvent always takes the forwarding
    // branch.
    this.eventIndex = 0;
  }

  @Override
  protected final void handleEvent(ConfigMarker event) {
    if (eventIndex != 0) {
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    // subscribe registers this subscriber under ParamsChangedEvent.class alone, which is what the
    // cast relies on.
    subscriber.onChange((ParamsChangedEvent) event);
  }

  public static void subscribe(EventBus eventBus, Dependency subscriber) {
    es_2.b_2 subscriberData = new ey_2.b_2<>();
    subscriberData.b(
        ParamsChangedEvent.class,
        new ServerChannelSubscriber(
            0, ParamsChangedEvent.class, subscriber, NavigationFeatureFlags.DANGEROUS_PUBLISHER_THREAD));
    eventBus.register(subscriber, (ey_2) subscriberData.a());
  }
}
