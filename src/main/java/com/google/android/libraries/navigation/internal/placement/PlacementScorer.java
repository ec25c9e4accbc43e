/*
 * Scores one proposed position and alignment for a label against the current PlacementCandidate,
 * returning a float.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public interface PlacementScorer {

    float score(Label item, PlacementCandidate candidate, IntPoint3 position, Alignment styles);
}
