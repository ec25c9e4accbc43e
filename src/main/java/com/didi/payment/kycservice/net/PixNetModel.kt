package com.didi.payment.kycservice.net

import android.content.Context

import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.net.WNetModel
import com.didi.payment.kycservice.platform.response.GuidanceResp
import com.didi.payment.kycservice.platform.response.ResultEntryResp
import com.didi.payment.kycservice.platform.response.TaskResp
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType

import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser

/**
 * The KYC platform's endpoints of the wallet server: a KYC task is made for a source and resource
 * id (and the CPF release it is for), run in the KYC center, then checked for its result. The
 * blocking calls return the parsed answer (run them off the main thread, as WalletNet.withContext
 * does); the others answer on the main thread.
 */
class PixNetModel(context: Context) : WNetModel<PixNetModel.KycRpcService>(context, KycRpcService::class.java) {

    /** Makes a KYC task; the answer holds its task id. */
    fun createTask(source: String?, kycResourceId: String?, releaseId: String?,
                   callback: RpcCallbacks.ResponseCallback<TaskResp>) {
        service.createTask(taskParams(source, kycResourceId, releaseId), callback)
    }

    /** Makes a KYC task (blocking). */
    fun createTask(source: String?, kycResourceId: String?): TaskResp? {
        return service.createTask(taskParams(source, kycResourceId, null))
    }

    /** Asks for the result of a task that the KYC center ran. */
    fun checkTaskByCallback(releaseId: String? = null, taskId: String?,
                            callback: RpcCallbacks.ResponseCallback<ResultEntryResp>) {
        service.checkTask(checkParams(releaseId, taskId), callback)
    }

    /** Asks for the result of a task that the KYC center ran (blocking). */
    fun checkTask(taskId: String?): ResultEntryResp? {
        return service.checkTask(checkParams(null, taskId))
    }

    /** Sends the answer of the failure page's question of [type] (the driver's e-mail, for one; blocking). */
    fun submitForm(type: Int?, content: String?): WBaseResp? {
        val params = getCommonParam(context)
        params["type"] = type ?: -1
        params["content"] = content ?: ""
        return service.submitForm(params)
    }

    /** Asks to be reminded of the KYC at [time] (the time the success page's picker gave). */
    fun setDelayPush(time: Long, callback: RpcCallbacks.ResponseCallback<WBaseResp>) {
        val params = getCommonParam(context)
        params["time"] = time
        service.setDelayPush(params, callback)
    }

    /**
     * Asks what the sign-up entry leads to for the driver: the KYC center (a task, a result page
     * or a link), or the sign-up page when the KYC is done.
     */
    fun getGuidanceResultForCallback(source: String, kycResourceId: String,
                                     callback: RpcCallbacks.ResponseCallback<GuidanceResp>) {
        service.getGuidance(taskParams(source, kycResourceId, null), callback)
    }

    private fun taskParams(source: String?, kycResourceId: String?, releaseId: String?): HashMap<String, Any> {
        val params = getCommonParam(context)
        params["source"] = source ?: ""
        params["kyc_resource_id"] = kycResourceId ?: ""
        releaseId?.let { params["releaseId"] = it }
        return params
    }

    private fun checkParams(releaseId: String?, taskId: String?): HashMap<String, Any> {
        val params = getCommonParam(context)
        params["task_id"] = taskId ?: ""
        releaseId?.let { params["releaseId"] = it }
        return params
    }

    interface KycRpcService : RpcCallbacks {

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/guidance")
        @ResponseParser(GsonDeserializer::class)
        fun getGuidance(@Body("") params: HashMap<String, Any>,
                        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<GuidanceResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/task/create")
        @ResponseParser(GsonDeserializer::class)
        fun createTask(@Body("") params: HashMap<String, Any>,
                       @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<TaskResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/task/create")
        @ResponseParser(GsonDeserializer::class)
        fun createTask(@Body("") params: HashMap<String, Any>): TaskResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/task/check")
        @ResponseParser(GsonDeserializer::class)
        fun checkTask(@Body("") params: HashMap<String, Any>,
                      @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ResultEntryResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/task/check")
        @ResponseParser(GsonDeserializer::class)
        fun checkTask(@Body("") params: HashMap<String, Any>): ResultEntryResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/result/form/submit")
        @ResponseParser(GsonDeserializer::class)
        fun submitForm(@Body("") params: HashMap<String, Any>): WBaseResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/kyc/result/push/delay")
        @ResponseParser(GsonDeserializer::class)
        fun setDelayPush(@Body("") params: HashMap<String, Any>,
                         @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WBaseResp>)
    }
}
