/*
 * Loads the current amount detail for a type and submits a new amount through PixNetModel,
 * publishing each response on its own LiveData. Each call first drops a null or empty typeId, then
 * raises the loading flag, runs the request in viewModelScope, and lowers the flag once the
 * request returns.
 */
package com.didi.payment.pix.setting

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.wallet.global.model.resp.PixSetAmountResp

import kotlinx.coroutines.launch

class PixSetAmountViewModel(
    application: Application
) : WBaseViewModel(application) {

    private val netModel: PixNetModel = PixNetModel(application)

    var mPixAmountDetail: MutableLiveData<PixSetAmountResp> = MutableLiveData()

    var mPixAmountResult: MutableLiveData<PixSubmitAmount> = MutableLiveData()

    override fun loadData() {}


    /**
     * A null response only clears the loading flag, so observers keep the previous detail.
     */
    fun getPixAmountDetail(typeId: String?, productLine: Int) {
        if (typeId.isNullOrEmpty()) return
        isLoading().value = true
        viewModelScope.launch {
            val detail = WalletNet.withContext(this) {
                netModel.getPixAmountDetail(typeId, productLine)
            }
            isLoading().value = false
            if (detail != null) {
                mPixAmountDetail.value = detail
            }

        }
    }

    /**
     * Same flow as the detail call: mPixAmountResult is set only for a non-null response.
     */
    fun submitAmount(typeId: String?, inputVal: Long, productLine: Int) {
        if (typeId.isNullOrEmpty()) return
        isLoading().value = true
        viewModelScope.launch {
            val info = WalletNet.withContext(this) {
                netModel.submitPixLimitAmount(typeId, inputVal, productLine)
            }
            isLoading().value = false
            if (info != null) {
                mPixAmountResult.value = info
            }
        }
    }

}
