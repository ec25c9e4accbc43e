/*
 * Adds a wallet_version query parameter to outgoing HTTP RPC requests whose host matches a host
 * pattern from remote config, which falls back to a built-in comma-separated regex list. Matching
 * requests are rebuilt with the new URL before proceeding down the chain, and all others proceed
 * unchanged.
 */
package com.didi.payment.base.net

import android.net.Uri
import com.didi.payment.base.utils.WalletApolloUtil
import com.didichuxing.foundation.net.rpc.http.HttpRequest
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor
import com.didichuxing.foundation.rpc.RpcInterceptor
import com.didichuxing.foundation.rpc.RpcChain
import registry.AutoRegistered
import java.io.IOException

@AutoRegistered
class WalletRpcCommonParamInterceptor : HttpRpcInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: RpcChain.Chain<HttpRequest, HttpResponse2>): HttpResponse2 {
        val request = chain.request
        // A missing URL or host is matched as an empty string.
        val uri = Uri.parse(request?.getUrl() ?: "")
        val walletHostsConfig = WalletApolloUtil.getParam(
            "wallet_host_list",
            "hosts",
            "wallet(-[A-Za-z0-9]+)?\\.service\\.example,pay(-[A-Za-z0-9]+)?\\.service\\.example"
        )!!
        val walletHosts = walletHostsConfig.split(",")
        // The return inside forEach leaves intercept, so only the first matching pattern applies.
        walletHosts.forEach {
            val regex = Regex(it)
            // containsMatchIn is unanchored, so a host such as wallet-a1.service.example.org also
            // matches the default pattern.
            if (regex.containsMatchIn(uri.host ?: "")) {
                // Wallet hosts get the wallet version appended when the request does not carry one yet
                val url = uri.buildUpon()
                val wallet_version = uri.getQueryParameter("wallet_version")
                // A request that already has a non-empty wallet_version is still rebuilt, with its
                // value kept.
                if (wallet_version.isNullOrEmpty()) {
                    url.appendQueryParameter("wallet_version", "6.45.8")
                }
                return chain.proceed(request!!.newBuilder().setUrl(url.build().toString()).build())
            }
        }
        return chain.proceed(request!!)
    }
}
