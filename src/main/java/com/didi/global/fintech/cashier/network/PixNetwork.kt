/*
 * Sends three Pix RPCs through one shared RPC service and turns each reply into exactly one
 * CashierNetCallback outcome. Each public method can first rewrite its request through an optional
 * transform, then calls the matching PixApiRpcService method with an anonymous callback. A
 * transport failure becomes NET_ERROR. An errno other than 0 becomes a CashierError built from the
 * server's fields. A missing content object, or errno 0 with no data, becomes SERVER_UNKNOWN_ERR.
 * Only non-null data reaches onSuccess. The instance comes from the companion's getInstance, and
 * only the Context given on the first call is kept.
 */
package com.didi.global.fintech.cashier.network

import android.content.Context
import android.util.Log
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankOrgDetailsRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankSaveUrl
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest
import com.didi.global.fintech.cashier.model.net.response.CashierBaseResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.network.api.PixApi
import com.didi.global.fintech.cashier.network.api.PixApiRpcService
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcError
import com.didichuxing.foundation.rpc.RpcResponse
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import org.json.JSONObject
import java.io.IOException

/**
 * The constructor is private, so the only way to get an instance is the companion's getInstance.
 */
class PixNetwork private constructor(private val context: Context) : PixApi {


    /**
     * The companion inherits getInstance from SingletonHolder. The Context from the first call
     * builds the instance, and later calls ignore their argument.
     */
    companion object : SingletonHolder<PixNetwork, Context>(::PixNetwork)

    /**
     * The service is built on the first request, not in getInstance. The server URL is read from
     * CashierServerUrl once at that moment, so this instance keeps that URL for its whole life.
     */
    private val pixApiRpcService by lazy {
        RpcServiceFactory(context).newRpcService(PixApiRpcService::class.java,
            CashierServerUrl.get(context))
    }

