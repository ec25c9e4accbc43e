/*
 * Native-backed list of toast records with vector-like calls: add appends, set replaces by index,
 * reserve works on capacity, and clear empties the list. The list owns its native storage when
 * created through a public constructor and releases it in delete(), which finalize() also calls.
 * Element wrappers from get() are views that own nothing.
 */
package com.fenrano.navigation.jni.swig;

public class NaviToastInfoList {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected NaviToastInfoList(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_NaviToastInfoList(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public NaviToastInfoList() {
        this(NaviBusinessJNI.new_NaviToastInfoList__SWIG_0(), true);
    }

    /**
     * n goes to a separate native constructor overload; the no-argument constructor uses the other
     * one.
     */
    public NaviToastInfoList(long n) {
        this(NaviBusinessJNI.new_NaviToastInfoList__SWIG_1(n), true);
    }

    protected static long getCPtr(NaviToastInfoList obj) {
        if (obj ==
                null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    public void add(NaviToastInfo item) {
        NaviBusinessJNI.NaviToastInfoList_add(this.swigCPtr, this, NaviToastInfo.getCPtr(item), item);
    }

    public long capacity() {
        return NaviBusinessJNI.NaviToastInfoList_capacity(this.swigCPtr, this);
    }

    public void clear() {
        NaviBusinessJNI.NaviToastInfoList_clear(this.swigCPtr, this);
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * The returned wrapper is built with ownership false, so its delete() only zeroes its pointer
     * and the element stays in the list.
     */
    public NaviToastInfo get(int i) {
        return new NaviToastInfo(NaviBusinessJNI.NaviToastInfoList_get(this.swigCPtr, this, i), false);
    }

    public boolean isEmpty() {
        return NaviBusinessJNI.NaviToastInfoList_isEmpty(this.swigCPtr, this);
    }

    public void reserve(long n) {
        NaviBusinessJNI.NaviToastInfoList_reserve(this.swigCPtr, this, n);
    }

    public void set(int i, NaviToastInfo item) {
        NaviBusinessJNI.NaviToastInfoList_set(this.swigCPtr, this, i, NaviToastInfo.getCPtr(item), item);
    }

    public long size() {
        return NaviBusinessJNI.NaviToastInfoList_size(this.swigCPtr, this);
    }
}
