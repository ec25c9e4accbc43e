/*
 * Shows Pix banks in a vertical list grouped into sections by each item's group, with a header and
 * divider decoration and a delayed tip bubble. updateItems wraps every item in a section wrapper
 * keyed by its group and returns the adapter's section keys, and scrollTo takes one of those keys
 * to jump to its section. initView must run first, since it binds the lateinit list, adapter and
 * decoration that the other methods use.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.util.HandlerUtils
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixListViewHolder
import com.didi.global.fintech.cashier.ui.PixBankClickListener
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.fintech.cashier.ui.viewholder.adapter.PixBankListAdapter
import com.didi.global.fintech.cashier.ui.widget.indexview.GlobalCashierHeaderDividerDecoration
import com.didi.global.fintech.cashier.ui.widget.indexview.GlobalCashierSectionWrapper
import com.didi.global.fintech.cashier.ui.widget.popup.CashierBubble

class GlobalCashierPixListViewHolder(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent), IGlobalCashierPixListViewHolder {

    companion object {
        fun newInstance(context: Context, parent: ViewGroup) =
            GlobalCashierPixListViewHolder(context, parent)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PixBankListAdapter

    private val mData = mutableListOf<PixBankData>()
    private lateinit var itemDecoration: GlobalCashierHeaderDividerDecoration

    override fun layout(): Int {
        return R.layout.global_cashier_layout_holder_banklistmodel
    }

    override fun initView() {
        super.initView()
        recyclerView = getView(R.id.bankList)

        adapter = PixBankListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        itemDecoration =
            GlobalCashierHeaderDividerDecoration(GlobalCashierHeaderDividerDecoration.PIX_OPEN_BANK)
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * The 500 ms delay matters because getChildAt(0) returns null until the list has laid out
     * children. The bubble anchors to clTopBanner inside the first attached child, which after
     * scrolling may not be adapter position 0. If there is no child or no such view, no bubble
     * appears.
     */
    override fun showTips(tips: String?) {
        HandlerUtils.postDelayed(
            {
                recyclerView.getChildAt(0)?.let {
                    it.findViewById<View>(R.id.clTopBanner)?.let { tv ->
                        val cashierBubble = CashierBubble.Builder(it.context)
                            .setText(tips)
                            .setWidthAndHeight(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            .setOutSideTouch(true)
                            .setDirection("top_left")
                            .build()
                        // The bubble is shown with offsets of -13 dp and 2 dp relative to the
                        // banner view.
                        cashierBubble.show(
                            tv,
                            -it.context.dp2px(13),
                            it.context.dp2px(2)
                        )
                    }
                }
            }, 500
        )
    }


    override fun scrollTo(section: String) {
      // sectionPos turns the key into an adapter position, and offset 0 puts that row at the top
      // edge of the list. If the layout manager is not a LinearLayoutManager, the safe cast yields
      // null and nothing scrolls.
      val position = adapter.sectionPos(section)
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Items are wrapped in input order with no sorting here, so the order of groups comes from the
     * caller or the adapter. The returned keys are read from the adapter after update, so they
     * reflect this list.
     */
    override fun updateItems(list: List<PixBankData>): List<String> {
        mData.clear()
        mData += list.toList()
        val sections = mutableListOf<GlobalCashierSectionWrapper<PixBankData?>>()
        mData.forEach {
            sections += GlobalCashierSectionWrapper(it.group, it)
        }
        adapter.update(sections)
        return adapter.sections()
    }

    override fun clickListener(listener: PixBankClickListener) {
        adapter.setListener(listener)
    }
}
