package app.rpc2

import android.content.Context
import app.net.config.WalletConfig2
import com.didichuxing.foundation.rpc.m_2

/**
 * Builds a ServiceApi for the given host, defaulting to the WalletConfig2 base URL.
 */
fun Context.createService(
    host: String = WalletConfig2.instance.getBaseUrl()
): ServiceApi = m_2(this).d(ServiceApi::class.java, host)
