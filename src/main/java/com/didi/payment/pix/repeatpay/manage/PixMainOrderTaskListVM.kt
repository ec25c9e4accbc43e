/*
 * Loads one page of main order tasks. Each call sets the loading flag, runs the network request in
 * a viewModelScope coroutine through WalletNet's withContext wrapper, then clears the flag. A
 * non-null response is posted to mPixMainOrderListResp for observers.
 */
package com.didi.payment.pix.repeatpay.manage

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixOrderMainTaskListResp

import kotlinx.coroutines.launch

class PixMainOrderTaskListVM(application: Application) : WBaseViewModel(application) {
    internal var netModel = PixNetModel(application)
    val mPixMainOrderListResp = MutableLiveData<PixOrderMainTaskListResp>()


    fun getOrderMainTaskList(startIndex: Int, pageSize: Int) {
        isLoading().value = true
        viewModelScope.launch {
            val result = with(WalletNet) {
                withContext {
                    netModel.getOrderMainTaskList(startIndex, pageSize)
                }
            }
            isLoading().value = false
            // A null result does not notify observers, so the last page shown stays in place.
            if (result != null) {
                mPixMainOrderListResp.value = result
            }
        }
    }

    /**
     * Left empty: data is loaded only through getOrderMainTaskList.
     */
    override fun loadData() {}
}
