/*
 * Shows a paged list of trusted Pix contact cards and lets the user delete a card, edit its limit,
 * or open the add-trust route. The view model's loadData and getTrustList fetch pages, and the
 * pixTrustListResp observer either resets mList or appends to it, depending on vm.pullSize.
 * updateView then binds a fresh adapter and scroll listener. Delete and edit go through a drawer
 * dialog or WalletSetLimitDialog into vm.deleteContact or vm.setLimit, and each successful result
 * calls loadData again. pullDown blocks further scroll-triggered page requests until a response
 * shows a later nextIndex.
 */
package com.didi.payment.pix.newlimit

import com.didi.payment.pix.R
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.net.response.PixTrustListResp
import com.didi.payment.pix.newlimit.adapter.PixTrustHistoryAdapter
import com.didi.payment.pix.newlimit.utils.HistoryBackEvent
import com.didi.payment.pix.newlimit.viewmodel.PixTrustHistoryVm
import com.didi.payment.pix.newlimit.widget.WalletSetLimitDialog
import com.didi.payment.pix.utils.PixUT
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.WalletTopNavigationBar
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import app.router.RouterFacade
import org.greenrobot.eventbus.EventBus

@Router(host = "one|wallet", path = "/pix_trust_history", scheme = ".*")
class PixTrustHistoryActivity : WBaseActivity<PixTrustHistoryVm>() {
    private lateinit var mPageTitleTv: TextView
    private lateinit var mPayeeListRv: RecyclerView
    private var mHistoryAdapter: PixTrustHistoryAdapter? = null
    /**
     * Collects cards across pages. It is replaced when a response arrives with vm.pullSize 0, and
     * appended to otherwise.
     */
    private var mList: ArrayList<PixTrustListResp.ContactCard>? = null
    private lateinit var mNoData: LinearLayout
    private lateinit var mConfirmBtn: WalletButton
    private lateinit var mTitleBar: WalletTopNavigationBar
    /**
     * Set to true when a bottom-scroll request is sent. updateView resets it only when nextIndex
     * exceeds vm.pullSize, so a null or -1 nextIndex leaves it set and stops paging.
     */
    private var pullDown = false
    override fun onInflateContentLayout(): Int {
        return R.layout.pix_limit_payee_history_activity
    }

    override fun initContentView() {
        // vm must be assigned before subscribeUi and loadData, because both use it.
        vm = ViewModelProvider(this).get(PixTrustHistoryVm::class.java)
        subscribeUi(vm)
        mList = ArrayList()
        // Created up front so clickEdit can show it. The field is declared at the end of the
        // class.
        mSetLimitDialog = WalletSetLimitDialog(this)
        mPageTitleTv = findViewById(R.id.tv_page_title)
        mPayeeListRv = findViewById(R.id.rv_payee_list)
        val layoutManager = LinearLayoutManager(this)
        mPayeeListRv.layoutManager = layoutManager
        mNoData = findViewById(R.id.no_data_elv)
        mConfirmBtn = findViewById(R.id.pix_send_confirm_ww_bt)
        errViewContainer = findViewById(R.id.wallet_error_container_ww)
        // Tapping the error view retries the whole load.
        errViewContainer?.setOnClickListener { vm.loadData() }
        initListener()
        vm.loadData()
    }

    override fun initTitleBar() {
        mTitleBar = findViewById(R.id.wallet_home_title_bar)
        // This goes through the overridden finish, so the back button also posts HistoryBackEvent
        // and tracks "exit".
        mTitleBar.configBackBtn(-1, 0) { finish() }
    }

    override fun getTitleBarView(): View {
        return mTitleBar
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads the list each time the running activity receives a new intent.
        vm.loadData()
    }

