/*
 * Wraps a native coordinate record held behind a raw pointer and reads or writes its latitude and
 * longitude through static calls in native_functionsJNI. The memoryOwned flag decides whether
 * delete frees the native record or only drops the pointer. Because finalize runs delete, and
 * delete zeroes the pointer, this object frees its record at most once.
 */
package com.didi.map.sdk.sharetrack.arrowgen;

public class Coordinate {
  private transient long nativePointer;
  protected transient boolean memoryOwned;

  /**
   * Adopts an existing pointer, and cMemoryOwn true makes this object responsible for freeing it.
   */
  protected Coordinate(long cPtr, boolean cMemoryOwn) {
    memoryOwned = cMemoryOwn;
    nativePointer = cPtr;
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        native_functionsJNI.delete_Coordinate(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public Coordinate() {
    this(native_functionsJNI.new_Coordinate(), true);
  }

  protected static long getCPointer(Coordinate obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  public double getLatitude() {
    return native_functionsJNI.Coordinate_latitude_get(nativePointer, this);
  }

  public double getLongitude() {
    return native_functionsJNI.Coordinate_longitude_get(nativePointer, this);
  }

  public void setLatitude(double value) {
    native_functionsJNI.Coordinate_latitude_set(nativePointer, this, value);
  }

  public void setLongitude(double value) {
    native_functionsJNI.Coordinate_longitude_set(nativePointer, this, value);
  }

  @Override
  protected void finalize() {
    delete();
  }
}
