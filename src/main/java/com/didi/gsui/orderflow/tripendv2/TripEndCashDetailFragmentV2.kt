/*
 * Shows the trip-end cash tab: the paid fare (split into currency and number when the server sends
 * both), a detail row and a help link that open web pages, and a button group whose layout follows
 * the cash-back status. onCreateContentView binds views, loads strings and draws a default single
 * button. It then subscribes to two LiveData streams of the activity-scoped TripEndViewModel.
 * Detail responses reach bindDetail and cash-back responses reach onCashBackResponse, and either
 * may rebuild the buttons through renderButtons, so the last one that renders decides the layout.
 * Those handlers write currency, amount, cashType, extraFee and orderAmountFormatted, which click
 * listeners and buildTrackParams read later, so each tracked event carries the latest values.
 */
package com.didi.gsui.orderflow.tripendv2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider

import com.didi.gsui.orderflow.tripendv2.entity.CashBackEnabledResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isCashChangeEnabled
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isCarpoolFlagNonZero
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isCarpoolLastOrderFlagNonZero
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeOne
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeThree
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeTwo
import com.didi.gsui.orderflow.tripendv2.utils.lazyFast
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.text.GlobalTextStyle
import com.didiglobal.ui.widget.GlobalButtonGroup

import formatter.DistanceFormatter
import java.util.concurrent.atomic.AtomicReference
import pay.TimingStoreProxy
import popup.TipPopup
import storage.prefs.PrefsManager
import app.driver.proxy.UserInfoFacade
import app.ui.util.ScreenUtil
import driver.support.TimeUtils
import app.tts2.Tts
import app.util13.ViewHelper

/**
 * The constructor's activity is kept in the activity field and is the target of the
 * showCashBackAmount and showCashConfirmSheet calls made by button listeners.
 */
class TripEndCashDetailFragmentV2(mActiviry: TripEndV2Activity) : BaseFragment<TripEndCashDetailPresenterGroup>() {

    /**
     * Scoped to the host activity through ViewModelProvider, so this fragment observes the same
     * TripEndViewModel instance the activity gets; it is created on first access.
     */
    private val mainModel: TripEndViewModel by lazyFast {
        ViewModelProvider(requireActivity()).get(TripEndViewModel::class.java)
    }

    /**
     * Inside this class, activity resolves to this field rather than Fragment.getActivity();
     * onDetailClick calls getActivity() explicitly when it needs the host.
     */
    private var activity: TripEndV2Activity = mActiviry
    private var helpView: TextView? = null
    private var detailView: TextView? = null
    private var currencyView: TextView? = null
    private var amountView: TextView? = null
    private var badgeView: TextView? = null
    private var detailLayout: ConstraintLayout? = null
    private var labelView: TextView? = null
    private var hintView: TextView? = null
    private var container: LinearLayout? = null
    private var footerView: View? = null
    /**
     * These labels start empty and are filled by loadStrings, which onCreateContentView runs
     * before its first renderButtons call so footerLabel is already set for the default button.
     */
    private var primaryLabel = ""
    private var secondaryLabel = ""
    private var tertiaryLabel = ""
    private var footerLabel = ""
    private var helpLabel = ""
    private var hintLabel = ""
    private var orderLabel = ""
    private var cashLabel = ""
    private var actionLabel = ""
    private var statusLabel = ""
    private var subtitleLabel = ""
    private var badgeLabel = ""
    /**
     * Second-button text for layout 3, set by bindDetail to the whole fee string or to "currency
     * amount"; still empty if a cash-back response renders layout 3 before any detail arrives.
     */
    private var cashText = ""
    /**
     * Both stay null until bindDetail; amount is set only when the fee splits into at least two
     * parts, and the cash-back listeners in layouts 2 and 3 do nothing while either is null.
     */
    private var currency: String? = null
    private var amount: String? = null
    /**
     * At most one popup is kept: showTip dismisses the previous one before storing the new one,
     * and the button-1 listeners of layouts 1 and 2 dismiss it.
     */
    private var tipPopup: TipPopup? = null
    /**
     * Set by markTipDismissed and consumed by the next layout-2 render; while set, showTip builds
     * the popup but returns before showing it or touching the stored counters.
     */
    private var tipDismissed = false

