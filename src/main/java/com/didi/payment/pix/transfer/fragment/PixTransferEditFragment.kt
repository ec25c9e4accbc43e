/*
 * Runs the Pix transfer amount screen: it shows the payee, takes an amount, lets the user choose
 * immediate or scheduled payment, optionally plan a repeating transfer or add a note, and then
 * confirm. State lives in PixTransferEditVM. onViewCreated creates the view model, copies tracking
 * params from the arguments, binds views and dialogs in initView, and only then registers
 * observers in initObserve. Server pay-method data is laid out by initPayMethod, while
 * changePayMode, getPayBtnStatus and ifShowPayBtnMarket keep the icons, confirm button and
 * marketing banner in step with the mode, date and repeat plan. Confirming calls vm.payClick; the
 * cashier then opens from outTradeIdVo, and its result leads to polling and the order detail page.
 */
package com.didi.payment.pix.transfer.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.user.facade.BasePayResultCallbackWithFailPayment
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.BasePayResult
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.model.CashierPayScene
import com.didi.payment.base.event.WalletRefreshDataEvent
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.trigger.TriggerUtil
import com.didi.payment.base.utils.PixOmgUtil
import com.didi.payment.base.utils.TimeZoneKtxKt.getElvishTimeZone
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.commonsdk.ui.event.BackStackEvent
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.pix.R
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.constant.PixRouter
import com.didi.payment.pix.net.response.PixCheckInstitutionResp
import com.didi.payment.pix.net.response.PixTransferData
import com.didi.payment.pix.net.response.PixTransferPayMode
import com.didi.payment.pix.repeat.IRepeatFinishListener
import com.didi.payment.pix.repeat.RepeatCommon
import com.didi.payment.pix.repeat.RepeatInfoParam
import com.didi.payment.pix.repeat.RepeatInfoView
import com.didi.payment.pix.transfer.dialog.WalletInputAmountDialog
import com.didi.payment.pix.transfer.dialog.WalletPixPwdDialog
import com.didi.payment.pix.transfer.dialog.WalletPixTransferAddNoteDialog
import com.didi.payment.pix.transfer.dialog.WalletSchedulePayDialog
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVM
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVMMode
import com.didi.payment.pix.utils.PixUT
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet_ui.WalletLoadingButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.WalletTopNavigationBar
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didi.payment.wallet_ui.floatmarketing.FloatMarketingView
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.getString as getUiString
import com.didi.payment.wallet_ui.visible
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didi.sdk.util.StringUtils2
import org.greenrobot.eventbus.EventBus

/**
 * vm refers to PixTransferEditVM through the base class. It is assigned in onViewCreated and must
 * be set before any view or observer code runs.
 */
class PixTransferEditFragment : WBaseFragment<PixTransferEditVM>() {

    /**
     * Joins the schedule label and the optional label with one space. It is lazy because getString
     * needs the fragment attached to a context.
     */
    private val payStr by lazy { getString(R.string.wallet_pix_transfer_schedule) + " " + getString(R.string.wallet_pix_optional) }
    private lateinit var barPixTransfer: WalletTopNavigationBar
    lateinit var tvPixTransferAmount: TextView
    lateinit var tvPixTransferName: TextView
    lateinit var tvPixTransferDesc1: TextView          // cpf
    lateinit var tvPixTransferDesc2: TextView          // psp
    /**
     * The dialogs are created in initView only when a context exists, so every use goes through a
     * ?. call that does nothing if creation was skipped.
     */
    private var walletInputAmountDialog: WalletInputAmountDialog? = null
    /**
     * Opened from changePayMode when schedule mode is chosen without a date, from the schedule
     * text click, and from the scheduleLimitResultLiveDate observer.
     */
    internal var walletSchedulePayDialog: WalletSchedulePayDialog? = null
    private var walletPixPwdDialog: WalletPixPwdDialog? = null
    private var walletPixTransferAddNoteDialog: WalletPixTransferAddNoteDialog? = null

    private lateinit var clTransferPay1: View
    private lateinit var tvTransferPay1Name: TextView
    private lateinit var ivTransferPay1: ImageView
    private lateinit var tvTransferPay1Desc: TextView                           // 立即支付的提示
    private lateinit var itTag1: TextView                                       // 立即支付-标签1
    private lateinit var itTag2: TextView                                       // 立即支付-标签2
    private lateinit var clTransferPay2: View                                   // 定时支付Item => ClickItem
    lateinit var tvTransferPay2Name: TextView
    private lateinit var ivTransferPay2: ImageView
    lateinit var tvTransferPay2Desc: TextView                                   // 定时支付的提示时间
    private lateinit var wlbTransferConfirm: WalletLoadingButton
    /**
     * Banner above the confirm button. Only ifShowPayBtnMarket changes its content and visibility.
     */
    private lateinit var floatMarketView : FloatMarketingView

