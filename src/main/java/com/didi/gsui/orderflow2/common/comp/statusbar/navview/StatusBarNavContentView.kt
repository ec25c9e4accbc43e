/*
 * Builds the navigation panel of the status bar: an exit button, an ETA and EDA view, arrival text
 * and time, a trip status dot and a bottom-sheet handle, with dark-mode colors bound to three of
 * them. setArrivalText and updateCurStatus each store their input and then recompute the dot, so
 * the dot depends on both calls whichever comes first. A guide tip over the handle waits for a
 * QueueEmptyEvent from EventBus and is built at most once per instance. Across instances it is
 * limited by a count kept in ImConfigPreferences under HANDLE_TIPS_TAG.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.navview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.util.ViewTextUtils
import app.darkmode.DarkModeManager
import event.QueueEmptyEvent
import app.navevent.BalanceRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popup.TipsPopupWindow
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import app.ui.util.ScreenUtil
import ui.view.setVisible
import java.util.Arrays

class StatusBarNavContentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var exitNavButton: View? = null
    var etaEdaMsgView: EtaEdaMsgView? = null
    var navArrivalMsg: TextView? = null
    var navArrivalTime: TextView? = null
    var tripStatusDot: ImageView? = null
    var bottomSheetHandle : ImageView? = null
    /**
     * Null until updateCurStatus is called, which keeps the status dot hidden.
     */
    var curStatus: Int? = null
    var arrivalStr: String? = null
    /**
     * Set once a tip has been built, so each instance builds at most one tip.
     */
    var hasPlayed = false
    /**
     * Becomes true on the first QueueEmptyEvent and stays true; showGuideTips returns early until
     * then.
     */
    var otherGuideCompleted = false
    val HANDLE_TIPS_TAG = "INNER_NAV_BOTTOMSHEET_HANDLE_TIPS"

    companion object {
        /**
         * Runs when the tip is touched. It adds 3 to the tip count at once, while each showing
         * adds only 1, so one touch moves the count by 3 toward the limit of 3 checked in
         * showGuideTips.
         */
        private fun onExitNavButtonClick(contentView: StatusBarNavContentView, v: View) {
            ImConfigPreferences.getInstance().addCount(contentView.HANDLE_TIPS_TAG, 3)
            ImConfigPreferences.getInstance().apply()
        }

        /**
         * Skips both the count and the showing if the handle view is missing; otherwise it counts
         * the showing and places the tip over the handle with a vertical offset of minus 14 dp.
         */
        private fun onNavGuideShow(contentView: StatusBarNavContentView, navGuide: TipsPopupWindow) {
            val view = contentView.bottomSheetHandle ?: return
            ImConfigPreferences.getInstance().incrementCount(contentView.HANDLE_TIPS_TAG)
            ImConfigPreferences.getInstance().apply()
            navGuide.showAbove(view, 0, -ScreenUtil.dpToPx(14f))
        }

        /**
         * Posts a BalanceRefreshEvent for every click on the exit button; the clicked view is not
         * used.
         */
        private fun postNavEvent(view: View) {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }
    }

    /**
     * 初始化view
     */
    init {
        inflate(context, R.layout.ofc_infos_of_route_navigation_panel, this)
        exitNavButton = findViewById(R.id.img_exit_nav)
        exitNavButton?.setOnClickListener {
            postNavEvent(it)
        }
        etaEdaMsgView = findViewById(R.id.eta_eda_view)
        navArrivalMsg = findViewById(R.id.nav_arrival_msg)
        navArrivalTime = findViewById(R.id.nav_arrival_time)
        tripStatusDot = findViewById(R.id.img_nav_trip_status_dot)
        bottomSheetHandle = findViewById(R.id.bottom_sheet_handle)

        // The casts need these three views to exist in the inflated layout.
        DarkModeManager.instance.bindView(this, DarkModeManager.combineActions(
                Arrays.asList<DarkModeManager.ThemeAction>(
                        TextColorState(navArrivalMsg as TextView, context.resources.getColor(R.color.commonui_cd_text_color_01)),
                        TextColorState(navArrivalTime as TextView, context.resources.getColor(R.color.commonui_cd_text_color_06)),
                        ColorFilterState(bottomSheetHandle as ImageView, context.resources.getColor(R.color.commonui_cd_color_text_n)))
        ))

        // Registration is undone in onDetachedFromWindow; a view attached again after detaching is
        // registered again in onAttachedToWindow.
        EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers only when not already registered, since the constructor has already registered
        // a fresh view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showGuideTips() {
        // Returns early until the queue-empty event has arrived, after a tip was already built,
        // while the panel is gone, or once the stored count has reached 3.
        if (!otherGuideCompleted || hasPlayed || visibility == View.GONE || ImConfigPreferences
                        .getInstance().isCountReached(HANDLE_TIPS_TAG, 3)) {
            return
        }

        TipsPopupWindow(context).apply {
            setTipsText(context.getString(R.string
                    .of_f_main_inner_nav_bottom_sheet_handle_tips))
            setTouchListener({
                onExitNavButtonClick(this@StatusBarNavContentView, it)
            }, true)
            setFocusable(true)
            setOutsideTouchable(true)

            // The tip is shown 500 ms later, and the count is incremented only then.
            rootView.postDelayed({
                onNavGuideShow(this@StatusBarNavContentView, this)
            }, 500)

            // Set right away rather than when the tip shows, so a second call within the delay
            // makes no second popup.
            hasPlayed = true
        }
    }

    /**
     * 设置到达时间和行程状态
     */
    fun setArrivalText(arrivalStr: String?, arrivalTime: String?) {
        this.arrivalStr = arrivalStr
        navArrivalMsg?.text = arrivalStr
        navArrivalTime?.text = arrivalTime
        // Both views show if either string is non-blank, e.g. an empty message with a time of
        // 12:30 still shows both.
        val show = ViewTextUtils.isNotBlank(arrivalStr) || ViewTextUtils.isNotBlank(arrivalTime)
        navArrivalMsg?.setVisible(show)
        navArrivalTime?.setVisible(show)
        updateTripStatusDot()
    }

    fun updateCurStatus(status: Int) {
        curStatus = status
        // Only 1 and 4 get a color; any other status keeps the last color set, and
        // updateTripStatusDot then hides the dot.
        when (status) {
            1 -> applyDotColor("#00D0AD")
            4 -> applyDotColor("#FF8040")
            else -> {
            }
        }
        updateTripStatusDot()
    }

    @Subscribe
    fun allowHandleGuideTipsShow(event: QueueEmptyEvent) {
        otherGuideCompleted = true
        showGuideTips()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    private fun applyDotColor(colorHex: String?) {
        // A null hex string leaves the color as it was; Color.parseColor throws on text it cannot
        // parse.
        colorHex?.let { hex ->
            tripStatusDot?.setColorFilter(Color.parseColor(hex))
        }
    }

    fun setEtaEda(eta: String?, eda: String?) {
        etaEdaMsgView?.setEdaAndEta(eta, eda)
    }

    private fun updateTripStatusDot() {
        // Visible only for status 1 or 4 with non-blank arrival text, e.g. status 4 with an empty
        // message stays hidden.
        val show = (curStatus == 1 || curStatus == 4) && ViewTextUtils.isNotBlank(arrivalStr)
        tripStatusDot?.setVisible(show)
    }
}
