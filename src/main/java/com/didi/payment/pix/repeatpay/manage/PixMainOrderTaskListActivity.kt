package com.didi.payment.pix.repeatpay.manage

import com.didi.payment.pix.R
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.constant.PixRouter
import com.didi.payment.pix.net.response.OrderMainTask
import com.didi.payment.wallet_ui.WalletToast
import com.didi.sdk.view.titlebar.CommonTitleBar

/**
 * The scheduled and repeating transfers (route /ddw_pix_scheduled_order_list): the pages of
 * [PixMainOrderTaskListVM], the next one loaded when the list is scrolled to its end; a repeating
 * transfer opens its detail route, a single scheduled one the PIX order detail.
 */
@Router(host = "one", path = "/ddw_pix_scheduled_order_list", scheme = ".*")
class PixMainOrderTaskListActivity : WBaseActivity<PixMainOrderTaskListVM>() {

    private lateinit var titleBar: CommonTitleBar
    private lateinit var rvOrders: RecyclerView
    private lateinit var tvEmpty: TextView
    private val tasks = mutableListOf<OrderMainTask>()
    private var startIndex = 0
    private var nextIndex: Int? = null

    override fun onInflateContentLayout(): Int = R.layout.wallet_pix_main_order_task_list_activity

    override fun initContentView() {
        super.initContentView()
        titleBar = findViewById(R.id.titlebar)
        decoretaTitlebar(titleBar)
        titleBar.setTitle(getString(R.string.wallet_pix_scheduled_order_list_title))
        rvOrders = findViewById(R.id.rv_orders)
        tvEmpty = findViewById(R.id.tv_empty)
        vm = ViewModelProvider(this)[PixMainOrderTaskListVM::class.java]
        subscribeUi(vm)

        rvOrders.layoutManager = LinearLayoutManager(this)
        rvOrders.adapter = PixMainOrderTaskListAdapter(tasks) { _, _, task -> openTask(task) }
        rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val next = nextIndex ?: return
                if (!recyclerView.canScrollVertically(1) && vm.isLoading().value != true) {
                    load(next)
                }
            }
        })
        vm.mPixMainOrderListResp.observe(this) { resp ->
            if (resp.errno != 0) {
                WalletToast.toastFail(resp.errmsg)
                return@observe
            }
            if (startIndex == 0) {
                tasks.clear()
            }
            tasks.addAll(resp.data?.orderMainTaskList.orEmpty())
            nextIndex = resp.data?.nextIndex
            rvOrders.adapter?.notifyDataSetChanged()
            tvEmpty.visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
        }
        load(0)
    }

    override fun getTitleBarView(): View = titleBar

    private fun load(from: Int) {
        startIndex = from
        nextIndex = null
        vm.getOrderMainTaskList(from, PAGE_SIZE)
    }

    private fun openTask(task: OrderMainTask) {
        if (task.isRecycleOrder) {
            RouterFacade.getRouter(PixRouter.build("/ddw_pix_recurrence_main_order_detail"))
                .putExtra("orderId", task.orderId).start(this)
        } else {
            RouterFacade.getRouter(PixRouter.build("/pix_order_detail"))
                .putExtra("order_id", task.orderId).start(this)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
