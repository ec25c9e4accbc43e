/*
 * Shows a panel section's entries as a horizontal, snapping banner list and reports clicks and
 * impressions to an optional listener. init inflates the layout and then wires the list's layout
 * manager, spacing, scroll listener, adapter and snap helper, in that order. updateContent feeds
 * the section's entries to the adapter, or hides the whole view when there are none. The adapter
 * calls back into onItemClicked. Both click and shown events are dropped when no listener is set.
 */
package com.didi.payment.pix.home.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.view.CommonAbsSectionView
import com.didi.payment.commonsdk.view.adapter.OperationBannerAdapter
import com.didi.payment.commonsdk.view.helper.GravitySnapHelper
import com.didi.payment.pix.R
import com.didi.payment.pix.home.PixChannelResp
import com.didi.payment.pix.home.PixChannelResp.PanelEntry
import com.didi.payment.pix.home.PixChannelResp.PanelSection
import com.didi.sdk.fastframe.util.CollectionUtil

class PixOperationBannerEntranceView : CommonAbsSectionView<PanelSection,
        PixOperationBannerEntranceView.OperationItemListener>,
        OperationBannerAdapter.AdapterItemCallback<PanelEntry> {

    private lateinit var mTvTitle: TextView

    private lateinit var mRvOperationList: RecyclerView

    lateinit var mAdapter: PixOperationBannerAdapter

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet)
            : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Must run after mRvOperationList is assigned in init, because the snap helper attaches to
     * that list.
     */
    private fun initSnapHelper() {
        val maxFlingFraction: Float = 1f
        val millisPerInch: Float = 50f

        val gravitySnapHelper: GravitySnapHelper = GravitySnapHelper(Gravity.START)
        gravitySnapHelper.setSnapToPadding(false)
        gravitySnapHelper.setSnapLastItem(false)
        gravitySnapHelper.setMaxFlingSizeFraction(maxFlingFraction)
        gravitySnapHelper.setScrollMsPerInch(millisPerInch)
        gravitySnapHelper.attachToRecyclerView(mRvOperationList)
    }

    override fun init(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.pix_layout_index_operation_banners, this, true)
        mTvTitle = findViewById(R.id.tv_entrance_title)
        mRvOperationList = findViewById(R.id.rd_opeartion_list)

        // Horizontal and not reversed. The scroll listener below casts the layout manager to
        // LinearLayoutManager, so it must stay one.
        mRvOperationList.layoutManager = LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false)
        mRvOperationList.isNestedScrollingEnabled = false
        mRvOperationList.addItemDecoration(object : RecyclerView.ItemDecoration() {

            var outSpace: Int = UIUtil.dip2px(mContext, 15f)

            var internalSpace: Int = UIUtil.dip2px(mContext, 10f)

            // The first item gets 15dp on its left and every later item 10dp, and only the last
            // item gets 15dp on its right. For example, three items get left offsets 15, 10 and
            // 10, plus 15 on the right of the third. mAdapter is assigned later in init, but
            // offsets are only computed at layout time, after that.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                        state: RecyclerView.State) {
                parent.run {
                    val pos: Int = getChildAdapterPosition(view)
                    outRect.left = if (0 == pos) outSpace else internalSpace
                    if (pos == mAdapter.itemCount - 1) {
                        outRect.right = outSpace
                    }
                }
            }
        })
        mRvOperationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Starts at -1, so the first idle state reports any valid position. A position that
            // equals the last reported one is not reported again.
            var lastShownPos: Int = -1

            // Once scrolling stops, report the last fully visible item if it changed
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        mListener?.run {
                            if (recyclerView.layoutManager == null) {
                                return
                            }

                            val layoutManager: LinearLayoutManager =
                                    recyclerView.layoutManager as LinearLayoutManager

                            // This is -1 when no item is fully visible, and the check below skips
                            // that case.
                            val pos: Int = layoutManager.findLastCompletelyVisibleItemPosition()

                            if (pos >= 0 && pos != lastShownPos) {
                                onOperationItemShown(mAdapter.getItem(pos))
                                lastShownPos = pos
                            }
                        }
                    }
                }
            }
        })

        // Passing this view as the callback routes adapter clicks to onItemClicked.
        mAdapter = PixOperationBannerAdapter(getContext(), this)
        mRvOperationList.adapter = mAdapter

        initSnapHelper()
    }

    /**
     * Forwards an adapter click to the listener. Without a listener, the click is ignored.
     */
    override fun onItemClicked(data: PanelEntry?) {
        mListener?.run { onOperationItemClicked(data) }
    }


    open interface OperationItemListener {

        fun onOperationItemClicked(data: PanelEntry?)

        fun onOperationItemShown(data: PanelEntry?)
    }

    override fun updateContent(data: PixChannelResp.PanelSection?) {
        // A null section or an empty list hides the whole view and leaves the adapter's previous
        // data as it was.
        if (null == data || CollectionUtil.isEmpty(data.panelList)) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // INVISIBLE hides the title but keeps its space in the layout.
        mTvTitle.visibility = View.INVISIBLE
        mAdapter.setData(data.panelList)
        // The first entry is reported right away, without scrolling. lastShownPos is not set here,
        // so a later idle state at position 0 reports that entry again.
        mListener?.run { onOperationItemShown(data.panelList[0]) }
    }
}
