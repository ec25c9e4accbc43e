/*
 * Wraps a native list of coordinates behind a raw pointer and forwards add, clear, get and size to
 * native_functionsJNI. Ownership works as in Coordinate: delete frees the list only when
 * memoryOwned is set, then zeroes the pointer, and finalize calls delete.
 */
package com.didi.map.sdk.sharetrack.arrowgen;

public class CoordinateList {
  private transient long nativePointer;
  protected transient boolean memoryOwned;

  protected CoordinateList(long cPtr, boolean cMemoryOwn) {
    memoryOwned = cMemoryOwn;
    nativePointer = cPtr;
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        native_functionsJNI.delete_CoordinateList(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public CoordinateList() {
    this(native_functionsJNI.new_CoordinateList__SWIG_0(), true);
  }

  protected static long getCPointer(CoordinateList obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  public void add(Coordinate x) {
      native_functionsJNI.CoordinateList_add(nativePointer, this, Coordinate.getCPointer(x), x);
  }

  public void clear() {
      native_functionsJNI.CoordinateList_clear(nativePointer, this);
  }

  /**
   * The returned Coordinate is built with ownership false, so its delete or finalize only drops
   * the pointer and never frees that element's native memory.
   */
  public Coordinate get(int i) {
      return new Coordinate(native_functionsJNI.CoordinateList_get(nativePointer, this, i), false);
  }

  public long size() {
      return native_functionsJNI.CoordinateList_size(nativePointer, this);
  }

  @Override
  protected void finalize() {
    delete();
  }
}
