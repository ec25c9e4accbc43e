/*
 * Java wrapper for a native array of user event records. getitem, setitem and cast forward the
 * stored address to MapEngineJNIBridge, while frompointer and cast build non-owning wrappers
 * between an array and a single record pointer.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class MapUserEventInfoArray {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected static long getCPtr(MapUserEventInfoArray mapuserEventInfoArray) {
        return mapuserEventInfoArray == null ? 0L : mapuserEventInfoArray.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    protected MapUserEventInfoArray(long userEventInfoArrayAddress, boolean isDSwigCMemOwn) {
        swigCMemOwn = isDSwigCMemOwn;
        swigCPtr = userEventInfoArrayAddress;
    }

    public synchronized void delete() {
        if (swigCPtr != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MapEngineJNIBridge.delete_MapUserEventInfoArray(swigCPtr);
            }

            swigCPtr = 0L;
        }
    }

    /**
     * The returned wrapper is marked as owning its address, so its delete or finalizer passes that
     * address to delete_MapUserEventInfo.
     */
    public MapUserEventInfo getitem(int index) {
        return new MapUserEventInfo(MapEngineJNIBridge.MapUserEventInfoArray_getitem(swigCPtr, this, index), true);
    }

    public void setitem(int index, MapUserEventInfo value) {
        MapEngineJNIBridge.MapUserEventInfoArray_setitem(swigCPtr, this, index, MapUserEventInfo.getCPtr(value), value);
    }

    /**
     * Wraps an existing record address as an array without taking ownership; a zero address from
     * native gives null.
     */
    public static MapUserEventInfoArray frompointer(MapUserEventInfo pacmapUserEventInfo) {
        long mapUserEventInfoArrayAddress = MapEngineJNIBridge.MapUserEventInfoArray_frompointer(MapUserEventInfo.getCPtr(pacmapUserEventInfo), pacmapUserEventInfo);
        return mapUserEventInfoArrayAddress == 0L ? null : new MapUserEventInfoArray(mapUserEventInfoArrayAddress, false);
    }

    public MapUserEventInfo cast() {
        long mapUserEventInfoAddress = MapEngineJNIBridge.MapUserEventInfoArray_cast(swigCPtr, this);
        return mapUserEventInfoAddress == 0L ? null : new MapUserEventInfo(mapUserEventInfoAddress, false);
    }

    /**
     * Allocates room for nelements records in a native array that this wrapper owns and frees on
     * delete.
     */
    public MapUserEventInfoArray(int nelements) {
        this(MapEngineJNIBridge.new_MapUserEventInfoArray(nelements), true);
    }
}
