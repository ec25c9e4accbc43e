package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.feedback2.TagInfo2
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.gsui.orderflow.tripendv2.widget.FlowLayout
import com.didi.gsui.orderflow.tripendv2.widget.StarRatingView
import com.didi.util.ServingOmegaUtil
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.didiglobal.ui.widget.createButtonGroup

/**
 * The trip-end rating of the passenger: stars, the tags that the server offers for the chosen
 * score, and a comment, all kept in the view model's comment state. Submit is enabled once a score
 * is chosen and, where the score offers tags, a tag is checked.
 */
class StarEvaluationController(val viewModel: TripEndViewModel) : PopupContent() {

    private var buttonGroup: GlobalButtonGroup? = null
    private var hintView: TextView? = null
    private var tagsView: FlowLayout? = null

    override fun createView(context: Context): View {
        val root = LayoutInflater.from(context).inflate(R.layout.trip_end_star_evaluation_item, null)
        hintView = root.findViewById(R.id.star_evaluation_hint)
        tagsView = root.findViewById(R.id.star_evaluation_tags)
        val ratingView: StarRatingView = root.findViewById(R.id.star_evaluation_rating)
        ratingView.setRating(viewModel.commentState.getRating() ?: 0, false)
        ratingView.setOnRatingBarChangeListener(object : StarRatingView.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: StarRatingView, rating: Int, fromPerson: Boolean) {
                // Tags belong to one score, so a new score starts with none checked.
                viewModel.commentState.clearTags()
                viewModel.commentState.setRating(rating)
                showTags(context)
            }
        })
        val commentView: StarEvaluationEditText = root.findViewById(R.id.star_evaluation_comment)
        commentView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.commentState.setComment(s?.toString() ?: "")
                }
            })
        val owner = context as LifecycleOwner
        viewModel.getCommentTagLiveData().observe(owner) { showTags(context) }
        viewModel.commentState.getTagsLiveData().observe(owner) { updateSubmitState() }
        viewModel.fetchCommentTags()
        return root
    }

    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        buttonGroup = context.createButtonGroup(StarEvaluationControllerButtonGroupClosure(context, this))
        updateSubmitState()
        return buttonGroup
    }

    override fun onDetach(context: Context) {
        val owner = context as LifecycleOwner
        viewModel.getCommentTagLiveData().removeObservers(owner)
        viewModel.commentState.getTagsLiveData().removeObservers(owner)
    }

    override fun onPopupShown(context: Context) {
        ServingOmegaUtil.trackEvaluationSwitch(viewModel.getOrderId())
    }

    /**
     * Reports a tap on submit with its status: 1 when the rating is submitted, 0 when the button
     * was disabled.
     */
    fun setState(state: Int) {
        val tags = viewModel.commentState.getTags() ?: emptyList()
        ServingOmegaUtil.trackEvaluationConfirmClick(
            viewModel.getOrderId(),
            if (viewModel.isVersionTwoTags) 2 else 1,
            state,
            tags.joinToString(",", transform = StarEvaluationControllerEvaluationConfirmCkTagsStringClosure),
            viewModel.commentState.getComment()
        )
    }

    private fun scoreTags(): List<TagInfo2> {
        val rating = viewModel.commentState.getRating() ?: 0
        return viewModel.findCommentTagOption(0, rating)?.tags ?: emptyList()
    }

    private fun showTags(context: Context) {
        val container = tagsView ?: return
        val rating = viewModel.commentState.getRating() ?: 0
        val option = if (rating > 0) viewModel.findCommentTagOption(0, rating) else null
        option?.title?.let { hintView?.text = it }
        val tags = option?.tags ?: arrayListOf()
        TagAdapter(tags, context, this, viewModel.commentState.getTags() ?: emptyList()).bindTo(container)
        updateSubmitState()
    }

    private fun updateSubmitState() {
        val rating = viewModel.commentState.getRating() ?: 0
        val tagsChosen = !viewModel.commentState.getTags().isNullOrEmpty()
        buttonGroup?.button1Enabled = rating > 0 && (tagsChosen || scoreTags().isEmpty())
    }
}
