/*
 * Native-backed list of order pass points used like a vector: add appends, set overwrites an
 * index, reserve and capacity control preallocation, and size and isEmpty report the count. Public
 * constructors create and own the native list. delete() frees it once and zeroes the pointer, and
 * finalize() calls delete() in case the caller never did.
 */
package com.fenrano.navigation.jni.swig;

public class OrderPassPointList {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected OrderPassPointList(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_OrderPassPointList(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public OrderPassPointList() {
        this(NaviBusinessJNI.new_OrderPassPointList__SWIG_0(), true);
    }

    public OrderPassPointList(long n) {
        this(NaviBusinessJNI.new_OrderPassPointList__SWIG_1(n), true);
    }

    /**
     * Null yields 0, which add and set then hand to native code for a missing item.
     */
    protected static long getCPtr(OrderPassPointList obj) {
        if (obj ==
                null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    public void add(OrderPassPoint item) {
        NaviBusinessJNI.OrderPassPointList_add(this.swigCPtr, this, OrderPassPoint.getCPtr(item), item);
    }

    public long capacity() {
        return NaviBusinessJNI.OrderPassPointList_capacity(this.swigCPtr, this);
    }

    public void clear() {
        NaviBusinessJNI.OrderPassPointList_clear(this.swigCPtr, this);
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Elements come back as non-owning wrappers, so deleting one never frees list storage; each
     * call makes a fresh wrapper.
     */
    public OrderPassPoint get(int i) {
        return new OrderPassPoint(NaviBusinessJNI.OrderPassPointList_get(this.swigCPtr, this, i), false);
    }

    public boolean isEmpty() {
        return NaviBusinessJNI.OrderPassPointList_isEmpty(this.swigCPtr, this);
    }

    public void reserve(long n) {
        NaviBusinessJNI.OrderPassPointList_reserve(this.swigCPtr, this, n);
    }

    public void set(int i, OrderPassPoint item) {
        NaviBusinessJNI.OrderPassPointList_set(this.swigCPtr, this, i, OrderPassPoint.getCPtr(item), item);
    }

    public long size() {
        return NaviBusinessJNI.OrderPassPointList_size(this.swigCPtr, this);
    }
}
