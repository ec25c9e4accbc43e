/*
 * Stand-in for the navigation engine's SpeedIconEvent (the engine is not rebuilt): the car's speed and the road's limit, in km/h.
 */
package com.fenrano.navigation.engine.event;

public class SpeedIconEvent extends NaviEvent {
    private final int gpsSpeed;
    private final int limitSpeed;

    public SpeedIconEvent(int gpsSpeed, int limitSpeed) {
        this.gpsSpeed = gpsSpeed;
        this.limitSpeed = limitSpeed;
    }

    public int getGpsSpeed() {
        return gpsSpeed;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }
}
