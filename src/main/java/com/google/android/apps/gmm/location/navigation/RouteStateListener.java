/*
 * Declares reading a RouteState, updating it from an n_2 plus a RouteUpdate, and getting a
 * RouteSnapshot.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.el.n_2;

interface RouteStateListener {
    RouteState getState();

    void updateState(n_2 locationUpdate, RouteUpdate routeUpdate);

    RouteSnapshot getSnapshot();
}
