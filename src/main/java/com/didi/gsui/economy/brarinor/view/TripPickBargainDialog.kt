/*
 * Shows a bottom sheet with a horizontal row of preset bargain prices, plus an optional extra
 * entry that opens a second popup for typing a custom amount. The init block builds the option
 * row, the accept button and the popup, and show() tracks and displays it. Tapping a preset stores
 * its bargaining_price_id, enables accept and restyles the row. Accept then reports status 100 and
 * calls BargainManager.startBargain with that id, while the custom popup sends id 0 with the typed
 * amount after normalizing it. Each window registers with EventBus on show and unregisters on
 * dismiss, so a Close2BargainDialogEvent closes whatever is open.
 */
package com.didi.gsui.economy.brarinor.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.tracking3.FlexOrderAnalytics
import bargain.model.FreeBargainPopupInfo
import bargain.model.NBargainingOption
import com.didi.gsui.economy.brarinor.model.NGetBargainingPriceResponse
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.ui.view.AmountDecimalEditText
import com.didiglobal.driver.core.support.manager.LocalizationManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.didiglobal.ui.widget.ExtraInfoStyle
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.darkmode.DarkModeManager
import event.Close2BargainDialogEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.ResourceUtils as ResourceColors
import app.util13.ViewHelper
import economy.bargain.BargainManager
import economy.bargain.GrabOrderManager
import app.ui.util.ScreenUtil
import app.security.BrariNorSecurity
import driver.support.LoadingManager
import driver.support.TimeUtils
import app.touch.TouchListenerManager
import app.tracking5.BrariNorTracker
import app.search.ScreenUtil as KeyboardUtil
import uiutil.PhoneProtectUtil
import ui.extensions.dpToPx

/**
 * Bargain dialog for Trip Picker
 */
