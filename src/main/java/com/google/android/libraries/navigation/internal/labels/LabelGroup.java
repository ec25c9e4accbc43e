/*
 * Names three label groups, each tied to a LabelGroupSpec type: none, secondary and primary.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.labeling.LabelGroupSpec;

/**
 * Identifies logical groups of labels.
 */
enum LabelGroup {
    /**
     * Indicates no label group.
     */
    NONE(LabelGroupSpec.Type.UNKNOWN),
    ON_SECONDARY(LabelGroupSpec.Type.SECONDARY_LABEL_GROUP),
    ON_PRIMARY(LabelGroupSpec.Type.PRIMARY_LABEL_GROUP);

    public final LabelGroupSpec.Type labelGroup;

    LabelGroup(LabelGroupSpec.Type labelGroup) {
        this.labelGroup = labelGroup;
    }

    /**
     * Both tests compare identity against a single constant, so NONE answers false to each of
     * them.
     */
    final boolean isPrimary() {
        return this == LabelGroup.ON_PRIMARY;
    }

    final boolean isSecondary() {
        return this == LabelGroup.ON_SECONDARY;
    }
}
