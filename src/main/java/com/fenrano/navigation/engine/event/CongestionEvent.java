/*
 * Event carrying congestion bubble data: four integer codes, an event id, and a position converted
 * from the native NaviLatLng to a LatLng.
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.jni.swig.NaviLatLng;

/**
 * 拥堵气泡
 */
public class CongestionEvent extends NaviEvent {

    private final int bubbleType;

    private final int updateType;

    private final int jamReason;

    private final int leftTime;

    private final LatLng eventPos;

    /**
     * 事件ID
     */
    private final long eventId;

    /**
     * Parameter order differs from field order: updateType, jamReason, bubbleType and leftTime
     * come first, then position and id. Because the first four are all ints, swapping any of them
     * still compiles without error.
     */
    public CongestionEvent(int updateType, int jamReason, int bubbleType, int leftTime,
                           NaviLatLng eventPos, long eventId) {
        this.updateType = updateType;
        this.jamReason = jamReason;
        this.bubbleType = bubbleType;
        this.leftTime = leftTime;
        // Builds a new LatLng from the native latitude and longitude, so the event holds its own
        // map coordinate. A null position stays null.
        this.eventPos = eventPos == null ? null : new LatLng(eventPos.getLat(), eventPos.getLng());
        this.eventId = eventId;
    }

    public int getBubbleType() {
        return bubbleType;
    }

    public long getEventId() {
        return eventId;
    }

    public LatLng getEventPos() {
        return eventPos;
    }

    public int getJamReason() {
        return jamReason;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public int getUpdateType() {
        return updateType;
    }

    @Override
    public String toString() {
        return "CongestionEvent{" +
            "updateType=" + updateType +
            ", jamReason=" + jamReason +
            ", bubbleType=" + bubbleType +
            ", leftTime=" + leftTime +
            ", eventPos=" + eventPos +
            ", eventId=" + eventId +
            '}';
    }
}
