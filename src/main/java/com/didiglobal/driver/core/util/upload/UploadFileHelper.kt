/*
 * Uploads a file through an RPC FileUploader that is created for each call from the given URL. The
 * outcome goes to an UploadListener. Success requires a non-null response with non-null data; that
 * data is serialized to JSON with Gson and passed to onSuccess4. A missing service, a null
 * response or data, an IO failure and an exception while starting the call all call onFailure2
 * with -6 and an empty message.
 */
package com.didiglobal.driver.core.util.upload

import android.content.Context
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import app.core.log.DriverLogger
import rpc.upload.FileUploader

/**
 * 调用RPC接口上传文件
 */
open class UploadFileHelper {

    private val logTag = "UploadFileHelper——》"

    //just for rpc
    @Synchronized
    private fun createService(context: Context, url: String): FileUploader? {
        var service: FileUploader? = null
        try {
            service = RpcServiceFactory(context).getService(
                FileUploader::class.java,
                url
            )
        } catch (ignored: Exception) {
        }
        return service

    }

    fun uploadFile(
        context: Context,
        file: File,
        url: String,
        ticket: String,
        nameSpace: String,
        listener: UploadListener
    ) {
        val service = createService(context, url)
        if (service == null) {
            // Every failure path uses this same -6 code with an empty message, so only the logs
            // tell the causes apart.
            listener.onFailure2(-6, "")
            return
        }

        try {
            service.uploadFile(
                ticket,
                nameSpace,
                file,
                object : RpcCallbacks.ResponseCallback<UploadRs?> {
                    override fun onSuccess(response: UploadRs?) {
                        if (response == null || response.data == null) {
                            DriverLogger.getInstance().debugMessageWithTag(
                                logTag,
                                "failure : response null"
                            )
                            listener.onFailure2(-6, "")
                            return
                        }
                        DriverLogger.getInstance()
                            .debugMessageWithTag(logTag, "success")
                        // Only the response's data field is serialized, not the whole response.
                        val json = Gson().toJson(response.data)
                        listener.onSuccess4(json)
                    }

                    override fun onFailure(exception: IOException) {
                        DriverLogger.getInstance()
                            .debugMessageWithTag(logTag, "failure : " + exception.message)
                        listener.onFailure2(-6, "")
                    }
                })
        } catch (e: Exception) {
            DriverLogger.getInstance().debugMessageWithTag(
                logTag,
                "failure : " + e.message
            )
            listener.onFailure2(-6, "")
        }
    }

    /**
     * Each path through uploadFile ends in a call to one of these two methods.
     */
    interface UploadListener {
        fun onSuccess4(json: String)
        fun onFailure2(statusCode: Int, errorMsg: String)
    }

}
