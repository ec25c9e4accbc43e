package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.didi.gsui.orderflow.tripendv2.entity.CommentTagResponse
import com.didi.gsui.orderflow.tripendv2.utils.combineWith
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.gsui.orderflow.tripendv2.widget.FlowLayout
import com.didi.gsui.orderflow.tripendv2.widget.StarRatingView
import com.didi.util.ServingOmegaUtil
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.didiglobal.ui.widget.createButtonGroup

/**
 * The trip-end rating of a carpool: one row for each passenger's comment tags (named after the
 * passenger of the trip detail with the same pid), each with its stars, the tags of the chosen
 * score and a comment, kept in the view model's tag store under the row's index. Submit is enabled
 * once every passenger is rated and each score below five has a tag or a comment.
 */
class CarpoolStarEvaluationController(val viewModel: TripEndViewModel) : PopupContent() {

    private var buttonGroup: GlobalButtonGroup? = null
    private var listView: LinearLayout? = null
    private var passengerTags: LiveData<CommentTagResponse?>? = null
    private val tagObservers = mutableListOf<Pair<LiveData<*>, Observer<Any?>>>()

    override fun createView(context: Context): View {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listView = list
        subscribeUI(context)
        viewModel.fetchCommentTags()
        return ScrollView(context).apply { addView(list) }
    }

    private fun subscribeUI(context: Context) {
        val owner = context as LifecycleOwner
        passengerTags = viewModel.getCommentTagLiveData()
            .combineWith(viewModel.getDetailLiveData(), CarpoolStarEvaluationControllerSubscribeUIClosure3)
            .also { tags -> tags.observe(owner) { showPassengers(context, owner, it?.data ?: return@observe) } }
    }

    private fun showPassengers(context: Context, owner: LifecycleOwner, tags: List<CommentTagResponse.CommentTag>) {
        val list = listView ?: return
        val store = viewModel.getTagStore()
        store.initialize(tags.size)
        list.removeAllViews()
        removeTagObservers()
        for (index in tags.indices) {
            val row = LayoutInflater.from(context).inflate(R.layout.trip_end_star_evaluation_item, list, false)
            val titleView: TextView = row.findViewById(R.id.star_evaluation_title)
            tags[index].extraText?.let { titleView.text = it }
            val hintView: TextView = row.findViewById(R.id.star_evaluation_hint)
            val tagsView: FlowLayout = row.findViewById(R.id.star_evaluation_tags)
            val ratingView: StarRatingView = row.findViewById(R.id.star_evaluation_rating)
            ratingView.setRating(store.getRating(index) ?: 0, false)
            ratingView.setOnRatingBarChangeListener(object : StarRatingView.OnRatingChangeListener {
                override fun onRatingChanged(ratingBar: StarRatingView, rating: Int, fromPerson: Boolean) {
                    // Tags belong to one score, so a new score starts with none checked.
                    store.clearTags(index)
                    store.setRating(index, rating)
                    val option = viewModel.findCommentTagOption(index, rating)
                    option?.title?.let { hintView.text = it }
                    LabelTagAdapter(context, this@CarpoolStarEvaluationController, index,
                        option?.tags ?: arrayListOf(), emptyList()).bindTo(tagsView)
                    updateSubmitState()
                }
            })
            val commentView: StarEvaluationEditText = row.findViewById(R.id.star_evaluation_comment)
            commentView.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        store.setComment(index, s?.toString() ?: "")
                        updateSubmitState()
                    }
                })
            val tagsLiveData = store.getTagsLiveData(index)
            val tagsObserver = Observer<Any?> { updateSubmitState() }
            tagsLiveData.observe(owner, tagsObserver)
            tagObservers.add(tagsLiveData to tagsObserver)
            list.addView(row)
        }
        updateSubmitState()
    }

    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        buttonGroup = context.createButtonGroup(CarpoolStarEvaluationControllerButtonGroupClosure(context, this))
        updateSubmitState()
        return buttonGroup
    }

    override fun onDetach(context: Context) {
        passengerTags?.removeObservers(context as LifecycleOwner)
        removeTagObservers()
    }

    private fun removeTagObservers() {
        tagObservers.forEach { (tags, observer) -> tags.removeObserver(observer) }
        tagObservers.clear()
    }

    override fun onPopupShown(context: Context) {
        ServingOmegaUtil.trackCarpoolEvaluationSwitch(carpoolOrderIds())
    }

    /**
     * Reports a tap on submit with its status: 1 when the ratings are submitted, 0 when the button
     * was disabled. Each passenger's tags are joined with commas, the passengers with semicolons.
     */
    fun setSubmitState(state: Int) {
        val store = viewModel.getTagStore()
        val rows = 0 until (listView?.childCount ?: 0)
        ServingOmegaUtil.trackCarpoolEvaluationConfirmClick(
            carpoolOrderIds(),
            if (viewModel.isVersionTwoTags) "2" else "1",
            state,
            rows.joinToString(";") { index ->
                (store.getTags(index) ?: emptyList())
                    .joinToString(",", transform = CarpoolStarEvaluationControllerEvaluationConfirmCkClosure)
            },
            rows.joinToString(";") { index -> store.getComment(index) }
        )
    }

    private fun carpoolOrderIds(): String {
        val passengers = viewModel.getDetailTags()?.passengerList ?: arrayListOf()
        return passengers.joinToString(",", transform = CarpoolStarEvaluationControllerCarpoolOrderIdsClosure)
    }

    private fun updateSubmitState() {
        val store = viewModel.getTagStore()
        val rowCount = listView?.childCount ?: 0
        buttonGroup?.button1Enabled = rowCount > 0 && !store.hasUnrated() && store.isComplete()
    }
}
