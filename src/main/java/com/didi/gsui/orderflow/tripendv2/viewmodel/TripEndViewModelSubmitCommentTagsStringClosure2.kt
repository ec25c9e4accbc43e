package com.didi.gsui.orderflow.tripendv2.viewmodel

import app.feedback2.TagInfo2

/**
 * Same mapping as the first string closure: a TagInfo2 becomes its tagId as text.
 */
internal object TripEndViewModelSubmitCommentTagsStringClosure2 : (TagInfo2) -> CharSequence {
    override fun invoke(it: TagInfo2): CharSequence {
        return it.tagId.toString()
    }
}
