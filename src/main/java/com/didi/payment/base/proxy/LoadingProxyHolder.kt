package com.didi.payment.base.proxy

/**
 * The loading indicator of the page on top: the page sets its proxy when it opens and releases it
 * when it closes.
 */
object LoadingProxyHolder {

    interface ILoadingProxy {
        fun showLoading()
        fun dismissLoading()
    }

    private var proxy: ILoadingProxy? = null

    @JvmStatic
    fun setProxy(loadingProxy: ILoadingProxy?) {
        proxy = loadingProxy
    }

    @JvmStatic
    fun releaseProxy() {
        proxy = null
    }
}
