/*
 * Shows a themed detail panel for one reported traffic event, with helpful and unhelpful feedback
 * buttons, and tells a FeedbackListener how the panel closed. Construction inflates the layout and
 * binds the views. populate() then fills them from EventInfoData and from the feedback state
 * stored in ReportRecordStore. displayPopup() refreshes the labels and theme, shows the dialog and
 * loads the event photo with Glide. A feedback click, accepted only while state is 0 and once per
 * showing, raises the local count, highlights the button and starts a five-second ring on the
 * close icon that dismisses the panel. closeFrom holds the closing cause: it is reset on show and
 * passed to onEventEnd on dismiss, while updateFeedbackState and updateData bring in stored state
 * and server counts.
 */
package com.didi.map.sdk.trafficreport.hawkeye

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.map.feedback.MapUiUtils
import app.map.feedback.ReportRecordStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.map.sdk.trafficreport.view.DetailedInfoView as BaseDetailedInfoView
import com.didi.map.sdk.trafficreport.view.CountdownRingDrawable

/**
 * Initializers and init blocks run top to bottom. The first init inflates contentView, the view
 * lookups follow, and the last init calls populate() only after the counters and state below have
 * their defaults, so those initializers cannot reset what populate() loads.
 */
class DetailedInfoView(
    context: Context, 
    activity: Activity, 
    nightMode: Boolean, 
    info: EventInfoData?, 
    listener: FeedbackListener?
) : BaseDetailedInfoView(context, activity) {

    private var isNightMode: Boolean = nightMode
    private val info: EventInfoData? = info
    private val listener: FeedbackListener? = listener

    // 1 by default, 2 when closed with the close button, otherwise the feedback state
    private var closeFrom = 1
    /**
     * Feedback state codes. The same values are stored in state, passed to startCountdown as
     * targetState, sent to onEventStart and, once a click countdown starts, held in closeFrom.
     */
    private val STATE_HELPFUL = 4
    private val STATE_UNHELPFUL = 5

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_hawkeye_detail_info_panel, null)
    }

    /**
     * These lookups depend on contentView having been inflated by the init block above; moving them
     * above it would read an unset root view.
     */
    private var tvTitle: TextView? = contentView.findViewById(R.id.tv_title)
    private var tvDesc: TextView? = contentView.findViewById(R.id.tv_desc)
    private var tvAppName: TextView? = contentView.findViewById(R.id.tv_app_name)
    private var tvUpdateTime: TextView? = contentView.findViewById(R.id.tv_update_time)
    private var ivClose: ImageView? = contentView.findViewById(R.id.iv_close)
    private var ivEventPhoto: ImageView? = contentView.findViewById(R.id.iv_event_avatar)
    private var btnUnhelpful: Button? = contentView.findViewById(R.id.btn_unhelpful)
    private var btnHelpful: Button? = contentView.findViewById(R.id.btn_helpful)
    private var layoutPhoto: LinearLayout? = contentView.findViewById(R.id.layout_event_photo)
    private var layoutPhotoBg: LinearLayout? = contentView.findViewById(R.id.layout_event_photo_bg)
    
    /**
     * Local copies of the event's feedback counts. A click adds one, updateFeedbackState with a
     * nonzero type and count 4 or 5 subtracts one, and updateData only ever raises them.
     */
    private var unUsefulCount = 0
    private var usefulCount = 0
    /**
     * Ring shown as the close icon's background while the auto-dismiss timer runs; a new instance
     * replaces it on each start.
     */
    private var countdownDrawable: CountdownRingDrawable? = null

    /**
     * Set by the first accepted feedback click and cleared in onDismiss, so within one showing
     * only one click changes a count.
     */
    private var hasClick = false

    /**
     * 0 means no feedback is recorded for this event; otherwise it holds the value loaded from or
     * written to ReportRecordStore. It picks the button colors in applyTheme and blocks further
     * feedback clicks.
     */
    private var state = 0

    /**
     * The time and count labels are rebuilt because time has passed and counts may have changed
     * since construction. The photo is requested only while layoutPhoto is not yet visible, so
     * once a load succeeds, later calls skip it. A failed load or a null URL leaves the
     * placeholder background in place.
     */
    fun displayPopup(countDown: Int) {
        tvUpdateTime?.text = updatedLabel()
        btnHelpful?.text = helpfulLabel()
        btnUnhelpful?.text = unhelpfulLabel()
        applyTheme()
        super.showDialog(countDown, 40)

        if (layoutPhoto?.visibility != View.VISIBLE) {
            Glide.with(context)
                .asBitmap()
                .load(info?.eventPicUrl)
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val ipDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        // Corner radius in pixels for the cropped bitmap. The placeholder
                        // background is then hidden, and the road text is shown only when
                        // eventRoad is non-null.
                        ipDrawable.cornerRadius = 90f
                        ivEventPhoto?.setImageDrawable(ipDrawable)
                        layoutPhotoBg?.visibility = View.GONE
                        info?.eventRoad?.let {
                            tvDesc?.visibility = View.VISIBLE
                            tvDesc?.text = it
                        }
                        layoutPhoto?.visibility = View.VISIBLE
                    }

                    // Nothing is released here; the drawable already set on ivEventPhoto stays.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * With type 0, count is a feedback state to adopt and persist for this event. applyTheme is
     * not called here, so the button colors follow at the next displayPopup or setNightMode. With
     * any other type, count 4 or 5 removes one from the helpful or unhelpful count (usefulCount 6
     * becomes 5, for example) and redraws that label; other counts do nothing.
     */
    fun updateFeedbackState(count: Int, type: Int) {
        if (type == 0) {
            state = count
            info?.let {
                ReportRecordStore.getInstance(context).recordReport(it.eventId, state)
            }
        } else if (count == 4) {
            usefulCount--
            btnHelpful?.text = helpfulLabel()
        } else if (count == 5) {
            unUsefulCount--
            btnUnhelpful?.text = unhelpfulLabel()
        }
    }

    /**
     * Counts only move up. With usefulCount 5, an incoming 3 is ignored and an incoming 7 replaces
     * it, so a number just raised by a click is not lowered by a smaller value. A new non-null
     * icon URL is stored into info and reloaded into ivEventPhoto, without changing the photo
     * layout's visibility.
     */
    fun updateData(useFulCount: Int, unUseFulCount: Int, iconUrl: String?) {
        if (useFulCount > usefulCount) {
            usefulCount = useFulCount
            btnHelpful?.text = helpfulLabel()
        }

        if (unUseFulCount > unUsefulCount) {
            unUsefulCount = unUseFulCount
            btnUnhelpful?.text = unhelpfulLabel()
        }

        if (iconUrl != null && iconUrl != info?.eventPicUrl) {
            info?.eventPicUrl = iconUrl

            Glide.with(context)
                .asBitmap()
                .load(info?.eventPicUrl)
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val ipDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        ipDrawable.cornerRadius = 90f
                        ivEventPhoto?.setImageDrawable(ipDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Re-applies colors and backgrounds right away, keeping the buttons styled for the current
     * state.
     */
    fun setNightMode(value: Boolean) {
        isNightMode = value
        applyTheme()
    }

    /**
     * Code 0 shows a toast with an icon. A nonzero code shows a plain toast: one specific code
     * uses the already-reported text and every other nonzero code uses a different string. Nothing
     * is shown if the context or its resources are null.
     */
    override fun showMessage(code: Int, message: String?) {
        if (context != null && context.resources != null) {
            if (code != 0) {
                if (code != 35011) {
                    MapUiUtils.showToast(context, context.resources.getString(2131821472))
                } else {
                    MapUiUtils.showToast(context, context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_tips_reported))
                }
            } else {
                MapUiUtils.showToastWithIcon(context, context.resources.getString(2131821492), 2131235429)
            }
        }
    }

    /**
     * Sets the panel, close icon, photo frame and text colors for the night or day palette, then
     * styles the two buttons from state. State 0 draws both buttons plain, and 4 or 5 draws one as
     * selected. Any other state leaves the buttons as they were.
     */
    private fun applyTheme() {
        if (isNightMode) {
            contentView.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel)
            ivClose?.setImageResource(R.drawable.ic_hawkeye_close_dark)
            layoutPhoto?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_photo_bg)
            if (context != null && context.resources != null) {
                tvTitle?.setTextColor(context.resources.getColor(R.color.dark_guide_sep))
                tvDesc?.setTextColor(context.resources.getColor(R.color.dark_time_calculating_ui_main))
                tvAppName?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_2))
                tvUpdateTime?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_2))
                when (state) {
                    0 -> {
                        btnUnhelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_2))
                        btnHelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_2))
                        btnUnhelpful?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt)
                        btnHelpful?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt)
                    }
                    STATE_HELPFUL -> {
                        btnUnhelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_2))
                        btnUnhelpful?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt)
                        btnHelpful?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt_selected)
                        btnHelpful?.setTextColor(context.resources.getColor(R.color.light_map_switch_background))
                    }
                    STATE_UNHELPFUL -> {
                        btnUnhelpful?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt_selected)
                        btnUnhelpful?.setTextColor(context.resources.getColor(R.color.light_map_switch_background))
                        btnHelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_2))
                        btnHelpful?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt)
                    }
                }
            }
        } else {
            contentView.setBackgroundResource(R.drawable.shape_report_detail_info_panel)
            ivClose?.setImageResource(R.drawable.ic_hawkeye_close_light)
            layoutPhoto?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_photo_bg)
            if (context != null && context.resources != null) {
                tvTitle?.setTextColor(context.resources.getColor(R.color.dark_trans))
                tvDesc?.setTextColor(context.resources.getColor(R.color.dark_tone_white))
                tvAppName?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_1))
                tvUpdateTime?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_1))
                when (state) {
                    0 -> {
                        btnUnhelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_1))
                        btnHelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_1))
                        btnUnhelpful?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt)
                        btnHelpful?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt)
                    }
                    STATE_HELPFUL -> {
                        btnUnhelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_1))
                        btnUnhelpful?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt)
                        btnHelpful?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt_selected)
                        btnHelpful?.setTextColor(context.resources.getColor(R.color.light_map_switch_bg))
                    }
                    STATE_UNHELPFUL -> {
                        btnUnhelpful?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt_selected)
                        btnUnhelpful?.setTextColor(context.resources.getColor(R.color.light_map_switch_bg))
                        btnHelpful?.setTextColor(context.resources.getColor(R.color.light_guide_main_ui_text_secondary_1))
                        btnHelpful?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt)
                    }
                }
            }
        }
    }

    /**
     * Starts the five-second auto-dismiss first, which also sets closeFrom to targetState, then
     * marks only this button as selected; the other button keeps its current styling. If the panel
     * is not showing, startCountdown returns early but the button is still highlighted.
     */
    private fun highlightButton(button: Button?, targetState: Int) {
        startCountdown(5000L, targetState)
        if (isNightMode) {
            button?.setBackgroundResource(R.drawable.shape_dark_report_detail_info_panel_bt_selected)
            if (context != null && context.resources != null) {
                button?.setTextColor(context.resources.getColor(R.color.light_map_switch_background))
            }
        } else {
            button?.setBackgroundResource(R.drawable.shape_report_detail_info_panel_bt_selected)
            if (context != null && context.resources != null) {
                button?.setTextColor(context.resources.getColor(R.color.light_map_switch_bg))
            }
        }
    }

    /**
     * Stops a running ring so its completion callback does not call dismissDialog() a second time, and
     * clears it from the close icon.
     */
    override fun dismissDialog() {
        // Checking isRunning first means dismissal with no ring, or with one already finished,
        // goes straight to the base dismissal.
        if (countdownDrawable?.isRunning() == true) {
            countdownDrawable?.stop()
            ivClose?.background = null
        }
        super.dismissDialog()
    }

    /**
     * Clears the click guard so a later showing accepts one click again. Then reports the cause to
     * the listener: 1 by default, 2 for the close icon, or the clicked feedback state.
     */
    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
        hasClick = false
        listener?.onEventEnd(closeFrom)
    }

    /**
     * Each showing starts from the default cause, dropping any cause left from an earlier showing.
     */
    override fun onShow(di: DialogInterface?) {
        super.onShow(di)
        closeFrom = 1
    }

    /**
     * On a hidden panel this returns before doing anything; otherwise targetState becomes the
     * closing cause even if no timer starts. A positive time starts a ring when none is running. A
     * running ring is restarted only for states 4 or 5, so other states never replace a running
     * timer. A time of zero or less dismisses at once.
     */
    fun startCountdown(time: Long, targetState: Int) {
        if (!isShowing) return
        closeFrom = targetState
        
        if (time > 0) {
            if (countdownDrawable?.isRunning() != true) {
                startHideCountdown(time)
            } else if (isActiveState(targetState)) {
                countdownDrawable?.stop()
                startHideCountdown(time)
            }
        } else {
            dismissDialog()
        }
    }

    private fun isActiveState(targetState: Int): Boolean {
        return targetState == STATE_HELPFUL || targetState == STATE_UNHELPFUL
    }

    /**
     * Builds a fresh ring whose two size arguments are both 3.5 dp converted to pixels. It sets
     * the ring colors and shows the ring behind the close icon. When the countdown completes, it
     * dismisses the panel and removes the ring from the icon.
     */
    private fun startHideCountdown(time: Long) {
        countdownDrawable = CountdownRingDrawable(
            MapUiUtils.dpToPx(context, 3.5f).toFloat(),
            MapUiUtils.dpToPx(context, 3.5f).toFloat()
        )
        countdownDrawable?.let {
            if (context.resources != null) {
                if (isNightMode) {
                    it.ringColor = (context.resources.getColor(R.color.dark_theme_gray_20))
                    it.setTrackColor(context.resources.getColor(R.color.light_nav_eta_circle_green))
                } else {
                    it.ringColor = (context.resources.getColor(R.color.dark_theme_gray_20))
                    it.setTrackColor(context.resources.getColor(R.color.light_nav_eta_circle_green))
                }
            }
            ivClose?.background = it

            it.startCountdown(time) {
                dismissDialog()
                ivClose?.background = null
            }
        }
    }

    /**
     * Loads the persisted state and the event's counts before any label is built, because the
     * labels and applyTheme read those fields. With a null info, state and both counts stay 0, the
     * title and description are empty and the update time reads 1 minute.
     */
    private fun populate() {
        info?.let {
            state = ReportRecordStore.getInstance(context).getReportCount(it.eventId)
            usefulCount = it.timesUseful
            unUsefulCount = it.timesUnuseful
        }

        tvTitle?.text = buildReasonText(info?.eventType)
        tvDesc?.text = info?.eventRoad
        tvAppName?.text = buildTitle()
        tvUpdateTime?.text = updatedLabel()

        btnUnhelpful?.text = unhelpfulLabel()
        btnHelpful?.text = helpfulLabel()

        applyTheme()
        setClickListeners()
    }

    private fun setClickListeners() {
        // Sets the cause to 2 before dismissing, so onDismiss reports the close icon.
        ivClose?.setOnClickListener {
            closeFrom = 2
            dismissDialog()
        }

        btnUnhelpful?.setOnClickListener {
            // Feedback is accepted only when none is recorded. hasClick then lets a single click
            // through per showing and silently ignores later clicks, while a recorded state shows
            // the already-reported toast instead.
            if (state == 0) {
                if (hasClick) return@setOnClickListener
                hasClick = true
                unUsefulCount++
                btnUnhelpful?.text = unhelpfulLabel()
                highlightButton(btnUnhelpful, STATE_UNHELPFUL)
                listener?.onEventStart(STATE_UNHELPFUL)
            } else {
                MapUiUtils.showToast(context, context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_tips_reported))
            }
        }

        btnHelpful?.setOnClickListener {
            if (state == 0) {
                if (hasClick) return@setOnClickListener
                hasClick = true
                usefulCount++
                btnHelpful?.text = helpfulLabel()
                highlightButton(btnHelpful, STATE_HELPFUL)
                listener?.onEventStart(STATE_HELPFUL)
            } else if (context != null && context.resources != null) {
                MapUiUtils.showToast(context, context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_tips_reported))
            }
        }
    }

    init {
        populate()
    }

    /**
     * Fills the title template with one of two fixed names, chosen by whether the application's
     * package name contains a given substring. Without resources, a built-in English template is
     * used.
     */
    private fun buildTitle(): String {
        var baseTitle = if (context != null && context.resources != null) {
            context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_event_title_base)
        } else {
            "%s Hawkeye"
        }

        if (context != null) {
            if (context.applicationContext.packageName.contains("app99")) {
                return String.format(baseTitle, "99")
            }
        }
        return String.format(baseTitle, "DiDi")
    }

    /**
     * Type 2 and type 100 each select their own title string. Any other type, a null type or
     * missing resources give an empty title.
     */
    private fun buildReasonText(eventType: Int?): String {
        var label = ""
        if (context != null && context.resources != null) {
            if (eventType != null && eventType == 2) {
                label = context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_event_title_single_lane_road_closure)
            } else if (eventType != null && eventType == 100) {
                label = context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_event_title_accident)
            }
        }
        return label
    }

    /**
     * Whole minutes since eventTimeStamp, compared against the current time in seconds. The result
     * is 1 with no info or when under 60 seconds have passed, including a timestamp in the future.
     * Otherwise it rounds down: 150 seconds gives 150 / 60 = 2.
     */
    private fun minutesSinceUpdate(): String {
        var minute = "1"

        if (info != null) {
            val currentSeconds = System.currentTimeMillis() / 1000
            if (currentSeconds - info!!.eventTimeStamp >= 60) {
                minute = ((System.currentTimeMillis() / 1000 - info!!.eventTimeStamp) / 60).toString()
            }
        }

        return minute
    }

    /**
     * Puts unUsefulCount into the resource template or, without resources, a built-in English one;
     * the same pattern serves the other two labels below.
     */
    private fun unhelpfulLabel(): String {
        val template = if (context != null && context.resources != null) {
            context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_non_useful)
        } else {
            "Unhelpful (%s)"
        }
        return String.format(template, unUsefulCount)
    }

    /**
     * The minute value comes from minutesSinceUpdate, so it is never below 1.
     */
    private fun updatedLabel(): String {
        val template = if (context != null && context.resources != null) {
            context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_updated_minutes_formater)
        } else {
            "Updated %s min ago"
        }
        return String.format(template, minutesSinceUpdate())
    }

    /**
     * Reads usefulCount at call time, so callers change the count first and then rebuild this
     * label.
     */
    private fun helpfulLabel(): String {
        val template = if (context != null && context.resources != null) {
            context.resources.getString(R.string.map_sdk_trafficreport_hawkeye_useful)
        } else {
            "Helpful (%s)"
        }
        return String.format(template, usefulCount)
    }

    override fun onReset() {
        TODO("Not yet implemented")
    }
}
