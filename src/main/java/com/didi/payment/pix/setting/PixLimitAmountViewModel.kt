/*
 * Loads the Pix limit list and publishes it through LiveData. loadLimitInfo sets the inherited
 * loading flag, runs the request in viewModelScope so it is cancelled with the view model, and
 * clears the flag once the call returns.
 */
package com.didi.payment.pix.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet.withContext
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import kotlinx.coroutines.launch

class PixLimitAmountViewModel(application: Application) : WBaseViewModel(application) {

    private val netModel = PixNetModel(application)
    var mPixLimitList = MutableLiveData<PixLimitAmountResp>()
    fun loadLimitInfo(isMerchant: Boolean) {
        isLoading().value = true;
        viewModelScope.launch {
            val resp = withContext<PixLimitAmountResp> {
                netModel.getPixLimitInfoList(isMerchant)
            }
            isLoading().value = false;
            // A null response keeps whatever list value was published before.
            resp?.run {
                mPixLimitList.value = this
            }

        }

    }

    override fun loadData() {

    }
}
