/*
 * Builds the traffic-report feedback card. The init block inflates one layout, caches its child
 * views and wires the close, like, dislike and skip clicks; the public setters fill in texts,
 * icons and the day or night palette. Clicks go through the FeedbackPresenter set with
 * setPresenter. Like or dislike passes to the subclass's submitWithButton only while the presenter
 * reports no request made and none pending. Close and skip report a state code through
 * presenter.show and then dismiss. onShow resets the state and fades the card in, and scheduleHide
 * either dismisses at once or runs a ring countdown on the close button that dismisses when it
 * ends.
 */
package com.didi.map.sdk.trafficreport.feedback

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.map.feedback.MapLog
import app.map.feedback.MapUiUtils
import app.map.feedback.TrackReporter

import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.didi.map.sdk.trafficreport.view.CountdownRingDrawable
import com.didi.map.sdk.trafficreport.view.BaseEventCard
import com.didi.sdk.util.StringUtils2

/**
 * Subclasses supply submitWithButton, which a like or dislike click calls with the chosen button,
 * and onFeedbackSubmitted, which runs after skip. The request gives the activity, whose
 * application context and the activity itself go to BaseEventCard, and it also gives the trigger
 * type.
 */
abstract class BaseFeedbackDialog(viewBuilder: ITrafficReportDelegate.FeedbackRequest) :
    BaseEventCard(viewBuilder.activity.applicationContext, viewBuilder.activity) {

    /**
     * Alias for the inherited context, read again on every access.
     */
    private val mContext: Context get() = context

    abstract fun onFeedbackSubmitted()

    abstract fun submitWithButton(isLike: Boolean, button: FeedbackButton)

    /**
     * Records state 13 and hides after a one-second ring countdown. The state is set even when the
     * card is not showing, in which case scheduleHide does nothing.
     */
    protected fun startAutoHide() {
        feedbackState = 13
        scheduleHide(1000)
    }

    /**
     * Skip handler. Only while the presenter says no feedback was requested does it report state
     * 15, dismiss and then call onFeedbackSubmitted. With no presenter set, the null-safe
     * comparison with false is not true, so it only logs.
     */
    private fun dismissWithFeedback() {
        if (this.presenter?.feedbackRequested == false) {
            this.feedbackState = 15
            this.presenter?.show(this.mContext, this.feedbackState, this.triggerType)
            dismiss()
            this.onFeedbackSubmitted()
        } else {
            MapLog.debug("BaseFeedbackDialog", "Already feedback !!!")
        }
    }

    /**
     * Pending is checked first, so a click during an in-flight request shows the toast.
     * selectedButton is set before submitWithButton, so a later setNightMode colours the chosen
     * button.
     */
    private fun selectFeedback(isLike: Boolean) {
        if (this.presenter?.feedbackPending == true) {
            // 上一次反馈请求仍在进行中
            MapUiUtils.showToast(
                mContext,
                mContext.getString(R.string.traffic_report_feedback_in_progress)
            )
        } else if (this.presenter?.feedbackRequested == false) {
            if (isLike) {
                this.selectedButton = 1
                submitWithButton(true, this.likeButton)
            } else {
                this.selectedButton = 2
                submitWithButton(false, this.dislikeButton)
            }
        } else {
            MapLog.debug("BaseFeedbackDialog", "Already feedback !!!")
        }
    }

    /**
     * Open hook for subclasses. The base version just forwards to scheduleHide, so a delay of 0 or
     * less dismisses at once.
     */
    open fun startHideCountdown(delayMillis: Long) {
        scheduleHide(delayMillis)
    }

    /**
     * 启动倒计时消失
     */
    private fun startCountdownForHide(delayMillis: Long) {
        // The ring size is 3.5 dp converted to pixels, and it is passed as both drawable
        // arguments.
        val circleSize = MapUiUtils.dpToPx(
            this.mContext,
            3.5f
        )
        val circleDrawable = CountdownRingDrawable(
            circleSize.toFloat(),
            circleSize.toFloat()
        )
        // 设置颜色
        circleDrawable.ringColor = mContext.resources.getColor(
            R.color.traffic_feedback_result_circle
        )
        circleDrawable.setTrackColor(
            mContext.resources.getColor(
                R.color.traffic_light_road_passed_shallow
            )
        )

        // 启动指定时长的倒计时
        circleDrawable.startCountdown(delayMillis) {
            dismiss()
            // Clears the ring from the close button once the countdown completes.
            closeButton.setBackground(null)
        }
        // Kept so that dismiss can stop the ring if the card closes before the countdown ends.
        this.countdownDrawable = circleDrawable
        this.closeButton.setBackground(this.countdownDrawable)
    }

    /**
     * Does nothing if the card is not showing. A positive delay, such as 1000 from startAutoHide,
     * starts the ring countdown; zero or a negative delay dismisses at once.
     */
    private fun scheduleHide(delayMillis: Long) {
        if (!this.isShowing()) return
        if (delayMillis > 0) {
            this.startCountdownForHide(delayMillis)
        } else {
            dismiss()
        }
    }

    /**
     * The presenter calls this when a request fails. The base card does nothing here, so any
     * restoring of buttons after a failure belongs in a subclass override.
     */
    override fun onReset() {}

    /**
     * Null or empty text hides the whole icon row, not just one button. Otherwise the chosen
     * button gets the icon and text, and the !! is reached only after StringUtils2.isEmpty
     * returned false.
     */
    protected fun setButtonIconAndText(
        isLike: Boolean,
        iconResId: Int,
        text: String?
    ) {
        if (StringUtils2.isEmpty(text)) {
            this.iconLayout.visibility = View.GONE
        } else {
            val button: FeedbackButton =
                if (isLike) this.likeButton else this.dislikeButton
            button.setIconDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    iconResId
                )
            )
            button.setText(text!!)
        }
    }

    /**
     * Applies the day or night background and text colour before the icon, reading nightMode at
     * call time. A later setNightMode recolours the button text but does not redo this background.
     */
    protected fun setButtonIcon(button: FeedbackButton, iconResId: Int) {
        setupButtonStyle(button)
        button.setIconDrawable(
            ContextCompat.getDrawable(
                mContext,
                iconResId
            )
        )
    }

    /**
     * 应用按钮样式
     */
    private fun setupButtonStyle(button: FeedbackButton) {
        button.setRootBackground(
            if (this.nightMode) R.drawable.topdialog_traffic_feedback_result_black
            else R.drawable.topdialog_traffic_feedback_result_white
        )
        val textColor = mContext.resources.getColor(
            R.color.traffic_feedback_result_btn_txtcolor
        )
        button.setTextColor(textColor)
    }

    /**
     * Applies style, icon and text together; text must be non-null here, unlike in
     * setButtonIconAndText.
     */
    protected fun setButtonContent(
        button: FeedbackButton,
        iconResId: Int,
        text: String
    ) {
        setButtonIcon(button, iconResId)
        button.setText(text)
    }

    protected fun setButtonText(
        isLike: Boolean,
        iconResId: Int,
        text: String
    ) {
        val button: FeedbackButton =
            if (isLike) this.likeButton else this.dislikeButton
        setButtonContent(button, iconResId, text)
    }

    protected val isNightMode: Boolean
        get() = this.nightMode

    /**
     * Returns early when the mode is unchanged, so a first call with false does nothing and the
     * views keep their layout defaults. Each branch recolours the text views and swaps the close
     * and arrow images. The chosen button gets the result text colour, and the other button gets
     * that mode's select colour; when nothing is chosen, both buttons get it.
     */
    fun setNightMode(nightMode: Boolean) {
        if (nightMode == this.nightMode) return
        this.nightMode = nightMode
        if (nightMode) {
            rootView.setBackgroundResource(R.drawable.topdialog_traffic_feedback_result_dark)
            this.footerText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_footer_text_color_black
                )
            )
            this.closeButton.setImageResource(R.drawable.icon_traffic_feedback_result_close_black)
            this.titleText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_subtitletxt_color_dark
                )
            )
            this.subtitleText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_subtitletxt_color_dark
                )
            )
            this.descText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_desctxt_color_dark
                )
            )
            // Example: after a like (selectedButton 1) in night mode, like uses the result text
            // colour and dislike uses the dark select colour.
            when (this.selectedButton) {
                1 -> {
                    this.likeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_btn_txtcolor
                        )
                    )
                    this.dislikeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_dark
                        )
                    )
                }

                2 -> {
                    this.likeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_dark
                        )
                    )
                    this.dislikeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_btn_txtcolor
                        )
                    )
                }

                0 -> {
                    this.likeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_dark
                        )
                    )
                    this.dislikeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_dark
                        )
                    )
                }
            }
            this.hintText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_desctxt_color_dark
                )
            )
            this.arrowIcon.setImageResource(R.drawable.icon_traffic_hint_arrow_dark)
        } else {
            rootView.setBackgroundResource(R.drawable.topdialog_traffic_feedback_result_light)
            this.footerText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_footer_text_color_white
                )
            )
            this.closeButton.setImageResource(R.drawable.icon_traffic_feedback_result_close_white)
            this.titleText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_subtitletxt_color_light
                )
            )
            this.subtitleText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_subtitletxt_color_light
                )
            )
            this.descText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_desctxt_color_dark
                )
            )
            when (this.selectedButton) {
                1 -> {
                    this.likeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_btn_txtcolor
                        )
                    )
                    this.dislikeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_light
                        )
                    )
                }

                2 -> {
                    this.likeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_light
                        )
                    )
                    this.dislikeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_btn_txtcolor
                        )
                    )
                }

                0 -> {
                    this.likeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_light
                        )
                    )
                    this.dislikeButton.setTextColor(
                        mContext.resources.getColor(
                            R.color.traffic_feedback_result_select_btn_txtcolor_light
                        )
                    )
                }
            }
            this.hintText.setTextColor(
                mContext.resources.getColor(
                    R.color.traffic_feedback_result_select_btn_txtcolor_light
                )
            )
            this.arrowIcon.setImageResource(R.drawable.icon_traffic_hint_arrow_light)
        }
    }

    fun setTitleText(text: String?) {
        setTextOrHide(titleText, text)
    }

    fun setSubtitleText(text: String?) {
        setTextOrHide(subtitleText, text)
    }

    fun setDescText(text: String?) {
        setTextOrHide(descText, text)
    }

    /**
     * Null or empty text sets GONE, so the view takes no space; a later non-empty text makes it
     * visible again.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        if (StringUtils2.isEmpty(text)) {
            textView.visibility = View.GONE
        } else {
            textView.setText(text)
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the other text setters, empty text makes the footer INVISIBLE, so it keeps its space
     * in the layout.
     */
    fun setFooterText(text: String?) {
        if (StringUtils2.isEmpty(text)) {
            this.footerText.visibility = View.INVISIBLE
        } else {
            this.footerText.text = text
            this.footerText.visibility = View.VISIBLE
        }
    }

    /**
     * FeedbackPresenter calls this with the server's ret code, or with -1 when the response was
     * not an EventFeedbackRes. A code of 0 shows the success toast with an icon, and 35011 shows
     * the limit string. Any other code shows msg, or the generic failure string when msg is empty.
     * The presenter always passes an empty msg, so every other code it sends gets the generic
     * failure text.
     */
    override fun showMessage(resultCode: Int, msg: String?) {
        if (mContext != null) {
            if (resultCode == 0) {
                // 提交成功
                MapUiUtils.showToastWithIcon(
                    mContext,
                    mContext.getString(R.string.traffic_report_feedback_result_success),
                    R.drawable.icon_traffic_feedback_result_success
                )
            } else if (resultCode == 35011) {
                MapUiUtils.showToast(
                    mContext,
                    mContext.getString(R.string.traffic_report_feedback_result_limit)
                )
            } else if (!TextUtils.isEmpty(msg)) {
                // 提交失败，从服务返回
                MapUiUtils.showToast(mContext, msg)
            } else {
                // 提交失败
                MapUiUtils.showToast(
                    mContext,
                    mContext.getString(R.string.traffic_report_feedback_result_fail)
                )
            }
        }
    }

    /**
     * A ring that is still running is stopped and released before the card closes; a ring that has
     * already finished stays referenced.
     */
    override fun dismiss() {
        if (this.countdownDrawable != null && this.countdownDrawable!!.isRunning()) {
            this.countdownDrawable!!.stop()
            this.countdownDrawable = null
        }
        super.dismiss()
    }

    /**
     * Each showing resets the state to 10 and clears the presenter's feedbackRequested, so like,
     * dislike and skip work again on a reshown card. feedbackPending is left untouched.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        super.onShow(dialogInterface)
        this.feedbackState = 10
        if (this.presenter != null) {
            this.presenter?.feedbackRequested = false
        }
        // A 300 ms alpha fade from 0 to 1 on the root view, kept in inAnimator.
        this.inAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 0f, 1f).setDuration(300)
        this.inAnimator?.start()
    }

    /**
     * The card's fade-in of the current showing, handed to the shown-listener.
     */
    protected var inAnimator: Animator? = null
        private set

    /**
     * Clicks depend on this. Without a presenter, like, dislike and skip only log, while close
     * still dismisses.
     */
    fun setPresenter(presenter: FeedbackPresenter) {
        this.presenter = presenter
    }

    /**
     * Sends a show-tracking event with the presenter's event info, the trigger type and the given
     * action. It is skipped silently when no presenter is set.
     */
    fun reportAction(action: Int) {
        if (this.presenter != null) {
            val eventInfo = this.presenter!!.eventInfo
            if (eventInfo != null) {
                TrackReporter.reportVerificationShow(
                    mContext, eventInfo.tag, eventInfo.timestamp,
                    eventInfo.dataVersion, eventInfo.eventId, eventInfo.count,
                    eventInfo.eventType, this.triggerType, action
                )
            }
        }
    }

    /**
     * Starts false, and setNightMode treats that as already applied.
     */
    private var nightMode: Boolean = false
    private var selectedButton: Int = 0 // 0-未选择, 1-点赞, 2-点踩
    /**
     * Holds the last ring started by startCountdownForHide. dismiss clears it only while it is
     * still running.
     */
    private var countdownDrawable: CountdownRingDrawable? = null

    // 控件定义
    private var iconLayout: View
    private var closeButton: ImageView
    private var titleText: TextView
    private var subtitleText: TextView
    private var descText: TextView
    private var skipLayout: LinearLayout
    private var arrowIcon: ImageView
    private var hintText: TextView
    private var likeButton: FeedbackButton
    private var dislikeButton: FeedbackButton
    private var footerText: TextView

    /**
     * Set once in init, and sent with every presenter.show and tracking call.
     */
    private val triggerType: Int
    /**
     * Set to 10 on creation and on each show, 12 after close, 13 when auto-hide starts and 15
     * after skip. Subclasses can read it but only this class writes it.
     */
    protected var feedbackState: Int
        private set
    private var presenter: FeedbackPresenter? = null

    companion object {
        /**
         * Sixteen keys, one for each combination of near/faraway, left/right, select/unselect and
         * day/night, in the same order getIconRes joins them.
         */
        private val iconMap = mapOf<String, Int>(
            "nearleftunselectday" to R.drawable.button_traffic_near_left_unselect_day,
            "nearleftunselectnight" to R.drawable.button_traffic_near_left_unselect_night,
            "nearleftselectday" to R.drawable.button_traffic_near_left_select_day,
            "nearleftselectnight" to R.drawable.button_traffic_near_left_select_night,
            "nearrightunselectday" to R.drawable.button_traffic_near_right_unselect_day,
            "nearrightunselectnight" to R.drawable.button_traffic_near_right_unselect_night,
            "nearrightselectday" to R.drawable.button_traffic_near_right_select_day,
            "nearrightselectnight" to R.drawable.button_traffic_near_right_select_night,
            "farawayleftunselectday" to R.drawable.button_traffic_faraway_left_unselect_day,
            "farawayleftunselectnight" to R.drawable.button_traffic_faraway_left_unselect_night,
            "farawayleftselectday" to R.drawable.button_traffic_faraway_left_select_day,
            "farawayleftselectnight" to R.drawable.button_traffic_faraway_left_select_night,
            "farawayrightunselectday" to R.drawable.button_traffic_faraway_right_unselect_day,
            "farawayrightunselectnight" to R.drawable.button_traffic_faraway_right_unselect_night,
            "farawayrightselectday" to R.drawable.button_traffic_faraway_right_select_day,
            "farawayrightselectnight" to R.drawable.button_traffic_faraway_right_select_night
        )

        /**
         * Example: isNear false, isLeft true, isSelected false and isNight true give the key
         * farawayleftunselectnight. A key not found in the map falls back to the
         * near-left-unselect-day drawable, though the map holds every combination of the four
         * flags.
         */
        fun getIconRes(
            isNear: Boolean,
            isLeft: Boolean,
            isSelected: Boolean,
            isNight: Boolean
        ): Int {
            val key =
                ("" + (if (isNear) "near" else "faraway") +
                        (if (isLeft) "left" else "right") +
                        (if (isSelected) "select" else "unselect")
                        + (if (isNight) "night" else "day"))

            return iconMap[key] ?: R.drawable.button_traffic_near_left_unselect_day
        }
    }


    init {
        // Set to -1 when the request carries no trigger type.
        this.triggerType = viewBuilder.triggerType?.type ?: -1
        this.feedbackState = 10
        // Inflated with no parent; every findViewById below relies on these IDs existing in
        // dialog_traffic_feedback_result.
        this.rootView =
            LayoutInflater.from(this.mContext).inflate(R.layout.dialog_traffic_feedback_result, null)

        // 初始化视图引用
        this.iconLayout = this.rootView.findViewById<View>(R.id.dialog_traffic_icon_layout)
        this.closeButton = this.rootView.findViewById<ImageView>(R.id.dialog_traffic_close_btn)
        this.titleText = this.rootView.findViewById<TextView>(R.id.dialog_traffic_title)
        this.subtitleText = this.rootView.findViewById<TextView>(R.id.dialog_traffic_subtitle)
        this.descText = this.rootView.findViewById<TextView>(R.id.dialog_traffic_desc)
        this.skipLayout = this.rootView.findViewById<LinearLayout>(R.id.dialog_traffic_skip_layout)
        this.arrowIcon = this.rootView.findViewById<ImageView>(R.id.dialog_traffic_arrow_icon)
        this.hintText = this.rootView.findViewById<TextView>(R.id.dialog_traffic_hint_text)
        this.likeButton =
            this.rootView.findViewById<FeedbackButton>(R.id.dialog_traffic_like_btn)
        this.dislikeButton =
            this.rootView.findViewById<FeedbackButton>(R.id.dialog_traffic_dislike_btn)
        this.footerText = this.rootView.findViewById<TextView>(R.id.dialog_traffic_footer_text)

        // 设置事件监听器（使用 lambda 表达式）
        this.closeButton.setOnClickListener {
            // Close reports state 12 through the presenter, if one is set, and then dismisses.
            // Unlike skip, it ignores feedbackRequested and does not call onFeedbackSubmitted.
            this.feedbackState = 12
            this.presenter?.show(mContext, this.feedbackState, this.triggerType)
            dismiss()
        }
        this.likeButton.setOnClickListener { this.selectFeedback(true) }
        this.dislikeButton.setOnClickListener { this.selectFeedback(false) }
        // Skip goes through dismissWithFeedback, which checks feedbackRequested first.
        this.skipLayout.setOnClickListener { this.dismissWithFeedback() }
    }
}
