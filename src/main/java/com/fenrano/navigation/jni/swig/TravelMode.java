/*
 * Maps travel modes to native integer codes: each fixed instance takes its code from a
 * NaviBusinessJNI getter, and swigToEnum turns a code returned by native calls back into that
 * instance.
 */
package com.fenrano.navigation.jni.swig;

public final class TravelMode {
  public final static TravelMode DRIVING = new TravelMode("DRIVING", NaviBusinessJNI.DRIVING_get());
  public final static TravelMode WALKING = new TravelMode("WALKING", NaviBusinessJNI.WALKING_get());
  public final static TravelMode BYCYCLING = new TravelMode("BYCYCLING", NaviBusinessJNI.BYCYCLING_get());
  public final static TravelMode TWOWHEELER = new TravelMode("TWOWHEELER", NaviBusinessJNI.TWOWHEELER_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, so 2 returns swigValues[2] at once when that entry
   * holds 2; otherwise every entry is scanned, and no match throws.
   */
  public static TravelMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TravelMode.class + " with value " + swigValue);
  }

  private TravelMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TravelMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TravelMode(String swigName, TravelMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so their initializers have already run and the array holds no
   * nulls.
   */
  private static TravelMode[] swigValues = { DRIVING, WALKING, BYCYCLING, TWOWHEELER };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
