/*
 * Fetches XML content for card views through two asynchronous channels. request() sends a plain
 * HTTP GET-style RPC to the given URL, and XmlRpcCallback turns the response body into a string
 * for the caller's callback. removeCallback() issues a BFF call keyed "expo/dGetXmlConf", and
 * XmlListCallback hands the parsed XmlListResponse list to the same kind of callback on a
 * background thread. Neither path invokes the callback when the response is null.
 */
package com.didiglobal.driver.component.cardviewnew.serviceprovider

import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.foundation.io.StringDeserializer
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.rpc.Rpc
import com.didichuxing.foundation.rpc.RpcClient
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback as NetCallback
import app.net.BffClient
import registry.AutoRegistered
import request.AsyncRequester
import app.concurrent.BackgroundExecutor
import java.io.IOException

@AutoRegistered
class XmlDownloadServiceProvider : request.AsyncRequester
{
    // Built once per provider instance from the application context, so every request() call
    // shares the same "http" client.
    private val rpcClient: RpcClient<HttpRequest, HttpResponse2> = RpcServiceFactory(DriverApplication.getInstance()).getRpcClient("http")

    override fun <T>request(url: String?, args: Map<String, Any>?, callback: request.AsyncRequester.ResponseCallback<T>?)
    {
        val builder = rpcClient.newBuilder()
        val request = HttpRequest.Builder().url(url).build()
        // Only the url reaches the HTTP request. enqueue returns at once, and the result arrives
        // later through XmlRpcCallback.
        builder.build().newRpc(request).enqueue(XmlRpcCallback(callback))
    }

    override fun <T>removeCallback(callback: request.AsyncRequester.ResponseCallback<T>?)
    {
        val key = "expo/dGetXmlConf"
        BffClient.getInstance().callVarargs(key, XmlListCallback(callback))
    }


    class XmlRpcCallback<T>(private val callback: request.AsyncRequester.ResponseCallback<T>?) : Rpc.Callback<HttpRequest, HttpResponse2>
    {
        @Throws(IOException::class)
        override fun onSuccess(response: HttpResponse2?)
        {
            // When the response is null, neither onSuccess nor onFailure reaches the caller.
            response?.let {
                val content = it.body.content
                // The raw body content is turned into a String, which is the value handed on as T.
                val result = StringDeserializer().deserialize(content)
                callback?.onSuccess(result as T)
            }
        }

        override fun onFailure(request: HttpRequest?, exception: IOException?)
        {
            callback?.let {
                // This falls back to the fixed text when the exception or its message is null.
                it.onFailure(exception?.message ?: "xml download error")
            }
        }
    }

    class XmlListCallback<T>(private val callback: request.AsyncRequester.ResponseCallback<T>?)  : NetCallback<XmlListResponse>
    {
        override fun onSuccess(requestType: String?, response: XmlListResponse?)
        {
            // Delivery is moved onto BackgroundExecutor, so the caller's onSuccess runs off the
            // thread that received the response. Failures stay on the calling thread.
            BackgroundExecutor.getInstance().execute {
                deliverXmlList(response, callback)
            }
        }

        /**
         * Failures are passed on to the callback, with a fixed message when none is given.
         */
        override fun onFailure(s: String?, response: NBaseResponse?)
        {
            callback?.onFailure(s ?: "xml list error")
        }

        // Only a non-empty list is passed on to the callback
        private fun deliverXmlList(response: XmlListResponse?, callback: request.AsyncRequester.ResponseCallback<T>?)
        {
            response?.let {
                // A null or empty list ends the method here, so the caller gets no callback at
                // all.
                val xmlList = (if (it.getXmlList().isNullOrEmpty()) null else it) ?: return
                callback?.onSuccess(xmlList.getXmlList() as T)
            }
        }

    }

    // Gson fills xml_list from the JSON field of the same name. It stays null when the field is
    // absent.
    data class XmlListResponse(@SerializedName("xml_list")
                          private var xml_list: List<String>? = null) : NBaseResponse()
    {
        fun getXmlList() = xml_list
    }

}
