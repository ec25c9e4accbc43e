/*
 * Binds a DrivingSession to the event bus with one subscriber object per event type, each carrying
 * an index that selects the session method to call. registerSubscribers maps each event class to
 * its subscriber and passes the map and the session to the bus. Location events are delivered on
 * the publisher's thread and k_2 events on the UI thread. Index 0 casts the event and passes it to
 * onLocationEvent, while index 1 calls handleStatusEvent without the event.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.eh.k_2;

public final class NavigationEventSubscriber
    extends com.google.android.libraries.navigation.internal.hl.i_2<DrivingSession> {

  @SuppressWarnings("rawtypes")
  private NavigationEventSubscriber(
      int ordinal,
      Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> subscriberClass,
      DrivingSession instance,
      com.google.android.libraries.navigation.internal.jo.bg_2 subscriberFlag) {
    super(subscriberClass, instance, subscriberFlag);
    this.subscriberIndex = ordinal;
  }

  private final int subscriberIndex;

  @SuppressWarnings("unchecked")
  @Override
  protected void a(@SuppressWarnings("rawtypes") com.google.android.libraries.navigation.internal.ho.a_2 event) { switch (this.subscriberIndex) {
      case 0: b.onLocationEvent((com.google.android.libraries.navigation.internal.el.s_2) event); break;
      case 1: b.handleStatusEvent(); break;
      // registerSubscribers creates only indexes 0 and 1, so any other value means a subscriber
      // was built outside that method.
      default: throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
  }}

  public static void registerSubscribers(
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus, DrivingSession instance) {
    com.google.android.libraries.navigation.internal.aam.es_2.b_2 subscriberMapBuilder =
        new com.google.android.libraries.navigation.internal.aam.ey_2.b_2<>();
    subscriberMapBuilder.b(com.google.android.libraries.navigation.internal.el.s_2.class,
        new NavigationEventSubscriber(0, com.google.android.libraries.navigation.internal.el.s_2.class, instance,
            com.google.android.libraries.navigation.internal.jo.bg_2.DANGEROUS_PUBLISHER_THREAD));
    subscriberMapBuilder.b(k_2.class, new NavigationEventSubscriber(1, k_2.class, instance,
        com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD));
    eventBus.a(instance, (com.google.android.libraries.navigation.internal.aam.ey_2) subscriberMapBuilder.a());
  }
}
