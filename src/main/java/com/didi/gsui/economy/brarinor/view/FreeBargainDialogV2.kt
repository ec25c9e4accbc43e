/*
 * Shows a bottom popup where the user proposes a price for order tripOid. The price is bounded by
 * the minimum and maximum in popupInfo.thresholdInfo and can be stepped with optional fixed-size
 * minus and plus buttons. A status line shows either a derived "ipk" figure (price divided by a
 * configured divisor) or a threshold warning. The constructor fills title, subtitle and tips,
 * binds the views and lays out the steppers in updatePriceViews; initViewState then builds the
 * submit button group, and bindPriceView wires the listeners and seeds the field with the current
 * price. Price changes go through editPriceChangeCompare, which restyles the buttons and sets the
 * overMax and underMin flags that checkThreshold reads on submit, and EventBus registration lasts
 * from show until dismiss.
 */
package com.didi.gsui.economy.brarinor.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.search.ScreenUtil
import app.image.DimensionUtil
import app.image.RtlUtils
import app.darkmode.DarkModeManager
import app.tracking3.FlexOrderAnalytics
import app.core.log.DriverLogger
import app.log.toast.ToastHelper2
import app.tracking5.BrariNorTracker
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.ui.view.AmountDecimalEditText
import com.didiglobal.driver.core.support.manager.LocalizationManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.didiglobal.ui.widget.createButtonGroup
import flags.FlagHolder
import utils.ResourceUtils as ResourceColors
import java.math.BigDecimal
import ui.theme.ThemeUtils
import driver.support.LoadingManager
import driver.support.TimeUtils
import event.Close2BargainDialogEvent
import economy.bargain.BargainManager
import economy.bargain.GrabOrderManager
import elvish.DistanceFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Takes the order id, a token passed on to BargainManager, the server popup config and a nullable
 * darkMode; a non-null darkMode selects the second colour in every pickColor call, while the dark
 * text colours in init follow DarkModeManager instead.
 */
class FreeBargainDialogV2(context: Context, oid: String, cyborgToken: String, popupInfo: NPullOrdersResponse.PopupInfo, dismissListener: DismissListener, darkMode: Boolean?) : GlobalBottomPopupWindow(context, darkMode) {
    private var useAltColor: Boolean = false
    private val logTag = "FreeBargainDialogV2"
    /**
     * Decimal places used only by formatPrice for the stepper labels; init replaces it with
     * config.adjustPriceDecimal whenever config exists.
     */
    private var priceDecimals = 1
    /**
     * Set by editPriceChangeCompare when the price is strictly below the minimum (overMax likewise
     * when strictly above the maximum) and read by checkThreshold to block submission; a price
     * equal to a bound counts as allowed.
     */
    private var underMin = false
    private var overMax = false
    private val popupInfo: NPullOrdersResponse.PopupInfo = popupInfo
    private val tripOid = oid
    private val priceContainer: FrameLayout
    private val priceRow: RelativeLayout
    private val currencyText: GlobalTextView
    private val priceEdit: AmountDecimalEditText
    private val minusButton: GlobalTextView
    private val addButton: GlobalTextView
    private val errorText: GlobalTextView
    private val divider1: View
    private val divider2: View
    private val bottomDivider: View
    /**
     * Recorded when the dialog is shown so the dismiss listener can report how long it stayed
     * visible.
     */
    private var showTime: Long = 0
    /**
     * Lets showInputSubTitle replace the subtitle only once per dialog instance.
     */
    private var firstInputTip = true

