/*
 * Connects a GuidedNavViewModel to an EventBus2 so that LegacyStub events reach its onLegacyStub
 * method. registerSubscriber builds a subscriber map with a single entry keyed by
 * LegacyStub.class, holding a subscriber that has switch index 0 and the UI_THREAD flag, then
 * registers the view model with that map. When an event arrives, handleEvent picks the target
 * method by switch index. GuidedNavViewModel calls registerSubscriber from onCreate and
 * unregisters itself in onDestroy.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.eventbase.ConfigMarker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.he.LegacyStub;

/**
 * An {@code EventSubscriber} which forwards {@link LegacyStub} events to a
 * {@link GuidedNavViewModel}.
 */
public final class GuidedNavSubscriber extends EventSubscriber<GuidedNavViewModel> {
  /**
   * Selects which view-model method handleEvent calls.
   */
  private final int switchIndex;

  @Override
  protected final void handleEvent(ConfigMarker configMarker) {
    // Index 0 casts the event to LegacyStub, which matches the LegacyStub.class key it was
    // registered under; any other index throws IllegalStateException.
    switch (switchIndex) {
      case 0:
        target.onLegacyStub((LegacyStub) configMarker);
        break;
      default:
        throw new IllegalStateException(
            "SubscriberGenerator codegenned incomplete switch statement!");
    }
  }

  /**
   * Registers the view model's subscriber on the event bus, on the UI thread.
   */
  public static void registerSubscriber(EventBus2 eventBus, GuidedNavViewModel classToRegister) {
    EventBusBuilder2.Builder mapBuilder = new ImmutableSubscriberMap.Builder();
    ImmutableSubscriberMap.Builder unused =
        (ImmutableSubscriberMap.Builder) mapBuilder.put(
            LegacyStub.class,
            new GuidedNavSubscriber(/* switchIndex= */ 0,
                LegacyStub.class,
                classToRegister,
                NavigationFeatureFlags.UI_THREAD));
    // Registers the view model as the owner of the map, which is how onDestroy can later remove it
    // with unregister(this).
    eventBus.register(classToRegister, (ImmutableSubscriberMap) mapBuilder.build());
  }

  private GuidedNavSubscriber(int switchIndex, Class<? extends ConfigMarker> eventType,
      GuidedNavViewModel subscriber, NavigationFeatureFlags threadPriority) {
    super(eventType, subscriber, threadPriority);
    this.switchIndex = 0;
  }
}
