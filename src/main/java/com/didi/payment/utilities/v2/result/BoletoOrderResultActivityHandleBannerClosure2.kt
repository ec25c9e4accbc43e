package com.didi.payment.utilities.v2.result

import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * Ignores the result of the banner request.
 */
class BoletoOrderResultActivityHandleBannerClosure2 : RpcCallbacks.ResponseCallback<Any> {
    override fun onFailure(e: IOException) {
    }

    override fun onSuccess(t: Any?) {
    }
}
