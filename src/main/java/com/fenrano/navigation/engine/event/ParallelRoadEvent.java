/*
 * Immutable navigation event pairing an update-type code with a road type code, both fixed at
 * construction.
 */
package com.fenrano.navigation.engine.event;

public class ParallelRoadEvent extends NaviEvent {
    /**
     * 主路
     */
    public static final int MAIN_ROAD = 3;
    /**
     * 辅路
     */
    public static final int SERVING_ROAD = 4;
    private final int updateType;
    private final int type;

    public ParallelRoadEvent(int updateType, int type) {
        this.updateType = updateType;
        // Stored as passed, with no check that it equals MAIN_ROAD or SERVING_ROAD, so other codes
        // pass through unchanged.
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getUpdateType() {
        return updateType;
    }


    @Override
    public String toString() {
        return "ParallelRoadEvent{" +
                "updateType=" + updateType +
                ", type=" + type +
                '}';
    }
}
