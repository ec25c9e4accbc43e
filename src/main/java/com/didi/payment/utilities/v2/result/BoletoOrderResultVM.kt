/*
 * Loads the details of a boleto order and cancels orders over the network, publishing each outcome
 * through LiveData that a view observes. Both network calls run in viewModelScope and set
 * isLoading true before the request and false after it. Failures go to errObj when loading and to
 * errorMessage when cancelling. loadData reads orderId from ViewModel state, so orderId must be
 * set first, while cancelOrder takes its id as an argument. The track methods only send analytics
 * events, filling in resourceId and a page-source value.
 */
package com.didi.payment.utilities.v2.result

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet.password.PasswordDataVo
import kotlinx.coroutines.launch

class BoletoOrderResultVM(application: Application) : WBaseViewModel(application) {
    /**
     * Lazy, so the net model is built on the first request rather than when the ViewModel is
     * constructed.
     */
    internal val boletoNetModel by lazy { BoletoV2NetModel(application) }
    val detailSections = MutableLiveData<BoletoOrderResultModel.OrderDetail>()
    val passwordVo = MutableLiveData<PasswordDataVo>()
    val errorMessage = MutableLiveData<CharSequence>()
    val cancelOrderResult = MutableLiveData<Boolean>()
    /**
     * Starts as an empty string, which loadData rejects exactly as it rejects null.
     */
    var orderId: String? = ""
    var resourceId: String?=""

    override fun loadData() {
        // isNullOrBlank also rejects whitespace-only ids, so no request is sent for them.
        if (orderId.isNullOrBlank()) {
            errorMessage.value = getString(R.string.boleto_bomboridloggedout_result_error)
            return
        }
        viewModelScope.launch {
            isLoading.value = true
            val response = WalletNet.withContext(this) {
                boletoNetModel.getBoletoOrderResultDetails(orderId)
            }
            // Cleared before any result check, so every early return below leaves the loading
            // state off.
            isLoading.value = false
            // 接口请求异常
            if (response == null) {
                // A null response means no reply could be read, so a generic failed response is
                // built and published instead of the server's.
                errObj.value = WBaseResp().onRequestFail()
                return@launch
            }
            // 判断响应是否有效
            if (!response.isValid()) {
                errObj.value = response
                return@launch
            }
            // Only a response that passed both checks reaches this point, so observers of
            // detailSections never see the error cases.
            detailSections.value = response.data

        }
    }


    fun trackCancelDialogBtn(mPageFrom: String, buttonName: String) {
        val omegaParams = HashMap<String, Any>().apply {
            put("pub_from_page", getPubFromSource(mPageFrom))
            put("pub_biz_line", "fin")
            put("g_BizId", "Boleto")
            put("button_name", buttonName)
        }
        FinOmegaSDK.trackEvent("fin_boleto_cancel_popup_ck",omegaParams)
    }

    fun trackCancelPaymentPopSW(mPageFrom: String) {
        val omegaParams = HashMap<String, Any>().apply {
            put("pub_biz_line", "fin")
            put("g_BizId", "Boleto")
            put("pub_from_page", getPubFromSource(mPageFrom))
        }
        FinOmegaSDK.trackEvent("fin_boleto_cancel_popup_sw",omegaParams)
    }

    fun trackOrderResultCK(status: String, buttonName: String) {
        val omegaParams = HashMap<String, Any>().apply {
            put("popup_type", status)
            // A null resourceId is sent as an empty string, because the map holds non-null values.
            put("resource_id", resourceId ?: "")
            put("button_name", buttonName)
        }
        FinOmegaSDK.trackEvent("fin_boleto_payment_status_results_ck",omegaParams)
    }

    fun trackOrderResultSW(status: String) {
        val omegaParams = HashMap<String, Any>().apply {
            put("popup_type", status)
            put("resource_id", resourceId ?: "")
        }
        FinOmegaSDK.trackEvent("fin_boleto_payment_status_results_sw",omegaParams)
    }

    /**
     * 渠道来源
     */
    private fun getPubFromSource(source: String): String {
        // Only the exact string "0" maps to history; any other value, including an empty one,
        // gives trans_page.
        return if (source == "0") "history" else "trans_page"
    }

    /**
     * passwordToken defaults to null and is passed to the request unchanged.
     */
    fun cancelOrder(orderId: String, passwordToken: String? = null) {
        viewModelScope.launch {
            isLoading.value = true
            val response = WalletNet.withContext(this@launch) {
                boletoNetModel.cancelSchedulePaymentOrder(606,orderId, passwordToken)
            }
            isLoading.value = false
            // 接口请求异常
            if (response == null) {
                // Unlike loadData, a request failure here sets errorMessage, not errObj.
                errorMessage.value = getString(R.string.boleto_bomboridloggedout_result_error)
                return@launch
            }
            val paymentPasswordInfo = response.data?.paymentPasswordInfo
            // If either of these codes arrives without paymentPasswordInfo, the code falls through
            // to the notice check and then to the errmsg fallback.
            if (response.errno == 60231 || response.errno == 60232) {
                //需要校验支付密码
                if (paymentPasswordInfo != null) {
                    // type 1 marks a password prompt keyed by the pay session id; type 0
                    // below marks a notice dialog built from the server's text, so observers of
                    // passwordVo must branch on type.
                    val data = PasswordDataVo(
                        type = 1,
                        bizContent = orderId,
                        paySessionId = paymentPasswordInfo.paySessionId)
                    passwordVo.value = data
                    return@launch
                }
            }
            val noticeInfo = response.data?.noticeInfo
            // Checked only after the password codes, so a response needs errno 60233 and a
            // noticeInfo to show this dialog.
            if (response.errno == 60233 && noticeInfo != null) {
                val stringData = PasswordDataVo(
                    type = 0,
                    bizContent = orderId,
                    title = noticeInfo.title,
                    msg = noticeInfo.content,
                    confirmButton = noticeInfo.confirmButton,
                    cancelButton = noticeInfo.cancelButton)
                passwordVo.value = stringData
                return@launch
            }
            if (response.errno == 0) { //取消成功
                cancelOrderResult.value = true
                return@launch
            }
            // Covers every errno not handled above; a null errmsg falls back to the same generic
            // error string used for a failed request.
            errorMessage.value = response.errmsg ?: getString(R.string.boleto_bomboridloggedout_result_error)
        }
    }
}
