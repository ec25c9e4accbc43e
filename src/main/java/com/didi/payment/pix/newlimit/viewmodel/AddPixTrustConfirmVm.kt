/*
 * Confirms a trust entry. addTrustPerson scans the account entries by their type to collect the
 * name, key, CPF and bank name, then sends them through the network model's trustModify and posts
 * the response to pixTrustConfirmResp. The loading flag turns on before the request and turns off
 * in both callbacks. The network-error flag is set false on success and true on failure. loadData
 * does nothing, so the screen has to call addTrustPerson itself.
 */
package com.didi.payment.pix.newlimit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.AccountInfo
import com.didi.payment.pix.net.response.ModifyPixTrustResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * @description 授信- 确认授信
 */

class AddPixTrustConfirmVm(application: Application) : WBaseViewModel(application) {

    var netModel = PixNetModel(getApplication())
    var pixTrustConfirmResp = MutableLiveData<ModifyPixTrustResp>()


    /**
     * 添加授信人 + 确认授信
     */
    fun addTrustPerson(type: Int?, trustId: String?, trustAccountList: List<AccountInfo>) {
        isLoading().value = true
        // Each field starts empty, so an entry type that is absent is sent as an empty string.
        // When a type repeats, the last entry of that type wins.
        var pixTrustKey = ""
        var address = ""
        var cpf = ""
        var bankName = ""
        trustAccountList.forEach {
            when (it.type) {
                "contactName" -> {
                    // The plain value of the contactName entry is stored in address and sent as
                    // the address argument.
                    address = it.value ?: ""
                }
                "contactPixKey" -> {
                    // The key and the CPF take encodeValue, while the name and the bank name take
                    // the plain value.
                    pixTrustKey = it.encodeValue ?: ""
                }
                "contactCpf" -> {
                    cpf = it.encodeValue ?: ""
                }
                "contactKeyBankName" -> {
                    bankName = it.value ?: ""
                }
            }
        }
        // A null type is sent as -1. The seventh argument, which setLimit in the history view
        // model fills with a limit, is null here.
        netModel.trustModify(type ?: -1, pixTrustKey, address, cpf, bankName, trustId, null, object : RpcCallbacks.ResponseCallback<ModifyPixTrustResp> {
            override fun onSuccess(result: ModifyPixTrustResp?) {
                isLoading().value = false
                isNetError().value = false
                // A null result clears loading but posts nothing, so observers are not notified.
                result?.let {
                    pixTrustConfirmResp.value = result
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading().value = false
                isNetError().value = true
            }

        })

    }


    override fun loadData() {
    }

}
