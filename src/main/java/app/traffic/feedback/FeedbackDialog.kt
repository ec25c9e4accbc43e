/*
 * Shows a feedback dialog for a traffic event, with two vote buttons whose layout follows an
 * integer view state. showDialog puts the dialog in the default state. Later the presenter calls
 * showFeedbackInfo, which binds the near path (bindResultInfo) or the far path (bindDetailInfo),
 * reports the chosen state and starts a hide countdown. A button tap goes to submitWithButton,
 * which acts on the current viewState and forwards the tapped button's code to the presenter.
 * bindPresenter must run before these steps for submissions and the dismissal report to reach the
 * presenter.
 */
package app.traffic.feedback

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.trafficreport.FeedbackViewInfo
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.feedback.BaseFeedbackDialog
import com.didi.map.sdk.trafficreport.feedback.PickUpTipsHandler
import com.didi.map.sdk.trafficreport.feedback.FeedbackButton
import android.content.DialogInterface

class FeedbackDialog : BaseFeedbackDialog {
    /**
     * Called from onDismiss after the base dismissal logic; when null, nothing is called.
     */
    private val dismissListener: PickUpTipsHandler?
    private var usableCountBase: Int = 0
    /**
     * Holds the right button's code, set and used the same way as usableCountBase.
     */
    private var uselessCountBase: Int = 0
    /**
     * Vote tally shown on the left button as "(n)". It is loaded in bindDetailInfo and goes up by
     * one for each left tap in STATE_SUBMITTED.
     */
    private var usableVotes: Int = 0
    private var submitLayout: LinearLayout
    private var uselessVotes: Int = 0
    /**
     * Typed presenter reference that stays null until bindPresenter; every use checks it for null
     * first.
     */
    private var feedbackPresenter: FeedbackPresenter? = null
    /**
     * Last value passed to setViewState; submitWithButton and reportAction read it.
     */
    private var viewState: Int = 0
    private var resultLayout: LinearLayout
    /**
     * Receives onFeedbackSubmitted from the base class.
     */
    private val resubmitListener: ITrafficReportDelegate.SubmitListener
    private var loadingGroup: Group
    private var statusText: TextView

    constructor(
        viewBuilder: ITrafficReportDelegate.FeedbackRequest,
        dismissListener: PickUpTipsHandler?,
        resubmitListener: ITrafficReportDelegate.SubmitListener,
    ) : super(viewBuilder) {
        this.dismissListener = dismissListener
        this.resubmitListener = resubmitListener
        // All four views come from the base class's rootView, so the layout must contain these
        // ids.
        this.resultLayout = rootView.findViewById<LinearLayout>(R.id.rl_result)
        this.loadingGroup = rootView.findViewById<Group>(R.id.group_loading)
        this.submitLayout = rootView.findViewById<LinearLayout>(R.id.layout_feedback_buttons)
        this.statusText = rootView.findViewById<TextView>(R.id.tv_status_info)
    }

    /**
     * Records the state even when it matches no branch, in which case the views stay as they were.
     * Example: 4 (STATE_DETAIL) hides the buttons and the result row and shows the status text and
     * the loading group.
     */
    private fun setViewState(state: Int) {
        when (state) {
            STATE_DEFAULT -> this.showSubmitState()
            STATE_SUBMITTING -> this.showLoadingState()
            STATE_COMMIT -> this.showFinishedState()
            STATE_SUBMITTED -> this.showCompletedState()
            STATE_DETAIL -> this.showCompletedState()
            else -> {}
        }

        this.viewState = state
    }

    /**
     * Used for both STATE_SUBMITTED and STATE_DETAIL.
     */
    private fun showCompletedState() {
        this.showProgressState()
        this.resultLayout.visibility = View.GONE
    }

    /**
     * Shared step for every non-default state: hides the button row and shows the status text and
     * the loading group.
     */
    private fun showProgressState() {
        this.submitLayout.visibility = View.GONE
        this.statusText.visibility = View.VISIBLE
        this.loadingGroup.visibility = View.VISIBLE
    }

    /**
     * The status text is set INVISIBLE rather than GONE, so it keeps its space in the layout while
     * the buttons show.
     */
    private fun showSubmitState() {
        this.loadingGroup.visibility = View.GONE
        this.statusText.visibility = View.INVISIBLE
        this.submitLayout.visibility = View.VISIBLE
    }

