package com.didi.payment.base.ui

import androidx.fragment.app.Fragment
import com.didi.payment.ut.FinPageUtHostLifecycle
import com.didi.payment.ut.IFinPageUtHost

/**
 * Base of the payment fragments: records the page (as Activity::Fragment) for the payment tracking
 * when it shows.
 */
open class FinBaseFragment : Fragment(), IFinPageUtHost {

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            FinPageUtHostLifecycle.onFragmentHostShow(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            FinPageUtHostLifecycle.onFragmentHostShow(this)
        }
    }
}
