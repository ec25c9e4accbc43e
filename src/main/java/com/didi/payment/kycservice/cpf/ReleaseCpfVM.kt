/*
 * View model that asks the server whether a CPF can be released from another account, publishing
 * the response through mCheckAccountModel and failures through errorMsg, a toast and the base
 * loading and network-error flags.
 */
package com.didi.payment.kycservice.cpf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.cpf.response.CheckAccountResp
import com.didi.payment.kycservice.cpf.response.UserInfo
import com.didi.payment.kycservice.net.CpfNetModel
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class ReleaseCpfVM(application: Application) : WBaseViewModel(application) {

    private val mNetModel = CpfNetModel(application)

    val mCheckAccountModel = MutableLiveData<CheckAccountResp>()

    val errorMsg = MutableLiveData<String>()

    /**
     * Stays empty until a successful check; a missing release id in the response also becomes
     * empty.
     */
    var releaseId: String? = ""

    fun checkCpfReleaseAccount(info: UserInfo?) {
        isLoading().value = true
        mNetModel.checkCpfReleaseAccount(info?.name, info?.birth_date, info?.tax_id, object : RpcCallbacks.ResponseCallback<CheckAccountResp> {
            override fun onFailure(e: IOException?) {
                isLoading().value = false
                isNetError().value = true
                WalletToastNew.showFailedMsg(getApplication(), getApplication<Application>().resources?.getString(R.string.w_user_exception_retry))
            }

            override fun onSuccess(resp: CheckAccountResp?) {
                isLoading().value = false
                // Only errno 0 counts as success; releaseId is set before mCheckAccountModel so
                // observers of the response already read the new id.
                if (resp != null && resp?.errno == 0) {
                    releaseId = resp?.data?.releaseId ?: ""
                    mCheckAccountModel.value = resp
                } else {
                    // A null response posts null here.
                    errorMsg.value = resp?.errmsg
                }
            }
        })
    }

    /**
     * Nothing loads on start; work begins only with checkCpfReleaseAccount.
     */
    override fun loadData() {

    }

}
