/*
 * Renders the grab-order action area of one order card: a main accept button, an optional
 * extra-option button that opens a bargain popup, and a horizontal row of bargain price buttons.
 * bind() shows or hides the main area and wires the accept click to BargainManager.startBargain
 * with price id 0, while bindBargainOptions() rebuilds the price row and sizes each button from
 * the screen width. Every accept, price or extra-option click first sets
 * BargainManager.triggerCode to the list position plus one. The extra option sits in the fixed
 * layout when the card has no bargaining options, and is appended to the price row when it has
 * some. While the view is attached it is subscribed to EventBus, so a Close2BargainDialogEvent
 * dismisses the popup through FreeBargainController.
 */
package com.didi.gsui.economy.brarinor.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.didi.gsui.economy.brarinor.BrariNorAdapter
import com.didi.gsui.economy.brarinor.item.OrderItemNewViewHolder
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton

import flags.FlagHolder

import app.image.DimensionUtil
import app.image.RtlUtils
import app.image.DebouncedClickListener

import app.darkmode.DarkModeManager
import app.core.log.DriverLogger
import app.tracking3.FlexOrderAnalytics
import app.tracking5.BrariNorTracker
import app.security.BrariNorSecurity
import app.touch.TouchListenerManager
import app.ui.util.ScreenUtil

import economy.bargain.BargainManager
import economy.bargain.GrabOrderManager

import event.Close2BargainDialogEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe


