/*
 * Both handlers have empty bodies, so neither success nor failure of the push request changes any
 * state.
 */
package com.didi.payment.pix.transfer.vm.model

import com.didi.payment.commonsdk.net.WBaseResp
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class PixTransferEditVMTriggerRealtimePushCallback : RpcCallbacks.ResponseCallback<WBaseResp> {
    override fun onFailure(e: IOException?) {
    }

    override fun onSuccess(resp: WBaseResp?) {
    }

}
