/*
 * Builds a ServiceApi RPC client for this Context, using WalletConfig2's base URL unless a host is
 * passed.
 */
package app.rpc2

import android.content.Context
import app.net.config.WalletConfig2
import com.didichuxing.foundation.rpc.RpcServiceFactory

fun Context.createService(
    host: String = WalletConfig2.instance.getBaseUrl()
): ServiceApi = RpcServiceFactory(this).newRpcService(ServiceApi::class.java, host)
