/*
 * Decides whether a label is placed for a candidate. UpdateListener applies whatever position and
 * anchor options hold once accept returns true.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.pi.Label;

public interface PlacementFilter {
    boolean accept(Label item, PlacementCandidate candidate, PlacementOptions options);
}
