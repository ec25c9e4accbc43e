/*
 * Java wrapper for a native user event record, addressed by swigCPtr. Every getter and setter
 * forwards that address to MapEngineJNIBridge. swigCMemOwn decides whether delete, which finalize
 * also runs, frees the native record or only drops the address.
 */
package com.didi.hawaii.mapsdkv2.jni;

import java.math.BigInteger;

public class MapUserEventInfo {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Returns 0 for a null wrapper, which is how a null argument reaches native calls.
     */
    protected static long getCPtr(MapUserEventInfo promapuserEventInfo) {
        return promapuserEventInfo == null ? 0L : promapuserEventInfo.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    protected MapUserEventInfo(long userEventInfoPtr, boolean isDSwigCMemOwn) {
        swigCMemOwn = isDSwigCMemOwn;
        swigCPtr = userEventInfoPtr;
    }

    /**
     * Synchronized and repeatable: the flag is cleared before freeing and the address is then
     * zeroed, so a second call, or finalize after an explicit delete, does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MapEngineJNIBridge.delete_MapUserEventInfo(swigCPtr);
            }

            swigCPtr = 0L;
        }
    }

    public BigInteger getEventId() {
        return MapEngineJNIBridge.MapUserEventInfo_eventId_get(swigCPtr, this);
    }

    public void setEventId(BigInteger eventId) {
        MapEngineJNIBridge.MapUserEventInfo_eventId_set(swigCPtr, this, eventId);
    }

    public int getMinShowLevel() {
        return MapEngineJNIBridge.MapUserEventInfo_minShowLevel_get(swigCPtr, this);
    }

    public void setMinShowLevel(int minLevel) {
        MapEngineJNIBridge.MapUserEventInfo_minShowLevel_set(swigCPtr, this, minLevel);
    }

    public int getPointCount() {
        return MapEngineJNIBridge.MapUserEventInfo_pointCount_get(swigCPtr, this);
    }

    public void setPointCount(int pointCount) {
        MapEngineJNIBridge.MapUserEventInfo_pointCount_set(swigCPtr, this, pointCount);
    }

    /**
     * Returns a non-owning wrapper over memory held by this record, or null when the native side
     * gives a zero address.
     */
    public DDMapPoint getPoints() {
        long cPtr = MapEngineJNIBridge.MapUserEventInfo_points_get(swigCPtr, this);
        return cPtr == 0L ? null : new DDMapPoint(cPtr, false);
    }

    public void setPoints(DDMapPoint points) {
        MapEngineJNIBridge.MapUserEventInfo_points_set(swigCPtr, this, DDMapPoint.getCPtr(points), points);
    }

    public int getRoadGrade() {
        return MapEngineJNIBridge.MapUserEventInfo_roadGrade_get(swigCPtr, this);
    }

    public void setRoadGrade(int roadGrade) {
        MapEngineJNIBridge.MapUserEventInfo_roadGrade_set(swigCPtr, this, roadGrade);
    }

    /**
     * A native type value with no matching constant makes swigToEnum throw
     * IllegalArgumentException.
     */
    public DMapUserEventType getType() {
        return DMapUserEventType.swigToEnum(MapEngineJNIBridge.MapUserEventInfo_type_get(swigCPtr, this));
    }

    public void setType(DMapUserEventType type) {
        MapEngineJNIBridge.MapUserEventInfo_type_set(swigCPtr, this, type.swigValue());
    }

    /**
     * Allocates a new native record that this wrapper owns and frees on delete.
     */
    public MapUserEventInfo() {
        this(MapEngineJNIBridge.new_MapUserEventInfo(), true);
    }
}
