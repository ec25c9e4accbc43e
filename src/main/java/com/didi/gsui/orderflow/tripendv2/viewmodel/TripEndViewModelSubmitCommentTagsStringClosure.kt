package com.didi.gsui.orderflow.tripendv2.viewmodel

import app.feedback2.TagInfo2

/**
 * Turns a TagInfo2 into its tagId as text, in the shape of a joinToString transform.
 */
internal object TripEndViewModelSubmitCommentTagsStringClosure : (TagInfo2) -> CharSequence {
    override fun invoke(it: TagInfo2): CharSequence {

        return it.tagId.toString()
    }
}
