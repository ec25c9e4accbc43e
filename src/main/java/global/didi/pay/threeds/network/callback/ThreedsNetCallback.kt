/*
 * Turns an RPC callback for a ThreedsResponse into the simpler ThreedsNetCallback, which receives
 * either the nested card-data payload or a ThreedsError. Transport failures, zero codes with no
 * data, and non-zero error codes each end in onFailure, and each is logged or tracked first.
 */
package global.didi.pay.threeds.network.callback

import android.util.Log
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse
import global.didi.pay.threeds.network.model.ThreedsError
import global.didi.pay.threeds.network.model.ThreedsResponse
import global.didi.pay.threeds.ut.ThreeDSUT
import java.io.IOException

fun getResponseCallback(callback: ThreedsNetCallback<ThreedsCybsDataResponse>): RpcCallbacks.Callback<ThreedsResponse> {
    return object : RpcCallbacks.Callback<ThreedsResponse> {
        /**
         * A transport failure has no server body to read, so it is reported as UNKNOWN_ERROR.
         */
        override fun onFailure(error: RpcError?, e: IOException?) {
            Log.i("NetTrace", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2" )
            Log.i("NetTrace", "NET_ERROR: ${error?.url}" )
            e?.printStackTrace()
            ThreeDSUT.trackExceptionEvent("3ds_net", "net fail")
            callback.onFailure(ThreedsError.UNKNOWN_ERROR)
        }

        override fun onSuccess(response: RpcResponse<ThreedsResponse>?) {
            Log.i("NetTrace", "onSuccess: ${response?.body()}")
            // Success needs both the outer errNo and the nested result3Ds errNo to be 0; a null
            // response or body fails this test and goes to the else branch.
            if (response?.body()?.errNo == 0 && response.body()?.data?.result3Ds?.errNo == 0) {
                // Zero codes with null data still count as a failure and are reported as
                // UNKNOWN_ERROR.
                response.body()?.data?.result3Ds?.data?.also {
                    callback.onSuccess(it)
                } ?: run {
                    Log.i("NetTrace", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1" )
                    ThreeDSUT.trackExceptionEvent("3ds_net", "api data null")
                    callback.onFailure(ThreedsError.UNKNOWN_ERROR)
                }
            } else {
                // The server's own threedsError is passed through when present; otherwise
                // UNKNOWN_ERROR is used.
                response?.body()?.data?.result3Ds?.data?.threedsError?.also {
                    ThreeDSUT.trackExceptionEvent("3ds_net", "api threeDSError ${it.errCode} ")
                    callback.onFailure(it)
                } ?: run {
                    ThreeDSUT.trackExceptionEvent("3ds_net", "api threeDSError null ")
                    callback.onFailure(ThreedsError.UNKNOWN_ERROR)
                }
            }
        }

    }
}

/**
 * The answer of a 3DS back-end step: its payload, or the error to show.
 */
interface ThreedsNetCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(error: ThreedsError)
}
