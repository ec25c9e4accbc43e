/*
 * Adapter that builds a checkable text view for each TagInfo2 and keeps the view model's comment
 * state in step with check changes. The base adapter receives the tag list and the initially
 * checked tags. Each check or uncheck goes to the base class first and then adds or removes that
 * tag in commentState.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import app.feedback2.TagInfo2
import app.dialog6.DimenUtils
import com.didi.gsui.orderflow.tripendv2.widget.TextCheckableTagView

class TagAdapter(
    list: ArrayList<TagInfo2>,
    private val context: Context,
    private val controller: StarEvaluationController,
    checkedList: List<TagInfo2>
) : com.didi.gsui.orderflow.tripendv2.widget.TagAdapter<TagInfo2>(list, checkedList) {

    override fun createTagView(container: ViewGroup, position: Int, tag: TagInfo2): TextCheckableTagView {
        return TextCheckableTagView(context).apply {
            text = tag.text
            // Version-two tags get a single-line, ellipsized label at text size 18 with 12 dp
            // padding on every side; other tags only get the radio-box background.
            if (controller.viewModel.isVersionTwoTags) {
                setBackgroundResource(R.drawable.bg_radio_r8_gray_unselected_gdm_px)
                setTextSize(18f)
                val padding = DimenUtils.dpToPx(12f)
                setPadding(padding, padding, padding, padding)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            } else {
                setBackgroundResource(R.drawable.global_dialog_btn_radiobox_universal_x)
            }
        }
    }

    override fun onTagChecked(position: Int, view: TextCheckableTagView) {
        super.onTagChecked(position, view)
        controller.viewModel.commentState.addTag(getItem(position))
    }

    override fun onTagUnchecked(position: Int, view: TextCheckableTagView) {
        super.onTagUnchecked(position, view)
        controller.viewModel.commentState.removeTag(getItem(position))
    }
}
