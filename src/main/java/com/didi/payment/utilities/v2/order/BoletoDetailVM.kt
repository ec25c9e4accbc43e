/*
 * View model for the boleto detail page. It exposes the detail and cashback results as LiveData
 * and sets the shared loading flag around each request. loadData fetches details for barCode in a
 * coroutine, and getCouponInfo fetches cashback through a callback. barCode must be set before
 * loadData runs.
 */
package com.didi.payment.utilities.v2.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.utilities.base.CsNetModel
import com.didi.payment.utilities.resp.CsCashbackResp
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoDetailModel
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException
import kotlinx.coroutines.launch

class BoletoDetailVM(application: Application) : WBaseViewModel(application) {

    /**
     * Created lazily on first use, with the application as its context.
     */
    private val netModel: BoletoV2NetModel by lazy { BoletoV2NetModel(application) }
    var boletoDetailModel = MutableLiveData<BoletoDetailModel>()
    var cashBackResp = MutableLiveData<CsCashbackResp>()
    var barCode: String? = "" //条形码
    var isCouponSw = true

    fun getCouponInfo(orderInfoId: String?, extraId: String?, excludeCoupon: String) {
        isLoading().value = true
        // Business code 606 is the same code loadData sends for the detail request.
        CsNetModel.getIns(getApplication<Application>()).getCouponData(606, orderInfoId,extraId, excludeCoupon, object : RpcCallbacks.ResponseCallback<CsCashbackResp> {
            override fun onSuccess(resp: CsCashbackResp?) {
                isLoading().value = false
                cashBackResp.value = resp
            }

            override fun onFailure(e: IOException?) {
                isLoading().value = false
                // A failure posts null instead of keeping the previous cashback value.
                cashBackResp.value = null
            }
        })
    }

    override fun loadData() {
        viewModelScope.launch {
            isLoading().value = true
            val rsp = WalletNet.withContext(this) {
                netModel.getBoletoDetailInfo("606", barCode)
            }
            // This runs after withContext returns, so loading is cleared before the result is
            // posted.
            isLoading().value = false
            boletoDetailModel.value = rsp
        }
    }

}