//抢单UI布局文件行车端订单界面抢单及抢单支持议价的布局实现类
class StriveBargainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated layout; bind() hides striveRootLayout when the card
     * has no strive_order or its btnText is blank.
     */
    private val striveRootLayout: RelativeLayout
    private val striveButton: GlobalButton
    private val otherOptionLayout: RelativeLayout
    private val otherOptionIcon: ImageView
    /**
     * Emptied and refilled with a single HorizontalScrollView on each bindBargainOptions() call
     * that finds options, and set to GONE when there are none.
     */
    private val bargainOptionsContainer: FrameLayout

    // Available width in dp; leaves room for the extra option button when it is shown beside up to three options
    private fun computeWindowWidth(hasOther: Boolean, count: Int): Int {
        // On a screen 360 dp wide, an extra option with at most three prices gives 360 - 52 - 56 -
        // 6 = 246 dp, where 56 and 6 match the extra button's width and margin in
        // createOtherOptionButton; otherwise the result is 308 dp, and with more than three prices
        // the row scrolls instead.
        return if (hasOther && count <= 3) 
            ScreenUtil.pxToDp(
                (ScreenUtil.getScreenWidth() - DimensionUtil.dpToPx(getContext(), 52f) - DimensionUtil.dpToPx(getContext(), 56f) - DimensionUtil.dpToPx(getContext(), 6f)).toFloat()
            ) 
        else 
            ScreenUtil.pxToDp((ScreenUtil.getScreenWidth() - DimensionUtil.dpToPx(getContext(), 52f)).toFloat())
    }

    init {
        // Inflating with this view as parent attaches the layout directly under this FrameLayout,
        // so the findViewById lookups below search the inflated children.
        val view = android.view.LayoutInflater.from(context).inflate(R.layout.view_strive_bargain, this)
        this.striveRootLayout = view.findViewById(R.id.strive_order_info_root_layout)
        this.striveButton = view.findViewById(R.id.strive_order_info_btn)
        this.otherOptionLayout = view.findViewById(R.id.strive_order_rl)
        this.otherOptionIcon = view.findViewById(R.id.strive_order_iv)
        // Styles are applied before any bind; only the button style is later swapped by the theme
        // action in registerThemeActions().
        this.striveButton.setFontStyle(4)
        this.striveButton.setFontStyle(32)
        this.striveButton.setButtonStyle(0)
        this.bargainOptionsContainer = view.findViewById(R.id.bargain_options_container)
    }

    private fun registerThemeActions() {
        // The registered action switches only the accept button between day and night styles;
        // option backgrounds and colours are instead chosen once when they are built.
        DarkModeManager.registerView(this, DarkModeManager.combineActions(listOf(object: DarkModeManager.ThemeAction() {
            override fun deactivate() {
                striveButton.setButtonStyle(0)
            }

            override fun apply() {
                striveButton.setButtonStyleNightMode(true, 0)
            }
        })), true)
    }

    /**
     * The lint suppression covers the setOnTouchListener call below. bind() hides the whole area
     * when strive_order is null or its text is blank, and otherwise sets the text, the click and
     * touch handlers, and the visibility of the fixed extra option.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(card: NPullOrdersResponse.OrderCard, recyclerView: RecyclerView, position: Int) {
        registerThemeActions()
        card.striveBtn?.strive_order?.let {
            if (ViewTextUtils.isBlank(it.btnText)) {
                striveRootLayout.visibility = View.GONE
            } else {
                striveRootLayout.visibility = View.VISIBLE
                striveButton.text = it.btnText
                // The click is wrapped in a DebouncedClickListener built with a 300 ms value.
                striveButton.setOnClickListener(DebouncedClickListener(300L) {
                    // Requires the list's adapter to be a BrariNorAdapter; any other adapter
                    // throws here on click.
                    val adapter = recyclerView.adapter as BrariNorAdapter
                    // Tracking uses the adapter's adjusted position, while triggerCode below uses
                    // the raw position plus one, so the first row gives triggerCode 1.
                    BrariNorTracker.trackTripAcceptClick(card.order_id, adapter.getAdjustedPosition(position), OrderItemNewViewHolder.getRecallId(), card.status)
                    BargainManager.triggerCode = position + 1
                    GrabOrderManager.reportOrderStatus(card.order_id, 100)
                    // The order status is reported as 100 before the bargain starts, the same
                    // order onBargainOptionClick uses; here the price id is 0 rather than a chosen
                    // option's bargainingPriceId.
                    BargainManager.startBargain(card.order_id, 0, null, card.cyborgToken)
                    // bargainSet ends up false only for a non-empty bargainingOptions list, so
                    // tracking type 0 is sent only when the card also offers price buttons; a null
                    // or empty list sends nothing.
                    var bargainSet = true
                    val bargainingOptions = card.striveBtn?.bargainingOptions
                    if (bargainingOptions != null && bargainingOptions.isNotEmpty()) {
                        bargainSet = false
                    }
                    if (!bargainSet) {
                        FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(card.order_id, "brarinor", 0)
                    }
                })
                // The touch listener, fetched under the key "claim", is attached only while touch
                // reporting is enabled.
                if (BrariNorSecurity.getInstance().isTouchReportEnabled) {
                    striveButton.setOnTouchListener(TouchListenerManager.getInstance().getTouchListener("claim"))
                }
                // The fixed extra option appears only when the popup has both config and
                // thresholdInfo and there are no bargaining options; with options present,
                // bindBargainOptions adds it to the end of the price row instead.
                if (hasPopupThreshold(card) && !hasBargainOptions(
                        card
                    )
                ) {
                    otherOptionLayout.visibility = View.VISIBLE
                    bindStriveView(card, position)
                } else {
                    otherOptionLayout.visibility = View.GONE
                }
            }
        } ?: run {
            striveRootLayout.visibility = View.GONE
        }
    }

    private fun setBackgroundRes(layout: RelativeLayout, resId: Int) {
        // The drawable is resolved with a null theme, so only the resource itself decides its
        // look.
        layout.background = ResourcesCompat.getDrawable(resources, resId, null)
    }

    private fun pickRes(lightRes: Int, darkRes: Int): Int {
        // Reads the dark-mode state at call time, so a view built now keeps that resource until it
        // is rebuilt.
        return if (DarkModeManager.isDarkActive) darkRes else lightRes
    }

    private fun performStrive(card: NPullOrdersResponse.OrderCard, position: Int) {
        // A fast repeated click returns before any event, tracking or popup.
        if (SystemUtil2.isFastClick()) return
        EventBus.getDefault().post(FlagHolder(true))
        BargainManager.triggerCode = position + 1
        BrariNorTracker.trackOfferOtherClick(card.order_id)
        FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(card.order_id, "brarinor", 2)
        showPopupDialog(card)
        // A positive ttl schedules the dismissal ttl seconds later, so 15 becomes 15000 ms;
        // converting to Long before multiplying keeps large values from overflowing Int.
        card.striveBtn?.otherOptionInfo?.popupInfo?.ttl?.let { ttl ->
            if (ttl > 0) {
                FreeBargainController.instance.sendDismissDelayed(ttl.toLong() * 1000)
            }
        }
    }

    private fun showPopupDialog(card: NPullOrdersResponse.OrderCard) {
        // Uses the same three-part check as hasPopupThreshold; a null order_id or cyborgToken is
        // stored as an empty string, and failing the check only records the error scene
        // "fb_dialog_popup_info_null".
        val popupInfo = card.striveBtn?.otherOptionInfo?.popupInfo
        if (popupInfo != null && popupInfo.config != null && popupInfo.thresholdInfo != null) {
            val bundle = Bundle()
            bundle.putBoolean("block_pull_order", popupInfo.blockPullOrder)
            bundle.putString("oid", card.order_id ?: "")
            bundle.putString("cyborgToken", card.cyborgToken ?: "")
            bundle.putSerializable("popupInfo", popupInfo)
            bundle.putBoolean("appThemeWithApollo", DarkModeManager.isDarkActive)
            FreeBargainController.instance.show2(bundle)
        } else {
            FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(card.order_id, "brarinor", "fb_dialog_popup_info_null", null)
        }
    }

    private fun pickIcon(iconUrl: String?, darkIconUrl: String?): String? {
        // In dark mode this returns iconDark even when it is null, which makes
        // setupBackgroundAndIcon clear the image rather than fall back to the light icon.
        return if (DarkModeManager.isDarkActive) darkIconUrl else iconUrl
    }

    private fun hasPopupThreshold(card: NPullOrdersResponse.OrderCard): Boolean {
        val popupInfo = card.striveBtn?.otherOptionInfo?.popupInfo
        return popupInfo != null && popupInfo.config != null && popupInfo.thresholdInfo != null
    }

    /**
     * False for a null list and for an empty one, so callers can index bargainingOptions and
     * divide by its size after a true result.
     */
    private fun hasBargainOptions(card: NPullOrdersResponse.OrderCard): Boolean {
        return card.striveBtn?.bargainingOptions != null && !isNullOrEmptyList(
            card.striveBtn?.bargainingOptions
        )
    }

    private fun bindStriveView(card: NPullOrdersResponse.OrderCard, position: Int) {
        // Rules are added to the existing layout params: in RTL the extra option is pinned to the
        // parent start and the button placed after it, while LTR mirrors this; the 4 dp margin
        // sits on the side that faces the button.
        val otherOptionParams = otherOptionLayout.layoutParams as RelativeLayout.LayoutParams
        val striveButtonParams = striveButton.layoutParams as RelativeLayout.LayoutParams
        if (RtlUtils.isRtl()) {
            otherOptionParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            otherOptionParams.marginEnd = DimensionUtil.dpToPx(context, 4f)
            striveButtonParams.addRule(RelativeLayout.END_OF, R.id.strive_order_rl)
        } else {
            otherOptionParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            otherOptionParams.marginStart = DimensionUtil.dpToPx(context, 4f)
            striveButtonParams.addRule(RelativeLayout.START_OF, R.id.strive_order_rl)
        }
        otherOptionLayout.layoutParams = otherOptionParams
        striveButton.layoutParams = striveButtonParams
        setupBackgroundAndIcon(otherOptionLayout, otherOptionIcon, pickRes(R.drawable.bg_strive_option, R.drawable.bg_strive_option_dark), pickIcon(card.striveBtn?.otherOptionInfo?.icon, card.striveBtn?.otherOptionInfo?.iconDark))
        otherOptionLayout.setOnClickListener {
            performStrive(card, position)
        }
    }

    private fun setupBackgroundAndIcon(layout: RelativeLayout, view: ImageView, backgroundRes: Int, iconUrl: String?) {
        setBackgroundRes(layout, backgroundRes)
        iconUrl?.let {
            // Glide is bound to the application instance, so the load is not tied to the hosting
            // screen's lifecycle.
            Glide.with(DriverApplication.getInstance()).load(it).into(view)
        } ?: run {
            // Clearing both the pending request and the drawable keeps a reused ImageView from
            // showing an earlier card's icon.
            Glide.with(DriverApplication.getInstance()).clear(view)
            view.setImageDrawable(null)
        }
    }

    private fun createOtherOptionButton(card: NPullOrdersResponse.OrderCard, position: Int): View {
        val relativeLayout = RelativeLayout(context)
        // The 56 x 40 dp size and 6 dp margin match the width subtracted in computeWindowWidth;
        // the margin goes on the side that faces the preceding price button.
        val buttonParams = RelativeLayout.LayoutParams(DimensionUtil.dpToPx(context, 56f), DimensionUtil.dpToPx(context, 40f))
        buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        relativeLayout.layoutParams = buttonParams
        if (RtlUtils.isRtl()) {
            buttonParams.marginEnd = DimensionUtil.dpToPx(context, 6f)
        } else {
            buttonParams.marginStart = DimensionUtil.dpToPx(context, 6f)
        }
        val imageView = ImageView(context)
        val iconParams = RelativeLayout.LayoutParams(DimensionUtil.dpToPx(context, 20f), DimensionUtil.dpToPx(context, 20f))
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        imageView.layoutParams = iconParams
        relativeLayout.addView(imageView)
        setupBackgroundAndIcon(relativeLayout, imageView, pickRes(R.drawable.bg_strive_option, R.drawable.bg_strive_option_dark), pickIcon(card.striveBtn?.otherOptionInfo?.icon, card.striveBtn?.otherOptionInfo?.iconDark))
        // Opens the same popup path as the fixed extra option in bindStriveView.
        relativeLayout.setOnClickListener {
            performStrive(card, position)
        }
        return relativeLayout
    }

    private fun onBargainOptionClick(card: NPullOrdersResponse.OrderCard, view: View, position: Int, bargainingPriceId: Int) {
        BargainManager.triggerCode = position + 1
        GrabOrderManager.reportOrderStatus(card.order_id, 100)
        // Starts the bargain with the tapped option's price id, then sends tracking type 1 and the
        // negotiate-accept event for that id.
        BargainManager.startBargain(card.order_id, bargainingPriceId, null, card.cyborgToken)
        FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(card.order_id, "brarinor", 1)
        BrariNorTracker.trackNegotiateAcceptClick(card.order_id, bargainingPriceId)
    }

    private fun createBargainButton(card: NPullOrdersResponse.OrderCard, optionIndex: Int, dp: Float, isFirst: Boolean, position: Int): View {
        // Reads striveBtn and bargainingOptions without null checks, so callers must have passed
        // hasBargainOptions and keep optionIndex below the list size; a null priceDisplay shows as
        // empty text.
        val text = card.striveBtn.bargainingOptions[optionIndex].priceDisplay ?: ""
        val bargainingPriceId = card.striveBtn.bargainingOptions[optionIndex].bargainingPriceId
        val relativeLayout = RelativeLayout(context)
        val buttonParams = RelativeLayout.LayoutParams(DimensionUtil.dpToPx(context, dp), DimensionUtil.dpToPx(context, 40f))
        // Only the first button has no start margin; each later one adds 6 dp, which
        // bindBargainOptions accounts for with 6 * (optionCount - 1).
        if (isFirst) {
            buttonParams.marginStart = DimensionUtil.dpToPx(context, 0f)
        } else {
            buttonParams.marginStart = DimensionUtil.dpToPx(context, 6f)
        }
        relativeLayout.layoutParams = buttonParams
        val textView = GlobalTextView(context)
        textView.setFontStyle(32)
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // The text colour is chosen from the dark-mode state when the button is built.
        textView.setTextColor(pickByDarkMode(ContextCompat.getColor(context, R.color.common_color_ff40424a), ContextCompat.getColor(context, R.color.common_color_fff6f6f6)))
        textView.gravity = Gravity.CENTER
        val textParams = RelativeLayout.LayoutParams(DimensionUtil.dpToPx(context, dp), DimensionUtil.dpToPx(context, 40f))
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        textView.layoutParams = textParams
        relativeLayout.addView(textView)
        setBackgroundRes(relativeLayout, pickRes(R.drawable.bg_strive_option, R.drawable.bg_strive_option_dark))
        relativeLayout.setOnClickListener {
            onBargainOptionClick(card, it, position, bargainingPriceId)
        }
        return relativeLayout
    }

    private fun pickByDarkMode(lightValue: Int, darkValue: Int): Int {
        return if (DarkModeManager.isDarkActive) darkValue else lightValue
    }

    /**
     * Buttons go in a LinearLayout inside a scroll view whose scrollbar is hidden. In RTL the
     * extra option is added as the first child, before the prices in index order; in LTR it is
     * added last.
     */
    private fun addOptionButtons(count: Int, dp: Float, position: Int, card: NPullOrdersResponse.OrderCard, hasOther: Boolean) {
        val scrollView = HorizontalScrollView(context)
        scrollView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        scrollView.isHorizontalScrollBarEnabled = false
        val linearLayout = LinearLayout(context)
        linearLayout.isBaselineAligned = false
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        scrollView.addView(linearLayout)
        if (RtlUtils.isRtl()) {
            if (hasOther) {
                linearLayout.addView(createOtherOptionButton(card, position))
            }
            for (i in 0 until count) {
                val button = if (i == 0) {
                    createBargainButton(card, i, dp, true, position)
                } else {
                    createBargainButton(card, i, dp, false, position)
                }
                linearLayout.addView(button)
            }
        } else {
            for (i in 0 until count) {
                val button = if (i == 0) {
                    createBargainButton(card, i, dp, true, position)
                } else {
                    createBargainButton(card, i, dp, false, position)
                }
                linearLayout.addView(button)
            }
            if (hasOther) {
                linearLayout.addView(createOtherOptionButton(card, position))
            }
        }
        bargainOptionsContainer.addView(scrollView)
    }

    /**
     * Buttons are rebuilt from scratch on every call; removeAllViews keeps a rebind from stacking
     * a second row.
     */
    fun bindBargainOptions(card: NPullOrdersResponse.OrderCard, position: Int) {
        if (!hasBargainOptions(card)) {
            bargainOptionsContainer.visibility = View.GONE
            return
        }
        bargainOptionsContainer.visibility = View.VISIBLE
        bargainOptionsContainer.removeAllViews()
        val optionCount = card.striveBtn.bargainingOptions.size
        val hasExtra = hasPopupThreshold(card)
        val totalWidth = computeWindowWidth(hasExtra, optionCount)
        DriverLogger.getInstance().debugMessageWithTag("StriveBargainView >>", "appWindowWidth : $totalWidth")
        // Integer division: with 246 dp and 3 options, (246 - 12) / 3 = 78.
        var per = (totalWidth - 6 * (optionCount - 1)) / optionCount
        DriverLogger.getInstance().debugMessageWithTag("StriveBargainView >>", "equallyDividedButtonWidth : $per")
        // With more than three options the row shows about three buttons and scrolls; for example,
        // with 308 dp and 5 options, (308 - 24) / 5 = 56 is below 120, so the width becomes (308 -
        // 60) / 3 = 82.
        if (optionCount > 3 && per < 120) {
            per = (totalWidth - 60) / 3
        }
        // The final width is clamped to 60..500 dp, so a computed 56 becomes 60.
        val btnDp = per.coerceAtLeast(60).coerceAtMost(500).toFloat()
        addOptionButtons(optionCount, btnDp, position, card, hasExtra)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check is needed because EventBus throws when the same subscriber registers twice,
        // for example after a detach and reattach during scrolling.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super ensures a detached view no longer receives dismiss events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. Any
     * Close2BargainDialogEvent dismisses the popup, whatever order it concerns.
     */
    @Subscribe
    fun handleClose2BargainDialogAction(action: Close2BargainDialogEvent?) {
        FreeBargainController.instance.dismissDialog()
    }
}
