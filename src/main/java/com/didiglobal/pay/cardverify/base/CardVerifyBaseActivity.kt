/*
 * Base activity for card-verification screens, generic over its view model. onCreate runs in a
 * fixed order: status bar setup, then parseParam on the launch intent, then the optional layout
 * and initContentView. subscribeUi ties the view model's loading flag to the showLoading and
 * hideLoading hooks.
 */
package com.didiglobal.pay.cardverify.base

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.didi.payment.ut.IFinPageUtHost

import v3.StatusBarUtils

open class CardVerifyBaseActivity<T : CardVerifyBaseVM> : FragmentActivity(), IFinPageUtHost {

    /**
     * Never assigned here, so a subclass must set it before subscribeUi or any other read.
     */
    lateinit var vm: T

    open fun initStatusBar() {
        StatusBarUtils.setStatusBar(this, true, ContextCompat.getColor(this, android.R.color.transparent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initStatusBar()
        super.onCreate(savedInstanceState)
        // Intent parameters are parsed before inflation, so initContentView can already use them.
        parseParam(intent)
        // A layout id of 0 skips both setContentView and initContentView.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
            initContentView()
        }
    }

    open fun getLayoutId(): Int {
        return 0
    }

    open fun subscribeUi(vm: T) {
        // Observed with the activity as lifecycle owner, so true calls showLoading and false calls
        // hideLoading only while the activity is active.
        vm.isLoadingLD.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Lets ViewModelProvider build view models whose constructor takes only an Application, as
     * CardVerifyBaseVM does.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelProvider.AndroidViewModelFactory(application)
    }

    open fun hideLoading() {
    }

    open fun initContentView() {
    }

    open fun parseParam(intent: Intent?) {
    }

    open fun showLoading() {
    }
}
