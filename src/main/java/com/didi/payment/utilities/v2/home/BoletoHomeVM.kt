/*
 * Loads the boleto home data in the view model scope, sets the loading flag around the request and
 * publishes the response to homeModel for observers.
 */
package com.didi.payment.utilities.v2.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoHomeModel
import com.didi.payment.wallet_ui.WalletToast
import kotlinx.coroutines.launch

class BoletoHomeVM(private val application: Application) : WBaseViewModel(application) {
    private val netModel by lazy { BoletoV2NetModel(application) }

    val homeModel = MutableLiveData<BoletoHomeModel>()
    override fun loadData() {
        viewModelScope.launch {
            isLoading().value = true
            val homeResp = WalletNet.withContext(this, {
                netModel.getBoletoHome()
            })
            isLoading().value = false
            // An invalid response only shows its error message and keeps the old homeModel value.
            // A null response does nothing beyond the loading flag being cleared.
            if (homeResp != null && !homeResp.isValid()) {
               WalletToast.toastFail(application, homeResp.errmsg)
            }else {
                homeResp?.let {
                    homeModel.value = it
                }
            }
        }
    }
}
