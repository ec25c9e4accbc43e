/*
 * Shows a paged, pull-to-refresh list of unpaid boleto bills, fed by a BoletoOrderListVM that is
 * shared with the host activity. onViewCreated sets up the list, requests page 1 and observes
 * unPaidData. Each emission either resets the list (page 1) or appends to it, switches between the
 * list and the empty view, and advances pageNo. Refresh restarts at page 1, load-more asks for the
 * current pageNo, and a BoletoRefreshEvent on EventBus starts a refresh.
 */
package com.didi.payment.utilities.v2.list

import com.didi.payment.utilities.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.ut.BoletoUT
import com.didi.payment.utilities.v2.home.BoletoDivideItemDecoration
import com.didi.payment.utilities.v2.home.BoletoHomeAdapter
import com.didi.payment.utilities.v2.resp.UnpaidInfo
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.getDrawable
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UnPaidMoreFragment : WBaseFragment<WBaseViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = UnPaidMoreFragment()
    }

    private lateinit var listVM: BoletoOrderListVM
    private lateinit var mSRLContent: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView
    private lateinit var mEmptyView: View
    private val dataList = arrayListOf<UnpaidInfo>()
    /**
     * The adapter holds this same dataList instance, so changes to dataList show after
     * notifyDataSetChanged.
     */
    private val adapter = BoletoHomeAdapter(3, dataList)
    /**
     * 1-based number of the next page to request; only a valid response advances it.
     */
    private var pageNo = 1

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated can run again on the same instance, and EventBus throws if a subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mSRLContent = view.findViewById(R.id.srl)
        mRvContent = view.findViewById(R.id.rv_content)
        mEmptyView = view.findViewById(R.id.empty_view)
        mRvContent.adapter = adapter
        mRvContent.layoutManager = LinearLayoutManager(context)
        val space = UIUtil.dp2px(20f)
        mRvContent.addItemDecoration(BoletoDivideItemDecoration(space, space, 1, getDrawable(R.drawable.wallet_divider_item_decoration)))

        // Passed to combineData with each page and cleared whenever page 1 arrives, so rows from
        // an old list never carry over.
        var lastTime = ""
        activity?.let {
            listVM = ViewModelProvider(it).get(BoletoOrderListVM::class.java)
            // LiveData replays its last value to a new observer, so clearing it on restore keeps a
            // stale page from being shown before the fresh request answers.
            savedInstanceState?.run {
                listVM.unPaidData.value = null
            }
            listVM.getUnpaidList(pageNo, listVM.PAGE_SIZE)
            listVM.unPaidData.observe(viewLifecycleOwner, { model ->
                if (model == null) {
                    mSRLContent.finishRefresh()
                    mSRLContent.finishLoadMore()
                    return@observe
                }
                // Load-more is enabled again here because an earlier last page may have turned it
                // off.
                if (pageNo == 1) {
                    mSRLContent.setEnableLoadMore(true)
                    dataList.clear()
                    adapter.notifyDataSetChanged()
                    lastTime = ""
                }
                val list = listVM.combineData(lastTime, model)
                dataList.addAll(list)
                adapter.notifyDataSetChanged()

                if (dataList.isEmpty()) {
                    mEmptyView.visibility = View.VISIBLE
                    mSRLContent.visibility = View.GONE
                    mEmptyView.findViewById<TextView>(R.id.empty_tip).text =
                        com.didi.payment.wallet_ui.getString(R.string.wallet_boleto_unpaid_empty_tip)
                } else {
                    mEmptyView.visibility = View.GONE
                    mSRLContent.visibility = View.VISIBLE
                }

                // An invalid response leaves pageNo as it is, so the next load-more asks for the
                // same page again.
                if (model != null && !model.isValid) {
                    WalletToast.toastFail(activity, model.errmsg)
                    mSRLContent.finishRefresh()
                    mSRLContent.finishLoadMore()
                } else {
                    val listSize = model?.data?.bills?.size ?: 0
                    if (listSize > 0) {
                        lastTime = model?.data?.bills?.get(0)?.month ?: ""
                    }

                    // For example, with a page size of 10 and totalCount 25, page 3 gives 30 >= 25
                    // and load-more is disabled. A missing totalCount counts as 0 and disables it
                    // at once.
                    mSRLContent.finishRefresh()
                    mSRLContent.finishLoadMore()
                    // All unpaid bills have been loaded
                    if ((pageNo * listVM.PAGE_SIZE) >= (model?.data?.totalCount ?: 0)) {
                        mSRLContent.setEnableLoadMore(false)
                    }
                    pageNo++
                }
            })
        }

        // pageNo already points to the page after the last one received.
        mSRLContent.setOnLoadMoreListener {
            listVM.getUnpaidList(pageNo, listVM.PAGE_SIZE)
        }

        mSRLContent.setOnRefreshListener {
            // Resetting to 1 makes the observer clear the list before adding the new rows.
            pageNo = 1
            listVM.getUnpaidList(pageNo, listVM.PAGE_SIZE)
        }

        FinOmegaSDK.trackEvent("fin_boleto_home_page_tab_more_sw", linkedMapOf<String, Any>().apply {
            this["module"] = "unpaid"
            this["resource_id"] = BoletoUT.getResourceId()
        })

    }


    override fun getTitleBarView(): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wallet_boleto_srl_content, container, false)
    }

    @Subscribe
    fun onEvent(refreshEvent: BoletoRefreshEvent) {
        // autoRefresh triggers the refresh listener, which reloads from page 1.
        mSRLContent.autoRefresh()
    }


}