    /**
     * Binds the page texts, then chooses between the empty state and the list. It rebuilds the
     * adapter and the scroll listener on every call, then scrolls to lastSize so the first card of
     * a newly appended page lands at the top.
     */
    private fun updateView(item: PixTrustListResp.Data) {
        item.apply {
            mTitleBar.configTitle(pageTitle)
            mPageTitleTv.text = pageSubTitle
            mConfirmBtn.text = addNewButton
            mConfirmBtn.visibility = View.VISIBLE

            // The empty state appears only when vm.pullSize is 0 or -1 and no cards are held. For
            // any other pullSize, an empty list still shows the RecyclerView.
            if (vm.pullSize == 0 || vm.pullSize == -1) {
                if (mList == null || mList!!.size == 0) {
                    mNoData.visibility = View.VISIBLE
                    mPayeeListRv.visibility = View.GONE

                    PixUT.trackEvent("fin_pix_quota_limits_trust_list_set_sw")

                    return
                }
            }
            mNoData.visibility = View.GONE
            mPayeeListRv.visibility = View.VISIBLE

            // A new adapter is built for every response, which resets the scroll position. The
            // scrollToPositionWithOffset call below puts it back.
            mHistoryAdapter = PixTrustHistoryAdapter(this@PixTrustHistoryActivity,
                object : PixTrustHistoryAdapter.ClickListener {
                    override fun clickDelete(position: Int) {
                        mList?.apply {
                            // The position is checked against all cards shown, so an
                            // out-of-range tap shows no dialog but is still tracked.
                            if (position < 0 || position >= size) return
                            showDeleteConfirm(get(position), deleteButtonPop)
                        }
                        PixUT.trackButtonEvent("fin_pix_quota_limits_trust_list_set_ck", "delete")
                    }

                    override fun clickEdit(position: Int, key: String, editPopUp: PixTrustListResp.EditPopUp) {
                        editPopUp.apply {
                            // Overwrites the popup's bounds and reach texts with the page-level
                            // values from item before the dialog shows it.
                            maxLimitValue = item.maxLimitValue
                            minLimitValue = item.minLimitValue
                            maximumReachText = item.maximumReachText
                            minimumReachText = item.minimumReachText
                            // The entered amount and the card key go to vm.setLimit. The result
                            // comes back through limitPixTrustResp, which reloads the list.
                            mSetLimitDialog?.show(editPopUp) { amount ->
                                vm.setLimit(amount, key)
                            }
                        }
                        PixUT.trackButtonEvent("fin_pix_quota_limits_trust_list_set_ck", "edit")
                    }
                })
            mHistoryAdapter!!.setData(mList)
            mPayeeListRv.adapter = mHistoryAdapter
            // Example: with vm.pullSize 10 and nextIndex 20, pullDown returns to false, so the
            // next bottom reach requests index 20. With nextIndex -1 it stays true.
            if (nextIndex != null && nextIndex != -1 && vm.pullSize != -1) {
                if (nextIndex!! > vm.pullSize) {
                    pullDown = false
                }
            }
            // Clearing first keeps a single listener. Without it, each response would add one
            // more, and a single bottom reach could fire several requests.
            mPayeeListRv.clearOnScrollListeners()
            mPayeeListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //如果已达底部
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!pullDown) {
                            pullDown = true
                            // A null nextIndex requests from index 0.
                            vm.getTrustList(nextIndex ?: 0)
                        }
                    }
                }
            })
            // Example: with 10 cards held and 5 appended, lastSize is 10, so item 10, the first
            // new card, is scrolled to the top.
            val layoutManager = mPayeeListRv.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(lastSize, 0)
            } else {
                mPayeeListRv.layoutManager?.scrollToPosition(lastSize)
            }

            PixUT.trackEvent("fin_pix_quota_limits_trust_list_set_sw")
        }
    }

    /**
     * Number of cards held before the latest append. It stays 0 after a reset or first page.
     */
    private var lastSize = 0

    private fun initListener() {
        // Opens the add-trust route with requestTag 2. The result goes to
        // RouterKtx.WalletRouterCallBack.
        mConfirmBtn.click {
            RouterFacade.getRouter("wallet99://one/pix_add_trust").apply {
                this.putExtra("requestTag", 2)
                start(this@PixTrustHistoryActivity, RouterKtx.WalletRouterCallBack())
            }

            PixUT.trackButtonEvent("fin_pix_quota_limits_trust_list_set_ck", "add")
        }
    }

    override fun subscribeUi(vm: PixTrustHistoryVm) {
        super.subscribeUi(vm)
        vm.pixTrustListResp.observe(this) {
            // The error view is hidden on every list response. A failed response only shows errmsg
            // as a toast.
            errViewContainer?.visibility = View.GONE
            if (it.errno == 0) {
                it.data?.apply {
                    contactCards?.apply {
                        // A pullSize of 0 marks a fresh load, so earlier pages are dropped and the
                        // scroll target goes back to 0.
                        if (vm.pullSize == 0) {
                            mList = ArrayList()
                            lastSize = 0
                        }
                        if (isNotEmpty()) {
                            mList?.let {
                                // lastSize changes only when cards were already held, so the first
                                // page scrolls to position 0.
                                if (it.size > 0) {
                                    lastSize = it.size
                                }
                            }
                            mList?.addAll(this)
                        }
                    }
                    // Runs even when contactCards is null, so the titles and the empty state still
                    // refresh.
                    updateView(this)
                }
            } else {
                WalletToast.toastFail(this, it.errmsg)
            }
        }
        vm.deletePixTrustResp.observe(this) {
            if (it.errno == 0) {
                it.data?.apply {
                    successTip?.let { tip ->
                        WalletToast.toastSuccess(this@PixTrustHistoryActivity, tip)
                    }
                }

                // After a delete, the whole list is reloaded instead of removing the card locally.
                vm.loadData()
            } else {
                WalletToast.toastFail(this, it.errmsg)
            }
        }
        vm.limitPixTrustResp.observe(this) {
            if (it.errno == 0) {
                it.data?.apply {
                    successTip?.let { tip ->
                        WalletToast.toastSuccess(this@PixTrustHistoryActivity, tip)
                    }
                }

                vm.loadData()
            } else {
                WalletToast.toastFail(this, it.errmsg)
            }
        }
    }

    var mDeleteDialog: WalletDialog? = null
    /**
     * The drawer is built and shown only when pop is non-null, but the show event is tracked
     * either way. mDeleteDialog keeps the latest dialog so both buttons can dismiss it.
     */
    fun showDeleteConfirm(contact: PixTrustListResp.ContactCard, pop: PixTrustListResp.DeleteButtonPop?) {
        pop?.apply {
            val builder = WalletDrawerContent.Builder()
            builder.setTitle(popUpTitle)
            builder.setContent(popUpSubTitle)
            builder.setFirstBtnText(confirmButton)
            builder.setFirstClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    // A card without encodePixKey just closes the dialog. No delete request is
                    // sent.
                    contact.encodePixKey?.apply {
                        vm.deleteContact(this)
                    }
                    mDeleteDialog?.dismiss()
                    PixUT.trackButtonEvent("fin_pix_transfer_trust_list_delete_confirm_popup_ck", "confirm")
                }
            })
            builder.setShowClose(true)
            builder.setCloseClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    mDeleteDialog?.dismiss()
                    PixUT.trackButtonEvent("fin_pix_transfer_trust_list_delete_confirm_popup_ck", "close")
                }
            })
            mDeleteDialog = WalletDialog.configDrawer(
                this@PixTrustHistoryActivity, builder
            )
            mDeleteDialog?.show()
        }

        PixUT.trackEvent("fin_pix_transfer_trust_list_delete_confirm_popup_sw")

    }

    override fun finish() {
        // Posting before super.finish means every exit path, including the title bar back button,
        // notifies HistoryBackEvent subscribers.
        EventBus.getDefault().post(HistoryBackEvent())
        PixUT.trackButtonEvent("fin_pix_quota_limits_trust_list_set_ck", "exit")
        super.finish()
    }

    /**
     * Set once in initContentView and used by the adapter's edit callback.
     */
    var mSetLimitDialog: WalletSetLimitDialog? = null
}
