/*
 * Gives a screen a view model of type T and shows that model's loading and network-error state
 * through a loading bar and an error view. observeVm ties the model's LiveData to these views.
 * onCreate applies the theme and status bar before the superclass runs. It then registers a proxy
 * globally, so other code can show or hide this screen's loading bar. A companion field shared by
 * all instances records whose proxy is current.
 */
package com.didi.sdk.global.base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.didi.payment.base.proxy.LoadingProxyHolder
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar

import v3.StatusBarUtils

abstract class BaseActivity<T : BaseVM> : FinBaseActivity() {

    /**
     * A subclass must assign this before reading it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var vm: T
    private var loadingBar: WalletLoadingProgressBar? = null
    private var netErrorView: ViewGroup? = null
    private var loadingProxy: LoadingProxyHolder.ILoadingProxy? = null

    private fun toggleLoading(isShow: Boolean) {
        if (isShow) showLoading() else hideLoading()
    }

    /**
     * The observers use this activity as lifecycle owner, so updates stop once it is destroyed;
     * the loading LiveData must hold non-null values because of the assertion.
     */
    open fun observeVm(vm: T) {
        vm.isLoadingLD().observe(this) {
            toggleLoading(it!!)
        }
        vm.isNetErrorLD().observe(this) {
            updateNetError(it)
        }
    }

    /**
     * Runs before super.onCreate so the theme is set before any view is inflated.
     */
    open fun initStatusBar() {
        setTheme(com.didi.payment.base.R.style.AppTheme)
        StatusBarUtils.setStatusBarColor(this, true, ContextCompat.getColor(this, R.color.color_ffffff))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initStatusBar()
        super.onCreate(savedInstanceState)
        // Forwards to the open showLoading and hideLoading, so subclass overrides also apply to
        // proxy calls.
        val proxy = object : LoadingProxyHolder.ILoadingProxy{
            override fun showLoading() {
                this@BaseActivity.showLoading()
            }

            override fun dismissLoading() {
                this@BaseActivity.hideLoading()
            }
        }
        loadingProxy = proxy
        // A later screen's onCreate overwrites this, which lets onDestroy tell whether its own
        // proxy is still the registered one.
        currentProxy = proxy
        LoadingProxyHolder.setProxy(proxy)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the proxy on destroy only if no newer screen registered its own in the meantime.
        if (currentProxy === loadingProxy) {
            currentProxy = null
            LoadingProxyHolder.releaseProxy()
        }
    }

    private fun updateNetError(isError: Boolean?) {
        netErrorView?.visibility = if (isError!!) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Builds view models with an Application constructor argument, which matches BaseVM's
     * constructor.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory(application)
    }

    /**
     * Does nothing until setLoadingView has supplied a bar.
     */
    open fun showLoading() {
        loadingBar?.start(true)
    }

    open fun hideLoading() {
        loadingBar?.stop()
    }

    protected fun setLoadingView(loadingBar: WalletLoadingProgressBar?) {
        this.loadingBar = loadingBar
    }

    companion object {
        private var currentProxy: LoadingProxyHolder.ILoadingProxy? = null
    }
}
