/*
 * Supplies the trip order for the controller's current state on each a() call. It gives TIME until
 * a state exists. After that, computeTripOrder decides, where an override or the first route's
 * distance setting can select DISTANCE.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.callout.y_2;

final class TimeOrDistanceSupplier implements cc_2 {

  private final NavigationMapController controller;

  TimeOrDistanceSupplier(NavigationMapController controller) {
    this.controller = controller;
  }

  private y_2 resolveTripOrder() {
    com.google.android.libraries.navigation.internal.vn.a_2 state = this.controller.navigationState;
    if (state == null) {
      return y_2.TIME;
    }

    return this.controller.computeTripOrder(state);
  }

  @Override
  public final Object a() {
    return resolveTripOrder();
  }
}
