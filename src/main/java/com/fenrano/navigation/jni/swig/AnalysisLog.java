/*
 * Wraps a native key/value record held by a raw pointer, and each getter and setter forwards that
 * pointer and this wrapper to NaviBusinessJNI. The public constructor allocates a native object
 * that the wrapper owns. delete, called directly or from finalize, frees it at most once and then
 * zeroes the pointer.
 */
package com.fenrano.navigation.jni.swig;

public class AnalysisLog {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AnalysisLog(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // Ownership is dropped before the native delete, and the pointer is zeroed after it, so a
        // later delete or finalize does nothing.
        swigCMemOwn = false;
        NaviBusinessJNI.delete_AnalysisLog(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public AnalysisLog() {
    this(NaviBusinessJNI.new_AnalysisLog(), true);
  }
  
  protected static long getCPtr(AnalysisLog obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public String getKey() {
    return NaviBusinessJNI.AnalysisLog_key_get(swigCPtr, this);
  }
  
  public String getValue() {
    return NaviBusinessJNI.AnalysisLog_value_get(swigCPtr, this);
  }
  
  public void setKey(String key) {
    NaviBusinessJNI.AnalysisLog_key_set(swigCPtr, this, key);
  }
  
  public void setValue(String value) {
    NaviBusinessJNI.AnalysisLog_value_set(swigCPtr, this, value);
  }
  
}
