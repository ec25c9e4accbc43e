/*
 * Orders labels ascending by bounds top, then right, bottom and left, then id. With equal tops,
 * right 50 sorts before right 80 even if its left edge is larger; equality needs all four edges
 * and the id to match.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.geometry2.Rect2;

import java.util.Comparator;

final class LabelSizeComparator implements Comparator<AccessibleLabel> {
    private static int compareLabels(AccessibleLabel first, AccessibleLabel second) {
        Rect2 bounds = first.getBounds();
        Rect2 bounds2 = second.getBounds();
        return ComparisonChain.ACTIVE.compare(bounds.top(), bounds2.top()).compare(bounds.right(), bounds2.right()).compare(bounds.bottom(), bounds2.bottom()).compare(bounds.left(), bounds2.left()).compare(first.getId(), second.getId()).result();
    }

    @Override
    public final int compare(AccessibleLabel accessibleLabel, AccessibleLabel accessibleLabel2) {
        return compareLabels(accessibleLabel, accessibleLabel2);
    }
}
