/*
 * Wraps a native turn-arrow generator. Callers tune it through the setters, then hand a
 * CoordinateList of curve points to getArrowPoints, which returns a new CoordinateList built
 * natively from those points, the current index and the arrow dimensions. Every method forwards
 * the stored pointer and this object to native_functionsJNI, so all configuration lives in native
 * state. An instance made with the public constructor owns its native generator, and delete or
 * finalize frees it once.
 */
package com.didi.map.sdk.sharetrack.arrowgen;

public class GMKGNavigatorTurnArrowGenerator {
  private transient long nativePointer;
  protected transient boolean memoryOwned;

  protected GMKGNavigatorTurnArrowGenerator(long cPtr, boolean cMemoryOwn) {
    memoryOwned = cMemoryOwn;
    nativePointer = cPtr;
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (memoryOwned) {
        memoryOwned = false;
        native_functionsJNI.delete_GMKGNavigatorTurnArrowGenerator(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Allocates a fresh native generator and takes ownership of it.
   */
  public GMKGNavigatorTurnArrowGenerator() {
    this(native_functionsJNI.new_GMKGNavigatorTurnArrowGenerator(), true);
  }

  public void clearCache() {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_clearCache(nativePointer, this);
  }

  /**
   * The result is wrapped with ownership true, so the returned list frees its native memory on
   * delete or finalization; a null curvePoints is passed as pointer 0 through getCPointer.
   */
  public CoordinateList getArrowPoints(CoordinateList curvePoints, int curIndex, double arrowTipX, double arrowTipY, double arrowHeight, double arrowTopWidth, double arrowNeckWidth) {
    return new CoordinateList(native_functionsJNI.GMKGNavigatorTurnArrowGenerator_getArrowPoints(nativePointer, this, CoordinateList.getCPointer(curvePoints), curvePoints, curIndex, arrowTipX, arrowTipY, arrowHeight, arrowTopWidth, arrowNeckWidth), true);
  }

  public void setArrowTopCheckCount(int value) {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_arrowTopCheckCount_set(nativePointer, this, value);
  }

  public void setArrowTopCheckDis(double value) {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_arrowTopCheckDis_set(nativePointer, this, value);
  }

  public void setDebugPrint(boolean value) {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_debugPrint_set(nativePointer, this, value);
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void setDefaultTurnLeftAtUTurn( boolean value) {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_defaultTurnLeftAtUTurn_set(nativePointer, this, value);
  }

  public void setMiniTurnAngle(double value) {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_miniTurnAngle_set(nativePointer, this, value);
  }

  public void setUTurnAngle(double value) {
    native_functionsJNI.GMKGNavigatorTurnArrowGenerator_uTurnAngle_set(nativePointer, this, value);
  }

}
