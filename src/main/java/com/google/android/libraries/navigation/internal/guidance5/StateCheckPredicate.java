/*
 * Predicate that ignores its argument beyond casting it to RouteResult and answers whether
 * guidance is active, read from RouteNavigatorImpl's static state. A non-RouteResult input throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.common.Predicate;
import com.google.android.libraries.navigation.internal.routes.RouteResult;

public final class StateCheckPredicate implements Predicate {

  public static final StateCheckPredicate INSTANCE = new StateCheckPredicate(0);

  private StateCheckPredicate() {}

  @Override
  public final boolean apply(Object input) {
    RouteResult routeResult = (RouteResult) input;
    return RouteNavigatorImpl.isGuidanceActive();
  }

  public StateCheckPredicate(int i) {}
}
