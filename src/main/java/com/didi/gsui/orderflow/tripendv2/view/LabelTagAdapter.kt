/*
 * Builds the checkable tag views for the passenger at this adapter's index. Every check or uncheck
 * updates the view model's tag store at that index and sends a tracking event. The view style
 * depends on whether version-two tags are active.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import app.dialog6.DimenUtils
import com.didi.gsui.orderflow.tripendv2.widget.TagAdapter
import com.didi.gsui.orderflow.tripendv2.widget.TextCheckableTagView
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.feedback2.TagInfo2

class LabelTagAdapter(
        private val context: Context,
        private val controller: CarpoolStarEvaluationController,
        private val index: Int,
        datas: ArrayList<TagInfo2>,
        tags: List<TagInfo2>)
    : TagAdapter<TagInfo2>(datas, tags) {
    override fun createTagView(container: ViewGroup, position: Int, tag: TagInfo2): TextCheckableTagView {
        val textView = TextCheckableTagView(context)

        textView.text = tag.text

        // Version-two tags get a larger style. The text is set to 18 scaled pixels, with 12 dp of
        // padding converted to pixels on every side. It is cut to one line with a trailing
        // ellipsis.
        if (controller.viewModel.isVersionTwoTags) {
            textView.setBackgroundResource(R.drawable.tripend_carpool_star_evaluation_label_background_two)
            textView.setTextSize(18f)
            val padding = DimenUtils.dpToPx(12f)
            textView.setPadding(padding, padding, padding, padding)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.setBackgroundResource(R.drawable.tripend_carpool_star_evaluation_label_background)
        }

        return textView
    }

    override fun onTagChecked(position: Int, view: TextCheckableTagView) {
        super.onTagChecked(position, view)
        // The base class runs first, and then the tag is recorded in the store entry for this
        // adapter's index.
        controller.viewModel.getTagStore().addTag(index, getItem(position))
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_label_ck",
                mutableMapOf<String, Any?>().apply {
                    // The label may be null when the item at position is null; the event is
                    // sent anyway.
                    put("tag", "turn")
                    put("label", getItem(position)?.text)
                })
    }

    override fun onTagUnchecked(position: Int, view: TextCheckableTagView) {
        super.onTagUnchecked(position, view)
        // This mirrors onTagChecked. The tag is removed from the same index, and the event carries
        // "off" instead of "turn".
        controller.viewModel.getTagStore().removeTag(index, getItem(position))
        OmegaSDKAdapter.trackEvent("ibt_gd_evaluation_label_ck",
                mutableMapOf<String, Any?>().apply {
                    put("tag", "off")
                    put("label", getItem(position)?.text)
                })
    }
}
