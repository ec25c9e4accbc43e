package com.didi.payment.commonsdk.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog
import com.didi.sdk.view.titlebar.CommonTitleBar

/**
 * Base of the wallet pages built on a view model: status bar, content layout, title bar and
 * content are set up in that order when the page is created; [subscribeUi] shows a loading dialog
 * while the view model loads; the back key is handed to the shown [WBaseFragment] first.
 */
abstract class WBaseActivity<VM : WBaseViewModel> : FinBaseActivity() {

    lateinit var vm: VM

    private var loadingDialog: WalletLoadingDialog? = null

    /** The page's error view: shown while the view model's last request failed on the network. */
    var errViewContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        initStatusBar()
        super.onCreate(savedInstanceState)
        val layout = onInflateContentLayout()
        if (layout != 0) {
            setContentView(layout)
        }
        initTitleBar()
        initContentView()
    }

    /** The content layout, 0 for none. */
    open fun onInflateContentLayout(): Int = 0

    open fun initStatusBar() {
    }

    open fun initTitleBar() {
    }

    open fun initContentView() {
    }

    open fun getTitleBarView(): View? = null

    /** Gives the page's title bar the back image; a tap goes back unless the page sets its own. */
    fun decoretaTitlebar(titleBar: CommonTitleBar) {
        titleBar.setLeftBackListener { onBackPressed() }
    }

    /** The container id that the page's fragments go into. */
    open fun getFragmentContainer(): Int = 0

    /**
     * Shows [fragment] as the page's first fragment in [containerId]; each switch posted later to
     * the page's [FragmentSwitchVM] shows its fragment there in turn.
     */
    fun attachRootFragment(fragment: Fragment, containerId: Int, tag: String?) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
        val switchLD = ViewModelProvider(this)[FragmentSwitchVM::class.java].fragmengSwitchLD
        switchLD.removeObservers(this)
        var replayed = switchLD.value != null
        switchLD.observe(this) { action ->
            if (replayed) {
                replayed = false
                return@observe
            }
            val next = supportFragmentManager.fragmentFactory.instantiate(classLoader, action.fragmentClass.name)
            next.arguments = action.args
            supportFragmentManager.beginTransaction().replace(containerId, next, action.fragmentClass.canonicalName + "_tag")
                .addToBackStack(null).commit()
        }
    }

    open fun subscribeUi(vm: VM) {
        vm.isLoading.observe(this) {
            if (it == true) showLoading() else hideLoading()
        }
        vm.isNetError.observe(this) {
            errViewContainer?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    override fun showLoading() {
        if (isFinishing) return
        val dialog = loadingDialog ?: WalletLoadingDialog.createTop(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** The back key goes first to the page's shown fragment, which may take it. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.filterIsInstance<WBaseFragment<*>>().lastOrNull { it.isVisible }
        if (fragment?.onBackKeyPressed() == true) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.AndroidViewModelFactory(application)
}