    /**
     * Applies a pay mode to the icons, the confirm button, the repeat switch and the view model.
     * Choosing the mode that is already active works as a toggle: the method calls itself with
     * null, which clears both icons, disables confirm, turns repeat off and hides the repeat
     * section. The frequency and end views are reset on every call, so after any mode change the
     * user must choose the repeat plan again.
     */
    private fun changePayMode(mode: PixTransferPayMode?) {
        // reset repeat view
        repeatView.resetFrequencyView()
        repeatView.resetEndView()
        when (mode) {
            PixTransferPayMode.IMMEDIATE -> {
                // Example: tapping the immediate icon while vm.transferPayMode is IMMEDIATE ends
                // here and deselects everything instead of selecting again.
                if (vm.transferPayMode == PixTransferPayMode.IMMEDIATE) {
                    changePayMode(null)
                    return
                }
                ivTransferPay1.isSelected = true
                ivTransferPay2.isSelected = false
                // Passing true means a mode is chosen. The result is false only when repeat is on
                // and no last date exists yet.
                wlbTransferConfirm.isEnabled = getPayBtnStatus(true)
                vm.changePayMode(PixTransferPayMode.IMMEDIATE)
                // Repeat can be switched on once any mode is active. The else branch below
                // disables it again.
                ivRepeatSwitch.isEnabled = true
                if (repeatView.visibility == View.VISIBLE) {
                    // For immediate payments the first repeat day shows the localized today text
                    // instead of a date.
                    repeatView.setFirstDay(null, getUiString(R.string.wallet_pix_transfer_firstdate_today))
                }
            }
            PixTransferPayMode.SCHEDULE -> {
                if (vm.transferPayMode == PixTransferPayMode.SCHEDULE) {
                    changePayMode(null)
                    return
                }
                ivTransferPay2.isSelected = true
                ivTransferPay1.isSelected = false
                // 选择定时支付且未选日期时，弹出日期选择框
                if (vm.scheduleDate.value == null) {
                    // Passes vm.scheduleLimitResult, which initPayMethod fills from the server
                    // schedule info. It is null if no schedule info was received.
                    walletSchedulePayDialog?.showScheduleDateSelectDialog(vm.scheduleLimitResult)
                }
                wlbTransferConfirm.isEnabled = getPayBtnStatus(true)
                vm.changePayMode(PixTransferPayMode.SCHEDULE)
                ivRepeatSwitch.isEnabled = true
                if (repeatView.visibility == View.VISIBLE) {
                    // Only a date that is already chosen goes to the repeat view. Otherwise the
                    // scheduleDate observer sets it once the user picks one.
                    vm.scheduleDate.value?.let { repeatView.setFirstDay(it) }
                }
            }
            else -> {
                ivTransferPay1.isSelected = false
                ivTransferPay2.isSelected = false
                wlbTransferConfirm.isEnabled = false
                vm.changePayMode(null)
                ivRepeatSwitch.isEnabled = false
                // If the switch was checked, unchecking it also runs its change listener, which
                // hides repeatView and recomputes confirm. gone(repeatView) hides it in either
                // case.
                ivRepeatSwitch.isChecked = false
                gone(repeatView)
            }
        }
    }

    // 若有营销时为时间戳，否则为null
    var marketEndTime: Long? = null

    /**
     * These three fields hold comma-joined marketing ids and types built in initPayMethod and are
     * sent with the confirm trace. activity_type instead comes from payButtonMarketInfo and is
     * passed to the amount dialog.
     */
    var activity_id: String = ""
    var coupon_id: String = ""
    var reward_type: String = ""
    var activity_type : String = ""

    /**
     * Decides whether the confirm button may be enabled. With the repeat switch off, the input is
     * returned unchanged; with it on, a repeat end date must also exist. Example: true with the
     * switch on and an empty repeatView.lastDate gives false, and it becomes true once
     * vm.repeatLastDate delivers a last day.
     */
    private fun getPayBtnStatus(payModeStatus: Boolean): Boolean {
        var payStatus = payModeStatus
        if ( ivRepeatSwitch.isChecked ) {
            payStatus = payStatus && repeatView.lastDate.isNotEmpty()
        }
        return payStatus
    }

    /**
     * Shows or hides the floating marketing banner. Outside schedule mode it fills the banner from
     * payButtonMarketInfo and stores its end time in marketEndTime. Schedule mode only reads that
     * stored end time and shows the banner if the promotion still runs on the chosen date. The
     * non-schedule branch must therefore have run first for the banner to appear when scheduling.
     */
    private fun ifShowPayBtnMarket() {
        if (vm.transferPayMode == PixTransferPayMode.SCHEDULE) {
            // 支付方式选中定时支付
            if (vm.scheduleDate.value == null) {
                // With no date yet, the banner keeps whatever visibility it had.
                return
            }
            // Converts the view model date to milliseconds in the wallet time zone, so it can be
            // compared with the server end time.
            val scheduleDate = dateToTimeInMillis( getElvishTimeZone(), vm.scheduleDate.value!!)
            gone(floatMarketView)
            // Example: marketEndTime 5000 with a schedule time of 4000 shows the banner. A
            // schedule time of 6000 leaves it hidden, and so does a null end time.
            if (marketEndTime != null && (marketEndTime!! >= scheduleDate)) {
                visible(floatMarketView)
            }
        } else {
            // Also runs when no mode is selected, since only SCHEDULE takes the first branch.
            val mData = vm.pixTransferRespLiveData.value?.data?.payButtonMarketInfo
            if (mData != null) {
                visible(floatMarketView)
                val map = LinkedHashMap<String, Any>()
                mData.type?.let { type ->
                    activity_type = type
                    // activity_type is kept for the amount dialog as well as for this exposure
                    // trace.
                    map["activity_type"] = type
                }
                WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_entire_sw", map)
                marketEndTime = mData.endTime
                floatMarketView.setContent(mData.text)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the server text color must be a valid color string.
                floatMarketView.setContentColor(Color.parseColor(mData.textColor))
                floatMarketView.setRightImgUrl(mData.icon)
                // The elvis binds before the comparison, so a missing list counts as size 0. The
                // gradient is applied only with at least two colors, and only the first two are
                // used.
                if (mData.bgColors?.size ?: 0 >= 2) {
                    val bgColors = mData.bgColors ?: return
                    floatMarketView.setContentBgColors(bgColors[0], bgColors[1])
                }
                // Returning here skips the reset below. That reset clears the end time and hides
                // the banner when the server sent no marketing info.
                return
            }
            marketEndTime = null
            gone(floatMarketView)
        }
    }

