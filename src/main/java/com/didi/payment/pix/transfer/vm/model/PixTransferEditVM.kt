/*
 * Drives the edit-and-confirm step of a Pix transfer: it reads the recipient from launch
 * arguments, checks limits, builds the order payload and then either hands the order to a cashier
 * or polls the order's result. parserArguments picks the source (bank metadata, Pix account or
 * scanned QR code) and sets fromType, which later selects the filter condition and the repeat-info
 * type. payClick checks the pay mode and schedule date, builds biz content and calls
 * createPixTransferOrder. That response either asks for a password, opens the cashier through
 * outTradeIdVo, or starts loopQueryOrderDetail. Results reach the screen only through LiveData
 * fields, and one CountDownTimer is shared by all polling, so stopCountTimer or onDestroy must end
 * it.
 */
package com.didi.payment.pix.transfer.vm.model

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.base.utils.MathUtil
import com.didi.payment.base.utils.NewCashierApolloUtils
import com.didi.payment.base.utils.TimeZoneKtxKt.getElvishTimeZone
import com.didi.payment.commonsdk.net.PixKeyVerifyResp
import com.didi.payment.commonsdk.net.PixKeyVerifyResp.PixAccount
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.utils.NWHttpUtil
import com.didi.payment.pix.R
import com.didi.payment.pix.common.PullVerifySdkManager
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.model.FilterCondition
import com.didi.payment.pix.model.SchedulePaymentOrderVo
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.LimitResult
import com.didi.payment.pix.net.response.ModifyPixTrustResp
import com.didi.payment.pix.net.response.PixCheckInstitutionResp
import com.didi.payment.pix.net.response.PixOrderCreateResp
import com.didi.payment.pix.net.response.PixOrderDetailResp
import com.didi.payment.pix.net.response.PixRepeatCheckResp
import com.didi.payment.pix.net.response.PixRepeatInfoResp
import com.didi.payment.pix.net.response.PixSingleLimitResp
import com.didi.payment.pix.net.response.PixTransferPayMode
import com.didi.payment.pix.net.response.PixTransferResp
import com.didi.payment.pix.repeat.RepeatInfoParam
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet.global.exts.toDayEnd
import com.didi.payment.wallet.password.PasswordDataVo
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didichuxing.foundation.rpc.RpcCallbacks.ResponseCallback
import java.io.IOException
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Extends WBaseViewModel, whose isLoading, isNetError and errObj fields are written throughout
 * this class as shared loading and error state.
 */
class PixTransferEditVM(application: Application) : WBaseViewModel(application) {

    internal val netModel = PixNetModel(application)
    var transferPayMode: PixTransferPayMode? = null
    /**
     * Holds a string resource id for the screen to toast; payClick posts the schedule-date error
     * here.
     */
    val errorToastLiveData = MutableLiveData<Int>()
    /**
     * Formatted amount text, either typed or prefilled from a QR code; getBizContent and the
     * tracking map turn it into an integer with strToInt, using "0" when it is unset.
     */
    val pixInputAmount = MutableLiveData<String>()
    val pixAddNoteLiveData = MutableLiveData<String>()

    val pwdDataLiveData = MutableLiveData<PasswordDataVo>()

