/*
 * Event-bus adapter that delivers ReferenceWrapper events to one RouteRefresher. subscribe()
 * builds a one-entry subscriber map keyed by ReferenceWrapper and wraps the refresher with the
 * UI_THREAD policy. It registers the map under the refresher, the same object RouteController
 * later passes to unregister. handleEvent reacts to each event by re-sending the stored route
 * through refreshRoute.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.SubscriberMap;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.eventtypes.ConfigMarker;
import com.google.android.libraries.navigation.internal.busevents.ReferenceWrapper;

public final class RouteSubscriber extends EventSubscriber<RouteRefresher> {
  private final int switchState;

  private RouteSubscriber(int switchState, Class<? extends ConfigMarker> clazz, RouteRefresher listener, NavigationFeatureFlags threadPolicy) {
    super(clazz, listener, threadPolicy);
    this.switchState = 0;
  }

  @Override
  protected final void handleEvent(ConfigMarker marker) {
    int n = this.switchState;
    // With a nonzero switchState the refresher never runs and the event fails with
    // IllegalStateException.
    if (n != 0) {
      throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }
    RouteRefresher refresher = this.target;
    ReferenceWrapper matched = (ReferenceWrapper)marker;
    // Each delivered event leads to one refresh of the controller's current route.
    refresher.refreshRoute();
  }

  public static void subscribe(EventBus2 eventBus, RouteRefresher listener) {
    SubscriberMap.Builder builder = new ImmutableSubscriberMap.Builder<>();

    RouteSubscriber subscriber = new RouteSubscriber(0, ReferenceWrapper.class, listener, NavigationFeatureFlags.UI_THREAD);

    builder.put(ReferenceWrapper.class, subscriber);

    ImmutableSubscriberMap subscriberMap = (ImmutableSubscriberMap)builder.build();
    // Called from RouteController.activate, whose attached guard keeps the refresher from being
    // registered twice.
    eventBus.register(listener, subscriberMap);
  }
}
