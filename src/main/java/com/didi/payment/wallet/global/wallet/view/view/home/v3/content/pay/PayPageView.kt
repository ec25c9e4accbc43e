/*
 * Shows pay entry items as a horizontally paged grid that snaps page by page. setData numbers the
 * items and reshapes them into page order with GridPagerSnapHelper.transformAndFillEmptyData. It
 * then sets up the page indicator, the snap helper, a horizontal GridLayoutManager and a
 * PageAdapter, reusing each one when it can. Binding a cell picks one of three displays: a delayed
 * bubble, a red point or a tag, and every clickable path routes through handleItemCLick. The
 * companion recyclerWidth is shared by cell sizing, the snap helper and the indicator math, so all
 * three assume every page has the same width.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import com.didi.payment.wallet.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.utils.WalletUriParam
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.toDefaultInt
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.widget.BitcoinUtil
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.exposure.ExposureChildRecyclerView
import com.didi.payment.wallet_ui.exposure.ExposureType
import com.didi.payment.wallet_ui.recycler.GridPagerSnapHelper
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

import app.router.RouterFacade

class PayPageView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null) : ExposureChildRecyclerView<PayItem?>(context, attrs) {


    /**
     * Created on the first multi-page setData and then only re-configured and re-attached; it is
     * never detached when the list drops to one page.
     */
    private var snapHelper: GridPagerSnapHelper? = null

    /**
     * Null whenever there is no indicator or only one page; otherwise a single instance is kept
     * and reset, so listeners never stack up across setData calls.
     */
    private var scrollListener: IndicatorScrollListener? = null

    /**
     * Kept beside layoutManager and adapter so setData can tell whether the view still holds the
     * instances it created itself.
     */
    private var mManager: GridLayoutManager? = null
    private var mAdapter: PageAdapter? = null

    /**
     * The latest info passed to setData; onExposure reads its logData.
     */
    private var payInfo: PayInfo? = null

    /**
     * The count argument is the total number of padded cells, and it is turned into a page count.
     * With no indicator, or with one page or fewer, the listener is removed and the method returns
     * early.
     */
    private fun addScroll(indicator: PayPageIndicator?,
                          count: Int, rowNum: Int, colNum: Int, info: PayInfo) {
        var realCount = count
        if (indicator == null) {
            scrollListener?.let {
                removeOnScrollListener(it)
            }
            scrollListener = null
            return
        }

        // Integer division into pages: for example, 16 cells on a 2x4 grid give 2 pages, and 8
        // cells give 1 page, which hides the indicator.
        realCount /= rowNum * colNum
        if (realCount <= 1) {
            indicator?.visibility = View.GONE
            scrollListener?.let {
                removeOnScrollListener(it)
            }
            scrollListener = null
            return
        }

        indicator?.count = realCount
        indicator?.visibility = View.VISIBLE

        if (scrollListener == null) {
            scrollListener = IndicatorScrollListener(indicator!!, realCount, info).also {
                addOnScrollListener(it)
            }
        } else {
            scrollListener?.resetState(realCount, info)
        }
        if (snapHelper == null) {
            snapHelper = GridPagerSnapHelper().also {
                it.setRow(rowNum).setColumn(colNum)
                it.attachToRecyclerView(this, recyclerWidth)
            }
        } else {
            snapHelper?.setRow(rowNum)?.setColumn(colNum)
            snapHelper?.attachToRecyclerView(this, recyclerWidth)
        }
    }

    /**
     * Turns the accumulated horizontal scroll into an indicator fraction. totalWidth is the
     * distance from the first page to the last page. For example, 3 pages at 1000px give 2000, so
     * after a 1000px scroll the progress is 0.5.
     */
    private class IndicatorScrollListener(val indicator: PayPageIndicator,
                                          count: Int, var indicatorPayInfo: PayInfo?) : RecyclerView.OnScrollListener() {
        var offset = 0

        var preState = RecyclerView.SCROLL_STATE_IDLE

        var totalWidth = (count - 1) * recyclerWidth


        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Tracks a scroll only on the transition into idle, so repeated idle callbacks are not
            // reported twice.
            if (newState != preState && newState == RecyclerView.SCROLL_STATE_IDLE) {
                HomeV3TracerManager.trackPaySKUScroll(indicatorPayInfo)
            }
            preState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            offset += dx
            // A single page gives zero width; this guard avoids dividing by zero and shows the
            // indicator as full.
            if (totalWidth == 0) {
                indicator.progress = 1f
            } else {
                indicator.progress = offset.toFloat() / totalWidth
            }
        }

        /**
         * Only the listener's bookkeeping is reset. The list's own scroll position is not changed
         * here, so setData moves the offset by hand when it jumps to a page.
         */
        fun resetState(count: Int, payInfo: PayInfo) {
            indicatorPayInfo = payInfo
            totalWidth = (count - 1) * recyclerWidth
            indicator.progress = 0f
            offset = 0
        }
    }

    /**
     * Assigns 1-based buttonOrder values in place, in list order. Null entries are skipped without
     * using up a number. The same list instance is returned.
     */
    private fun getIndexPayList(list: List<PayItem>): List<PayItem> {
        var index = 1
        for (item in list) {
            item?.let {
                it.buttonOrder = index
                index++
            }
        }
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(payInfo: PayInfo, indicator: PayPageIndicator?) {
        val payList = payInfo.payList
        if (payList.isNullOrEmpty()) {
            return
        }
        setHasFixedSize(true)

        // Non-positive grid sizes fall back to 2 rows by 4 columns.
        val row = if (payInfo.rowNum <= 0) 2 else payInfo.rowNum
        val col = if (payInfo.colNum <= 0) 4 else payInfo.colNum
        val pageList = GridPagerSnapHelper.transformAndFillEmptyData(getIndexPayList(payList),
                row, col)
        this.bindDataList = pageList
        this.payInfo = payInfo

        // Runs before the layout manager and adapter are set, so the indicator and snap helper
        // already match the new page count.
        addScroll(indicator, pageList.size, row, col, payInfo)
        val tempManager = this.mManager
        // In horizontal orientation the span count is the number of rows, so cells fill top to
        // bottom, then left to right. pageList is expected to be ordered for that flow.
        if (layoutManager == null || layoutManager != tempManager || tempManager == null) {
            GridLayoutManager(context, row, RecyclerView.HORIZONTAL, false).also {
                layoutManager = it
                mManager = it
            }
        } else {
            if (tempManager.spanCount != row) {
                tempManager.spanCount = row
            } else if (tempManager.orientation != RecyclerView.HORIZONTAL) {
                tempManager.orientation = RecyclerView.HORIZONTAL
            }
        }
        val tempAdapter = this.mAdapter
        // A new adapter is also needed when the column count changes, because cell width is fixed
        // from colNum when view holders are created.
        if (adapter == null || adapter != tempAdapter || tempAdapter == null || tempAdapter.colNum != col) {
            PageAdapter(pageList, col, payInfo).also {
                adapter = it
                mAdapter = it
            }
        } else {
            // Swaps the data on the existing adapter through a main-thread post instead of doing
            // it inline.
            WalletExecutors.postToMain {
                tempAdapter.pageList = pageList
                tempAdapter.adapterPayInfo = payInfo
                tempAdapter.notifyDataSetChanged()
            }
        }

        // Scroll to the page holding the first item with a bubble, unless it is on the first page
        val size = row * col
        // Only the first item with a bubble counts. If it is on the first page, nothing scrolls.
        // For example, with 8 cells per page and a bubble at index 11, the view jumps to position
        // 8 (page 1), and the listener offset becomes one recyclerWidth.
        run breaking@{
            pageList.forEachIndexed { index, item ->
                if (index < size && item?.bubbleInfo != null) {
                    return@breaking
                } else if (index >= size && item?.bubbleInfo != null) {
                    val page = index / size
                    scrollToPosition(page * size)
                    scrollListener?.let {
                        // Sets the offset directly to the page start so the indicator matches the
                        // jump instead of depending on scroll deltas.
                        it.offset = page * recyclerWidth
                        it.indicator.progress = if (it.totalWidth == 0) 1f else it.offset.toFloat() / it.totalWidth
                    }
                    return@breaking
                }
            }
        }

    }


    @ExposureType
    override val exposureType: Int
        get() = 2


    /**
     * Visible items are sorted before being reported. Any exception from sorting or tracking is
     * swallowed, so exposure reporting cannot break the view.
     */
    override fun onExposure(subList: MutableList<PayItem?>) {
        try {
            if (subList.size > 1) {
                subList.sortWith(PayPageViewOnExposureInlinedSortByClosure())
            }
            HomeV3TracerManager.trackPaySKUSWV3(subList, payInfo?.logData)
        } catch (e: Exception) {
            //ignore
        }
    }


    /**
     * pageList may hold nulls for filler cells, which are bound as hidden views.
     */
    class PageAdapter(
            var pageList: List<PayItem?>,
            val colNum: Int,
            var adapterPayInfo: PayInfo
    ) : RecyclerView.Adapter<PageItemHolder>() {
        override fun getItemCount(): Int {
            return pageList.size
        }

        override fun onBindViewHolder(holder: PageItemHolder, position: Int) {
            if (position < 0 || position >= pageList.size) {
                return
            }
            pageList[position]?.let { item ->
                holder.itemView.visibility = View.VISIBLE
                ContentItemHolderFactory.bindRichText(holder.mTvTitle, item.title)
                ContentItemHolderFactory.bindRichText(holder.mTvDesc, item.desc)
                GlideUtils.with2load2into(holder.mIvIcon.context, item.icon, holder.mIvIcon)

                // A bubbled item hides its tag and gets a plain click handler. The bubble is
                // attached 200ms later, but only if the holder still shows this item. Clicking the
                // bubble brings back the red-point or tag logic 300ms afterward, under the same
                // check.
                if (item.bubbleInfo != null) {
                    holder.mTvTag.visibility = View.GONE
                    click(holder.itemView) {
                        handleItemCLick(it.context, item.linkUrl, item.productLine)
                        HomeV3TracerManager.trackPaySKUClickV3(item, adapterPayInfo)
                    }
                    WalletExecutors.postToMain(200) {
                        if (isStillBound(holder, item)) {
                            holder.itemView.bindBubble(item.bubbleInfo, "wallet-home-v3",
                                    "home_v3_pay", UIUtil.dp2px(-16f), onClick = {
                                WalletExecutors.postToMain(300) {
                                    if (isStillBound(holder, item)) {
                                        handleTagShow(holder, item)
                                    }
                                }
                            })
                        }
                    }
                } else {
                    handleTagShow(holder, item)
                }

            } ?: kotlin.run {
                holder.itemView.visibility = View.GONE
            }
        }

        /**
         * Identity check guarding the delayed callbacks against recycling. If the holder has no
         * adapter position (-1), getOrNull returns null and the check is false.
         */
        private fun isStillBound(holder: PageItemHolder, item: PayItem): Boolean {
            return pageList.getOrNull(holder.adapterPosition) === item
        }

        /**
         * A red point takes priority over the tag. When the red point shows, the tag is hidden and
         * the click goes through the closure, or is cleared when there is no link.
         */
        private fun handleTagShow(holder: PageItemHolder, item: PayItem) {
            if (isRedPointNeedShow(holder, item)) {
                holder.mTvTag.visibility = View.GONE
                if (TextUtils.isEmpty(item.linkUrl)) {
                    holder.itemView.setOnClickListener(null)
                } else {
                    click(holder.itemView, PayPageViewPageAdapterHandleTagShowClosure(holder, item, this))
                }
            } else {
                handleTag(holder, item)
            }
        }

        /**
         * Reports whether a red point ended up displayed. An already-configured tip is shown; an
         * unconfigured one is configured first.
         */
        private fun isRedPointNeedShow(holder: PageItemHolder, item: PayItem): Boolean {
            if (item.tipInfo == null) {
                return false
            }

            return if (RedPointSpUtil.isRedPointConfigured(item.tipInfo)) {
                RedPointSpUtil.showRedPoint(holder.mIvIcon, item.tipInfo)
            } else {
                RedPointSpUtil.configRedPoint(holder.mIvIcon, item.tipInfo)
            }
        }

        /**
         * The tag is shown only when its text is non-empty. If the tag also binds a red point, the
         * click additionally unbinds that red point after navigating and tracking, then returns
         * early. Otherwise the plain click below is used. An empty linkUrl always clears the click
         * listener.
         */
        private fun handleTag(holder: PageItemHolder, item: PayItem) {
            val shouldShow = item.tag?.text?.text != null && (item.tag?.text?.text?.length ?: 0) > 0
            if (shouldShow) {
                holder.mTvTag.visibility = View.VISIBLE
                ContentItemHolderFactory.bindRichText(holder.mTvTag, item.tag?.text)
                holder.mTvTag.background = getTagBg(item.tag?.bgColor)
                if (item.tag?.tipInfo != null && RedPointSpUtil.bind(holder.mTvTag, item.tag?.tipInfo)) {
                    if (TextUtils.isEmpty(item.linkUrl)) {
                        holder.itemView.setOnClickListener(null)
                    } else {
                        click(holder.itemView, action = {
                            handleItemCLick(it.context, item.linkUrl, item.productLine)
                            HomeV3TracerManager.trackPaySKUClickV3(item, adapterPayInfo)
                            RedPointSpUtil.unbind(holder.mTvTag, item.tag?.tipInfo)
                        })
                    }
                    return
                }
            } else {
                holder.mTvTag.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item.linkUrl)) {
                holder.itemView.setOnClickListener(null)
            } else {
                click(holder.itemView, action = {
                    handleItemCLick(it.context, item.linkUrl, item.productLine)
                    HomeV3TracerManager.trackPaySKUClickV3(item, adapterPayInfo)
                })
            }
        }

        /**
         * With no color given, the background is a left-to-right two-color gradient chosen by
         * client region; otherwise it is a solid parsed color. Both use a 7dp corner radius.
         */
        private fun getTagBg(bgColor: String?): Drawable {
            return if (TextUtils.isEmpty(bgColor)) {
                val colors = if (WalletCommonParamsUtil.isBrazilClient()) {
                    intArrayOf(Color.parseColor("#4CDEA3"), Color.parseColor("#3FC790"))
                } else {
                    intArrayOf(Color.parseColor("#FF7531"), Color.parseColor("#FF4060"))
                }
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).also {
                    it.cornerRadius = UIUtil.dp2pxF(7f)
                }
            } else {
                GradientDrawable().also {
                    AssitHookUtil.setColor(it, ColorsUtils.parseColor(bgColor!!))
                    it.cornerRadius = UIUtil.dp2pxF(7f)
                }
            }
        }

        /**
         * An empty link does nothing. Without a product line the link is routed bare, with no
         * extras and no tracking. A bitcoin product line can stop here when the welcome-page check
         * returns true. Otherwise the route carries product_line and page_refer extras, and the
         * link's "tracker" query value is sent to PayTracker.
         */
        fun handleItemCLick(context: Context, linkUrl: String?, productLine: String?) {
            if (linkUrl.isNullOrEmpty()) {
                return
            }

            if (productLine.isNullOrEmpty()) {
                RouterFacade.build(linkUrl).start(context)
                return
            }

            if (BitcoinUtil.isBitcoin(productLine.toDefaultInt())) {
                if (BitcoinUtil.checkBitcoinWelPage(context)) {
                    return
                }
            }

            val normalRouter = RouterFacade.build(linkUrl)
            normalRouter.putExtra("product_line", productLine.toDefaultInt())
            normalRouter.putExtra("page_refer", "wallet_home")

            if (BitcoinUtil.isBitcoin(productLine.toDefaultInt())) {
                BitcoinUtil.putBitcoinExtra(normalRouter)
            }
            normalRouter.start(context, RouterKtx.WalletRouterCallBack())

            val uri = Uri.parse(linkUrl)
            PayTracker.trackEvent(WalletUriParam.findUrlStrParam(uri, "tracker"))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageItemHolder {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_home_pay_item,
                    parent, false)
            // Cell width is an integer share of recyclerWidth. For example, 1000px over 4 columns
            // gives 250px per cell, and any remainder is dropped.
            val width = recyclerWidth / colNum
            inflate.layoutParams = inflate.layoutParams.also {
                it.width = width
            }
            return PageItemHolder(inflate)
        }

    }

    class PageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvIcon = itemView.findViewById<ImageView>(R.id.iv_item_home_pay)
        val mTvTag = itemView.findViewById<TextView>(R.id.tv_item_home_pay_tag)
        val mTvTitle = itemView.findViewById<TextView>(R.id.tv_item_home_pay_title)
        val mTvDesc = itemView.findViewById<TextView>(R.id.tv_item_home_pay_desc)
    }

    companion object {
        /**
         * Computed once when the class loads, as the screen width minus 32dp. It does not follow
         * later size changes, and it is shared by the adapter, the listener and the snap helper.
         */
        private val recyclerWidth: Int = UiUtils.getScreenWidth() - UIUtil.dp2px(32f)
    }

    /**
     * Set by setData to the padded page list, filler entries included.
     */
    override var bindDataList: List<PayItem?>? = null
}
