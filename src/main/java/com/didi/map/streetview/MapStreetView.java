package com.didi.map.streetview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.common.map.model.LatLng;

import java.util.List;

import app.streetview.StreetViewPanel;

/**
 * The street view kit's view: it hosts the street view panel (app.streetview.StreetViewPanel),
 * passes its lifecycle on and loads the panorama for the pickup point, the route's end, when a
 * callback is set. The options are checked first: a load with no route, no pickup point or no
 * valid picture size fails at once.
 */
public class MapStreetView extends FrameLayout {

    private final StreetViewComponent component;
    private StreetViewOptions options;
    private boolean useMcKey;

    public MapStreetView(Context context) {
        super(context);
        component = new StreetViewPanel();
        if (component.getLayoutId() != 0) {
            View view = LayoutInflater.from(context).inflate(component.getLayoutId(), this, true);
            component.bindView(view);
        }
    }

    public void setStreetViewParam(StreetViewOptions options) {
        this.options = options;
    }

    /** Whether the next load uses the configured street view key in place of the app's. */
    public void setUseMcKey(boolean useMcKey) {
        this.useMcKey = useMcKey;
    }

    /** Starts the load for the options set before; its result or failure goes to the callback. */
    public void setStreetViewCallback(StreetViewCallback callback) {
        List<LatLng> route = options == null ? null : options.route;
        if (route == null || route.isEmpty()) {
            fail(callback, MapStreetViewErrorCode.ROUTES_NULL, "no route");
            return;
        }
        LatLng pickup = route.get(route.size() - 1);
        if (pickup == null) {
            fail(callback, MapStreetViewErrorCode.DEPARTURE_POINT_NULL, "no pickup point");
            return;
        }
        if (!MapStreetViewSize.Companion.isValidSize(options.getViewSize())
                || !MapStreetViewSize.Companion.isValidSize(options.getOffset())) {
            fail(callback, MapStreetViewErrorCode.STREET_VIEW_SIZE_INVALID, "invalid picture size");
            return;
        }
        MapStreetViewParam param = new MapStreetViewParam(pickup);
        param.setRoutePoints(route);
        param.setAngleLimit(options.getHorizontalShowView());
        param.setSmallSize(options.getViewSize());
        param.setBigSize(options.getOffset());
        param.setDateLimit(options.getStreetViewYear());
        component.attach(getContext(), param, useMcKey, callback);
    }

    private static void fail(StreetViewCallback callback, MapStreetViewErrorCode code, String message) {
        if (callback != null) {
            callback.onFailure(new MapStreetViewError(code, message));
        }
    }

    public void onCreate() {
        component.onCreate();
    }

    public void onResume() {
        component.onResume();
    }

    public void onPause() {
        component.onPause();
    }

    public void onDestroy() {
        component.onDestroy();
    }
}
