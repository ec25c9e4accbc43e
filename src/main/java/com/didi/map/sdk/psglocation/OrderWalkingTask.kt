/*
 * Posts a request body to an order walking endpoint on a background thread and decodes the reply
 * with Wire into OrderWalkingRes. The host comes from an experiment param read once when the class
 * loads, with a default used when it is unset or blank. The caller's domainFlavor sits between the
 * host and the path. The callback must be set before execute: it gets onStart before the request,
 * then onResult with the parsed response or null plus an error message.
 */
package com.didi.map.sdk.psglocation

import android.os.AsyncTask
import com.didi.map.sdk.proto.driver_gl.OrderWalkingRes
import com.squareup.wire.Wire
import experiment.ExperimentManager
import network.EventParamsFactory

class OrderWalkingTask(private var domainFlavor: String) : AsyncTask<ByteArray, Int, OrderWalkingRes?>() {

    private var callback: Callback2? = null
    private var errorMessage: String? = null


    override fun doInBackground(vararg params: ByteArray): OrderWalkingRes? {
        var response: OrderWalkingRes? = null
        try {
            if (host.isNullOrBlank()) {
                host = "https://route-service.example"
            }
            val url = "$host$domainFlavor/navi/v1/order/walking/"
            // Only the first byte array is sent. Calling execute with none makes get(0) throw, and
            // the catch turns that into the error message.
            val responseBytes: ByteArray? = with(params) { EventParamsFactory.post(url, get(0)) }

            response = responseBytes?.let {
                Wire().parseFrom(it, OrderWalkingRes::class.java)
            } ?: run {
                errorMessage = "Order walking response is null."
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = e.message
        }
        return response
    }

    override fun onCancelled() {
        super.onCancelled()
        callback = null
    }

    override fun onPostExecute(response: OrderWalkingRes?) {
        callback?.onResult(response, errorMessage)
    }

    override fun onPreExecute() {
        callback?.onStart()
    }

    fun setCallback(callback: Callback2?) {
        this.callback = callback
    }

    interface Callback2 {
        //开始工作
        fun onStart()

        //工作完了
        fun onResult(response: OrderWalkingRes?, errorMessage: String?)
    }

    companion object {
        private var host: String? = null

        init {
            val exp = ExperimentManager.getExperiment("global_passenger_route_url_toggle")
            if (exp != null) {
                if (exp.isHit) {
                    val params = exp.params
                    host = params.getParam("order_walk_ora_host", "https://route-service.example")
                }
            }
        }
    }
}