    /**
     * Used for STATE_COMMIT; it sets the same visibilities as showCompletedState.
     */
    private fun showFinishedState() {
        this.showProgressState()
        this.resultLayout.visibility = View.GONE
    }

    /**
     * Unlike the other progress states, STATE_SUBMITTING leaves the result row's visibility
     * untouched.
     */
    private fun showLoadingState() {
        this.showProgressState()
    }

    /**
     * Runs for far events: no prior vote means STATE_SUBMITTED, so a tap adds a vote; a prior
     * vote means STATE_DETAIL, so a tap only reports 35011.
     */
    private fun bindDetailInfo(info: FeedbackViewInfo) {
        // A button counts as voted when its code appears in feedCodes, and a null list means
        // neither is. Example: feedCodes [5], leftBtnCode 5 and rightBtnCode 6 give leftVoted true
        // and rightVoted false, so the state becomes STATE_DETAIL.
        val leftVoted: Boolean
        if (info.feedCodes != null) {
            leftVoted = info.feedCodes!!.contains(info.leftBtnCode)
        } else {
            leftVoted = false
        }

        val rightVoted: Boolean
        if (info.feedCodes != null) {
            rightVoted = info.feedCodes!!.contains(info.rightBtnCode)
        } else {
            rightVoted = false
        }

        // Null counts from the server become 0.
        this.usableVotes = if (info.usefulCnt == null) 0 else info.usefulCnt!!
        this.uselessVotes = if (info.uselessCnt == null) 0 else info.uselessCnt!!
        var value: Int
        if (!leftVoted && !rightVoted) {
            value = STATE_SUBMITTED
        } else {
            value = STATE_DETAIL
        }

        this.setViewState(value)
        this.setFooterText(info.title)
        this.setTitleText(info.des1)
        this.setSubtitleText(info.des2)
        this.setDescText(info.des3)
        // value is reused for the icon resource, and the third argument marks the button as voted.
        // A voted button goes through setButtonText and an unvoted one through
        // setButtonIconAndText, each labelled with its count; for example, usefulCnt 7 shows
        // "(7)".
        value = getIconRes(false, true, leftVoted, this.isNightMode)
        if (leftVoted) {
            this.setButtonText(
                true,
                value,
                "(" + this.usableVotes + ")"
            )
        } else {
            this.setButtonIconAndText(
                true,
                value,
                "(" + this.usableVotes + ")"
            )
        }

        value = getIconRes(false, false, rightVoted, this.isNightMode)
        if (rightVoted) {
            this.setButtonText(
                false,
                value,
                "(" + this.uselessVotes + ")"
            )
        } else {
            this.setButtonIconAndText(
                false,
                value,
                "(" + this.uselessVotes + ")"
            )
        }

    }

    /**
     * Near-event binding. If either button code is already in feedCodes, the state moves to
     * STATE_COMMIT with a thanks title, blank texts and both buttons cleared with icon -1.
     * Otherwise the state is STATE_SUBMITTING, with the event texts and both buttons in their
     * unvoted icon.
     */
    private fun bindResultInfo(info: FeedbackViewInfo) {
        if (info.feedCodes != null) {
            // The left check returns early, so when both codes are present the right check never
            // runs; both branches bind the same content.
            if (info.feedCodes!!.contains(info.leftBtnCode)) {
                this.setViewState(STATE_COMMIT)
                this.setFooterText(info.title)
                this.setTitleText(this.context.getString(R.string.feedback_thanks))
                this.setSubtitleText("")
                this.setDescText("")
                this.setButtonIconAndText(true, -1, "")
                this.setButtonIconAndText(false, -1, "")
                return
            }
        }

        if (info.feedCodes != null) {
            if (info.feedCodes!!.contains(info.rightBtnCode)) {
                this.setViewState(STATE_COMMIT)
                this.setFooterText(info.title)
                this.setTitleText(this.context.getString(R.string.feedback_thanks))
                this.setSubtitleText("")
                this.setDescText("")
                this.setButtonIconAndText(true, -1, "")
                this.setButtonIconAndText(false, -1, "")
                return
            }
        }

        // With no earlier vote, the buttons show their own titles instead of counts.
        this.setViewState(STATE_SUBMITTING)
        this.setFooterText(info.title)
        this.setTitleText(info.des1)
        this.setSubtitleText(info.des2)
        this.setDescText(info.des3)
        var iconRes = getIconRes(true, true, false, this.isNightMode)
        this.setButtonIconAndText(true, iconRes, info.leftBtnText)
        iconRes = getIconRes(true, false, false, this.isNightMode)
        this.setButtonIconAndText(false, iconRes, info.rightBtnText)
    }

