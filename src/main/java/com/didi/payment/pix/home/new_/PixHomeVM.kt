/*
 * Loads Pix home data through PixNetModel and publishes it to pixHomeLiveData, turning isLoading
 * on for the length of the request. Observers receive null both on failure and when a successful
 * response is null.
 */
package com.didi.payment.pix.home.new_

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.ut.log.FinLogUT
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class PixHomeVM(application: Application) : WBaseViewModel(application) {

    private val netModel = PixNetModel(application)

   public var pixHomeLiveData = MutableLiveData<PixHomeEntityResp?>()

    override fun loadData() {
        // Set before the request starts; each callback sets it back to false before it publishes
        // data.
        isLoading().value = true
        netModel.getPixHomeData(object : RpcCallbacks.ResponseCallback<PixHomeEntityResp?> {
            override fun onFailure(e: IOException?) {
                isLoading().value = false
                // The failure is logged together with its exception after null has been published.
                pixHomeLiveData.value = null
                FinLogUT.logErrorAndTask("fin_PixHomeVM_loadData_home_filed", e)
            }

            override fun onSuccess(resp: PixHomeEntityResp?) {
                isLoading().value = false
                pixHomeLiveData.value = resp
            }

        })
    }

}
