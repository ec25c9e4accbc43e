/*
 * Shows the trip-end cash payment summary and, depending on the server's cash-back state, a
 * cash-change or compensation entry, logging analytics events along the way. onCreateViewImpl
 * binds the views, builds the tips popup and observes two view-model live data streams. Their
 * handlers in the companion fill in the texts, choose which entry layout is visible and wire the
 * click listeners. Those handlers write shared fields (tripAmount, moneyUnit,
 * orderAmountFormatted, payType, isExtraFee) that later clicks and every trackClick call read.
 * Clicks that hand the amount to the host activity return early until those fields are set.
 * onPauseImpl and onResumeImpl count pauses and time the page for the time and switch events.
 */
package com.didi.gsui.orderflow.tripendv2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.gsui.orderflow.tripendv2.entity.CashBackEnabledResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isCashChangeEnabled
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeOne
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeThree
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeTwo
import com.didi.gsui.orderflow.tripendv2.entity.CashBackStatusKt.isTypeZero
import com.didi.gsui.orderflow.tripendv2.utils.lazyFast
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.widget.GlobalButton
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.didiglobal.ui.widget.GlobalWebImageView
import app.image.ImageLoadHelper
import pay.TimingStoreProxy
import app.driver.proxy.UserInfoFacade
import java.util.HashMap
import app.tripend3.ActivityHost
import app.tts2.Tts
import ui.view.setVisible
import driver.support.TimeUtils
import popup.TipsPopupWindow
import tips.CashChangeTipsManager
import formatter.DistanceFormatter
import text.RichTextBuilder
import config.AppConfig
import com.didiglobal.driver.core.support.config.ImConfigPreferences

/**
 * The host passed to the constructor receives showCashBackAmount calls from the change-entry
 * clicks; the presenter group is built in createPresenter.
 */
