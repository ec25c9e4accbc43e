/*
 * Builds and sends the wallet home page's network requests. Each public method starts from the
 * shared base HTTP parameters, adds its own fields, and hands the map to one RPC service created
 * at construction. The service interface maps each call to a path with a Gson serializer and
 * deserializer, and every response reaches its callback on the main thread. The three home-page
 * versions add the same marketing resource fields. The coupon and QR calls send the base
 * parameters plus a separate body, while the Pix key check merges everything into one map.
 */
package com.didi.payment.wallet.global.wallet.view.view

import android.content.Context

import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.commonsdk.net.PixKeyVerifyResp
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.marketing.args.MarketingClient
import com.didi.payment.marketing.args.MarketingSceneFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v2.credit.BankCardResp
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.WalletHomeModel
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.WalletHomeModelV3
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift.GiftCenterBaseEntityResp
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift.GiftCoupon
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.HomeRespV4
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType

import app.net.config.WalletConfig2

import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Interceptor
import rpcannotation.Named
import rpcannotation.Path2
import rpcannotation.ResponseParser
import rpcannotation.Timeout

import rpcannotation.ContentType
import rpcannotation.Get as RequestMethod

/**
 * The context may be null. It is passed unchanged to the RPC factory and to each parameter and
 * marketing helper.
 */
class WalletHomePageModel(private var mContext: Context?) {
    /**
     * Created once in init against the base URL that WalletConfig2 reports at that moment, so a
     * later base URL change does not reach this instance. Every public method calls it with a safe
     * call: if it is null, the request is skipped and the callback is never invoked.
     */
    private var mService: WalletPageRpcService? = null
    private var mOldService: WalletPageRpcService? = null

    init {
        mService =
            RpcServiceFactory(mContext).newRpcService(
                WalletPageRpcService::class.java,
                WalletConfig2.instance.getBaseUrl()
            )
        mOldService =
            RpcServiceFactory(mContext).newRpcService(WalletPageRpcService::class.java, "https://pay.example")
    }

    fun getBankCardList(responseCallback: RpcCallbacks.ResponseCallback<BankCardResp?>?) {
        // The base parameters are the whole body of this request.
        getCommonParam(mContext)?.let { mService?.getBankCardList(it, responseCallback) }
    }


    fun getWalletHomeV2Info(resourceId: String?, extraData: String, responseCallback: RpcCallbacks.ResponseCallback<WalletHomeModel?>?) {
        // run mutates the map returned by getCommonParam in place and then sends that same map, so
        // the added keys sit alongside the common ones. A common key with the same name as an
        // added one is replaced.
        getCommonParam(mContext)?.run {
            this["resourceId"] = resourceId
            this["extraData"] = extraData
            // The scene id is derived from the fixed wallet home scene name and the country string
            // parameter. V3 and V4 below build the same four fields and differ only in endpoint
            // and response type.
            this["resourceLocation.sceneId"] =
                MarketingSceneFactory.obtainSceneId("wallet_home_scene", PayBaseParamUtil.getStringParam(mContext, "country"))
            this["resourceLocation.extra.clientId"] = MarketingClient.obtainClientId(mContext);
            mService?.getWalletHomeV2Info(this, responseCallback)
        }
    }


    /**
     * Same request fields as V2, except that extraData may be null and is then stored as a null
     * value.
     */
    fun getWalletHomeV3Info(resourceId: String?, extraData: String?, responseCallback: RpcCallbacks.ResponseCallback<WalletHomeModelV3?>?) {
        getCommonParam(mContext)?.run {
            this["resourceId"] = resourceId
            this["extraData"] = extraData
            this["resourceLocation.sceneId"] =
                MarketingSceneFactory.obtainSceneId("wallet_home_scene", PayBaseParamUtil.getStringParam(mContext, "country"))
            this["resourceLocation.extra.clientId"] = MarketingClient.obtainClientId(mContext);
            mService?.getWalletHomeV3Info(this, responseCallback)
        }
    }

    /**
     * Same fields as V3, sent to the v4 home endpoint and parsed as HomeRespV4.
     */
    fun getWalletHomeV4Info(resourceId: String?, extraData: String?, responseCallback: RpcCallbacks.ResponseCallback<HomeRespV4?>?) {
        getCommonParam(mContext)?.run {
            this["resourceId"] = resourceId
            this["extraData"] = extraData
            this["resourceLocation.sceneId"] =
                MarketingSceneFactory.obtainSceneId("wallet_home_scene", PayBaseParamUtil.getStringParam(mContext, "country"))
            this["resourceLocation.extra.clientId"] = MarketingClient.obtainClientId(mContext);
            mService?.getWalletHomeV4Info(this, responseCallback)
        }
    }