    // Pix Transfer Response
    val pixTransferRespLiveData = MutableLiveData<PixTransferResp>()
    /**
     * Date parts in the form dateToTimeInMillis takes; null means no date was chosen and blocks a
     * scheduled payment in payClick.
     */
    var scheduleDate = MutableLiveData<Triple<Int, Int, Int>>()
    /**
     * True while an order-creation request is in flight; payClick returns early while it is true,
     * so a double tap does not create a second order.
     */
    val confirmButtonLooping = MutableLiveData<Boolean>()
    /**
     * Posted only on the cashier path, and only when the created order carries an outTradeId.
     */
    val outTradeIdVo = MutableLiveData<SchedulePaymentOrderVo>()
    val pixCheckInstitutionResp = MutableLiveData<PixCheckInstitutionResp>()
    val deletePixTrustKey = MutableLiveData<ModifyPixTrustResp>()
    val repeatInfoLiveData = MutableLiveData<PixRepeatInfoResp>()
    val repeatLastDate = MutableLiveData<PixRepeatCheckResp>()
    val finishPage = MutableLiveData<Boolean>()
    val needCheckInstitution = MutableLiveData<Boolean>()
    val mapOmg = mutableMapOf<String, Any>()
    /**
     * Repeat rule sent with every created order; getRepeatLastDate replaces it.
     */
    var repeatParams: RepeatInfoParam = RepeatInfoParam()
    /**
     * One-shot flag that isReloadLimit reads and then clears.
     */
    var isReloadLimit = false

    //入口参数
    var bankAccountMeta: BankAccountMetaData? = null
    var pixAccount: PixAccount? = null
    var pixQRCodeData: PixQrCodeQueryResp.QRCodeData? = null
    var pixAccountFromQR: PixAccount? = null
    var bankName: String? = null
    var bankCode: String? = null
    var pixKey: String? = null

    /**
     * The single polling timer; each loopQueryOrderDetail replaces it and stopCountTimer cancels
     * it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Number of onTick calls made for the current order, passed to goOnPolling to decide whether a
     * status-1 order keeps polling.
     */
    private var mCurrentPollingCount = 0

    var fromType: PixTransferEditVMMode? = null

    val pixSingleLimitLiveData = MutableLiveData<PixSingleLimitResp.PixSingleLimit?>()
    val scheduleLimitResultLiveDate = MutableLiveData<LimitResult>()
    /**
     * Last limit result, kept so payClick can re-post it through scheduleLimitResultLiveDate when
     * the schedule date is rejected.
     */
    var scheduleLimitResult: LimitResult? = null
    val errCreateOrder = MutableLiveData<WBaseResp>()
    var orderDetailLD = MutableLiveData<PixOrderDetailResp.OrderDetail>()
    val pixAccountQueryByQr = MutableLiveData<PixAccount?>()
    /**
     * Set only on the cashier path, cleared at the start of each createPixTransferOrder, and read
     * later by loopQueryOutTradeId.
     */
    var cashierOrderId: String? = null  //收银台原单
    /**
     * Adds the common fields to the source-specific JSON and returns that same object, so the
     * caller's JSON is changed in place. payClick passes tradeType 3 for bank metadata, 1 for a
     * Pix account and 2 for a QR code; useCashier is sent as 1 or 0.
     */
    private fun getBizContent(json: JSONObject, tradeType: Int, useCashier: Boolean): JSONObject {
        val amountStr = pixInputAmount.value
        val amount = WalletElvishUtil.strToInt(amountStr ?: "0")
        json.put("tradeType", tradeType)
        json.put("amount", amount)
        json.put("note", pixAddNoteLiveData.value)
        json.put("useCashier", if (useCashier) 1 else 0)
        return json
    }

    internal fun queryPixKeyDetail(
        vtp: String? = null,
        riskToken: String? = null,
        userFK: String? = null
    ) {
        // Runs only when the scanned QR data has a key; otherwise nothing is requested and
        // isLoading is left as it is.
        pixQRCodeData?.key?.let { pixKey ->
            isLoading.value = true
            netModel.verifyPixKey(
                pixKey,
                true,
                vtp,
                riskToken,
                userFK,
                object : ResponseCallback<PixKeyVerifyResp> {
                    override fun onSuccess(value: PixKeyVerifyResp) {
                        isLoading.value = false

                        // 拉起风控验证，验证后重新查询
                        if (PullVerifySdkManager.judgeAndPullVerifySdk(
                                value.data?.eventLinkId, value.data?.atoDomain,
                                PixTransferEditVMQueryPixKeyDetailCallback(this@PixTransferEditVM, value)
                            )
                        ) {
                            return
                        }

                        if (!NWHttpUtil.isRespValid(value)) {
                            // An invalid response with errno 0 still posts an empty PixAccount, so
                            // the observer gets a value instead of an error toast.
                            if (value.errno == 0) {
                                pixAccountQueryByQr.value = PixKeyVerifyResp.PixAccount()
                            } else {
                                WalletToast.toastFail(getApplication<Application>(), value.errmsg)
                                isNetError.value = true
                            }
                            return
                        }
                        // The first entry of keyList is taken as the QR recipient, then the limit
                        // check runs on the current amount with the filter for the current
                        // fromType.
                        pixAccountQueryByQr.value = value.data?.keyList?.get(0)
                        getLimitCheck(condition = getFilterCondition())
                    }

                    override fun onFailure(e: IOException?) {
                        isLoading.value = false
                    }
                })
        }
    }

