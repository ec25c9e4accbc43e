/*
 * Immutable holder for destination data: an index plus distance, time, total distance and total
 * time, all ints stored exactly as passed.
 */
package com.fenrano.navigation.engine.event;

/**
 * 终点信息
 */
public class DestinationEvent extends NaviEvent {

    /**
     * 索引
     */
    private final int index;

    /**
     * 距离
     */
    private final int distance;

    /**
     * 时间
     */
    private final int time;

    /**
     * 总距离
     */
    private final int totalDistance;

    /**
     * 总时长
     */
    private final int totalTime;

    /**
     * No validation or derivation happens here. The arguments are index, distance, time,
     * totalDistance and totalTime in that order, and each getter returns its argument unchanged.
     */
    public DestinationEvent(int index, int distance, int time, int totalDistance, int totalTime) {
        this.index = index;
        this.distance = distance;
        this.time = time;
        this.totalDistance = totalDistance;
        this.totalTime = totalTime;
    }

    public int getDistance() {
        return distance;
    }

    public int getIndex() {
        return index;
    }

    public int getTime() {
        return time;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public int getTotalTime() {
        return totalTime;
    }

    /**
     * Prints all five fields in constructor order.
     */
    @Override
    public String toString() {
        return "DestinationEvent{" +
            "index=" + index +
            ", distance=" + distance +
            ", time=" + time +
            ", totalDistance=" + totalDistance +
            ", totalTime=" + totalTime +
            '}';
    }
}
