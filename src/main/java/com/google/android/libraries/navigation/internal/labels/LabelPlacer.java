/*
 * Moves a label layout to another slot of its feature and rewrites the layout's priority and
 * alignment to match. findSlot turns the layout into a slot, either from where its alignment falls
 * among the factory's bounds entries or as the feature's end plus priority / 8. countAt gives how
 * many slots to step back from there. applyPlacement checks the target slot and writes the new
 * values into the builder.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.abi.c_2;
import com.google.android.libraries.navigation.internal.abk.h;
import com.google.android.libraries.navigation.internal.labels4.LabelFactory;
import com.google.android.libraries.navigation.internal.legend.Footer;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LayoutSpecOrBuilder;

/**
 * Moves a label's layout to another zoom slot of its feature.
 */
public final class LabelPlacer {
    /**
     * Returns the style-size count stored under index, or 0 when none is stored. It also returns 0
     * when the bounds value from a() does not exceed limit, and a 0 makes applyPlacement reject
     * the move.
     */
    private static int countAt(LabelFactory factory, Feature feature, int index, int limit) {
        if (factory.getBounds(feature).a() > limit) {
            return
                    (Integer) factory
                            .getStyleSizes(feature)
                            .getOrDefault(index, 0);
        }
        return 0;
    }

    /**
     * With a transform, returns the first i from 1 whose entry is at most the alignment while the
     * previous entry is above it. Otherwise, or when no such i exists, it returns start plus
     * priority / 8; for example, start 3 with priority 17 gives 5.
     */
    private static int findSlot(Feature feature, LabelFactory factory, LayoutSpecOrBuilder layout,
            int start) {
        int limit = start;
        if (feature.getTransform() != null) {
            h sizes = factory.getBounds(feature);
            int prev = sizes.c() ? 0 : sizes.a(0);
            for (int i = 1; i < sizes.a(); i++) {
                if (layout.getAlignment() >= sizes.a(i) &&
                        layout.getAlignment() < prev) {
                    return i;
                }
                prev = sizes.a(i);
            }
        }
        limit += (layout.getPriority() / 8);
        return limit;
    }

    public static boolean applyPlacement(
            Feature feature,
            LabelFactory factory,
            Footer dimensions,
            LayoutSpec.Builder placement) {
        int start = feature.getEnd();
        h sizes = factory.getBounds(feature);
        int slot =
                findSlot(feature, factory, placement, start);
        int index = slot - countAt(factory, feature, dimensions.height, slot);
        // Rejects a zero step back, a negative target, and any case where the bounds value from
        // a() is not above both start and index.
        if (index == slot || sizes.a() <= Math.max(start, index) || index < 0) {
            return false;
        }

        int delta = sizes.a(index) - sizes.a(slot);
        // Priority stores the target's distance from start in steps of 8. For start 4 and index 6
        // it becomes 16, and findSlot, when no transform entry matches, reads this back as 4 + 16
        // / 8 = 6.
        int squash = (index - start) * 8;
        if (!placement.b.y()) {
            placement.o();
        }
        LayoutSpec spec = (LayoutSpec) placement.b;
        // Each field write also sets its own bit in bitField: bit 8 for priority and bit 7 for
        // alignment.
        spec.bitField |= 1 << 8;
        spec.priority = squash;
        int alignment = c_2.b(((LayoutSpec) placement.b).alignment, delta);
        if (!placement.b.y()) {
            placement.o();
        }
        spec = (LayoutSpec) placement.b;
        spec.bitField |= 1 << 7;
        spec.alignment = alignment;
        return true;
    }
}
