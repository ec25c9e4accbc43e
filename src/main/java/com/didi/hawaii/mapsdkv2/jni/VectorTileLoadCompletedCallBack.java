/*
 * Director callback wrapper that links this Java object to a native callback object, so native
 * code can call OnVectorTileLoadCompleted, including overrides in subclasses. The public
 * constructor allocates the native object and then connects the director. swigCMemOwn and the
 * ownership methods decide whether delete frees the native side.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class VectorTileLoadCompletedCallBack {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected static long getCPtr(VectorTileLoadCompletedCallBack providertileLoadCompletedCallBack) {
        return providertileLoadCompletedCallBack == null ? 0L : providertileLoadCompletedCallBack.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    protected VectorTileLoadCompletedCallBack(long tileLoadCompletedCallBackAddress, boolean isDSwigCMemOwn) {
        swigCMemOwn = isDSwigCMemOwn;
        swigCPtr = tileLoadCompletedCallBackAddress;
    }

    public synchronized void delete() {
        if (swigCPtr != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MapEngineJNIBridge.delete_VectorTileLoadCompletedCallBack(swigCPtr);
            }

            swigCPtr = 0L;
        }
    }

    /**
     * Clears ownership first, so delete only drops the address without freeing the native object.
     */
    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    protected void OnVectorTileLoadCompleted(int index) {
        // Subclasses use the explicit base call, so super.OnVectorTileLoadCompleted runs the
        // native default instead of dispatching back into the override.
        if (getClass() == VectorTileLoadCompletedCallBack.class)
            MapEngineJNIBridge.VectorTileLoadCompletedCallBack_OnVectorTileLoadCompleted(swigCPtr, this, index);
        else
            MapEngineJNIBridge.VectorTileLoadCompletedCallBack_OnVectorTileLoadCompletedSwigExplicitVectorTileLoadCompletedCallBack(swigCPtr, this, index);
    }

    /**
     * Updates both the Java flag and the native side so they agree on which side frees the object.
     */
    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        MapEngineJNIBridge.VectorTileLoadCompletedCallBack_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        MapEngineJNIBridge.VectorTileLoadCompletedCallBack_change_ownership(this, swigCPtr, true);
    }

    public VectorTileLoadCompletedCallBack() {
        this(MapEngineJNIBridge.new_VectorTileLoadCompletedCallBack(), true);
        MapEngineJNIBridge.VectorTileLoadCompletedCallBack_director_connect(this, swigCPtr, swigCMemOwn, true);
    }
}
