package com.didi.payment.pix.refund.vm

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.net.PixNetModel
import com.didi.payment.pix.net.response.PixRefundResultResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * The refund of a PIX order while it is under way: its detail is asked for again each second
 * until the server gives the refund's lines ([refundDetails]); a network failure ends the asking.
 */
class PixOrderRefundDetailVM(application: Application) : WBaseViewModel(application) {

    private val netModel = PixNetModel(application)
    private val handler = Handler(Looper.getMainLooper())
    private var cleared = false

    val refundDetails = MutableLiveData<PixRefundResultResp.OrderRefundDetails>()

    fun loopQueryOrderDetail(orderId: String) {
        netModel.getRefundDetail(orderId, object : RpcCallbacks.ResponseCallback<PixRefundResultResp> {
            override fun onSuccess(resp: PixRefundResultResp?) {
                if (cleared) return
                if (resp?.isValid == true) {
                    refundDetails.value = resp.data
                } else {
                    handler.postDelayed({ loopQueryOrderDetail(orderId) }, 1000)
                }
            }

            override fun onFailure(e: IOException?) {
                if (!cleared) isNetError.value = true
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
        handler.removeCallbacksAndMessages(null)
    }
}
