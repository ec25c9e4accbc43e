/*
 * Sends the requests for releasing a CPF account: checking a phone number, checking the CPF
 * holder's details, loading the identity-check guide and loading the release result. Each public
 * method starts from the base class's common parameters, adds its own fields, and hands the map
 * and callback to `CpfRpcService`. That interface maps each call to a POST path with Gson on both
 * sides, and every callback runs on the main thread.
 */
package com.didi.payment.kycservice.net

import android.content.Context

import com.didi.payment.commonsdk.net.WNetModel
import com.didi.payment.kycservice.cpf.response.CheckAccountPhoneResp
import com.didi.payment.kycservice.cpf.response.CheckAccountResp
import com.didi.payment.kycservice.cpf.response.CpfGuideResp
import com.didi.payment.kycservice.cpf.response.CpfResultResp
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType

import rpcannotation.Post
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.ResponseParser

/**
 * `context`, `service` and `getCommonParam` come from `WNetModel`, which builds `service` from the
 * `CpfRpcService` class passed here.
 */
class CpfNetModel(context: Context) : WNetModel<CpfNetModel.CpfRpcService>(context, CpfRpcService::class.java) {

    /**
     * v0 cpf检查手机号是否被合法占用
     */
    fun checkAccountPhone(cell: String?, releaseId: String?, callBack: RpcCallbacks.ResponseCallback<CheckAccountPhoneResp>) {
        val params = getCommonParam(context)
        // A null argument is sent as an empty string, because the map's values are non-null `Any`.
        // For example, `checkAccountPhone(null, "r1", cb)` sends `cell=""` and `releaseId="r1"`. A
        // common parameter with the same key would be overwritten.
        params["cell"] = cell ?: ""
        params["releaseId"] = releaseId ?: ""
        service.checkAccountPhone(params, callBack)
    }

    /**
     * v0 检查cpf是否被占用
     */
    fun checkCpfReleaseAccount(name: String?, birthDate: String?, taxId: String?, callBack: RpcCallbacks.ResponseCallback<CheckAccountResp>) {
        val params = getCommonParam(context)
        params["name"] = name ?: ""
        // The server keys are snake_case here (`birth_date`, `tax_id`), unlike the camelCase
        // `releaseId` used by the other calls.
        params["birth_date"] = birthDate ?: ""
        params["tax_id"] = taxId ?: ""
        service.checkCpfReleaseAccount(params, callBack)
    }

    /** The guide of the identity check that releasing a CPF asks for, in [scene]. */
    fun getCpfGuideInfo(releaseId: String?, scene: String?, callBack: RpcCallbacks.ResponseCallback<CpfGuideResp>) {
        val params = getCommonParam(context)
        params["releaseId"] = releaseId ?: ""
        params["scene"] = scene ?: ""
        service.getCpfGuideInfo(params, callBack)
    }

    /** Where the release of a CPF stands (its result page). */
    fun getCpfResultInfo(releaseId: String?, callBack: RpcCallbacks.ResponseCallback<CpfResultResp>) {
        val params = getCommonParam(context)
        // Only `releaseId` is added to the common parameters for this call.
        params["releaseId"] = releaseId ?: ""
        service.getCpfResultInfo(params, callBack)
    }

    /**
     * 所有rpc网络请求
     */
    interface CpfRpcService : RpcCallbacks {
        /**
         * The whole params map is sent as the body and serialized by Gson. The reply is parsed
         * into `CheckAccountPhoneResp`, and the callback is delivered on the main thread.
         */
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/account/release/check/cell")
        @ResponseParser(GsonDeserializer::class)
        fun checkAccountPhone(@Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<CheckAccountPhoneResp>)

        /**
         * Same setup as above, posting to the CPF check path.
         */
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/account/release/check")
        @ResponseParser(GsonDeserializer::class)
        fun checkCpfReleaseAccount(@Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<CheckAccountResp>)

        /**
         * Same setup, posting to the guide path.
         */
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/account/release/guide")
        @ResponseParser(GsonDeserializer::class)
        fun getCpfGuideInfo(@Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<CpfGuideResp>)

        /**
         * Same setup, posting to the result path.
         */
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/account/release/result")
        @ResponseParser(GsonDeserializer::class)
        fun getCpfResultInfo(@Body("") params: Map<String, Any>, @CallbackThread(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<CpfResultResp>)
    }

}
