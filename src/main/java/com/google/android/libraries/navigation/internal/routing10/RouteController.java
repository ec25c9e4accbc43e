/*
 * Keeps a navigator view in step with the current route prompt. onStart marks the controller
 * visible and subscribes it to config events, and each config event either resumes or suspends it.
 * Resuming works only while visible and not yet attached. It registers a RouteListener on the
 * registry and a RouteRefresher on the bus. From then on, route changes flow through setRoute to
 * the navigator, and refresh events re-send the stored route's features. Suspending or onStop
 * removes both registrations, and suspending also clears the route.
 */
package com.google.android.libraries.navigation.internal.routing10;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.events3.RouteInfo;
import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.registry.RouteRegistry;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.segments.RouteSegment;
import com.google.android.libraries.navigation.internal.viewmodel.Lifecycle2;
import com.google.android.libraries.navigation.internal.viewmodel.ViewBase;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class RouteController implements Lifecycle2 {
    private final ViewBase navigator;
    private final RouteRegistry eventBus;
    private final Executor executor;
    private final RouteListener routeListener;
    private final ConfigListener configListener;
    private final EventBus2 subscriptionBus;
    /**
     * Holds the last prompt passed to setRoute, and RouteRefresher reads it directly.
     */
    public PromptBase currentRoute;
    /**
     * True while routeListener and routeRefresher are registered, so that activate and deactivate
     * never register or unregister twice.
     */
    private boolean attached;
    /**
     * True between onStart and onStop, and activate does nothing while it is false.
     */
    private boolean visible;
    private final RouteRefresher routeRefresher;

    public RouteController(ViewBase navigator, RouteRegistry eventBus, Executor executor, EventBus2 subscriptionBus) {
        // The listeners are created once and reused, so the same objects serve both to register
        // and later to unregister.
        this.configListener = new ConfigListener(this);
        this.routeRefresher = new RouteRefresher(this);

        this.navigator = navigator;
        this.eventBus = eventBus;
        this.executor = executor;
        this.subscriptionBus = subscriptionBus;
        this.routeListener = new RouteListener(this);
    }

    private static RouteSegment createRouteSegment(Route route, AlertSettings.VolumeRange volumeRange) {
        // The second argument is the range maximum and the third is maximum plus current. For
        // example, maximum 50 and current 20 give 50 and 70.
        return new RouteSegment(route, volumeRange.maximum, volumeRange.current + volumeRange.maximum);
    }

    private void clearCurrentRoute(PromptBase routeInfo) {
        // Only a previous RouteInfo disables the navigator; a null or other prompt kind leaves it
        // as it is.
        if (routeInfo instanceof RouteInfo) {
            this.navigator.disable();
        }
    }

    private void deactivate() {
        // This skip avoids removing listeners that were never added or were already removed.
        if (!this.attached) {
            return;
        }
        this.attached = false;
        this.eventBus.removeListener(this.routeListener);
        this.subscriptionBus.unregister(this.routeRefresher);
    }

    void setRoute(PromptBase routeInfo) {
        // Going from null to null is a no-op, so repeated clears never touch the navigator.
        if (this.currentRoute == null && routeInfo == null) {
            return;
        }
        // This step must run before the field is overwritten, because it looks at the previous
        // route.
        this.clearCurrentRoute(this.currentRoute);
        this.navigator.setRoute(routeInfo);
        this.currentRoute = routeInfo;
        this.notifyRouteChanged(routeInfo);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onRestoreState(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
        this.visible = true;
        ConfigSubscriber.subscribe(this.subscriptionBus, this.configListener);
    }

    @Override
    public void onStop() {
        this.deactivate();
        this.subscriptionBus.unregister(this.configListener);
        this.visible = false;
    }

    @Override
    public void onSaveState(Bundle bundle) {
    }

    void notifyRouteChanged(PromptBase routeInfo) {
        // A silent prompt changes nothing here. A null route passes this check, but it is not a
        // RouteInfo, so it does nothing either.
        if (routeInfo != null && routeInfo.isSilent()) {
            return;
        }
        if (routeInfo instanceof RouteInfo) {
            this.dispatchRouteUpdate((RouteInfo) routeInfo);
        }
    }

    private void dispatchRouteUpdate(RouteInfo navigationRoute) {
        AlertSettings.AlertSpec alertSpec = navigationRoute.getAlertConfig();
        ArrayList<RouteSegment> segments = new ArrayList<RouteSegment>();
        // A repeating alert gets one segment per route in the list, running from 0 to that route's
        // length; a null list adds none.
        if (alertSpec.repeating) {
            RouteList routeList = navigationRoute.getRoute();
            if (routeList != null) {

                for (Route route : routeList) {
                    segments.add(new RouteSegment(route, 0, route.length));
                }
            }
        }
        else {
            // Bit 1 of the alert type enables the destination range, bit 2 the origin range.
            AlertSettings.VolumeRange secondaryRange;
            Route refreshedRoute = navigationRoute.getDestination();
            // With alertType 3 and both ends present, the destination segment is added before the
            // origin segment; alertType 0 adds neither.
            if (refreshedRoute != null && (1 & alertSpec.alertType) != 0) {

                secondaryRange = alertSpec.primaryRange;
                if (secondaryRange == null) {
                    secondaryRange = AlertSettings.VolumeRange.DEFAULT_INSTANCE;
                }
                segments.add(RouteController.createRouteSegment(refreshedRoute, secondaryRange));
            }


            refreshedRoute = navigationRoute.getOrigin();
            if (refreshedRoute != null && (2 & alertSpec.alertType) != 0) {

                secondaryRange = alertSpec.secondaryRange;
                if (secondaryRange == null) {
                    secondaryRange = AlertSettings.VolumeRange.DEFAULT_INSTANCE;
                }
                segments.add(RouteController.createRouteSegment(refreshedRoute, secondaryRange));
            }
        }
        // With no segments, setFeatures is never called.
        if (segments.isEmpty()) {
            return;
        }

        this.navigator.setFeatures(
            navigationRoute.isDismissable(),
            segments.toArray(new RouteSegment[0]));
    }

    public void setSuspended(boolean suspended) {
        // The listeners are removed first. The route is then cleared through setRoute, so a
        // previous RouteInfo still disables the navigator.
        if (suspended) {
            this.deactivate();
            this.setRoute(null);
            return;
        }
        this.activate();
    }

    private void activate() {
        // A resume before onStart or after onStop is ignored, and a second resume while attached
        // registers nothing more.
        if (this.attached || !this.visible) {
            return;
        }
        this.attached = true;
        this.eventBus.addListener(this.routeListener, this.executor);
        RouteSubscriber.subscribe(this.subscriptionBus, this.routeRefresher);
    }
}
