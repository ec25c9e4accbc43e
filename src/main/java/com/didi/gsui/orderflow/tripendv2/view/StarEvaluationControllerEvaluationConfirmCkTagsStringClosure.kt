/*
 * Maps a tag to the text of its tagId; a tag whose tagId is 7 gives "7".
 */
package com.didi.gsui.orderflow.tripendv2.view

import app.feedback2.TagInfo2

internal object StarEvaluationControllerEvaluationConfirmCkTagsStringClosure : (TagInfo2) -> CharSequence {

    override fun invoke(tag: TagInfo2): CharSequence {
        return tag.tagId.toString()
    }
}
