/*
 * Supplies a style spec's background layers as the segment list; PatternBuilder chooses this
 * source when its secondary flag is false.
 */
package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/**
 * Use primary segments.
 */
final class PrimarySegments extends SegmentSource {
  @Override
  final LabelRule[] segments(StyleSpec spec) {
    return spec.backgroundLayers;
  }
}
