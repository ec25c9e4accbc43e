/*
 * Declares a single source of route responses fetched from a RouteFetcherRequestBase.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.abn.bb_2;

public interface RouteSource {

  bb_2<RouteResponse> getRoute(RouteFetcherRequestBase fetchParams);
}
