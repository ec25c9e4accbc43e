/*
 * Shows a show-more row that, when tapped, flips an expanded flag and notifies a listener set
 * through setClickListener.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.global.base.module.BizModule

/**
 * 展示更多按钮Module，用于控制支付方式列表的展开与收起。
 */
class ShowMoreItemModule(activity: FragmentActivity, parentView: ViewGroup, i: Int)
    : BizModule<Any>(activity, parentView, i, activity, activity) {

    private var clickListener: ShowMoreListener? = null

    fun setClickListener(listener: ShowMoreListener?) {
        this.clickListener = listener
    }

    override fun onBind(data: Any, i: Int) {}

    override fun initView() {
        getContentView().setOnClickListener {
            isExpanded = !isExpanded
            // The listener may be null, in which case a tap only flips the flag.
            clickListener?.onClick()
        }
    }

    companion object Factory {
        /**
         * Kept in the companion object, so one value is shared by every ShowMoreItemModule
         * instance and outlives any single module.
         */
        private var isExpanded = false

        fun create(activity: FragmentActivity, parentView: ViewGroup): ShowMoreItemModule {
            return ShowMoreItemModule(activity, parentView, R.layout.global_sign_pay_select_item_show_more)
        }
    }

    interface ShowMoreListener {
        fun onClick()
    }
}
