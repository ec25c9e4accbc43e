/*
 * Backs a card-binding guide screen: it loads render content, turns URLs into view Intents, runs
 * an identity verification SDK, submits the withholding sign request and fetches the sign result.
 * It never touches views or starts activities itself; every outcome is published to a LiveData
 * that the screen observes. Each network call shows the loading state when it starts and hides it
 * in both callbacks, and any network failure sets netErrorLD to true. queryResult reads the card
 * index from CreditCardSPUT, so that value has to be saved before querying.
 */
package com.didi.payment.creditcard.nubank.vm

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.didi.global.fintech.cashier.ui.kts.toJson
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.creditcard.R
import com.didi.payment.creditcard.global.card.base.CardBaseVM
import com.didi.payment.creditcard.global.model.CreditCardModel
import com.didi.payment.creditcard.global.model.bean.PollResult
import com.didi.payment.creditcard.global.model.bean.SignResult
import com.didi.payment.creditcard.global.utils.CreditCardSPUT
import com.didi.payment.creditcard.nubank.bean.NubankPollingResult
import com.didi.payment.creditcard.nubank.bean.NubankRenderResp
import com.didi.payment.creditcard.nubank.bean.VerifyResultExt
import com.didi.payment.creditcard.nubank.network.NubankNetModel
import com.didi.payment.ut.log.FinLogUT
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.google.gson.JsonObject
import certification.CertManager
import certification.CertVerifier
import certification.CertificationCallback as VerifyCallback
import app.services.ServiceLocator
import java.io.IOException

class NubankAuthGuideVM(private val application: Application) : CardBaseVM(application) {
    /**
     * Used for render requests and result queries, while the separate creditCardModel below is
     * used only for the sign request.
     */
    private val request: NubankNetModel = NubankNetModel(application)
    private val creditCardModel = CreditCardModel(application)
    /**
     * Observers launch the Intent; this class only builds it.
     */
    val intentLD = MutableLiveData<Intent>()
    val renderLD = MutableLiveData<NubankRenderResp>()
    val netErrorLD = MutableLiveData<Boolean>()
    val signResultLD = MutableLiveData<SignResult>()
    val retryLD = MutableLiveData<Boolean>()
    val verifyResultLD = MutableLiveData<VerifyResultExt>()
    val nubankPollResultLD = MutableLiveData<NubankPollingResult>()
    /**
     * Each pair holds two string resource ids for the same description slot, and this class does
     * not choose between them.
     */
    val descList: List<Pair<Int, Int>> = listOf(
        R.string.of_pay_nubank_addcard_upper_desc1 to R.string.of_pay_nubank_addcard_upper_desc1_v2,
        R.string.of_pay_nubank_addcard_upper_desc2 to R.string.of_pay_nubank_addcard_upper_desc2_v2,
        R.string.of_pay_nubank_addcard_upper_desc3 to R.string.of_pay_nubank_addcard_upper_desc3_v2
    )
    var orderId: String? = null
    var sourceId: String? = null

    /**
     * The callback receives token, session id, a status code, error code and error message. Status
     * 2 means the SDK returned a token, 0 means the user cancelled, and 1 means failure. With a
     * null response nothing runs and the callback is never invoked.
     */
    fun atoVerify(response: RCVAtoDomainResponse?, callback: ((String?, String?, Int?, Int?, String?) -> Unit)? = null) {
        val certVerifier = ServiceLocator.getService(CertVerifier::class.java).get()
        if (response != null) {
            FinLogUT.logInfo("verify_sdk_en")
            CertManager.verifyAto(
                response,
                mutableMapOf<String, Any>("from_source" to 3),
                object : VerifyCallback {
                    override fun onSuccess(token: String?) {
                        FinLogUT.logInfo("verify_sdk_success")
                        // The token comes from the SDK and the session id comes from the response
                        // passed in; requestWithholdSign takes this same pair.
                        callback?.invoke(token, response.sessionId, 2, null, null)
                    }

                    override fun onCancel() {
                        callback?.invoke(null, null, 0, null, null)
                    }

                    override fun onFailure(errorCode: Int?, errorMsg: String?) {
                        callback?.invoke(null, null, 1, errorCode, errorMsg)
                    }
                },
                certVerifier!!
            )
        }
    }

