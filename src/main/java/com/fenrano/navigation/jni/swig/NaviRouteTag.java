/*
 * Wraps a native route tag (a key string, a value string and a position) behind a raw pointer.
 * Every accessor hands that pointer and the wrapper itself to NaviBusinessJNI. delete() or
 * finalize() frees the native object only when this wrapper owns it.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRouteTag {
    /**
     * True only for wrappers that must free the native object; delete() clears it before freeing,
     * so a second call cannot free twice.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected NaviRouteTag(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_NaviRouteTag(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public NaviLatLng getPosition() {
        // The returned position does not own its native object, so its delete() only zeroes its
        // pointer.
        long cPtr = NaviBusinessJNI.NaviRouteTag_position_get(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new NaviLatLng(cPtr, false);
    }

    public NaviRouteTag() {
        this(NaviBusinessJNI.new_NaviRouteTag(), true);
    }

    /**
     * Null maps to pointer 0, so setters of other wrappers can take a null tag.
     */
    protected static long getCPtr(NaviRouteTag obj) {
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

    public String getKey() {
        return NaviBusinessJNI.NaviRouteTag_key_get(this.swigCPtr, this);
    }

    public String getValue() {
        return NaviBusinessJNI.NaviRouteTag_value_get(this.swigCPtr, this);
    }

    public void setKey(String value) {
        NaviBusinessJNI.NaviRouteTag_key_set(this.swigCPtr, this, value);
    }

    public void setPosition(NaviLatLng value) {
        NaviBusinessJNI.NaviRouteTag_position_set(this.swigCPtr, this, NaviLatLng.getCPtr(value), value);
    }

    public void setValue(String value) {
        NaviBusinessJNI.NaviRouteTag_value_set(this.swigCPtr, this, value);
    }
}
