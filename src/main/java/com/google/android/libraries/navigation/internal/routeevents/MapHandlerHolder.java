/*
 * ConfigMarker holding one publicly writable RouteIdentity field, which is null until something
 * assigns it.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;

public final class MapHandlerHolder implements ConfigMarker {
  public RouteIdentity handler;
}
