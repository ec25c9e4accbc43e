/*
 * Binds the sort bar row. inflate finds four views and registers dark-mode colors for the filter
 * text and the arrow. refresh colors the tips text and registers it too, then writes the label and
 * the current sort key from SortSelection. Both the filter text and the arrow open SortPopupView,
 * anchored on operateView, with this bind's SortSelection, which may be null.
 */
package com.didi.gsui.economy.brarinor.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.gsui.economy.brarinor.model.SortSelection
import com.didi.gsui.economy.brarinor.view.SortPopupView
import app.darkmode.DarkModeManager
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder
import utils.ResourceUtils as ResourceColors
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import listitem.ListItem as DataWrapper

/**
 * 操作项 ViewHolder
 * 用于显示排序筛选栏（筛选文本、筛选按钮、箭头）
 * @property listFilter 筛选文本
 * @property listTips 筛选提示文本
 * @property operateView 操作视图（筛选栏）
 * @property arrowImg 箭头图标
 */
class OperateItemViewHolder(
    context: Context, itemView: View, recycler: RecyclerView
) : BaseEasyViewHolder<SortSelection>(context, itemView, recycler) {

    private lateinit var listFilter: TextView
    private lateinit var listTips: TextView
    private lateinit var operateView: View
    private lateinit var arrowImg: ImageView

    /**
     * 初始化视图，并注册深色模式样式（文字颜色/图标颜色）
     */
    override fun inflate() {
        listTips = itemView.findViewById(R.id.listTips)
        listFilter = itemView.findViewById(R.id.listFilter)
        operateView = itemView.findViewById(R.id.operateView)
        arrowImg = itemView.findViewById(R.id.arrowImg)

        // Registered against listFilter, and the state recolors listFilter.
        DarkModeManager.registerView(
            listFilter, TextColorState(listFilter, ResourceColors.getColor(R.color.homecontroller_777777)), true
        )

        DarkModeManager.registerView(
            arrowImg, ColorFilterState(arrowImg, ResourceColors.getColor(R.color.homecontroller_777777)), true
        )
    }

    /**
     * 刷新数据
     * @param data 排序选择数据包装类（含筛选文本、选中项等）
     */
    override fun refresh(data: DataWrapper<SortSelection>?) {
        // This runs on every bind, so listTips is registered with DarkModeManager again each time
        // the holder is refreshed.
        listTips.setTextColor(mContext.resources.getColor(R.color.brarinor_text_023A26))
        DarkModeManager.registerView(
            listTips,
            TextColorState(listTips, ResourceColors.getColor(R.color.homecontroller_777777)),
            true
        )

        data?.data?.run {
            listTips.text = text
            // 设置默认选中的筛选项文字
            val selected = selectedSort
            // Label fallback order is selectedSort's key, then the first option's key. For
            // example, a null selection with options [A, B] shows A's key. With no options, the
            // previous label is kept.
            if (selected != null) {
                listFilter.text = selected.key
            } else {
                if (!sortOptions.isNullOrEmpty()) {
                    listFilter.text = sortOptions[0].key
                }
            }
        }

        // 点击弹出筛选面板
        listFilter.setOnClickListener {
            SortPopupView.show(mContext, operateView, data?.data)
        }
        arrowImg.setOnClickListener {
            SortPopupView.show(mContext, operateView, data?.data)
        }
    }
}