@SuppressLint("UseCompatLoadingForDrawables")
class TripPickBargainDialog(
    val context: Context,
    private val oid: String,
    private val sourceTag: String?,
    private val bargainInfo: NGetBargainingPriceResponse
) {

    /**
     * Stays 0 until a preset is tapped; the accept button is disabled until then, so the preset
     * path never sends 0.
     */
    private var selectedOptionId = 0
    /**
     * Set when the custom-amount popup shows; on dismiss it is subtracted from the current time to
     * report how long the popup stayed open.
     */
    private var freeBargainStartTime: Long = 0L
    /**
     * Kept so the EventBus handler can dismiss it; null until the extra entry is first tapped, and
     * replaced by a new popup on every tap.
     */
    private var freeBargainDialog: BargainPopupWindow? = null

    /**
     * Holds only the preset views, because updateOptionSelection casts every tag to
     * NBargainingOption and the extra entry's tag is a FreeBargainPopupInfo.
     */
    private val optionViews = mutableListOf<GlobalTextView>()
    /**
     * The tag set in createOptionView supplies the option, and its price_display is formatted into
     * the accept button label.
     */
    private val optionClickListener = View.OnClickListener { v ->
        val option = v.tag as NBargainingOption
        selectedOptionId = option.bargaining_price_id
        acceptBtn.button1Enabled = true
        acceptBtn.button1Text =
            context.getString(R.string.fl_dw_brariNorBargainOfferPrice, option.price_display)
        updateOptionSelection(selectedOptionId)
    }

    /**
     * Repeated fast taps are dropped before tracking runs, so only one custom-amount popup opens
     * per burst of taps.
     */
    private val freeBargainClickListener = View.OnClickListener {
        if (SystemUtil2.isFastClick()) return@OnClickListener

        BrariNorTracker.trackOfferOtherClick(oid)
        FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(oid, "brarinor", 2)
        showFreeBargainDialog(bargainInfo.otherOptionInfo?.popupInfo)
    }

    /**
     * Assigned in init; optionClickListener reads it only when a tap happens, which is after init
     * has finished.
     */
    private lateinit var acceptBtn: GlobalButtonGroup
    private lateinit var popupWindow: GlobalBottomPopupWindow

    init {
        // The option row is built first, and option taps later use acceptBtn and the shared option
        // list.
        val contentView = buildOptionsView()

        acceptBtn = context.createButtonGroup {
            button1(context.getString(R.string.epd_nos_modify), {
                // The fast-click guard keeps a double tap from calling startBargain twice.
                if (SystemUtil2.isFastClick()) return@button1

                GrabOrderManager.reportOrderStatus(oid, 100)
                // The preset path passes the chosen id and a null amount, whereas the custom path
                // passes id 0 and an amount.
                BargainManager.startBargain(oid, selectedOptionId, null, sourceTag)
                // Dismissing fires the dismiss listener below, which unregisters this object from
                // EventBus.
                popupWindow.dismiss()

                FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(oid, "brarinor", 1)
                BrariNorTracker.trackNegotiateAcceptClick(oid, selectedOptionId)
            })
        }
        if (BrariNorSecurity.getInstance().isTouchReportEnabled) {
            // When touch reporting is on, the first child of the button group gets the listener
            // keyed "confirm_bid".
            acceptBtn.getChildAt(0).setOnTouchListener(
                TouchListenerManager.getInstance().getTouchListener("confirm_bid")
            )
        }
        // The button starts disabled, and optionClickListener enables it on the first preset tap.
        acceptBtn.button1Enabled = false

        popupWindow = GlobalBottomPopupWindow(context, DarkModeManager.isDarkActive)
        val extraInfo = bargainInfo.tips
        // A null tips object gives an empty title string.
        popupWindow.setExtraInfo(true, extraInfo?.title ?: "", ExtraInfoStyle.NORMAL)

        popupWindow.updateTitle(
            true, bargainInfo.title ?: "",
            true,
            { v ->
                BrariNorTracker.trackNegotiateCloseClick(oid)
                false
            }
        )
        popupWindow.setContentView(contentView)
        popupWindow.setButtonGroup(acceptBtn)

        // Registration on show and unregistration on dismiss are paired, so
        // handleClose2BargainDialogAction receives events only while the sheet is open.
        popupWindow.setOnShowListener {
            EventBus.getDefault().register(this)
        }
        popupWindow.setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
    }

    fun show() {
        val hasBargain = bargainInfo.otherOptionInfo != null
        // Reports 1 when the extra custom-amount entry is configured and 0 otherwise.
        BrariNorTracker.trackOfferfareShow(oid, if (hasBargain) 1 else 0)
        popupWindow.show()
    }

    /**
     * Whatever is passed as data becomes the view's tag, and isFreeBargain selects which listener
     * reads that tag back.
     */
    private fun createOptionView(
        data: Any,
        text: String?,
        optionWidth: Int,
        weight: Float,
        isFirst: Boolean,
        isFreeBargain: Boolean
    ): GlobalTextView {
        return GlobalTextView(context).apply {
            setTextSize(16f)
            // The text auto-sizes between 8 and 16 sp in 1 sp steps on a single line, so long
            // prices shrink instead of wrapping.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                8,
                16,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
            maxLines = 1
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (DarkModeManager.isDarkActive) {
                        R.color.fl_dc_text_dark_theme
                    } else {
                        R.color.fl_dc_text_light_theme
                    }
                )
            )
            // The width is optionWidth in dp and the height is 40 dp; callers pass weight 0, so
            // the width stays fixed.
            layoutParams = LinearLayout.LayoutParams(
                dpToPx(optionWidth.toFloat()),
                dpToPx(40f),
                weight
            ).apply {
                // Only the first item gets the 16 dp start margin; buildOptionsView later adds a
                // 16 dp end margin to the last item.
                marginStart = if (isFirst) {
                    ScreenUtil.dpToPx(16f)
                } else {
                    ScreenUtil.dpToPx(10f)
                }
            }
            this.text = text
            gravity = Gravity.CENTER
            isSelected = false
            tag = data
            // A selector drawable is used so that toggling isSelected in updateOptionSelection
            // changes the background.
            background = context.getDrawable(
                if (DarkModeManager.isDarkActive) {
                    R.drawable.fl_dc_bargin_item_selector_dark_theme
                } else {
                    R.drawable.fl_dc_bargin_item_selector_light_theme
                }
            )

            if (isFreeBargain) {
                setOnClickListener(freeBargainClickListener)
            } else {
                setOnClickListener(optionClickListener)
            }
        }
    }

    private fun buildOptionsView(): View {
        val options = bargainInfo.bargaining_options
        // The extra entry is counted whenever otherOptionInfo is non-null, even if its popupInfo
        // is null and no view is added for it. For example, 3 presets plus the extra entry gives 4
        // for calcItemWidth.
        val optionCount = (options?.size ?: 0) + if (bargainInfo.otherOptionInfo != null) 1 else 0
        // With no options at all, an empty LinearLayout is returned as content.
        if (optionCount <= 0) return LinearLayout(context)

        val optionWidth = PhoneProtectUtil.calcItemWidth(optionCount)
        val scrollView = HorizontalScrollView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            isHorizontalScrollBarEnabled = false
            // Adds 16 dp of vertical padding, and the scroll bar is hidden.
            setPadding(0, dpToPx(16f), 0, dpToPx(16f))
        }
        val container = LinearLayout(context).apply {
            isBaselineAligned = false
            orientation = LinearLayout.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        scrollView.addView(container)

        options?.let { optionList ->
            for (option in optionList) {
                // isFirst comes from the child count, so the first view actually added gets the
                // wider start margin.
                val isFirst = container.childCount == 0
                val optionView = createOptionView(
                    option,
                    option.price_display,
                    optionWidth,
                    0f,
                    isFirst,
                    false
                )
                optionViews.add(optionView)
                container.addView(optionView)
            }
        }

        // The extra entry is added only when both otherOptionInfo and popupInfo exist, and it is
        // left out of optionViews.
        bargainInfo.otherOptionInfo?.let { freeBargainDialogData ->
            freeBargainDialogData.popupInfo?.let { popupInfo ->
                val isFirst = container.childCount == 0
                val optionView = createOptionView(
                    popupInfo,
                    freeBargainDialogData.buttonText,
                    optionWidth,
                    0f,
                    isFirst,
                    true
                )
                container.addView(optionView)
            }
        }

        // If nothing was added, the index is -1 and ViewGroup.getChildAt returns null, so the
        // margin step is skipped.
        container.getChildAt(container.childCount - 1)?.let { childView ->
            (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.marginEnd = childView.dpToPx(16f)
            }
        }
        return scrollView
    }

    /**
     * Walks every preset view. The match gets the primary colour and font style 32, and every
     * other view gets the default text colour and style 4.
     */
    private fun updateOptionSelection(selectedId: Int) {
        for (view in optionViews) {
            val option = view.tag as NBargainingOption
            if (option.bargaining_price_id == selectedId) {
                view.isSelected = true
                view.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (DarkModeManager.isDarkActive) {
                            R.color.fl_dc_primary_dark
                        } else {
                            R.color.fl_dc_primary_light
                        }
                    )
                )
                view.setFontStyle(32)
            } else {
                view.isSelected = false
                view.setTextColor(
                    if (DarkModeManager.isDarkActive) {
                        ContextCompat.getColor(context, R.color.fl_dc_text_dark_theme)
                    } else {
                        context.resources.getColor(R.color.fl_dc_text_light_theme)
                    }
                )
                view.setFontStyle(4)
            }
        }
    }

    private fun showFreeBargainDialog(popupInfo: FreeBargainPopupInfo?) {
        // A missing popupInfo only records an error scene, and no popup opens.
        if (popupInfo == null) {
            FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(
                oid,
                "brarinor",
                "fb_dialog_popup_info_null",
                null
            )
            return
        }

        // setCancelable(false) means the popup closes only through its close button, dismiss calls
        // or the close event.
        freeBargainDialog = BargainPopupWindow(context, DarkModeManager.isDarkActive).apply {
            setCancelable(false)
            updateTitle(true, popupInfo.title ?: "", false)

            // The layout is inflated with no parent, and each lookup below is null-safe.
            val viewContent = LayoutInflater.from(context).inflate(R.layout.fl_dc_bargin_num_input, null)
            val tvPrefix = viewContent?.findViewById<GlobalTextView>(R.id.tv_prefix)
            val etPrice = viewContent?.findViewById<AmountDecimalEditText>(R.id.et_price)
            val priceLine = viewContent?.findViewById<View>(R.id.v_price_line)

            // Only dark mode recolours the prefix, input and underline; light mode keeps the
            // layout's own colours.
            if (DarkModeManager.isDarkActive) {
                tvPrefix?.setTextColor(ResourceColors.getColor(R.color.fl_dc_brand_dark))
                etPrice?.setTextColor(ResourceColors.getColor(R.color.fl_dc_brand_dark))
                etPrice?.setHintTextColor(ResourceColors.getColor(R.color.fl_dc_text_secondary_dark))
                priceLine?.let {
                    ViewHelper.setBackgroundTint(it, ResourceColors.getColor(R.color.fl_dc_primary_dark))
                }
            }

            tvPrefix?.text = popupInfo.currency_symbol

            // If inflation failed, the error is recorded and the popup still shows with its
            // buttons but no input.
            if (viewContent != null) {
                setContentView(viewContent)
            } else {
                FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(
                    oid,
                    "brarinor",
                    "dialog_layout_inflate_error",
                    null
                )
            }

            val buttonGroup = context.createButtonGroup {
                unionStyle(1)
                // The close button records the text currently typed, then dismisses only this
                // popup.
                button1(popupInfo.closeButtonText ?: "", {
                    BrariNorTracker.trackOfferBargainClick(
                        oid,
                        "close",
                        "",
                        etPrice?.text?.toString() ?: ""
                    )
                    dismiss()
                })
                button2(popupInfo.offerButtonText ?: "", {
                    // Repeated taps are ignored. This handler shows a loading indicator tagged
                    // "trip_picker_free_bargain" and does not dismiss either window itself.
                    if (SystemUtil2.isFastClick()) return@button2

                    LoadingManager.getInstance().showForTag(
                        context, false, null, false,
                        25,
                        "trip_picker_free_bargain"
                    )

                    val amountStr = etPrice?.text?.toString() ?: ""
                    // The raw text and its normalized form are both tracked, and only the
                    // normalized form is passed to startBargain, with id 0.
                    val amountFormatted = LocalizationManager.instance.normalizeNumberString(amountStr)

                    BrariNorTracker.trackOfferBargainClick(
                        oid,
                        "offer",
                        amountFormatted,
                        amountStr
                    )
                    FlexOrderAnalytics.getInstance().trackFlexOrderButtonClick(oid, "brarinor", 3)
                    GrabOrderManager.reportOrderStatus(oid, 100)
                    BargainManager.startBargain(oid, 0, amountFormatted, sourceTag)
                })
            }

            // The offer button starts disabled when the input is empty, and the listener below
            // keeps it enabled only while some text is present.
            if (etPrice?.text?.toString().isNullOrEmpty()) {
                buttonGroup.button2Enabled = false
            }
            setButtonGroup(buttonGroup)

            etPrice?.setCustomizedAfterTextChangeListener {
                buttonGroup.button2Enabled = !it.isNullOrEmpty()
            }

            // On show, the popup records the start time and registers itself (the apply receiver)
            // with EventBus. After 200 ms it focuses the input and opens the keyboard.
            setOnShowListener {
                freeBargainStartTime = TimeUtils.currentTimeMillis()
                EventBus.getDefault().register(this)
                HandlerUtils.postDelayed(
                    {
                        val dialogContext = getContext()
                        if (etPrice != null) {
                            etPrice.requestFocus()
                            KeyboardUtil.showKeyboard(dialogContext, etPrice)
                        }
                    },
                    200L
                )
            }

            setOnDismissListener {
                EventBus.getDefault().unregister(this)
                // The stay time is the number of milliseconds since this popup was shown.
                val stayTime = TimeUtils.currentTimeMillis() - freeBargainStartTime
                BrariNorTracker.trackOfferBargainShow(oid, stayTime)
            }

            adjustForInsets()
            // Insets are adjusted and the switch to this popup is tracked before it is shown.
            FlexOrderAnalytics.getInstance().trackBargainDialogSwitch(oid, "brarinor")
            show()
        }
    }

    @Subscribe
    fun handleClose2BargainDialogAction(event: Close2BargainDialogEvent?) {
        // Closes the custom-amount popup, if one was created, and then the main sheet.
        freeBargainDialog?.dismiss()
        popupWindow.dismiss()
    }
}
