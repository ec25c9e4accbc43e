/*
 * Keeps one process-wide loading proxy, initially null, in a companion property that Java can
 * reach by renamed accessors or static methods.
 */
package com.didi.payment.base.proxy

class HomeLoadingProxy {
    companion object {
        /**
         * Renaming the accessors keeps them from clashing with the explicit getHomeLoading and
         * setHomeLoading signatures.
         */
        @get:JvmName("homeLoadingProxy")
        @set:JvmName("assignHomeLoading")
        var homeLoading: LoadingProxyHolder.ILoadingProxy? = null

        @JvmStatic
        fun getHomeLoading(): LoadingProxyHolder.ILoadingProxy? = homeLoading

        @JvmStatic
        fun setHomeLoading(proxy: LoadingProxyHolder.ILoadingProxy?) {
            homeLoading = proxy
        }
    }
}
