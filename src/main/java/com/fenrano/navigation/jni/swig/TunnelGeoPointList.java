/*
 * Wraps a native list of TunnelGeoPoint objects through NaviBusinessJNI: each method forwards the
 * stored native address, and delete, called directly or from finalize, frees the native list only
 * when this wrapper owns it.
 */
package com.fenrano.navigation.jni.swig;

public class TunnelGeoPointList {
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native list; both public constructors set it.
   */
  protected transient boolean swigCMemOwn;

  protected TunnelGeoPointList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TunnelGeoPointList obj) {
    if (obj == null) return 0;
    return obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The address is zeroed after the first call, so any later call, including the one from
   * finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_TunnelGeoPointList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TunnelGeoPointList() {
    this(NaviBusinessJNI.new_TunnelGeoPointList__SWIG_0(), true);
  }

  public TunnelGeoPointList(long c) {
    this(NaviBusinessJNI.new_TunnelGeoPointList__SWIG_1(c), true);
  }

  public void add(TunnelGeoPoint x) {
    NaviBusinessJNI.TunnelGeoPointList_add(swigCPtr, this, TunnelGeoPoint.getCPtr(x), x);
  }

  public long capacity() {
    return NaviBusinessJNI.TunnelGeoPointList_capacity(swigCPtr, this);
  }

  public void clear() {
    NaviBusinessJNI.TunnelGeoPointList_clear(swigCPtr, this);
  }

  /**
   * Wraps the element with ownership false, so the returned object never frees it and the native
   * list keeps it.
   */
  public TunnelGeoPoint get(int n) {
    return new TunnelGeoPoint(NaviBusinessJNI.TunnelGeoPointList_get(swigCPtr, this, n), false);
  }

  public boolean isEmpty() {
    return NaviBusinessJNI.TunnelGeoPointList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    NaviBusinessJNI.TunnelGeoPointList_reserve(swigCPtr, this, n);
  }

  public void set(int n, TunnelGeoPoint x) {
    NaviBusinessJNI.TunnelGeoPointList_set(swigCPtr, this, n, TunnelGeoPoint.getCPtr(x), x);
  }

  public long size() {
    return NaviBusinessJNI.TunnelGeoPointList_size(swigCPtr, this);
  }

}
