package com.didi.payment.base.proxy

class HomeLoadingProxy {
    companion object {
        /**
         * Shared mutable slot; it stays null until something assigns a loading proxy.
         */
        var homeLoading: LoadingProxyHolder.ILoadingProxy? = null
    }
}
