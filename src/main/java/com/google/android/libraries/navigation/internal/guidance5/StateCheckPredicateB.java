/*
 * Predicate that ignores its argument beyond casting it to RouteResult and answers whether route
 * selection is active, read from RouteNavigatorImpl's static state. A non-RouteResult input throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.common.Predicate;
import com.google.android.libraries.navigation.internal.routes.RouteResult;

public final class StateCheckPredicateB implements Predicate {
  public static final StateCheckPredicateB INSTANCE = new StateCheckPredicateB(0);

  private StateCheckPredicateB() {}

  @Override
  public final boolean apply(Object input) {
    RouteResult routeResult = (RouteResult) input;
    return RouteNavigatorImpl.isRouteSelectionActive();
  }

  public StateCheckPredicateB(int i) {}
}
