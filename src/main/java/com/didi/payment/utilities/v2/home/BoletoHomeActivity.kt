package com.didi.payment.utilities.v2.home

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.widget.click
import com.didi.payment.utilities.CsBoletoCommonBiz
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.resp.BoletoData
import com.didi.payment.utilities.v2.resp.PayPage
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.wallet_ui.getString as uiGetString

/**
 * The bill payment home (V2, opened by [BoletoHomeHandler]): the wallet server's home, its two
 * pay entries (scan, type the bar code) and the tabs of the unpaid bills ([UnPaidFragment]) and
 * of the bills paid ([HistoryFragment]).
 */
class BoletoHomeActivity : WBaseActivity<BoletoHomeVM>(), OnWalletTabSelectedListener {

    val boletoResource = CsBoletoCommonBiz()
    lateinit var llScan: LinearLayout
    lateinit var llInput: LinearLayout
    private lateinit var tabLayout: WalletTabLayout
    private var data: BoletoData? = null

    override fun onInflateContentLayout() = R.layout.boleto_home_activity

    override fun initContentView() {
        boletoResource.initSkuResourceId(intent)
        llScan = findViewById(R.id.ll_scan)
        llInput = findViewById(R.id.ll_input)
        tabLayout = findViewById(R.id.tab_layout)
        listOf(R.string.boleto_home_tab_unpaid, R.string.boleto_home_tab_history).forEach {
            tabLayout.addTabItem(WalletTabItem(this).apply { setTitle(uiGetString(it)); setWalletTabSelected(false) })
        }
        tabLayout.setSelectListener(this)
        vm = ViewModelProvider(this)[BoletoHomeVM::class.java]
        subscribeUi(vm)
        vm.homeModel.observe(this) { model ->
            data = model.data
            findViewById<TextView>(R.id.tv_head_title).text = model.data?.headLocationPage?.title
            showPayPage(llScan, model.data?.payEntrancePage?.getOrNull(0))
            showPayPage(llInput, model.data?.payEntrancePage?.getOrNull(1))
            tabLayout.selectTab((tabLayout.currentTab?.tag as? Int) ?: 0)
        }
        vm.loadData()
    }

    private fun showPayPage(parent: LinearLayout, page: PayPage?) {
        parent.findViewById<TextView>(R.id.tv_entry_title).text = page?.title
        parent.findViewById<TextView>(R.id.tv_entry_coupon).text = page?.counponInfo
        click(parent, BoletoHomeActivityShowPayPageClosure(parent, this, page))
    }

    override fun onTabUnselected(tab: WalletTabItem?) {
        tab?.setWalletTabSelected(false)
    }

    override fun onTabSelected(tab: WalletTabItem?, position: Int, lastPosition: Int) {
        tab?.setWalletTabSelected(true)
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_tab_content,
            if (position == 1) HistoryFragment.newInstance(data) else UnPaidFragment.newInstance(data)
        ).commit()
    }
}
