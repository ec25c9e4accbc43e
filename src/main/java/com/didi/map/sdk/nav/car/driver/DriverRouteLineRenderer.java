/*
 * Turns car animation frames into route updates for a RouteAnimListener. onAnimate is throttled on
 * elapsed realtime. When DriverGRouteOpt.canErase() holds, it only forwards an erase; otherwise it
 * fills pathBuffer with the car position, the next route point and points up to lookAheadIndex.
 * While the car index is behind lookAheadIndex, it reports onSegmentUpdate. Once the car reaches
 * lookAheadIndex, that index moves two points ahead and onRouteUpdate also gets the rest of the
 * route, after which the passed points are erased. reset() clears the look-ahead and throttle
 * state, while onDestroy() drops the buffer.
 */
package com.didi.map.sdk.nav.car.driver;

import android.os.SystemClock;

import com.didi.common.map.model.LatLng;

import navanim.RouteAnimListener;
import navanim.RouteLineRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriverRouteLineRenderer implements RouteLineRenderer {
    private RouteAnimListener listener;
    /**
     * The same list object is handed to the listener on each update and is cleared at the start of
     * the next one.
     */
    private List<LatLng> pathBuffer = Collections.synchronizedList(new ArrayList());
    /**
     * Last route index placed in the buffer. It is 0 after reset, so the first frame takes the
     * branch that recomputes it.
     */
    private int lookAheadIndex = 0;
    private long lastUpdateMillis = 0;

    @Override
    public void reset() {
        // Clearing lastUpdateMillis lets the next frame pass the throttle at once; pathBuffer
        // itself is kept.
        this.lookAheadIndex = 0;
        this.lastUpdateMillis = 0;
    }

    @Override
    public void onDestroy() {
        List<LatLng> list = this.pathBuffer;
        if (list != null) {
            list.clear();
            // With the buffer gone, onAnimate sends no segment or route updates, though the
            // erase-only path still works.
            this.pathBuffer = null;
        }
        this.lastUpdateMillis = 0;
    }

    @Override
    public void onErase(LatLng latLng, int index, int offset) {
        // Erases are forwarded only when canErase() holds and the index is non-negative.
        if (DriverGRouteOpt.getInstance().canErase() && this.listener != null && latLng != null && index >= 0) {
            this.listener.onErase(index, offset, latLng);
        }
    }

    @Override
    public void onAnimate(List<LatLng> routePoints, LatLng latLng, int index, int offset) {
        // Frames with no position, an empty route, index -1 or no listener are dropped without
        // touching the throttle timer.
        if (latLng != null && routePoints != null && routePoints.size() != 0 && index != -1 && this.listener != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Math.abs also lets a frame through when lastUpdateMillis is ahead of the clock, and
            // a value of 0 after reset lets the first frame pass.
            if (Math.abs(elapsedRealtime - this.lastUpdateMillis) > getThrottleInterval()) {
                this.lastUpdateMillis = elapsedRealtime;
                // In erase mode no buffer is built; the frame's index and offset go straight to
                // onErase.
                if (DriverGRouteOpt.getInstance().canErase()) {
                    if (this.listener != null && index >= 0) {
                        this.listener.onErase(index, offset, latLng);
                    }
                    return;
                }
                List<LatLng> buffer = this.pathBuffer;
                if (buffer != null && this.listener != null) {
                    buffer.clear();
                    this.pathBuffer.add(latLng);
                    // The car is still behind the current look-ahead point, so only the short
                    // segment is refreshed and lookAheadIndex is kept.
                    if (this.lookAheadIndex > index) {
                        // A zero offset means the car sits on point index, so the next distinct point
                        // is index itself; otherwise it is index + 1.
                        int nextIndex = offset == 0 ? index : index + 1;
                        if (nextIndex < routePoints.size()) {
                            LatLng nextPoint = routePoints.get(nextIndex);
                            if (!(latLng.latitude == nextPoint.latitude && latLng.longitude == nextPoint.longitude)) {
                                this.pathBuffer.add(nextPoint);
                            }
                            // Appends the points after nextIndex up to and including
                            // lookAheadIndex. For example, index 3 with offset 5 and
                            // lookAheadIndex 5 gives nextIndex 4, then adds point 5.
                            if (routePoints.size() >= this.lookAheadIndex + 1 && nextIndex <= this.lookAheadIndex) {
                                for (int j = nextIndex + 1; j < this.lookAheadIndex + 1; j++) {
                                    this.pathBuffer.add(routePoints.get(j));
                                }
                            }
                            RouteAnimListener routeAnimListener = this.listener;
                            if (routeAnimListener != null) {
                                routeAnimListener.onSegmentUpdate(this.pathBuffer);
                                // With a zero offset, everything before index is passed; otherwise index
                                // itself is passed too.
                                int passedIndex = offset == 0 ? index - 1 : index;
                                if (passedIndex >= 0) {
                                    this.listener.onErase(passedIndex, offset, latLng);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Look two points ahead of the current index, clamped to the last route point.
                    int lookAhead = index + 2;
                    // Reached when the index is at or past lookAheadIndex, including the first
                    // frame after reset.
                    this.lookAheadIndex = lookAhead;
                    // E.g. with 5 points and index = 4, index + 2 = 6 is clamped to 4.
                    if (lookAhead > routePoints.size() - 1) {
                        this.lookAheadIndex = routePoints.size() - 1;
                    }
                    int nextIndex = offset == 0 ? index : index + 1;
                    if (nextIndex < routePoints.size()) {
                        LatLng nextPoint = routePoints.get(nextIndex);
                        if (!(latLng.latitude == nextPoint.latitude && latLng.longitude == nextPoint.longitude)) {
                            this.pathBuffer.add(nextPoint);
                        }
                        if (routePoints.size() >= this.lookAheadIndex + 1 && nextIndex <= this.lookAheadIndex) {
                            for (int j = nextIndex + 1; j < this.lookAheadIndex + 1; j++) {
                                this.pathBuffer.add(routePoints.get(j));
                            }
                        }
                        if (this.listener != null) {
                            ArrayList remainingRoute = new ArrayList();
                            // remainingRoute runs from lookAheadIndex to the end, so the
                            // look-ahead point appears in both lists whenever the buffer reached
                            // it.
                            for (int j = this.lookAheadIndex; j < routePoints.size(); j++) {
                                remainingRoute.add(routePoints.get(j));
                            }
                            this.listener.onRouteUpdate(this.pathBuffer, remainingRoute);
                            int passedIndex = offset == 0 ? index - 1 : index;
                            if (passedIndex >= 0) {
                                this.listener.onErase(passedIndex, offset, latLng);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void setListener(RouteAnimListener routeAnimListener) {
        this.listener = routeAnimListener;
    }

    // Minimum time in milliseconds between two route updates.
    private long getThrottleInterval() {
        // With erasing on, the interval is the erase frequency times 16 ms, so 6 gives 96 ms.
        // Otherwise it is a fixed 96 ms.
        return DriverGRouteOpt.getInstance().canErase() ? ((long) DriverGRouteOpt.getInstance().getEraseFrequency()) * 16 : 96;
    }
}