    /**
     * Both a failure and a null body post an empty PixCheckInstitutionResp, so the observer
     * receives one value for each call.
     */
    fun checkInstitution() {
        isLoading.value = true
        netModel.checkInstitution(pixKey, bankName, bankCode,
            object : ResponseCallback<PixCheckInstitutionResp> {
                override fun onFailure(e: IOException?) {
                    isLoading.value = false
                    pixCheckInstitutionResp.value = PixCheckInstitutionResp()
                }

                override fun onSuccess(resp: PixCheckInstitutionResp?) {
                    isLoading.value = false
                    if (resp == null) {
                        pixCheckInstitutionResp.value = PixCheckInstitutionResp()
                    } else {
                        pixCheckInstitutionResp.value = resp!!
                    }
                }

            })
    }

    /**
     * True only when the chosen date, converted in the same time zone newCalendar uses, falls
     * after the end of the current day; today and earlier dates are rejected.
     */
    fun checkSchedulePaymentDate(date: Triple<Int, Int, Int>): Boolean =
        dateToTimeInMillis(getElvishTimeZone(), date) > newCalendar().toDayEnd()

    fun createPixTransferOrder(
        bizContent: String,
        riskToken: String? = null,
        scheduleTimestamp: Long? = null,
        launchCashier: Boolean = false
    ) {
        // Without a pay mode no request is made and the button state is not touched.
        transferPayMode ?: return

        // Cleared first so that a failed or password-gated attempt cannot leave an earlier order
        // for loopQueryOutTradeId to poll.
        cashierOrderId = null

        val payCode = if (transferPayMode == PixTransferPayMode.SCHEDULE) {
            PaymentType.ScheduledPayment.code
        } else {
            PaymentType.ImmediatePayment.code
        }

        confirmButtonLooping.value = true
        netModel.createTransferOrder(
            99996,
            0,
            "{\"currency\":\"BRL\", \"sku\":\"pix key transfer\"}", bizContent,
            riskToken, payCode, scheduleTimestamp, repeatParams,
            object : ResponseCallback<PixOrderCreateResp> {
                override fun onFailure(e: IOException?) {
                    confirmButtonLooping.value = false
                    errCreateOrder.value = WBaseResp().onRequestFail()
                }

                override fun onSuccess(resp: PixOrderCreateResp?) {
                    confirmButtonLooping.value = false
                    // The tracking payload uses an empty order id when the response or its data is
                    // missing.
                    val tpMap = HashMap<String, Any>().apply {
                        put("order_id", resp?.data?.orderId ?: "")
                        put("amount", WalletElvishUtil.strToInt(pixInputAmount.value ?: "0"))
                        put("payment_type", payCode - 1)
                    }
                    WalletPixOmegaUtil.trace("fin_pix_transfer_amount_verify_bt", tpMap)


                    // These codes need the payment password: the paySessionId from
                    // paymentPasswordInfo goes into a type-1 PasswordDataVo, and when that info is
                    // missing the callback ends with no event.
                    if (resp?.errno == 60231 || resp?.errno == 60232) {
                        // 需要校验支付密码
                        val paymentData = resp.data.paymentPasswordInfo ?: return
                        pwdDataLiveData.value =
                            PasswordDataVo(
                                1,
                                bizContent,
                                paymentData.paySessionId
                            )
                    } else if (resp?.errno == 60233) {
                        // 需要校验支付密码-倒计时
                        val noticeInfo = resp.data.noticeInfo ?: return
                        pwdDataLiveData.value = PasswordDataVo(
                            0,
                            bizContent,
                            title = noticeInfo.title,
                            msg = noticeInfo.content,
                            confirmButton = noticeInfo.confirmButton,
                            cancelButton = noticeInfo.cancelButton
                        )
                    } else {
                        val orderData = resp?.data
                        // An invalid response, or one without data, is passed to errCreateOrder as
                        // is; that value is null when resp itself is null.
                        if (!NWHttpUtil.isRespValid(resp) || orderData == null) {
                            errCreateOrder.value = resp
                            return
                        }

                        // The cashier path keeps the order id for later polling and hands the
                        // screen the outTradeId, the cashier type (0 when absent) and the default
                        // payment; the direct path starts polling at once.
                        if (launchCashier) {
                            cashierOrderId = orderData.orderId
                            orderData.outTradeId?.let {
                                outTradeIdVo.value = SchedulePaymentOrderVo(
                                    it,
                                    orderData.cashierType ?: 0,
                                    orderData.defaultPayment
                                )
                            }
                        } else {
                            loopQueryOrderDetail(orderData.orderId)
                        }
                    }
                }
            }
        )
    }

