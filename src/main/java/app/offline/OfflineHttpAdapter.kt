/*
 * Runs HTTP requests for the download module over an RPC client. sendRequest reads a whole
 * response into memory, and download streams one into a file. sendRequest turns the request's
 * param map into headers and attaches a body for POST, PATCH and PUT. Both paths call the
 * callback's b() before dispatch, c() with the running byte total while reading, and a() with the
 * built Response. Transport and read failures are reported in that Response with the code -9977,
 * not thrown to the callback's owner.
 */
package app.offline

import android.text.TextUtils
import com.didichuxing.foundation.net.rpc.http.HttpRpc
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.rpc.RpcClient
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.http.Request
import com.didichuxing.pkg.download.http.Response
import entity.BodyFactory
import app.logging.PkgLogger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class OfflineHttpAdapter : IHttpAdapter {
    /**
     * Created once per adapter from the factory's "http" entry. Each request builds a fresh client
     * from this client's builder.
     */
    private val rpcClient: RpcClient<HttpRequest, HttpResponse2> = RpcServiceFactory(DownloadMgr.h.j()).b(
        "http"
    )

    override fun sendRequest(reqIns: Request, callback: IHttpAdapter.a_2?) {
        val clientBuilder = rpcClient.newBuilder()
        val builder = HttpRequest.Builder()
        // Every param map entry becomes a request header, not a query or body parameter.
        addParams(reqIns, builder)
        applyMethod(reqIns, builder)
        val request = builder.build()

        // b() fires before dispatch, so the caller sees the start even when the call then fails.
        if (callback != null) {
            callback.b()
        }

        clientBuilder.build().newRpc(request).a(object : HttpRpc.Callback {
            override fun onSuccess(httpRpcResponse: HttpResponse2) {
                val response: Response = Response()
                response.setStatusCode(httpRpcResponse.getStatus().toString())
                // A non-successful HTTP status keeps its real status code and the message from
                // k(), but leaves the error code unset.
                if (!httpRpcResponse.isSuccessful) {
                    response.setErrorMsg(httpRpcResponse.k())
                } else {
                    try {
                        val httpEntity = httpRpcResponse.a()
                        // A read failure keeps the HTTP status code but sets error code -9977 and
                        // stores no data.
                        response.setOriginalData(readBytes(httpEntity.getContent(), callback))
                    } catch (e: IOException) {
                        PkgLogger.instance
                            .log("LanviDexHttpAdapter sendRequest Http parse data error", e)
                        response.setErrorCode((-9977).toString())
                        response.setErrorMsg(e.message)
                    }
                }

                if (callback != null) {
                    callback.a(response)
                }
            }

            override fun onFailure(httpRequest: HttpRequest, e: IOException?) {
                val response: Response = Response()
                // A transport failure has no HTTP status, so -9977 fills both the status and the
                // error code. The message stays unset when e is null.
                response.setStatusCode((-9977).toString())
                response.setErrorCode((-9977).toString())
                if (e != null) {
                    response.setErrorMsg(e.message)
                }
                if (callback != null) {
                    callback.a(response)
                }
                // The failure is logged only after the callback has been given its Response.
                PkgLogger.instance
                    .log("LanviDexHttpAdapter sendRequest onFailure", e)
            }
        })
    }

    @Throws(Exception::class)
    override fun download(url: String, file: File, callback: IHttpAdapter.a_2?) {
        // A download always sends a bare request to url. It adds no headers and skips applyMethod,
        // so the param map and method are never used here.
        val clientBuilder = rpcClient.newBuilder()
        val builder = HttpRequest.Builder()
        builder.setUrl(url)
        val request = builder.build()

        if (callback != null) {
            callback.b()
        }

        clientBuilder.build().newRpc(request).a(object : HttpRpc.Callback {
            override fun onSuccess(httpRpcResponse: HttpResponse2) {
                val response: Response = Response()
                response.setStatusCode(httpRpcResponse.getStatus().toString())
                if (!httpRpcResponse.isSuccessful) {
                    response.setErrorMsg(httpRpcResponse.k())
                } else {
                    try {
                        writeToFile(httpRpcResponse, file, callback)
                    } catch (e: Exception) {
                        PkgLogger.instance
                            .log("LanviDexHttpAdapter download Http parse data error", e)
                        response.setErrorCode((-9977).toString())
                        response.setErrorMsg(e.message)
                        // The partly written file is removed, so a failed write leaves no file
                        // behind. The callback still receives a Response carrying the HTTP status
                        // code.
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }

                if (callback != null) {
                    callback.a(response)
                }
            }

            override fun onFailure(httpRpcRequest: HttpRequest, e: IOException?) {
                val response: Response = Response()
                response.setStatusCode((-9977).toString())
                response.setErrorCode((-9977).toString())
                if (e != null) {
                    response.setErrorMsg(e.message)
                }
                if (callback != null) {
                    callback.a(response)
                }
                PkgLogger.instance
                    .log("LanviDexHttpAdapter download onFailure", e)
            }
        })
    }

    private fun addParams(request: Request, builder: HttpRequest.Builder) {
        val params: MutableMap<String?, String?>? = request.getParamMap()
        if (params != null) {
            for (entry in params.entries) {
                builder.addHeader(entry.key, entry.value)
            }
        }
    }

    /**
     * Matching is case-sensitive. "POST", "PATCH" and "PUT" pass the URL and body to the builder's
     * y, w and z. Anything else, including "post" or a null method, only sets the URL.
     */
    private fun applyMethod(request: Request, builder: HttpRequest.Builder) {
        val method = request.getMethod()
        if (method != null) {
            when (method) {
                "POST" -> {
                    builder.y(request.getUrl(), buildBody(request))
                    return
                }

                "PATCH" -> {
                    builder.w(request.getUrl(), buildBody(request))
                    return
                }

                "PUT" -> {
                    builder.z(request.getUrl(), buildBody(request))
                    return
                }
            }
        }
        builder.setUrl(request.getUrl())
    }

    /**
     * Returns null when the request has no body. The content type is looked up under
     * "Content-Type", then "content-type", and falls back to application/json when both are
     * missing or empty. For example, a map holding only content-type=text/plain yields text/plain.
     */
    private fun buildBody(request: Request): BodyFactory? {
        if (request.getBody() == null) {
            return null
        }

        var contentType: String? = null
        val params: MutableMap<String?, String?>? = request.getParamMap()
        if (params != null) {
            contentType = params.get("Content-Type")
            if (TextUtils.isEmpty(contentType)) {
                contentType = params.get("content-type")
            }
        }

        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/json"
        }

        return PostRequestBody(contentType, request)
    }

    /**
     * Serializes the request body anew on each getContent call. Only an exact
     * "application/x-www-form-urlencoded" uses the first serializer; a value such as
     * "application/x-www-form-urlencoded; charset=utf-8" takes the other branch.
     */
    private class PostRequestBody(contentType: String?, request: Request?) : BodyFactory() {
        private val request: Request?
        private val contentType: String?

        init {
            this.contentType = contentType
            this.request = request
        }

        override fun close() {
        }

        override fun getContent(): InputStream? {
            var inputStream: InputStream? = null
            if ("application/x-www-form-urlencoded" == contentType) {
                try {
                    // A serialization failure is logged, and getContent then returns null.
                    inputStream = com.didichuxing.foundation.gson.b_2().serialize(request!!.getBody())
                } catch (e: Exception) {
                    PkgLogger.instance
                        .log("LanviDexHttpAdapter parsePostRequestParams error", e)
                }
            } else {
                try {
                    inputStream = com.didichuxing.foundation.gson.c_2().serialize(request!!.getBody())
                } catch (e: Exception) {
                    PkgLogger.instance
                        .log("LanviDexHttpAdapter parsePostRequestParams error", e)
                }
            }
            return inputStream
        }

        override fun getContentType(): com.didichuxing.foundation.net.c_2 {
            // Parsed from the stored string each time it is asked for, so it always matches the
            // branch chosen in getContent.
            return com.didichuxing.foundation.net.c_2.f(contentType)
        }
    }

    /**
     * Returns null for a null stream. Reads in 2048-byte chunks and reports the cumulative total
     * after each one. When every read fills the buffer, a 5000-byte body reports 2048, 4096 and
     * then 5000.
     */
    @Throws(IOException::class)
    private fun readBytes(inputStream: InputStream?, callback: IHttpAdapter.a_2?): ByteArray? {
        if (inputStream == null) {
            return null
        }

        var byteArrayOutputStream: ByteArrayOutputStream? = null
        var bytes: ByteArray? = null
        try {
            byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(2048)
            var total = 0
            var len: Int
            while ((inputStream.read(buffer, 0, buffer.size).also { len = it }) != -1) {
                byteArrayOutputStream.write(buffer, 0, len)
                total += len
                if (callback != null) {
                    callback.c(total)
                }
            }
            byteArrayOutputStream.flush()
            bytes = byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
            PkgLogger.instance
                .log("LanviDexHttpAdapter readInputStreamAsBytes error", e)
            // Non-IO failures are wrapped, so sendRequest's IOException handler catches every read
            // error.
            throw if (e is IOException) e else IOException(e)
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close()
            }
            // The caller's input stream is closed here on success and failure alike.
            inputStream.close()
        }
        return bytes
    }

    /**
     * FileOutputStream creates or truncates the file before any byte is read. A null body stream
     * therefore leaves an empty file and reports no progress.
     */
    @Throws(Exception::class)
    private fun writeToFile(httpRpcResponse: HttpResponse2, file: File, callback: IHttpAdapter.a_2?) {
        val httpEntity = httpRpcResponse.a()
        val inputStream = httpEntity.getContent()
        val buffer = ByteArray(1024 * 4)

        val fileOutputStream = FileOutputStream(file)
        var total = 0
        var len: Int
        try {
            if (inputStream != null) {
                // Progress is reported as the cumulative total per 4096-byte chunk, just as in
                // readBytes.
                while ((inputStream.read(buffer).also { len = it }) != -1) {
                    fileOutputStream.write(buffer, 0, len)
                    total += len
                    if (callback != null) {
                        callback.c(total)
                    }
                }
            }
            fileOutputStream.flush()
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } finally {
                // Streams are closed on success and failure alike; after a write failure the
                // caller deletes the file.
                fileOutputStream.close()
            }
        }
    }
}
