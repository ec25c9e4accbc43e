package global.didi.pay.threeds.network

import android.content.Context
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import global.didi.pay.threeds.R
import global.didi.pay.threeds.network.model.ThreedsAuthCode
import global.didi.pay.threeds.network.model.ThreedsBaseRequest
import global.didi.pay.threeds.network.model.ThreedsInit
import global.didi.pay.threeds.network.model.ThreedsResponse
import global.didi.pay.threeds.network.model.ThreedsVerify
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser

/**
 * The 3DS server's steps (init, authentication, verify); its address is the setting
 * threeds_server_url.
 */
class ThreedsApi(context: Context) {

    private val service: ThreedsRpcService = RpcServiceFactory(context).newService(
        ThreedsRpcService::class.java, context.getString(R.string.threeds_server_url)
    )

    fun init(request: ThreedsInit, callback: RpcCallbacks.Callback<ThreedsResponse>) {
        service.init(body(request), callback)
    }

    fun authCode(request: ThreedsAuthCode, callback: RpcCallbacks.Callback<ThreedsResponse>) {
        service.authCode(body(request), callback)
    }

    fun verify(request: ThreedsVerify, callback: RpcCallbacks.Callback<ThreedsResponse>) {
        service.verify(body(request), callback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun body(request: ThreedsBaseRequest): Map<String, Any> =
        GSON.fromJson(GSON.toJson(request), Map::class.java) as Map<String, Any>

    interface ThreedsRpcService : RpcCallbacks {
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/threeds/init")
        @ResponseParser(GsonDeserializer::class)
        fun init(
            @Body("") params: Map<String, Any>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<ThreedsResponse>
        ): Any?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/threeds/authCode")
        @ResponseParser(GsonDeserializer::class)
        fun authCode(
            @Body("") params: Map<String, Any>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<ThreedsResponse>
        ): Any?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/threeds/verify")
        @ResponseParser(GsonDeserializer::class)
        fun verify(
            @Body("") params: Map<String, Any>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.Callback<ThreedsResponse>
        ): Any?
    }

    private companion object {
        val GSON = Gson()
    }
}
