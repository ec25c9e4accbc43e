/*
 * Shows a paged bill history in a pull-to-refresh RecyclerView, backed by a BoletoOrderListVM
 * scoped to the host activity. Refresh and load-more call getHistoryList with the current pageNo.
 * The historyData observer merges each response into dataList, switches between list and empty
 * view, and advances pageNo. An EventBus subscription, active between onViewCreated and
 * onDestroyView, reloads the list when a BoletoRefreshEvent arrives.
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
import com.didi.payment.wallet_ui.getString as getUiString
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HistoryMoreFragment:WBaseFragment<WBaseViewModel>() {

    private lateinit var mSRLContent: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView
    private lateinit var mEmptyView: View

    private lateinit var listVM:BoletoOrderListVM
    /**
     * Next page to request, counted from 1; set back to 1 on refresh and incremented only after a
     * non-null, valid response.
     */
    private var pageNo = 1

    private val dataList = mutableListOf<UnpaidInfo>()
    /**
     * The adapter is given dataList itself, so changing dataList and calling notifyDataSetChanged
     * is how the list is updated.
     */
    private val adapter = BoletoHomeAdapter(4, dataList)

    companion object {
        @JvmStatic
        fun newInstance(): HistoryMoreFragment {
            return HistoryMoreFragment()
        }
    }

    override fun getTitleBarView(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.boleto_status_more_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated; without it an event could reach
        // autoRefresh on a view that no longer exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        mSRLContent = view.findViewById(R.id.fl_content)
        mRvContent = view.findViewById(R.id.rv_list)
        mEmptyView = view.findViewById(R.id.empty_view)

        mRvContent.adapter = adapter
        mRvContent.layoutManager = LinearLayoutManager(context)

        UIUtil.dp2px(20f).let {
            mRvContent.addItemDecoration(BoletoDivideItemDecoration(it, it, 1, getDrawable(
                R.drawable.wallet_tm_home_divider)))
        }

        //init vm by activity
        activity?.let {
            // Scoped to the activity, so historyData survives recreation of this fragment and is
            // shared with other fragments of that activity.
            listVM = ViewModelProvider(it).get(BoletoOrderListVM::class.java)
            if (savedInstanceState != null) {//restored from saved state: drop the kept history, the first page is asked for again
                listVM.historyData.value = null
            }

            listVM.getHistoryList(pageNo, listVM.PAGE_SIZE)


            // Month of the first bill on the last valid page, passed to combineData; cleared
            // whenever page 1 is loaded.
            var lastMonth = ""
            listVM.historyData.observe(viewLifecycleOwner) {
                // A null value only stops the spinners, leaving the list and pageNo unchanged.
                if (it == null) {
                    mSRLContent.finishRefresh()
                    mSRLContent.finishLoadMore()
                    return@observe
                }
                // Page 1 replaces the list, and load-more is turned back on in case an earlier
                // last page turned it off.
                if (pageNo == 1) {
                    mSRLContent.setEnableLoadMore(true)
                    dataList.clear()
                    lastMonth = ""
                    adapter.notifyDataSetChanged()
                }
                dataList.addAll(listVM.combineData(lastMonth, it))
                adapter.notifyDataSetChanged()

                if (dataList.isEmpty()) {
                    mEmptyView.visibility = View.VISIBLE
                    mSRLContent.visibility = View.GONE

                    mEmptyView.findViewById<TextView>(R.id.tv_content)
                        .setText(getUiString(R.string.wallet_tm_material_empty))

                } else {
                    mEmptyView.visibility = View.GONE
                    mSRLContent.visibility = View.VISIBLE

                }

                // On an error response the list shown above is kept, and pageNo is not advanced,
                // so the next load-more asks for the same page again.
                if (it?.isValid() == false) {
                    WalletToast.toastFail(activity, it.errmsg)
                    mSRLContent.finishRefresh()
                    mSRLContent.finishLoadMore()
                    return@observe
                }

                val size = it?.data?.bills?.size ?: 0
                if (size > 0) {
                    lastMonth = it?.data?.bills?.firstOrNull()?.month ?: ""
                }

                mSRLContent.finishRefresh()
                mSRLContent.finishLoadMore()
                // Example: with a page size of 10 and totalCount 25, page 3 gives 30 >= 25, so
                // load-more is turned off. A missing totalCount counts as 0, which turns it off
                // after any page.
                if (pageNo * listVM.PAGE_SIZE >= (it?.data?.totalCount ?: 0)) {
                    mSRLContent.setEnableLoadMore(false)
                }
                pageNo++


            }
        }

        mSRLContent.setOnLoadMoreListener {
            listVM.getHistoryList(pageNo, listVM.PAGE_SIZE)
        }

        mSRLContent.setOnRefreshListener {
            // Setting pageNo to 1 makes the observer clear the old list before it adds the new
            // rows.
            pageNo = 1
            listVM.getHistoryList(pageNo, listVM.PAGE_SIZE)
        }

        val utParams = mutableMapOf<String, Any>(
            "module" to "history", "resource_id" to BoletoUT.getResourceId()
        )
        FinOmegaSDK.trackEvent("fin_boleto_home_page_tab_more_sw", utParams)
    }

    @Subscribe()
    fun onEvent(refreshEvent: BoletoRefreshEvent) {
        // Shows the refresh indicator and runs the refresh listener, which reloads the list from
        // page 1.
        mSRLContent.autoRefresh()
    }
}
