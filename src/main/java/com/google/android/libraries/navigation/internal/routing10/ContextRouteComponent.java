/*
 * RouteComponent implementation that ignores its Context and holds no state.
 */
package com.google.android.libraries.navigation.internal.routing10;

import android.content.Context;

final class ContextRouteComponent implements RouteComponent {
    ContextRouteComponent(Context context) {
    }
}
