/*
 * Supplies the bottom sheet's list with either the server items or exactly one placeholder row
 * (empty, error or loading). items and fallbackType hold the mode: setBottomSheetData fills items
 * and clears the placeholder, and setFallbackType empties items and sets it. The count and view
 * types are derived from these two fields. Each created view is tagged with its view type for
 * lookups by the hosting view. On bind, the last item's bottom margin is stretched so that item
 * plus margin reaches the list's measured height, using the RecyclerView recorded on attach.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.banner.AdBannerListView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.EmptyContentView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.LoadingView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.NetworkErrorRetryView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.rewarddispatch.RewardDispatchCardContainer
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.todo.TodoListView
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.todo.TodoListViewV2
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.brarinor.BrariNorItemView
import config.ConfigManager
import app.home.banner.RollbackFlags
import app.context.TrackerProvider
import app.ui.util.ScreenUtil

class SubComponentAdapter(context: Context) : RecyclerView.Adapter<SubComponentViewHolder>() {

    private var bottomSheetData: BottomSheetResponse.SheetData? = null
    private val itemSpacing = ScreenUtil.dpToPx(8f)
    private var items = arrayListOf<BottomSheetResponse.SheetItem>()
    /**
     * -1 after setBottomSheetData means no placeholder, so an empty server list yields zero rows
     * instead of a fallback row.
     */
    private var fallbackType = ViewType.LOADING

    /**
     * Measures through the list's layout manager with no space already used and returns the
     * measured height. If that throws, the exception text is tracked and 0 is returned. With no
     * attached list, no measure runs and the view's existing measuredHeight is returned.
     */
    private fun measureHeight(itemView: View): Int {
        try {
            mainList?.layoutManager?.measureChild(itemView, 0, 0)
            return itemView.measuredHeight
        } catch (e: Exception) {
            TrackerProvider.getTracker().trackWithLevel("2023首页改版", "底部抽屉测量视图异常", HashMap<String, Any>().apply {
                put("exception_simple_trace", e.toString())
            })
        }
        return 0
    }

    /**
     * Examples: no items with LOADING gives 1; no items after setBottomSheetData gives 0; three
     * items give 3.
     */
    override fun getItemCount(): Int {
        if (items.size == 0 && isFallbackType(fallbackType)) {
            return 1
        }
        return items.size
    }

    /**
     * An unrecognised item type string maps to -1, which onCreateViewHolder turns into a plain
     * empty View.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty() && isFallbackType(fallbackType)) {
            return fallbackType
        }
        return ViewType.getViewType(items.getOrNull(position)?.type)
    }

    /**
     * Placeholder rows get no binding because items is empty. Only margin layout params are
     * adjusted. Example with itemSpacing of 24 px: a 600 px list and a 450 px last item give a 150
     * px bottom margin, while a 590 px item gives 10, raised to 24.
     */
    override fun onBindViewHolder(holder: SubComponentViewHolder, position: Int) {
        if (items.size > 0) {
            // 绑定数据
            holder.bind(bottomSheetData, items.getOrNull(position))
            // 设置item垂直间距
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                var newMarginBottom = itemSpacing
                val isLastItem = position == items.size - 1
                if (isLastItem) {
                    // 最后一个item的底部间距补足列表剩余高度
                    val parentHeight = mainList?.measuredHeight ?: 0
                    if (parentHeight > 0) {
                        val existHeight = measureHeight(holder.itemView).coerceAtLeast(0)
                        newMarginBottom = if (existHeight < 0) {
                            itemSpacing
                        } else {
                            (parentHeight - existHeight).coerceAtLeast(itemSpacing)
                        }
                    }
                }
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, newMarginBottom)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubComponentViewHolder {
        val view = parent.context.let { context ->
            when (viewType) {
                ViewType.EMPTY -> {
                    EmptyContentView(context).apply {
                        setRetryListener { onEmptyRetryClick(it) }
                    }
                }
                ViewType.ERROR -> {
                    NetworkErrorRetryView(context).apply {
                        setRetryListener { onErrorRetryClick(it) }
                    }
                }
                ViewType.LOADING -> {
                    LoadingView(context)
                }
                ViewType.TODO -> {
                    if (ConfigManager.getInstance().useTodoListV2()) {
                        TodoListViewV2(context)
                    } else {
                        TodoListView(context)
                    }
                }
                ViewType.TRIP_PICKER -> {
                    BrariNorItemView(context)
                }
                ViewType.BANNER -> {
                    AdBannerListView(context)
                }
                ViewType.D_MASTER -> {
                    RewardDispatchCardContainer(context)
                }
                else -> {
                    View(context)
                }
            }
        }
        view.tag = viewType // 用于按类型查找子view
        return SubComponentViewHolder(view)
    }

    fun setBottomSheetData(bottomSheetData: BottomSheetResponse.SheetData) {
        this.bottomSheetData = bottomSheetData
        val arr = bottomSheetData.bottomSheetList
        // A copy is stored, so later changes to the response's list do not alter the rows the
        // adapter reports.
        this.items = if (arr == null || arr.size <= 0) arrayListOf() else ArrayList(arr)
        this.fallbackType = -1
        notifyDataSetChanged()
    }

    fun setFallbackType(fallbackType: Int) {
        if (isFallbackType(fallbackType)) {
            this.bottomSheetData = null
            this.items = arrayListOf()
            this.fallbackType = fallbackType
            notifyDataSetChanged()
        }
    }

    /**
     * Set on attach and cleared on detach; measureHeight and the last-item margin read it, and the
     * margin stays at itemSpacing while it is null.
     */
    private var mainList: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mainList = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mainList = null
    }

    private fun isFallbackType(type: Int): Boolean {
        return type == ViewType.EMPTY || type == ViewType.ERROR || type == ViewType.LOADING
    }

    private fun onEmptyRetryClick(view: View) {
        // 空内容时手动刷新
        RollbackFlags.postEvent(false, true, "empty_manual_refresh")
    }

    private fun onErrorRetryClick(view: View) {
        // 网络错误时手动刷新
        RollbackFlags.postEvent(false, true, "error_manual_refresh")
    }

    object ViewType {
        const val EMPTY = 0
        const val ERROR = 1
        const val LOADING = 2
        const val TODO = 3
        const val TRIP_PICKER = 4
        const val BANNER = 5
        const val D_MASTER = 6

        /**
         * Unknown strings, including null, give -1. containsType must accept exactly the strings
         * mapped here, since the hosting view uses it to decide whether a focus type has a view
         * type.
         */
        fun getViewType(type: String?): Int {
            return when (type) {
                "banner" -> BANNER
                "trip_picker" -> TRIP_PICKER
                "todo" -> TODO
                "dmaster" -> D_MASTER
                else -> -1
            }
        }

        fun containsType(type: String?): Boolean {
            return when (type) {
                "banner", "trip_picker", "todo", "dmaster" -> true
                else -> false
            }
        }
    }

}
