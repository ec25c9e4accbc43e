/*
 * Sends boleto bill, payment-order and DDA requests to a backend through an RPC proxy that is
 * created once when the object is built. Each public method starts from the shared base HTTP
 * parameters, adds its own fields and forwards the map to the matching service method. Most
 * methods are blocking: they return the parsed model, or null when the proxy is absent. The two
 * callback variants instead hand the result to a callback on the main thread.
 */
package com.didi.payment.utilities.v2.net

import android.content.Context
import app.net.config.WalletConfig2
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.marketing.args.MarketingSceneFactory
import com.didi.payment.utilities.v2.resp.BoletoDetailModel
import com.didi.payment.utilities.v2.resp.BoletoHomeModel
import com.didi.payment.utilities.v2.resp.BoletoHomeVersionModel
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel
import com.didi.payment.utilities.v2.resp.BoletoUnpaidModel
import com.didi.payment.utilities.v2.resp.DDAStatusModel
import com.didi.payment.wallet.global.model.resp.BaseResponse
import com.didi.payment.wallet.global.model.resp.CancelScheduleOrderVo
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.CallbackThread
import rpcannotation.Body
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout
import rpcannotation.Post

class BoletoV2NetModel(context: Context) {

    /**
     * Set once in init. Passed to PayBaseParamUtil on every request to build the base parameters
     * and read the country.
     */
    private var mContext: Context? = null

    /**
     * Nullable, so every call goes through a safe call: a missing proxy makes the blocking methods
     * return null and the callback methods do nothing.
     */
    private var mService: BoletoV2Service? = null

    init {
        this.mContext = context

        // The factory builds an implementation of the annotated BoletoV2Service interface aimed at
        // WalletConfig2's base URL.
        mService = RpcServiceFactory(context).createService(
            BoletoV2Service::class.java,
            WalletConfig2.instance.baseUrl
        )
    }

    fun getBoletoHome(): BoletoHomeModel? {
        val param = getCommonParam(mContext)
        // The scene id comes from the fixed key "wallet_boleto_scene" and the country parameter.
        // If it is null, the key is still stored, with a null value.
        param["resourceLocation.sceneId"] = MarketingSceneFactory.obtainSceneId(
            "wallet_boleto_scene",
            PayBaseParamUtil.getStringParam(mContext, "country")
        )
        return mService?.getBoletoHome(param)
    }

    /**
     * Returns at once; the response arrives in callBack on the main thread, as the interface
     * annotation requests.
     */
    fun getBoletoHomeVersion(callBack: RpcCallbacks.ResponseCallback<BoletoHomeVersionModel>) {
        val param = getCommonParam(mContext)
        mService?.getBoletoHomeVersion(param, callBack)
    }

    /**
     * Blocking lookup of a bill by product line and bar code. Null arguments are stored under
     * their keys as null.
     */
    fun getBoletoDetailInfo(productLine: String?, barCode: String?): BoletoDetailModel? {
        val param = getCommonParam(mContext)
        param["product_line"] = productLine
        param["bar_code"] = barCode
        return mService?.getBoletoDetailInfo(param)
    }

    fun getBoletoDetailInfoWithCallback(
        productLine: String?,
        barCode: String?,
        callBack: RpcCallbacks.ResponseCallback<BoletoDetailModel>
    ) {
        val param = getCommonParam(mContext)
        param["product_line"] = productLine
        param["bar_code"] = barCode
        mService?.getBoletoDetailInfoWithCallback(param, callBack)
    }

    fun getBoletoOrderResultDetails(orderId: String?): BoletoOrderResultModel? {
        // This method builds its own map first and merges the common parameters last. Any base
        // parameter with the same key overwrites order_id, product_line or the scene id.
        val param = HashMap<String, Any?>()
        param["order_id"] = orderId
        // The product line is a fixed Int here, while the cancel method takes it as an argument.
        param["product_line"] = 606
        // The "?: ''" fallback keeps this key non-null. getBoletoHome stores a possible null
        // instead.
        param["resourceLocation.sceneId"] = MarketingSceneFactory.obtainSceneId(
            "wallet_pay_result_scene",
            PayBaseParamUtil.getStringParam(mContext, "country")
        )?:""
        param.putAll(getCommonParam(mContext))
        return mService?.boletoOrderResultDetail(param)
    }

