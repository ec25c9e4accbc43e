/*
 * Process-wide singleton holding route animation points, indices, limits and a running flag.
 * reset, which CarAngleUtil.clearBitmapCache also triggers, empties points and restores threshold
 * 30 and maxSize 24. Only points is volatile.
 */
package renvinia;

import com.didi.common.map.model.LatLng;

import java.util.concurrent.CopyOnWriteArrayList;

public class RouteAnimationState {
    private static final RouteAnimationState instance = new RouteAnimationState();
    private volatile CopyOnWriteArrayList<LatLng> points = new CopyOnWriteArrayList<>();
    private int index = 0;
    private int lastIndex = 0;
    private int threshold = 30;
    private int maxSize = 24;
    private boolean running = false;

    private RouteAnimationState() {}

    public static RouteAnimationState getInstance() {
        return instance;
    }

    public void reset() {
        points.clear();
        index = 0;
        lastIndex = 0;
        threshold = 30;
        maxSize = 24;
        running = false;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
