/*
 * Shows the Pix keys that can be migrated out, and closes itself when the server returns none.
 * initContentView binds the views, and onCreate obtains PixMigrateListVM and observes
 * migrateOutListData. Each onResume asks the view model to reload. Each list update fills the
 * adapter, logs the key count and sets the title. A tapped row routes to the migrate detail page
 * and logs a trace event.
 */
package com.didi.payment.pix.manager.migrate

import com.didi.payment.pix.R
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.manager.migrate.vm.PixMigrateListVM
import com.didi.payment.pix.net.response.PixMigrateOutListResp
import com.didi.payment.wallet_ui.WalletTopNavigationBar

@Router(scheme = ".*", host = "one", path = "/pix_migrate_list")
class PixMigrateListActivity : WBaseActivity<PixMigrateListVM>() {

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_pix_activity_migrate_list
    }

    private lateinit var mTitleBar: WalletTopNavigationBar
    private lateinit var mListTitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var rvAdapter: MigrateListAdapter

    private fun initView() {
        mTitleBar = findViewById(R.id.title_bar)
        mTitleBar.configBackBtn(){finish()}
        errViewContainer = findViewById(R.id.err_view_container)
        // Tapping the error container retries the same load that onResume triggers.
        errViewContainer?.let {
            click(it){vm.loadData()}
        }
        mListTitle = findViewById(R.id.list_title)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        rvAdapter = MigrateListAdapter(object :MigrateListAdapter.IItemClickListener{
            override fun onItemClick(position: Int, item: PixMigrateOutListResp.KeyItem) {
                // Opens the detail page for the tapped key. The key value goes URI-encoded in
                // keys_value, and status is always 2.
                RouterFacade.getRouter("wallet://one/pix_migrate_detail?keys_value=${Uri.encode(item.value)}&status=2").start(this@PixMigrateListActivity)
                WalletPixOmegaUtil.trace("fin_pixkey_moveout_ck")
            }
        })
        recyclerView.adapter = rvAdapter
    }

    override fun subscribeUi(vm: PixMigrateListVM) {
        super.subscribeUi(vm)
        // A null or empty items list finishes the activity, but updateView is still called
        // afterwards with the same value.
        vm.migrateOutListData.observe(this){
            if (it?.items != null){
                it.items?.let { list ->
                    if (list.size == 0){
                        finish()
                    }
                }
            }else{
                finish()
            }
            updateView(it!!)
        }
    }

    private fun updateView(data: PixMigrateOutListResp.Data) {
        // Only a non-null list reaches the adapter; for example three keys produce key_num 3 in
        // the trace. The title is set even when items is null.
        data.items?.let {
            rvAdapter.setData(it)
            WalletPixOmegaUtil.trace("fin_pixkey_moveout_sw", hashMapOf("key_num" to it.size))
        }
        mListTitle.text = data.title
    }

    override fun initContentView() {
        super.initContentView()
        initView()
    }

    /**
     * mTitleBar is lateinit and is only assigned in initView, so this must not be reached before
     * initContentView has run.
     */
    override fun getTitleBarView(): WalletTopNavigationBar {
        return mTitleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same PixMigrateListVM across configuration changes, so the
        // observers attached next also receive any data it already holds.
        vm = ViewModelProvider(this).get(PixMigrateListVM::class.java)
        subscribeUi(vm)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list when the user comes back from the detail
        // page.
        vm.loadData()
    }
}
