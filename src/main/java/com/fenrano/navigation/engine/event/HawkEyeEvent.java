/*
 * Describes a congestion or road-condition event. Identity, type, road name, position and
 * timestamp are fixed at construction. Display state, picture URLs and feedback counts can be
 * changed later through setters, so one instance can be refreshed in place. The position is copied
 * out of the native NaviLatLng, and the timestamp is recomputed from an offset for one event type.
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.jni.swig.NaviLatLng;

/**
 * 拥堵和路况事件
 */
public class HawkEyeEvent extends NaviEvent {

    /**
     * 事件类型：拥堵
     */
    public static final int EVENT_TYPE_JAM = 0;

    /**
     * 事件ID
     */
    private final long eventId;

    /**
     * 事件类型
     */
    private final int eventType;

    /**
     * 事件描述用路名
     */
    private final String eventRoadName;

    /**
     * 事件缩略图URL
     *
     * @see HawkEyeEvent#setEventThumbPicUrl(String)
     */
    private String eventThumbPicUrl;

    /**
     * 事件图片URL
     *
     * @see HawkEyeEvent#setEventPicUrl(String)
     */
    private String eventPicUrl;

    /**
     * 事件坐标
     */
    private final LatLng eventPos;

    /**
     * 事件是否展示
     *
     * @see HawkEyeEvent#setEventDisplay(int)
     */
    private int eventDisplay;

    /**
     * 事件时间戳；类型为2时取当前秒数减去传入值
     */
    private final Long eventTimeStamp;

    /**
     * 有效反馈数
     *
     * @see HawkEyeEvent#setUsefulCount(int)
     */
    private int usefulCount;

    /**
     * 无效反馈数
     *
     * @see HawkEyeEvent#setUselessCount(int)
     */
    private int uselessCount;

    /**
     * Parameter order differs from field order: eventDisplay comes third, before the road name.
     * The thumbnail URL precedes the full picture URL, and the two counts come last, useful before
     * useless.
     */
    public HawkEyeEvent(long eventId, int eventType, int eventDisplay,
                        String eventRoadName, String eventThumbPicUrl, String eventPicUrl, NaviLatLng eventPos,
                        long eventTimeStamp, int usefulCount, int uselessCount) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventDisplay = eventDisplay;
        this.eventRoadName = eventRoadName;
        this.eventThumbPicUrl = eventThumbPicUrl;
        this.eventPicUrl = eventPicUrl;
        // Copies latitude and longitude into a new LatLng. A null native position leaves eventPos
        // null.
        this.eventPos = eventPos == null ? null : new LatLng(eventPos.getLat(), eventPos.getLng());
        // For eventType 2, the argument is treated as an age in seconds and subtracted from the
        // current Unix time in seconds. For example, with the clock at 5,000 s and an argument of
        // 300, the stored value is 4,700. Any other type stores the argument as is.
        this.eventTimeStamp = eventType == 2 ? (System.currentTimeMillis() / 1000) - eventTimeStamp
                : eventTimeStamp;
        this.usefulCount = usefulCount;
        this.uselessCount = uselessCount;
    }

    public int getEventDisplay() {
        return eventDisplay;
    }

    public long getEventId() {
        return eventId;
    }

    public String getEventPicUrl() {
        return eventPicUrl;
    }

    public LatLng getEventPos() {
        return eventPos;
    }

    public String getEventRoadName() {
        return eventRoadName;
    }

    public String getEventThumbPicUrl() {
        return eventThumbPicUrl;
    }

    /**
     * The boxed Long is unboxed here. The constructor always sets it from a primitive long
     * expression, so it is never null.
     */
    public long getEventTimeStamp() {
        return eventTimeStamp;
    }

    public int getEventType() {
        return eventType;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public int getUselessCount() {
        return uselessCount;
    }

    /**
     * The setters from here down update the mutable fields in place without validation, so any
     * code holding this event sees the new values.
     */
    public void setEventDisplay(int eventDisplay) {
        this.eventDisplay = eventDisplay;
    }

    public void setEventPicUrl(String eventPicUrl) {
        this.eventPicUrl = eventPicUrl;
    }

    public void setEventThumbPicUrl(String eventThumbPicUrl) {
        this.eventThumbPicUrl = eventThumbPicUrl;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public void setUselessCount(int uselessCount) {
        this.uselessCount = uselessCount;
    }

    @Override
    public String toString() {
        return "HawkEyeEvent{" +
                "eventId=" + eventId +
                ", eventType=" + eventType +
                ", eventRoadName='" + eventRoadName + '\'' +
                ", eventThumbPicUrl='" + eventThumbPicUrl + '\'' +
                ", eventPicUrl='" + eventPicUrl + '\'' +
                ", eventPos=" + eventPos +
                ", eventDisplay=" + eventDisplay +
                ", eventTimeStamp=" + eventTimeStamp +
                ", usefulCount=" + usefulCount +
                ", uselessCount=" + uselessCount +
                '}';
    }
}