    /**
     * 删除联系人
     */
    fun deleteTrustContact() {
        // If any identifier is blank, an empty response is posted without calling the server, so
        // the observer still gets a result.
        if (pixKey.isNullOrBlank() || bankName.isNullOrBlank() || bankCode.isNullOrBlank()) {
            deletePixTrustKey.value = ModifyPixTrustResp()
            return
        }
        isLoading.value = true
        // The key, bank name and bank code identify the contact; the other fields are sent as
        // null.
        netModel.trustModify(
            2,
            pixKey ?: "",
            null,
            null,
            bankName,
            bankCode,
            null,
            object : ResponseCallback<ModifyPixTrustResp> {
                override fun onFailure(e: IOException?) {
                    isLoading.value = false
                    deletePixTrustKey.value = ModifyPixTrustResp()
                }

                override fun onSuccess(resp: ModifyPixTrustResp?) {
                    isLoading.value = false
                    if (resp == null) {
                        deletePixTrustKey.value = ModifyPixTrustResp()
                    } else {
                        deletePixTrustKey.value = resp!!
                    }
                }
            })
    }

    /**
     * Falls back to WalletElvishUtil.initVaLueFormatted when the amount is null or empty.
     */
    fun getAmountStr(): String? {
        return if (pixInputAmount.value?.isNotEmpty() == true) pixInputAmount.value
        else WalletElvishUtil.initVaLueFormatted
    }

    /**
     * Builds the filter from the source that set fromType; bank metadata always reports isPersonal
     * as false, and a null fromType gives null.
     */
    fun getFilterCondition(): FilterCondition? {
        when (fromType) {
            PixTransferEditVMMode.MODE_PIX_ACCOUNT -> return FilterCondition(pixAccount?.cpf, pixAccount?.isPersonal, pixAccount?.isSameCpf)
            PixTransferEditVMMode.MODE_QR_CODE -> return FilterCondition(pixAccountFromQR?.cpf, pixAccountFromQR?.isPersonal, pixAccountFromQR?.isSameCpf)
            PixTransferEditVMMode.MODE_BANK_META -> return FilterCondition(bankAccountMeta?.cpf, false, bankAccountMeta?.isSameCpf)
            else -> return null
        }
    }

