/*
 * Wraps a native list of AnalysisLog records and forwards size, capacity, reserve, clear and
 * element access to NaviBusinessJNI by raw pointer. Elements are passed in as each AnalysisLog's
 * pointer. They come back as wrappers that do not own, and never free, the native element.
 */
package com.fenrano.navigation.jni.swig;

public class AnalysisLogList {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AnalysisLogList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        NaviBusinessJNI.delete_AnalysisLogList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public AnalysisLogList() {
    this(NaviBusinessJNI.new_AnalysisLogList__SWIG_0(), true);
  }
  
  public AnalysisLogList(long n) {
    this(NaviBusinessJNI.new_AnalysisLogList__SWIG_1(n), true);
  }
  
  protected static long getCPtr(AnalysisLogList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void add(AnalysisLog x) {
    // A null x reaches the native side as pointer 0, because getCPtr maps null to 0.
    NaviBusinessJNI.AnalysisLogList_add(swigCPtr, this, AnalysisLog.getCPtr(x), x);
  }
  
  public long capacity() {
    return NaviBusinessJNI.AnalysisLogList_capacity(swigCPtr, this);
  }
  
  public void clear() {
    NaviBusinessJNI.AnalysisLogList_clear(swigCPtr, this);
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The wrapper is built with cMemoryOwn false, so deleting it or letting it be collected never
   * frees the element inside the list.
   */
  public AnalysisLog get(int i) {
    return new AnalysisLog(NaviBusinessJNI.AnalysisLogList_get(swigCPtr, this, i), false);
  }
  
  public boolean isEmpty() {
    return NaviBusinessJNI.AnalysisLogList_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    NaviBusinessJNI.AnalysisLogList_reserve(swigCPtr, this, n);
  }
  
  public void set(int i, AnalysisLog x) {
    // As in add, the element is passed as its native pointer, and null becomes 0.
    NaviBusinessJNI.AnalysisLogList_set(swigCPtr, this, i, AnalysisLog.getCPtr(x), x);
  }
  
  public long size() {
    return NaviBusinessJNI.AnalysisLogList_size(swigCPtr, this);
  }
  
}
