/*
 * Creates a KYC task over the network. A valid result is stored in taskResp and reported to the
 * router callback, and an invalid one shows its error message as a toast. The class is open, and
 * its subclass reuses the network model and loading flag for form submission.
 */
package com.didi.payment.kycservice.platform.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.drouter.router.RouterCallback
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.kycservice.net.PixNetModel
import com.didi.payment.kycservice.platform.response.TaskResp
import com.didi.payment.wallet_ui.WalletToast
import kotlinx.coroutines.launch

open class KycResultViewModel(application: Application) : WBaseViewModel(application){
    /**
     * KycFailureViewModel calls submitForm on this same instance.
     */
    var netModel: PixNetModel = PixNetModel(application)
    var taskResp: MutableLiveData<TaskResp> = MutableLiveData()

    var timeDialog: MutableLiveData<Int> = MutableLiveData()

    var kycStatus: String? = ""

    var activityId: String? = ""
    var activityType: String? = ""
    override fun loadData() {}
    fun tryStartKyc(source: String?, kycResourceId: String?, callback: RouterCallback.ActivityCallback) {
        viewModelScope.launch {
            isLoading.value = true
            val taskInfo = WalletNet.withContext(this) {
                netModel.createTask(source, kycResourceId)
            }
            // Loading is cleared before the result is checked, so it ends on every path. A null
            // result then does nothing further: no toast and no callback.
            isLoading.value = false

            if (taskInfo != null) {
                if (taskInfo.isValid()) {
                    taskResp.value = taskInfo
                    // The callback gets result code 0 with no data, and return@launch skips the
                    // failure toast below.
                    callback.onActivityResult(0, null)

                    return@launch
                }
                WalletToast.toastFail(getApplication(), taskInfo.errmsg)
            }
        }
    }
}