    /**
     * 根据金额，获取是否超额
     */
    fun getLimitCheck(amount: String? = pixInputAmount.value,
                      condition: FilterCondition? = null,
                      requestFlag: Boolean = true) {
        // A null amount skips the check; that is the default when nothing has been typed or
        // prefilled.
        if (amount == null) {
            return
        }

        // With requestFlag false the check runs without the spinner; the same flag is passed to
        // the callback.
        if (requestFlag) {
            isLoading.value = true
        }
        // The checked amount is written back, so later steps use the value that was checked.
        pixInputAmount.value = amount
        val amountInt = WalletElvishUtil.strToInt(amount)
        netModel.getLimitCheck(amountInt, pixKey ?: "", condition,
            PixTransferEditVMLimitCheckCallback(requestFlag, this))
    }

    fun getRepeatPayInfo(mode: PixTransferEditVMMode?) {
        // Maps the source to the API type "1", "2" or "3"; a null mode returns without a request.
        val typeForApi = when (mode) {
            PixTransferEditVMMode.MODE_PIX_ACCOUNT -> "1"
            PixTransferEditVMMode.MODE_QR_CODE -> "2"
            PixTransferEditVMMode.MODE_BANK_META -> "3"
            else -> return
        }
        viewModelScope.launch {
            isLoading.value = true
            val info = WalletNet.withContext(this, {
                getRepeatPayInfo(typeForApi)
            })
            isLoading.value = false
            // A null result leaves the earlier repeat info in place.
            if (info != null) repeatInfoLiveData.value = info
        }
    }

    /**
     * Hides the first three and last two characters. For example, "12345678901" has length 11,
     * substring(3, 9) gives "456789", and the result is "***456789**". A value that already starts
     * and ends with "*", or that has 5 characters or fewer, is returned unchanged.
     */
    fun handleValueForSecurity(origin: String): String {
        return when {
            origin.startsWith("*") && origin.endsWith("*") -> origin
            origin.length > 5 -> {
                val cpfFiltered = origin.substring(3, origin.length - 2)
                "***$cpfFiltered**"
            }
            else -> origin
        }
    }

    fun loadSingleLimit() {
        isLoading.value = true
        // A failure posts null, the same value a response without pixSingleLimit gives.
        netModel.getSingleLimit(object : ResponseCallback<PixSingleLimitResp> {
            override fun onFailure(e: IOException?) {
                pixSingleLimitLiveData.value = null
                isLoading.value = false
            }

            override fun onSuccess(resp: PixSingleLimitResp?) {
                isLoading.value = false
                pixSingleLimitLiveData.value = resp?.pixSingleLimit
            }
        })
    }

    fun loopQueryOrderDetail(orderId: String?) {
        // A null id, such as when no cashier order was kept, starts no polling.
        if (orderId == null) {
            return
        }
        // Any earlier timer is cancelled and a new one is built for this orderId, so polling
        // always follows the latest order.
        mCountDownTimer?.cancel()
        // The timer runs 10 seconds with a 2-second interval. Each tick makes a regular query and
        // counts it, and onFinish makes the final query, the only one that reports errors.
        mCountDownTimer =
            object : CountDownTimer(10000L, 2000L) {
                override fun onFinish() {
                    queryOrderDetail(orderId, true)
                }

                override fun onTick(millisUntilFinished: Long) {
                    queryOrderDetail(orderId, false)
                    mCurrentPollingCount++
                }

            }
        mCountDownTimer?.start()
        // The counter restarts for the new order.
        mCurrentPollingCount = 0
    }