    /**
     * Fills the payee name and two description lines. The three sources apply in order
     * (pixAccount, bankAccountMeta, pixAccountFromQR), so when several are set the last one wins.
     * Identifiers pass through vm.handleValueForSecurity before display, and bank accounts use
     * cpf4Display, falling back to cpf when it is empty. This method runs again whenever the QR
     * account lookup returns.
     */
    private fun initHeaderView() {
        vm.pixAccount?.let { pixAccount ->
            tvPixTransferName.text = pixAccount.name
            val pspName = pixAccount.psp?.name.let { if (!StringUtils2.isEmpty(it)) it else "" }
            tvPixTransferDesc1.text = String.format(getString(R.string.wallet_pix_common_desc1), pixAccount.cpf?.let { vm.handleValueForSecurity(it) }, pspName)
            tvPixTransferDesc1.text = pixAccount.cpf?.let { vm.handleValueForSecurity(it) }
            tvPixTransferDesc2.text = pixAccount.transferDesc()
        }
        vm.bankAccountMeta?.let { account ->
            tvPixTransferName.text = account.payeeName
            val cpf = account.cpf4Display.ifEmpty { account.cpf }
            tvPixTransferDesc1.text = vm.handleValueForSecurity(cpf)
            tvPixTransferDesc2.text = "${account.pspId} ${account.pspName} ${account.agency}"
        }
        vm.pixAccountFromQR?.let { pixAccount ->
            tvPixTransferName.text = pixAccount.name
            val pspName = pixAccount.psp?.name.let { if (!StringUtils2.isEmpty(it)) it else "" }
            tvPixTransferDesc1.text = String.format(getString(R.string.wallet_pix_common_desc1), pixAccount.cpf?.let { vm.handleValueForSecurity(it) }, pspName)
            tvPixTransferDesc1.text = pixAccount.cpf?.let { vm.handleValueForSecurity(it) }
            tvPixTransferDesc2.text = pixAccount.transferDesc()
        }
        // In QR code mode the amount comes from the previous page. Any value other than the
        // initial formatted placeholder locks the amount: the edit icon is hidden and the amount
        // text is disabled. Otherwise the single transfer limit is loaded if missing, so the
        // amount dialog can open.
        if (vm.fromType == PixTransferEditVMMode.MODE_QR_CODE) {
            tvPixTransferAmount.text = vm.getAmountStr()
            // 码上付的金额从上一页带过来 .
            if (vm.getAmountStr() != WalletElvishUtil.initVaLueFormatted) {
                visibilityOrGone(ivPixTransferEdit,false)
                tvPixTransferAmount.isEnabled = false
            } else {
                // 上一页未带金额过来 .
                if (vm.pixSingleLimitLiveData.value == null) {
                    // 单笔限额数据为空时重新加载 .
                    vm.loadSingleLimit()
                }
            }
        }
    }

    /**
     * Registers every observer. This must run after initView, because the observers write to views
     * and dialogs that initView assigns. initHeaderView runs once here, right after
     * parserArguments, because it reads account fields held by the view model.
     */
    private fun initObserve() {
        subscribeUi(vm)
        vm.parserArguments(this.arguments)
        initHeaderView()
        // Part of the chain that opens the amount dialog. When the limit arrives and the payee has
        // a pix key and bank name, the limit observer sets this flag to true, and this observer
        // then calls checkInstitution. The institution reply opens either the trust-list dialog or
        // the amount dialog. With the flag false, or with no key or bank, the amount dialog opens
        // at once if a limit is known.
        vm.needCheckInstitution.observe(viewLifecycleOwner) {
            if (it && vm.pixKey != null && vm.bankName != null) {
                vm.checkInstitution()
            } else {
                if (vm.pixSingleLimitLiveData.value != null) {
                    walletInputAmountDialog?.show(vm.pixSingleLimitLiveData.value, vm.pixInputAmount.value, activity_type)
                }
            }
        }
        vm.pixSingleLimitLiveData.observe(viewLifecycleOwner) { limit  ->
            if (vm.pixKey != null && vm.bankName != null && vm.needCheckInstitution.value != true) {
                // This redirect happens only while the flag is unset or false. Once it is true,
                // the next limit update skips it and opens the dialog below.
                vm.needCheckInstitution.value = true
                return@observe
            }
            // Opens the dialog without a prefilled amount.
            walletInputAmountDialog?.show(limit, null, activity_type)
        }
        // Each transfer response rebuilds the pay method section. A null response or null data is
        // ignored.
        vm.pixTransferRespLiveData.observe(viewLifecycleOwner) {
            it?.data?.let { data ->
                initPayMethod(data)
            }
        }

        vm.pwdDataLiveData.observe(viewLifecycleOwner) {
            // Extra params passed to both password flows. product_id is a fixed value.
            val textParams = mapOf("pub_uid" to WalletCommonParamsUtil.getUID(context), "product_id" to "99996")
            // Type 0 starts password creation and type 1 starts verification. Any other value is
            // ignored.
            when (it.type) {
                0 -> {
                    walletPixPwdDialog?.createPwd(it, textParams)
                }
                1 -> {
                    walletPixPwdDialog?.verifyPwd(it,textParams)
                }
            }

        }

        // A null result is ignored. Otherwise the date picker opens with the returned limits.
        vm.scheduleLimitResultLiveDate.observe(viewLifecycleOwner) {
            walletSchedulePayDialog?.showScheduleDateSelectDialog(it ?: return@observe)
        }

        // 控制交易按钮界面
        vm.confirmButtonLooping.observe(viewLifecycleOwner) {
            if (it) {
                wlbTransferConfirm.startLoading()
            } else {
                wlbTransferConfirm.stopLoading()
            }
        }

        // The value is a string resource id. errorToast resolves it, which needs a context.
        vm.errorToastLiveData.observe(viewLifecycleOwner) {
            errorToast(it ?: return@observe)
        }

        // Starts payment once the order has an out-trade id. cashierType 2 uses the in-process
        // cashier with a callback, where result code 1 starts vm.loopQueryOutTradeId and every
        // other code does nothing. Any other cashierType launches the cashier for an activity
        // result, handled in onActivityResult under REQUEST_CODE_NEW_CASHIER.
        vm.outTradeIdVo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Only the out-trade id is set here. The cashierType 2 branch adds default payments
            // and a pay scene tag.
            val cashierParam = CashierParam().apply {
                outTradeId = it.outTradeId
            }
            // 若是调用新的收银台
            if(it.cashierType == 2){
                activity?.let { act ->
                    CashierFacade.getInstance()
                            .payForCashierResult(act,
                                    cashierParam.apply {
                                        // Suggested channels become BasicPayment objects by
                                        // channel id. A null list becomes an empty list.
                                        extraParams["default_payment"] = it.defaultPayment?.map { paymentInfo ->
                                            BasicPayment(paymentInfo.channelId)
                                        } ?: emptyList<BasicPayment>()
                                        omegaAttrs["pay_scene"] = "schedule payment"
                                    },
                                    CashierPayScene.SCHEDULE_PAY,
                                    object : BasePayResultCallbackWithFailPayment() {
                                        override fun onPayResultBack(result: BasePayResult?) {
                                            val code = result?.code
                                            if (listOf(1, 3).contains(code)) {
                                                if (code == 1) {
                                                    vm.loopQueryOutTradeId()
                                                }
                                            }
                                        }
                                    }
                            )
                }
            }else{
                CashierFacade.getInstance().launchForResult(this@PixTransferEditFragment, REQUEST_CODE_NEW_CASHIER, cashierParam, null)
            }
        }

