/*
 * Shows and hides one loading dialog for the sync pay flow, tied to the owner's lifecycle. When
 * the owner is destroyed, the dialog is dismissed and every later loading call returns at once.
 * Showing is posted to the main thread and needs a FragmentActivity context.
 */
package com.didi.global.fintech.cashier.core.processor

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierLoadingView
import com.didi.sdk.util.HandlerUtils

internal class PaySyncLoadingProcessor(private val context: Context, private val lifecycleOwner: LifecycleOwner) :
    ICashierOperateProcessor {

    companion object {
        private const val TAG = "PaySyncLoadingProcessor"
    }

    private val loadingView = GlobalCashierLoadingView()

    init {
        // The observer removes itself after the first onDestroy, so it runs at most once.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                CashierLog.i("$TAG onDestroy")
                dismissLoading()
                isDestroyed = true
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    private var isDestroyed = false

    override fun dismissLoading() {
        CashierLog.i("$TAG onDestroy")
        // dismissAllowingStateLoss still works after the host's state has been saved, as it may be
        // during onDestroy.
        loadingView.dismissAllowingStateLoss()
    }

    override fun loading(cancelable: Boolean, showDurationMillis: Long) {
        // The flag is checked here and again inside the posted block, because destruction can
        // happen between posting and running.
        if (isDestroyed) {
            CashierLog.i("$TAG lifecycleOwner is Destroyed")
            return
        }
        CashierLog.i("$TAG loading start")
        HandlerUtils.postOnMainThread {
            // The isVisible check keeps the same fragment from being shown twice when loading is
            // called repeatedly.
            if (!isDestroyed && !loadingView.isVisible) {
                (context as? FragmentActivity)?.supportFragmentManager?.let {
                    loadingView.setCancelable(cancelable)
                    // A duration of 0 uses plain show; any other value, for example 3000, goes to
                    // showDuration(3000, ...).
                    if (showDurationMillis == 0L) {
                        loadingView.show(it, null)
                    } else {
                        loadingView.showDuration(showDurationMillis, it, null)
                    }
                }
            }
        }
    }
}