    fun parserArguments(bundle: Bundle?) {
        bundle?.let {
            // Keys are checked in this order and each one present sets fromType, so a later key
            // overrides an earlier one.
            if (it.containsKey("bank_metadata")) {
                it.getSerializable("bank_metadata")?.let { data ->
                    bankAccountMeta = data as BankAccountMetaData
                }
                fromType = PixTransferEditVMMode.MODE_BANK_META
                loadSingleLimit()
            }
            if (it.containsKey("pix_account")) {
                it.getSerializable("pix_account")?.let { data ->
                    pixAccount = data as PixAccount
                }
                fromType = PixTransferEditVMMode.MODE_PIX_ACCOUNT
                pixKey = pixAccount?.key
                bankName = pixAccount?.psp?.name
                bankCode = pixAccount?.psp?.pspId
                loadSingleLimit()
            }
            if (it.containsKey("detected_qrcode")) {
                it.getSerializable("detected_qrcode")?.let { data ->
                    pixQRCodeData = data as PixQrCodeQueryResp.QRCodeData
                    // The QR amount is converted through centToDollar from its integer value and
                    // then formatted for display.
                    pixQRCodeData?.amount?.let {
                        val amountStr = MathUtil.centToDollar(it.toInt().toDouble())
                        pixInputAmount.value = WalletElvishUtil.formatAmount(amountStr)
                    }
                }
                fromType = PixTransferEditVMMode.MODE_QR_CODE
                // QR entry looks up the key itself, which also runs the limit check, instead of
                // calling loadSingleLimit, and then sends realtime push event 1.
                queryPixKeyDetail()
                triggerRealtimePush(1)
            }
        }
        // Runs on every call; if no known key is present, fromType keeps its earlier value, and a
        // null fromType skips the request.
        getRepeatPayInfo(fromType)
    }

    fun payClick() {
        if (confirmButtonLooping.value == true) {
            return
        }

        transferPayMode ?: return

        var scheduleTimestamp: Long? = null
        if (transferPayMode == PixTransferPayMode.SCHEDULE) {
            val scheduleDate = scheduleDate.value
            // A missing date and a date that is too early both toast the same error and re-post
            // the last limit result; no order is created.
            if (scheduleDate == null) {
                errorToastLiveData.value = R.string.wallet_pix_schedule_check_date_error
                scheduleLimitResultLiveDate.value = scheduleLimitResult
                return
            }
            val enable = checkSchedulePaymentDate(scheduleDate)
            if (!enable) {
                errorToastLiveData.value = R.string.wallet_pix_schedule_check_date_error
                scheduleLimitResultLiveDate.value = scheduleLimitResult
                return
            }
            scheduleTimestamp = dateToTimeInMillis(getElvishTimeZone(), scheduleDate)
        }

        //是否开启新收银台
        val isUseCashier = isUseCashier(transferPayMode!!)

        // Each non-null source builds its own biz content and creates its own order.
        bankAccountMeta?.let {
            val bizContent = getBizContent(it.toBizContent(), 3, isUseCashier)
            createPixTransferOrder(bizContent.toString(), scheduleTimestamp = scheduleTimestamp, launchCashier = isUseCashier)
        }
        pixAccount?.let {
            val bizContent = getBizContent(it.toBizContent(), 1, isUseCashier)
            createPixTransferOrder(bizContent.toString(), scheduleTimestamp = scheduleTimestamp, launchCashier = isUseCashier)
        }
        pixQRCodeData?.let {
            val bizContent = getBizContent(it.toBizContent(), 2, isUseCashier)
            // For QR payments the recipient icon from the queried account is added when that
            // account is known.
            pixAccountFromQR?.let { account -> bizContent.put("toIconUrl", account.icon) }
            createPixTransferOrder(bizContent.toString(), scheduleTimestamp = scheduleTimestamp, launchCashier = isUseCashier)
        }
    }

