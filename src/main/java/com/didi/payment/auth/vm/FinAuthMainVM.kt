/*
 * Runs the financial-authorization flow behind one screen: it reads the auth state, client id,
 * scope and related extras from the launching Intent, then sends them with each of four network
 * requests. paresIntent must run before any request, or the requests go out with null parameters.
 * Each request raises the shared isLoading flag and lowers it in its onTaskFinish. A response ends
 * in one of three outcomes: its payload is posted to a LiveData, error data is posted to
 * rejectPage, or an error toast shows the response's errmsg.
 */
package com.didi.payment.auth.vm

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.didi.payment.auth.net.FinAuthNetRequest
import com.didi.payment.auth.net.model.BizVerifyModel
import com.didi.payment.auth.net.model.ConsentPageData
import com.didi.payment.auth.net.model.ConsentPageModel
import com.didi.payment.auth.net.model.FinAuthRequestError
import com.didi.payment.auth.net.model.FinAuthRequestResult
import com.didi.payment.auth.net.model.FinAuthSubmitData
import com.didi.payment.auth.net.model.FinAuthSubmitModel
import com.didi.payment.auth.net.model.RiskVerifyModel
import com.didi.payment.commonsdk.net.AbsRpcCallback
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import java.io.IOException

class FinAuthMainVM(application: Application) : FinAuthBaseVM(application) {
    /**
     * Each request posts here only on its accepted result: consentPage and authSubmit get the
     * response data, authSuccess gets a redirect URL, and riskVerify gets the atoDomain returned
     * by a biz verify.
     */
    val consentPage = MutableLiveData<ConsentPageData>()
    val authSubmit = MutableLiveData<FinAuthSubmitData>()
    val authSuccess = MutableLiveData<String>()
    val riskVerify = MutableLiveData<RCVAtoDomainResponse>()

    /**
     * Set by paresIntent and passed with every request; they stay null until it runs.
     */
    var mAuthState: String? = null
    var mClientId: String? = null
    var mScopeType: String? = null
    /**
     * Null only when paresIntent gets no Intent; an Intent without the extra gives false.
     */
    var mSignFLow: Boolean? = null

    private val request: FinAuthNetRequest = FinAuthNetRequest(getApplication())

    override fun loadData() {

    }

    /**
     * Calling it with the default null Intent sets all five fields to null, including the
     * inherited mAuthResId.
     */
    fun paresIntent(intent: Intent? = null) {
        mAuthState = intent?.getStringExtra("auth_state")
        mAuthResId = intent?.getStringExtra("resource_id")
        mClientId = intent?.getStringExtra("client_id")
        mScopeType = intent?.getStringExtra("scope_type")
        mSignFLow = intent?.getBooleanExtra("sign_flow", false)
    }

