package com.didi.payment.commonsdk.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.didi.payment.base.ui.FinBaseActivity

/**
 * Base of the wallet's fragments built on a view model: [subscribeUi] shows the host page's
 * loading while the view model loads; [onBackKeyPressed] lets the fragment take the back key.
 */
abstract class WBaseFragment<VM : WBaseViewModel> : Fragment() {

    lateinit var vm: VM

    /** The page's error view: shown while the view model's last request failed on the network. */
    var errViewContainer: View? = null

    open fun getTitleBarView(): View? = null

    /** Whether [vm] was set yet (it is set when the view is created). */
    fun isInitializedWithVM(): Boolean = this::vm.isInitialized

    open fun subscribeUi(vm: VM) {
        vm.isLoading.observe(viewLifecycleOwner) {
            val host = activity as? FinBaseActivity ?: return@observe
            if (it == true) host.showLoading() else host.hideLoading()
        }
        vm.isNetError.observe(viewLifecycleOwner) {
            errViewContainer?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    /** Shows the host page's loading. */
    fun showLoading() {
        (activity as? FinBaseActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? FinBaseActivity)?.hideLoading()
    }

    /** True when the fragment has handled the back key. */
    open fun onBackKeyPressed(): Boolean = false
}
