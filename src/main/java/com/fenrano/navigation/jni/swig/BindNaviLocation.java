/*
 * Extends the native location wrapper with an integer index. It keeps its own pointer to the
 * derived native object, while the superclass holds the upcast pointer to the base part. Both
 * pointers refer to one native object, which this class's delete frees.
 */
package com.fenrano.navigation.jni.swig;

public class BindNaviLocation extends NaviLocation {
  private transient long swigCPtr;
  
  protected BindNaviLocation(long cPtr, boolean cMemoryOwn) {
    // The upcast is done natively because a base-class pointer to a derived C++ object may differ
    // from the object's own address.
    super(NaviBusinessJNI.BindNaviLocation_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        // The shared ownership flag is cleared before super.delete runs.
        swigCMemOwn = false;
        NaviBusinessJNI.delete_BindNaviLocation(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public BindNaviLocation() {
    this(NaviBusinessJNI.new_BindNaviLocation(), true);
  }
  
  protected static long getCPtr(BindNaviLocation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public int getIndex() {
    return NaviBusinessJNI.BindNaviLocation_index_get(swigCPtr, this);
  }
  
  public void setIndex(int index) {
    NaviBusinessJNI.BindNaviLocation_index_set(swigCPtr, this, index);
  }
  
}
