/*
 * Sends the withhold-signing requests (cancel, cancel pre-check, verify, polling query and sign)
 * through an RPC service built against WalletConfig2's base URL. Each public method merges the
 * shared fields from getBaseParams with its own fields. It then hands them to the matching
 * ChannelSignNetService method, and every callback there is marked to run on the main thread. Maps
 * that callers pass in are changed in place. Because putAll runs after the caller fills the map,
 * the base fields overwrite any caller value under the same key.
 */
package com.didi.payment.base.sign.net

import android.content.Context
import app.net.config.WalletConfig2
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.sign.response.ChannelSignCancelCheckResp
import com.didi.payment.base.sign.response.ChannelSignCancelResp
import com.didi.payment.base.sign.response.ChannelSignResultPollResp
import com.didi.payment.base.sign.response.ChannelSignResultResp
import com.didi.payment.base.sign.response.ChannelSignResultVerifyResp
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.net.rpc.http.HttpParser
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.JsonObject
import rpcannotation.ContentType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser

@Interceptor(RequestMonitorInterceptor::class)
class ChannelSignNetModel(private val context: Context) {
    /**
     * The service is created once per model, and HOST is read at that moment. A later baseUrl
     * change does not reach an existing instance.
     */
    private val service: ChannelSignNetService = RpcServiceFactory(context)
        .newRpcService(ChannelSignNetService::class.java, HOST)

    fun reqCancelSign(channelId: Int, callback: RpcCallbacks.ResponseCallback<ChannelSignCancelResp>) {
        val params = getBaseParams()
        // This is set after getBaseParams, so it overwrites any channel_id that the base map
        // already held.
        params["channel_id"] = channelId
        service.cancelSign(params, callback)
    }

    fun reqCancelSignCheck(channelId: Int, callback: RpcCallbacks.ResponseCallback<ChannelSignCancelCheckResp>) {
        val params = getBaseParams()
        params["channel_id"] = channelId
        // card_index is always sent as an empty string for the pre-check.
        params["card_index"] = ""
        params["location_country"] = PayBaseParamUtil.getStringParam(context, "location_country")
        service.cancelSignCheck(params, callback)
    }

    fun reqVerify(params: HashMap<String, Any>, callback: RpcCallbacks.ResponseCallback<ChannelSignResultVerifyResp>) {
        // The caller's map is mutated. For example, a caller-supplied utc_offset is replaced by
        // the base value.
        params.putAll(getBaseParams())
        service.reqVerify(params, callback)
    }

    fun reqWithholdPollingQuery(channelId: Int?, pollingTimes: Int, callback: RpcCallbacks.ResponseCallback<ChannelSignResultPollResp>) {
        // channelId may be null and is passed on as is
        @Suppress("UNCHECKED_CAST")
        val params = getBaseParams() as HashMap<String, Any?>
        params["channel_id"] = channelId
        // polling_times is sent exactly as given. This method keeps no count between calls, so the
        // caller must supply the attempt number.
        params["polling_times"] = pollingTimes
        service.reqWithholdPollingQuery(params, callback)
    }

    fun reqWithholdSign(params: HashMap<String, Any>, callback: RpcCallbacks.ResponseCallback<ChannelSignResultResp>) {
        params.putAll(getBaseParams())
        service.reqWithholdSign(params, callback)
    }

    private fun getBaseParams(): HashMap<String, Any> {
        // The !! makes this throw NullPointerException if getHttpBaseParams returns null. The
        // returned map is then mutated, and every request builds on it.
        val params = PayBaseParamUtil.getHttpBaseParams(context)!!
        params["utc_offset"] = PayBaseParamUtil.getStringParam(context, "utc_offset")
        params["osChannel"] = "Android"
        // third_party_ability goes out as a JSON string, for example {"verify_sdk_version":"1.4"},
        // and not as a nested object.
        val thirdParty = JsonObject()
        thirdParty.addProperty("verify_sdk_version", "1.4")
        params["third_party_ability"] = thirdParty.toString()
        return params
    }

    /**
     * RpcServiceFactory supplies the implementation. On each method, the annotations choose the
     * request serializer, the response parser, the path under HOST and the thread for the
     * callback.
     */
    interface ChannelSignNetService : RpcCallbacks {
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/web_wallet/passenger/withholdCancel")
        fun cancelSign(@Named("") @Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ChannelSignCancelResp>): Any?

        @ContentType
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/web_wallet/passenger/withholdCancelPreCheck")
        fun cancelSignCheck(@Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ChannelSignCancelCheckResp>): Any?

        @ContentType
        @Converter(GsonSerializer::class)
        @ResponseParser(HttpParser::class)
        @Path2("/web_wallet/passenger/withhold/verify")
        fun reqVerify(@Named("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ChannelSignResultVerifyResp>): Any?

        @ContentType
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/web_wallet/passenger/withholdPollingQuery")
        fun reqWithholdPollingQuery(@Named("") @Body("") params: Map<String, Any?>, @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ChannelSignResultPollResp>)

        /**
         * reqVerify parses with HttpParser while the other endpoints use GsonDeserializer.
         */
        @ContentType
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/web_wallet/passenger/withholdSign")
        fun reqWithholdSign(@Named("") @Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ChannelSignResultResp>)
    }

    /**
     * HOST is a getter, so it reads WalletConfig2.instance.baseUrl on every access. In this class,
     * that access happens only when service is initialised.
     */
    companion object {
        /** The wallet server (its setting points at this machine). */
        private val HOST: String
            get() = WalletConfig2.instance.baseUrl

        const val SIGN_ERR_CODE_10608 = 10608
    }
}
