/*
 * Moves the map camera for the two vision classes, each of which owns one instance and feeds it
 * margins through setPadding. The follow methods pass a location's position, accuracy and angle to
 * mapController, the l_2 obtained from map.H(). The zoom methods gather rectangle corners and
 * route points into a LatLngBounds. They hand its two corners, with the k_2 list and the stored
 * paddings, to map.calculateZoomToSpanLevel, then animate or move to the result. When no position
 * comes back, they report onCancel to the listener instead.
 */
package navi.vision.impl;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.map.b_2;
import com.didi.map.outer.map.c_2;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.k_2;
import com.didi.map.outer.model.l_2;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.engine.event.MatchLocationEvent;

import java.util.ArrayList;
import java.util.List;

/*package*/ final class CameraController {
    private final DidiMapExt map;
    private final l_2 mapController;
    /**
     * Ten density-independent pixels converted for this map view's context; setPadding adds it to
     * the caller's right and bottom values.
     */
    private final int paddingPx;
    /**
     * These defaults of 15 are used by computeZoomPosition until setPadding is first called.
     */
    private int paddingLeft = 15;
    private int paddingTop = 15;
    private int paddingRight = 15;
    private int paddingBottom = 15;

    CameraController(DidiMapExt map) {
        this.map = map;
        this.mapController = map.H();
        this.paddingPx = DisplayUtils.dip2px(map.getMapView().getContext(), 10.0F);
    }

    /**
     * Chooses c_2.c or c_2.a by isAnimation, but whether the camera animates for 1000 ms or jumps
     * is decided separately by isVisibleOnScreen on the position's h0 point.
     */
    private void moveCameraTo(
            CameraPosition cameraPosition, boolean isAnimation, DidiMap.a_2 listener
    ) {
        b_2 cameraUpdate;
        if (isAnimation) {
            cameraUpdate = c_2.c(cameraPosition);
        } else {
            cameraUpdate = c_2.a(cameraPosition);
        }

        if (this.isVisibleOnScreen(cameraPosition.h0)) {
            this.map.animateCamera(cameraUpdate, 1000L, listener);
        } else {
            this.map.moveCamera(cameraUpdate);
            // moveCamera takes no listener, so completion is reported here by hand; a null
            // listener is skipped.
            if (listener != null) {
                listener.onFinish();
            }
        }

    }

    /**
     * Folds the rect's corners, each non-null route point and the point from mapController.b()
     * into one bounds, then asks the map for a position that fits those bounds plus the k_2 items
     * inside the current paddings. Callers treat a null result as a cancel.
     */
    private CameraPosition computeZoomPosition(List<LatLng> passIndexList, List<k_2> passed, Rect bound) {
        LatLngBounds.a_2 builder = new LatLngBounds.a_2();
        if (bound != null) {
            // the rect holds coordinates in millionths of a degree
            LatLng southWest = new LatLng(((double)bound.bottom * 1.0D / 1000000.0D), (double)bound.left * 1.0D / 1000000.0D);
            LatLng northEast = new LatLng((double)bound.top * 1.0D / 1000000.0D, (double)bound.right * 1.0D / 1000000.0D);
            // For example bound.bottom 39900000 gives latitude 39.9, so bottom and left form the
            // south-west corner and top and right the north-east one.
            builder.c(southWest);
            builder.c(northEast);
        }

        LatLng latLng;
        int index;
        if (passIndexList != null && passIndexList.size() > 0) {
            for(index = 0; index < passIndexList.size(); ++index) {
                latLng = passIndexList.get(index);
                // A point at exactly latitude 0 and longitude 0 is treated as unset and left out;
                // a point with only one zero coordinate still counts.
                if (latLng != null && (latLng.latitude != 0.0D || latLng.longitude != 0.0D)) {
                    builder.c(latLng);
                }
            }
        }

        latLng = this.mapController.b();
        if (latLng != null && (latLng.latitude != 0.0D || latLng.longitude != 0.0D)) {
            builder.c(latLng);
        }

        // Only the two corners of the union are handed to calculateZoomToSpanLevel, so each added
        // point matters only through how far it stretches the box.
        LatLngBounds canshowBound = builder.b();
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(canshowBound.northeast);
        latLngList.add(canshowBound.southwest);
        return this.map.calculateZoomToSpanLevel(passed, latLngList, this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
    }

    // true when the point lies within 30 screens of the origin or of the current camera target
    private boolean isVisibleOnScreen(@NonNull LatLng latLng) {
        int screenWidth = this.map.getWidth();
        int screenHeight = this.map.getHeight();
        // map.x().d turns the LatLng into a screen Point; a null Point leaves both flags false, so
        // moveCameraTo jumps instead of animating.
        Point terminalPoint = this.map.x().d(latLng);
        boolean isInScreenVisible = false;
        boolean isInCamVisible = false;
        int minScale;
        double pixelWidth;
        if (terminalPoint != null) {
            minScale = 30;
            // x must lie in [0, 30 × width] and y in [0, 30 × height], inclusive; for a 1080 ×
            // 2000 view that is x up to 32400 and y up to 60000. Negative coordinates fail here
            // and can only pass the camera test below.
            isInScreenVisible = this.isInRange(terminalPoint.x, 0, screenWidth * minScale) && this.isInRange(terminalPoint.y, 0, screenHeight * minScale);
            // The second test measures the distance from the current camera target's screen point,
            // in either direction, against 30 widths horizontally and 30 heights vertically.
            Point camPoint = this.map.x().d(this.map.getCameraPosition().h0);
            if (camPoint != null) {
                double pixelHeight = Math.abs(camPoint.x - terminalPoint.x);
                pixelWidth = Math.abs(camPoint.y - terminalPoint.y);
                isInCamVisible = pixelHeight <= (double)(screenWidth * minScale) && pixelWidth <= (double)(screenHeight * minScale);
            }
        }

        return isInScreenVisible || isInCamVisible;
    }

    /**
     * Replaces earlier values rather than adding to them. With paddingPx 30, a right of 45 becomes
     * 105 and a bottom of 45 becomes 75.
     */
    void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right + this.paddingPx * 2;
        this.paddingBottom = bottom + this.paddingPx;
    }

    void followNaviLocation(INaviLocation naviLocation) {
        // The angle is mirrored against 360, so an angle of 90 gives 270 and an angle of 0 gives
        // 360.
        float bearing = 360.0F - naviLocation.getAngle();
        // n(0) is also the value setNaviStatus passes for statuses other than 1 and 3.
        this.mapController.n(0);
        INaviLatLng latLng = naviLocation.getLatLng();
        this.mapController.m(naviLocation.getAccuracy());
        this.mapController.e(true, new LatLng(latLng.getLat(), latLng.getLng()), bearing, bearing, 19.0F, 35.0F);
    }

    void followMatchLocation(MatchLocationEvent event) {
        INaviLatLng latLng = event.getLocation().getLatLng();
        this.mapController.m(event.getLocation().getAccuracy());
        // Unlike followNaviLocation, the event's angle is passed unchanged, with no 360-minus
        // step, and n is not called.
        this.mapController.d(
                true,
                new LatLng(latLng.getLat(), latLng.getLng()),
                event.getLocation().getAngle()
        );
    }

    /**
     * The LatLng list is folded into the bounds, and the k_2 list goes straight to
     * calculateZoomToSpanLevel. A found position always animates for 1000 ms via c_2.d, without
     * the visibility check that moveCameraTo applies.
     */
    void showLeftRoute(List<LatLng> allRoutePoints, List<k_2> passIndexList, Rect bound,
                       DidiMap.a_2 listener) {
        CameraPosition cameraPosition = this.computeZoomPosition(allRoutePoints, passIndexList, bound);
        if (cameraPosition == null) {
            if (listener != null) {
                listener.onCancel();
            }

        } else {
            b_2 cameraUpdate = c_2.d(cameraPosition);
            this.map.animateCamera(cameraUpdate, 1000L, listener);
        }
    }

    /**
     * Uses the same zoom computation as showLeftRoute, but routes the result through moveCameraTo,
     * so a far-off target jumps and a near one animates for 1000 ms.
     */
    void showPassIndex(List<LatLng> routeBounds, List<k_2> trimPoints, Rect screenRect,
                       DidiMap.a_2 listener) {
        CameraPosition cameraPosition = this.computeZoomPosition(routeBounds, trimPoints, screenRect);
        if (cameraPosition == null) {
            if (listener != null) {
                listener.onCancel();
            }

        } else {
            this.moveCameraTo(cameraPosition, false, listener);
        }
    }

    /**
     * Inclusive on both ends.
     */
    private boolean isInRange(int num, int min, int max) {
        return min <= num && num <= max;
    }
}
