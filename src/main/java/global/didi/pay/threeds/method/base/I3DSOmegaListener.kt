/*
 * Callback for reporting 3DS tracking events from an optional RPC error, response and attributes,
 * plus shared attribute key names.
 */
package global.didi.pay.threeds.method.base

import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse

interface I3DSOmegaListener {

    fun onOmega(error: RpcError? = null, passPoint: RpcResponse<*>? = null, attrs: Map<String, String>? = null)

    companion object {
        const val ERR_MSG = "errMsg"
        const val ERR_NO = "errNo"
        const val FORM_SDK = "formSdk"
    }
}
