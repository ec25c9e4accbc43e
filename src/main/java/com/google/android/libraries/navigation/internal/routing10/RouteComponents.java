/*
 * Static factory that returns a new ContextRouteComponent for the given Context on each call.
 */
package com.google.android.libraries.navigation.internal.routing10;

import android.content.Context;

public final class RouteComponents {
    public static RouteComponent createRouteComponent(Context context) {
        return new ContextRouteComponent(context);
    }
}
