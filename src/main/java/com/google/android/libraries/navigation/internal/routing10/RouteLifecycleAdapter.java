/*
 * Adapts ModelObserver callbacks to a RouteController by forwarding only onStart and onStop. The
 * configuration, state, save, restore and destroy callbacks are ignored. Start and stop therefore
 * drive the controller's visibility and its config subscription.
 */
package com.google.android.libraries.navigation.internal.routing10;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.header.HeaderState;
import com.google.android.libraries.navigation.internal.viewmodel.ModelObserver;

public final class RouteLifecycleAdapter implements ModelObserver {
    private final RouteController controller;

    public RouteLifecycleAdapter(RouteController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onRestoreState(Bundle bundle) {
    }

    @Override
    public void onStateChanged(HeaderState state, HeaderState swipedState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {

        // Makes the controller visible and subscribes it to config events.
        this.controller.onStart();
    }

    @Override
    public void onStop() {

        // Removes the route registrations and the config subscription.
        this.controller.onStop();
    }

    @Override
    public void onSaveState(Bundle bundle) {
    }
}
