/*
 * Routes two event types from the event bus to a DirectionsOverlayManager. register creates one
 * subscriber per event class, each tagged with an index and constrained to the UI thread, and
 * registers them together as a map from class to subscriber. dispatch uses that index to cast the
 * event and call the matching handler.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.concurrent.ThreadType;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.location.LocationEvent2;
import com.google.android.libraries.navigation.internal.routing4.TimedValueTable;

public final class DirectionsEventSubscriber extends EventSubscriber<DirectionsOverlayManager> {
   /**
    * 0 for TimedValueTable and 1 for LocationEvent2, as assigned in register. The index must stay
    * in step with the cases in dispatch.
    */
   private final int index;

   @Override
   protected final void dispatch(ConfigMarker event) {
      // The index selects which event type this subscriber was registered for.
      switch (this.index) {
         case 0:
            target.onTimedValueTable((TimedValueTable)event);
            return;
         case 1:
            target.onLocationEvent((LocationEvent2)event);
            return;
         default:
            // register only creates indices 0 and 1, so this branch is reached only if the two
            // lists fall out of step.
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
      }
   }

   private DirectionsEventSubscriber(int index, Class<? extends ConfigMarker> eventType, DirectionsOverlayManager subscriber, ThreadType dispatchConstraints) {
      super(eventType, subscriber, dispatchConstraints);
      this.index = index;
   }

   public static void register(EventBus2 eventBus, DirectionsOverlayManager subscriber) {
      es_2.b_2 builder = new ey_2.b_2<>();
      ThreadType thread = ThreadType.UI_THREAD;
      // The key class and the index must describe the same event type, or dispatch will cast to
      // the wrong class.
      builder.b(TimedValueTable.class, new DirectionsEventSubscriber(0, TimedValueTable.class, subscriber, thread));
      builder.b(LocationEvent2.class, new DirectionsEventSubscriber(1, LocationEvent2.class, subscriber, thread));
      // builder.a() builds the class-to-subscriber map that the bus registers under the manager.
      eventBus.register(subscriber, (ey_2)builder.a());
   }
}
