/*
 * A feedback dialog whose texts and button icons come from FeedbackViewInfo, and which reports its
 * lifecycle to an optional tips handler and the bound FeedbackPresenter. Showing it records the
 * show and starts a ten-second hide countdown. A button press swaps in the pressed icon, submits
 * that button's code and starts auto-hide. Dismissal passes the final feedbackState to the
 * presenter. Before bindPresenter, presenter calls are skipped.
 */
package app.fennolor

import android.content.DialogInterface
import app.trafficreport.FeedbackViewInfo
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.feedback.BaseFeedbackDialog
import com.didi.map.sdk.trafficreport.feedback.FeedbackButton
import com.didi.map.sdk.trafficreport.feedback.PickUpTipsHandler

class FennoLorDialog(viewBuilder: ITrafficReportDelegate.FeedbackRequest,
                            private val dismissListener: PickUpTipsHandler?,
                            private val resubmitListener: ITrafficReportDelegate.SubmitListener
) : BaseFeedbackDialog(viewBuilder) {

    private var presenter: FeedbackPresenter? = null
    private var positiveCode: Int = 0
    private var negativeCode: Int = 0

    fun updateInfo(info: FeedbackViewInfo, darkMode: Boolean) {
        setNightMode(darkMode)
        // A missing code falls back to 0, which submitWithButton then submits as the point.
        positiveCode = info.leftBtnCode ?: 0
        negativeCode = info.rightBtnCode ?: 0
        setFooterText(info.title)
        setTitleText(info.des1)
        setSubtitleText(info.des2)
        setDescText(info.des3)
        // The left button is the positive one. The third getIconRes argument is false here and
        // true in submitWithButton when a button is pressed.
        setButtonIconAndText(true, getIconRes(true, true, false, darkMode), info.leftBtnText)
        setButtonIconAndText(false, getIconRes(true, false, false, darkMode), info.rightBtnText)
    }

    fun bindPresenter(feedbackPresenter: FeedbackPresenter) {
        super.setPresenter(feedbackPresenter)
        presenter = feedbackPresenter
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismissed()
        presenter?.onFeedbackDismissed(feedbackState)
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)
        reportAction(5)
        dismissListener?.onDialogShown(inAnimator)
        presenter?.recordShown()
        startHideCountdown(10000L)
    }

    override fun submitWithButton(positive: Boolean, btn: FeedbackButton) {
        setButtonIcon(btn, getIconRes(true, positive, true, isNightMode))
        presenter?.submitFeedback(if (positive) positiveCode else negativeCode)
        startAutoHide()
    }

    /**
     * Forwards the base dialog's submit completion to the resubmit listener.
     */
    override fun onFeedbackSubmitted() {
        resubmitListener.onSubmit()
    }

}
