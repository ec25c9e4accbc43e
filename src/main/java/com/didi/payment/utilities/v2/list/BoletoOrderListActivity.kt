package com.didi.payment.utilities.v2.list

import android.os.Bundle
import android.widget.TextView
import com.didi.payment.utilities.CsBoletoCommonBiz
import com.didi.payment.utilities.R
import com.didi.payment.utilities.base.CsBaseActivity

/**
 * The "more" list of the bill payment home's tabs: the unpaid bills (extra "type" 0) or the bill
 * orders (1), a page at a time in the tab's fragment.
 */
class BoletoOrderListActivity : CsBaseActivity() {

    private val boletoResource = CsBoletoCommonBiz()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        boletoResource.initSkuResourceId(intent)
        setContentView(R.layout.boleto_order_list_activity)
        val history = intent.getIntExtra("type", 0) == 1
        findViewById<TextView>(R.id.tv_title).setText(
            if (history) R.string.wallet_boleto_history_title else R.string.wallet_boleto_unpaid_title
        )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fl_container,
                if (history) HistoryMoreFragment.newInstance() else UnPaidMoreFragment.newInstance()
            ).commit()
        }
    }
}
