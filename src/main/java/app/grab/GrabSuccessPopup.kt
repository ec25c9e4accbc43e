/*
 * Shows a bottom popup after an order is grabbed, filled from the current order's grab-success
 * info. The constructor finds every child view, registers day and night theme actions, then binds
 * the order tag, extra fees, income, declare line and up to three address points. A six-second
 * countdown rewrites the button label each tick and closes the window when it finishes. Tapping
 * the button cancels the countdown and closes the window at once. If the current order carries no
 * grab-success info, the window is built but never shown and no timer is created.
 */
package app.grab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import app.grab.R

import app.darkmode.DarkModeManager

import app.view.state.BackgroundOverlayState
import app.view.state.TextColorState

import com.bumptech.glide.Glide
import com.didi.ui.view.OrderTagFlowContainer
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton

import utils.ResourceUtils as ResourceColors
import utils.ResourceUtils as ResourceDrawables

import order.serving2.OrderRepository

import formatter.DistanceFormatter

/**
 * 抢单成功气泡
 */
class GrabSuccessPopup @Throws(Exception::class)
constructor() {
    /**
     * Total countdown length in milliseconds: 6 × 1000 = 6000. It is also divided by 1000 to
     * produce the button's first label, so that label shows 6 seconds.
     */
    private val timeoutMs = (6 * 1000).toLong()
    private val popupWindow: GlobalBottomPopupWindow

    private val root: LinearLayout
    private val orderTag: GlobalTextView

    private val iconImageView: ImageView
    private val declareTitle: GlobalTextView
    private val income: GlobalTextView
    private val extraFeeFlow: OrderTagFlowContainer


    /**
     * Assigned in the init block before anything reads it, so lateinit never fails here.
     */
    private lateinit var mapLayout: RelativeLayout
    private lateinit var mapAddress1: GlobalTextView
    private lateinit var mapIcon1: ImageView
    private lateinit var mapLine1: View

    private lateinit var mapAddress2: GlobalTextView
    private lateinit var mapIcon2: ImageView
    private lateinit var mapLine2: View

    private lateinit var mapAddress3: GlobalTextView
    private lateinit var mapIcon3: ImageView

    private val button: GlobalButton


    /**
     * 初始化
     */
    init {
        // The popup is attached to whatever activity is on top at construction time. That activity
        // also serves as the context for inflation and for drawables.
        val mActivity = BaseRawActivity.getTopActivity()

        popupWindow = GlobalBottomPopupWindow(mActivity, DarkModeManager.isDarkActive)

        val view = LayoutInflater.from(mActivity).inflate(R.layout.navi_view_grab_success, null)
        root = view.findViewById(R.id.drv_popup_navi_grab_root)
        orderTag = view.findViewById(R.id.drv_view_grab_success_order_tag)
        iconImageView = view.findViewById(R.id.drv_view_grab_success_declare_left_icon)
        declareTitle = view.findViewById(R.id.drv_view_grab_success_declare_title)
        declareTitle.setFontStyle(160)
        income = view.findViewById(R.id.drv_view_grab_success_income)
        income.setFontStyle(32)
        extraFeeFlow = view.findViewById(R.id.drv_view_grab_success_extra_fee_flow)

        // 地址内容区域
        mapLayout = view.findViewById(R.id.drv_view_map)
        // Only the first address row starts visible. The second and third rows and their
        // connecting lines are hidden here, and bindMapPoints reveals them only when matching
        // points exist.
        mapAddress1 = view.findViewById(R.id.drv_view_grab_owner_address1)
        mapIcon1 = view.findViewById(R.id.drv_view_grab_owner_icon1)
        mapLine1 = view.findViewById(R.id.drv_view_grab_wire1)
        mapLine1.visibility = View.GONE

        mapAddress2 = view.findViewById(R.id.drv_view_grab_owner_address2)
        mapAddress2.visibility = View.GONE
        mapIcon2 = view.findViewById(R.id.drv_view_grab_owner_icon2)
        mapIcon2.visibility = View.GONE

        mapLine2 = view.findViewById(R.id.drv_view_grab_wire2)
        mapLine2.visibility = View.GONE

        mapAddress3 = view.findViewById(R.id.drv_view_grab_owner_address3)
        mapAddress3.visibility = View.GONE

        mapIcon3 = view.findViewById(R.id.drv_view_grab_owner_icon3)
        mapIcon3.visibility = View.GONE

        button = view.findViewById(R.id.drv_view_grab_button)
        button.setButtonStyle(0)

        // Must run after every view field is assigned, because the theme actions capture those
        // views. showPopup comes last, so the theme is registered before the window is displayed.
        applyTheme(view)
        showPopup(mActivity, view)
    }


    @Throws(Exception::class)
    private fun showPopup(
        context: Context,
        view: View,
    ) {
        // Reads the order repository every time; a null grabSuccessInfo skips the whole body,
        // leaving the window unshown.
        val grabSuccess = OrderRepository.getCurrentOrder().grabSuccessInfo
        if (grabSuccess != null) {

            // 上半部分数据
            bindOrderInfo(grabSuccess)
            bindDeclareInfo(context, grabSuccess)

            // 地址内容区域
            bindMapPoints(context, grabSuccess)

            val template = ViewTextUtils.getStringRes(app.grab.R.string.drv_did_broadcast_grab_success_order)
            // 替换文案中的倒计时占位符
            val pattern = "\\{[^}]*\\}\\}"
            val regex = Regex(pattern)
            // Replaces the placeholder with the full duration before the timer starts, so the
            // label is correct even before the first tick.
            button.text = regex.replace(template, DistanceFormatter.formatter
                .formatDuration((timeoutMs / 1000).toInt(), false))

            val countDownTimer: TickCountDownTimer = object : TickCountDownTimer(timeoutMs, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 更新倒计时 button 状态
                    button.text = regex.replace(template, DistanceFormatter.formatter
                        .formatDuration((millisUntilFinished / 1000).toInt(), false))
                }

                override fun onFinish() {
                    // 倒计时结束时的处理
                    popupWindow.dismiss()
                }
            }

            // Cancelling first stops any later tick or finish callback from touching the button or
            // dismissing the window again.
            button.setOnClickListener {
                countDownTimer.cancel()
                popupWindow.dismiss()
            }

            popupWindow.setTitleText(true, ViewTextUtils.getStringRes(
                app.grab.R.string.drv_order_solution_symbol_view_more),
                false)
            popupWindow.setContentView(view)
            // Making the popup non-cancelable leaves the button and the countdown's finish as the
            // only ways shown here to close it.
            popupWindow.setCancelable(false)
            popupWindow.show()

            // 启动倒计时
            countDownTimer.start()
        }
    }

    private fun applyTheme(view: View) {
        // Every listed state carries its own resources for the themed views. The anonymous action
        // swaps the order tag background, its text colour and the button style between night and
        // day variants.
        DarkModeManager.registerView(view, DarkModeManager.combineActions(listOf(
            BackgroundOverlayState(root,
                ResourceDrawables.getDrawable(R.drawable.drv_bg_pop_shape)),
            TextColorState(income, ResourceColors.getColor(R.color.drv_main_title_text_color)),
            TextColorState(declareTitle, ResourceColors.getColor(R.color.drv_function_button_text_color)),
            TextColorState(mapAddress1, ResourceColors.getColor(R.color.drv_order_title_text_color)),
            TextColorState(mapAddress2, ResourceColors.getColor(R.color.drv_order_title_text_color)),
            TextColorState(mapAddress3, ResourceColors.getColor(R.color.drv_order_title_text_color)),
            BackgroundOverlayState(mapLine1,
                ResourceDrawables.getDrawable(R.drawable.didi_ui_tag_dotted_line)),
            BackgroundOverlayState(mapLine2,
                ResourceDrawables.getDrawable(R.drawable.didi_ui_tag_dotted_line)),
            object : DarkModeManager.ThemeAction() {
                // Runs for the night theme: sets the night tag background, the title text colour
                // and the button's night style.
                override fun apply() {
                    orderTag.setBackgroundResource(R.drawable.drv_order_tag_bg_night)
                    orderTag.setTextColor(ResourceColors.getColor(R.color.drv_order_title_text_color))
                    button.setButtonStyleNightMode(true, 0)
                }

                // Restores the day resources that apply replaced. It uses the same button style
                // value the init block set.
                override fun deactivate() {
                    orderTag.setBackgroundResource(R.drawable.drv_order_tag_bg)
                    orderTag.setTextColor(ResourceColors.getColor(2131099829))
                    button.setButtonStyle(0)
                }
            }
        )), true)
    }

    private fun bindMapPoint(
        context: Context,
        addressTextView: GlobalTextView,
        iconImageView: ImageView,
        mapPoint: NOrderInfo.MapPoints,
    ) {
        // Each bound address row gets this font style, including rows revealed later for the
        // second and third points.
        addressTextView.setFontStyle(4)
        // Loads an icon only when both the light and dark URLs are non-blank. The URL is chosen
        // from the dark-mode flag at bind time and does not change on a later theme switch.
        if (!ViewTextUtils.isBlank(mapPoint.iconUrlLight) && !ViewTextUtils.isBlank(mapPoint.iconUrlDark)) {
            val iconUrl = if (DarkModeManager.isDarkActive) mapPoint.iconUrlDark else mapPoint.iconUrlLight
            Glide.with(DriverApplication.getInstance()).load(iconUrl).into(iconImageView)
        }


        // Builds title, a space plus the description, then one trailing space reserved for the
        // danger icon. For example, title A, desc B and a danger icon give "A B " (length 4).
        val addressTitle = if (!ViewTextUtils.isBlank(mapPoint.addressTitle)) mapPoint.addressTitle else ""
        val addressDesc = if (!ViewTextUtils.isBlank(mapPoint.addressDesc)) " ${mapPoint.addressDesc}" else ""
        val addressDangerIcon = if (!ViewTextUtils.isBlank(mapPoint.dangerIcon)) " " else ""
        val address = "$addressTitle$addressDesc$addressDangerIcon"


        val spannable = SpannableString(address)

        // The title's colour span (white in dark mode, black otherwise) is fixed when bound. It
        // covers only the title characters, from 0 to the title length.
        if (!ViewTextUtils.isBlank(addressTitle)) {
            spannable.setSpan(
                if (DarkModeManager.isDarkActive)
                    ForegroundColorSpan(Color.WHITE)
                else
                    ForegroundColorSpan(Color.BLACK),
                0,
                addressTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                addressTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The icon replaces the reserved trailing space. In the "A B " example the span covers
        // index 3 to 4.
        if (!ViewTextUtils.isBlank(address) && !ViewTextUtils.isBlank(mapPoint.dangerIcon)) {
            // 危险图标放在末尾的空格位置
            val start = address.length - 1
            val end = address.length
            val drawable =
                ResourcesCompat.getDrawable(context.resources, R.drawable.drv_popup_navi_icon_danger, null)

            if (drawable != null) {
                // Fixed 60×60 bounds; ImageSpan needs bounds set, or the drawable would render
                // with zero size.
                drawable.setBounds(0, 0, 60, 60)

                val span = ImageSpan(drawable)
                spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        addressTextView.text = spannable
    }

    private fun bindMapPoints(
        context: Context,
        grabSuccess: NOrderInfo.GrabSuccessInfo,
    ) {
        // A null map info, null points list or empty list hides the whole address area.
        val mapPoints = grabSuccess.mapInfo?.mapPoints
        if (mapPoints == null || mapPoints.isEmpty()) {
            mapLayout.visibility = View.GONE
        } else {
            if (mapPoints.isNotEmpty()) {
                mapLayout.visibility = View.VISIBLE

                // Only indices 0, 1 and 2 are bound; any further points are ignored. A null entry
                // leaves its row in whatever visibility the init block gave it.
                mapPoints.forEachIndexed { index, mapPoint ->
                    when (index) {
                        0 -> if (mapPoint != null) {
                            bindMapPoint(context, mapAddress1, mapIcon1, mapPoint)
                        }

                        // The second point also reveals the first connecting line, which links row
                        // one to row two.
                        1 -> if (mapPoint != null) {
                            mapLine1.visibility = View.VISIBLE
                            mapAddress2.visibility = View.VISIBLE
                            mapIcon2.visibility = View.VISIBLE
                            bindMapPoint(context, mapAddress2, mapIcon2, mapPoint)
                        }

                        // The third point reveals the second connecting line along with its own
                        // address and icon.
                        2 -> if (mapPoint != null) {
                            mapLine2.visibility = View.VISIBLE
                            mapAddress3.visibility = View.VISIBLE
                            mapIcon3.visibility = View.VISIBLE
                            bindMapPoint(context, mapAddress3, mapIcon3, mapPoint)
                        }
                    }
                }
            }
        }
    }

    private fun bindDeclareInfo(
        context: Context,
        grabSuccess: NOrderInfo.GrabSuccessInfo,
    ) {
        // With no declare info, both the icon and the title are hidden. Otherwise the title and
        // the icon are shown or hidden independently, each by whether its own field is blank.
        if (grabSuccess.declareInfo == null) {
            iconImageView.visibility = View.GONE
            declareTitle.visibility = View.GONE
        } else {
            if (ViewTextUtils.isBlank(grabSuccess.declareInfo!!.title)) {
                declareTitle.visibility = View.GONE
            } else {
                declareTitle.visibility = View.VISIBLE
                declareTitle.text = grabSuccess.declareInfo!!.title
                // The server colour is applied only when present; otherwise the themed colour from
                // applyTheme stays.
                if (!ViewTextUtils.isBlank(grabSuccess.declareInfo!!.fontColor)) {
                    ViewTextUtils.setTextColorSafely(declareTitle, grabSuccess.declareInfo!!.fontColor)
                }
            }

            if (ViewTextUtils.isBlank(grabSuccess.declareInfo!!.iconUrl)) {
                iconImageView.visibility = View.GONE
            } else {
                iconImageView.visibility = View.VISIBLE
                Glide.with(DriverApplication.getInstance()).load(grabSuccess.declareInfo!!.iconUrl)
                    .into(iconImageView)
            }
        }
    }

    private fun bindOrderInfo(grabSuccess: NOrderInfo.GrabSuccessInfo) {
        // A blank tag hides the tag view instead of showing empty text.
        if (ViewTextUtils.isBlank(grabSuccess.orderTag)) {
            orderTag.visibility = View.GONE
        } else {
            orderTag.visibility = View.VISIBLE
            orderTag.text = grabSuccess.orderTag
        }

        // Fee tags are shown only for a non-empty list, and the whole list is handed to the flow
        // container.
        if (grabSuccess.extraFeeList == null || grabSuccess.extraFeeList.isNullOrEmpty()) {
            extraFeeFlow.visibility = View.GONE
        } else {
            extraFeeFlow.visibility = View.VISIBLE
            extraFeeFlow.setTags(grabSuccess.extraFeeList)
        }

        // Income text is set only when both priceInfo and totalIncome exist; otherwise the
        // layout's default text stays.
        if (grabSuccess.priceInfo != null) {
            if (grabSuccess.priceInfo?.totalIncome != null) {
                income.text = grabSuccess.priceInfo?.totalIncome?.title
            }
        }
    }

    /**
     * 显示弹层
     */
    fun show() {
        // Shows the same window again. The constructor already shows it when grab info exists, and
        // this call does not restart or create a countdown.
        popupWindow.show()
    }

}
