/*
 * Converts a boxed integer to a MapType2, replacing a null result from the lookup with
 * MapType2.UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.bc_2;
import com.google.android.libraries.navigation.internal.styling.MapType2;

final class IntegerToUnitConverter implements bc_2
{
  @Override
  public final Object a(Object obj) {
    // A non-Integer argument throws ClassCastException, and a null argument throws
    // NullPointerException when it is unboxed.
    return toUnitEnum((Integer)obj);
  }

  private static MapType2 toUnitEnum(Integer protoValue) {
    MapType2 result = MapType2.a(protoValue.intValue());

    if (result == null) {
      result = MapType2.UNKNOWN;
    }

    return result;
  }
}
