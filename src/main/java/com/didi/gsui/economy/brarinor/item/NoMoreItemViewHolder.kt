/*
 * Shows the end-of-list footer. inflate binds the text view and registers a dark-mode text color.
 * refresh picks one of two strings by flag and attaches a click listener that posts
 * NoMoreClickEvent. A null wrapper or payload leaves the previous text and listener in place.
 */
package com.didi.gsui.economy.brarinor.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.util.ViewTextUtils
import app.darkmode.DarkModeManager
import flags.NoMoreClickEvent
import bargain.model.NoMoreItemData
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder
import org.greenrobot.eventbus.EventBus
import utils.ResourceUtils as ResourceColors
import app.view.state.TextColorState
import listitem.ListItem as DataWrapper

/**
 * 无更多数据 ViewHolder
 * 用于显示"无更多订单"文本
 * @property mNoMoreTxt 无更多文本
 */
class NoMoreItemViewHolder(
    context: Context, itemView: View, recycler: RecyclerView
) : BaseEasyViewHolder<NoMoreItemData>(context, itemView, recycler) {

    private lateinit var mNoMoreTxt: TextView

    /**
     * 初始化视图，并注册深色模式样式（文字颜色）
     */
    override fun inflate() {
        mNoMoreTxt = mItemView.findViewById(R.id.noMoreTxt)
        DarkModeManager.registerView(mNoMoreTxt, TextColorState(mNoMoreTxt, ResourceColors.getColor(R.color.homecontroller_777777)),
            true)
    }

    /**
     * 刷新数据
     * @param data 无更多数据包装类（含是否结束标志）
     */
    override fun refresh(data: DataWrapper<NoMoreItemData>?) {
        data?.data?.run {
            // When flag is true, the footer shows the no-more-orders text and clicks post the
            // event. When false, it shows the tips string and clicks do nothing.
            if (flag) {
                mNoMoreTxt.text = ViewTextUtils.getStringRes(R.string.no_more_orders)
            } else {
                mNoMoreTxt.text = ViewTextUtils.getStringRes(R.string.no_more_orders_tips)
            }

            // Reads data.data when clicked rather than capturing flag, so it follows the
            // wrapper's current value. Only the end state posts an event.
            mNoMoreTxt.setOnClickListener {
                if (data.data.flag) {
                    EventBus.getDefault().post(NoMoreClickEvent())
                }
            }
        }
    }
}