    override fun getPixOpenBankOrgDetails(request: PixOpenBankOrgDetailsRequest, callback: CashierNetCallback<PixOpenBankOrgDetailsResponse>, transform: ((PixOpenBankOrgDetailsRequest) -> (PixOpenBankOrgDetailsRequest?))?) {
        // If transform is null, or returns null for this request, the original request is sent
        // unchanged.
        val wrapper = transform?.invoke(request) ?: request
        pixApiRpcService.getPixOpenBankOrgDetails(wrapper, object :
            RpcCallbacks.Callback<CashierBaseResponse<PixOpenBankOrgDetailsResponse>> {
            // Both error and e may be null, so they are only logged through safe calls. The caller
            // gets NET_ERROR whatever the cause.
            override fun onFailure(error: RpcError?, e: IOException?) {
                Log.i("PixNetworkLog", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
                Log.i("PixNetworkLog", "NET_ERROR: ${error?.url}")
                e?.printStackTrace()
                callback.onFailure(CashierError.NET_ERROR)
            }

            // There are three outcomes: a server error (errno not 0), SERVER_UNKNOWN_ERR when no
            // usable payload exists, or onSuccess with non-null data.
            override fun onSuccess(response: RpcResponse<CashierBaseResponse<PixOpenBankOrgDetailsResponse>>?) {
                Log.i("PixNetworkLog", "onSuccess: ${response?.content}")
                Log.i("PixNetworkLog",
                    "onSuccess: ${PixOpenBankOrgDetailsResponse::class.java}")
                // A null response or a nonzero errno takes this branch; a null response or null
                // content is reported as SERVER_UNKNOWN_ERR.
                if (response == null || response.content?.errno != 0) {
                    val content = response?.content
                    if (content == null) {
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
                    } else {
                        // Null errtitle and errmsg become empty strings, while errno and
                        // failedDetail pass through as they are. For example, errno 1001 with no
                        // message gives CashierError(1001, title, "", detail).
                        callback.onFailure(CashierError(errno = content.errno, errtitle = content.errtitle
                            ?: "", errmsg = content.errmsg ?: "", failedDetail = content.failedDetail))
                    }
                } else {
                    // Even with errno 0, a missing data field is treated as a failure, so callers
                    // never receive a null payload.
                    if (response.content?.data != null) {
                        Log.i("PixNetworkLog", "onSuccess: ${Gson().toJson(response.content?.data)}")
                        // The !! relies on content still holding the same data as in the check
                        // above. The Gson call is only there to log that data.
                        callback.onSuccess(response.content?.data!!)
                    } else {
                        Log.i("PixNetworkLog", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
                        (RuntimeException()).printStackTrace()
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)

                    }

                }
            }
        })
    }

    /**
     * This method follows the same transform, dispatch and error mapping as
     * getPixOpenBankOrgDetails, but with the bank-list request and response types.
     */
    override fun getPixOpenBanks(request: PixOpenBanksRequest, callback: CashierNetCallback<PixOpenBanksResponse>, transform: ((PixOpenBanksRequest) -> (PixOpenBanksRequest?))?) {
        val wrapper = transform?.invoke(request) ?: request
        pixApiRpcService.getPixOpenBanks(wrapper, object :
            RpcCallbacks.Callback<CashierBaseResponse<PixOpenBanksResponse>> {
            override fun onFailure(error: RpcError?, e: IOException?) {
                Log.i("PixNetworkLog", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
                Log.i("PixNetworkLog", "NET_ERROR: ${error?.url}")
                e?.printStackTrace()
                callback.onFailure(CashierError.NET_ERROR)
            }

            override fun onSuccess(response: RpcResponse<CashierBaseResponse<PixOpenBanksResponse>>?) {
                Log.i("PixNetworkLog", "onSuccess: ${response?.content}")
                Log.i("PixNetworkLog",
                    "onSuccess: ${PixOpenBanksResponse::class.java}")
                // Only errno 0 counts as success; every other value goes to onFailure with the
                // server's title and message, empty strings when absent; a missing content object
                // is reported as SERVER_UNKNOWN_ERR.
                if (response == null || response.content?.errno != 0) {
                    val content = response?.content
                    if (content == null) {
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
                    } else {
                        callback.onFailure(CashierError(errno = content.errno, errtitle = content.errtitle
                            ?: "", errmsg = content.errmsg ?: "", failedDetail = content.failedDetail))
                    }
                } else {
                    if (response.content?.data != null) {
                        Log.i("PixNetworkLog", "onSuccess: ${Gson().toJson(response.content?.data)}")
                        callback.onSuccess(response.content?.data!!)
                    } else {
                        Log.i("PixNetworkLog", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
                        (RuntimeException()).printStackTrace()
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)

                    }

                }
            }
        })
    }

    /**
     * The payload here is an untyped JSONObject, not a model class. The error mapping is the same
     * as in the other two calls.
     */
    override fun pixSaveUrl(request: PixOpenBankSaveUrl, callback: CashierNetCallback<JSONObject>, transform: ((PixOpenBankSaveUrl) -> (PixOpenBankSaveUrl?))?) {
        val wrapper = transform?.invoke(request) ?: request
        pixApiRpcService.pixSaveUrl(wrapper, object : RpcCallbacks.Callback<CashierBaseResponse<JSONObject>> {
            override fun onFailure(error: RpcError?, e: IOException?) {
                Log.i("PixNetworkLog", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX2")
                Log.i("PixNetworkLog", "NET_ERROR: ${error?.url}")
                e?.printStackTrace()
                callback.onFailure(CashierError.NET_ERROR)
            }

            override fun onSuccess(response: RpcResponse<CashierBaseResponse<JSONObject>>?) {
                Log.i("PixNetworkLog", "onSuccess: ${response?.content}")
                Log.i("PixNetworkLog",
                    "onSuccess: ${JSONObject::class.java}")
                // A null response, a missing content object, or a nonzero errno all land here.
                // Only the branch with non-null content carries server details to the caller.
                if (response == null || response.content?.errno != 0) {
                    val content = response?.content
                    if (content == null) {
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)
                    } else {
                        callback.onFailure(CashierError(errno = content.errno, errtitle = content.errtitle
                            ?: "", errmsg = content.errmsg ?: "", failedDetail = content.failedDetail))
                    }
                } else {
                    // As in the other calls, errno 0 without data is reported as
                    // SERVER_UNKNOWN_ERR, not as success.
                    if (response.content?.data != null) {
                        Log.i("PixNetworkLog", "onSuccess: ${Gson().toJson(response.content?.data)}")
                        callback.onSuccess(response.content?.data!!)
                    } else {
                        Log.i("PixNetworkLog", "NET_ERROR: XXXXXXXXXXXXXXXXXXXXXXX1")
                        (RuntimeException()).printStackTrace()
                        callback.onFailure(CashierError.SERVER_UNKNOWN_ERR)

                    }

                }
            }
        })

    }

}
