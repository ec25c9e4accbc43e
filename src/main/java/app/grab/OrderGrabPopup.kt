/*
 * Builds and immediately shows a non-cancelable bottom popup describing the current order, on top
 * of the foremost activity. All content is read once, at construction, from OrderRepository's
 * current order: passenger stats, up to three detail rows, pickup and destination names, and a
 * distance with its braces removed. The skip button's label holds a countdown placeholder. A
 * one-second-tick timer rewrites that placeholder with the remaining seconds and dismisses the
 * popup when time runs out. Pressing skip cancels the timer before dismissing, so the two paths do
 * not both act.
 */
package app.grab

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButton
import formatter.DistanceFormatter
import order.serving2.OrderRepository

class OrderGrabPopup {
    private val popupWindow: GlobalBottomPopupWindow
    private val timer: OrderCountdownTimer
    /**
     * Six seconds in total, ticking every 1000 ms, so the button first shows 6.
     */
    private val countdownMs = 6000L

    init {
        // The top activity both hosts the window and inflates the layout.
        val activity = BaseRawActivity.getTopActivity()
        popupWindow = GlobalBottomPopupWindow(activity)
        val content = LayoutInflater.from(activity).inflate(R.layout.one_price_order_grab_bottom_pop_layout, null)
        val starLevel = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_user_star)
        val travelCount = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_receive)
        val detail1Container = content.findViewById<View>(R.id.dr_order_grab_bottom_pop_order_detail_1_container)
        val detail1Title = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_1_title)
        val detail1Primary = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_1)
        val detail1Secondary = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_1_sub)
        val detail2Container = content.findViewById<View>(R.id.dr_order_grab_bottom_pop_order_detail_2_container)
        val detail2Title = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_2_title)
        val detail2Primary = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_2)
        val detail2Secondary = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_2_sub)
        val detail3Container = content.findViewById<View>(R.id.dr_order_grab_bottom_pop_order_detail_3_container)
        val detail3Title = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_3_title)
        val detail3Primary = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_3)
        val detail3Secondary = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_detail_3_sub)
        val fromText = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_from)
        val toText = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_to)
        val distanceText = content.findViewById<TextView>(R.id.dr_order_grab_bottom_pop_order_distance)
        val order = OrderRepository.getCurrentOrder()
        starLevel.text = order.passenger_info.star_level
        travelCount.text = order.passenger_info.travel_frequency
        // Only the first three grab_info entries are shown, and further ones are ignored. Rows
        // without an entry keep their layout visibility, because fillGrabInfo is the only place
        // here that makes a row visible.
        if (!isNullOrEmptyList(order.grab_info)) {
            fillGrabInfo(detail1Container, detail1Title, detail1Primary, detail1Secondary, order.grab_info[0])
            if (order.grab_info.size >= 2) {
                fillGrabInfo(detail2Container, detail2Title, detail2Primary, detail2Secondary, order.grab_info[1])
            }
            if (order.grab_info.size >= 3) {
                fillGrabInfo(detail3Container, detail3Title, detail3Primary, detail3Secondary, order.grab_info[2])
            }
        }
        fromText.text = order.mFromName
        toText.text = order.mToName
        // Only the braces are stripped, so "{3.2 km}" becomes "3.2 km"; a null distance leaves the
        // text null.
        distanceText.text = order.start_dest_distance?.replace("{", "")?.replace("}", "")
        val button = content.findViewById<GlobalButton>(R.id.dr_order_grab_bottom_pop_skip)
        button.setButtonStyle(0)
        button.setOnClickListener(::onDismissClick)
        val buttonText = ViewTextUtils.getStringRes(R.string.dr_real_order_skip_text)
        // Matches the countdown placeholder in the button text
        val countdownFormat = Regex("\\{[^}]*\\}\\}")
        // Sets the label to 6 seconds before the first tick, so the placeholder is never shown
        // raw.
        button.text = countdownFormat.replace(buttonText, DistanceFormatter.INSTANCE.format((countdownMs / 1000L).toInt(), false))
        timer = OrderCountdownTimer(button, buttonText, countdownFormat, this, countdownMs)
        val closeHint = ViewTextUtils.getStringRes(R.string.close_hint)
        popupWindow.setTitleText(true, closeHint, false)
        popupWindow.setContentView(content)
        // Being non-cancelable, the popup is closed in this class only by the skip button or by
        // the timer finishing.
        popupWindow.setCancelable(false)
        popupWindow.show()
        timer.start()
    }

    /**
     * Splits the value on braces: "a{12}b" shows "12" as primary and "ab" as secondary. A null
     * grabInfo returns null and leaves the row unchanged.
     */
    private fun fillGrabInfo(
        container: View,
        titleView: TextView,
        primaryView: TextView?,
        secondaryView: TextView,
        grabInfo: NOrderInfo.GrabInfo?,
    ): String? {
        if (grabInfo == null) {
            return null
        }
        titleView.text = grabInfo.title
        titleView.setVisibility(View.VISIBLE)
        // Characters inside braces are collected as the highlighted part, the rest as plain text
        var highlight = false
        var highlighted = ""
        var plain = ""
        for (char in grabInfo.value) {
            if ('{' == char) {
                highlight = true
            }
            // A closing brace only ends highlighting; braces themselves are never copied into
            // either part.
            if (highlight && '}' == char) {
                highlight = false
            }
            if ('{' != char && '}' != char) {
                if (highlight) {
                    highlighted = highlighted + char
                } else {
                    plain = plain + char
                }
            }
        }
        // With a null primaryView the highlighted part is not displayed but is still returned.
        primaryView?.text = highlighted
        secondaryView.text = plain
        container.setVisibility(View.VISIBLE)
        return highlighted
    }

    private fun onDismissClick(view: View) {
        // Cancelling first stops further ticks and a later onFinish from dismissing again.
        timer.cancel()
        popupWindow.dismiss()
    }

    private class OrderCountdownTimer(
        private val button: GlobalButton,
        private val buttonText: String,
        private val regex: Regex,
        private val popup: OrderGrabPopup,
        millis: Long,
    ) : TickCountDownTimer(millis, 1000L) {

        override fun onFinish() {
            popup.popupWindow.dismiss()
        }

        override fun onTick(millis: Long) {
            // Integer division truncates, so 4999 ms remaining shows 4.
            button.text = regex.replace(buttonText, DistanceFormatter.INSTANCE.format((millis / 1000).toInt(), false))
        }
    }

    /**
     * The constructor already shows the popup; this re-shows it and does not restart the
     * countdown.
     */
    fun show() {
        popupWindow.show()
    }
}
