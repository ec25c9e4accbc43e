/*
 * Shows the peak-hour tip card and adds its peak times to the device calendar through a chain of
 * callbacks. Tapping the calendar button opens a calendar privacy disclosure. Agreeing requests
 * calendar read/write permission, and a grant opens a confirm popup. Confirming sends the pending
 * date to a backend endpoint on a background thread. A successful reply writes one calendar event
 * per peak tip and switches the button to its added state. bindData must run first, because the
 * request and the events read the pendingDate and peekItems it stores.
 */
package com.didiglobal.driver.main.wallet.jalbenia.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.darkmode.DarkModeManager
import app.hourly.model.PeakHourInfo
import app.image.ImageLoadHelper
import app.log.toast.ToastHelper2
import app.net.BffClient
import app.view.state.BackgroundColorState
import app.view.state.BackgroundOverlayState
import app.view.state.TextColorState
import com.didi.gsui.orderflow.tripendv2.utils.BottomPopupUtils
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.privacy.disclosure.PositiveResultReason
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum
import com.didiglobal.ui.popup.CutInType
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import utils.ResourceUtils as ResourceColors
import res.ResourceDrawables
import app.concurrent.BackgroundExecutor
import calendar.CalendarEvent
import calendar.CalendarWriter

/**
 * 高峰Tips自定义视图
 *
 * 用于展示未来机会弹窗中的高峰提示信息。
 * 包含标题、副标题、添加到日历按钮，以及一个底部弹窗用于确认和取消操作。
 * 支持浅色/深色模式切换。
 */
class FuturePeekTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Card views, all looked up once in init from the inflated layout and never reassigned.
     */
    private lateinit var headerView: View
    private lateinit var titleView: GlobalTextView
    private lateinit var leftIcon: ImageView
    private lateinit var bannerImage: ImageView
    private lateinit var subtitleView: TextView
    private lateinit var calendarButton: GlobalButton

    companion object {
        /**
         * Posts the date as the single "date" parameter. The reply goes to a BottomSheetCallback
         * holding this view, which owns the toast and calendar work.
         */
        private fun addToCalendar(date: String?, view: FuturePeekTipView) {
            BffClient.getInstance().callVarargs(
                "dive-app/drawerSetPeakTipsCalendar", BottomSheetCallback(view),
                BffClient.BffParam("date", date)
            )
        }

        /**
         * 显示隐私协议弹窗的静态方法
         */
        private fun showPrivacyDialog(context: Context, view: FuturePeekTipView, v: View) {
            // The context must be a FragmentActivity; with any other context the cast throws. Only
            // the agree path continues the flow, through PrivacyConsentListener.
            PrivacyDisclosureInit.getInstance().showDisclosure(
                context as FragmentActivity?,
                PrivacyTypeEnum.CALENDER,
                PrivacyConsentListener(view),
                DarkModeManager.instance.isDarkActive()
            )
            // Tracked as soon as the disclosure is shown, whatever the user later chooses.
            OmegaUtil.trackJalbeNiaDetailClick()
        }

        /**
         * 确认按钮点击处理
         */
        private fun onConfirmClick(
            view: FuturePeekTipView,
            window: GlobalBottomPopupWindow,
            v: View
        ) {
            // pendingDate is read at confirm time, so the date from the latest bindData call is
            // the one sent.
            view.setPeakTipsCalendar(view.pendingDate)
            // The popup closes before the request finishes; the result shows later as a toast or a
            // button change.
            BottomPopupUtils.dismiss(window)
            OmegaUtil.trackJalbeNiaPeakOkClick()
        }

        /**
         * 取消按钮点击处理
         */
        private fun onCancelClick(window: GlobalBottomPopupWindow, v: View) {
            // Cancel only closes the popup and tracks the click; no request is made.
            BottomPopupUtils.dismiss(window)
            OmegaUtil.trackJalbeNiaPeakCancelClick()
        }
    }

    /**
     * Replaced on every non-null bindData and read by BottomSheetCallback on success to build the
     * calendar events; when null, no events are written.
     */
    private var peekItems: List<PeakHourInfo.PeakTip>? = null

    /**
     * Confirm popup parts, built once in init and reused each time the popup is toggled.
     */
    private lateinit var popupContentView: View
    private lateinit var confirmButton: GlobalButton
    private lateinit var cancelButton: GlobalButton
    private lateinit var popupIcon: ImageView
    private lateinit var popupTitle: GlobalTextView
    private lateinit var popupWindow: GlobalBottomPopupWindow

    /** 待写入日历的日期参数，由 bindData 传入 */
    private var pendingDate: String? = null

    init {
        orientation = VERTICAL
        // Attaching to this view (true) puts the layout's children under it, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.driver_future_opportunity_peek_tip_view, this, true)
        setBackgroundColor(Color.WHITE)
        headerView = findViewById(R.id.future_opportunity_detail_header_view)
        titleView = findViewById(R.id.future_opportunity_detail_title_view)
        titleView.setFontStyle(32)
        leftIcon = findViewById(R.id.future_opportunity_detail_left_icon)
        bannerImage = findViewById(R.id.future_opportunity_detail_banner_image)
        subtitleView = findViewById(R.id.future_opportunity_detail_subtitle_view)
        calendarButton = findViewById(R.id.future_opportunity_detail_calendar_button)
        calendarButton.setButtonStyle(0)
        calendarButton.setFontStyle(32)
        // 统一黑暗模式处理：构建主题操作列表并注册
        val themeActions: List<DarkModeManager.ThemeAction> = listOf(
            BackgroundColorState(
                this,
                ResourceColors.getColor(R.color.common_white_bg)
            ),
            BackgroundOverlayState(
                headerView,
                ResourceDrawables.getDrawable(R.drawable.future_opportunity_peek_bg)!!
            ),
            TextColorState(
                titleView,
                Color.parseColor("#F5F5F7")
            ),
            TextColorState(
                subtitleView,
                ResourceColors.getColor(R.color.common_gray2)
            ),
            object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    // Dark style for the calendar button; deactivate below restores the light
                    // style with the same index.
                    calendarButton.setButtonStyleNightMode(true, 0)
                }

                override fun deactivate() {
                    calendarButton.setButtonStyleNightMode(false, 0)
                }
            }
        )
        // The five actions are grouped and registered against this view, so they switch together
        // on a theme change.
        DarkModeManager.instance.registerView(
            this,
            DarkModeManager.create(themeActions),
            true
        )

        // 弹窗深浅适配
        val popupWindowDarkMode = DarkModeManager.instance.isDarkActive()
        // The popup's dark mode is read once here and is not registered with DarkModeManager, so a
        // later theme change does not restyle it.
        popupWindow =
            GlobalBottomPopupWindow(context, popupWindowDarkMode).apply {
                setCutInType(CutInType.SMOOTH_ALPHA)
            }
        popupContentView =
            LayoutInflater.from(context).inflate(R.layout.driver_future_opportunity_calendar_popup, null)
        popupWindow.setContentView(popupContentView)
        confirmButton =
            popupContentView.findViewById<GlobalButton>(R.id.future_opportunity_detail_confirm_button).apply {
                setButtonStyleNightMode(
                    DarkModeManager.instance.isDarkActive(), 0
                )
                // Inside apply, this is the button, so the outer view is named explicitly.
                setOnClickListener { v ->
                    onConfirmClick(this@FuturePeekTipView, popupWindow, v)
                }
            }
        cancelButton =
            popupContentView.findViewById<GlobalButton>(R.id.future_opportunity_detail_cancel_button).apply {
                setButtonStyleNightMode(
                    DarkModeManager.instance.isDarkActive(), 1
                )
                setOnClickListener { v ->
                    onCancelClick(popupWindow, v)
                }
            }
        popupIcon =
            popupContentView.findViewById(R.id.future_opportunity_peek_popup_icon_imageView)
        popupTitle = popupContentView.findViewById(R.id.future_opportunity_peek_popup_title)
        // In light mode these three texts keep the colors from the popup layout.
        if (DarkModeManager.instance.isDarkActive()) {
            popupContentView.findViewById<TextView>(R.id.future_opportunity_peek_popup_content).setTextColor(
                ResourceColors.getColor(R.color.common_gray2)
            )
            popupContentView.findViewById<TextView>(R.id.future_opportunity_peek_popup_tips).setTextColor(
                ResourceColors.getColor(R.color.common_gray2)
            )
            popupTitle.setTextColor(ResourceColors.getColor(R.color.common_gray7))
        }

        // Entry point of the disclosure → permission → popup → request chain.
        calendarButton.setOnClickListener { v -> showPrivacyDialog(context, this, v) }
    }

    fun bindData(peakInfo: PeakHourInfo?, date: String?) {
        // The date is stored even when peakInfo is null; the other fields below change only for a
        // non-null peakInfo, and each null member leaves its view unchanged.
        this.pendingDate = date
        peakInfo?.let { peakInfo ->
            peakInfo.drawerDesc?.let {
                titleView.text = it
            }
            // Unlike the text fields, this is assigned even when peakTips is null, which clears
            // the previous list.
            this.peekItems = peakInfo.peakTips
            peakInfo.detailHourDesc?.let {
                subtitleView.text = it
            }
            val hasSetReminder = peakInfo.hasSetReminder
            // A reminder that is already set disables the button and shows the added text;
            // otherwise the button is enabled with the add text.
            calendarButton.isEnabled = !hasSetReminder
            calendarButton.text = when (hasSetReminder) {
                true -> resources.getString(R.string.future_opportunity_peak_reminder_added)
                false -> resources.getString(R.string.future_opportunity_peak_add_reminder)
            }
            peakInfo.iconDrawer?.let {
                // The same icon is used on the card and in the confirm popup.
                ImageLoadHelper.load(context, leftIcon, it)
                ImageLoadHelper.load(context, popupIcon, it)
            }
            peakInfo.iconClock?.let {
                ImageLoadHelper.load(context, bannerImage, it)
            }
            peakInfo.detailHourDesc?.let {
                // detailHourDesc feeds both the card subtitle and the popup title.
                popupTitle.text = it
            }
        }
    }

    private fun requestCalendarPermission() {
        // With no top activity nothing happens, and the popup is not shown.
        val activity = BaseRawActivity.getTopActivity()
        if (activity != null) {
            DriverNormalPermissionManager(activity,
                object : DriverNormalPermissionManager.PermissionCallbackAdapter() {
                    override fun onGranted() {
                        // Only the grant path is overridden; toggle opens the confirm popup.
                        BottomPopupUtils.toggle(popupWindow)
                    }
                }, arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                )
            ).requestPermissions()
        }
    }

    /**
     * 在后台线程请求接口设置高峰Tips日历提醒
     */
    private fun setPeakTipsCalendar(date: String?) {
        // The network call is started off the calling thread.
        BackgroundExecutor.getInstance().execute {
            addToCalendar(date, this@FuturePeekTipView)
        }
    }

    /**
     * 隐私协议确认
     */
    private class PrivacyConsentListener(private val view: FuturePeekTipView) : PrivacyDisclosureBaseDialog.DisclosureCallback {
        override fun onAgree(reason: PositiveResultReason?) {
            // Consent leads straight to the runtime permission request.
            view.requestCalendarPermission()
        }

        override fun onDisagree() {

        }
    }

    /**
     * 高峰添加日历接口回调
     */
    private class BottomSheetCallback(private val view: FuturePeekTipView) : ResponseCallback<BottomSheetResponse> {
        override fun onFailure(tag: String?, response: NBaseResponse?) {
            // A transport failure and an errno other than 0 both end in the same failure toast and
            // false tracking.
            ToastHelper2.showTipRes(R.string.future_opportunity_peak_reminder_failed)
            OmegaUtil.trackJalbeNiaPeakResult(false)
        }

        override fun onSuccess(tag: String?, response: BottomSheetResponse?) {
            // Only a non-null response with errno 0 counts as success.
            if (response != null && response.errno == 0) {
                OmegaUtil.trackJalbeNiaPeakResult(true)
                view.peekItems?.let { list ->
                    for (tip in list) {
                        val timestampList = tip.timestampList
                        if (timestampList != null) {
                            // The first and last entries give the span. For example, [1700000000,
                            // 1700003600] gives begin 1700000000000 and end 1700003600000 ms after
                            // the × 1000 below. A one-element list makes begin equal end, and an
                            // empty list skips the event.
                            val startTime = timestampList.firstOrNull()?.toLong()
                            val endTime = timestampList.lastOrNull()?.toLong()
                            if (startTime != null && endTime != null) {
                                val event = CalendarEvent(
                                    title = tip.remindTitle,
                                    description = null,
                                    location = null,
                                    begin = startTime * 1000L,
                                    end = endTime * 1000L
                                )
                                // One event is inserted per tip that has both timestamps, using
                                // the view's context.
                                CalendarWriter.insertEvent(view.context, event)
                            }
                            // Runs for any tip whose list is non-null, even an empty one. The
                            // button therefore stays enabled only when every tip lacks a timestamp
                            // list.
                            view.calendarButton.isEnabled = false
                            view.calendarButton.text =
                                view.resources.getString(R.string.future_opportunity_peak_reminder_added)
                        }
                    }
                }
            } else {
                ToastHelper2.showTipRes(R.string.future_opportunity_peak_reminder_failed)
                OmegaUtil.trackJalbeNiaPeakResult(false)
            }
        }
    }
}
