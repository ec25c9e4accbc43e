/*
 * Wraps one cashier loading dialog for a lifecycle owner. An observer sets isDestroyed on
 * onDestroy, which makes later showLoading calls return early. Showing and hiding are both queued
 * through HandlerUtils.post. The isShowRequested flag is set only when a show actually goes ahead,
 * so hideLoading does nothing for a dialog that was never shown.
 */
package com.didi.payment.base.sign.biz

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierLoadingView
import com.didi.sdk.util.HandlerUtils

class ChannelSignLoadingBiz(private val context: Context?, private val lifecycleOwner: LifecycleOwner) {
    private val loadingView = GlobalCashierLoadingView()

    private var isDestroyed = false

    private var isShowRequested = false

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                isDestroyed = true
                // The observer removes itself after it fires, so the lifecycle no longer holds
                // this helper.
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * A duration of 0 keeps the dialog up until hideLoading, and any other value goes to
     * showDuration. Nothing appears if the dialog is already visible or context is not a
     * FragmentActivity.
     */
    fun showLoading(cancelable: Boolean = false, duration: Long = 0L) {
        if (isDestroyed) return
        HandlerUtils.post {
            if (loadingView.isVisible) return@post
            val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return@post
            loadingView.isCancelable = cancelable
            isShowRequested = true
            if (duration == 0L) {
                loadingView.show(fragmentManager, null)
            } else {
                loadingView.showDuration(duration, fragmentManager, null)
            }
        }
    }

    fun hideLoading() {
        HandlerUtils.post {
            if (!isShowRequested) return@post
            isShowRequested = false
            loadingView.dismissAllowingStateLoss()
        }
    }
}
