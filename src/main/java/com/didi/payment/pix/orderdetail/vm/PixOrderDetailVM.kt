package com.didi.payment.pix.orderdetail.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixOrderDetailResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * The PIX order detail page's state: the order's detail from the wallet server, and whether the
 * scheduled transfer's landing page was left for the detail ([pixSchedulePop]).
 */
class PixOrderDetailVM(application: Application) : WBaseViewModel(application) {
    private val netModel = PixNetModel(application)

    val detailSections = MutableLiveData<PixOrderDetailResp.OrderDetail?>()
    val pixSchedulePop = MutableLiveData<Boolean>()

    fun loadDetail(orderId: String) {
        isLoading.value = true
        netModel.getOrderDetail(1, orderId, object : RpcCallbacks.ResponseCallback<PixOrderDetailResp> {
            override fun onSuccess(response: PixOrderDetailResp?) {
                isLoading.value = false
                if (response?.isValid == true) {
                    detailSections.value = response.data
                } else {
                    errObj.value = response
                }
            }

            override fun onFailure(e: IOException?) {
                isLoading.value = false
                errObj.value = WBaseResp().onRequestFail()
            }
        })
    }
}
