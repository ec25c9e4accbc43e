/*
 * Listener with onAttach and onDetach hooks, neither taking arguments nor returning values.
 */
package com.google.android.libraries.navigation.internal.routing11;

public interface RouteListener {

    void onAttach();

    void onDetach();
}
