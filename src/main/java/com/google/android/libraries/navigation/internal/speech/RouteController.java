/*
 * Contract for a controller that transfers audio routes, reports volume and notifies a
 * RouteListener.
 */
package com.google.android.libraries.navigation.internal.speech;

public interface RouteController {
    boolean canTransfer();

    int getVolume2();

    void select();

    void setListener(RouteListener routeListener);

    boolean tryFinishTransfer();
}