    fun queryOrderDetail(orderId: String, isLastCheck: Boolean) {
        // Turns the spinner on only when it is currently false; a null value is left as it is.
        if (isLoading.value == false) {
            isLoading.value = true
        }
        netModel.getOrderDetail(1, orderId, object: ResponseCallback<PixOrderDetailResp> {
            override fun onFailure(e: IOException?) {
                // Failures on regular ticks are ignored; only the final check reports an error
                // through errObj.
                if (isLastCheck) {
                    isLoading.value = false
                    errObj.value = WBaseResp().onRequestFail()
                }
            }

            override fun onSuccess(response: PixOrderDetailResp?) {
                // A valid response flagged isDialogBlock ends polling at once and is posted as is,
                // on any tick.
                if (NWHttpUtil.isRespValid(response) && response?.data?.isDialogBlock == true) {
                    stopCountTimer()
                    orderDetailLD.value = response?.data
                    return
                }
                // On the final check a valid response is posted with the polled order id filled
                // in, and an invalid one goes to errObj with loading cleared.
                if (isLastCheck) {
                    if (NWHttpUtil.isRespValid(response)) {
                        response?.data?.orderId = orderId
                        orderDetailLD.value = response?.data
                    } else {
                        isLoading.value = false
                        errObj.value = response
                    }
                } else {
                    // Invalid responses on regular ticks are ignored and polling goes on; any
                    // status other than those below stops the timer and posts the detail.
                    if (response != null && response.isValid) {
                        // 状态为 3，或状态为 1 且奖励信息要求继续时，继续轮询
                        val bool = if (response.data.status == 3) true
                        else when (response.data.status == 1) {
                            true -> response.data.pixRewardInfo?.goOnPolling(mCurrentPollingCount) ?: false
                            else -> false
                        }

                        if (!bool) {
                            stopCountTimer()
                            // 手动填充订单号
                            response.data?.orderId = orderId
                            orderDetailLD.value = response.data
                        }
                    }
                }
            }
        })
    }

    /** Polls the order that was handed to the cashier, once the cashier says it was paid. */
    fun loopQueryOutTradeId() {
        loopQueryOrderDetail(cashierOrderId)
    }

    fun stopCountTimer() {
        // Cancelling does nothing when no timer exists; loading is cleared in either case.
        mCountDownTimer?.cancel()
        isLoading.value = false
    }

    fun triggerRealtimePush(event: Int) {
        // Sends nothing when the QR data has no key.
        pixQRCodeData?.key?.let { key ->
            netModel.notifyTransferPush(key, event, PixTransferEditVMTriggerRealtimePushCallback())
        }
    }

    fun getRepeatLastDate(repeat: RepeatInfoParam) {
        // The rule checked here is the one the order carries.
        repeatParams = repeat
        viewModelScope.launch {
            isLoading.value = true
            val info = WalletNet.withContext(this, {
                getRepeatLastDateInfo(repeat)
            })
            isLoading.value = false
            if (info != null) repeatLastDate.value = info
        }
    }

    fun isReloadLimit(condition: FilterCondition? = null) {
        // Runs the limit check at most once for each time the flag is set, then clears the flag
        // whether or not the check ran.
        if (isReloadLimit) getLimitCheck(condition = condition)
        isReloadLimit = false
    }

    /**
     * 定时支付一定要走收银台，实时支付根据开关决定是否使用收银台
     */
    private fun isUseCashier(transferPayMode: PixTransferPayMode): Boolean {
        return if (transferPayMode == PixTransferPayMode.SCHEDULE
            || NewCashierApolloUtils.useNewCashier4Pix()
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Uses the same time zone as the schedule-date conversion, so end-of-day comparisons line up.
     */
    private fun newCalendar(): Calendar {
        return Calendar.getInstance(getElvishTimeZone())
    }

    /**
     * Nothing is loaded here; loading starts from parserArguments.
     */
    override fun loadData() {

    }

    fun changePayMode(transferPayMode: PixTransferPayMode?) {
        this.transferPayMode = transferPayMode
    }

    fun onDestroy() {
        // Ends any running poll and clears the loading state.
        stopCountTimer()
    }

    fun updateAddNote(edited: String?) {
        pixAddNoteLiveData.value = edited
    }

    fun updateScheduleDate(date: Triple<Int, Int, Int>?) {
        // A null date is stored as is and later rejected by payClick for scheduled payments.
        this.scheduleDate.value = date
    }
}
