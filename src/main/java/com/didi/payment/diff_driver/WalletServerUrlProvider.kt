package com.didi.payment.diff_driver

import app.net.config.StringProvider
import com.didi.drouter.annotation.Service
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.wallet.R

/**
 * The driver app's wallet server: the base url of the wallet's requests (WalletConfig2), read from
 * the setting wallet_server_url.
 */
@Service(function = [StringProvider::class])
class WalletServerUrlProvider : StringProvider {
    override fun getToken(): String? =
        ApplicationContextProvider.context.getString(R.string.wallet_server_url)
}
