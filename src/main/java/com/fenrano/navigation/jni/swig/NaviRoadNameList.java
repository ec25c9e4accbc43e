/*
 * The same pattern for NaviRoadName elements: swigCPtr addresses a native list that the
 * NaviBusinessJNI calls read and change, and the wrapper frees that list only when swigCMemOwn is
 * true.
 */
package com.fenrano.navigation.jni.swig;

public class NaviRoadNameList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NaviRoadNameList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Clearing swigCMemOwn before the native delete and zeroing swigCPtr afterwards make repeat
   * calls no-ops, and synchronized stops two threads from freeing the same list twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_NaviRoadNameList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NaviRoadNameList() {
    this(NaviBusinessJNI.new_NaviRoadNameList__SWIG_0(), true);
  }

  public NaviRoadNameList(long n) {
    this(NaviBusinessJNI.new_NaviRoadNameList__SWIG_1(n), true);
  }

  /**
   * A null wrapper maps to address 0.
   */
  protected static long getCPtr(NaviRoadNameList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(NaviRoadName x) {
    NaviBusinessJNI.NaviRoadNameList_add(swigCPtr, this, NaviRoadName.getCPtr(x), x);
  }

  public long capacity() {
    return NaviBusinessJNI.NaviRoadNameList_capacity(swigCPtr, this);
  }

  public void clear() {
    NaviBusinessJNI.NaviRoadNameList_clear(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Passing false means the new NaviRoadName wrapper never frees the element when it is deleted or
   * finalized.
   */
  public NaviRoadName get(int i) {
    return new NaviRoadName(NaviBusinessJNI.NaviRoadNameList_get(swigCPtr, this, i), false);
  }

  public boolean isEmpty() {
    return NaviBusinessJNI.NaviRoadNameList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    NaviBusinessJNI.NaviRoadNameList_reserve(swigCPtr, this, n);
  }

  public void set(int i, NaviRoadName val) {
    NaviBusinessJNI.NaviRoadNameList_set(swigCPtr, this, i, NaviRoadName.getCPtr(val), val);
  }

  public long size() {
    return NaviBusinessJNI.NaviRoadNameList_size(swigCPtr, this);
  }

}
