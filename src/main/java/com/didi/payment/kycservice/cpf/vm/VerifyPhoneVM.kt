/*
 * Checks a name and phone number through CpfNetModel and publishes the outcome as LiveData for the
 * screen to observe. Each call sets the loading flag, and the callback clears it. A response with
 * errno 0 goes to mCheckPhoneModel, and any other response goes to mNoApproveData. A transport
 * failure raises the network-error flag and shows a toast.
 */
package com.didi.payment.kycservice.cpf.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.cpf.response.CheckAccountPhoneResp
import com.didi.payment.kycservice.net.CpfNetModel
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class VerifyPhoneVM(application: Application) : WBaseViewModel(application) {

    private val mNetModel = CpfNetModel(getApplication())

    val mCheckPhoneModel = MutableLiveData<CheckAccountPhoneResp>() //检查成功后的数据

    val mNoApproveData = MutableLiveData<CheckAccountPhoneResp>()  //检查失败

    val mVerifyEnable = MutableLiveData<Boolean>()

    override fun loadData() {
    }

    fun checkAccountPhone(name: String?, number: String?) {
        isLoading().value = true

        mNetModel.checkAccountPhone(name, number, object : RpcCallbacks.ResponseCallback<CheckAccountPhoneResp> {
            override fun onSuccess(data: CheckAccountPhoneResp?) {
                isLoading().value = false
                // Verification is re-enabled on every response before errno is checked, so only
                // errno 58008 leaves it disabled.
                mVerifyEnable.value = true
                if (data?.errno == 0) {
                    mCheckPhoneModel.value = data
                } else {
                    if (data?.errno == 58008) {
                        mVerifyEnable.value = false
                    }
                    // A null data also lands here, because a null errno never equals 0, so
                    // observers may receive null.
                    mNoApproveData.value = data
                }
            }

            override fun onFailure(cause: IOException?) {
                isLoading().value = false
                // The LiveData values are left unchanged here, so observers still hold the result
                // of the previous check.
                isNetError().value = true

                WalletToastNew.showFailedMsg(
                    getApplication(),
                    getApplication<Application>().resources?.getString(R.string.cpf_net_error_warn)
                )
            }
        })
    }
}
