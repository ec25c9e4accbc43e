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
     * Synchronized because the buffer may be read by the listener while being rebuilt here.
     */
    private List<LatLng> pathBuffer = Collections.synchronizedList(new ArrayList());
    private int lookAheadIndex = 0;
    private long lastUpdateMillis = 0;

    @Override
    public void reset() {
        this.lookAheadIndex = 0;
        this.lastUpdateMillis = 0;
    }

    /**
     * After destroy the buffer is null and later animate calls skip route updates.
     */
    @Override
    public void onDestroy() {
        List<LatLng> list = this.pathBuffer;
        if (list != null) {
            list.clear();
            this.pathBuffer = null;
        }
        this.lastUpdateMillis = 0;
    }

    @Override
    public void onErase(LatLng latLng, int i, int i2) {
        // Negative indexes are dropped so the listener only sees valid route positions.
        if (DriverGRouteOpt.getInstance().canErase() && this.listener != null && latLng != null && i >= 0) {
            this.listener.onErase(i, i2, latLng);
        }
    }

    @Override
    public void onAnimate(List<LatLng> list, LatLng latLng, int i, int i2) {
        // An index of -1 means no matched position, so nothing is drawn.
        if (latLng != null && list != null && list.size() != 0 && i != -1 && this.listener != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // abs lets a clock reset still pass once the gap exceeds the interval.
            if (Math.abs(elapsedRealtime - this.lastUpdateMillis) > getThrottleInterval()) {
                this.lastUpdateMillis = elapsedRealtime;
                // In erase mode only the erase callback fires; the segment and route buffers are
                // not rebuilt.
                if (DriverGRouteOpt.getInstance().canErase()) {
                    if (this.listener != null && i >= 0) {
                        this.listener.onErase(i, i2, latLng);
                    }
                    return;
                }
                List<LatLng> list2 = this.pathBuffer;
                if (list2 != null && this.listener != null) {
                    list2.clear();
                    this.pathBuffer.add(latLng);
                    // While the car is still behind the stored look-ahead point, only the short
                    // segment is updated and the rest of the route is not resent.
                    if (this.lookAheadIndex > i) {
                        // A zero offset means the car sits on point i, so the next distinct point
                        // is i itself; otherwise it is i + 1.
                        int i3 = i2 == 0 ? i : i + 1;
                        if (i3 < list.size()) {
                            LatLng latLng2 = list.get(i3);
                            // Skip the next point when it equals the car position to avoid a
                            // zero-length segment.
                            if (!(latLng.latitude == latLng2.latitude && latLng.longitude == latLng2.longitude)) {
                                this.pathBuffer.add(latLng2);
                            }
                            if (list.size() >= this.lookAheadIndex + 1 && i3 <= this.lookAheadIndex) {
                                for (int i4 = i3 + 1; i4 < this.lookAheadIndex + 1; i4++) {
                                    this.pathBuffer.add(list.get(i4));
                                }
                            }
                            RouteAnimListener routeAnimListener = this.listener;
                            if (routeAnimListener != null) {
                                routeAnimListener.onSegmentUpdate(this.pathBuffer);
                                // With a zero offset, everything before i is passed; otherwise i
                                // itself is passed too.
                                int i5 = i2 == 0 ? i - 1 : i;
                                if (i5 >= 0) {
                                    this.listener.onErase(i5, i2, latLng);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Look two points ahead of the current index, clamped to the last route point.
                    int i6 = i + 2;
                    this.lookAheadIndex = i6;
                    // E.g. with 5 points and i = 4, i + 2 = 6 is clamped to 4.
                    if (i6 > list.size() - 1) {
                        this.lookAheadIndex = list.size() - 1;
                    }
                    int i7 = i2 == 0 ? i : i + 1;
                    if (i7 < list.size()) {
                        LatLng latLng3 = list.get(i7);
                        if (!(latLng.latitude == latLng3.latitude && latLng.longitude == latLng3.longitude)) {
                            this.pathBuffer.add(latLng3);
                        }
                        if (list.size() >= this.lookAheadIndex + 1 && i7 <= this.lookAheadIndex) {
                            for (int i8 = i7 + 1; i8 < this.lookAheadIndex + 1; i8++) {
                                this.pathBuffer.add(list.get(i8));
                            }
                        }
                        if (this.listener != null) {
                            // The remaining route starts at the look-ahead point, so it overlaps
                            // the segment's last point.
                            ArrayList arrayList = new ArrayList();
                            for (int i9 = this.lookAheadIndex; i9 < list.size(); i9++) {
                                arrayList.add(list.get(i9));
                            }
                            this.listener.onRouteUpdate(this.pathBuffer, arrayList);
                            int i10 = i2 == 0 ? i - 1 : i;
                            if (i10 >= 0) {
                                this.listener.onErase(i10, i2, latLng);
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
        // Erase mode waits frequency frames of 16 ms, e.g. 6 * 16 = 96 ms; otherwise a fixed 96
        // ms.
        return DriverGRouteOpt.getInstance().canErase() ? ((long) DriverGRouteOpt.getInstance().getEraseFrequency()) * 16 : 96;
    }
}