    override fun loadData() {
    }

    fun getRenderInfo(sourceId: String, cardIndex: String? = null, fundingSource: String? = null) {
        showLoading()
        request.getRenderInfo(sourceId, cardIndex, fundingSource, object : RpcCallbacks.ResponseCallback<NubankRenderResp> {
            override fun onFailure(e: IOException?) {
                showLoading(false)
                e?.printStackTrace()
                // LiveData.value may only be set on the main thread, so these RPC callbacks must
                // be delivered there.
                netErrorLD.value = true
            }

            override fun onSuccess(resp: NubankRenderResp?) {
                showLoading(false)
                // A null body hides the loading state but posts neither renderLD nor netErrorLD.
                if (resp != null) {
                    renderLD.value = resp
                }
            }
        })
    }

    fun gotoAuth(url: String?) {
        // A null or blank URL is ignored without any signal to the UI.
        if (url.isNullOrBlank()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intentLD.value = intent
    }

    fun gotoGooglePlayAppDetails(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intentLD.value = intent
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.nu.production"))
                intentLD.value = intent
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs a single query. pollingTimes and maxTimes are passed back unchanged inside
     * NubankPollingResult, so the observer can decide whether to call again; for example,
     * queryResult(2, 5) posts a result carrying 2 and 5. A missing stored card index is sent as an
     * empty string.
     */
    fun queryResult(pollingTimes: Int, maxTimes: Int) {
        showLoading()
        request.pollingQueryResult(pollingTimes, CreditCardSPUT.getString("cardIndex", "") ?: "", object : RpcCallbacks.Callback<PollResult>{
            override fun onFailure(error: RpcError?, e: IOException?) {
                showLoading(false)
                e?.printStackTrace()
                netErrorLD.value = true
            }

            override fun onSuccess(response: RpcResponse<PollResult>?) {
                showLoading(false)
                if (response != null) {
                    val pollResult = response.content
                    if (pollResult != null) {
                        nubankPollResultLD.value = NubankPollingResult(pollResult, pollingTimes, maxTimes)
                    }
                }
            }
        })
    }

    fun requestWithholdSign(sourceId: String, originTraceId: String?, fromCardIndex: String?, sessionId: String?, token: String?) {
        showLoading()
        // Keys are added only when present: a null or empty origin trace id or card index is
        // omitted, while sourceId is always sent.
        val pms = mutableMapOf<String, Any>()
        pms["channel_id"] = 229
        if (!originTraceId.isNullOrEmpty()) {
            pms["origin_trace_id"] = originTraceId
        }
        pms["source_id"] = sourceId
        if (!fromCardIndex.isNullOrEmpty()) {
            pms["from_card_index"] = fromCardIndex
        }
        val utcOffset = PayBaseParamUtil.getStringParam(application.applicationContext, "utc_offset")
        pms["utc_offset"] = utcOffset

        // Session id and token are nested in one object and sent as a JSON string under
        // verify_info.
        val verifyObj = JsonObject()
        verifyObj.addProperty("session_id", sessionId)
        verifyObj.addProperty("token", token)

        val verifyInfo = verifyObj.toJson()
        pms["verify_info"] = verifyInfo
        pms["osChannel"] = "Android"
        pms["bind_type"] = 4

        creditCardModel.signCard(pms, object : RpcCallbacks.Callback<SignResult>{
            override fun onFailure(error: RpcError?, e: IOException?) {
                showLoading(false)
                e?.printStackTrace()
                netErrorLD.value = true
            }

            override fun onSuccess(response: RpcResponse<SignResult>?) {
                showLoading(false)
                if (response != null) {
                    val result = response.content
                    if (result != null) {
                        signResultLD.value = result
                    }
                }
            }
        })
    }

}
