/*
 * Base activity for card screens that holds a CardBaseVM subclass in vm. Subclasses assign vm and
 * pass it to subscribeUi, so the loading LiveData drives the loadingView spinner and the net-error
 * LiveData shows or hides errViewContainer. The activity also registers its own loading proxy with
 * LoadingProxyHolder on create and on resume, and on destroy it releases that proxy only while it
 * is still the registered one.
 */
package com.didi.payment.creditcard.global.card.base

import com.didi.payment.creditcard.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.proxy.LoadingProxyHolder
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar
import v3.StatusBarUtils

abstract class CardBaseActivity<T : CardBaseVM> : FinBaseActivity() {
    lateinit var vm: T
        protected set
    protected var loadingView: WalletLoadingProgressBar? = null
    protected var errViewContainer: ViewGroup? = null

    /**
     * ViewModelProvider(this) uses this factory, which can build AndroidViewModel subclasses whose
     * constructor takes only the Application, such as CardBaseVM subclasses.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.AndroidViewModelFactory(application)

    private val loadingProxy = object : LoadingProxyHolder.ILoadingProxy {
        override fun showLoading() {
            this@CardBaseActivity.showLoading()
        }

        override fun dismissLoading() {
            this@CardBaseActivity.hideLoading()
        }
    }

    private fun bindLoadingProxy() {
        LoadingProxyHolder.setProxy(loadingProxy)
        activeLoadingProxy = loadingProxy
    }

    open fun subscribeUi(vm: T) {
        // This base class never calls it; subclasses call it once vm is set. The observers are
        // bound to this activity's lifecycle, so updates stop once it is destroyed.
        vm.isLoadingLD.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        vm.isNetErrorLD.observe(this) {
            errViewContainer?.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    open fun initStatusBar() {
        setTheme(R.style.Fin_Brand_Theme_V3)
        StatusBarUtils.setStatusBarColor(this, true, ContextCompat.getColor(this, R.color.fin_color_FFFFFFFF))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies before any view is inflated.
        initStatusBar()
        super.onCreate(savedInstanceState)
        // The loading proxy is a single shared holder: the most recently created or resumed
        // activity wins, and onDestroy releases it only if this activity still holds it.
        bindLoadingProxy()
    }

    override fun onResume() {
        super.onResume()
        bindLoadingProxy()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activeLoadingProxy === loadingProxy) {
            LoadingProxyHolder.releaseProxy()
            activeLoadingProxy = null
        }
    }

    override fun hideLoading() {
        // Does nothing until a subclass assigns loadingView.
        loadingView?.stop()
    }

    override fun showLoading() {
        loadingView?.start(true)
    }

    private companion object {
        /**
         * It lives in the companion, so every CardBaseActivity instance shares it, and it records
         * whose proxy was bound last.
         */
        var activeLoadingProxy: LoadingProxyHolder.ILoadingProxy? = null
    }
}
