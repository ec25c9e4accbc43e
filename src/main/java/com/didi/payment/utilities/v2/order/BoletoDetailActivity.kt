/*
 * Shows a boleto's details and lets the user pay it now or schedule it, with coupon and cashback
 * discounts, then passes the order to BoletoPayElement. The data comes in one of two ways: as a
 * serialized model in the intent, or by loading it from the barcode extra. Both ways end in the
 * boletoDetailModel observer, which builds the page with showView, requests coupon info and runs
 * the limit checks. The cashBackResp observer then fills the voucher and cashback rows. Several
 * methods share and rewrite the selected mode (isSchedulePay), the chosen date (mScheduleDate) and
 * the button amount text (payContent), so the order of these calls decides what the user sees.
 */
package com.didi.payment.utilities.v2.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click as baseClick
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ut.BoletoUT
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.utilities.CsBoletoCommonBiz
import com.didi.payment.utilities.R
import com.didi.payment.utilities.base.CsNetModel
import com.didi.payment.utilities.resp.CsAccountStatus
import com.didi.payment.utilities.resp.CsCashbackResp
import com.didi.payment.utilities.resp.CsCouponResp
import com.didi.payment.utilities.resp.CsOrderCashbackModel
import com.didi.payment.utilities.resp.CsOrderCouponModel
import com.didi.payment.utilities.v2.list.BoletoRefreshEvent
import com.didi.payment.utilities.v2.order.element.BoletoCouponElement
import com.didi.payment.utilities.v2.order.element.BoletoCustomAmountElement
import com.didi.payment.utilities.v2.order.element.BoletoElement
import com.didi.payment.utilities.v2.order.element.BoletoLimitElement
import com.didi.payment.utilities.v2.order.element.BoletoPayElement
import com.didi.payment.utilities.v2.order.element.BoletoScheduleElement
import com.didi.payment.utilities.v2.resp.BoletoDetailData
import com.didi.payment.utilities.v2.resp.BoletoDetailModel
import com.didi.payment.utilities.v2.resp.PaySection
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet.global.exts.timeInMillisToDate
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.configStatusBarHeight
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.drawableRight
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didichuxing.foundation.rpc.RpcCallbacks
import org.greenrobot.eventbus.EventBus
import app.router.RouterFacade
import v3.StatusBarUtils
import java.io.IOException

/**
 * Registers this screen under host one and path /ddw_boleto_detail for any scheme, since the
 * pattern .* matches every scheme string; BoletoDetailInterceptor is attached to this route.
 */
@Router(
    host = "one",
    path = "/ddw_boleto_detail",
    scheme = ".*",
    interceptor = [BoletoDetailInterceptor::class]
)
/**
 * The vm field comes from WBaseActivity and is replaced in initContentView by the
 * ViewModelProvider instance, so every observer and call below works on that instance.
 */
class BoletoDetailActivity : WBaseActivity<BoletoDetailVM>() {

    private lateinit var titleBar: View
    private lateinit var titleBg: View
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView

    private lateinit var tvTitleAmount: TextView
    private lateinit var tvAmount: TextView
    private lateinit var llInfo: LinearLayout
    private lateinit var flVoucher: FrameLayout
    private lateinit var tvTitleVoucher: TextView
    private lateinit var tvVoucher: TextView
    private lateinit var flCashback: FrameLayout
    private lateinit var tvTitleCashback: TextView
    private lateinit var tvCashback: TextView
    private lateinit var llActivity: LinearLayout
    private lateinit var rgPayMethod: RadioGroup
    /**
     * Nullable, unlike the other views, because it lives in the pay-now row that showView inflates
     * only when payInfo is present; every use goes through ?., so without that row these updates
     * do nothing.
     */
    private var tvPayDesc: TextView? = null
    /**
     * Same as tvPayDesc, for the schedule row; set only when schedulePayInfo is present.
     */
    private var tvScheduleDesc: TextView? = null
    private lateinit var tvBoletoDesc: TextView
    private lateinit var flDesc: FrameLayout
    private lateinit var btnConfirm: WalletButton

    private lateinit var svContent: NestedScrollView

    /**
     * Coupon id in use. handleH5Data and each showCouponView call replace it, and payOrder sends
     * it as couponId only when mHasCoupon is true.
     */
    private var mCouponId: String? = ""

    /**
     * Radio button of the pay-now row; null until payInfo exists. isSelected marks the chosen
     * mode, and isEnabled feeds pay_sw in every tracking event.
     */
    var rbPay: Button? = null
    var rbSchedule: Button? = null
    /**
     * Whole inflated pay-now row; the limit check toggles its isClickable together with
     * rbPay.isEnabled.
     */
    private var viewPay: View? = null
    private var viewSchedule: View? = null

    /**
     * Despite the name, this holds a PaymentType. It is ImmediatePayment, ScheduledPayment, or
     * None after a limit check disables the selected mode. While it is None, showPayText keeps the
     * confirm button disabled.
     */
    var isSchedulePay = PaymentType.ImmediatePayment
    /**
     * Read only by getUserSource, which reports 4 when this is true and the source is neither scan
     * nor manual.
     */
    var isEditAmount = false

    // cashback amount
    private var mCashbackAmount: Int? = 0

    // cashback activity id
    private var mActivityId: Int? = null

    /**
     * Created in initContentView with a callback that tracks the received boolean as status. It
     * also carries mOrderBean and the isCheckStatus flag that onResume reads.
     */
    private var payElement: BoletoPayElement? = null

    /**
     * Value of the "from" extra; getUserSource maps it to the tracked user_source code.
     */
    private var source: String? = ""

    // coupon info
    private var mCsCouponData: CsCouponResp.CsCouponData? = null
    /**
     * Latest detail data. The model observer sets it and the custom amount dialog rewrites it in
     * place. The limit checks, showPayText's minimum amount test and payOrder read it.
     */
    private var mBoletoDetailData: BoletoDetailData? = null

    // schedule date
    private var mScheduleDate: Triple<Int, Int, Int>? = null

    // has coupon
    var mHasCoupon: Boolean = false

    // is coupon from h5, need show coupon view
    private var isCouponFromH5 = false

