/*
 * Wraps a native map from string keys to route tags, with lookup, insert, removal and size passed
 * straight through NaviBusinessJNI. Instances made by the public constructors own their native map
 * and free it in delete() or finalize(). Tags returned by get() do not own theirs.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRouteTagMap {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected NaviRouteTagMap(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_NaviRouteTagMap(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public NaviRouteTagMap() {
        this(NaviBusinessJNI.new_NaviRouteTagMap__SWIG_0(), true);
    }

    public NaviRouteTagMap(NaviRouteTagMap ref) {
        // Copies the native map behind ref; a null ref reaches the native constructor as pointer
        // 0.
        this(NaviBusinessJNI.new_NaviRouteTagMap__SWIG_1(getCPtr(ref), ref), true);
    }

    protected static long getCPtr(NaviRouteTagMap obj) {
        if (obj ==
                null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    public void clear() {
        NaviBusinessJNI.NaviRouteTagMap_clear(this.swigCPtr, this);
    }

    public void del(String key) {
        NaviBusinessJNI.NaviRouteTagMap_del(this.swigCPtr, this, key);
    }

    public boolean empty() {
        return NaviBusinessJNI.NaviRouteTagMap_empty(this.swigCPtr, this);
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * The result wraps the returned pointer without ownership, so deleting it leaves the map's
     * entry alone; use has_key first when a key may be absent.
     */
    public NaviRouteTag get(String key) {
        return new NaviRouteTag(NaviBusinessJNI.NaviRouteTagMap_get(this.swigCPtr, this, key), false);
    }

    public boolean has_key(String key) {
        return NaviBusinessJNI.NaviRouteTagMap_has_key(this.swigCPtr, this, key);
    }

    /**
     * A null value is sent as pointer 0 through getCPtr.
     */
    public void set(String key, NaviRouteTag value) {
        NaviBusinessJNI.NaviRouteTagMap_set(this.swigCPtr, this, key, NaviRouteTag.getCPtr(value), value);
    }

    public long size() {
        return NaviBusinessJNI.NaviRouteTagMap_size(this.swigCPtr, this);
    }
}
