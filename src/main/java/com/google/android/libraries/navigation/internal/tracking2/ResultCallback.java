package com.google.android.libraries.navigation.internal.tracking2;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

/**
 * Callback receiving a navigation plan together with its directions.
 */
public interface ResultCallback {

    /** Reports a navigation plan and its directions. */
    void onResult(RoutingProtos.NavigationPlan navPlan, RoutingProtos.Directions directions);
}
