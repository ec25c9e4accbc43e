/*
 * Holds a native toast record (an integer type and a content string) reached through a pointer.
 * Getters and setters call NaviBusinessJNI each time, so the values are kept only on the native
 * side.
 */
package com.fenrano.navigation.jni.swig;

public class NaviToastInfo {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected NaviToastInfo(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Clearing swigCMemOwn before the native free makes a repeated delete() or a later finalize()
     * do no freeing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_NaviToastInfo(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public NaviToastInfo() {
        this(NaviBusinessJNI.new_NaviToastInfo(), true);
    }

    /**
     * Returns 0 for null, so callers can pass a missing info to native calls.
     */
    protected static long getCPtr(NaviToastInfo obj) {
        if (obj ==
                null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    public String getContent() {
        return NaviBusinessJNI.NaviToastInfo_content_get(this.swigCPtr, this);
    }

    public int getType() {
        return NaviBusinessJNI.NaviToastInfo_type_get(this.swigCPtr, this);
    }

    public void setContent(String value) {
        NaviBusinessJNI.NaviToastInfo_content_set(this.swigCPtr, this, value);
    }

    public void setType(int value) {
        NaviBusinessJNI.NaviToastInfo_type_set(this.swigCPtr, this, value);
    }
}
