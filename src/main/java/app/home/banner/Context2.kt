package app.home.banner

import app.model3.AdBannerResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends a home banner's callback requests (its biz_params.sync_callback.cl_callback): each one to
 * its url, by its method (POST, else GET), with the exposure time as "phone_time". Requests run
 * in the background and their answers are not read.
 */
object Context2 {

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun reportCallbacks(callbacks: List<AdBannerResponse.CallbackRequest>, timeStamp: Long) {
        for (callback in callbacks) {
            val url = callback.url?.toHttpUrlOrNull() ?: continue
            val target = url.newBuilder().addQueryParameter("phone_time", timeStamp.toString()).build()
            val builder = Request.Builder().url(target)
            if ("POST".equals(callback.method, ignoreCase = true)) {
                builder.post(ByteArray(0).toRequestBody(null))
            }
            client.newCall(builder.build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    response.close()
                }
            })
        }
    }
}