        vm.orderDetailLD.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // 需要弹框拦截时展示弹框，否则跳转到订单详情
            if (it.isDialogBlock) {
                // Without a context, no dialog is shown and the observer just returns.
                val ctx = context ?: return@observe
                val drawer = WalletDialog.createDrawer(ctx)
                val builder = WalletDrawerContent.Builder().apply {
                    // Missing dialog fields fall back to empty strings.
                    setTitle(it.dialog?.title ?: "")
                    setContent(it.dialog?.desc ?: "")
                    setFirstBtnText(it.dialog?.considerBtn ?: "")
                    // The first button closes the drawer and queries the out-trade id again, so
                    // this observer can fire again with a new result. The second button only
                    // closes.
                    setFirstClickListener {
                        drawer.dismiss()
                        vm.loopQueryOutTradeId()
                    }
                    setSecondBtnText(it.dialog?.ignoreBtn ?: "")
                    setSecondClickListener {
                        drawer.dismiss()
                    }
                }
                drawer.setContentView(builder.build(ctx))
                drawer.show()
            } else {
                // The detail page receives the order id and the whole detail object. The detail
                // class must be Serializable for putSerializable.
                val bundle = Bundle().apply {
                    putString("order_id", it.orderId)
                    putSerializable("order_detail", it)
                }
                RouterFacade.build(PixRouter.build("/pix_order_detail"))
                    .putExtras(bundle)
                    .start(activity)
                // After routing, refresh and back-stack events go to the default EventBus and this
                // activity finishes, so the user does not return to the amount page.
                EventBus.getDefault().post(WalletRefreshDataEvent())
                val event = BackStackEvent()
                EventBus.getDefault().post(event)
                activity?.finish()
            }
        }

        // Shows the server error message and tracks its number, its message and the order creation
        // path. Nothing happens without an activity.
        vm.errCreateOrder.observe(viewLifecycleOwner) {
            if (it != null) {
                activity?.let { act ->
                    WalletToastNew.showFailedMsg(act, it.errmsg)
                    val map = mutableMapOf<String, Any?>()
                    map["error_number"] = it.errno
                    map["error_message"] = it.errmsg
                    map["error_url"] = "api/v0/didipay/order"
                    FinOmegaSDK.trackEvent("fin_pix_transfer_payment_amount_error_sw", map)
                }
            }
        }

        // A QR lookup replaces the payee: key, bank name and code are copied to the view model and
        // the header is redrawn. A null result clears those fields but leaves the earlier header
        // text, since initHeaderView skips null sources.
        vm.pixAccountQueryByQr.observe(viewLifecycleOwner) {
            vm.pixAccountFromQR = it
            vm.pixKey = it?.key
            vm.bankName = it?.psp?.name
            vm.bankCode = it?.psp?.pspId
            initHeaderView()
        }

        vm.pixAddNoteLiveData.observe(viewLifecycleOwner) {
            // A null or empty note shows the add-note prompt instead.
            tvPixTransferAddNote.text = if (it.isNullOrEmpty()) {
                getString(R.string.wallet_pix_transfer_add_note)
            } else {
                it
            }
        }

        // Date updates drive the schedule text, the banner and the repeat start day. A null date
        // disables confirm. The text prints third, then second plus one, then first, so a value
        // with second 0 and third 5 starts with 05/01/.
        vm.scheduleDate.observe(viewLifecycleOwner) {
            if (it == null) {
                wlbTransferConfirm.isEnabled = false
            } else {
                // The highlight color is set whenever a date exists. initPayMethod sets the server
                // color again on the next response.
                tvTransferPay2Desc.setTextColor(Color.parseColor("#FF8040"))
                val timeStr = String.format("%02d/%02d/%d", it.third, it.second + 1, it.first)
                tvTransferPay2Desc.text = timeStr
                ifShowPayBtnMarket()
            }
            // 日期发生变化时
            if (it != null){
                // Only in schedule mode does the date become the repeat start day. A new date
                // discards the chosen frequency and end, so the last date must be worked out
                // again.
                if (vm.transferPayMode == PixTransferPayMode.SCHEDULE) {
                    repeatView.setFirstDay(it)
                    // reset schedule
                    repeatView.resetFrequencyView()
                    repeatView.resetEndView()
                }
                // Re-evaluates confirm for the new date. The repeat rule in getPayBtnStatus can
                // still keep it disabled.
                wlbTransferConfirm.isEnabled = getPayBtnStatus(true)
            }

        }

        // Any emission closes the hosting activity.
        vm.finishPage.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // The repeat section appears only when the reply is valid and its data has enable set to
        // true. The frequency and end options are passed even when the section is hidden, possibly
        // as nulls.
        vm.repeatInfoLiveData.observe(viewLifecycleOwner) {
            val switchEnabled = it.isValid && (it.data?.enable == true)
            visibilityOrGone(rootRepeatView, switchEnabled)
            val data = it.data
            repeatView.setData(data?.cycleTypeList, data?.endTypeList)
        }

        // Reply to vm.getRepeatLastDate, which the repeat view's onFinish requests.
        vm.repeatLastDate.observe(viewLifecycleOwner) {
            if (it.isValid) {
                val data = it.data?.lastDay ?: ""
                repeatView.setLastDay(data)
                // This can only enable the button. A button that is already enabled stays as it
                // is.
                if (!wlbTransferConfirm.isEnabled) {
                    wlbTransferConfirm.isEnabled = getPayBtnStatus(true)
                }
            } else {
                // On failure the repeat choices are cleared and confirm is disabled, so the user
                // must pick frequency and end again.
                WalletToast.toastFail(context, it.errmsg)
                // when request fail. reset repeatView
                repeatView.resetFrequencyView()
                repeatView.resetEndView()
                wlbTransferConfirm.isEnabled = false
            }
        }

        // errno 0 with popup data shows the trust-list dialog. Any other reply falls back to the
        // amount dialog when a limit is known.
        vm.pixCheckInstitutionResp.observe(viewLifecycleOwner) {
            val data = it.data
            if (it.errno == 0 && data != null && data.keyInstPopUp != null) {
                showCheckDialog(data)
            } else {
                vm.pixSingleLimitLiveData.value?.let { info ->
                    walletInputAmountDialog?.show(info, vm.pixInputAmount.value, activity_type)
                }
            }
        }

        // Shows the server success tip only when errno is 0 and a tip exists.
        vm.deletePixTrustKey.observe(viewLifecycleOwner) {
            if (it.errno == 0) {
                it.data?.successTip?.let { tip ->
                    activity?.let { act -> WalletToast.toastSuccess(act, tip) }
                }
            }
        }
    }

    /**
     * Lays out both pay options from the server response. It first calls
     * vm.updateScheduleDate(null), then wires the option clicks and fills the immediate info.
     * Immediate is selected automatically when allowed. The schedule info is filled next, and the
     * banner is refreshed last, once the mode and limits are settled. A null response changes
     * nothing.
     */
    private fun initPayMethod(data: PixTransferData?) {
        if (data == null) {
            return
        }
        vm.updateScheduleDate(null)
        // Each icon sends a click trace with its button_name code and the user balance, then
        // switches mode. Clicking the active mode deselects it through changePayMode's toggle.
        click(ivTransferPay1) {
            val map = LinkedHashMap<String, Any>()
            map["button_name"] = "2"
            map["balance"] = vm.pixSingleLimitLiveData.value?.userAvailableAmount ?: 0
            map.putAll(vm.mapOmg)
            WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_ck", map)
            changePayMode(PixTransferPayMode.IMMEDIATE)
            ifShowPayBtnMarket()
        }
        click(ivTransferPay2) {
            val map = LinkedHashMap<String, Any>()
            map["balance"] = vm.pixSingleLimitLiveData.value?.userAvailableAmount ?: 0
            map["button_name"] = "4"
            map.putAll(vm.mapOmg)
            WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_ck", map)
            changePayMode(PixTransferPayMode.SCHEDULE)
            ifShowPayBtnMarket()
        }

        val immediateInfo = data.immediateInfo // 立即支付信息
        immediateInfo?.let {
            // The icon is enabled only when result is exactly true; null counts as false.
            ivTransferPay1.isEnabled = immediateInfo.result == true    // 是否能立即支付
            // 默认显示提示，有营销内容时再显示标签
            tvTransferPay1Desc.visibility = View.VISIBLE
            clFlowContainer.visibility =  View.GONE
            tvTransferPay1Desc.text = immediateInfo.limitContent   // 显示限制提示
            // Tapping the hint selects immediate only when it is allowed. Like the icon, it
            // toggles immediate off if it is already active.
            click(tvTransferPay1Desc) {
                if (immediateInfo.result == true) {
                    changePayMode(PixTransferPayMode.IMMEDIATE)
                    ifShowPayBtnMarket()
                }
            }

            // 营销相关
            if (immediateInfo.result == true) {
                // 可以支付，显示营销内容
                immediateInfo.marketingContentList?.let { list ->
                    if (list.isNotEmpty()) {
                        // When marketing entries exist, the tag container replaces the hint.
                        tvTransferPay1Desc.visibility = View.GONE
                        clFlowContainer.visibility = View.VISIBLE
                        // Reset before concatenation, so a repeated response does not append to
                        // old ids.
                        activity_id = ""
                        coupon_id = ""
                        reward_type = ""
                        // Only the first two entries are shown as tags; later ones are ignored.
                        // The ids are joined with commas: activityId A and B give "A,B", and a
                        // missing id in the second entry gives "A,".
                        list.forEachIndexed { index, markInfo ->
                            when(index) {
                                0 -> {
                                    itTag1.visibility = View.VISIBLE
                                    itTag1.text = markInfo?.content
                                    activity_id += markInfo?.activityId ?: ""
                                    coupon_id += markInfo?.couponId ?: ""
                                    reward_type += markInfo?.type ?: ""
                                }
                                1 -> {
                                    itTag2.visibility = View.VISIBLE
                                    itTag2.text = markInfo?.content
                                    activity_id += ",${markInfo?.activityId ?: ""}"
                                    coupon_id += ",${markInfo?.couponId ?: ""}"
                                    reward_type += ",${markInfo?.type ?: ""}"
                                }
                            }
                        }
                        val map = LinkedHashMap<String, Any>()
                        map["activity_id"] = activity_id
                        map["coupon_id"] = coupon_id
                        map["reward_type"] = reward_type
                        WalletPixOmegaUtil.trace("fin_pix_transfer_amount_typ", map)
                    }
                }
            }


            // Selects immediate automatically when it is allowed. Calling changePayMode while
            // already IMMEDIATE would toggle it off, so the else branch only recomputes the
            // button.
            if ( immediateInfo.result == true ) {
                if ( vm.transferPayMode != PixTransferPayMode.IMMEDIATE ) {
                    changePayMode(PixTransferPayMode.IMMEDIATE)
                } else {
                    wlbTransferConfirm.isEnabled = getPayBtnStatus(true)
                }
            } else {
                // When immediate is not allowed, everything is deselected, including a schedule
                // choice.
                changePayMode(null)
            }
            // 设置限制(tips)颜色
            val contentColor = immediateInfo.contentColor ?: "#919599"
            // A null server color falls back to a fixed default color string.
            tvTransferPay1Desc.setTextColor(Color.parseColor(contentColor))
            immediateInfo.limitContent?.let {
                val map = LinkedHashMap<String, Any>()
                map["immediate_msg"] = it
                WalletPixOmegaUtil.trace("fin_pix_peyment_limit_bt", map)
            }
        }

        // Cleared before parsing, so a response without schedule info leaves changePayMode and the
        // date picker with no limits.
        vm.scheduleLimitResult = null
        val scheduleInfo = data.scheduleInfo
        scheduleInfo?.let {
            // The schedule icon and its text follow isScheduleEnable. Tapping the text opens the
            // date picker only when scheduling is enabled, while tapping the icon goes through
            // changePayMode.
            ivTransferPay2.isEnabled = scheduleInfo.isScheduleEnable
            tvTransferPay2Desc.isEnabled = scheduleInfo.isScheduleEnable
            tvTransferPay2Desc.text =  scheduleInfo.limitContent // 显示限制提示
            vm.scheduleLimitResult = scheduleInfo
            click(tvTransferPay2Desc) {
                if (scheduleInfo.isScheduleEnable) {
                    walletSchedulePayDialog?.showScheduleDateSelectDialog(scheduleInfo)
                }
            }
            // 设置限制(tips)颜色
            val contentColor = scheduleInfo.contentColor ?: "#919599"
            tvTransferPay2Desc.setTextColor(Color.parseColor(contentColor))
            scheduleInfo.limitContent?.let {
                val map = LinkedHashMap<String, Any>()
                map["schedule_msg"] = it
                WalletPixOmegaUtil.trace("fin_pix_peyment_limit_bt", map)
            }

        }
        // Runs after both sections, so the banner reflects the mode chosen above.
        ifShowPayBtnMarket()

    }

    /**
     * Holds up to two marketing tags that replace the immediate hint.
     */
    private lateinit var clFlowContainer: ConstraintLayout
    private lateinit var tvPixTransferAddNote: TextView             // PIX 的备注信息
    lateinit var ivPixTransferEdit: ImageView                 // 允许用户修改金额入口

    private lateinit var rootRepeatView: View
    internal lateinit var ivRepeatSwitch: Switch
    private lateinit var ivRepeatFaq: ImageView
    internal lateinit var repeatView: RepeatInfoView
    private lateinit var svContent: NestedScrollView
    /**
     * Finds every view, sets click handlers and builds the dialogs. It runs before initObserve,
     * which relies on these lateinit fields. The dialogs receive vm and vm.mapOmg, so vm must
     * already be assigned and parseIntent must already have run.
     */
    private fun initView(view: View) {
        barPixTransfer = view.findViewById(R.id.bar_pix_transfer)
        // The top-bar back action sends triggerRealtimePush(2), as onBackKeyPressed does. It then
        // pops this fragment if the back stack has entries and otherwise finishes the activity.
        barPixTransfer.configBackBtn {
            vm.triggerRealtimePush(2)
            if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
                fragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        }

        // PIX 的备注信息
        tvPixTransferAddNote = view.findViewById(R.id.tv_pix_transfer_add_note)
        // Assigning flags replaces all paint flags with underline alone.
        tvPixTransferAddNote.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // note dialog
        click(tvPixTransferAddNote) {
            walletPixTransferAddNoteDialog?.show(vm.pixAddNoteLiveData.value)
        }

        // PIX 金额选择区域
        tvPixTransferName = view.findViewById(R.id.tv_pix_transfer_name)
        tvPixTransferDesc1 = view.findViewById(R.id.tv_pix_transfer_desc1)
        tvPixTransferDesc2 = view.findViewById(R.id.tv_pix_transfer_desc2)
        ivPixTransferEdit = view.findViewById(R.id.iv_pix_transfer_edit)
        tvPixTransferAmount = view.findViewById(R.id.tv_pix_transfer_amount)
        // Starts as the placeholder value that initHeaderView compares vm.getAmountStr() against.
        tvPixTransferAmount.text = WalletElvishUtil.initVaLueFormatted

        // PIX 立即支付
        clTransferPay1 = view.findViewById(R.id.cl_transfer_pay1)
        tvTransferPay1Name = view.findViewById(R.id.tv_transfer_pay1_name)
        ivTransferPay1 = view.findViewById(R.id.iv_transfer_pay1)
        tvTransferPay1Desc = view.findViewById(R.id.tv_transfer_pay1_desc)
        clFlowContainer = view.findViewById(R.id.cl_flow_container)
        itTag1 = view.findViewById(R.id.it_tag1)
        itTag2 = view.findViewById(R.id.it_tag2)
        // PIX 可选定时支付
        clTransferPay2 = view.findViewById(R.id.cl_transfer_pay2)
        tvTransferPay2Name = view.findViewById(R.id.tv_transfer_pay2_name)
        ivTransferPay2 = view.findViewById(R.id.iv_transfer_pay2)
        tvTransferPay2Desc = view.findViewById(R.id.tv_transfer_pay2_desc)
        // 悬浮营销位
        floatMarketView = view.findViewById(R.id.fmv_prepay_market)
        wlbTransferConfirm = view.findViewById(R.id.wlb_pix_confirm)
        // Stays disabled until a pay mode is chosen and, with repeat on, a last date exists.
        wlbTransferConfirm.isEnabled = false
        wlbTransferConfirm.text = getString(R.string.wallet_pix_transfer_pay)
        // Fires a trigger event and a trace with the marketing ids, balance and repeat plan, then
        // pays. With repeat on, payment waits for a confirmation drawer that lists payee, amount,
        // run count, dates, frequency and end. With repeat off, repeatParams.enable is set to
        // false before vm.payClick.
        click(wlbTransferConfirm) {
            activity?.let { TriggerUtil.getInstance(it).triggerEvent("pix_amount_confirm_ck") }
            val map = LinkedHashMap<String, Any>()
            map["button_name"] = "3"
            map["activity_id"] = activity_id
            map["coupon_id"] = coupon_id
            map["reward_type"] = reward_type
            map["balance"] = vm.pixSingleLimitLiveData.value?.userAvailableAmount ?: 0
            map["if_repeat_transfer"] = ivRepeatSwitch.isChecked
            map["first_transfer"] = repeatView.firstDate
            map["last_transfer"] = repeatView.lastDate
            map["frequency"] = repeatView.frequency
            map["how_to_end"] = repeatView.howToEnd
            map.putAll(vm.mapOmg)
            WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_ck", map)
            if (ivRepeatSwitch.isChecked) {
                // drawer is declared before the builder so its listeners can dismiss the dialog
                // that configDrawer returns. It is assigned right after that call.
                var drawer: WalletDialog? = null
                val dialog = WalletDialog.configDrawer(wlbTransferConfirm.context, WalletDrawerContent.Builder().apply {
                    setShowClose(true)
                    setCloseClickListener {
                        drawer?.dismiss()
                        FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_double_check_popup_ck", "button", "close")
                    }
                    setTitle(getUiString(R.string.wallet_pix_repeat_title_confirm))
                    // The run count comes from the last repeat date reply, and is an empty string
                    // when none is known.
                    setInsertView(RepeatCommon.getInfoArea(wlbTransferConfirm.context,
                        listOf(getUiString(R.string.wallet_pix_contactname_title) to tvPixTransferName.text.toString(),
                            getUiString(R.string.wallet_pix_repeat_receiver_id) to tvPixTransferDesc1.text.toString(),
                            getUiString(R.string.wallet_pix_repeat_psp_title) to tvPixTransferDesc2.text.toString()),
                        "R$ " + tvPixTransferAmount.text,
                        (vm.repeatLastDate.value?.data?.subTaskSum ?: "").toString(), repeatView.firstDate, repeatView.lastDate, repeatView.frequency,
                        "", repeatView.howToEnd))
                    setFirstBtnText(getUiString(R.string.common_ok))
                    setFirstClickListener {
                        // enable is written just before paying, so the view model uses the switch
                        // state at the moment of confirmation.
                        vm.repeatParams.enable = ivRepeatSwitch.isChecked
                        vm.payClick()
                        drawer?.dismiss()
                        FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_double_check_popup_ck", "button", "confirm")
                    }
                })
                drawer = dialog
                dialog.show()
                FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_double_check_popup_sw")
            } else {
                vm.repeatParams.enable = false
                vm.payClick()
            }
        }
        // Shared by the amount text and the edit icon. It opens the amount dialog only when a
        // single limit is already loaded, but it always sends the click trace.
        val onAmountClick: () -> Unit = {
            vm.pixSingleLimitLiveData.value?.let {
                walletInputAmountDialog?.show(it, vm.pixInputAmount.value, activity_type)
            }
            val map = LinkedHashMap<String, Any>()
            map["button_name"] = "1"
            map["balance"] = vm.pixSingleLimitLiveData.value?.userAvailableAmount ?: 0
            map.putAll(vm.mapOmg)
            WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_ck", map)
        }
        click(tvPixTransferAmount) { onAmountClick() }
        click(ivPixTransferEdit) { onAmountClick() }
        // 初始化弹窗
        context?.let {
            // A confirmed amount is shown at once and checked against the limit with the current
            // filter condition.
            walletInputAmountDialog = WalletInputAmountDialog(it) { value ->
                tvPixTransferAmount.text = value
                vm.getLimitCheck(value, vm.getFilterCondition())
            }
            walletInputAmountDialog?.setOmgParams(vm.mapOmg)
            walletPixTransferAddNoteDialog = WalletPixTransferAddNoteDialog(it) { value ->
                vm.updateAddNote(value)
            }
            walletSchedulePayDialog = WalletSchedulePayDialog(it ,vm)
            walletPixPwdDialog = WalletPixPwdDialog(it, vm)
        }
        svContent = view.findViewById(R.id.sv_content)
        rootRepeatView = view.findViewById(R.id.repeat_root_view)
        ivRepeatSwitch = view.findViewById(R.id.iv_repeat_switch)
        repeatView = view.findViewById(R.id.repeat_view)
        ivRepeatFaq = view.findViewById(R.id.iv_repeat_faq)

        // The switch stays disabled until a mode is chosen; changePayMode enables it.
        if (vm.transferPayMode == null) {
            ivRepeatSwitch.isEnabled = false
        }
        ivRepeatSwitch.setOnCheckedChangeListener { _, isChecked ->
            visibilityOrGone(repeatView, isChecked)
            // Toggling repeat can enable or disable confirm. A chosen mode passes true, but
            // turning repeat on without a last date disables the button again.
            wlbTransferConfirm.isEnabled = getPayBtnStatus(vm.transferPayMode != null)
            // Sets the first repeat day: the chosen schedule date, or the today label for
            // immediate.
            when (vm.transferPayMode) {
                PixTransferPayMode.SCHEDULE -> {
                    vm.scheduleDate.value?.let { repeatView.setFirstDay(it) }
                }
                PixTransferPayMode.IMMEDIATE -> {
                    repeatView.setFirstDay(null, getUiString(R.string.wallet_pix_transfer_firstdate_today))
                }
                else -> {}
            }
            val map = LinkedHashMap<String, Any>()
            map["button_type"] = if (isChecked) "open" else "close"
            FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_switch_ck", map)
            // 等待 repeatView 显示并完成布局后再滚动到底部
            if (isChecked) svContent.post {
                svContent.smoothScrollTo(0, svContent.getChildAt(0).height)
            }
        }
        // Starts with repeat off and its details hidden.
        ivRepeatSwitch.isChecked = false
        gone(repeatView)
        // 重复支付说明弹窗
        ivRepeatFaq.setOnClickListener {
            FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_switch_question_ck")
            // Inflated without a parent, so layout params are set before insertion. The FAQ text
            // is formatted with the app name.
            val view = View.inflate(it.context, R.layout.pix_layout_repeat_info_faq, null)
            view.findViewById<TextView>(R.id.tv_repeat_info_faq_content).text = String.format(
                getUiString(R.string.wallet_pix_faq_content), WalletCommonParamsUtil.getAppName(context))
            var drawer: WalletDialog? = null
            val dialog = WalletDialog.configDrawer(it.context, WalletDrawerContent.Builder().apply {
                setTitle(getUiString(R.string.wallet_pix_faq_title))
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setInsertView(view)
                setFirstBtnText(getUiString(R.string.wallet_pay_got_it))
                setFirstClickListener {
                    drawer?.dismiss()
                    FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_intro_popup_ck", "button", "got_it")
                }
                setShowClose(true)
                setCloseClickListener {
                    drawer?.dismiss()
                    FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_intro_popup_ck", "button", "close")
                }
            })
            drawer = dialog
            dialog.show()
            FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_intro_popup_sw")
        }

        // RepeatView : finish
        repeatView.setRepeatListener(object : IRepeatFinishListener{
            // When the user finishes choosing frequency and end, the full choice goes to
            // vm.getRepeatLastDate, and the reply arrives through repeatLastDate. firstDay is sent
            // only in schedule mode; immediate sends null.
            override fun onFinish(endType: String, frequencyType: String, customDay: List<String>?, frequencyCombo: Int?, firstDay: String?, lastDateDay: String?, lastDateTimes: Int?) {
                vm.getRepeatLastDate(RepeatInfoParam().apply {
                    enable = ivRepeatSwitch.isChecked
                    this.endType = endType
                    cycleType = frequencyType
                    this.customDays = customDay
                    skip = frequencyCombo
                    this.firstDay = if (vm.transferPayMode != PixTransferPayMode.SCHEDULE) null else firstDay
                    endByDay = lastDateDay
                    endByTimes = lastDateTimes
                })
            }
        })
    }

    /**
     * Holds the latest trust-list dialog so its buttons can dismiss it. Each call to
     * showCheckDialog replaces it.
     */
    var checkDialog: WalletDialog? = null

    /**
     * Builds the trust-list drawer from keyInstPopUp. Update only closes it, delete calls
     * vm.deleteTrustContact, whose result arrives in deletePixTrustKey, and close only closes.
     * Each button tracks its own label. Nothing is shown without popup data or an activity.
     */
    private fun showCheckDialog(data: PixCheckInstitutionResp.Data) {
        data.keyInstPopUp?.let {
            activity?.let { act ->
                val builder = WalletDrawerContent.Builder()
                builder.setTitle(it.popUpTitle)
                builder.setContent(it.popUpText)
                builder.setFirstBtnText(it.updateButton)
                builder.setFirstClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(v: View?) {
                        checkDialog?.dismiss()
                        PixUT.trackButtonEvent("fin_pix_transfer_trust_list_info_popup_ck", "update")
                    }
                })
                builder.setSecondBtnText(it.deleteButton)
                builder.setSecondClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(v: View?) {
                        vm.deleteTrustContact()
                        checkDialog?.dismiss()
                        PixUT.trackButtonEvent("fin_pix_transfer_trust_list_info_popup_ck", "delete")
                    }
                })
                builder.setShowClose(true)
                builder.setCloseClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(v: View?) {
                        checkDialog?.dismiss()
                        PixUT.trackButtonEvent("fin_pix_transfer_trust_list_info_popup_ck", "close")
                    }
                })
                checkDialog = WalletDialog.configDrawer(act, builder)
                if (checkDialog?.isShowing == false) {
                    checkDialog?.show()
                }
            }
        }

        PixUT.trackEvent("fin_pix_transfer_trust_list_info_popup_sw")
    }

    companion object {
        /**
         * Request code passed to launchForResult and matched in onActivityResult.
         */
        const val REQUEST_CODE_NEW_CASHIER = 200
    }

    /**
     * Handles the result of the cashier started with launchForResult. Only RESULT_OK with this
     * request code counts. A missing code extra reads as 3 and does nothing. Only code 1 starts
     * polling the order detail, and only when vm.cashierOrderId is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode== REQUEST_CODE_NEW_CASHIER) {
            val result = data?.getIntExtra("code", 3)
            if (listOf(1, 3).contains(result) && result == 1) {
                vm.cashierOrderId?.let {
                    vm.loopQueryOrderDetail(it)
                }
            }
        }
    }

    /**
     * Valid only after initView has assigned the bar.
     */
    override fun getTitleBarView(): View = barPixTransfer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pix_transfer_edit, container, false)
    }

    /**
     * vm is assigned in onViewCreated, so this check avoids using it earlier. The push is the same
     * one the top-bar back action sends.
     */
    override fun onBackKeyPressed(): Boolean {
        if (isInitializedWithVM()) {
            vm.triggerRealtimePush(2)
        }
        return super.onBackKeyPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained before the restore check, so later callbacks that use vm,
        // such as onResume and onDestroyView, find it assigned.
        vm = ViewModelProvider(this).get(PixTransferEditVM::class.java)
        // A recreated fragment is not rebuilt: the activity finishes, and view and observer setup
        // are skipped.
        if (savedInstanceState != null) {
            activity?.finish()
            return
        }

        // Order matters: tracking params first, then views and dialogs, then observers, then the
        // exposure trace with the filled mapOmg.
        parseIntent()
        activity?.let { TriggerUtil.getInstance(it).triggerEvent("pix_amount_sw") }
        initView(view)
        initObserve()
        WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_sw", vm.mapOmg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the amount dialog's inner dialog if one exists.
        walletInputAmountDialog?.dialog?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // vm.onDestroy runs each time the view is destroyed.
        vm.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model on every resume whether to reload the limit, using the current
        // filter condition. A new limit reaches the limit observer, which may open the amount
        // dialog again.
        vm.isReloadLimit(vm.getFilterCondition())
    }

    /**
     * Does nothing when the fragment is detached.
     */
    private fun errorToast(errorResId: Int) {
        val ctx = context ?: return
        WalletToastNew.showFailedMsg(ctx, getString(errorResId))
    }

    private fun parseIntent() {
        // Tracking params read from the arguments are merged into vm.mapOmg, which the click
        // traces and the amount dialog reuse.
        val map = PixOmgUtil.getPixOmgMap(arguments)
        vm.mapOmg.putAll(map)
    }
}