    /**
     * 0 until a cash-back response or a cash-change-enabled detail sets 1, 2 or 3; sent as "type"
     * with every tracked event.
     */
    private var cashType = 0
    /**
     * Either 0 or EXTRA_FEE_TITLE; once bindDetail sets it to 1 this class never sets it back, and
     * it is reported as "is_extrafee".
     */
    private var extraFee = 0
    /**
     * Start of the current visible interval; onPauseImpl reports now minus this value as "time".
     */
    private var startTime = 0L
    /**
     * Incremented on every pause rather than every resume; 0 means the tab has not been paused
     * yet, and while it is 0 onCashBackResponse, not onResumeImpl, sends the shown event.
     */
    private var resumeCount = 0
    /**
     * showTip displays the popup only while the stored count is not exactly this value: counts 0,
     * 1 and 2 show it and are raised to 1, 2 and 3, after which it is no longer shown.
     */
    private val maxTipCount = 3
    /**
     * Set only in bindDetail. buildTrackParams leaves the amount out until the first detail
     * response arrives.
     */
    private lateinit var orderAmountFormatted: String

    /**
     * The presenter group is built from the host activity and this fragment's arguments.
     */
    override fun createPresenter() = TripEndCashDetailPresenterGroup(requireActivity(), arguments)

    /**
     * A null inflater gives a null view; the view fields then stay null, and the strings, default
     * buttons and observers are still set up below.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater?.inflate(R.layout.fragment_tabbed_trip_layout, parent, false)
        if (view != null) {
            helpView = view.findViewById(R.id.tv_help)
            detailView = view.findViewById(R.id.tv_reason)
            currencyView = view.findViewById(R.id.tv_cur)
            amountView = view.findViewById(R.id.tv_price)
            badgeView = view.findViewById(R.id.qmui_main_badge)
            detailLayout = view.findViewById(R.id.ll_trip_detail)
            labelView = view.findViewById(R.id.tv_trip_detail_label)
            hintView = view.findViewById(R.id.tv_trip_detail_hint)
            footerView = view.findViewById(R.id.pop_bottom_square)
            container = view.findViewById(R.id.cb_button_container)
        }
        // Order matters: strings come first because renderButtons reads footerLabel, then the
        // default group, then the observers, whose delivered values may replace the default group.
        loadStrings()
        // Layout 0 renders one button labelled with the last argument, footerLabel; that layout
        // does not use the empty tip text or the primary label.
        renderButtons(0, false, "", "", footerLabel)
        observeViewModel()
        return view
    }

    /**
     * Reports how long the tab was visible, then counts the hide. From then on onResumeImpl owns
     * the "shown" event and the timer restart.
     */
    override fun onPauseImpl() {
        super.onPauseImpl()
        trackEvent(
            ORDER_CASH_SW_DURATION_ID,
            mapOf("time" to (TimeUtils.now() - startTime))
        )
        resumeCount++
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        // The first resume sends nothing because resumeCount is still 0; that shown event and
        // timer start come from onCashBackResponse instead.
        if (resumeCount != 0) {
            trackEvent(ORDER_CASH_SW_ID, null)
            startTime = TimeUtils.now()
        }
    }

    /**
     * Only records the flag; its effects show up in renderButtons layout 2 and in showTip.
     */
    fun markTipDismissed() {
        tipDismissed = true
    }

    /**
     * Needs an attached fragment, since it reads resources for each label.
     */
    private fun loadStrings() {
        primaryLabel = resources.getString(R.string.key_sticker_btncap)
        secondaryLabel = resources.getString(R.string.cashback_sendGiftbtntext)
        tertiaryLabel = resources.getString(R.string.key_cash_pay)
        footerLabel = resources.getString(R.string.pop_gift_received)
        helpLabel = resources.getString(R.string.str_help)
        hintLabel = resources.getString(R.string.pay_cnt_dollar)
        orderLabel = resources.getString(R.string.key_send_amount)
        cashLabel = resources.getString(R.string.key_know_kdapayname)
        actionLabel = resources.getString(R.string.key_you_completed)
        statusLabel = resources.getString(R.string.key_s_go_toapay)
        subtitleLabel = resources.getString(R.string.key_she_accept)
        badgeLabel = resources.getString(R.string.pop_request_send_guide)
    }

