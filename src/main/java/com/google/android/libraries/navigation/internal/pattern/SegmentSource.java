package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/**
 * Specifies which segments to use when building textures.
 */
abstract class SegmentSource {
  /**
   * Gets a segment array from a style spec.
   */
  abstract LabelRule[] segments(StyleSpec spec);

  /**
   * Gets a segment from a spec.
   */
  final LabelRule segmentAt(StyleSpec spec, int index) {
    LabelRule[] segments = segments(spec);
    // An index past the end returns LabelRule.DEFAULT instead of throwing.
    return (segments.length > index) ? segments[index] : LabelRule.DEFAULT;
  }
}
