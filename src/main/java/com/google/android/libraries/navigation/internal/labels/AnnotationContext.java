/*
 * Immutable bundle that carries one feature together with its geometry, rule list, style, label
 * group and priority as a single value. Every field is final and is set once by the private
 * constructor.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.ajc.dd_2;
import com.google.android.libraries.navigation.internal.legend.ScalarList;
import com.google.android.libraries.navigation.internal.legend.StyleSet;

final class AnnotationContext {
    public final Feature feature;
    public final dd_2 geometry;
    public final ScalarList rules;
    public final StyleSet.Style style;
    public final LabelGroup labelGroup;
    public final int priority;

    private AnnotationContext(Feature feature, dd_2 geometry, ScalarList rules,
            StyleSet.Style style, LabelGroup labelGroup, int priority) {
        this.feature = feature;
        this.geometry = geometry;
        this.rules = rules;
        this.style = style;
        this.labelGroup = labelGroup;
        this.priority = priority;
    }

    /**
     * The byte argument is never read. It only gives this package-visible constructor a signature
     * distinct from the private one, which receives every other argument unchanged.
     */
    AnnotationContext(Feature feature, dd_2 geometry, ScalarList rules,
            StyleSet.Style style, LabelGroup labelGroup, int priority, byte marker) {
        this(feature, geometry, rules, style, labelGroup, priority);
    }

}