    fun requestConsentPage() {
        // Lowered again in onTaskFinish below.
        isLoading.value = true
        request.getConsentPage(mAuthState, mScopeType, mClientId, object : AbsRpcCallback<ConsentPageModel>(getApplication()) {
            override fun onHandleSuccess(t: ConsentPageModel) {
                // An invalid response, or one with no data, skips run and goes straight to the
                // errmsg toast.
                val model = if (t.isValid() && t.data != null) t else null
                model?.run {
                    val result: FinAuthRequestResult? = data?.result
                    // dataHandled is true when the payload was posted and null otherwise; null
                    // routes to the reject branch.
                    val dataHandled = when {
                        result?.success() == true -> { consentPage.value = data; true }
                        else -> null
                    }
                    val rejectPage = rejectPage
                    // The reject branch ends in an assignment, so run yields Unit, not null, and
                    // the toast after ?: fires only when model itself was null.
                    dataHandled ?: rejectPage.let {
                        var errorData: FinAuthRequestError? = data?.failureResultData
                        if (errorData != null) {
                            // The failure data gets the request result attached; without failure
                            // data an empty instance is posted, so rejectPage never receives null
                            // here.
                            errorData.updateRequestResult(data?.result)
                        } else {
                            errorData = FinAuthRequestError.newEmptyIns()
                        }
                        rejectPage.value = errorData
                    }
                }  ?: showErrorToast(t.errmsg)
            }

            // This callback posts nothing to any LiveData for an IOException.
            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading.value = false
            }
        })
    }

    fun postAuthSubmit() {
        isLoading.value = true
        request.postAuthSubmit(mAuthState, mScopeType, mClientId, object : AbsRpcCallback<FinAuthSubmitModel>(getApplication()) {
            override fun onHandleSuccess(t: FinAuthSubmitModel) {
                val model = if (t.isValid() && t.data != null) t else null
               model?.run {
                   val result: FinAuthRequestResult? = data?.result
                   val dataHandled = when {
                       // Submission is accepted on verify() rather than success(); any other
                       // result goes to rejectPage.
                       result?.verify() == true -> { authSubmit.value = t.data; true }
                       else -> null
                   }
                   val rejectPage = rejectPage
                   dataHandled ?: rejectPage.let {
                       var errorData: FinAuthRequestError? = data?.failureResultData
                       if (errorData != null) {
                           errorData.updateRequestResult(data?.result)
                       } else {
                           errorData = FinAuthRequestError.newEmptyIns()
                       }
                       rejectPage.value = errorData
                   }
               }  ?: showErrorToast(t.errmsg)
            }

            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading.value = false
            }
        })
    }

    fun postBizVerify(verifyType: String, firstValue: String? = null, secondValue: String? = null) {
        isLoading.value = true
        request.postBizVerify(verifyType, secondValue, mAuthState, firstValue, mClientId, object : AbsRpcCallback<BizVerifyModel>(getApplication()) {
            override fun onHandleSuccess(t: BizVerifyModel) {
                val model = if (t.isValid() && t.data != null) t else null
                model?.run {
                    val result: FinAuthRequestResult? = data?.result
                    // A success or verify result without its payload ends in the error toast
                    val dataHandled = when {
                        // success() is tested before verify(), so a result for which both hold
                        // takes this branch. Example: success with redirectUrl "u" posts "u" to
                        // authSuccess, and run returns true, so there is no reject and no toast.
                        result?.success() == true -> { t.data?.redirectUrl?.let {
                            authSuccess.value = t.data?.redirectUrl
                            true
                        } ?: return@run null }
                        // A verify result hands the atoDomain to riskVerify, where an observer can
                        // start the risk check.
                        result?.verify() == true -> { t.data?.atoDomain?.let {
                            riskVerify.value = t.data?.atoDomain
                            true
                        } ?: return@run null }
                        else -> null
                    }
                    val rejectPage = rejectPage
                    dataHandled ?: rejectPage.let {
                        var errorData: FinAuthRequestError? = data?.failureResultData
                        if (errorData != null) {
                            // result holds the same value as data?.result, so this matches the
                            // other methods.
                            errorData.updateRequestResult(result)
                        } else {
                            errorData = FinAuthRequestError.newEmptyIns()
                        }
                        rejectPage.value = errorData
                    }
                }  ?: showErrorToast(t.errmsg)
            }

            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading.value = false
            }
        })
    }

    fun postRiskVerify(firstValue: String? = null, secondValue: String? = null) {
        isLoading.value = true
        // Unlike postBizVerify, there is no verify() branch, so a verify result here goes to
        // rejectPage.
        request.postRiskVerify(secondValue, mAuthState, firstValue, mClientId, object : AbsRpcCallback<RiskVerifyModel>(getApplication()) {
            override fun onHandleSuccess(t: RiskVerifyModel) {
                val model = if (t.isValid() && t.data != null) t else null
                model?.run {
                    val result: FinAuthRequestResult? = data?.result
                    // A success result without a redirect URL ends in the error toast
                    val dataHandled = when {
                        // Example: success with redirectUrl "u" posts "u" to authSuccess; success
                        // with no URL falls to the toast through return@run.
                        result?.success() == true -> { t.data?.redirectUrl?.let {
                            authSuccess.value = t.data?.redirectUrl
                            true
                        } ?: return@run null }
                        else -> null
                    }
                    val rejectPage = rejectPage
                    dataHandled ?: rejectPage.let {
                        var errorData: FinAuthRequestError? = data?.failureResultData
                        if (errorData != null) {
                            errorData.updateRequestResult(result)
                        } else {
                            errorData = FinAuthRequestError.newEmptyIns()
                        }
                        rejectPage.value = errorData
                    }
                }  ?: showErrorToast(t.errmsg)
            }

            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading.value = false
            }
        })
    }
}
