package com.google.android.libraries.navigation.internal.routing11;

public interface RouteCallback {

    /**
     * Enables or disables the routing mode.
     */
    void setEnabled(boolean enabled);

    /**
     * Receives each new RouteSnapshot of state, route info and session.
     */
    void onSnapshot(RouteSnapshot snapshot);
}
