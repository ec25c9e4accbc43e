/*
 * Creates a StatusSource from a RouteState and an int capabilities value.
 */
package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.routestate.RouteState;

public interface TripSettings {
  StatusSource createSource(RouteState status, int capabilities);
}
