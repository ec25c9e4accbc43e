/*
 * Wraps a native list of NaviPoi through an address held in swigCPtr. Each operation passes that
 * address and the wrapper to a static NaviBusinessJNI method, and swigCMemOwn decides whether
 * delete or finalize frees the native list.
 */
package com.fenrano.navigation.jni.swig;

public class NaviPoiList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NaviPoiList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Frees the native list only when this wrapper owns it, then zeroes the pointer so a later call,
   * including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_NaviPoiList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NaviPoiList() {
    this(NaviBusinessJNI.new_NaviPoiList__SWIG_0(), true);
  }

  public NaviPoiList(long n) {
    this(NaviBusinessJNI.new_NaviPoiList__SWIG_1(n), true);
  }

  protected static long getCPtr(NaviPoiList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(NaviPoi x) {
    NaviBusinessJNI.NaviPoiList_add(swigCPtr, this, NaviPoi.getCPtr(x), x);
  }

  public long capacity() {
    return NaviBusinessJNI.NaviPoiList_capacity(swigCPtr, this);
  }

  public void clear() {
    NaviBusinessJNI.NaviPoiList_clear(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * The wrapper is built with ownership false, so deleting or finalizing it never frees the
   * element, which stays with the native list.
   */
  public NaviPoi get(int i) {
    return new NaviPoi(NaviBusinessJNI.NaviPoiList_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return NaviBusinessJNI.NaviPoiList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    NaviBusinessJNI.NaviPoiList_reserve(swigCPtr, this, n);
  }

  public void set(int i, NaviPoi val) {
    NaviBusinessJNI.NaviPoiList_set(swigCPtr, this, i, NaviPoi.getCPtr(val), val);
  }

  public long size() {
    return NaviBusinessJNI.NaviPoiList_size(swigCPtr, this);
  }

}