    /**
     * Amount part of the confirm button label: the original amount with its currency symbol, the
     * after-coupon amount, or a custom-amount hint when the amount is empty. payOrder also hands
     * it to payElement.symAmount.
     */
    private var payContent = ""

    /**
     * Decides whether pay-now is allowed for the amount. showView first gives it the server enable
     * flag through setEnablePay, before limitAmount asks it for a result.
     */
    private val limitElement = BoletoLimitElement()
    /**
     * Does the same for scheduling. It also supplies the time zone, the date range and the date
     * check used by the calendar and by payOrder.
     */
    private val scheduleElement = BoletoScheduleElement()
    private val couponElement = BoletoCouponElement()
    private val customAmountElement = BoletoCustomAmountElement()

    /**
     * Reads the resource id from the intent in initContentView; its skuResId4UT is then attached
     * to most tracking events.
     */
    private val boletoResource = CsBoletoCommonBiz()

    override fun onInflateContentLayout(): Int {
        return R.layout.payment_boleto_v2_detail_activity
    }

    /**
     * On restore, the cashback observer must not reopen the custom amount dialog or resend the
     * page-show event, so the flag it checks is cleared here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            vm.isCouponSw = false
        }
    }

    /**
     * Setup order matters. Views are bound first, the view model is obtained, payElement is built,
     * subscribeUi runs, and only then is data supplied and observed.
     */
    override fun initContentView() {
        boletoResource.initSkuResourceId(intent)
        source = intent?.getStringExtra("from")
        initView()

        // ViewModelProvider returns the same instance across configuration changes, so loaded data
        // and flags survive a rotation.
        vm = ViewModelProvider(this).get(BoletoDetailVM::class.java)
        payElement = BoletoPayElement(vm) {
            FinOmegaSDK.trackEvent(
                "fin_boleto_billing_code_details_page_bt",
                linkedMapOf(
                    "status" to if (it) 1 else 0,
                    "user_source" to getUserSource(),
                    "resource_id" to BoletoUT.getResourceId(),
                    "coupon_sw" to if (mHasCoupon) 1 else 0,
                    "pay_sw" to if (rbPay?.isEnabled == true) 1 else 0,
                    "schedule_sw" to if (rbSchedule?.isEnabled == true) 1 else 0
                )
            )
        }
        // Runs before any data is pushed, so whatever subscribeUi observes is already registered
        // when the first model arrives.
        subscribeUi(vm)
        // With a "data" extra the model is pushed straight into the LiveData. Otherwise the
        // barcode extra is stored and a load is started. LiveData hands its latest value to the
        // observer registered below, so the pushed model is still delivered.
        if (intent.hasExtra("data")) {
            // boleto data
            val model = intent.getSerializableExtra("data") as? BoletoDetailModel
            (vm.boletoDetailModel as MutableLiveData<BoletoDetailModel?>).value = model
        } else {
            // barcode
            val barcode = intent?.getStringExtra("barcode")
            // loadData reads this barcode, so it has to be set first.
            vm.barCode = barcode
            vm.loadData()
        }

        // A model without data clears the info and description sections and shows the server
        // errmsg, or a generic load failure text, then stops. No coupon request or limit check
        // runs for it.
        vm.boletoDetailModel.observe(this@BoletoDetailActivity) { model ->
            if (model?.data == null) {
                llInfo.visibility = View.GONE
                flDesc.visibility = View.GONE
                WalletToast.Companion.toastFail(
                    this@BoletoDetailActivity,
                    model?.errmsg ?: com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_order_load_fail)
                )
                return@observe
            }


            // Stored before showView, because showView and the checks after it read
            // mBoletoDetailData instead of the observer's model.
            mBoletoDetailData = model.data
            showView(model.data)

            // Requests coupon info for the yuan amount with no coupon id and flag "0"; the voucher
            // and cashback rows are built later in the cashBackResp observer, which carries both.
            vm.getCouponInfo(model.data?.amountYuan, "", "0")

            // Runs after showView, because the limit checks write into the rows that showView has
            // just inflated. A missing amountCent counts as 0.
            limitEntrance(mBoletoDetailData?.amountCent ?: 0, mBoletoDetailData?.payModeSection)

            // service_validation is 1 only when errno is 0 and linkUrl is empty, the case where
            // showView did not redirect away.
            FinOmegaSDK.trackEvent(
                "fin_gp_didipay_lifebill_confirm_bt",
                linkedMapOf(
                    "service_validation" to if (model.errno == 0 && model.data?.linkUrl.isNullOrEmpty()) 1 else 0,
                    "error_code" to model.errno,
                    "resource_id" to boletoResource.skuResId4UT
                )
            )
        }
        // A null response means no answer at all: a timeout toast is shown and the rows stay
        // untouched.
        vm.cashBackResp.observe(this@BoletoDetailActivity) { resp ->
            if (resp == null) {
                WalletToastNew.showFailedMsg(
                    this@BoletoDetailActivity,
                    com.didi.payment.wallet_ui.getString(R.string.payment_timeout_des_all)
                )
                return@observe
            }
            // An error or empty data only shows the server message. Processing continues, so the
            // coupon mapping below receives null data and the rows are reset.
            if (resp.errno != 0 || resp.data == null) {
                // error toast
                WalletToastNew.showFailedMsg(this@BoletoDetailActivity, resp.errmsg)
            }

            // showCouponView marks llActivity visible unconditionally, so it has to run before the
            // visibility line below.
            showCouponView(couponElement.mapToCouponData(resp.data))

            var data: CsCashbackResp.CashBackData? = null
            if (resp.data != null) {
                data = resp.data?.cashbackData
            }
            showCashbackView(data)
            // Recomputes the activity section from the two frames: it is hidden when neither the
            // voucher nor the cashback frame is visible.
            llActivity.visibilityOrGone(flVoucher.visibility == View.VISIBLE || flCashback.visibility == View.VISIBLE)
            // Only while isCouponSw is true does a response open the zero-bill custom amount
            // dialog and send the page-show event; onCreate, handleH5Data and the custom amount
            // callback clear it first.
            if (vm.isCouponSw) {
                if (mBoletoDetailData?.needToJumpZeroBill == true && mBoletoDetailData?.zeroAmountView != null) {
                    showCustomAmountDialog()
                }
                FinOmegaSDK.trackEvent(
                    "fin_boleto_billing_code_details_page_sw",
                    linkedMapOf(
                        "user_source" to getUserSource(),
                        "resource_id" to boletoResource.skuResId4UT,
                        "coupon_sw" to if (mHasCoupon) 1 else 0,
                        "pay_sw" to if (rbPay?.isEnabled == true) 1 else 0,
                        "schedule_sw" to if (rbSchedule?.isEnabled == true) 1 else 0
                    )
                )
            }

        }
    }

    private fun initView() {
        tvTitleAmount = findViewById(R.id.tv_title_amount)
        tvAmount = findViewById(R.id.tv_boleto_amount)
        llInfo = findViewById(R.id.ll_info)
        llActivity = findViewById(R.id.ll_activity)
        rgPayMethod = findViewById(R.id.rg_pay_method)
        tvBoletoDesc = findViewById(R.id.tv_boleto_desc)
        flDesc = findViewById(R.id.fl_boleto_desc)
        btnConfirm = findViewById(R.id.btn_confirm)

        flVoucher = findViewById(R.id.fl_voucher)
        tvTitleVoucher = findViewById(R.id.tv_title_voucher)
        tvVoucher = findViewById(R.id.tv_voucher)

        flCashback = findViewById(R.id.fl_cashback)
        tvTitleCashback = findViewById(R.id.tv_title_cashback)
        tvCashback = findViewById(R.id.tv_cashback)

        svContent = findViewById(R.id.sv_detail_content)
        btnConfirm.setTextSize(19f)

        // fade in the title background while scrolling
        val maxOffset = dp2px(100)
        // Title background alpha rises linearly with scroll until maxOffset (100dp in pixels); for
        // example, with maxOffset 300 px, a scrollY of 150 gives alpha 0.5, and anything from 300
        // up gives 1.
        svContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= maxOffset) {
                titleBg.alpha = 1f
            } else {
                titleBg.alpha = scrollY / maxOffset.toFloat()
            }
        })
    }

    override fun initTitleBar() {
        titleBar = findViewById(R.id.v_title)
        titleBg = findViewById(R.id.v_top_bg)
        tvTitle = findViewById(R.id.tv_title)
        ivBack = findViewById(R.id.iv_back)

        // Pads the title bar by the status bar height so its content sits below the status bar.
        titleBar.configStatusBarHeight { titleBar.setPadding(0, it, 0, 0) }
        ivBack.click { finish() }
        tvTitle.text = com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_detail_title)
    }

    override fun getTitleBarView(): View {
        return titleBar
    }

    @SuppressLint("CutPasteId")
    private fun showView(data: BoletoDetailData?) {
        // A non-empty linkUrl means this boleto is handled elsewhere: it routes there, closes this
        // screen and builds nothing. The callers still continue with their own steps after this
        // returns.
        if (!data?.linkUrl.isNullOrEmpty()) {
            RouterFacade.getRouter(data?.linkUrl).start(this, RouterKtx.WalletRouterCallBack())
            finish()
            return
        }
        tvTitleAmount.text = data?.amountTitle
            ?: com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_detail_section_title)
        tvAmount.text = "${data?.currencySymbol} ${data?.amount}"
        tvAmount.click { BoletoDetailActivityShowViewClosure(data, this@BoletoDetailActivity).invoke(it) }

        // boleto_info
        llInfo.removeAllViews()
        // Rebuilt from scratch on each call (the container is emptied first), so repeated calls
        // after an amount change do not duplicate rows. Each header item adds a title TextView and
        // a bold value TextView.
        data?.headerSection?.forEachIndexed { index, item ->
            TextView(this).apply {
                text = item?.title
                setTextColor(com.didi.payment.wallet_ui.getColor(R.color.payment_color_info_title))
                textSize = 14f
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // First title gets no top margin and later ones 20dp, so three items give
                    // margins 0, 20, 20 above the titles, plus 4dp above each value.
                    topMargin = UIUtil.dp2px(if (index == 0) 0f else 20f)
                }
                llInfo.addView(this)
            }
            TextView(this).apply {
                textSize = 14f
                text = item?.value
                setTextColor(com.didi.payment.wallet_ui.getColor(R.color.payment_color_484848))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = UIUtil.dp2px(4f)
                }
                llInfo.addView(this)
            }
        }

        // i want to pay
        rgPayMethod.removeAllViews()
        // Destructures payInfo into enable, title and desc through its component functions; a null
        // enable counts as disabled.
        data?.payModeSection?.payInfo?.let { (enable, title, desc) ->
            viewPay = LayoutInflater.from(this).inflate(
                R.layout.payment_boleto_v2_layout_pay_mode,
                rgPayMethod,
                false
            )
            val tvPay: TextView? = viewPay?.findViewById(R.id.tv_title)
            tvPayDesc = viewPay?.findViewById(R.id.tv_desc)
            rbPay = viewPay?.findViewById(R.id.rb_mode)

            tvPay?.text = title
            tvPayDesc?.text = desc

            configPayDescBackground(true)

            // These are the server-side flags only; limitAmount later overwrites isEnabled and
            // isClickable with the limit result.
            rbPay?.isEnabled = enable == true
            viewPay?.isClickable = enable == true
            limitElement.setEnablePay(enable == true)

            // Every showView call resets the choice to pay-now, including after a custom amount
            // change. The schedule row below is set to unselected, while mScheduleDate is kept.
            rbPay?.isSelected = true
            isSchedulePay = PaymentType.ImmediatePayment
            // select pay
            val payOnClickListener = View.OnClickListener {
                // Acts only on a switch away from schedule; tapping the already selected row does
                // nothing and sends no event. The tracked pay_select_type is read after the
                // switch, so it is 1 here.
                if (rbPay != null && rbPay?.isSelected == false) {
                    rbPay?.isSelected = true
                    isSchedulePay = PaymentType.ImmediatePayment
                    rbSchedule?.isSelected = false
                    showPayText(isSchedulePay, true)

                    FinOmegaSDK.trackEvent(
                        "fin_boleto_billing_code_details_page_ck",
                        linkedMapOf(
                            "user_source" to getUserSource(),
                            "resource_id" to BoletoUT.getResourceId(),
                            "coupon_sw" to if (mHasCoupon) 1 else 0,
                            "pay_sw" to if (rbPay?.isEnabled == true) 1 else 0,
                            "schedule_sw" to if (rbSchedule?.isEnabled == true) 1 else 0,
                            "pay_select_type" to if (isSchedulePay == PaymentType.ScheduledPayment) 2 else 1,
                            "button_name" to 3
                        )
                    )
                }
            }
            // The same listener goes on the row and on the radio button, so a tap on either
            // selects pay-now.
            viewPay?.setOnClickListener(payOnClickListener)
            rbPay?.setOnClickListener(payOnClickListener)

            rgPayMethod.addView(viewPay)
        }


        // i want to schedule
        data?.payModeSection?.schedulePayInfo?.let { (enable, title, desc) ->
            viewSchedule = LayoutInflater.from(this).inflate(
                R.layout.payment_boleto_v2_layout_pay_mode,
                rgPayMethod,
                false
            )
            val tvSchedule: TextView? = viewSchedule?.findViewById(R.id.tv_title)
            tvScheduleDesc = viewSchedule?.findViewById(R.id.tv_desc)
            rbSchedule = viewSchedule?.findViewById(R.id.rb_mode)

            // hide split line
            viewSchedule?.findViewById<View>(R.id.v_split_line)?.visibility = View.GONE

            tvSchedule?.text = title
            tvScheduleDesc?.text = desc

            // The schedule description starts in the plain gray style; showSchedulePay switches to
            // the blue style only once a date exists.
            configScheduleDescBackground(false)

            rbSchedule?.isEnabled = enable == true
            viewSchedule?.isClickable = enable == true
            scheduleElement.enableSchedule = enable == true

            // The schedule row starts unselected on each rebuild.
            rbSchedule?.isSelected = false
            // select schedule pay
            val scheduleOnCLickListener = View.OnClickListener {
                if (rbSchedule != null && rbSchedule?.isSelected == false) {
                    // Without a date this opens the calendar instead of selecting, so the event
                    // below then reports pay_select_type 1. The selection completes later from the
                    // calendar's confirm callback.
                    selectSchedulePay()

                    FinOmegaSDK.trackEvent(
                        "fin_boleto_billing_code_details_page_ck",
                        linkedMapOf(
                            "user_source" to getUserSource(),
                            "resource_id" to BoletoUT.getResourceId(),
                            "coupon_sw" to if (mHasCoupon) 1 else 0,
                            "pay_sw" to if (rbPay?.isEnabled == true) 1 else 0,
                            "schedule_sw" to if (rbSchedule?.isEnabled == true) 1 else 0,
                            "pay_select_type" to if (isSchedulePay == PaymentType.ScheduledPayment) 2 else 1,
                            "button_name" to 4
                        )
                    )
                }
            }
            viewSchedule?.setOnClickListener(scheduleOnCLickListener)
            rbSchedule?.setOnClickListener(scheduleOnCLickListener)

            rgPayMethod.addView(viewSchedule)
        }

        // boleto desc
        tvBoletoDesc.text = data?.description
        // The description frame is shown only for a non-empty description; null or empty hides it.
        flDesc.visibility = if (data?.description?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // pay content
        payContent = if (data?.amount.isNullOrEmpty()) {
            com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_custom_amount_small)
        } else {
            "${data?.currencySymbol} ${data?.amount}"
        }
        // Uses the default enable of true. The button is enabled only when a mode is selected and
        // amountCent reaches BOLETO_MIN_AMOUNT.
        showPayText(isSchedulePay)

        // The info icon on the amount appears only when the boleto needs the zero-bill flow and
        // carries its view data; otherwise any earlier icon is removed.
        if (data?.needToJumpZeroBill == true && data.zeroAmountView != null) {
            tvAmount.drawableRight(
                com.didi.payment.wallet_ui.getDrawable(R.drawable.drawable_info_gray),
                dp2px(12),
                dp2px(10)
            )
        } else {
            tvAmount.drawableRight(null)
        }

        // pay
        btnConfirm.click {
            // The order is created before the click is tracked, and the tracked values show the
            // state after payOrder ran.
            payOrder()
            // boleto_page_pay_ck
            FinOmegaSDK.trackEvent(
                "fin_boleto_billing_code_details_page_ck",
                linkedMapOf(
                    "user_source" to getUserSource(),
                    "resource_id" to BoletoUT.getResourceId(),
                    "coupon_sw" to if (mHasCoupon) 1 else 0,
                    "pay_sw" to if (rbPay?.isEnabled == true) 1 else 0,
                    "schedule_sw" to if (rbSchedule?.isEnabled == true) 1 else 0,
                    "pay_select_type" to if (isSchedulePay == PaymentType.ScheduledPayment) 2 else 1,
                    "button_name" to 5
                )
            )
        }
    }

    /**
     * limit
     */
    private fun limitEntrance(amount: Long, section: PaySection?) {
        // Pay-now is checked before scheduling. Each check can move a selected but blocked mode to
        // None, and both read isSchedulePay as the other left it.
        limitAmount(amount, section)
        showSchedulePay(amount)
    }

    private fun limitAmount(amount: Long, paySection: PaySection?) {
        // The result code picks the description text, its style and its click action. A separate
        // mapping of the same code then decides whether pay-now stays enabled.
        val result = limitElement.execute(amount, paySection)
        val enablePayWithLimit = limitElement.enablePayWithLimit(result)
        val payModeSection = mBoletoDetailData?.payModeSection
        // System error: the server error text in the plain style. Common or minimum-amount: the
        // subtitle in the highlighted pill style. Per-transaction or monthly limit: a highlighted
        // clickable limit text.
        when (result) {
            BoletoElement.BOLETO_SYSTEM_ERROR -> {
                tvPayDesc?.text = payModeSection?.systemErrorText
                tvPayDesc?.baseClick(null)
                configPayDescBackground(false)
            }
            BoletoElement.BOLETO_COMMON, BoletoElement.BOLETO_HIT_MIN_AMOUNT -> {
                tvPayDesc?.text = payModeSection?.payInfo?.subTitle
                configPayDescBackground(true)
                tvPayDesc?.baseClick(null)
            }
            BoletoElement.BOLETO_HIT_PER_LIMIT -> {
                val desc = payModeSection?.perLimitTextInfo?.title
                // With no section or no limit title the description keeps its previous text and
                // style, but the enable state below is still applied.
                if (payModeSection != null && desc != null) {
                    configPayDescBackground(false)
                    tvPayDesc?.text = TextHighlightUtil.highlight(
                        desc,
                        com.didi.payment.wallet_ui.getColor(R.color.payment_color_096DD9),
                        -1,
                        false,
                        true
                    )
                    tvPayDesc?.click {
                        BoletoDetailActivityLimitAmountClosure1x1(payModeSection, this@BoletoDetailActivity).invoke(it)
                    }
                }
            }
            BoletoElement.BOLETO_HIT_MONTH_LIMIT -> {
                val desc = payModeSection?.monthLimitTextInfo?.title
                if (payModeSection != null && desc != null) {
                    configPayDescBackground(false)
                    tvPayDesc?.text = TextHighlightUtil.highlight(
                        desc,
                        com.didi.payment.wallet_ui.getColor(R.color.payment_color_096DD9),
                        -1,
                        false,
                        true
                    )
                    tvPayDesc?.click {
                        BoletoDetailActivityLimitAmountClosure2x1(payModeSection, this@BoletoDetailActivity).invoke(it)
                    }
                }
            }
        }
        // This overwrites the server flag that showView set on the same views.
        rbPay?.isEnabled = enablePayWithLimit
        viewPay?.isClickable = enablePayWithLimit

        // The two-argument form of enablePayWithLimit decides the button state. When it returns
        // false while pay-now is selected, the label is redrawn and the button disabled.
        if (isSchedulePay == PaymentType.ImmediatePayment && !limitElement.enablePayWithLimit(result, true)) {
            showPayText(isSchedulePay, false)
        }

        // if select pay but not enable, deselect it
        if (isSchedulePay == PaymentType.ImmediatePayment && !enablePayWithLimit) {
            // A blocked selection falls back to None, which keeps the confirm button disabled
            // until the user picks an allowed mode.
            isSchedulePay = PaymentType.None
            rbPay?.isSelected = false
        }
    }

    /**
     * limit schedule
     */
    private fun showSchedulePay(amount: Long) {
        // Same pattern as limitAmount for the schedule row. It adds separate texts for an expired
        // boleto and for the next-month limit.
        val result = scheduleElement.execute(amount, mBoletoDetailData)
        val payModeSection = mBoletoDetailData?.payModeSection
        when (result) {
            BoletoElement.BOLETO_SYSTEM_ERROR -> {
                tvScheduleDesc?.text = payModeSection?.systemErrorText
                tvScheduleDesc?.baseClick(null)
                configScheduleDescBackground(false)
            }
            BoletoElement.BOLETO_EXPIRE -> {
                tvScheduleDesc?.text = payModeSection?.expireText
                tvScheduleDesc?.baseClick(null)
                configScheduleDescBackground(false)
            }
            BoletoElement.BOLETO_HIT_NEXT_MONTH_LIMIT -> {
                tvScheduleDesc?.baseClick(null)
                val status = mBoletoDetailData?.accountStatus
                // accountStatus 3 selects the payment tips text; any other value, including null,
                // selects the not-verified text.
                tvScheduleDesc?.text = if (status != null && status == 3) {
                    com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_pre_limit_payment_tips)
                } else {
                    com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_pre_limit_change_dialog_content_not_verified_1)
                }
                configScheduleDescBackground(false)
            }
            BoletoElement.BOLETO_HIT_PER_LIMIT -> {
                val desc = payModeSection?.perLimitTextInfo?.title
                if (payModeSection != null && desc != null) {
                    configScheduleDescBackground(false)
                    tvScheduleDesc?.text = TextHighlightUtil.highlight(
                        desc,
                        com.didi.payment.wallet_ui.getColor(R.color.payment_color_096DD9),
                        -1,
                        false,
                        true
                    )
                    tvScheduleDesc?.click {
                        BoletoDetailActivityShowSchedulePayClosure1x1(payModeSection, this@BoletoDetailActivity).invoke(it)
                    }
                }
            }
            BoletoElement.BOLETO_HIT_MONTH_LIMIT -> {
                val desc = payModeSection?.monthLimitTextInfo?.title
                if (payModeSection != null && desc != null) {
                    configScheduleDescBackground(false)
                    tvScheduleDesc?.text = TextHighlightUtil.highlight(
                        desc,
                        com.didi.payment.wallet_ui.getColor(R.color.payment_color_096DD9),
                        -1,
                        false,
                        true
                    )
                    tvScheduleDesc?.click {
                        BoletoDetailActivityShowSchedulePayClosure3x1(payModeSection, this@BoletoDetailActivity).invoke(it)
                    }
                }
            }
            BoletoElement.BOLETO_COMMON, BoletoElement.BOLETO_HIT_MIN_AMOUNT -> {
                // Without a date this shows the server subtitle; with one it shows the date with
                // the month plus one, for example (9, 0, y) as 09/01/y. Tapping always reopens the
                // calendar.
                tvScheduleDesc?.text =
                    if (mScheduleDate == null) payModeSection?.schedulePayInfo?.subTitle else String.format("%02d/%02d/%d", mScheduleDate?.first, (mScheduleDate?.second ?: 0) + 1, mScheduleDate?.third)
                // Blue text with the add icon only once a date has been picked; otherwise plain
                // gray.
                configScheduleDescBackground(mScheduleDate != null)
                tvScheduleDesc?.click {
                    showScheduleSelectDialog()
                }
            }
        }
        // Overwrites the server enable flag that showView stored on the schedule row.
        val enableSchedule = scheduleElement.enablePayWithSchedule(result)
        rbSchedule?.isEnabled = enableSchedule
        viewSchedule?.isClickable = enableSchedule

        // Mirrors the pay-now case: the two-argument check may disable the button while scheduling
        // stays selected.
        if (isSchedulePay == PaymentType.ScheduledPayment && !scheduleElement.enablePayWithSchedule(result, true)) {
            showPayText(isSchedulePay, false)
        }

        // A blocked scheduled selection falls back to None and the radio is cleared.
        if (isSchedulePay == PaymentType.ScheduledPayment && !enableSchedule) {
            isSchedulePay = PaymentType.None
            rbSchedule?.isSelected = false
        }
    }

    /**
     * pay button desc config
     */
    private fun configPayDescBackground(show: Boolean) {
        // true gives the highlighted pill (light background, 8dp by 1.5dp padding, orange 12sp
        // text); false removes the background and padding and uses gray 14sp text.
        if (show) {
            tvPayDesc?.background =
                com.didi.payment.wallet_ui.getDrawable(R.drawable.shape_bg_e1eefb_corner_100)
            val padding = UIUtil.dp2px(8f)
            val padding2 = UIUtil.dp2px(1.5f)
            tvPayDesc?.setPadding(padding, padding2, padding, padding2)
            tvPayDesc?.setTextColor(com.didi.payment.wallet_ui.getColor(R.color.payment_color_FF6F4C))
            tvPayDesc?.textSize = 12f
        } else {
            tvPayDesc?.background = null
            tvPayDesc?.setPadding(0, 0, 0, 0)
            tvPayDesc?.setTextColor(com.didi.payment.wallet_ui.getColor(R.color.payment_color_707070))
            tvPayDesc?.textSize = 14f
        }
    }

    /**
     * schedule desc config
     */
    private fun configScheduleDescBackground(show: Boolean) {
        // true gives blue text with the add icon on the right; false gives gray text and removes
        // the icon.
        if (show) {
            tvScheduleDesc?.setTextColor(com.didi.payment.wallet_ui.getColor(R.color.payment_color_0891FF))
            tvScheduleDesc?.drawableRight(
                com.didi.payment.wallet_ui.getDrawable(R.drawable.payment_boleto_list_add),
                dp2px(12),
                dp2px(4)
            )
        } else {
            tvScheduleDesc?.setTextColor(com.didi.payment.wallet_ui.getColor(R.color.payment_color_707070))
            tvScheduleDesc?.drawableRight(null)
        }
    }

    /**
     * custom amount
     */
    // user select to custom amount
    internal fun showCustomAmountDialog() {
        // Shows the amount input; the callback receives the entered amount and redoes the page for
        // it.
        customAmountElement.showCustomAmountDialog(this, mBoletoDetailData) {
            // show new amount
            customAmountElement.reWriteAmount(mBoletoDetailData, it)
            // Rebuilding resets the pay-mode selection, and payContent is rebuilt from the new
            // amount.
            showView(mBoletoDetailData)
            // clear coupon
            vm.isCouponSw = false
            // The flag is cleared before the coupon request, so its response does not reopen this
            // dialog or resend the page-show event.
            vm.getCouponInfo(mBoletoDetailData?.amountYuan, "", "0")
            limitEntrance(mBoletoDetailData?.amountCent ?: 0, mBoletoDetailData?.payModeSection)
            FinOmegaSDK.trackEvent(
                "fin_boleto_in_put_amount_page_ck",
                linkedMapOf(
                    "user_source" to getUserSource(),
                    "resource_id" to boletoResource.skuResId4UT
                )
            )
        }
        // Sent right after the dialog is requested, independent of whether the user later
        // confirms.
        FinOmegaSDK.trackEvent(
            "fin_boleto_in_put_amount_page_sw",
            linkedMapOf(
                "user_source" to getUserSource(),
                "resource_id" to boletoResource.skuResId4UT
            )
        )
    }

    // pay btn desc
    private fun showPayText(payType: PaymentType, enable: Boolean? = true, showAmount: Boolean = true) {
        // Picks the label for the mode; None falls back to the pay-now text.
        val btnDesc = when (payType) {
            PaymentType.ImmediatePayment -> com.didi.payment.wallet_ui.getString(R.string.pay_boleto_v2_pey)
            PaymentType.ScheduledPayment -> com.didi.payment.wallet_ui.getString(R.string.pay_boleto_v2_schedule)
            else -> com.didi.payment.wallet_ui.getString(R.string.pay_boleto_v2_pey)
        }
        // With showAmount true the label is mode text plus payContent, e.g. pay text and "<symbol>
        // 12,50" joined by a space; with false it is payContent alone.
        val descWithAmount = if (showAmount) "$btnDesc $payContent" else payContent
        btnConfirm.text = descWithAmount
        if (enable != null) {
            // Passing null for enable updates only the text and keeps the current enabled state,
            // which the coupon view uses. Otherwise the button needs enable true, a selected mode,
            // and amountCent of at least BOLETO_MIN_AMOUNT (a missing amount counts as 0).
            btnConfirm.isEnabled = enable && isSchedulePay != PaymentType.None && (mBoletoDetailData?.amountCent ?: 0) >= BoletoElement.BOLETO_MIN_AMOUNT
        }
    }

    // create order
    private fun payOrder() {
        // Only a scheduled payment sends a time. Without a date the calendar opens and no order is
        // made. A date that fails the schedule check shows a toast and stops. A valid date is
        // turned into milliseconds in the schedule element's time zone.
        val mParamTime: Long? = if (isSchedulePay == PaymentType.ScheduledPayment) {
            if (mScheduleDate == null) {
                showScheduleSelectDialog()
                return
            }
            // Rechecked at pay time, because a date that passed when picked may no longer pass the
            // check.
            if (!scheduleElement.checkSchedulePaymentDate(mScheduleDate ?: return)) {
                WalletToastNew.showFailedMsg(this, com.didi.payment.wallet_ui.getString(R.string.payment_calendar_illegal_info))
                return
            }
            dateToTimeInMillis(scheduleElement.timeZone, mScheduleDate ?: return)
        } else {
            null
        }

        val mOrderCouponModel = CsOrderCouponModel()
        // Coupon fields are filled only when the coupon response said hasCoupons; otherwise an
        // empty coupon model is sent. Missing amounts in the coupon data become 0.
        if (mHasCoupon) {
            mOrderCouponModel.couponId = mCouponId
            mOrderCouponModel.couponAmount = mCsCouponData?.couponAmount ?: 0
            mOrderCouponModel.OriginalAmount = mCsCouponData?.originalAmount ?: 0
            mOrderCouponModel.afterCouponAmount = mCsCouponData?.afterCouponAmount ?: 0
            mOrderCouponModel.utcOffset = mCsCouponData?.utcOffset ?: 0
            mOrderCouponModel.batchNo = mCsCouponData?.batchNo
            mOrderCouponModel.hasCoupon = "true"
        }

        val cashbackModel = CsOrderCashbackModel()
        // Cashback is attached only for a positive amount; null or 0 sends an empty model.
        if ((mCashbackAmount ?: 0) > 0) {
            cashbackModel.activityId = mActivityId.toString()
            cashbackModel.cashbackAmount = mCashbackAmount ?: 0
        }

        // The label amount is handed to payElement before the order is created.
        payElement?.symAmount = payContent
        payElement?.createOrder(
            this@BoletoDetailActivity,
            isSchedulePay,
            mParamTime,
            mBoletoDetailData?.metadata,
            mBoletoDetailData?.bizContent,
            mOrderCouponModel,
            cashbackModel
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only request codes 100 or 200, with a "code" extra of 1, count as success; a missing
        // extra reads as 3 and is ignored. Success opens result polling for the order id, posts
        // BoletoRefreshEvent for the list, returns RESULT_OK and closes this screen.
        if ((requestCode == 100 || requestCode == 200) && data != null && data.getIntExtra(
                "code",
                3
            ) == 1
        ) {
            // open success
            RouterFacade.getRouter("GuaranaOneTravel://one/ddw_boleto_result_polling")
                .putExtra("resource_id", boletoResource.skuResId4UT)
                .putExtra("orderId", payElement?.mOrderBean?.orderId)
                .start(this@BoletoDetailActivity, RouterKtx.WalletRouterCallBack())
            EventBus.getDefault().post(BoletoRefreshEvent())
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    // force select schedulePay
    private fun selectSchedulePay() {
        // A date must exist before scheduling can be selected. Without one the calendar opens, and
        // its confirm callback calls this method again with the date set.
        if (mScheduleDate == null) {
            showScheduleSelectDialog()
        } else {
            rbSchedule?.isSelected = true
            isSchedulePay = PaymentType.ScheduledPayment
            rbPay?.isSelected = false
            showPayText(isSchedulePay, true)
        }
    }

    private fun showScheduleSelectDialog() {
        // init cal pop
        val mDateRangeBean =
            scheduleElement.getSchedulePayRange(mBoletoDetailData) ?: return

        // select date
        val selectedDate = mScheduleDate ?: timeInMillisToDate(scheduleElement.timeZone, mDateRangeBean.h())

        // Returns early when the schedule element gives no range. The first date shown is the
        // previously picked date, or else h() of the range converted in the schedule time zone;
        // h() and j() are passed as the calendar bounds.
        WalletDialog.configCalendarDrawer(
            this@BoletoDetailActivity,
            true,
            com.didi.payment.wallet_ui.getString(R.string.v_take_trip_button_schedule),
            selectedDate,
            mDateRangeBean.h(),
            mDateRangeBean.j(),
            onDragListener = {
                WalletToast.Companion.toastFail(
                    this@BoletoDetailActivity,
                    com.didi.payment.wallet_ui.getString(R.string.payment_calendar_illegal_info)
                )
            },
            onDateSelectListener = {
                mScheduleDate = it
                tvScheduleDesc?.text = String.format(
                    "%02d/%02d/%d",
                    it.first,
                    it.second + 1,
                    it.third
                )
                configScheduleDescBackground(true)
                selectSchedulePay()

                FinOmegaSDK.trackEvent(
                    "fin_boleto_calendar_popup_ck",
                    linkedMapOf(
                        "button_name" to "confirm",
                        "resource_id" to boletoResource.skuResId4UT
                    )
                )
            },
            selectedDateFilterPredicate = { _, date ->
                if (!scheduleElement.checkSchedulePaymentDate(date)) {
                    WalletToastNew.showFailedMsg(
                        this@BoletoDetailActivity,
                        com.didi.payment.wallet_ui.getString(R.string.payment_calendar_illegal_info)
                    )
                    false
                } else {
                    true
                }
            },
            timeZone = scheduleElement.timeZone,
            onIconClick = {
                FinOmegaSDK.trackEvent(
                    "fin_boleto_calendar_popup_ck",
                    linkedMapOf(
                        "button_name" to "close",
                        "resource_id" to boletoResource.skuResId4UT
                    )
                )
            }
        ).show()
        FinOmegaSDK.trackEvent(
            "fin_boleto_calendar_popup_sw",
            linkedMapOf("resource_id" to boletoResource.skuResId4UT)
        )
    }

    // pay entrance
    // 1 common_page
    // 2 boleto_manual
    // 3 boleto_scan
    // 4 enter_amount_page
    private fun getUserSource(): Int {
        // The source extra is checked first, so an entry from scan or manual reports 3 or 2 even
        // when isEditAmount is true.
        return if (source == "boleto_scan") {
            3
        } else if (source == "boleto_manual") {
            2
        } else if (isEditAmount) {
            4
        } else {
            1
        }
    }

    /**
     * handle h5 data, check coupon_id is not empty
     */
    internal fun handleH5Data(resp: CsCouponResp?) {
        // Any non-null data from the H5 page marks the voucher row to stay visible with the apply
        // text, even when no coupon id comes back.
        isCouponFromH5 = resp?.data != null
        mCouponId = resp?.data?.couponId
        vm.isCouponSw = false
        // Requests coupon info for the returned id: "0" when an id is present, "1" when it is null
        // or empty. The flag cleared above keeps the response from reopening the custom amount
        // dialog or resending the page-show event.
        vm.getCouponInfo(
            mBoletoDetailData?.amountYuan,
            mCouponId,
            if (!mCouponId.isNullOrEmpty()) "0" else "1"
        )
    }

    override fun onResume() {
        super.onResume()
        // Checks the account once when payElement has set the flag, then clears the flag so later
        // resumes skip the check.
        if (payElement?.isCheckStatus == true) {
            checkAccountStatus()
            payElement?.isCheckStatus = false
        }
    }

    /**
     * check account status
     */
    private fun checkAccountStatus() {
        // The loading state is set here and cleared in both callbacks.
        vm.isLoading.value = true
        CsNetModel.getIns(this)
            .checkAccountStatus(object : RpcCallbacks.ResponseCallback<CsAccountStatus?> {
                override fun onSuccess(response: CsAccountStatus?) {
                    vm.isLoading.value = false
                    if (response?.data != null && payElement?.mOrderBean != null) {
                        // Acts only when there is data and an order. Status 1 opens the cashier if
                        // the order has outTradeId. Statuses 2 and 3 first set the order's
                        // accountStatus to 2 and then show the pre-pay dialog. Status 0 shows the
                        // dialog as it is. Other values do nothing.
                        when (response.data?.status) {
                            1 -> {
                                if (payElement?.mOrderBean?.outTradeId != null) {
                                    // open cashier
                                    payElement?.openNewCashier(
                                        this@BoletoDetailActivity,
                                        payElement?.mOrderBean ?: return
                                    )
                                }
                            }
                            2, 3 -> {
                                // 2 and 3 are both stored as 2 before the dialog reads the order.
                                payElement?.mOrderBean?.extraInfo?.accountStatus = 2
                                payElement?.showPrePayDialogIfNeed(this@BoletoDetailActivity, payElement?.mOrderBean ?: return)
                            }
                            0 -> {
                                payElement?.showPrePayDialogIfNeed(this@BoletoDetailActivity, payElement?.mOrderBean ?: return)
                            }
                        }
                    }
                }

                // A network failure only clears loading and shows the timeout toast, and the order
                // is left as it was.
                override fun onFailure(e: IOException) {
                    vm.isLoading.value = false
                    WalletToastNew.showFailedMsg(
                        this@BoletoDetailActivity,
                        com.didi.payment.wallet_ui.getString(R.string.payment_timeout_des_all)
                    )
                }
            })
    }

    /**
     * show coupon view
     */
    private fun showCouponView(dataCoupon: CsCouponResp.CsCouponData) {
        // Stores the coupon data so payOrder can copy its amounts, and takes mHasCoupon and
        // mCouponId from the same response.
        mCsCouponData = dataCoupon
        mHasCoupon = dataCoupon.hasCoupons
        couponElement.mCouponLink = dataCoupon.couponLinkUrl
        llActivity.visibility = View.VISIBLE
        mCouponId = dataCoupon.couponId
        // A non-empty coupon id shows the voucher with a minus sign, e.g. "- <symbol> 5,00".
        // Tapping it opens the coupon list for the current amount.
        if (!mCouponId.isNullOrEmpty()) {
            // has coupon
            flVoucher.visibility = View.VISIBLE
            tvVoucher.text = "- ${dataCoupon.currencySymbol} ${dataCoupon.formattedCouponAmount}"
            tvTitleVoucher.text = com.didi.payment.wallet_ui.getString(R.string.payment_boleto_your_voucher)
            flVoucher.click {
                // coupon list
                couponElement.clickCouponView(
                    this@BoletoDetailActivity,
                    mBoletoDetailData?.amountYuan,
                    mCouponId,
                    BoletoDetailActivityShowCouponViewClosure1x1(this@BoletoDetailActivity)
                )
                FinOmegaSDK.trackEvent(
                    "fin_boleto_billing_code_details_page_ck",
                    linkedMapOf(
                        "user_source" to getUserSource(),
                        "resource_id" to BoletoUT.getResourceId(),
                        "coupon_sw" to if (mHasCoupon) 1 else 0,
                        "pay_sw" to if (rbPay?.isEnabled == true) 1 else 0,
                        "schedule_sw" to if (rbSchedule?.isEnabled == true) 1 else 0,
                        "pay_select_type" to if (isSchedulePay == PaymentType.ScheduledPayment) 2 else 1,
                        "button_name" to 2
                    )
                )
            }
            // With a coupon applied, the button shows the after-coupon amount; the enabled state
            // is left unchanged.
            payContent = "${dataCoupon.currencySymbol} ${dataCoupon.formattedAfterCouponAmount}"
            showPayText(isSchedulePay, null)
        } else {
            // Without a coupon, the voucher row stays visible with the apply text only for an H5
            // entry, and the label goes back to the original amount or the custom-amount hint.
            if (isCouponFromH5) {
                flVoucher.visibility = View.VISIBLE
                tvVoucher.text = com.didi.payment.wallet_ui.getString(R.string.payment_boleto_apply_voucher)
            } else {
                flVoucher.visibility = View.GONE
            }
            payContent = if (mBoletoDetailData?.amount.isNullOrEmpty()) {
                com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_custom_amount_small)
            } else {
                "${mBoletoDetailData?.currencySymbol} ${mBoletoDetailData?.amount}"
            }
            showPayText(isSchedulePay, null)
        }
    }

    private fun showCashbackView(dataCashback: CsCashbackResp.CashBackData?) {
        // Null cashback data stores amount 0 and no activity id, so payOrder sends no cashback.
        mCashbackAmount = dataCashback?.cashbackAmount ?: 0
        mActivityId = dataCashback?.activityId

        // The cashback row is shown only when a non-empty assembled text is present; a non-zero
        // amount without that text stays hidden.
        if (!dataCashback?.cashbackAmountFormatted?.assembled.isNullOrEmpty()) {
            flCashback.visibility = View.VISIBLE
            tvTitleCashback.text = com.didi.payment.wallet_ui.getString(R.string.payment_boleto_cashback)
            tvCashback.text = dataCashback?.cashbackAmountFormatted?.assembled
        } else {
            flCashback.visibility = View.GONE
        }
    }

    override fun initStatusBar() {
        // The theme is applied before the status bar color is set.
        this.setTheme(R.style.payment_boleto_v2_Theme_StatusBar)

        StatusBarUtils.setStatusBarColor(this, true, com.didi.payment.wallet_ui.getColor(R.color.payment_color_white))
    }


}
