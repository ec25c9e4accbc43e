/*
 * Resolves and caches the wallet base URL. It uses the token from the routed StringProvider when
 * that is non-empty and the default otherwise. The cache is written only in getBaseUrl, so later
 * provider changes are not picked up. hasCustomUrl compares the resolved URL with the default.
 */
package app.net.config

import app.router.RouterFacade

object WalletConfig2 {
    @JvmField
    val instance: WalletConfig2 = this

    private var cachedBaseUrl: String? = null

    /** Same as getBaseUrl. */
    val baseUrl: String
        @JvmName("baseUrl") get() = getBaseUrl()

    fun getBaseUrl(): String {
        val cached = cachedBaseUrl
        if (cached != null && cached.length > 0) {
            return cached
        }
        val provider = RouterFacade.getService(StringProvider::class.java).get()
        var url: String? = provider?.getToken()
        if (url == null || url.length == 0) {
            url = getDefaultUrl()
        }
        cachedBaseUrl = url
        return url
    }

    fun hasCustomUrl(): Boolean {
        val cached = cachedBaseUrl
        return (if (cached == null || cached.isEmpty()) getBaseUrl() else cached) != getDefaultUrl()
    }

    fun getDefaultUrl(): String {
        return "https://wallet.example"
    }
}
