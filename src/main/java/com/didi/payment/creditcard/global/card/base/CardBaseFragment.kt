/*
 * Base fragment for card screens: onCreateView inflates getLayoutId(), onCreate calls initData,
 * and onViewCreated runs initView, initListener and subscribeUi in that order, so the loading
 * LiveData in vm drives the loadingView spinner.
 */
package com.didi.payment.creditcard.global.card.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.ui.FinBaseFragment
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar

abstract class CardBaseFragment<T : CardBaseVM> : FinBaseFragment() {

    protected lateinit var vm: T
    protected var loadingView: WalletLoadingProgressBar? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // subscribeUi reads vm in onViewCreated, so subclasses must assign it here or earlier, or
        // the lateinit access throws.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        subscribeUi()
    }

    abstract fun initData()
    protected abstract fun initView(parent: View)
    protected abstract fun initListener()
    abstract fun getLayoutId(): Int

    open fun subscribeUi() {
        // Observing through viewLifecycleOwner drops the observer when the view is destroyed, so a
        // re-created view does not collect duplicate observers.
        vm.isLoadingLD.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    open fun hideLoading() {
        loadingView?.stop()
    }

    open fun showLoading() {
        loadingView?.start(true)
    }
}
