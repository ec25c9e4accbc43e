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
        val b1 = cachedBaseUrl
        // An empty cached value counts as unset, so the lookup is retried on the next call.
        if (b1 != null && b1.length > 0) {
            return b1
        }
        val provider = RouterFacade.getService(StringProvider::class.java).get() as StringProvider?
        var s: String? = provider?.getToken()
        if (s == null || s.length == 0) {
            // Falls back when no provider is registered or it returns an empty token, so the
            // result is never empty.
            s = getDefaultUrl()
        }
        cachedBaseUrl = s
        return s
    }

    fun hasCustomUrl(): Boolean {
        val b1 = cachedBaseUrl
        // Forces resolution first so the comparison never runs against an unset cache.
        return (if (b1 == null || b1.isEmpty()) getBaseUrl() else b1) != getDefaultUrl()
    }

    fun getDefaultUrl(): String {
        return "https://wallet.example"
    }
}