    /**
     * Both observers follow the view lifecycle, so they stop when the view is destroyed, and the
     * companion handlers receive this fragment explicitly. The two streams are independent, so
     * button listeners read amount and currency at click time rather than at render time.
     */
    private fun observeViewModel() {
        mainModel.getDetailLiveData().observe(viewLifecycleOwner) { response -> onDetailResponse(this, response) }
        mainModel.getCashBackEnabledLiveData().observe(viewLifecycleOwner) { response ->
            onCashBackResponse(
                this,
                response
            )
        }
    }

    /**
     * Builds a new map on each call with type, is_extrafee, page_id fixed at 1 and, once known,
     * amount. Example: cashType 2 and extraFee 0 before any detail gives {type=2, is_extrafee=0,
     * page_id=1}.
     */
    private fun buildTrackParams() = HashMap<String, Any>().apply {
        put("type", cashType)
        if (::orderAmountFormatted.isInitialized) put("amount", orderAmountFormatted)
        put("is_extrafee", extraFee)
        put("page_id", 1)
    }

    /**
     * layout picks the group: 0 a single button, 1 wallet, 2 cash back, 3 cash; any other value
     * leaves the container empty. withTip is passed to showTip as its announce flag and tipText
     * becomes the popup message; layout 0 uses neither.
     */
    private fun renderButtons(
        layout: Int,
        withTip: Boolean,
        tipText: String?,
        primary: String,
        secondary: String
    ) {
        // Without a context the builder is null, so every builder call is skipped and no group is
        // added, though the old one is still removed.
        val builder = context?.let { GlobalButtonGroup.Builder(it) }
        // Clears the previous group so each call replaces the buttons instead of stacking them.
        container?.removeAllViews()
        val group = when (layout) {
            0 -> {  //一个按钮
                // Layout 0 uses setupButtons' single-button case (1), which labels the button with
                // secondary and ignores primary.
                setupButtons(builder, 1, primary, secondary)
                builder?.build()?.apply {
                    button1?.maxLines = 2
                }
            }
            2 -> {  //两个按钮
                // A pending cash-back request is opened as soon as the two-button layout is shown
                if (tipDismissed) {
                    // Reset before showTip runs at the end of this branch, so the same flag does
                    // not suppress the new tip.
                    tipDismissed = false
                    tipPopup?.dismiss()
                    amount?.let { amountText ->
                        currency?.let { currencyText ->
                            activity.showCashBackAmount(
                                amountText.toDouble(),
                                currencyText,
                                "1",
                                false
                            )
                        }
                    }
                }
                // setupButtons sets both labels and button 2's confirm-sheet listener; button 1's
                // listener is added after it here.
                setupButtons(builder, 2, primary, secondary)
                builder?.setButton1Listener {
                    trackEvent(ORDER_CASH_CLKTAB_ID, mapOf("tab" to 1))
                    tipPopup?.dismiss()
                    amount?.let { amountText ->
                        currency?.let { currencyText ->
                            activity.showCashBackAmount(
                                amountText.toDouble(),
                                currencyText,
                                "1",
                                false
                            )
                        }
                    }
                }
                builder?.build()?.apply {
                    button1?.maxLines = 2
                    button2?.maxLines = 2
                    button2?.setGlobalTextStyle(GlobalTextStyle.DF2)
                    // Autosizing is switched on for both buttons if either label is over 12
                    // characters. This keeps the pair at matching sizes, 8 to 16 sp in steps of 2,
                    // within the 2-line limit.
                    if (primary.length > 12 || secondary.length > 12) {
                        button2?.let { b ->
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                b,
                                8,
                                16,
                                2,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                        button1?.let { b ->
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                b,
                                8,
                                16,
                                2,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                    }
                    // The tip is anchored to button 1 and is shown even when tipText is null,
                    // unlike layout 1.
                    button1?.let { showTip(it, withTip, tipText) }
                }
            }
            1 -> {  //钱包
                setupButtons(builder, 2, primary, secondary)
                // Button 1 opens the wallet page in a web view instead of the cash-back amount
                // screen.
                builder?.setButton1Listener {
                    trackEvent(ORDER_CASH_CLKTAB_ID, mapOf("tab" to 1))
                    tipPopup?.dismiss()
                    WebUtils.openWebView(
                        context,
                        "https://page.wallet.example/pay_intl_driver/wallet_home/wallet_home.html#/newOnlineChange",
                        true
                    )
                }
                builder?.build()?.apply {
                    button1?.maxLines = 2
                    button2?.maxLines = 2
                    button2?.setGlobalTextStyle(GlobalTextStyle.DF2)
                    if (primary.length > 12 || secondary.length > 12) {
                        button2?.let {
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                it,
                                8,
                                16,
                                2,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                        button1?.let {
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                it,
                                8,
                                16,
                                2,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                    }
                    // Here the tip is skipped entirely when tipText is null.
                    tipText?.let { text -> button1?.let { showTip(it, withTip, text) } }
                }
            }
            3 -> {  //现金
                // Layout 3 never shows a tip popup, so button1 does not dismiss one. The final
                // true passed to showCashBackAmount is the only difference from layout 2's call.
                setupButtons(builder, 2, primary, secondary)
                builder?.setButton1Listener {
                    trackEvent(ORDER_CASH_CLKTAB_ID, mapOf("tab" to 1))
                    amount?.let { amountText ->
                        currency?.let { currencyText ->
                            activity.showCashBackAmount(
                                amountText.toDouble(),
                                currencyText,
                                "1",
                                true
                            )
                        }
                    }
                }
                builder?.build()?.apply {
                    button1?.maxLines = 2
                    button2?.maxLines = 2
                    button2?.setGlobalTextStyle(GlobalTextStyle.DF2)
                    if (primary.length > 12 || secondary.length > 12) {
                        button2?.let {
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                it,
                                8,
                                16,
                                2,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                        button1?.let {
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                it,
                                8,
                                16,
                                2,
                                TypedValue.COMPLEX_UNIT_SP
                            )
                        }
                    }
                }
            }
            else -> null
        }
        group?.let { container?.addView(it) }
        group?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The layout argument here counts buttons (1 or 2), unlike renderButtons' layout; other values
     * leave the builder untouched. Both branches open the same cash confirm sheet and track it as
     * tab 2.
     */
    private fun setupButtons(
        builder: GlobalButtonGroup.Builder?,
        layout: Int,
        primary: String,
        secondary: String
    ) {
        when (layout) {
            2 -> {  //两个按钮
                builder?.setUnionStyle(1)
                builder?.setButton1Text(primary)
                builder?.setButton2Text(secondary)
                builder?.setButton2Listener {
                    trackEvent(ORDER_CASH_CLKTAB_ID, mapOf("tab" to 2))
                    // The sheet receives amountView's displayed text rather than the amount field,
                    // along with currency, two labels and a fresh track-params map.
                    activity.showCashConfirmSheet(
                        amountView?.text?.toString(),
                        currency,
                        orderLabel,
                        cashLabel,
                        buildTrackParams()
                    )
                }
            }
            1 -> {  //一个按钮
                builder?.setUnionStyle(0)
                builder?.setSingleButtonStyle(0)
                // The single button carries secondary, so primary is not shown in this style.
                builder?.setButton1Text(secondary)
                builder?.setButton1Listener {
                    trackEvent(ORDER_CASH_CLKTAB_ID, mapOf("tab" to 2))
                    activity.showCashConfirmSheet(
                        amountView?.text?.toString(),
                        currency,
                        orderLabel,
                        cashLabel,
                        buildTrackParams()
                    )
                }
            }
        }
    }

    /**
     * Registers a RelayoutListener with a fresh flag set to true on each call; this method removes
     * no listener, and bindDetail calls it on every detail response.
     */
    private fun observeLayout(view: View?) {
        val settled = AtomicReference<Boolean?>(true)
        if (view != null) {
            view.viewTreeObserver?.addOnGlobalLayoutListener(RelayoutListener(settled, view))
        }
    }

    private fun showTip(button: View, shouldAnnounce: Boolean, title: String?) {
        tipPopup?.dismiss()
        val popup = TipPopup(requireActivity())
        popup.setMessage(title)
        popup.configure()
        popup.isFocusable = true
        // Stored before the tipDismissed check, so later dismiss() calls reach this popup even
        // when it is never shown.
        tipPopup = popup
        if (tipDismissed) return

        // Only popups that go on to the prefs checks are made non-focusable; one that returned
        // early keeps focusable true.
        popup.isFocusable = false
        val flag = PrefsManager.forName("guide_pop_config").getBoolean("cash_change_back", false)
        val key = ImConfigPreferences.KEY_ONLINE_CHANGE_TIPS
        val displayCount = ImConfigPreferences.getInstance().getInt(key, 0)
        // Example: a stored count of 1 with the guide flag false shows the tip and stores 2; a
        // count of 3 or a true flag shows nothing.
        if (displayCount != maxTipCount && !flag) {
            if (flag) {
                PrefsManager.forName("guide_pop_config").putBoolean("cash_change_back", false)
            } else {
                // The count is raised as soon as the display is scheduled, before the popup
                // appears.
                ImConfigPreferences.getInstance().putInt(key, displayCount + 1)
            }
            // Queued on the button's message queue, so positioning runs after the current layout
            // work and positionTip uses whichever popup is current at that point.
            button.post {
                positionTip(this, button)
            }
            // TTS speaks only on the path that also schedules the tip.
            if (shouldAnnounce) {
                Tts.speakPush(resources.getString(R.string.pop_tips_of_moneyback))
            }
        }
    }

    /**
     * Event IDs and click and response handlers; the handlers take the fragment as a parameter
     * and, as members of its companion, can read its private fields.
     */
    companion object {
        private const val ORDER_CASH_SW_ID = "ibt_gd_cashpage_sw"
        private const val ORDER_CASH_SW_DURATION_ID = "ibt_gd_cashpage_time_sw"
        private const val ORDER_CASH_CLKTAB_ID = "ibt_gd_cashpage_btn_ck"
        private const val ORDER_CASH_DETAIL_ID = "ibt_gd_cashpage_detail_ck"
        private const val ORDER_CASH_HELP_ID = "ibt_gd_cashpage_help_ck"
        /**
         * Stored in extraFee and reported as is_extrafee when the detail asks to show the extra
         * title.
         */
        private const val EXTRA_FEE_TITLE = 1

        /**
         * Tracks the detail click, then opens a web view on the host activity with a localized
         * title, a value from UserInfoFacade and a query such as oid=123&h5anchor=passengerbill
         * for order 123.
         */
        private fun onDetailClick(fragment: TripEndCashDetailFragmentV2, view: View) {
            fragment.trackEvent(ORDER_CASH_DETAIL_ID, null)
            val query = "oid=${fragment.mainModel.getOrderId()}&h5anchor=passengerbill"
            WebUtils.openWebView(
                fragment.getActivity(),
                ViewTextUtils.getStringFromContext(fragment.getActivity(), R.string.key_payment_details),
                UserInfoFacade.getInstance().birthday,
                query,
                false
            )
        }

        /**
         * Tracks the help click, then opens a web view with the host from TimingStoreProxy and a
         * query such as orderId=123.
         */
        private fun onHelpClick(fragment: TripEndCashDetailFragmentV2, view: View) {
            fragment.trackEvent(ORDER_CASH_HELP_ID, null)
            val query = "orderId=${fragment.mainModel.getOrderId()}"
            WebUtils.openWebView(
                fragment.context,
                "",
                TimingStoreProxy.getInstance().host,
                query,
                false
            )
        }

        /**
         * Reads fragment.tipPopup when the posted action runs, so a popup created after the post
         * replaces the earlier one; the vertical offset is -8 dp converted to pixels, and a null
         * popup shows nothing.
         */
        private fun positionTip(fragment: TripEndCashDetailFragmentV2, button: View) {
            val popup = fragment.tipPopup
            popup?.showAt(button, 0, ScreenUtil.dpToPx(-8.0f))
        }

        private fun onDetailResponse(
            fragment: TripEndCashDetailFragmentV2,
            response: TripEndDetailResponse?
        ) {
            // A null response, data or orderDetail returns early and leaves the tab as it was.
            val detail = response?.data?.orderDetail ?: return
            fragment.bindDetail(detail)
        }

        private fun onCashBackResponse(
            fragment: TripEndCashDetailFragmentV2,
            response: CashBackEnabledResponse?
        ) {
            // Types are checked in the order three, two, one, and the first match wins; with no
            // match the buttons and cashType stay as they were, but the shown event below may
            // still fire.
            val realInfo1 = response?.data
            if (isTypeThree(realInfo1)) {
                // Layout 3: button 1 shows tertiaryLabel and button 2 shows cashText, with no tip.
                fragment.renderButtons(
                    3,
                    false,
                    null,
                    fragment.tertiaryLabel,
                    fragment.cashText
                )
                fragment.badgeView?.let { ViewHelper.show(it) }
                fragment.cashType = 3
            } else if (isTypeTwo(realInfo1)) {
                // The arguments shift here and in the type-one call: primaryLabel becomes the tip
                // text, secondaryLabel the first button label and footerLabel the second, with TTS
                // on.
                fragment.renderButtons(
                    2,
                    true,
                    fragment.primaryLabel,
                    fragment.secondaryLabel,
                    fragment.footerLabel
                )
                fragment.cashType = 2
                fragment.badgeView?.let { ViewHelper.show(it) }
            } else if (isTypeOne(realInfo1)) {
                fragment.renderButtons(
                    1,
                    true,
                    fragment.primaryLabel,
                    fragment.secondaryLabel,
                    fragment.footerLabel
                )
                fragment.cashType = 1
                fragment.badgeView?.let { ViewHelper.show(it) }
            }
            // Every cash-back response that arrives before the first pause sends the shown event
            // and restarts the timer.
            if (fragment.resumeCount == 0) {
                fragment.trackEvent(ORDER_CASH_SW_ID, null)
                fragment.startTime = TimeUtils.now()
            }
        }
    }

    /**
     * Caller params are added last, so a key they share with buildTrackParams takes the caller's
     * value.
     */
    private fun trackEvent(eventId: String, params: Map<String, Any>?) {
        val trackParams =
            buildTrackParams().apply { params?.let { putAll(it) } }
        OmegaSDKAdapter.trackEvent(eventId, trackParams)
    }

    private fun bindDetail(detail: TripEndDetailResponse.OrderDetail2) {
        // With a null actualPayFee the safe call gives null and toString() yields the text "null",
        // so the lateinit is initialised after the first detail.
        orderAmountFormatted = detail.actualPayFee?.feeStringDifen.toString()

        val amountParts = detail.actualPayFee?.feeSplit
        // Fewer than two parts hides the currency view, sets currency to "" and shows the whole
        // fee string; amount keeps any earlier value, which is null on the first pass.
        if (amountParts == null || amountParts.size <= 1) {
            currencyView?.let { ViewHelper.hide(it) }
            currency = ""
            cashText = detail.actualPayFee?.feeStringDifen.toString()
            amountView?.text = detail.actualPayFee?.feeStringDifen.toString()
        } else {
            // Example: parts ["USD", "12.50"] give currency "USD", amount text "12.50" and
            // cashText "USD 12.50"; parts after index 1 are ignored.
            currency = amountParts.first()
            amount = DistanceFormatter.currency().getNormalCount(
                amountParts[1],
                0.0
            ).toString()
            cashText = "$currency ${amountParts[1]}"
            currencyView?.text = currency
            amountView?.text = amountParts[1]
        }
        // Called after the amount text is set.
        observeLayout(amountView)
        // The detail row is shown when the carpool flag is zero or the last-carpool-order flag is
        // non-zero, and hidden only when the carpool flag is non-zero and the other is zero.
        if (!isCarpoolFlagNonZero(detail) || isCarpoolLastOrderFlagNonZero(detail)) {
            ViewHelper.show(detailLayout)
            labelView?.text = statusLabel
            hintView?.text = actionLabel
            // Only an explicit true shows the hint; false or null hides it and leaves extraFee
            // unchanged.
            if (detail.isShowExtraTitle == true) {
                hintView?.let { ViewHelper.show(it) }
                extraFee = EXTRA_FEE_TITLE
            } else {
                hintView?.let { ViewHelper.hide(it) }
            }
            detailLayout?.setOnClickListener { onDetailClick(this, it) }
        } else {
            ViewHelper.hide(detailLayout)
        }
        // These texts and the help listener are set on every detail response, whichever branch ran
        // above.
        badgeView?.text = badgeLabel
        helpView?.setOnClickListener { onHelpClick(this, it) }
        helpView?.text = helpLabel
        detailView?.text = subtitleLabel
        // An order whose cash change is enabled forces cashType 2. The two-button layout, with the
        // change tips as the guide text, is rendered only when cashChange carries a button label.
        if (isCashChangeEnabled(detail)) {
            badgeView?.let { ViewHelper.show(it) }
            cashType = 2
            detail.cashChange?.let {
                // Without changeBtnText nothing is re-rendered, though cashType is still 2.
                // Otherwise button 1 shows changeText, button 2 shows footerLabel, changeBtnTips
                // becomes the tip and TTS stays off; a pending tipDismissed also opens the
                // cash-back amount at once.
                it.changeBtnText?.let { changeText ->
                    renderButtons(
                        2,
                        false,
                        it.changeBtnTips,
                        changeText,
                        footerLabel
                    )
                }
            }
        }
    }
}
