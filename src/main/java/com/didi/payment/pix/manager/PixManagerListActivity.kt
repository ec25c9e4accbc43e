/*
 * Shows the user's Pix keys in three parts: a banner for keys moving out, the list of keys they
 * own, and a list of key types they can still register. The activity creates PixManagerListVM,
 * starts observing it, and then binds its views. Each time the screen resumes it asks the view
 * model to load data again. The loading flag drives the loading indicator. Each new
 * PixManagerEntity is split into its three sections, and each section updates its own views and
 * sends its own tracking event. The adapters are created lazily the first time initView attaches
 * them to their lists.
 */
package com.didi.payment.pix.manager

import com.didi.payment.pix.R
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.drouter.annotation.Router
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.activity.AutoDetectQRCodeActivity
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.wallet_ui.WalletTopNavigationBar
import com.didi.payment.wallet_ui.visibilityOrGone

import app.router.RouterFacade

import java.util.HashMap

@Router(scheme = ".*", host = "one", path = "/pix_new_manager")
class PixManagerListActivity : AutoDetectQRCodeActivity<PixManagerListVM>() {
    private lateinit var mTitleBar: WalletTopNavigationBar
    private lateinit var tvMyKiyList: TextView
    private lateinit var llPixList: LinearLayout
    private lateinit var rcPixList: RecyclerView
    private lateinit var pixOutNum: TextView
    private lateinit var pixOutText: TextView
    private lateinit var pixOutLayout: LinearLayout
    private lateinit var llRegisterKeyList: View
    private lateinit var tvRegisterKeyList: TextView
    private lateinit var tvSubTitleRegisterKeyList: TextView
    private lateinit var rcRegisterList: RecyclerView

    /**
     * Created the first time initView sets it on rcPixList, using this activity as its context.
     */
    private val pixListAdapter: PixManagerAdapter by lazy {
        PixManagerAdapter(this)
    }
    private val pixRegisterAdapter: PixRegisterAdapter by lazy {
        PixRegisterAdapter(this)
    }

    private fun initView() {
        mTitleBar = findViewById(R.id.mTitleBar)
        mTitleBar.configBackBtn {
            finish()
        }

        tvMyKiyList = findViewById(R.id.tvMyKiyList)
        llPixList = findViewById(R.id.llPixList)
        rcPixList = findViewById(R.id.rcPixList)
        rcPixList.layoutManager = LinearLayoutManager(this)
        rcPixList.adapter = pixListAdapter

        pixOutLayout = findViewById(R.id.pixOutLayout)
        pixOutNum = findViewById(R.id.pixOutNum)
        pixOutText = findViewById(R.id.pixOutText)

        llRegisterKeyList = findViewById(R.id.llRegisterKeyList)
        tvRegisterKeyList = findViewById(R.id.tvRegisterKeyList)
        tvSubTitleRegisterKeyList = findViewById(R.id.tvSubTitleRegisterKeyList)
        rcRegisterList = findViewById(R.id.rcRegisterList)
        rcRegisterList.layoutManager = LinearLayoutManager(this)
        rcRegisterList.adapter = pixRegisterAdapter
    }

    private fun observer() {
        // Loading is true between the request's start and completion callbacks in the view model.
        vm.isLoading().observe(this, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        vm.pixKeyListData.observe(this, { pixManagerEntity: PixManagerEntity? ->
            pixManagerEntity ?: return@observe
            updateListSectionTitle(pixManagerEntity.keyExtendSection)
            updateListSection(pixManagerEntity.keyListSection)
            updateRegisterSection(pixManagerEntity.keyRegisterSection)
        })
    }

    private fun updateListSection(keyListSection: KeyListSection?) {
        tvMyKiyList.text = keyListSection?.title
        val keyList = keyListSection?.keyList
        // The section is only shown when keys exist; an empty list hides the container.
        if (!keyList.isNullOrEmpty()) {
            llPixList.visibilityOrGone()
            pixListAdapter.initData(keyListSection?.keyList)
        } else {
            llPixList.visibility = View.GONE
        }
        // The impression event is sent even when the list is empty or missing; in that case
        // key_num is 0 and the type and status fields are empty strings.
        val args = HashMap<String, Any>()
        args["key_type"] = keyListSection?.getKeysString() ?: ""
        args["key_status"] = keyListSection?.getKeysStatus() ?: ""
        args["key_num"] = keyListSection?.keyList?.size ?: 0
        WalletPixOmegaUtil.trace("fin_pixkey_manage_sw", args)
    }

    private fun updateListSectionTitle(keyExtendSection: KeyExtendSection?) {
        // No extend section means no banner, and the early return below also leaves its text and
        // click handler unset.
        if (keyExtendSection == null) {
            pixOutLayout.visibility = View.GONE
        } else {
            val args = HashMap<String, Any?>()
            args["key_num"] = keyExtendSection.migrateOutNum ?: 0
            WalletPixOmegaUtil.trace("fin_pixkey_banner_sw", args)

            pixOutLayout.visibility = View.VISIBLE
        }
        keyExtendSection ?: return

        pixOutNum.text = keyExtendSection.migrateOutNum
        pixOutText.text = keyExtendSection.migrateOutText

        // The click handler captures this section. Every data update replaces it, so a click
        // always uses the latest values.
        pixOutLayout.click {
            // If no single key is given, the migration list opens; otherwise the detail page for
            // that key opens.
            if (keyExtendSection.migrateOutKey == null) {
                RouterFacade.getRouter("wallet://one/pix_migrate_list").start(this)
            } else {
                // Uri.encode escapes the key so characters such as & or = cannot break the query
                // string.
                RouterFacade.getRouter("wallet://one/pix_migrate_detail?keys_value=" + Uri.encode(keyExtendSection.migrateOutKey) + "&status=2").start(this)
            }

            val args = HashMap<String, Any?>()
            args["key_num"] = keyExtendSection.migrateOutNum ?: 0
            WalletPixOmegaUtil.trace("fin_pixkey_banner_ck", args)
        }
    }

    private fun updateRegisterSection(keyRegisterSection: KeyRegisterSection?) {
        tvRegisterKeyList.text = keyRegisterSection?.title
        tvSubTitleRegisterKeyList.text = keyRegisterSection?.subTitle
        // The plain text set just above is passed again here, together with two colors for the
        // highlight.
        NViewUtils.setText2HighLight(tvSubTitleRegisterKeyList, keyRegisterSection?.subTitle,
            ContextCompat.getColor(this, R.color.wallet_background_000c2349),
            ContextCompat.getColor(this, R.color.wallet_primary))
        val list = keyRegisterSection?.keyRegisterLists
        // A null section or an empty list hides the whole register container, title included.
        if (list.isNullOrEmpty()) {
            llRegisterKeyList.visibility = View.GONE
        } else {
            llRegisterKeyList.visibility = View.VISIBLE
            pixRegisterAdapter.initData(keyRegisterSection?.keyRegisterLists)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initQRDetectVm()
        // vm must be assigned before observer and subscribeUi, which both read it.
        vm = ViewModelProvider(this).get(PixManagerListVM::class.java)

        // Observers are added before initView, but LiveData only delivers once the activity is
        // started, so the views are already bound when the first callback runs.
        observer()
        subscribeUi(vm)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume refreshes the keys whenever the user comes back, for example from a
        // migration page opened by the banner.
        vm.loadData()
    }

    override fun getTitleBarView(): View = mTitleBar

    override fun onInflateContentLayout(): Int = R.layout.pix_manager_list_layout
}
