/*
 * Java handle for a native yaw retry strategy that extends RetryStrategy; the constructor hands
 * the base class an upcast address, and delete releases this level before calling super.delete().
 */
package com.fenrano.navigation.jni.swig;

public class YawRetryStrategy extends RetryStrategy {
  private transient long swigCPtr;

  protected YawRetryStrategy(long cPtr, boolean cMemoryOwn) {
    super(NaviBusinessJNI.YawRetryStrategy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(YawRetryStrategy obj) {
    if (obj == null) return 0;
    return obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is the inherited RetryStrategy field, cleared here before super.delete() runs.
        swigCMemOwn = false;
        NaviBusinessJNI.delete_YawRetryStrategy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public YawRetryStrategy() {
    this(NaviBusinessJNI.new_YawRetryStrategy(), true);
  }

}
