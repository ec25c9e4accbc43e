/*
 * Java face of a native growable list of route tags, where size and capacity are separate and
 * reserve changes capacity. get, set and add pass element pointers across NaviBusinessJNI. The
 * list wrapper owns its native storage when built through a public constructor; elements read back
 * with get() never own theirs.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRouteTagList {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected NaviRouteTagList(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Synchronized so that a call from finalize() and one from user code cannot both free. The
     * pointer is zeroed even for non-owning wrappers, and no accessor should be called after that.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_NaviRouteTagList(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public NaviRouteTagList() {
        this(NaviBusinessJNI.new_NaviRouteTagList__SWIG_0(), true);
    }

    public NaviRouteTagList(long n) {
        this(NaviBusinessJNI.new_NaviRouteTagList__SWIG_1(n), true);
    }

    protected static long getCPtr(NaviRouteTagList obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    public void add(NaviRouteTag item) {
        // Passing item along with its pointer keeps the Java wrapper reachable for the length of
        // the native call.
        NaviBusinessJNI.NaviRouteTagList_add(this.swigCPtr, this, NaviRouteTag.getCPtr(item), item);
    }

    public long capacity() {
        return NaviBusinessJNI.NaviRouteTagList_capacity(this.swigCPtr, this);
    }

    public void clear() {
        NaviBusinessJNI.NaviRouteTagList_clear(this.swigCPtr, this);
    }

    @Override
    protected void finalize() {
        delete();
    }

    public NaviRouteTag get(int i) {
        return new NaviRouteTag(NaviBusinessJNI.NaviRouteTagList_get(this.swigCPtr, this, i), false);
    }

    public boolean isEmpty() {
        return NaviBusinessJNI.NaviRouteTagList_isEmpty(this.swigCPtr, this);
    }

    public void reserve(long n) {
        NaviBusinessJNI.NaviRouteTagList_reserve(this.swigCPtr, this, n);
    }

    public void set(int i, NaviRouteTag item) {
        NaviBusinessJNI.NaviRouteTagList_set(this.swigCPtr, this, i, NaviRouteTag.getCPtr(item), item);
    }

    public long size() {
        return NaviBusinessJNI.NaviRouteTagList_size(this.swigCPtr, this);
    }
}
