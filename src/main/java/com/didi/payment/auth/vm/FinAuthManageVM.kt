/*
 * ViewModel for an authorization-management screen: it loads the authorization list, fetches a
 * revoke confirmation page, and posts the revoke and its submission over FinUnAuthNetRequest.
 * paresIntent or parseExtra fill mClientId and mScopeType, which the three revoke calls then send,
 * so one of them has to run first. Each request sets isLoading to true and clears it in
 * onTaskFinish. Only getAuthList returns its data through a callback. The other calls publish
 * through LiveData fields or the base class's setResult and getRejectPage.
 */
package com.didi.payment.auth.vm

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.didi.payment.auth.net.FinUnAuthNetRequest
import com.didi.payment.auth.net.model.AuthListData
import com.didi.payment.auth.net.model.AuthListModel
import com.didi.payment.auth.net.model.AuthListSettingExtra
import com.didi.payment.auth.net.model.FinAuthRequestError
import com.didi.payment.auth.net.model.FinAuthSubmitData
import com.didi.payment.auth.net.model.FinAuthSubmitModel
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.net.model.RevokeModel
import com.didi.payment.auth.net.model.RevokePageModel
import com.didi.payment.auth.net.model.RevokePopupData
import com.didi.payment.auth.net.model.RevokeQuestionData
import com.didi.payment.commonsdk.net.AbsRpcCallback

import java.io.IOException

/**
 *权益管理页面 vm
 */
class FinAuthManageVM(application: Application) : FinAuthBaseVM(application) {

    /**
     * Built once from the Application, so it stays tied to the app context rather than to an
     * Activity.
     */
    private val request: FinUnAuthNetRequest = FinUnAuthNetRequest(getApplication())

    /**
     * 开通状态
     */
    var mKycStatus: String? = null

    /**
     * 需要解除授权的 clientId
     */
    var mClientId: String? = null

    /**
     * 需要解除授权的 scopeType
     */
    var mScopeType: String? = null

    /**
     * 刷新管理页面
     */
    val refreshManagePage: MutableLiveData<Unit> = MutableLiveData<Unit>()

    /**
     * 作废 popup
     */
    val revokePopup: MutableLiveData<RevokePopupData> = MutableLiveData<RevokePopupData>()

    /**
     * 解除授权问卷页
     */
    val revokeQuestionPage: MutableLiveData<RevokeQuestionData> = MutableLiveData<RevokeQuestionData>()

    /**
     * 解除授权提交结果
     */
    val unAuthSubmit: MutableLiveData<FinAuthSubmitData> = MutableLiveData<FinAuthSubmitData>()

    /**
     * Does nothing, because the list is loaded on demand through getAuthList.
     */
    override fun loadData() {
    }

    /**
     * 授权管理页
     */
    fun getAuthList(callback: (AuthListData?) -> Unit) {
        isLoading().value = true
        request.getAuthList(object : AbsRpcCallback<AuthListModel>(getApplication()) {
            override fun onHandleSuccess(t: AuthListModel) {
                // The elvis branch runs only when takeIf yields null, meaning the model is invalid
                // or has no data, because also returns its non-null receiver.
                t.takeIf { it.isValid() && it.data != null }?.also { res ->
                    callback.invoke(t.data)
                } ?: let {
                    showErrorToast(t.errmsg)
                }
            }

            // An IOException is ignored here, and onTaskFinish still clears the loading flag.
            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading().value = false
            }
        })
    }

    /**
     * 二次确认页面
     */
    fun getRevokePage() {
        isLoading().value = true
        request.getRevokePage(mClientId, mScopeType, object : AbsRpcCallback<RevokePageModel>(getApplication()) {
            override fun onHandleSuccess(t: RevokePageModel) {
                // When the result reports success, both revokePopup and revokeQuestionPage can be
                // posted in the same response if both are present. A missing or failed result goes
                // to the reject page.
                t.takeIf { it.isValid() && it.data != null }?.also { res ->
                    res.data?.result?.takeIf { it.success() }?.also { result ->
                        t.data?.popup?.let { revokePopup.value = it }
                        t.data?.questionPage?.let { revokeQuestionPage.value = it }
                    } ?:let {
                        // The server's failureResultData is updated with the result before it is
                        // posted. If that data is absent, an empty FinAuthRequestError is posted
                        // instead, so observers always receive a value.
                        getRejectPage().value = res.data?.failureResultData?.apply { updateRequestResult(t.data?.result) } ?:FinAuthRequestError.newEmptyIns()
                    }
                } ?: showErrorToast(t.errmsg)
            }

            override fun onHandleFailure(e: IOException?) {}
            override fun onTaskFinish() {
                isLoading().value = false
            }
        })
    }

    /**
     * With a null intent, both fields become null. mScopeType is left as it was.
     */
    fun paresIntent(intent: Intent? = null) {
        mKycStatus = intent?.getStringExtra("kyc_status")
        mClientId = intent?.getStringExtra("client_id")
    }

    fun parseExtra(extra: AuthListSettingExtra? = null) {
        // Unlike paresIntent, a null extra or a null field becomes an empty string here, never
        // null.
        mClientId = extra?.clientId ?: ""
        mScopeType = extra?.scopeType ?: ""

    }

    /**
     * 验证成功后通知解除授权
     */
    fun postRevoke(verifyType: String, passwordToken: String? = null, faceToken: String? = null) {
        isLoading().value = true
        // The tokens go in the order verifyType, faceToken, scope, passwordToken, client. The
        // caller normally passes only the token that matches verifyType, and the other stays null.
        request.postRevoke(verifyType, faceToken, mScopeType, passwordToken, mClientId, object : AbsRpcCallback<RevokeModel>(getApplication()) {
            override fun onHandleSuccess(t: RevokeModel) {
                // On success, setResult gets a success OperateResult carrying the server's
                // resultMessage. Otherwise the same reject-page fallback as getRevokePage applies.
                t
                    .takeIf { it.isValid() && it.data != null  }
                    ?.also { res ->
                        res.data?.result?.takeIf { it.success() }?.let { result ->
                            setResult(OperateResult.successIns(0).apply { resultMsg = t.data?.result?.resultMessage })
                        } ?:let {
                            getRejectPage().value = res.data?.failureResultData?.apply { updateRequestResult(t.data?.result) } ?:FinAuthRequestError.newEmptyIns()
                        }
                    }?: showErrorToast(t.errmsg)
            }

            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading().value = false
            }
        })
    }

    /**
     * 提交解除授权
     */
    fun postRevokeSubmit() {
        isLoading().value = true
        request.postRevokeSubmit(mClientId, mScopeType, object : AbsRpcCallback<FinAuthSubmitModel>(getApplication()) {
            override fun onHandleSuccess(t: FinAuthSubmitModel) {
                // This call checks verify() on the result instead of success(), and on a pass it
                // posts the whole data object to unAuthSubmit.
                t
                    .takeIf { it.isValid() && it.data != null }
                    ?.also { res ->
                        res.data?.result?.takeIf { it.verify() }?.let { result ->
                            unAuthSubmit.value = t.data
                        } ?: let {
                        // Same fallback as the other revoke calls: the updated failure data, or an
                        // empty error instance when none is returned.
                        getRejectPage().value = res.data?.failureResultData?.apply { updateRequestResult(t.data?.result) } ?: FinAuthRequestError.newEmptyIns()
                        }
                    } ?: showErrorToast(t.errmsg)
            }

            override fun onHandleFailure(e: IOException?) {}

            override fun onTaskFinish() {
                isLoading().value = false
            }
        })
    }

}
