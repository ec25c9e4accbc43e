/*
 * Maps a wire number to its LabelDrawMode constant through forNumber, so a number outside the
 * known range yields null.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumLiteMap;

final class LabelDrawModeConverter implements EnumLiteMap {
  @Override
  public final EnumLite findValueByNumber(int number) {
    return SpatialIndexProtos.LabelDrawMode.forNumber(number);
  }
}
