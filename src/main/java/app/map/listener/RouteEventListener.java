/*
 * Declares route lifecycle callbacks keyed by source or order id, plus an asynchronous frame
 * lookup whose passenger list comes back through RouteResultCallback.
 */
package app.map.listener;

import java.util.List;

import passenger.Passenger;

public interface RouteEventListener {

    void onRouteRequested(String source);

    void onRouteCancelled(String orderId);

    void fetchRouteFrames(List<Passenger> points, RouteResultCallback callback);

    void onRouteFailed(String orderId);

    void setBizType(int type);

    void onRouteFinished(String orderId);

    interface RouteResultCallback {
        void onResult(List<Passenger> result);
    }
}
