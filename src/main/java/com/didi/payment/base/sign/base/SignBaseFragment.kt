/*
 * Template for sign screens. onCreate calls initData, onCreateView inflates getLayoutId, and
 * onViewCreated runs initView, initListener and subscribeUi in that order. If vm is still null
 * when subscribeUi runs, no loading observer is registered. Likewise, if loadingView is never set,
 * showLoading and hideLoading do nothing.
 */
package com.didi.payment.base.sign.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.sign.vm.SignBaseVM
import com.didi.payment.base.ui.FinBaseFragment
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar

abstract class SignBaseFragment<T : SignBaseVM> : FinBaseFragment() {

    protected var loadingView: WalletLoadingProgressBar? = null
    protected var vm: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        subscribeUi()
    }

    open fun showLoading() {
        loadingView?.run { start(true) }
    }

    open fun hideLoading() {
        loadingView?.run { stop() }
    }

    abstract fun getLayoutId(): Int
    abstract fun initData()
    protected abstract fun initView(view: View)
    protected abstract fun initListener()

    open fun subscribeUi() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on recreation.
        vm?.isLoadingLD?.observe(
            viewLifecycleOwner, Observer<Boolean> {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
    }

    /**
     * View models from the default provider are built with an AndroidViewModelFactory, so view
     * models that need the Application can be created. requireActivity throws if the fragment is
     * not attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    }
}
