/*
 * Fetches the details of a reported traffic event and turns them into a FeedbackViewInfo for the
 * attached FeedbackDialog. requestEventInfo sends the request. onEventInfoResponse checks the
 * reply, builds the view data through the distance check, template filling and button selection,
 * and hands it to the dialog, or resets the dialog on failure. The dialog calls back into
 * submitFeedback and reportFeedback when the user votes or closes it. If attachView has not run
 * before the reply, the result is dropped.
 */
package app.traffic.feedback

import android.content.Context
import app.map.feedback.EventCheckPolicy
import app.map.feedback.MapLog
import app.map.feedback.MapUiUtils
import app.map.feedback.TrackReporter
import app.trafficreport.FeedbackViewInfo
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.proto.driver_gl.event.ButtonInfo
import com.didi.map.sdk.proto.driver_gl.event.EventDetail
import com.didi.map.sdk.proto.driver_gl.event.EventDetailRes
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.feedback.FeedbackPresenter as BaseFeedbackPresenter
import com.global.didi.elvish.DateStyle
import com.global.didi.elvish.TimeStyle
import com.squareup.wire.Message
import traffic.report.ContributionService
import geo.GeoUtils
import formatter.DistanceFormatter

class FeedbackPresenter : BaseFeedbackPresenter {
    private val context: Context

    constructor(context: Context, eventInfo: ITrafficReportDelegate.ReportInfo) : super(eventInfo) {
        this.context = context
    }

    /**
     * Returns true when the device location is unknown, when the event point is null, or when the
     * distance exceeds the per-type limit from EventCheckPolicy. A missing location therefore
     * sends the event down the far path.
     */
    private fun isOutOfRange(type: Int, point: LatLng?): Boolean {
        val myPt = TrackReporter.getLocation(context)
        return (myPt == null || point == null
                || GeoUtils.distanceBetween(LatLng(myPt.latitude, myPt.longitude), point) > EventCheckPolicy.getInterval(type))
    }

    /**
     * Fills two placeholders. {{report_time}} becomes an HH:MM time only when timestamp > 0, and
     * {{brand}} becomes the brand name only for types 400 and 402; in every other case the
     * placeholder text stays. Null input returns null. Example: type 400 with "via {{brand}}"
     * gives "via " followed by the brand name.
     */
    private fun formatTemplate(type: Int, value: String?, timestamp: Long): String? {
        var value = value
        if (value != null) {
            var `val`: String? = null
            if (value.contains("{{report_time}}")) {
                `val` = value
            }
            if (`val` != null) {
                if (timestamp > 0) {
                    value = `val`.replace(
                        "{{report_time}}",
                        DistanceFormatter.INSTANCE.formatTime(timestamp, DateStyle.NONE, TimeStyle.TIME_HH_MM, true)
                    )
                } else {
                    value = `val`
                }
            }

        }
        if (value != null) {
            var `val`: String? = null
            if (value.contains("{{brand}}")) {
                `val` = value
            }
            if (`val` != null) {
                if (type == 400 || type == 402) {
                    val brand: String = MapUiUtils.getBrandName(context)
                    value = `val`.replace("{{brand}}", brand)
                } else {
                    value = `val`
                }
            }

        }
        return value
    }

    /**
     * eventType and updateTime are required here; if either is null, this throws.
     */
    private fun buildFeedbackInfo(point: LatLng, detail: EventDetail): FeedbackViewInfo {
        val info: FeedbackViewInfo = FeedbackViewInfo()
        info.title = detail.title
        info.des1 = detail.roadName
        info.des2 = detail.subTitle
        info.des3 = formatTemplate(detail.eventType!!.toInt(), detail.source, detail.updateTime!!.toLong())

        // button info
        val targetCode: Int
        // Far events carry vote counts and use buttons of category 211; near events use category
        // 201.
        if (isOutOfRange(detail.eventType!!.toInt(), point)) {
            info.isNear = false
            info.usefulCnt = if (detail.useableCnt == null) 0 else detail.useableCnt!!
            info.uselessCnt = if (detail.uselessCnt == null) 0 else detail.uselessCnt!!
            targetCode = 211
        } else {
            info.isNear = true
            targetCode = 201
        }
        // Keeps only the buttons of the chosen category, then orders them by buttonIndex with null
        // indexes first. Example: indexes 2 and 1 put the index-1 button on the left.
        var buttons: List<ButtonInfo?>? = null
        if (detail.btns != null) {
            val list: MutableList<ButtonInfo?> = ArrayList()
            val btns = detail.btns
            var it = 0
            val count = btns!!.size
            while (it < count) {
                val b = btns[it]
                if (b != null && b.cateCode == targetCode) {
                    list.add(b)
                }
                ++it
            }
            buttons = list.sortedWith(ButtonIndexComparator())
        }
        // With fewer than two matching buttons, the button fields and feedCodes are not set here.
        if (buttons != null && buttons.size >= 2) {
            info.leftBtnText = buttons[0]!!.buttonTitle
            info.leftBtnCode = buttons[0]!!.buttonValue
            info.rightBtnText = buttons[1]!!.buttonTitle
            info.rightBtnCode = buttons[1]!!.buttonValue
            info.feedCodes = if (detail.feedCode == null) null else detail.feedCode!!.toMutableList()
        }
        return info
    }

    /**
     * Called with the dialog's feedbackState when the dialog closes; states 12, 13 and 15 are
     * skipped.
     */
    fun reportFeedback(type: Int) {
        if (type != 13 && type != 12 && type != 15) {
            show(this.context, type, 0)
        }
    }

    /**
     * Receives a button code from the dialog, records it through doFeedback, then calls show with
     * the same value.
     */
    fun submitFeedback(type: Int) {
        doFeedback(type)
        show(context, type, 0)
    }

    /**
     * Links the two in both directions: the base class keeps the dialog, and feedbackView is the
     * typed reference that onEventInfoResponse uses.
     */
    fun attachView(feedbackView: FeedbackDialog) {
        setDialog(feedbackView)
        this.feedbackView = feedbackView
    }

    private var feedbackView: FeedbackDialog? = null

    fun requestEventInfo() {
        ContributionService.getInstance().requestEventInfo(eventInfo, NativeMessageListener(this))
    }

    /**
     * compareValues puts nulls before any index, and a null button compares as a null index.
     */
    class ButtonIndexComparator : Comparator<ButtonInfo?> {
        override fun compare(o1: ButtonInfo?, o2: ButtonInfo?): Int {
            return compareValues(o1?.buttonIndex, o2?.buttonIndex)
        }
    }

    companion object {
        @JvmStatic
        fun onEventInfoResponse(presenter: FeedbackPresenter, message: Message?) {
            if (message is EventDetailRes) {
                val ret = message.ret
                if (ret != null && ret == 0 && message.event != null && presenter.eventInfo.point != null) {
                    val point = LatLng(
                        presenter.eventInfo.point.lat.toDouble(),
                        presenter.eventInfo.point.lng.toDouble()
                    )
                    presenter.feedbackView?.showFeedbackInfo(presenter.buildFeedbackInfo(point, message.event))
                    return
                }
            }
            MapLog.debug("FeedbackPresenter", "requestEventInfo res is null")
            presenter.feedbackView?.onReset()
        }
    }
}
