package rcv

import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didiglobal.pay.rcv.net.response.RCVConfirmResponse
import com.didiglobal.pay.rcv.net.response.RCVResponse
import com.didiglobal.pay.rcv.net.response.RCVTriggerResponse
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser

/**
 * The verification server's two requests: trigger (start a verification method, e.g. send a
 * message code) and confirm (check the answer, giving a token on success). Answers come on the
 * main thread.
 */
interface RcvService : RpcCallbacks {
    @Post
    @Converter(GsonSerializer::class)
    @Path2("/api/v0/verification/trigger")
    @ResponseParser(GsonDeserializer::class)
    fun postVerifyTrigger(
        @Body("") params: Map<String, @JvmSuppressWildcards Any?>,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<RCVResponse<RCVTriggerResponse>>
    ): Any?

    @Post
    @Converter(GsonSerializer::class)
    @Path2("/api/v0/verification/confirm")
    @ResponseParser(GsonDeserializer::class)
    fun postVerifyConfirm(
        @Body("") params: Map<String, @JvmSuppressWildcards Any?>,
        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<RCVResponse<RCVConfirmResponse>>
    ): Any?
}
