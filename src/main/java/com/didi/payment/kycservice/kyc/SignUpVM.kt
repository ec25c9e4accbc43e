package com.didi.payment.kycservice.kyc

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.cpf.response.CpfGuideResp
import com.didi.payment.kycservice.cpf.response.CpfResultResp
import com.didi.payment.kycservice.net.CpfNetModel
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * The sign-up pages' view model: here the CPF release's identity check guide and its result page.
 * A network failure sets isNetError (the page shows its error view); an answer clears it, and a
 * refused one shows its errmsg.
 */
class SignUpVM(application: Application) : WBaseViewModel(application) {

    private val cpfNetModel = CpfNetModel(application)

    val cpfGuideInfo = MutableLiveData<CpfGuideResp.GuideResultInfo>()

    val cpfResultInfo = MutableLiveData<CpfResultResp.CpfResultData>()

    fun getCpfGuideInfo(releaseId: String?, scene: String?) {
        isLoading.value = true
        cpfNetModel.getCpfGuideInfo(releaseId, scene, object : RpcCallbacks.ResponseCallback<CpfGuideResp> {
            override fun onSuccess(resp: CpfGuideResp?) {
                if (answered(resp)) {
                    cpfGuideInfo.value = resp?.data
                }
            }

            override fun onFailure(e: IOException?) {
                failed()
            }
        })
    }

    fun getCpfResultInfo(releaseId: String?) {
        isLoading.value = true
        cpfNetModel.getCpfResultInfo(releaseId, object : RpcCallbacks.ResponseCallback<CpfResultResp> {
            override fun onSuccess(resp: CpfResultResp?) {
                if (answered(resp)) {
                    cpfResultInfo.value = resp?.data
                }
            }

            override fun onFailure(e: IOException?) {
                failed()
            }
        })
    }

    /** True for an answer with errno 0; a refused one shows its errmsg. */
    private fun answered(resp: WBaseResp?): Boolean {
        isLoading.value = false
        isNetError.value = false
        if (resp?.errno == 0) {
            return true
        }
        WalletToastNew.showFailedMsg(getApplication(), resp?.errmsg)
        return false
    }

    private fun failed() {
        isLoading.value = false
        isNetError.value = true
        WalletToastNew.showFailedMsg(
            getApplication(),
            getApplication<Application>().getString(R.string.cpf_net_error_warn)
        )
    }
}
