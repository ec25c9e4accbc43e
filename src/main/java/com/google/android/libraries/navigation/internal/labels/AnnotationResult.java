/*
 * Pairs an int state code with a label group. defaults() yields ResultCode2.FIRST with
 * LabelGroup.NONE.
 */
package com.google.android.libraries.navigation.internal.labels;

/** The result of an annotation. */
final class AnnotationResult {
    public final int state;
    public final LabelGroup group;

    static AnnotationResult defaults() {
        return new AnnotationResult(ResultCode2.FIRST, LabelGroup.NONE);
    }

    AnnotationResult(int state, LabelGroup group) {
        this.state = state;
        this.group = group;
    }
}