    /**
     * Runs when the presenter gets a failed reply: shows the failure message with code -1, then
     * dismisses, which leads on to onDismiss.
     */
    override fun onReset() {
        val message = this.context.getString(R.string.feedback_request_failed)
        this.showMessage(-1, if (message == null) "" else message)
        this.dismiss()
    }

    /**
     * Does nothing when the dialog is no longer showing, so a late reply changes nothing. The
     * button codes are stored first because both binding paths and later taps use them.
     */
    fun showFeedbackInfo(info: FeedbackViewInfo) {
        if (this.isShowing) {
            this.usableCountBase = if (info.leftBtnCode == null) 0 else info.leftBtnCode!!
            this.uselessCountBase = if (info.rightBtnCode == null) 0 else info.rightBtnCode!!
            if (info.isNear) {
                this.bindResultInfo(info)
            } else {
                this.bindDetailInfo(info)
            }

            // Runs after binding, so the reported state is the one just chosen; for example, 1 for
            // a near event without a vote.
            this.reportAction(this.viewState)
            this.startHideCountdown(10000L)
        }
    }

    /**
     * State before data arrives: buttons visible, loading hidden.
     */
    fun showDialog(nightMode: Boolean) {
        this.setNightMode(nightMode)
        this.setViewState(STATE_DEFAULT)
    }

    /**
     * Registers the presenter with the base class and also keeps a typed reference for the
     * submitFeedback and reportFeedback calls.
     */
    fun bindPresenter(presenter: FeedbackPresenter) {
        this.setPresenter(presenter)
        this.feedbackPresenter = presenter
    }

    /**
     * The base dismissal runs first. Then the listener is told, and the presenter gets
     * feedbackState, which its reportFeedback skips for 12, 13 and 15.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        if (this.dismissListener != null) {
            this.dismissListener.onDialogDismissed()
        }

        if (this.feedbackPresenter != null) {
            this.feedbackPresenter!!.reportFeedback(this.feedbackState)
        }

    }

    /**
     * In STATE_SUBMITTING (near event, no vote), a tap marks the tapped icon and sends that
     * button's code. STATE_SUBMITTED (far event, no vote) does the same and also raises the shown
     * tally, e.g. "(7)" becomes "(8)". STATE_DETAIL only shows message 35011, and other states
     * ignore the tap. viewState is not changed here.
     */
    override fun submitWithButton(isLeft: Boolean, btn: FeedbackButton) {
        when (this.viewState) {
            STATE_SUBMITTING -> {
                this.setButtonIcon(
                    btn, getIconRes(
                        true, isLeft, true, this.isNightMode
                    )
                )
                if (this.feedbackPresenter != null) {
                    this.feedbackPresenter!!.submitFeedback(if (isLeft) this.usableCountBase else this.uselessCountBase)
                }

                // After a submission, the dialog hides on its own.
                this.startAutoHide()
            }
            STATE_SUBMITTED -> {
                val iconRes: Int = getIconRes(false, isLeft, true, this.isNightMode)
                val votes: Int
                if (isLeft) {
                    votes = ++this.usableVotes
                    this.setButtonContent(
                        btn,
                        iconRes,
                        "(" + votes + ")"
                    )
                } else {
                    votes = ++this.uselessVotes
                    this.setButtonContent(
                        btn,
                        iconRes,
                        "(" + votes + ")"
                    )
                }

                if (this.feedbackPresenter != null) {
                    this.feedbackPresenter!!.submitFeedback(if (isLeft) this.usableCountBase else this.uselessCountBase)
                }

                this.startAutoHide()
            }
            STATE_DETAIL -> this.showMessage(35011, "")
            else -> {}
        }

    }

    /**
     * Forwards the base class's submitted callback to the listener given to the constructor.
     */
    override fun onFeedbackSubmitted() {
        this.resubmitListener.onSubmit()
    }

    /**
     * Near events use 1 or 2, far events use 3 or 4, and 0 is the state before data arrives.
     */
    companion object {
        private const val STATE_SUBMITTED = 3
        private const val STATE_COMMIT = 2
        private const val STATE_SUBMITTING = 1
        private const val STATE_DETAIL = 4
        private const val STATE_DEFAULT = 0
    }
}
