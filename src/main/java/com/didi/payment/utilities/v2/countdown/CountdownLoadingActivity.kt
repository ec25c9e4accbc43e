package com.didi.payment.utilities.v2.countdown

import android.os.Bundle
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.WBaseViewModel

/**
 * The page of the bill payment's polling route (/ddw_boleto_result_polling, opened when the
 * cashier has taken the order): it shows [CountdownLoadingFragment] for the link's order and
 * resource, which polls the order's status and hands on to the order result route.
 */
class CountdownLoadingActivity : WBaseActivity<WBaseViewModel>() {

    override fun getFragmentContainer(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = CountdownLoadingFragment.newInstance(
                intent.getStringExtra("orderId"),
                intent.getStringExtra("resource_id"),
                intent.getBooleanExtra("cancel", false)
            )
            attachRootFragment(fragment, getFragmentContainer(), fragment.javaClass.name)
        }
    }
}