class TripEndCashDetailFragment(private var tripEndV2Activity: ActivityHost) :
    BaseFragment<TripEndCashDetailPresenterGroup>() {

    /**
     * The view model is resolved from the activity scope, so it is shared with the activity and
     * its other fragments; the first access must come after attach, because requireActivity throws
     * while the fragment is detached.
     */
    private val viewModelLazy = lazyFast {
        ViewModelProvider(requireActivity()).get(TripEndViewModel::class.java)
    }

    private val walletUrl = "https://page.driverapp.example/pay_intl_driver/wallet_home/wallet_home.html#/newOnlineChange"
    private val baseUrl = "https://page.driverapp.example"
    /**
     * Cap on how often the change hint popup is shown, compared in showOnlineChangeHint against
     * the counter persisted in ImConfigPreferences.
     */
    private val maxHintShows = 3

    /**
     * The handlers take the fragment as an explicit parameter and can reach its private members
     * because they live in its companion.
     */
    companion object {
        /**
         * Returns without touching any view when the fragment has no context. Otherwise it fills
         * the help link, the payment block and the coupon row, and then picks the cash-change
         * layout or the bottom button group.
         */
        private fun onDetailResponse(fragment: TripEndCashDetailFragment, it: TripEndDetailResponse?) {
            val context = fragment.context ?: return
            fragment.titleHelpCenter.apply {
                setText(R.string.gsui_tripend_help)
                setOnClickListener {
                    ServingOmegaUtil.trackEndMoreClick(fragment.viewModel.getOrderId())
                    ServingOmegaUtil.trackCashCompletedHelpClick(fragment.viewModel.getOrderId())
                    fragment.trackClick("ibt_gd_cashpage_help_ck")
                    WebUtils.openWebView(
                        context, "", TimingStoreProxy.getInstance().host,
                        "orderId=${fragment.viewModel.getOrderId()}", false
                    )
                }
            }
            // A null response or data makes orderDetail null, and the null-safe chain then leaves
            // the payment texts empty.
            val orderDetail = it?.data?.orderDetail
            ImageLoadHelper.loadNoAnimation(fragment.activity, fragment.payIcon, orderDetail?.payIcon)
            val actualPayFee = orderDetail?.actualPayFee
            val payMount = actualPayFee?.feeStringDifen
            // Set on every detail response; a null fee string becomes the text "null" through
            // toString.
            fragment.orderAmountFormatted = payMount.toString()
            fragment.payText.text = orderDetail?.payText
            fragment.payMoney.text = payMount
            val feeSplit = actualPayFee?.feeSplit
            // The fee split needs at least two parts. For example, ["$", "12.50"] gives moneyUnit
            // "$" and gives tripAmount from getNormalCount("12.50", 0.0). With fewer parts both
            // fields stay unset, and the amount-changing clicks return early.
            if (!feeSplit.isNullOrEmpty() && feeSplit.size > 1) {
                fragment.moneyUnit = feeSplit.first()
                val feeValue = DistanceFormatter.currency()
                    .getNormalCount(feeSplit[1], 0.0).toString()
                fragment.tripAmount = feeValue
                val feeValueStr = actualPayFee?.feeStringDifen
                // The unit is highlighted at text scale 35 only when the full fee string contains
                // it, for example "$12.50" containing "$". Otherwise the plain text set above
                // stays.
                val payFloat = feeValueStr?.contains(fragment.moneyUnit) ?: false
                if (feeValueStr != null && payFloat) {
                    val checkMoney =
                        RichTextBuilder.from(context, feeValueStr)
                            .highlight(fragment.moneyUnit)
                            .textScale(35)
                    checkMoney.applyTo(fragment.payMoney)
                }
            }
            // The coupon text is a collection and only its first element is shown; null or empty
            // hides both the coupon text and its divider.
            val byteLen = orderDetail?.payCouponText
            if (byteLen.isNullOrEmpty()) {
                fragment.payCouponText.visibility = View.GONE
                fragment.payDivider.visibility = View.GONE
            } else {
                fragment.payCouponText.visibility = View.VISIBLE
                fragment.payDivider.visibility = View.VISIBLE
                fragment.payCouponText.text = byteLen.first()
            }
            fragment.payDetail.setText(R.string.gsui_see_details)
            // The details link is hidden only when the order is flow-eligible and no rating is
            // required; in any other combination it is shown.
            if (fragment.viewModel.isOrderFlowEligible() && !fragment.viewModel.isRatingRequired()) {
                fragment.payDetail.visibility = View.GONE
            } else {
                fragment.payDetail.visibility = View.VISIBLE
            }
            // Opens the bill detail in a web view with a resource title and an "oid=" query built
            // from the order id.
            fragment.payDetail.setOnClickListener { view ->
                ServingOmegaUtil.trackCashCompletedDetailsClick(fragment.viewModel.getOrderId())
                fragment.trackClick("ibt_gd_cashpage_detail_ck")
                ServingOmegaUtil.trackCarpEndArrowClick(fragment.viewModel.getOrderId())
                WebUtils.openWebView(fragment.activity, ViewTextUtils.getStringFromContext(fragment.activity, R.string.gsui_tripend_bill_detail_title), UserInfoFacade.getInstance().birthday, "oid=" + fragment.viewModel.getOrderId(), false)
            }
            // isExtraFee only ever moves from 0 to 1 here and is never reset, so every later
            // tracking event reports it.
            if (orderDetail?.isShowExtraTitle == true) {
                fragment.isExtraFee = 1
            }
            // When the order's cash change is enabled, the change layout replaces the bottom button
            // group, and the page's tracking type becomes 2.
            if (isCashChangeEnabled(orderDetail)) {
                fragment.changeLayout.setVisible(true)
                fragment.buttonGroup.setVisible(false)
                fragment.changeHint.text = orderDetail?.cashChange?.changeUserTips
                fragment.orderPriceBtn.text = payMount
                // Confirming the displayed price goes through the view model and is tracked as tab
                // 2, the same tab as the bottom button.
                fragment.orderPriceBtn.setOnClickListener { view ->

                    fragment.viewModel.confirmCashBackComp()
                    val params = HashMap<String, Any>()
                    params["tab"] = 2
                    fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
                    ServingOmegaUtil.trackChangeFinishCashFinishClick()
                }
                fragment.changeEntryBtn.text = orderDetail?.cashChange?.changeBtnText
                // Posted so that the tips popup anchors to changeEntryBtn after layout. The
                // context is read again because the fragment may detach before the runnable runs.
                // The popup is kept so the entry and bottom buttons can dismiss it.
                fragment.changeEntryBtn.post {
                    val context = fragment.context
                    if (context != null) {
                        fragment.changeEntryPopup = CashChangeTipsManager.getInstance()
                            .showTips(
                                context,
                                fragment.changeEntryBtn,
                                orderDetail?.cashChange?.changeBtnTips
                            )
                            ?.apply {
                                setOnDismissListener {
                                    ServingOmegaUtil.trackChangeFinishWinCloseClick()
                                }
                            }
                    }
                }
                fragment.changeEntryBtn.setOnClickListener { view ->
                    val params = HashMap<String, Any>()
                    params["tab"] = 1
                    fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
                    // Without a fee split of two parts there is no amount to pass, so the click is
                    // only tracked.
                    if (!fragment::tripAmount.isInitialized || !fragment::moneyUnit.isInitialized) return@setOnClickListener
                    // This entry passes the literal "1" as the flag, while the other change
                    // entries pass onlineChangeFlag.
                    fragment.tripEndV2Activity.showCashBackAmount(
                        fragment.tripAmount.toDouble(),
                        fragment.moneyUnit,
                        "1",
                        false
                    )
                    fragment.changeEntryPopup?.dismiss()
                    ServingOmegaUtil.trackChangeFinishOtherAmountClick()
                }
                // Marks the change entry as shown: payType 2 for tracking, and a start time that
                // onPauseImpl turns into a duration event.
                fragment.payType = 2
                fragment.orderStartTime = System.currentTimeMillis()
                ServingOmegaUtil.trackChangeFinishAccess()
            } else {
                fragment.changeLayout.setVisible(false)
                fragment.buttonGroup.setVisible(true)
            }
            // Assigned on every detail response, whichever branch ran, and replaces the previous
            // listener.
            fragment.buttonGroup.button1Listener = View.OnClickListener { view ->
                val params = HashMap<String, Any>()
                params["tab"] = 2
                fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
                OmegaSDKAdapter.trackEvent("ibt_gd_cashcompleted_completed_ck")
                fragment.changeEntryPopup?.dismiss()
                fragment.viewModel.confirmCashBackComp()
            }
        }

        /**
         * Checks type three, then two, then one; the first match decides which entry is shown and
         * sets payType to 3, 2 or 1. Type zero or an unmatched state shows nothing and leaves
         * payType unchanged. The page-switch event and pageStartTime are recorded here only while
         * the fragment has never paused; after a pause, onResumeImpl records them instead.
         */
        private fun onCashBackResponse(fragment: TripEndCashDetailFragment, it: CashBackEnabledResponse?) {
            val data = it?.data
            if (isTypeThree(data)) {
                fragment.showCompensation(data)
                fragment.payType = 3
            } else if (isTypeTwo(data)) {
                fragment.showOnlineChangeActive(data)
                fragment.payType = 2
            } else if (isTypeOne(data)) {
                fragment.showOnlineChangeEntry(data)
                fragment.payType = 1
            } else if (isTypeZero(data)) {
                // 不处理
            }
            ServingOmegaUtil.trackOnlineChangeEnterPageSwitch(
                fragment.viewModel.getOrderId().orEmpty(),
                data?.state,
                fragment.onlineChangeFlag
            )
            if (fragment.pauseCount == 0) {
                fragment.trackClick("ibt_gd_cashpage_sw")
                fragment.pageStartTime = TimeUtils.currentTime()
            }
        }

        /**
         * The new layout shows the hint above its entry; nothing happens if the popup is null.
         */
        private fun showNewPopupAt(fragment: TripEndCashDetailFragment) {
            fragment.onlineChangePopup?.showAbove(fragment.rlOnlineChangeNew, 0, 0)
        }

        /**
         * The old layout shows the hint below its entry.
         */
        private fun showPopupAt(fragment: TripEndCashDetailFragment) {
            fragment.onlineChangePopup?.showBelow(fragment.rlOnlineChange, 0, 0)
        }

        /**
         * Opens the detail link from the old layout's text in a web view.
         */
        private fun onNewDetailLinkClick(fragment: TripEndCashDetailFragment, relativeDetailLink: String, it: View) {
            WebUtils.openWebView(fragment.context, relativeDetailLink, false)
        }

        /**
         * Same target as the text click, bound to the arrow icon.
         */
        private fun onDetailLinkClick(fragment: TripEndCashDetailFragment, relativeDetailLink: String, it: View) {
            WebUtils.openWebView(fragment.context, relativeDetailLink, false)
        }

        /**
         * In state one, the new-layout entry opens the wallet page instead of the amount screen,
         * tracked as tab 1.
         */
        private fun onNewEntryClick(fragment: TripEndCashDetailFragment, it: View) {
            val params = HashMap<String, Any>()
            params["tab"] = 1
            fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
            WebUtils.openWebView(fragment.context, fragment.walletUrl, true)
        }

        /**
         * Requests the cash-back state again and hides the old entry and its detail row until the
         * next response shows them. The next arrow is restored and the retry button hidden, the
         * reverse of the state-one setup.
         */
        private fun onRetryClick(fragment: TripEndCashDetailFragment, it: View) {
            fragment.viewModel.fetchCashBackEnabled()
            fragment.btnOnlineChangeNext.setVisible(true)
            fragment.btnOnlineChangeRetry.setVisible(false)
            fragment.rlOnlineChange.setVisible(false)
            fragment.rlDetail.setVisible(false)
        }

        /**
         * New-layout active entry: dismisses the hint, tracks tab 1, then passes onlineChangeFlag,
         * which is "1" here, to the host.
         */
        private fun onNewOnlineChangeClick(fragment: TripEndCashDetailFragment, it: View) {
            ServingOmegaUtil.trackCashOrderOnlineChangeClick(fragment.viewModel.getOrderId())
            fragment.onlineChangePopup?.dismiss()
            val params = HashMap<String, Any>()
            params["tab"] = 1
            fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
            if (!fragment::tripAmount.isInitialized || !fragment::moneyUnit.isInitialized) return
            fragment.tripEndV2Activity.showCashBackAmount(
                fragment.tripAmount.toDouble(),
                fragment.moneyUnit,
                fragment.onlineChangeFlag,
                false
            )
        }

        /**
         * Old-layout active entry: same host call as the new one, but no tab click event is sent.
         */
        private fun onOnlineChangeClick(fragment: TripEndCashDetailFragment, it: View) {
            ServingOmegaUtil.trackCashOrderOnlineChangeClick(fragment.viewModel.getOrderId())
            fragment.onlineChangePopup?.dismiss()
            if (!fragment::tripAmount.isInitialized || !fragment::moneyUnit.isInitialized) return
            fragment.tripEndV2Activity.showCashBackAmount(
                fragment.tripAmount.toDouble(),
                fragment.moneyUnit,
                fragment.onlineChangeFlag,
                false
            )
        }

        /**
         * Compensation confirm: tracks the formatted amount and confirms the current price through
         * the view model.
         */
        private fun onCompensationPriceClick(fragment: TripEndCashDetailFragment, it: View) {
            val params = HashMap<String, Any>()
            params["tab"] = 2
            fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
            ServingOmegaUtil.trackCashOrderConfirmClick(
                fragment.viewModel.getOrderId(),
                fragment.orderAmountFormatted
            )
            fragment.viewModel.confirmCashBackComp()
        }

        /**
         * Compensation "other amount": the only entry that passes true as the last argument to
         * showCashBackAmount.
         */
        private fun onCompensationOtherClick(fragment: TripEndCashDetailFragment, it: View) {
            val params = HashMap<String, Any>()
            params["tab"] = 1
            fragment.trackClick("ibt_gd_cashpage_btn_ck", params)
            ServingOmegaUtil.trackCashOrderOtherAmountClick(fragment.viewModel.getOrderId())
            if (!fragment::tripAmount.isInitialized || !fragment::moneyUnit.isInitialized) return
            fragment.tripEndV2Activity.showCashBackAmount(
                fragment.tripAmount.toDouble(),
                fragment.moneyUnit,
                fragment.onlineChangeFlag,
                true
            )
        }
    }

    // 弹窗
    private var onlineChangePopup: TipsPopupWindow? = null
    /**
     * Set only in the cash-change branch, and null when showTips returns nothing; dismissed by the
     * entry button and the bottom button.
     */
    private var changeEntryPopup: TipsPopupWindow? = null
    /**
     * Set only by markHintShown and cleared in showOnlineChangeActive. While it is true the hint
     * is skipped, and the next active state opens the amount screen directly.
     */
    private var popupShown = false

    // 标题栏
    private lateinit var titleHelpCenter: TextView
    // 费用内容
    private lateinit var payIcon: GlobalWebImageView
    private lateinit var payText: TextView
    private lateinit var payMoney: TextView
    private lateinit var payCouponText: TextView
    private lateinit var payDivider: View
    private lateinit var payDetail: TextView
    // 二次改价
    private lateinit var changeLayout: LinearLayout
    private lateinit var changeHint: TextView
    private lateinit var orderPriceBtn: GlobalButton
    private lateinit var changeEntryBtn: GlobalButton
    // 底部承载view
    private lateinit var buttonGroup: GlobalButtonGroup
    // 新/老接驾返现入口布局
    private lateinit var rlOnlineChange: RelativeLayout
    private lateinit var btnOnlineChangeLeft: ImageView
    private lateinit var tvOnlineChangeText: TextView
    private lateinit var btnOnlineChangeNext: ImageView
    private lateinit var btnOnlineChangeRetry: RelativeLayout
    private lateinit var rlDetail: RelativeLayout
    private lateinit var tvDetail: TextView
    private lateinit var btnDetail: ImageView
    private lateinit var rlOnlineChangeNew: RelativeLayout
    private lateinit var btnOnlineChangeEntryNew: TextView
    //终点返点补偿
    private lateinit var onlineChangeCompensationLayout: LinearLayout
    private lateinit var onlineChangeCompensationHint: TextView
    private lateinit var onlineChangeCompensationPriceBtn: GlobalButton
    private lateinit var onlineChangeCompensationOtherPriceBtn: GlobalButton

    // 版本与Flag
    private var isNewLayout = false
    /**
     * "1" for the new layout and "0" otherwise, set in onCreateViewImpl and passed to the host and
     * to tracking.
     */
    private var onlineChangeFlag: String = ""

    // 埋点参数
    private var payType = 0
    /**
     * 1 when the order detail flags an extra title; sent as is_extrafee.
     */
    private var isExtraFee = 0


    /**
     * Set only when the fee split has two parts, which is why the click handlers check
     * isInitialized first.
     */
    private lateinit var tripAmount: String
    private lateinit var moneyUnit: String
    /**
     * Used as the compensation price text and as the tracked amount.
     */
    private lateinit var orderAmountFormatted: String


    /**
     * Zero means the change entry was never shown, so onPauseImpl skips the duration event.
     */
    private var orderStartTime: Long = 0 //二次改价入口展示时间
    private var pageStartTime = 0L //开始时间
    private var pauseCount = 0 //执行onPauseImpl的次数

    /**
     * The views are bound only when an inflater is given; the popup and observers are set up after
     * binding.
     */
    override fun onCreateViewImpl(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater?.inflate(R.layout.gsui_tripend_cash_detail_fragment, container, false)
        root?.apply {
            titleHelpCenter = findViewById(R.id.tv_help_center)
            payIcon = findViewById(R.id.cash_icon)
            payText = findViewById(R.id.cash_text)
            payMoney = findViewById(R.id.cash_money)
            payCouponText = findViewById(R.id.coupon_text)
            payDivider = findViewById(R.id.depart_line)
            payDetail = findViewById(R.id.cash_detail)
            buttonGroup = findViewById(R.id.cash_detail_btn)

            rlOnlineChange = findViewById(R.id.rl_sdk_cashback_layout)
            btnOnlineChangeLeft = findViewById(R.id.btn_sdk_cashback_left)
            tvOnlineChangeText = findViewById(R.id.tv_sdk_cashback_text)
            btnOnlineChangeNext = findViewById(R.id.btn_sdk_cashback_enter_next)
            btnOnlineChangeRetry = findViewById(R.id.rl_sdk_cashback_retry)
            rlDetail = findViewById(R.id.rl_sdk_cashback_detail)
            tvDetail = findViewById(R.id.tv_sdk_cashback_detail)
            btnDetail = findViewById(R.id.btn_sdk_cashback_enter_next_detail)
            rlOnlineChangeNew = findViewById(R.id.rl_tripend_cash_detail_cashback_entry)
            btnOnlineChangeEntryNew = findViewById(R.id.tv_tripend_cash_detail_cashback_entry_click)

            changeLayout = findViewById(R.id.change_layout)
            changeHint = findViewById(R.id.change_hint)
            orderPriceBtn = findViewById(R.id.btn_order_price)
            // The price buttons use style 0 and the alternative-amount buttons style 1, the same
            // pairing in the compensation block.
            orderPriceBtn.setButtonStyle(0)
            changeEntryBtn = findViewById(R.id.btn_change_entry)
            changeEntryBtn.setButtonStyle(1)

            onlineChangeCompensationLayout = findViewById(R.id.ll_sdk_cashback_compensation)
            onlineChangeCompensationHint = findViewById(R.id.tv_sdk_cashback_compensation_hint)
            onlineChangeCompensationPriceBtn = findViewById(R.id.btn_sdk_cashback_compensation_confirm)
            onlineChangeCompensationPriceBtn.setButtonStyle(0)
            onlineChangeCompensationOtherPriceBtn = findViewById(R.id.btn_sdk_cashback_compensation_other)
            onlineChangeCompensationOtherPriceBtn.setButtonStyle(1)

        }

        /*init popup
         * 新老版本下判断不同的埋点
         */
        isNewLayout = AppConfig.getInstance().isNewLayout()
        // Derived once per view creation from AppConfig.
        onlineChangeFlag = if (isNewLayout) "1" else "0"
        // A new popup is built each time the view is created, replacing any earlier instance.
        onlineChangePopup = TipsPopupWindow(requireActivity()).apply {
            setTipsText(resources.getString(R.string.gsui_online_change_tips))
            setupCloseAction()
            isFocusable = true
        }

        // Observed with the view's lifecycle as owner, so callbacks stop when the view is
        // destroyed; a new view creation adds fresh observers.
        viewModel.getDetailLiveData().observe(viewLifecycleOwner,
            Observer {
                // The fragment is passed as this to the companion handler.
                onDetailResponse(this, it)
            }
        )
        viewModel.getCashBackEnabledLiveData().observe(viewLifecycleOwner,
            Observer {
                onCashBackResponse(this, it)
            }
        )
        OmegaSDKAdapter.trackEvent("ibt_gd_cashcompleted_pv_ck")//访问页面埋点
        return root
    }

    override fun onPauseImpl() {
        super.onPauseImpl()

        val params = HashMap<String, Any>()
        // Time spent since the last recorded page start.
        params["time"] = TimeUtils.currentTime() - pageStartTime//提前离开页面的时间
        //页面切换埋点
        trackClick("ibt_gd_cashpage_time_sw", params)
        // orderStartTime is only set when the change entry is shown, so the duration is reported
        // only once it has been set.
        if (orderStartTime != 0L) {
            ServingOmegaUtil.trackChangeFinishTimeSwitch(System.currentTimeMillis() - orderStartTime)
        }
        // The count decides whether onResumeImpl or the cash-back response records the next page
        // switch.
        pauseCount++
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        // Skipped on the first resume, so the initial switch event comes from the cash-back
        // response. For example, with pauseCount 0 nothing happens; after one pause the event is
        // tracked and the start time reset.
        if (pauseCount != 0) {
            trackClick("ibt_gd_cashpage_sw")
            pageStartTime = TimeUtils.currentTime()
        }
    }

    override fun createPresenter(): TripEndCashDetailPresenterGroup {
        // The presenter receives the host activity and the fragment arguments.
        return TripEndCashDetailPresenterGroup(requireActivity(), arguments)
    }

    //埋点参数
    private fun buildTrackParams(): HashMap<String, Any> {
        // Common fields for every tracked click. amount is added only once the detail response has
        // set it, and page_id is fixed at 0.
        val params = HashMap<String, Any>()
        params["type"] = payType
        if (::orderAmountFormatted.isInitialized) params["amount"] = orderAmountFormatted
        params["is_extrafee"] = isExtraFee //是否有加价
        params["page_id"] = 0
        return params
    }

    //显示改价入口的提示弹窗，展示次数有上限
    private fun showOnlineChangeHint() {
        // markHintShown suppresses the hint entirely.
        if (popupShown) {
            return
        }
        // The counter persists across fragment instances. For example, a stored 2 is written back
        // as 3 and the hint is shown; on the next call, 3 equals the cap and the method returns.
        val shows = ImConfigPreferences.getInstance()
            .getInt(ImConfigPreferences.KEY_ONLINE_CHANGE_TIPS, 0)
        if (shows == maxHintShows) {
            return
        }
        // The counter is incremented before the popup is posted.
        ImConfigPreferences.getInstance()
            .putInt(ImConfigPreferences.KEY_ONLINE_CHANGE_TIPS, shows + 1)
        if (isNewLayout) {
            // Posted so the popup anchors to a laid-out view; only the new layout also speaks the
            // confirm tips through Tts.
            rlOnlineChangeNew.post {
                showNewPopupAt(this)
            }
            Tts.speakPush(resources.getString(R.string.gsui_tripend_oscar_cash_confirm_tips))
        } else {
            rlOnlineChange.post {
                showPopupAt(this)
            }
        }
    }

    private fun showOnlineChangeEntry(data: CashBackEnabledResponse.EnabledData?) {
        //先显示提示弹窗
        showOnlineChangeHint()
        // The server's relative link is appended to the fixed base URL.
        val relativeDetailLink = baseUrl + "${data?.relativeDetailLink}"
        // The new layout shows the entry text picked by reward type. The old layout swaps the
        // arrow for a retry button, dims the text to 0.6 alpha and shows the detail row.
        if (isNewLayout) {
            rlOnlineChangeNew.setVisible(true)
            rlOnlineChangeNew.setOnClickListener { onNewEntryClick(this, it) }
            updateChangeEntryText()
        } else {
            rlOnlineChange.setVisible(true)
            rlOnlineChange.setBackgroundResource(R.drawable.tripend_cash_detail_cashback_next)
            btnOnlineChangeNext.setVisible(false)
            btnOnlineChangeRetry.setVisible(true)
            btnOnlineChangeRetry.setOnClickListener { onRetryClick(this, it) }
            btnOnlineChangeLeft.setImageResource(R.drawable.cashback_enable_left_102)
            tvOnlineChangeText.setTextColor(Color.parseColor("#FFFFFF"))
            tvOnlineChangeText.alpha = 0.6F
            rlDetail.setVisible(true)
            tvDetail.setOnClickListener { onNewDetailLinkClick(this, relativeDetailLink, it) }
            btnDetail.setOnClickListener { onDetailLinkClick(this, relativeDetailLink, it) }
        }
    }

    // 不再弹出提示，改价入口可用时直接跳转改价页面
    fun markHintShown() {
        // Public entry point for the host to skip the hint. The next active state then opens the
        // amount screen without a further tap.
        popupShown = true
    }

    private fun updateChangeEntryText() {
        // Reward types 1 to 3 select a text; any other value leaves the current text in place.
        val reward = AppConfig.getInstance().getRewardType()
        if (reward == 1) {
            btnOnlineChangeEntryNew.setText(R.string.gsui_tripend_cash_detail_cashback_remind1)
        } else if (reward == 2) {
            btnOnlineChangeEntryNew.setText(R.string.gsui_tripend_cash_detail_cashback_remind2)
        } else if (reward == 3) {
            btnOnlineChangeEntryNew.setText(R.string.gsui_tripend_cash_detail_cashback_remind3)
        }
    }
    //弹窗后点击跳转至二次改价页面
    private fun showOnlineChangeActive(data: CashBackEnabledResponse.EnabledData?) {

        // The hint is attempted first; it returns early when the flag is set or the cap is
        // reached.
        showOnlineChangeHint()
        if (isNewLayout) {
            rlOnlineChangeNew.setVisible(true)
            rlOnlineChangeNew.setOnClickListener { onNewOnlineChangeClick(this, it) }
            updateChangeEntryText()
            // One-time direct jump: the flag is cleared so a later active response only shows the
            // entry.
            if (popupShown){
                popupShown = false
                onlineChangePopup?.dismiss()
                tripEndV2Activity.showCashBackAmount(
                    tripAmount.toDouble(),
                    moneyUnit,
                    onlineChangeFlag,
                    false
                )
            }

        } else {
            // In the old layout the whole entry is the click target, and its text returns to full
            // alpha.
            rlOnlineChange.setVisible(true)
            rlOnlineChange.setBackgroundResource(R.drawable.tripend_cash_detail_cashback_activity)
            rlOnlineChange.setOnClickListener { onOnlineChangeClick(this, it) }
            btnOnlineChangeLeft.setImageResource(R.drawable.cashback_enable_left_101)
            tvOnlineChangeText.setTextColor(Color.parseColor("#FFFFFF"))
            tvOnlineChangeText.alpha = 1F
        }
    }
    //二次补偿入口
    private fun showCompensation(data: CashBackEnabledResponse.EnabledData?) {
        // The price button shows orderAmountFormatted from the detail response; the other button
        // opens the amount screen in compensation mode.
        onlineChangeCompensationLayout.setVisible(true)
        onlineChangeCompensationHint.text = resources.getString(R.string.gsui_tripend_onlinechange_confirm_tips)
        onlineChangeCompensationPriceBtn.text = orderAmountFormatted
        onlineChangeCompensationPriceBtn.setOnClickListener { onCompensationPriceClick(this, it) }
        onlineChangeCompensationOtherPriceBtn.text = resources.getString(R.string.gsui_change_to_other_price)
        onlineChangeCompensationOtherPriceBtn.setOnClickListener { onCompensationOtherClick(this, it) }

        ServingOmegaUtil.trackCompensationEnterPageSwitch(viewModel.getOrderId().orEmpty(), data?.state)
    }

    private fun trackClick(type: String, params: Map<String, Any>? = null) {
        // Caller parameters are merged after the common ones, so a caller key such as "tab" is
        // added and any duplicate key overrides.
        var tmp = buildTrackParams()
        if (params != null) {
            tmp.putAll(params)
        }
        OmegaSDKAdapter.trackEvent(type, tmp)
    }

    /**
     * Each read delegates to the lazy holder, which resolves the view model on first access.
     */
    private val viewModel: TripEndViewModel
        get() = viewModelLazy.value
}
