/*
 * Immutable navigation event holding a single integer slope status code, set in the constructor
 * and printed by toString.
 */
package com.fenrano.navigation.engine.event;

public class SlopeInfoEvent extends NaviEvent {

    /**
     * 坡度状态
     */
    private final int slopeStatus;

    public SlopeInfoEvent(int slopeStatus) {
        this.slopeStatus = slopeStatus;
    }

    public int getSlopeStatus() {
        return slopeStatus;
    }

    @Override
    public String toString() {
        return "SlopeInfoEvent{" +
                "slopeStatus=" + slopeStatus +
                '}';
    }
}
