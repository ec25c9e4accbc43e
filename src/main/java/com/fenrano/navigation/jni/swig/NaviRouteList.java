/*
 * Presents a native list of NaviRoute objects to Java, with the same shape as the route-point
 * list. Each call forwards the stored native address to NaviBusinessJNI. Objects built by the
 * public constructors own the native list and free it through delete or finalize. A second delete
 * does nothing because the address is reset to 0. Elements from get are non-owning NaviRoute
 * wrappers.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRouteList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NaviRouteList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Clearing swigCMemOwn first means only the first call to delete frees the list.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_NaviRouteList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NaviRouteList() {
    this(NaviBusinessJNI.new_NaviRouteList__SWIG_0(), true);
  }

  public NaviRouteList(long n) {
    this(NaviBusinessJNI.new_NaviRouteList__SWIG_1(n), true);
  }

  /**
   * Returns 0 for a null list or for one already deleted.
   */
  protected static long getCPtr(NaviRouteList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * NaviRoute.getCPtr supplies the element address, and a null value becomes 0.
   */
  public void add(NaviRoute value) {
    NaviBusinessJNI.NaviRouteList_add(swigCPtr, this, NaviRoute.getCPtr(value), value);
  }

  public long capacity() {
    return NaviBusinessJNI.NaviRouteList_capacity(swigCPtr, this);
  }

  public void clear() {
    NaviBusinessJNI.NaviRouteList_clear(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Built with ownership false, so deleting the returned NaviRoute never frees the list's element.
   */
  public NaviRoute get(int i) {
    return new NaviRoute(NaviBusinessJNI.NaviRouteList_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return NaviBusinessJNI.NaviRouteList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    NaviBusinessJNI.NaviRouteList_reserve(swigCPtr, this, n);
  }

  /**
   * The index is an int, while size returns a long.
   */
  public void set(int i, NaviRoute value) {
    NaviBusinessJNI.NaviRouteList_set(swigCPtr, this, i, NaviRoute.getCPtr(value), value);
  }

  public long size() {
    return NaviBusinessJNI.NaviRouteList_size(swigCPtr, this);
  }

}
