/*
 * Declares a navigation component with a start, stop and clear lifecycle. It takes timestamped
 * snapshots, route protos and tunnel flags, answers route requests and returns a location for a
 * given time.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.routing4.aw_2;

public interface NavigationApi2 {
  void start();

  void onSnapshot(long time, aw_2 routes);

  void stop();

  void clear();

  com.google.android.libraries.navigation.internal.aeu.w_2 requestRoute(
      com.google.android.libraries.navigation.internal.aeu.v_2 observations);

  void onRoute(long time, RoadSegmentsProto routeProto);

  void setInTunnel(long time, boolean inTunnel);

  com.google.android.libraries.navigation.internal.el.p_2 getLocationAt(long time);
}
