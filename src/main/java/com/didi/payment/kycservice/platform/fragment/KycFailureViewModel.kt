/*
 * Sends a form's type and content through the inherited network model and publishes the reply in
 * submitResp. The inherited loading flag is raised before the request and cleared after it.
 */
package com.didi.payment.kycservice.platform.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.net.WBaseResp
import kotlinx.coroutines.launch

class KycFailureViewModel(application: Application) : KycResultViewModel(application){

    var isSubmitting: Boolean = false

    var submitResp : MutableLiveData<WBaseResp> = MutableLiveData()

    fun submitForm(type: Int?, content: String?) {
        viewModelScope.launch {
            isLoading.value = true
            val resp = WalletNet.withContext(this) {
                netModel.submitForm(type, content)
            }
            // A null result leaves submitResp unchanged, so observers only get replies that came
            // back non-null; the loading flag is still cleared.
            resp?.also {
                 submitResp.value = it
            }
            isLoading.value = false
        }
    }
}