    /**
     * passwordToken defaults to null, so callers may cancel without one.
     */
    fun cancelSchedulePaymentOrder(productLine:Int, orderId: String, passwordToken: String? = null):
            BaseResponse<CancelScheduleOrderVo>? {
        val param = getCommonParam(mContext)
        param["orderId"] = orderId
        param["productLine"] = productLine
        // The token is sent only when it has non-whitespace content. For example, null, "" and "
        // " all leave the key out.
        if (!passwordToken.isNullOrBlank()) {
            param["passwordToken"] = passwordToken
        }
        return mService?.cancelSchedulePaymentOrder(param)
    }

    /**
     * Page number and size are passed on unchecked. Both the unpaid list and the history list
     * decode into BoletoUnpaidModel.
     */
    fun getBoletoUnpaid(pageNo: Int, pageSize: Int): BoletoUnpaidModel? {
        val param = getCommonParam(mContext)
        param["pageSize"] = pageSize
        param["pageNo"] = pageNo
        return mService?.getUnpaidList(param)
    }

    fun getHistoryList(pageNo: Int, pageSize: Int): BoletoUnpaidModel? {
        val param = getCommonParam(mContext)
        param["pageSize"] = pageSize
        param["pageNo"] = pageNo
        return mService?.getHistoryList(param)
    }

    /**
     * registerDDA, getDDAStatus and deactiveDDA send only the common parameters and differ only in
     * endpoint.
     */
    fun registerDDA(): DDAStatusModel? {
        val param = getCommonParam(mContext)
        return mService?.registerDDA(param)
    }

    fun getDDAStatus(): DDAStatusModel? {
        val param = getCommonParam(mContext)
        return mService?.getDDAStatus(param)
    }

    fun deactiveDDA(): DDAStatusModel? {
        val param = getCommonParam(mContext)
        return mService?.deactiveDDA(param)
    }

    /**
     * The context argument may be null; the base parameter helper receives it as is.
     */
    private fun getCommonParam(context: Context?): HashMap<String, Any?> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * Every endpoint uses a 30000 ms connect timeout and passes through RequestMonitorInterceptor.
     * Each method is a POST whose parameter map is Gson-serialized as the body, and whose response
     * is Gson-deserialized into the declared type.
     */
    @Timeout(connectTimeout = 30000L)
    @Interceptor(RequestMonitorInterceptor::class)
    interface BoletoV2Service : RpcCallbacks {

        /**
         * getBoletoDetailInfo and getBoletoDetailInfoWithCallback share the bill path. The
         * callback form returns Any? and delivers the parsed model on the main thread instead of
         * returning it.
         */
        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v1/didipay/bill")
        fun getBoletoDetailInfo(@Body("") param: HashMap<String, Any?>): BoletoDetailModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v1/didipay/bill")
        fun getBoletoDetailInfoWithCallback(
            @Body("") param: HashMap<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<BoletoDetailModel>
        ): Any?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/boleto/home")
        fun getBoletoHome(@Body("") param: HashMap<String, Any?>): BoletoHomeModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/boleto/experiment/result")
        fun getBoletoHomeVersion(
            @Body("") param: HashMap<String, Any?>,
            @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<BoletoHomeVersionModel>
        ): Any?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/boleto/unpaid/list")
        fun getUnpaidList(@Body("") param: HashMap<String, Any?>): BoletoUnpaidModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/boleto/orderHistory/list")
        fun getHistoryList(@Body("") param: HashMap<String, Any?>): BoletoUnpaidModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/didipay/order/status")
        fun boletoOrderResultDetail(@Body("") param: HashMap<String, Any?>?): BoletoOrderResultModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/didipay/scheduleOrder/cancel")
        fun cancelSchedulePaymentOrder(@Body("") param: HashMap<String, Any?>):BaseResponse<CancelScheduleOrderVo>?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/dda/register")
        fun registerDDA(@Body("") param: Map<String, Any?>?): DDAStatusModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/dda/register/status")
        fun getDDAStatus(@Body("") param: HashMap<String, Any?>): DDAStatusModel?

        @Post
        @Converter(GsonSerializer::class)
        @ResponseParser(GsonDeserializer::class)
        @Path2("/api/v0/dda/cancel")
        fun deactiveDDA(@Body("") param: Map<String, Any?>?): DDAStatusModel?
    }

}
