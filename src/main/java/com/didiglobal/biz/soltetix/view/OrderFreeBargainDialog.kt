/*
 * Shows a bottom popup where the user types or steps a price for an order and then confirms it.
 * The constructor fills the title, subtitle and tips from PopupInfo, binds the layout views and
 * then calls initViewState, which lays out the step buttons, seeds the field from the configured
 * current price and wires the listeners. Typed edits go through comparePrice, which sets the
 * aboveMax/belowMin flags, the plus, minus and confirm button states and the tips line against the
 * min and max bounds. addPrice and minusPrice clamp to those bounds themselves. On confirm,
 * checkInput reads the flags and, when both are false, passes the normalized and raw text to the
 * ConfirmCallBack.
 */
package com.didiglobal.biz.soltetix.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.core.log.DriverLogger
import app.image.DimensionUtil
import app.image.RtlUtils
import app.map.feedback.MapUiUtils
import app.tracking3.FlexOrderAnalytics
import app.ui.util.ToastUtil
import ui.theme2.ThemeColorResolver
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.ui.view.AmountDecimalEditText
import com.didiglobal.driver.core.support.manager.LocalizationManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.order.broad.model.PopupInfo
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.biz.soltetix.R
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.didiglobal.ui.widget.GlobalButtonGroup
import utils.ResourceUtils
import elvish.DistanceFormatter
import java.math.BigDecimal

/**
 * orderId is only forwarded to analytics calls. A null isDarkMode leaves isDark false, so
 * pickColor uses the light colors, while the parent popup receives the value unchanged.
 */
