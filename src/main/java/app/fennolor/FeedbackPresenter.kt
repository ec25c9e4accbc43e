/*
 * Adds persistence through PassPointConverter to the base traffic-report feedback presenter. It
 * records the show time and event tag when shown and the feedback result on dismissal. After a
 * submission or certain dismissals it calls show again with the point or state. bindView hands the
 * dialog to the base class and also keeps it here.
 */
package app.fennolor

import android.content.Context
import app.map.feedback.PassPointConverter
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.feedback.FeedbackPresenter as BaseFeedbackPresenter

class FeedbackPresenter(private val context: Context,
                        eventInfo: ITrafficReportDelegate.ReportInfo,
                        private val orderId: String?) : BaseFeedbackPresenter(eventInfo) {
    private var feedbackView: FennoLorDialog? = null
    private val preferences: PassPointConverter = PassPointConverter.getInstance(context)
    fun onFeedbackDismissed(state: Int) {
        preferences.recordFeedbackResult(feedbackRequested)
        // States 13, 12 and 15 stop here after the result is recorded; any other state is passed
        // to show.
        if (state == 13 ||
                state == 12 ||
                state == 15) {
            return
        }
        show(context, state, 1)
    }

    fun recordShown() {
        preferences.setLastShownTime(System.currentTimeMillis())
        // A null event tag is stored as an empty string.
        preferences.setLastShownTag(eventInfo.tag ?: "")
    }


    fun submitFeedback(point: Int) {
        doFeedback(point, orderId)
        show(context, point, 1)
    }

    fun bindView(feedbackView: FennoLorDialog) {
        super.setDialog(feedbackView)
        this.feedbackView = feedbackView
    }
}
