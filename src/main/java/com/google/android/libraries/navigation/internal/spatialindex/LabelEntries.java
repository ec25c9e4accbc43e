/*
 * Converts the annotations of a LabelOptions, or the items of an ItemList, into LabelAnchor
 * entries, each pairing a LayoutSpec.Placement with an Annotation2.Justification. Both methods
 * walk their input, create one anchor per element, pass it to b.a or builder.a, and return the
 * eb_2 produced by the final no-argument a() call. Numbers with no matching enum constant fall
 * back to CENTER_LEFT_TO_CENTER_RIGHT and LEFT_JUSTIFY.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.featuredata.ItemList;
import com.google.android.libraries.navigation.internal.featuredata.SpotlightItem;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Label;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public final class LabelEntries {

    public static eb_2<LabelAnchor> toLabelEntries(LabelOptions optionsProto) {
        dt_2 b = eb_2.g();

        for (Label protoLabel : optionsProto.annotations) {
            // Here placement comes from mode and justification from level; toLabelEntriesFromSpec
            // reads them the other way round.
            LayoutSpec.Placement p = LayoutSpec.Placement.forNumber(protoLabel.mode);
            if (p == null) {
                p = LayoutSpec.Placement.CENTER_LEFT_TO_CENTER_RIGHT;
            }

            Annotation2.Justification j = Annotation2.Justification.forNumber(protoLabel.level);
            if (j == null) {
                j = Annotation2.Justification.LEFT_JUSTIFY;
            }

            b.a(LabelAnchor.create(p, j));
        }

        return (eb_2) b.a();
    }

    public static eb_2<LabelAnchor> toLabelEntriesFromSpec(ItemList labelSpec) {
        dt_2 builder = eb_2.g();

        for (SpotlightItem proto : labelSpec.items) {
            // Here level supplies the placement and mode the justification.
            LayoutSpec.Placement p = LayoutSpec.Placement.forNumber(proto.level);
            if (p == null) {
                p = LayoutSpec.Placement.CENTER_LEFT_TO_CENTER_RIGHT;
            }

            Annotation2.Justification j = Annotation2.Justification.forNumber(proto.mode);
            if (j == null) {
                j = Annotation2.Justification.LEFT_JUSTIFY;
            }

            builder.a(LabelAnchor.create(p, j));
        }

        return (eb_2) builder.a();
    }
}
