/*
 * Turns a tag into its tagId as text, which fits the (TagInfo2) -> CharSequence transform shape.
 */
package com.didi.gsui.orderflow.tripendv2.view

import app.feedback2.TagInfo2

internal object CarpoolStarEvaluationControllerEvaluationConfirmCkTagStringClosure : (TagInfo2) -> CharSequence {
    override fun invoke(it: TagInfo2): CharSequence {
        return "${it.tagId}"
    }
}
