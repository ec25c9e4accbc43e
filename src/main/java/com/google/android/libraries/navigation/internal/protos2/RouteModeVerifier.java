/*
 * Checks whether an int is a known RouteOptions.RouteMode number, using one shared instance.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RouteModeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new RouteModeVerifier();

    private RouteModeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        // True only for 0 and 1; any other value, such as 2, gets null from forNumber and so
        // false.
        return RouteOptions.RouteMode.forNumber(number) != null;
    }
}