class OrderFreeBargainDialog(
    context: Context,
    private val orderId: String?,
    private val popupInfo: PopupInfo,
    isDarkMode: Boolean?,
) : GlobalBottomPopupWindow(context, isDarkMode) {

    private val tag = "OrderFreeBargainDialog"
    /**
     * Used only by getPriceActionText to format the step amounts on the plus and minus buttons;
     * the price field itself is formatted with -1.
     */
    private var decimalPlaces = 1
    private var subTitlePending = true // 代表子标题需要等待用户操作再显示出来
    private var isDark = false

    private var aboveMax = false // true 代表输入框内的值比 maxPrice 要高
    private var belowMin = false // true 代表输入框内的值比 minPrice 要低

    /**
     * The view fields below are assigned in init after setContentView, so no method may use them
     * before that point.
     */
    private val priceLayout: FrameLayout
    private val currencyView: GlobalTextView
    private val priceEditText: AmountDecimalEditText
    private val contentLayout: RelativeLayout
    private val minusButton: GlobalTextView
    private val addButton: GlobalTextView
    private val tipsView: GlobalTextView
    private val divider1: View
    private val divider2: View
    private val divider3: View

    init {
        if (isDarkMode != null) {
            isDark = isDarkMode
        }

        setCancelable(false)
        // Overrides the default of one decimal place when the config supplies adjustPriceDecimal.
        popupInfo.config?.adjustPriceDecimal?.toInt()?.let {
            decimalPlaces = it
        }

        setTitleText(true, popupInfo.title ?: "", true)
        if (!ViewTextUtils.isBlank(popupInfo.subTitle)) {
            // Text in braces is highlighted and the braces are removed; see buildSpannable.
            setSubTitle(true, buildSpannable(popupInfo.subTitle!!))

            popupInfo.subTitleType?.also {
                FlexOrderAnalytics.getInstance().trackOfferFareGuideText(orderId, it)
            }
        }

        if (!ViewTextUtils.isBlank(popupInfo.tips)) {
            setExtraInfo(true, popupInfo.tips!!)
        }

        // The layout must be set before the findViewById calls below, because they look up views
        // inside it.
        setContentView(R.layout.soltetix_bargain_order_fare_dialog_v2)

        priceLayout = findViewById(R.id.price_layout)
        currencyView = findViewById(R.id.order_bargain_price_currency)
        priceEditText = findViewById(R.id.order_bargain_price_edit)
        contentLayout = findViewById(R.id.content)
        minusButton = findViewById(R.id.order_bargain_price_minus_button)
        addButton = findViewById(R.id.order_bargain_price_add_button)
        tipsView = findViewById(R.id.order_bargain_price_tips)

        divider1 = findViewById(R.id.order_bargain_divider_1)
        divider2 = findViewById(R.id.order_bargain_divider_2)
        divider3 = findViewById(R.id.order_bargain_divider_3)

        if (RtlUtils.isRtl()) {
            contentLayout.setPadding(0, 0, DimensionUtil.dpToPx(context, 5f), 0)
        } else {
            contentLayout.setPadding(0, 0, DimensionUtil.dpToPx(context, 2f), 0)
        }

        // Runs last because it uses every bound view and the title and subtitle already set above.
        initViewState(orderId)
    }

    /**
     * Steps the price up by config.addPriceCount and clamps it to the max. For example, 10 plus a
     * step of 2 with a max of 11 gives 12, which is at or above 11, so the field shows 11 and the
     * plus button is disabled. updatePriceLayout hides both buttons when either step is blank, so
     * in practice a click only arrives with both steps set. Any parse exception is caught by the
     * click listener in initViewState.
     */
    private fun addPrice(bizId: String?) {
        FlexOrderAnalytics.getInstance().trackBargainFareChange(bizId, "broadcast", "add")
        showSubTitleOnce()
        val maxPriceDecimal = getMaxPriceDecimal()

        var originPrice = priceEditText.text.toString()
        // An empty field counts as 0, so the first tap starts from zero.
        originPrice = if (ViewTextUtils.isBlank(originPrice)) "0" else originPrice
        DriverLogger.getInstance().debugMessageWithTag(tag, "actionAdd\uff0coriginPrice \uff1a $originPrice")
        // The localized text is normalized before parsing, since BigDecimal accepts only plain
        // digits and a dot.
        originPrice = LocalizationManager.instance.normalizeNumberString(originPrice)
        val originPriceDecimal = BigDecimal(originPrice)
        val addValue = if (ViewTextUtils.isBlank(popupInfo.config?.addPriceCount)) "" else popupInfo.config?.addPriceCount!!
        DriverLogger.getInstance().debugMessageWithTag(tag, "actionAdd\uff0csubVal \uff1a $addValue")
        val addValueDecimal = BigDecimal(addValue)

        val addedPrice = originPriceDecimal.add(addValueDecimal)
        var finalPrice = addedPrice
        // Reaching the max exactly also disables plus, because no further step fits.
        if (addedPrice >= maxPriceDecimal) {
            setButtonState(addButton, false)
            finalPrice = maxPriceDecimal
        } else {
            setButtonState(addButton, true)
        }

        // The tips value is computed from the unclamped sum addedPrice, not from finalPrice.
        val ipkValue = calcIpkValue(addedPrice)
        setTipsText(ipkValue ?: "", false)

        val finalPriceStr = DistanceFormatter.get().format(finalPrice, -1, 1)
        DriverLogger.getInstance().debugMessageWithTag(tag, "actionAdd finalPrice \uff1a$finalPriceStr")
        priceEditText.setText(finalPriceStr)
    }

    /**
     * Mirror of addPrice: subtracts config.subPriceCount and clamps to the min. For example, 5
     * minus a step of 2 with a min of 4 gives 3, which is at or below 4, so the field shows 4 and
     * the minus button is disabled. Unlike addPrice, the tips here use the clamped value.
     */
    private fun minusPrice(bizId: String?) {
        FlexOrderAnalytics.getInstance().trackBargainFareChange(bizId, "broadcast", "minus")
        showSubTitleOnce()
        val minPriceDecimal = getMinPriceDecimal()

        var originPrice = priceEditText.text.toString()
        originPrice = if (ViewTextUtils.isBlank(originPrice)) "0" else originPrice
        DriverLogger.getInstance().debugMessageWithTag(tag, "actionDecrease\uff0coriginPrice \uff1a $originPrice")
        originPrice = LocalizationManager.instance.normalizeNumberString(originPrice)
        val originPriceDecimal = BigDecimal(originPrice)
        val minusValue = if (ViewTextUtils.isBlank(popupInfo.config?.subPriceCount)) "" else popupInfo.config?.subPriceCount!!
        DriverLogger.getInstance().debugMessageWithTag(tag, "actionDecrease\uff0csubVal \uff1a $minusValue")
        val minusValueDecimal = BigDecimal(minusValue)

        var finalPrice = originPriceDecimal.subtract(minusValueDecimal)
        if (finalPrice <= minPriceDecimal) {
            setButtonState(minusButton, false)
            finalPrice = minPriceDecimal
        } else {
            setButtonState(minusButton, true)
        }

        val ipkValue = calcIpkValue(finalPrice)
        setTipsText(ipkValue ?: "", false)

        val finalPriceStr = DistanceFormatter.get().format(finalPrice, -1, 1)
        DriverLogger.getInstance().debugMessageWithTag(tag, "actionDecrease finalPrice \uff1a$finalPriceStr")
        priceEditText.setText(finalPriceStr)
    }

    // 按 ipkDivisor 折算价格，再拼接前后缀作为提示文案
    private fun calcIpkValue(price: BigDecimal): String? {
        val ipkDivisorDecimal = getIpkDivisorDecimal()
        var ipkStr: String? = null
        var price = price
        try {
            if (ipkDivisorDecimal != null) {
                price = price.divide(ipkDivisorDecimal, 2, BigDecimal.ROUND_HALF_UP)
                val ipkValueFormat = DistanceFormatter.get()
                val ipkValue = ipkValueFormat.format(price, -1, 1)
                DriverLogger.getInstance().debugMessageWithTag(tag, "calIpkValue\uff0cipkValue \uff1a $ipkValue")
                ipkStr = StringBuilder().append(popupInfo.config?.ipkPrefix ?: "").append(ipkValue).append(if (popupInfo.config?.ipkSuffix != null) popupInfo.config?.ipkSuffix else "").toString()
            } else {
                DriverLogger.getInstance().debugMessageWithTag(tag, "calIpkValue\uff0cIpkDivisor 空了 ")
            }
        } catch (e: Exception) {
        }
        return ipkStr
    }

    /**
     * The flags are set only by comparePrice. A true flag shows the matching threshold toast and
     * blocks onConfirm.
     */
    private fun checkInput(): Boolean {
        if (aboveMax) {
            ToastUtil.showWarning(popupInfo.thresholdInfo?.maxTips ?: "")
            return false
        } else if (belowMin) {
            ToastUtil.showWarning(popupInfo.thresholdInfo?.minTips ?: "")
            return false
        }
        return true
    }

    /**
     * first is true only for the call from iniPriceViewStatus, made before the text listener is
     * registered. Max is tested before min, so when both bounds equal the price the max branch
     * wins.
     */
    private fun comparePrice(
        alertButtonGroup: GlobalButtonGroup,
        priceValue: String?,
        first: Boolean
    ) {
        // A blank field disables confirm and minus and shows prefix--suffix as a placeholder when
        // a divisor exists. Without a divisor the empty text hides the tips line. The add button
        // and both flags keep their previous state.
        if (priceValue == null || ViewTextUtils.isBlank(priceValue)) {
            alertButtonGroup.button1Enabled = false
            var tipsTxt = ""
            if (getIpkDivisorDecimal() != null) {
                val ipkPrefix = popupInfo.config?.ipkPrefix ?: ""
                val ipkSuffix = popupInfo.config?.ipkSuffix ?: ""
                tipsTxt = StringBuilder().append(ipkPrefix).append("--").append(ipkSuffix).toString()
            }
            setTipsText(tipsTxt, false)
            setButtonState(minusButton, false)
            return
        }

        try {
            // 只要能进到这里，说明确认按钮一定是走激活的状态的
            alertButtonGroup.button1Enabled = true
            val priceValue = LocalizationManager.instance.normalizeNumberString(priceValue)
            DriverLogger.getInstance().debugMessageWithTag(tag, "editPriceChangeCompare\uff0coperatePrice \uff1a $priceValue")
            // If this parse throws, the catch below only reports the error, so confirm stays
            // enabled and the other button states are left as they were.
            val operatePrice = BigDecimal(priceValue)

            val minPriceDecimal = getMinPriceDecimal()

            val maxPriceDecimal = getMaxPriceDecimal()

            if (operatePrice >= maxPriceDecimal) {
                // max 价格和 operatePrice 相等时，也让加号按钮激活状态消失
                aboveMax = operatePrice > maxPriceDecimal
                belowMin = false
                setButtonState(addButton, false)
                setButtonState(minusButton, true)
                var ipkStr = if (aboveMax) {
                    // 若设置了 ipkDivisor 且 currentPrice 比 maxPrice 高的情况下，需要提示 maxTips
                    if (getIpkDivisorDecimal() == null) "" else popupInfo.thresholdInfo?.maxTips ?: ""
                } else calcIpkValue(operatePrice)
                ipkStr = ipkStr ?: ""
                DriverLogger.getInstance().debugMessageWithTag(tag, "editPriceChangeCompare\uff0cmaxPriceDecimal ipkStr \uff1a $ipkStr")
                setTipsText(ipkStr, aboveMax)
            } else if (operatePrice <= minPriceDecimal) {
                // min 价格和 operatePrice 相等时，也让减号按钮激活状态消失
                belowMin = operatePrice < minPriceDecimal
                aboveMax = false
                setButtonState(minusButton, false)
                setButtonState(addButton, true)
                var ipkStr = if (belowMin) {
                    // 若设置了 ipkDivisor 且 currentPrice 比 minPrice 低的情况下，需要提示 minTips
                    if (getIpkDivisorDecimal() == null) "" else popupInfo.thresholdInfo?.minTips ?: ""
                } else calcIpkValue(operatePrice)
                ipkStr = ipkStr ?: ""
                DriverLogger.getInstance().debugMessageWithTag(tag, "editPriceChangeCompare\uff0cminPriceDecimal ipkStr \uff1a $ipkStr")
                setTipsText(ipkStr, belowMin)
            } else {
                belowMin = false
                aboveMax = false
                setButtonState(addButton, true)
                // 初次加载时不改变减号按钮的状态
                if (!first) {
                    setButtonState(minusButton, true)
                }

                val ipkStr = calcIpkValue(operatePrice)
                if (ipkStr != null) {
                    setTipsText(ipkStr, false)
                } else {
                    setTipsText("", false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 2, "editPriceChangeCompare: $e")
            return
        }
    }

    /**
     * Returns null both for a blank divisor and for one that cannot be parsed; only the parse
     * failure is sent to analytics.
     */
    private fun getIpkDivisorDecimal(): BigDecimal? {
        return try {
            var ipkDivisor: BigDecimal? = null
            if (!ViewTextUtils.isBlank(popupInfo.config?.ipkDivisor)) {
                DriverLogger.getInstance().debugMessageWithTag(tag, "getMinPriceDecimal\uff0cipkDivisor \uff1a ${popupInfo.config?.ipkDivisor!!}")
                ipkDivisor = BigDecimal(popupInfo.config?.ipkDivisor!!)
            }
            return ipkDivisor
        } catch (e: Exception) {
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 2, "getIpkDivisorDecimal: $e")
            null
        }
    }

    /**
     * A blank or unparseable max falls back to 0, so any price above 0 then lands in
     * comparePrice's above-max branch.
     */
    private fun getMaxPriceDecimal(): BigDecimal {
        val maxPrice = if (ViewTextUtils.isBlank(popupInfo.thresholdInfo?.maxPrice)) "0" else popupInfo.thresholdInfo?.maxPrice!!
        DriverLogger.getInstance().debugMessageWithTag(tag, "getMaxPriceDecimal\uff0cmaxPrice \uff1a $maxPrice")
        var maxPriceDecimal = BigDecimal("0")
        try {
            maxPriceDecimal = BigDecimal(maxPrice)
        } catch (e: Exception) {
            e.printStackTrace()
            // 业务设置的最小最大价格有可能设置不对导致解析出现异常
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 2, "getMaxPriceDecimal: $e")
        }
        return maxPriceDecimal
    }

    /**
     * Same fallback as getMaxPriceDecimal: a blank or unparseable min becomes 0.
     */
    private fun getMinPriceDecimal(): BigDecimal {
        val miniPrice = if (ViewTextUtils.isBlank(popupInfo.thresholdInfo?.minPrice)) "0" else popupInfo.thresholdInfo?.minPrice!!
        DriverLogger.getInstance().debugMessageWithTag(tag, "getMinPriceDecimal\uff0cminiPrice \uff1a $miniPrice")
        var miniPriceDecimal = BigDecimal("0")
        try {
            miniPriceDecimal = BigDecimal(miniPrice)
        } catch (e: Exception) {
            e.printStackTrace()
            // 业务设置的最小最大价格有可能设置不对导致解析出现异常
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 2, "getMinPriceDecimal: $e")
        }
        return miniPriceDecimal
    }

    /**
     * Formats a step amount for a button label with decimalPlaces, and returns an empty string if
     * parsing fails, so the label shows only the sign.
     */
    private fun getPriceActionText(priceValue: String): String {
        return try {
            val priceFormat = DistanceFormatter.get()
            val miniPriceFormat = priceFormat.format(BigDecimal(priceValue), decimalPlaces, 1)
            miniPriceFormat
        } catch (e: Exception) {
            e.printStackTrace()
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 2, "getPriceActionText: $e")
            ""
        }
    }

    /**
     * Highlights each brace pair and drops the braces. For "Pay {10} now", the span is set on
     * 4..7, removing the { shifts it to 4..6, and removing the } at 6 leaves "Pay 10 now" with
     * "10" colored. A } before its { makes setSpan throw, and the catch returns the text as
     * processed up to that point.
     */
    private fun buildSpannable(source: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(source)
        var start = builder.indexOf("{")
        var end = builder.indexOf("}")
        try {
            while (start > -1 && end > -1) {
                builder.setSpan(ForegroundColorSpan(pickColor(ResourceUtils.getColor(R.color.HJ_C2_2), ResourceUtils.getColor(R.color.HJ_C2_4))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The { is deleted first, so the } has moved from end to end-1 when it is deleted.
                builder.delete(start, start + 1).delete(end - 1, end)
                start = builder.indexOf("{")
                end = builder.indexOf("}")
            }
        } catch (e: Exception) {

        }
        return builder
    }

    /**
     * Confirm does nothing until a callback is set with setCallBack.
     */
    private var callBack: ConfirmCallBack? = null

    fun setCallBack(callBack: ConfirmCallBack) {
        this.callBack = callBack
    }

    /**
     * Must run after setButtonGroup, because comparePrice toggles button1Enabled on this group.
     */
    private fun iniPriceViewStatus(ensureButton: GlobalButtonGroup) {
        DriverLogger.getInstance().debugMessageWithTag(tag, "iniPriceViewStatus\uff0ccurrencySymbol \uff1a ${popupInfo.config?.currencySymbol ?: ""}")
        currencyView.setFontStyle(32)
        priceEditText.setFontStyle(32)
        currencyView.text = popupInfo.config?.currencySymbol ?: ""

        DriverLogger.getInstance().debugMessageWithTag(tag, "iniPriceViewStatus\uff0ccurrentPrice \uff1a ${popupInfo.config?.currentPrice ?: ""}")
        var priceStr = ""
        try {
            // A missing currentPrice becomes "", and BigDecimal throws on it. The field then stays
            // empty and comparePrice disables confirm.
            priceStr = DistanceFormatter.get().format(BigDecimal(popupInfo.config?.currentPrice ?: ""), -1, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 2, "iniPriceViewStatus: $e")
        }
        DriverLogger.getInstance().debugMessageWithTag(tag, "iniPriceViewStatus\uff0ccurrentPrice \uff1a $priceStr")
        priceEditText.setText(priceStr)
        // Called directly because the after-change listener is registered only later in
        // initViewState, so this first setText cannot reach it.
        comparePrice(ensureButton, priceEditText.text.toString(), true)
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceLayout() {
        // Both step values are needed to show the buttons. If either is blank, both buttons are
        // hidden and the price area widens to narrow margins.
        if (ViewTextUtils.isBlank(popupInfo.config?.addPriceCount) || ViewTextUtils.isBlank(popupInfo.config?.subPriceCount)) {
            minusButton.visibility = View.GONE
            addButton.visibility = View.GONE

            (priceLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                marginStart = DimensionUtil.dpToPx(context, 15.5f)
                marginEnd = DimensionUtil.dpToPx(context, 15.5f)
                priceLayout.layoutParams = this
            }

            (divider3.layoutParams as FrameLayout.LayoutParams).apply {
                marginStart = DimensionUtil.dpToPx(context, 10f)
                marginEnd = DimensionUtil.dpToPx(context, 10f)
                divider3.layoutParams = this
            }

            return
        }

        minusButton.visibility = View.VISIBLE
        addButton.visibility = View.VISIBLE
        minusButton.setFontStyle(32)
        addButton.setFontStyle(32)
        addButton.text = "+" + getPriceActionText(popupInfo.config?.addPriceCount!!)
        // In right-to-left layouts the minus sign goes after the amount.
        if (RtlUtils.isRtl()) {
            minusButton.text = getPriceActionText(popupInfo.config?.subPriceCount!!) + "-"
        } else {
            minusButton.text = "-" + getPriceActionText(popupInfo.config?.subPriceCount!!)
        }
        (priceLayout.layoutParams as RelativeLayout.LayoutParams).apply {
            marginStart = DimensionUtil.dpToPx(context, 82f)
            marginEnd = DimensionUtil.dpToPx(context, 82f)
            priceLayout.layoutParams = this
        }

        (divider3.layoutParams as FrameLayout.LayoutParams).apply {
            marginStart = DimensionUtil.dpToPx(context, 80f)
            marginEnd = DimensionUtil.dpToPx(context, 80f)
            divider3.layoutParams = this
        }

        // These are only starting states; comparePrice, called from iniPriceViewStatus, overrides
        // them right after.
        setButtonState(minusButton, false)
        setButtonState(addButton, true)
    }

    /**
     * Order matters here: updatePriceLayout sets the button defaults, the button group is
     * attached, iniPriceViewStatus seeds the price and runs comparePrice with first set to true,
     * and only then are the listeners registered.
     */
    private fun initViewState(orderId: String?) {
        updatePriceLayout()
        if (isDark) {
            currencyView.setTextColor(ResourceUtils.getColor(R.color.HJ_C6))
            priceEditText.setTextColor(ResourceUtils.getColor(R.color.HJ_C6))
            priceEditText.setHintTextColor(ResourceUtils.getColor(R.color.HJ_C3_3))

            divider1.setBackgroundColor(
                ResourceUtils.getColor(R.color.HJ_C2_1)
            )
            divider2.setBackgroundColor(
                ResourceUtils.getColor(R.color.HJ_C2_1)
            )
            divider3.setBackgroundColor(
                ResourceUtils.getColor(R.color.HJ_C2_1)
            )
        }

        val globalButtonGroup = context.createButtonGroup {
            unionStyle(0)

            button1(context.getString(R.string.brd_bargain_bubbles_confirm), {
                // Rapid repeated taps are dropped before validation runs.
                if (SystemUtil2.isFastClick()) {
                    return@button1
                }
                if (checkInput()) {
                    val enteredText = priceEditText.text?.toString() ?: ""
                    var originPrice: String = LocalizationManager.instance.normalizeNumberString(enteredText)
                    // The callback receives the normalized text for parsing and the text exactly
                    // as the user entered it.
                    callBack?.onConfirm(originPrice, enteredText)
                }
            })
        }
        setButtonGroup(globalButtonGroup)

        iniPriceViewStatus(globalButtonGroup)
        minusButton.setOnClickListener {
            try {
                minusPrice(orderId)
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 1, "actionDecrease: $e")
            }
        }
        addButton.setOnClickListener {
            try {
                addPrice(orderId)
            } catch (e: Exception) {
                e.printStackTrace()
                FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 1, "actionAdd: $e")
            }
        }


        priceEditText.setCustomizedAfterTextChangeListener {
            DriverLogger.getInstance().debugMessageWithTag(tag, "输入框有变化，内容是 \uff1a $it")
            // Each edit, including text set by the step buttons if this listener fires for it,
            // re-evaluates the bounds with first set to false.
            comparePrice(globalButtonGroup, it, false)
        }

        priceEditText.setFocusCallBackListener {
            FlexOrderAnalytics.getInstance().trackBargainNumberClick(orderId, "broadcast")
            // The first focus on the field can also swap in the input subtitle.
            showSubTitleOnce()
        }

        priceEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                priceEditText.isFocusable = true
                priceEditText.isFocusableInTouchMode = true
                // Focus and the soft keyboard are requested 200 ms after the touch, once the view
                // has become focusable.
                HandlerUtils.postDelayed({
                    priceEditText.requestFocus()
                    MapUiUtils.showSoftInput2(context, priceEditText)
                }, 200)
            }
            // Returning false lets the edit text handle the touch normally as well.
            false
        }

        DriverLogger.getInstance().debugMessageWithTag(tag, " 调用 setFullyPushedUpByKeyboard")
        adjustForInsets()
    }

    private fun pickColor(light: Int, dark: Int): Int {
        return if (isDark) {
            dark
        } else {
            light
        }
    }

    /**
     * Blank text hides the tips line. The error flag selects a fixed red color instead of the
     * theme tip color.
     */
    private fun setTipsText(tipsTxt: String, error: Boolean) {
        if (ViewTextUtils.isNotBlank(tipsTxt)) {
            tipsView.visibility = View.VISIBLE
            tipsView.text = tipsTxt
            if (error) {
                tipsView.setTextColor(Color.parseColor("#FF3C5F"))
            } else {
                tipsView.setTextColor(
                    pickColor(ResourceUtils.getColor(R.color.HJ_C4_3), ResourceUtils.getColor(R.color.HJ_C4_4))
                )
            }
        } else {
            tipsView.visibility = View.GONE
        }
    }

    /**
     * A fresh background drawable is loaded on every call and tinted for the enabled or disabled
     * state. Enabled text is HJ_C2_1 for the brazil region and default_light elsewhere, in both
     * themes.
     */
    private fun setButtonState(view: GlobalTextView, enabled: Boolean) {
        val bgDrawable: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.brd_bargain_price_text_bg, null)
        if (enabled) {
            view.isEnabled = true
            if (bgDrawable != null) {
                try {
                    bgDrawable.setTint(pickColor(ThemeColorResolver.resolveColor(context, R.attr.design2_bg), ThemeColorResolver.resolveColor(context, R.attr.design2_minor)))
                    view.setBackground(bgDrawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 3, "bgDrawable: $e")
                }
            }
            if (RegionChecker.isRegion("brazil")) {
                view.setTextColor(
                    pickColor(ResourceUtils.getColor(R.color.HJ_C2_1), ResourceUtils.getColor(R.color.HJ_C2_1))
                )
            } else {
                view.setTextColor(pickColor(ResourceUtils.getColor(R.color.default_light), ResourceUtils.getColor(R.color.default_light)))
            }
        } else {
            view.isEnabled = false
            if (bgDrawable != null) {
                try {
                    bgDrawable.setTint(pickColor(ResourceUtils.getColor(R.color.HJ_C2_3), ResourceUtils.getColor(R.color.HJ_C4_3)))
                    view.setBackground(bgDrawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FlexOrderAnalytics.getInstance().trackFlexBargainExSwitch(orderId, "broadcast", 3, "bgDrawable: $e")
                }
            }
            view.setTextColor(pickColor(ResourceUtils.getColor(R.color.HJ_C1_1), ResourceUtils.getColor(R.color.HJ_C2_1)))
        }
    }

    /**
     * Runs on the first step tap or the first focus and replaces the subtitle with inputSubTitle.
     * If inputSubTitle is blank, subTitlePending stays true and every later call returns early.
     */
    private fun showSubTitleOnce() {
        if (ViewTextUtils.isBlank(popupInfo.inputSubTitle)) {
            return
        }

        if (!subTitlePending) {
            return
        }

        subTitlePending = false

        setSubTitle(true, buildSpannable(popupInfo.inputSubTitle!!), true)
        popupInfo.inputSubTitleType?.also {
            FlexOrderAnalytics.getInstance().trackOfferFareGuideText(orderId, it)
        }
    }

    /**
     * Being a fun interface, it can be passed to setCallBack as a Kotlin lambda.
     */
    fun interface ConfirmCallBack {
        fun onConfirm(price: String?, inputText: String?)
    }
}
