/*
 * Shows a horizontal row of SKU tiles and reports which entries were exposed. setData uses the
 * fixed layout for up to four entries and the scrolling layout above four. It then either updates
 * the adapter it created earlier, through a posted main-thread task, or installs a new
 * HomeSkuAdapter. In scrolling mode it also jumps to the first entry that has a bubble, and adds a
 * listener that tracks finished scrolls and forwards scroll offsets to the bubble events.
 * onExposure sends the exposed entries to tracking together with the parent card kept from the
 * last setData.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.didi.payment.wallet_ui.exposure.ExposureChildRecyclerView
import com.didi.payment.wallet_ui.exposure.ExposureType

class HomeSkuItemList @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ExposureChildRecyclerView<WalletCardInfo?>(context, attrs) {


    @ExposureType
    override val exposureType: Int = 2

    /**
     * The adapter this view created, compared with getAdapter() to decide whether it can be
     * reused.
     */
    private var mAdapter: HomeSkuAdapter? = null

    private var parentCardInfo: WalletCardInfo? = null

    override var bindDataList: List<WalletCardInfo?>? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(parentCardInfo: WalletCardInfo, list: List<WalletCardInfo?>?) {
        // A null list leaves the current content, adapter and scroll listeners unchanged.
        if (list == null) {
            return
        }
        bindDataList = list
        this.parentCardInfo = parentCardInfo
        // Cleared on every call so repeated setData calls do not stack scroll listeners; only the
        // scrolling layout adds one back.
        clearOnScrollListeners()
        var skuType = HomeSkuAdapter.skuTypeFixed
        // Exactly four entries still use the fixed layout; five or more switch to scrolling.
        if (list.size > 4) {
            setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS)
            skuType = HomeSkuAdapter.skuTypeScroll // 横向
            // 滚动到第一个带气泡的 item
            run out@{
                // Only the first entry with a bubble counts; if that entry is at index 0, no
                // scroll happens because the row already starts there.
                list.forEachIndexed { index, item ->
                    if (item?.functionComponent?.bubbleEntry != null) {
                        if (index > 0 && index < list.size) {// 第一个无需滚动
                            scrollToPosition(index)
                        }
                        return@out
                    }
                }
            }
            // 滚动停止时埋点，并同步气泡位置
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Keeping the previous state makes trackSkuScroll fire once per change into idle;
                // for example, dragging, then settling, then idle gives one call.
                var preState: Int = RecyclerView.SCROLL_STATE_IDLE

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != preState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动结束
                            HomeV4TracerManager.trackSkuScroll()
                        }
                    }
                    preState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    BubbleEventManager.postBubbleScrollEvent(
                        dx, dy, "wallet-home-v4", "home_v4_pay"
                    )
                }
            })
        } else {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
        }

        val tempAdapter = mAdapter
        val adapter = getAdapter()
        // The adapter is reused only when the attached one is the one created here. The posted
        // task applies the captured values after the current main-thread work, then rebinds every
        // tile, which also switches view types if skuType changed.
        if (adapter != null && tempAdapter != null && adapter == tempAdapter) {
            val tSkuType = skuType
            val tList = list
            WalletExecutors.postToMain {
                tempAdapter.skuType = tSkuType
                tempAdapter.skuList = tList
                tempAdapter.parentCardData = parentCardInfo.data
                tempAdapter.notifyDataSetChanged()
            }
        } else {
            val skuAdapter = HomeSkuAdapter(
                    skuList = list,
                    skuType = skuType,
                    parentCardData = parentCardInfo.data
            )
            setAdapter(skuAdapter)
            mAdapter = skuAdapter
        }
    }

    override fun onExposure(subList: MutableList<WalletCardInfo?>) {
        // Null entries are dropped before tracking.
        HomeV4TracerManager.trackSkuSw(parentCardInfo,subList.filterNotNull())
    }
}
