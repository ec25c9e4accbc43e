package com.didi.payment.base.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.payment.ut.FinPageUtHostLifecycle
import com.didi.payment.ut.IFinPageUtHost

/**
 * Base of the payment activities: records the page for the payment tracking when it shows, and
 * lets a page that cannot be restored after the process was killed close itself ([isNeedFinish]).
 */
open class FinBaseActivity : FragmentActivity(), IFinPageUtHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && isNeedFinish()) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        FinPageUtHostLifecycle.onActivityHostShow(this, false, true)
    }

    /** Whether a page recreated from saved state closes itself. */
    open fun isNeedFinish(): Boolean = false

    open fun showLoading() {
    }

    open fun hideLoading() {
    }
}