    /**
     * The body is nested three levels deep. For componentId "c1" it becomes requestBody -> c1 ->
     * {giftCoupon, type}, where type is read from the coupon and is null when no coupon is given.
     * With a null componentId the inner map stays empty, and the request still goes out with an
     * empty requestBody entry.
     */
    fun postCoupon(componentId: String?, giftCoupon: GiftCoupon? = null, responseCallback: RpcCallbacks.ResponseCallback<GiftCenterBaseEntityResp?>?) {
        val params = HashMap<String, Any?>()

        componentId?.let {
            val giftCouponActions = HashMap<String, Any?>()
            giftCouponActions["giftCoupon"] = giftCoupon
            giftCouponActions["type"] = giftCoupon?.type

            params[componentId] = giftCouponActions
        }

        val requestBody = HashMap<String, Any?>()
        requestBody["requestBody"] = params

        // The base parameters go through the Body argument and the nested map through the Named
        // argument, matching postCoupon in the service interface.
        mService?.postCoupon(getCommonParam(mContext), requestBody, responseCallback)
    }

    fun queryPixQrCode(qrCode: String?, responseCallback: RpcCallbacks.ResponseCallback<PixQrCodeQueryResp?>?) {
        val commonParam = getCommonParam(mContext)
        val bodyParam = HashMap<String, Any?>()
        // The key is sent even when qrCode is null, with a null value.
        bodyParam["QRCode"] = qrCode

        mService?.queryQrCode(commonParam, bodyParam, responseCallback)
    }

    fun verifyPixKey(key: String, isExact: Boolean, eventLinkId: String? = null, verifyToken:String? = null,
                     sessionId: String? = null, responseCallback: RpcCallbacks.ResponseCallback<PixKeyVerifyResp?>) {
        // The optional fields below are added only when non-null, so absent values are left out
        // rather than sent as null.
        val bodyParam = HashMap<String, Any?>()
        bodyParam["key"] = key
        bodyParam["isExact"] = isExact
        eventLinkId?.let {
            bodyParam["eventLinkId"] = eventLinkId
        }
        verifyToken?.let {
            bodyParam["verifyToken"] = verifyToken
        }
        sessionId?.let {
            bodyParam["sessionId"] = sessionId
        }
        bodyParam["verifySdkVersion"] = "1.4"
        // Added last, so if the common parameters contain a key with the same name as a field set
        // above, the common value overwrites it.
        bodyParam.putAll(getCommonParam(mContext))
        mService?.verifyPixkey(bodyParam, responseCallback)
    }

    /**
     * The context argument is forwarded as is; every caller in this class passes mContext.
     */
    private fun getCommonParam(context: Context?): HashMap<String, Any?> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * Every call goes through RequestMonitorInterceptor and has a connect timeout of 30 * 1000L,
     * that is 30,000. Every callback parameter is marked for delivery on the main thread, so
     * callback code runs there and not on a worker thread.
     */
    @Interceptor(RequestMonitorInterceptor::class)
    @Timeout(connectTimeout = 30 * 1000L)
    interface WalletPageRpcService : RpcCallbacks {
        /**
         * RequestMethod is the imported Get annotation under an alias. postCoupon and queryQrCode
         * do not carry it; they declare a JSON content type and take an extra Named argument for
         * the body. The bank card list sends only the base parameters.
         */
        @RequestMethod
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/bankCard/list")
        @ResponseParser(GsonDeserializer::class)


        fun getBankCardList(@Body("") params: Map<String, Any?>?, @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<BankCardResp?>?): Any?

        @RequestMethod
        @Converter(GsonSerializer::class)
        @Path2("/api/v2/home")
        @ResponseParser(GsonDeserializer::class)

        fun getWalletHomeV2Info(@Body("") params: Map<String, Any?>?, @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<WalletHomeModel?>?): Any?

        @RequestMethod
        @Converter(GsonSerializer::class)
        @Path2("/api/v3/home")
        @ResponseParser(GsonDeserializer::class)


        fun getWalletHomeV3Info(@Body("") params: Map<String, Any?>?, @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<WalletHomeModelV3?>?): Any?

        @RequestMethod
        @Converter(GsonSerializer::class)
        @Path2("/api/v4/home")
        @ResponseParser(GsonDeserializer::class)

        fun getWalletHomeV4Info(@Body("") params: Map<String, Any?>?, @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<HomeRespV4?>?): Any?

        @ContentType(contentType = "application/json")
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/mantle")
        @ResponseParser(GsonDeserializer::class)
        fun postCoupon(
            @Body("") params: HashMap<String, Any?>?,
            @Named("") requestBody: Map<String, Any?>?,
            @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<GiftCenterBaseEntityResp?>?
        ): Any?

        @ContentType(contentType = "application/json")
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/transfer/query/qr")
        @ResponseParser(GsonDeserializer::class)
        fun queryQrCode(
            @Body("") params: HashMap<String, Any?>?,
            @Named("") requestBody: Map<String, Any?>?,
            @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<PixQrCodeQueryResp?>?
        ): Any?

        @RequestMethod
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/detail")
        @ResponseParser(GsonDeserializer::class)
        fun verifyPixkey(@Body("") params: HashMap<String, Any?>?,
                         @CallbackThread(ThreadType.MAIN) responseCallback: RpcCallbacks.ResponseCallback<PixKeyVerifyResp?>): Any

    }


}