    /** A. ipkDivisor 的方法   */
    private fun getIpkDivisor(): BigDecimal? {
        // Returns null when ipkDivisor is blank or fails to parse, with the parse error reported;
        // callers treat null as "hide the ipk figure". A value of "0" parses here and only fails
        // later in calIpkValue's division.
        var ipkBigDecimal: BigDecimal? = null
        try {
            if (!ViewTextUtils.isBlank(popupInfo!!.config?.ipkDivisor)) {
                val ipkDivisor = popupInfo.config!!.ipkDivisor
                DriverLogger.getInstance().debugMessageWithTag(logTag, "getMinPriceDecimal，ipkDivisor ： $ipkDivisor")
                ipkBigDecimal = BigDecimal(ipkDivisor)
            }
        } catch (e: Exception) {
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 2, "getMinPriceDecimal 异常: $e")
        }
        return ipkBigDecimal
    }

    /** B. 最小价格（阈值控制） */
    private val minPriceDecimal: BigDecimal
        private get() {
            // A blank minPrice falls back to "0", and an unparsable one also yields zero after the
            // error is reported, so without a server minimum every non-negative price passes the
            // lower check. The string is parsed again on each access.
            val miniPrice = if (!ViewTextUtils.isBlank(popupInfo!!.thresholdInfo?.minPrice)) {
                popupInfo.thresholdInfo!!.minPrice
            } else {
                "0"
            }
            DriverLogger.getInstance().debugMessageWithTag(logTag, "getMinPriceDecimal，miniPrice ： $miniPrice")
            var minPriceDecimal = BigDecimal("0")
            // 主动捕获异常
            try {
                minPriceDecimal = BigDecimal(miniPrice)
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 2, "getMinPriceDecimal 异常: $e")
            }
            return minPriceDecimal
        }

    /** C. 最大价格（阈值控制） */
    private val maxPriceDecimal: BigDecimal
        private get() {
            // Same fallback as the minimum: a blank or unparsable maxPrice gives zero, which makes
            // any positive price count as over the maximum in editPriceChangeCompare.
            val maxPrice = if (!ViewTextUtils.isBlank(popupInfo!!.thresholdInfo?.maxPrice)) {
                popupInfo.thresholdInfo!!.maxPrice
            } else {
                "0"
            }
            DriverLogger.getInstance().debugMessageWithTag(logTag, "getMaxPriceDecimal，maxPrice ： $maxPrice")
            var maxPriceDecimal = BigDecimal("0")
            // 主动捕获异常
            try {
                maxPriceDecimal = BigDecimal(maxPrice)
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 2, "getMaxPriceDecimal 异常: $e")
            }
            return maxPriceDecimal
        }

    init {
        if (darkMode != null) useAltColor = darkMode
        setCancelable(false)
        priceDecimals = if (popupInfo.config != null) popupInfo.config!!.adjustPriceDecimal else 1
        updateTitle(true, popupInfo.title ?: "", true)
        // 副标题中{}内的内容高亮显示
        if (!ViewTextUtils.isBlank(popupInfo.subTitle)) {
            // Brace-marked parts of the subtitle are coloured and the braces removed; see
            // highlightBraces for a worked example.
            setSubTitle(true, highlightBraces(popupInfo.subTitle!!))
            FlexOrderAnalytics.getInstance().trackOfferFareGuideText(oid, popupInfo.subTitleType)
        }
        if (!ViewTextUtils.isBlank(popupInfo.tips)) {
            setExtraInfo(true, popupInfo.tips!!)
        }
        setContentView(R.layout.v3_free_bargain_layout_v2)
        priceContainer = findViewById(R.id.price_container)
        priceRow = findViewById(R.id.price_row)
        currencyText = findViewById(R.id.currency_text)
        priceEdit = findViewById(R.id.price_edit)
        minusButton = findViewById(R.id.minus_text)
        addButton = findViewById(R.id.add_text)
        errorText = findViewById(R.id.error_text)
        divider1 = findViewById(R.id.divider_1)
        divider2 = findViewById(R.id.divider_2)
        bottomDivider = findViewById(R.id.divider_line)
        // The end padding of the price row is wider under RTL layout (5dp against 2dp).
        if (RtlUtils.isRtl()) {
            priceRow.setPadding(0, 0, DimensionUtil.dip2px(context, 5f), 0)
        } else {
            priceRow.setPadding(0, 0, DimensionUtil.dip2px(context, 2f), 0)
        }
        // Only the text and divider colours follow DarkModeManager here; button and status-line
        // colours depend on useAltColor through pickColor.
        if (DarkModeManager.isDarkActive) {
            currencyText.setTextColor(ResourceColors.getColor(R.color.alioth_bd_white))
            priceEdit.setTextColor(ResourceColors.getColor(R.color.alioth_bd_white))
            priceEdit.setHintTextColor(ResourceColors.getColor(R.color.alioth_bbd_white))
            divider1.setBackgroundColor(ResourceColors.getColor(R.color.alioth_b01_white_dark))
            divider2.setBackgroundColor(ResourceColors.getColor(R.color.alioth_b01_white_dark))
            bottomDivider.setBackgroundColor(ResourceColors.getColor(R.color.alioth_b01_white_dark))
        }
        priceEdit.setFocusCallBackListener {
            // 用户点击当前编辑框
            FlexOrderAnalytics.getInstance().trackBargainNumberClick(oid, "brarinor")
        }
        // 初始化金额,以及按钮状态
        updatePriceViews()
        initViewState(oid, cyborgToken)
        // Registering on show and unregistering on dismiss keeps each EventBus registration
        // paired. The dialog only receives Close2BargainDialogEvent while it is visible.
        setOnShowListener {
            showTime = TimeUtils.currentTimeMillis()
            EventBus.getDefault().register(this@FreeBargainDialogV2)
        }
        setOnDismissListener {
            EventBus.getDefault().unregister(this@FreeBargainDialogV2)
            BrariNorTracker.trackOfferBargainShow(oid, TimeUtils.currentTimeMillis() - showTime)
            FlexOrderAnalytics.getInstance().trackBargainCloseClick(oid, "brarinor")
            // Every dismissal, from the close event or any other dismiss call, posts
            // FlagHolder(false) and then notifies the caller, after the EventBus unregister.
            EventBus.getDefault().post(FlagHolder(false))
            dismissListener.onDismiss()
        }
        adjustForInsets()
        FlexOrderAnalytics.getInstance().trackBargainDialogSwitch(oid, "brarinor")
    }

    /** C. 绑定加减按钮和编辑框的事件，并初始化金额   */
    private fun bindPriceView(group: GlobalButtonGroup, oid: String) {
        // Each stepper click is wrapped in try/catch because actionSubtract and actionAdd build
        // BigDecimal from text that may be blank or malformed, which throws NumberFormatException;
        // the failure is only reported and the field keeps its value.
        minusButton.setOnClickListener {
            try {
                actionSubtract(oid)
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(oid, "brarinor", 1, "actionAdd: $e")
            }
        }
        addButton.setOnClickListener {
            try {
                actionAdd(oid)
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(oid, "brarinor", 1, "actionAdd: $e")
            }
        }
        // Each text change reported by the edit field is validated against the thresholds with
        // initStatus false, which also toggles the submit button.
        priceEdit.setCustomizedAfterTextChangeListener { s ->
            editPriceChangeCompare(group, s, false)
        }
        priceEdit.setFocusCallBackListener {
            // 用户点击当前编辑框
            FlexOrderAnalytics.getInstance().trackBargainNumberClick(oid, "broadcast")
            // 用户点击出价，提示语
            showInputSubTitle()
        }
        // Focus and keyboard are requested 200ms after the press; returning false leaves the event
        // to the field's own touch handling.
        priceEdit.setOnTouchListener { _, event -> // 手动触发聚焦和唤起键盘
            if (event.action == MotionEvent.ACTION_DOWN) {
                priceEdit.isFocusable = true
                priceEdit.isFocusableInTouchMode = true
                HandlerUtils.postDelayed({
                    priceEdit.requestFocus()
                    ScreenUtil.showKeyboard(context, priceEdit)
                }, 200)
            }
            false
        }
        currencyText.setFontStyle(32)
        priceEdit.setFontStyle(32)
        // 初始化金额
        val currencySymbolStr = popupInfo!!.config?.currencySymbol ?: ""
        currencyText.text = currencySymbolStr
        // If currentPrice is missing, BigDecimal("") throws, the error is reported and the field
        // starts empty, so the validation that follows disables submit.
        var currentPriceStr = ""
        try {
            val currentPrice = popupInfo.config?.currentPrice ?: ""
            currentPriceStr = DistanceFormatter.get().format(BigDecimal(currentPrice), -1, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(oid, "brarinor", 2, "currentPrice Elvish转换异常: $e")
        }
        DriverLogger.getInstance().debugMessageWithTag(logTag, "iniPriceViewStatus，currentPrice ： $currentPriceStr")
        // The seeded text is then validated once with initStatus true, so the buttons and status
        // line match the starting price before any input.
        priceEdit.setText(currentPriceStr)
        // 主动触发监听事件
        editPriceChangeCompare(group, priceEdit.text.toString(), true)
    }

    /** D1. 减法操作 */
    private fun actionSubtract(oid: String) {
        // Tracks the click, shows the input subtitle on first use, then steps down by
        // config.subPriceCount and clamps at the minimum.
        FlexOrderAnalytics.getInstance().trackBargainFareChange(oid, "brarinor", "minus")
        // 用户点击出价，提示语
        showInputSubTitle()
        // 减号最小值
        var priceDecimal = minPriceDecimal
        // 编辑文本框当前值
        var editPriceStr = priceEdit.text.toString()
        // An empty field counts as zero, so stepping down from nothing lands on the minimum.
        if (ViewTextUtils.isBlank(editPriceStr)) editPriceStr = "0"
        val editPriceDecimal = BigDecimal(LocalizationManager.instance.normalizeNumberString(editPriceStr))
        // 减法本次减去的值
        val subValueDecimal = BigDecimal(if (ViewTextUtils.isBlank(popupInfo!!.config?.subPriceCount)) "" else popupInfo.config!!.subPriceCount)
        val subtractResult = editPriceDecimal.subtract(subValueDecimal)
        // 减法的值，应当大于等于最小值
        if (subtractResult <= priceDecimal) {
            styleButton(minusButton, false)
        } else {
            styleButton(minusButton, true)
            priceDecimal = subtractResult
        }
        // 计算ipk显示
        val ipkText = calIpkValue(subtractResult)
        showIpkText(ipkText ?: "", false)
        val finalPriceDecimal = DistanceFormatter.get().format(priceDecimal, -1, 1)
        priceEdit.setText(finalPriceDecimal)
    }

    /** D2. 加法操作 */
    private fun actionAdd(oid: String) {
        // Mirror of actionSubtract: steps up by config.addPriceCount and clamps at the maximum;
        // with the zero fallback maximum, any result of zero or more is clamped to 0 and plus is
        // greyed.
        FlexOrderAnalytics.getInstance().trackBargainFareChange(oid, "brarinor", "add")
        // 用户点击出价，提示语
        showInputSubTitle()
        // 加号最大值
        var priceDecimal = maxPriceDecimal
        // 编辑文本框当前值
        var editPriceStr = priceEdit.text.toString()
        if (ViewTextUtils.isBlank(editPriceStr)) editPriceStr = "0"
        val editPriceDecimal = BigDecimal(LocalizationManager.instance.normalizeNumberString(editPriceStr))
        // 加法本次加的追加值
        val addValueDecimal = BigDecimal(if (ViewTextUtils.isBlank(popupInfo!!.config?.addPriceCount)) "" else popupInfo.config!!.addPriceCount)
        val addResult = editPriceDecimal.add(addValueDecimal)
        // 加法的值，应当小于等于最大值
        if (addResult >= priceDecimal) {
            styleButton(addButton, false)
        } else {
            styleButton(addButton, true)
            priceDecimal = addResult
        }
        val ipkText = calIpkValue(addResult)
        showIpkText(ipkText ?: "", false)
        val finalPriceDecimal = DistanceFormatter.get().format(priceDecimal, -1, 1)
        priceEdit.setText(finalPriceDecimal)
    }

    /** D3. 编辑框编辑追加动作（业务方法）
     * initStatus 首次默认初始化
     */
    private fun editPriceChangeCompare(group: GlobalButtonGroup, priceText: String?, initStatus: Boolean) {
        var ipkText = ""
        // Non-blank text enables submit before parsing; if parsing then throws, submit stays
        // enabled, overMax and underMin keep their previous values and only the error is reported.
        if (priceText != null && !ViewTextUtils.isBlank(priceText)) {
            try {
                group.button1Enabled = true
                val priceDecimal = BigDecimal(LocalizationManager.instance.normalizeNumberString(priceText))
                // 获取最大值和最小值
                val minPriceDecimal = minPriceDecimal
                val maxPriceDecimal = maxPriceDecimal
                // Example with min 10 and max 50: 50 sets overMax false and shows the normal ipk
                // figure; 60 sets overMax true and shows maxTips in the warning colour, but only
                // when an ipk divisor exists, otherwise the line is hidden.
                if (priceDecimal >= maxPriceDecimal) { // 当大于等于的时候 （用户可以减，但不能加）
                    underMin = false
                    overMax = priceDecimal.compareTo(maxPriceDecimal) > 0
                    styleButton(addButton, false)
                    styleButton(minusButton, true)
                    ipkText = if (overMax) {
                        // 判断，当前是否还显示ipk文字
                        if (getIpkDivisor() == null) "" else if (popupInfo.thresholdInfo?.maxTips != null) popupInfo.thresholdInfo!!.maxTips ?: "" else ""
                    } else {
                        val calIpkStr = calIpkValue(priceDecimal)
                        calIpkStr ?: ""
                    }
                    DriverLogger.getInstance().debugMessageWithTag(logTag, "editPriceChangeCompare，maxPriceDecimal ipkStr ： $ipkText")
                    showIpkText(ipkText, overMax)
                } else if (priceDecimal <= minPriceDecimal) { // 当小于等于的时候 （用户可以加，但不能减）
                    overMax = false
                    underMin = priceDecimal.compareTo(minPriceDecimal) < 0
                    styleButton(minusButton, false)
                    styleButton(addButton, true)
                    ipkText = if (underMin) {
                        // 判断，当前是否还显示ipk文字
                        if (getIpkDivisor() == null) "" else if (popupInfo.thresholdInfo?.minTips != null) popupInfo.thresholdInfo!!.minTips ?: "" else ""
                    } else {
                        val calIpkStr = calIpkValue(priceDecimal)
                        calIpkStr ?: ""
                    }
                    DriverLogger.getInstance().debugMessageWithTag(logTag, "editPriceChangeCompare，minPriceDecimal ipkStr ： $ipkText")
                    showIpkText(ipkText, underMin)
                } else { // 位于范围内  阈值输入也会触发
                    overMax = false
                    underMin = false
                    styleButton(addButton, true)
                    // On the initial call the minus button keeps the style updatePriceViews gave
                    // it.
                    if (!initStatus) styleButton(minusButton, true) // 第一次初始化的时候就不需要在做这个操作——减号本来就是蓝色
                    val calIpkStr = calIpkValue(priceDecimal)
                    if (calIpkStr != null) {
                        showIpkText(calIpkStr, false)
                    } else {
                        showIpkText("", false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 2, "editPriceChangeCompare 异常: $e")
            }
        } else {
            // Empty input disables submit and greys minus; when a divisor exists the status line
            // shows prefix, "--" and suffix as a placeholder. The threshold flags are left as they
            // were.
            group.button1Enabled = false
            ipkText = if (getIpkDivisor() == null) "" else (popupInfo!!.config?.ipkPrefix ?: "") + "--" + (popupInfo.config?.ipkSuffix ?: "")
            showIpkText(ipkText, false)
            styleButton(minusButton, false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceViews() {
        // The steppers appear only when both step sizes are present; their labels use
        // priceDecimals, and the wider 82dp and 80dp margins keep the price field and divider
        // clear of them.
        if (!ViewTextUtils.isBlank(popupInfo!!.config?.addPriceCount) && !ViewTextUtils.isBlank(popupInfo.config?.subPriceCount)) {
            minusButton.visibility = View.VISIBLE
            addButton.visibility = View.VISIBLE
            minusButton.setFontStyle(32)
            addButton.setFontStyle(32)
            addButton.text = "+" + formatPrice(popupInfo.config!!.addPriceCount!!)
            // 阿语需要RTL的减号在数字之后
            if (RtlUtils.isRtl()) {
                minusButton.text = formatPrice(popupInfo.config!!.subPriceCount!!) + "-"
            } else {
                minusButton.text = "-" + formatPrice(popupInfo.config!!.subPriceCount!!)
            }
            val containerParams = priceContainer.layoutParams as RelativeLayout.LayoutParams
            containerParams.setMarginStart(DimensionUtil.dip2px(context, 82f))
            containerParams.setMarginEnd(DimensionUtil.dip2px(context, 82f))
            priceContainer.layoutParams = containerParams
            val bottomDividerParams = bottomDivider.layoutParams as FrameLayout.LayoutParams
            bottomDividerParams.setMarginStart(DimensionUtil.dip2px(context, 80f))
            bottomDividerParams.setMarginEnd(DimensionUtil.dip2px(context, 80f))
            bottomDivider.layoutParams = bottomDividerParams
            // Starting stepper styles are minus greyed and plus enabled; editPriceChangeCompare
            // adjusts them for the seeded price.
            styleButton(minusButton, false)
            styleButton(addButton, true)
        } else { // 此处需要对齐订单金额
            minusButton.visibility = View.GONE
            addButton.visibility = View.GONE
            val containerParams = priceContainer.layoutParams as RelativeLayout.LayoutParams
            containerParams.setMarginStart(DimensionUtil.dip2px(context, 15.5f))
            containerParams.setMarginEnd(DimensionUtil.dip2px(context, 15.5f))
            priceContainer.layoutParams = containerParams
            val bottomDividerParams = bottomDivider.layoutParams as FrameLayout.LayoutParams
            bottomDividerParams.setMarginStart(DimensionUtil.dip2px(context, 10f))
            bottomDividerParams.setMarginEnd(DimensionUtil.dip2px(context, 10f))
            bottomDivider.layoutParams = bottomDividerParams
        }
    }

    /** E. ipkValue 的值（金额除以ipkDivisor） */
    private fun calIpkValue(priceDecimal: BigDecimal): String? {
        // Returns prefix + formatted (price / divisor) + suffix, or null when no divisor is
        // configured or the division throws.
        var ipkStr: String? = null
        try {
            val ipkDivisor = getIpkDivisor()
            if (ipkDivisor != null) {
                // Scale 2 with rounding mode 4, which is HALF_UP: 155 / 100 gives 1.55 and 100 / 3
                // gives 33.33; a zero divisor throws ArithmeticException, which the catch turns
                // into a null result.
                val ipkValue = priceDecimal.divide(ipkDivisor, 2, 4)
                val ipkNumStr = DistanceFormatter.get().format(ipkValue, -1, 1)
                DriverLogger.getInstance().debugMessageWithTag(logTag, "calIpkValue，ipkValue ： $ipkNumStr")
                val prefixStr = if (popupInfo.config?.ipkPrefix == null) "" else popupInfo.config!!.ipkPrefix
                val suffixStr = if (popupInfo.config?.ipkSuffix == null) "" else popupInfo.config!!.ipkSuffix
                ipkStr = prefixStr + ipkNumStr + suffixStr
            } else {
                DriverLogger.getInstance().debugMessageWithTag(logTag, "calIpkValue，IpkDivisor 空了 ")
                ipkStr = null
            }
        } catch (e: Exception) {
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 2, "calIpkValue 异常: $e")
        }
        return ipkStr
    }

    /** F. 最大值和最小值阈值校验
     * 超出阈值时给出Toast提示
     * 返回值决定提交按钮是否继续
     */
    private fun checkThreshold(): Boolean {
        // Reads the flags from the last editPriceChangeCompare run; the toast shows the matching
        // tip text, or an empty string when none is configured.
        if (overMax) { // 超很大
            ToastHelper2.showTip(if (popupInfo.thresholdInfo?.maxTips != null) popupInfo.thresholdInfo!!.maxTips!! else "")
            return false
        }
        if (underMin) { // 超过最小
            ToastHelper2.showTip(if (popupInfo.thresholdInfo?.minTips != null) popupInfo.thresholdInfo!!.minTips!! else "")
            return false
        }
        return true
    }

    /** F. 格式化金额 */
    private fun formatPrice(addPrice: String): String {
        var result = ""
        try {
            // Returns an empty string when the step size doesn't parse, so the stepper label is
            // then just the sign.
            result = DistanceFormatter.get().format(BigDecimal(addPrice), priceDecimals, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 2, "getPriceActionText Elvish转换异常: $e")
        }
        return result + ""
    }

    /**
     * 解析并高亮 { } 之间的内容
     * level 0 还是 1 nightModel的影响
     */
    private fun highlightBraces(title: String): SpannableStringBuilder {
        // Example: "Pay {10} now" finds { at 4 and } at 7; the span is set on 4..7, deleting {
        // shifts it to 4..6 over "10", and the } now at index 6 is deleted, leaving "Pay 10 now"
        // with 10 coloured. The loop repeats for each remaining pair.
        val userSpannable = SpannableStringBuilder(title)
        var start = userSpannable.indexOf("{")
        var end = userSpannable.indexOf("}")
        // If a } comes before its {, setSpan rejects the reversed range and the catch ends the
        // loop, leaving the remaining braces visible.
        while (start > -1 && end > -1) {
            try {
                val colorType = ForegroundColorSpan(pickColor(ResourceColors.getColor(R.color.alioth2_t07_orange), ResourceColors.getColor(R.color.alioth2_b05_orange)))
                userSpannable.setSpan(colorType, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // remove this String at user view
                userSpannable.delete(start, start + 1).delete(end - 1, end)
                start = userSpannable.indexOf("{")
                end = userSpannable.indexOf("}")
            } catch (e: Exception) {
                start = -1
                end = -1
            }
        }
        return userSpannable
    }
    // ------------------------
    // - 编辑区域和按钮样式 --
    // ------------------------
    /**
     * 按钮可用时着色，不可用时置灰
     */
    private fun styleButton(button: GlobalTextView, enabled: Boolean) {
        // A drawable is fetched on every call and tinted with theme colours when enabled or grey
        // when disabled; isEnabled also decides whether taps reach the stepper click listeners.
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.alioth_bubble_bg_drawable, null)
        // 录用按钮
        if (enabled) {
            button.isEnabled = true
            if (drawable != null) {
                try {
                    val highColor = ThemeUtils.getThemeColor(context, R.attr.enabledStartColor)
                    drawable.setTint(pickColor(highColor, ThemeUtils.getThemeColor(context, R.attr.enabledEndColor)))
                    button.background = drawable
                } catch (e: Exception) {
                    e.printStackTrace()
                    FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 3, "bgDrawable 异常: $e")
                }
            }
            // In the brazil region enabled text uses alioth_b01_white_dark, elsewhere
            // alioth_ga_white; both pickColor arguments are the same, so useAltColor has no effect
            // on this text colour.
            if (RegionChecker.isRegion("brazil")) {
                button.setTextColor(pickColor(ResourceColors.getColor(R.color.alioth_b01_white_dark), ResourceColors.getColor(R.color.alioth_b01_white_dark)))
            } else {
                button.setTextColor(pickColor(ResourceColors.getColor(R.color.alioth_ga_white), ResourceColors.getColor(R.color.alioth_ga_white)))
            }
        } else { // 按钮置灰
            button.isEnabled = false
            if (drawable != null) {
                try {
                    drawable.setTint(pickColor(ResourceColors.getColor(R.color.alioth_b03_grey), ResourceColors.getColor(R.color.alioth_b02_white)))
                    button.background = drawable
                } catch (e: Exception) {
                    e.printStackTrace()
                    FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(tripOid, "brarinor", 3, "bgDrawable 异常: $e")
                }
            }
            button.setTextColor(pickColor(ResourceColors.getColor(R.color.alioth_b00_grey), ResourceColors.getColor(R.color.alioth_b01_white_dark)))
        }
    }

    /** G. 根据useAltColor选择颜色 */
    private fun pickColor(level0: Int, level1: Int): Int {
        // Returns level0 for the default scheme and level1 when useAltColor was set from a true
        // darkMode.
        return if (!useAltColor) level0 else level1
    }

    /**
     * 提示语文案和色值适配
     * isQuestion 是否是异议文案
     */
    private fun showIpkText(ipkText: String, isQuestion: Boolean) {
        // Blank text hides the line entirely; isQuestion switches to the fixed red used for
        // threshold warnings.
        if (ViewTextUtils.isNotBlank(ipkText)) {
            errorText.visibility = View.VISIBLE
            errorText.text = ipkText
            if (isQuestion) {
                errorText.setTextColor(Color.parseColor("#FF3C5F"))
            } else {
                errorText.setTextColor(pickColor(ResourceColors.getColor(R.color.alioth_b02_white), ResourceColors.getColor(R.color.alioth_b02_white_dark)))
            }
        } else {
            errorText.visibility = View.GONE
        }
    }
    // ------------------------
    // - 编辑区域和按钮样式 end--
    // ------------------------
    // ------------------------
    // - 初始化弹窗状态 --
    // ------------------------
    private fun initViewState(oid: String, cyborgToken: String) {
        // On submit, rapid repeat taps are ignored, and an out-of-range price from the last
        // validation stops with a toast. Otherwise a loading indicator is shown, the submission is
        // tracked with both raw and normalized text, and the bargain starts with the normalized
        // amount and cyborgToken; the dialog itself is not dismissed here.
        val group = context.createButtonGroup {
            setUnionStyle(0)
            button1(context.getString(R.string.alioth2_brarinor_submit), { _ ->
                if (SystemUtil2.isFastClick()) return@button1
                if (!checkThreshold()) return@button1
                LoadingManager.getInstance().showForTag(context, false, null, false, 25, "trip_picker_free_bargain")
                val moneyStr = priceEdit.text?.toString() ?: ""
                val moneyDecimalStr = LocalizationManager.instance.normalizeNumberString(moneyStr)
                FlexOrderAnalytics.getInstance().trackBargainSubmitClick(oid, "brarinor", popupInfo!!.config?.currentPrice, moneyDecimalStr)
                BrariNorTracker.trackOfferBargainClick(oid, "offer", moneyDecimalStr, moneyStr)
                FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(oid, "brarinor", 3)
                GrabOrderManager.reportOrderStatus(oid, 100)
                BargainManager.startBargain(oid, 0, moneyDecimalStr, cyborgToken)
            })
        }
        // The group must exist before bindPriceView, which enables and disables its submit button
        // as the price changes.
        setButtonGroup(group)
        bindPriceView(group, oid)
    }

    private fun showInputSubTitle() {
        // Runs from the steppers and the field's focus callback, but replaces the subtitle only on
        // the first call and only when inputSubTitle is set.
        if (ViewTextUtils.isBlank(popupInfo!!.inputSubTitle)) return
        if (!firstInputTip) return
        firstInputTip = false
        setSubTitle(true, highlightBraces(popupInfo.inputSubTitle!!), true)
        FlexOrderAnalytics.getInstance().trackOfferFareGuideText(tripOid, popupInfo.inputSubTitleType)
    }

    /**
     * A Close2BargainDialogEvent posted while the dialog is shown closes it, which in turn runs
     * the dismiss listener set up in init.
     */
    @Subscribe
    fun handleClose2BargainDialogAction(event: Close2BargainDialogEvent?) {
        dismiss()
    }

    /** 弹窗消失行为接口回调   */
    interface DismissListener {
        /**
         * Called once per dismissal, after the EventBus unregister and the close tracking.
         */
        fun onDismiss()
    }
}
