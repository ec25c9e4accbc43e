package com.didi.payment.utilities.v2.version

import android.content.Context
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoHomeVersionModel
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * The bill payment home the driver gets, from the wallet server's experiment: V2 when its result
 * is true, else V1.
 */
object BoletoVersionManager {

    private var version: BoletoVersion? = null

    fun isBoletoVersion(version: BoletoVersion) = this.version == version

    /**
     * Asks the server (on [refresh], or while no version is known), keeps its answer and hands
     * [context] on; a failed or refused request keeps the version known before and calls [onFailed].
     */
    fun getLastBoletoVersion(
        context: Context,
        refresh: Boolean,
        onFailed: () -> Unit,
        onSuccess: (Context) -> Unit
    ) {
        if (!refresh && version != null) {
            onSuccess(context)
            return
        }
        BoletoV2NetModel(context).getBoletoHomeVersion(object : RpcCallbacks.ResponseCallback<BoletoHomeVersionModel> {
            override fun onSuccess(resp: BoletoHomeVersionModel?) {
                if (resp == null || !resp.isValid) {
                    onFailed()
                    return
                }
                version = if (resp.data?.result == true) BoletoVersion.V2 else BoletoVersion.V1
                onSuccess(context)
            }

            override fun onFailure(e: IOException?) {
                onFailed()
            }
        })
    }
}
