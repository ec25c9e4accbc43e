/*
 * Supplies a style spec's outline layers as the segment list; PatternBuilder chooses this source
 * when its secondary flag is true.
 */
package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/**
 * Use secondary segments.
 */
final class SecondarySegments extends SegmentSource {
  @Override
  final LabelRule[] segments(StyleSpec spec) {
    return spec.outlineLayers;
  }
}
