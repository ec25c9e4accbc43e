/*
 * Bridges a BFF string callback to an RxJava Maybe: the JSON reply is parsed with Gson into the
 * requested class and emitted when it is an NBaseResponse. A failed request becomes an error
 * carrying the server message or a fallback naming the service.
 */
package com.didi.gsui.orderflow.tripendv2.service

import com.google.gson.Gson
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.startup.DebugFlags
import io.reactivex.MaybeEmitter

class BffRequestCallback(
    private val clazz: Class<*>,
    private val emitter: MaybeEmitter<Any>,
    private val serviceId: String,
) : ResponseCallback<String> {
    override fun onSuccess(reqTag: String?, response: String?) {
        if (response != null) {
            try {
                // A result of any other type emits nothing, so the Maybe just completes.
                when (val data = Gson().fromJson(response, clazz)) {
                    is NBaseResponse -> emitter.onSuccess(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Outside debug builds a parse error is only printed, and the subscriber sees
                // completion.
                if (DebugFlags.isDebug()) {
                    emitter.onError(e)
                }
            }
        }
        // Runs on every success path; after onSuccess or onError the emitter ignores it.
        emitter.onComplete()
    }

    override fun onFailure(reqTag: String?, nBaseResponse: NBaseResponse?) {
        // Example: a null response or null errmsg for service "x" gives "x return empty response".
        emitter.onError(Exception(nBaseResponse?.errmsg ?: "$serviceId return empty response"))
    }
}
