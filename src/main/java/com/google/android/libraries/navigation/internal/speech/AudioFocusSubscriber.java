/*
 * Registers an AudioFocusController with the event bus for hc.a_2 events and forwards each
 * delivered event to the controller's onEvent. subscribe builds a one-entry map from that event
 * class to a subscriber, then hands the map and the instance to the bus. The constructor fixes
 * switchIndex at 0 whatever index is passed, so dispatch in a() always takes the first case.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;

/**
 * Generated subscriber for the {@link AudioFocusController} class.
 */
public final class AudioFocusSubscriber extends i_2<AudioFocusController> {
  public static final void subscribe(
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      AudioFocusController instance) {
    es_2.b_2 subMapBuilder = new ey_2.b_2<>();
    // The subscriber is created with the UI_THREAD mode for this event class.
    subMapBuilder.b(com.google.android.libraries.navigation.internal.hc.a_2.class,
        new AudioFocusSubscriber(0, com.google.android.libraries.navigation.internal.hc.a_2.class,
            instance, bg_2.UI_THREAD));
    eventBus.a(instance, (ey_2) subMapBuilder.a());
  }

  private AudioFocusSubscriber(int index,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventSpecKey,
      AudioFocusController instance, bg_2 threadMode) {
    super(eventSpecKey, instance, threadMode);
    this.switchIndex = 0;
  }

  private final int switchIndex;

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
    switch (switchIndex) {
      case 0:
        b.onEvent((com.google.android.libraries.navigation.internal.hc.a_2) event);
        break;
      default:
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
  }
}
