/*
 * Presents a native list of NaviRouteLatLng records to Java. Each operation (add, get, set, size,
 * capacity, reserve, clear, isEmpty) is forwarded to NaviBusinessJNI with the list's native
 * address. Both public constructors create a native list that this object owns. delete or finalize
 * frees it at most once. Element wrappers returned by get do not own what they point to.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRouteLatLngList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NaviRouteLatLngList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The ownership flag is cleared before the free, which keeps a later finalize from freeing the
   * list again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_NaviRouteLatLngList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NaviRouteLatLngList() {
    this(NaviBusinessJNI.new_NaviRouteLatLngList__SWIG_0(), true);
  }

  /**
   * The size argument n goes straight to the native constructor.
   */
  public NaviRouteLatLngList(long n) {
    this(NaviBusinessJNI.new_NaviRouteLatLngList__SWIG_1(n), true);
  }

  protected static long getCPtr(NaviRouteLatLngList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A null value is passed as address 0 through NaviRouteLatLng.getCPtr.
   */
  public void add(NaviRouteLatLng value) {
    NaviBusinessJNI.NaviRouteLatLngList_add(swigCPtr, this, NaviRouteLatLng.getCPtr(value), value);
  }

  public long capacity() {
    return NaviBusinessJNI.NaviRouteLatLngList_capacity(swigCPtr, this);
  }

  public void clear() {
    NaviBusinessJNI.NaviRouteLatLngList_clear(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * The result wraps the address the native get returns, with ownership false. Deleting it
   * therefore never frees the list's element.
   */
  public NaviRouteLatLng get(int i) {
    return new NaviRouteLatLng(NaviBusinessJNI.NaviRouteLatLngList_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return NaviBusinessJNI.NaviRouteLatLngList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    NaviBusinessJNI.NaviRouteLatLngList_reserve(swigCPtr, this, n);
  }

  /**
   * The index is an int, while size and capacity are reported as long.
   */
  public void set(int i, NaviRouteLatLng value) {
    NaviBusinessJNI.NaviRouteLatLngList_set(swigCPtr, this, i, NaviRouteLatLng.getCPtr(value), value);
  }

  public long size() {
    return NaviBusinessJNI.NaviRouteLatLngList_size(swigCPtr, this);
  }

}
