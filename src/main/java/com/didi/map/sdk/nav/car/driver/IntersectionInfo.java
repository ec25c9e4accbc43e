package com.didi.map.sdk.nav.car.driver;

/**
 * The next turn of the navigation: where it lies on the route (its point index, -1 when none is
 * known) and how many metres are left to it.
 */
public class IntersectionInfo {
    private int index = -1;
    private int leftDistance = -1;

    public void update(int index, int leftDistance) {
        this.index = index;
        this.leftDistance = leftDistance;
    }

    public int getLeftDistance() {
        return leftDistance;
    }
}
