/*
 * Wraps a native route point made of a geo point, a coordinate index and a shape offset. Every
 * accessor forwards to a static NaviBusinessJNI call, passing the stored native address together
 * with this object. The public constructor creates the native record and owns it. The protected
 * constructor can also wrap an address without owning it. delete, or finalize as a fallback, frees
 * owned memory once.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRouteLatLng {
  /**
   * Native address of the record. delete sets it to 0, and later accessor calls then pass 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NaviRouteLatLng(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Ownership is cleared before the native free, so a repeated call or a later finalize never
   * frees the same record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_NaviRouteLatLng(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NaviLatLng getGeoPoint() {
    long cPtr = NaviBusinessJNI.NaviRouteLatLng_geoPoint_get(swigCPtr, this);
    // The wrapper is built with ownership false, so deleting it never frees the geo point.
    return (cPtr == 0) ? null : new NaviLatLng(cPtr, false);
  }

  public NaviRouteLatLng() {
    this(NaviBusinessJNI.new_NaviRouteLatLng(), true);
  }

  protected static long getCPtr(NaviRouteLatLng obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public int getCoorIdx() {
    return NaviBusinessJNI.NaviRouteLatLng_coorIdx_get(swigCPtr, this);
  }

  public double getShapeOffset() {
    return NaviBusinessJNI.NaviRouteLatLng_shapeOffset_get(swigCPtr, this);
  }

  public void setCoorIdx(int value) {
  NaviBusinessJNI.NaviRouteLatLng_coorIdx_set(swigCPtr, this, value);
 }

  public void setGeoPoint(NaviLatLng value) {
  // A null value reaches native code as address 0, because getCPtr maps null to 0.
  NaviBusinessJNI.NaviRouteLatLng_geoPoint_set(swigCPtr, this, NaviLatLng.getCPtr(value), value);
 }

  public void setShapeOffset(double value) {
  NaviBusinessJNI.NaviRouteLatLng_shapeOffset_set(swigCPtr, this, value);
 }

}
