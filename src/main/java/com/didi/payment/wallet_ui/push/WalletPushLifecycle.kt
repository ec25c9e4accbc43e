package com.didi.payment.wallet_ui.push

import android.app.Activity
import com.didi.payment.wallet_ui.WalletUIManager
import java.lang.ref.WeakReference

/** The page on top, for the callbacks that come back from outside (another app, a push) to show on. */
object WalletPushLifecycle {

    /** The page on top (one that is not finishing), or null when there is none. */
    @JvmStatic
    fun getTopActivityReference(): WeakReference<Activity>? =
        WalletUIManager.getTopActivity()?.let { WeakReference(it) }
}
