/*
 * Fetches a paged trust list and adds or removes one trust entry by key through PixNetModel,
 * publishing each result to its own LiveData. Both requests raise the shared loading flag, run in
 * viewModelScope through WalletNet.withContext, then lower the flag before posting.
 */
package com.didi.payment.pix.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import kotlinx.coroutines.launch

class PixTrustListViewModel(application: Application) : WBaseViewModel(application) {
    private val netModel = PixNetModel(application)
    val mPixTrustResp = MutableLiveData<PixTrustResp>()
    val mPixStatusResp = MutableLiveData<WBaseResp>()

    fun getTrustList(startIndex: Int, pageSize: Int) {
        isLoading().value = true
        viewModelScope.launch {
            val resp = WalletNet.withContext(this) {
                netModel.getTrustList(startIndex, pageSize)
            }
            isLoading().value = false
            // A null response is dropped, so observers keep the last value and get no update, but
            // the loading flag is still cleared.
            if (resp != null) {
                mPixTrustResp.value = resp
            }
        }
    }

    fun setTrustStatus(isAdd: Boolean, key: String) {
        isLoading().value = true
        viewModelScope.launch {
            val resp = WalletNet.withContext(this) {
                netModel.modifyTrustInfo(isAdd, key)
            }
            isLoading().value = false
            if (resp != null) {
                mPixStatusResp.value = resp
            }
        }
    }

    /**
     * Left empty, so nothing loads until getTrustList is called.
     */
    override fun loadData() {

    }
}
