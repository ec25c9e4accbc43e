/*
 * Describes one kind of home list item: a subclass supplies the item view and the binding code.
 * getViewHolder wraps that view in a holder whose bindData and exposure calls are routed back to
 * this binder. Full binds go through ignoreBindData and then onBindData, while payload binds go to
 * onUpdateData. The margin getters are applied to the item view's layout params when the holder is
 * built, so overriding them affects only holders created afterwards.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.wallet_ui.exposure.IExposure

/**
 * 指定首页内容项 和 对应的Holder
 *
 */
abstract class HomeItemBinder<T, Adapter : HomeScrollContentAdapter<T>> {

    abstract fun onBindData(holder: HomeItemViewHolder<T, Adapter>, data: T?, position: Int, adapter: Adapter)

    /**
     * Called instead of onBindData when the adapter passes non-empty payloads, for example from
     * notifyPayload; the default does nothing.
     */
    open fun onUpdateData(holder: HomeItemViewHolder<T, Adapter>, data: T?, position: Int, payloads: MutableList<Any>, adapter: Adapter) {}

    /**
     * 数据更新时，判断是否需要忽略数据的更新。用来处理一些情况下不需要更新
     */
    abstract fun ignoreBindData(position: Int, data: T?, adapter: Adapter, holder: HomeItemViewHolder<T, Adapter>): Boolean

    abstract fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View

    open fun getItemTopMargin() = UIUtil.dp2px(14F)

    open fun getItemLeftMargin() = UIUtil.dp2px(16F)

    open fun getItemRightMargin() = UIUtil.dp2px(16F)

    open fun getItemBottomMargin() = 0

    open fun onExposure(holder: HomeItemViewHolder<T,Adapter>){

    }

    open fun needShow() = true

    fun getViewHolder(parent: ViewGroup, position: Int, inflater: LayoutInflater): HomeItemViewHolder<T, Adapter> {
        val itemView = getContentView(parent, position, inflater)
        val layoutParams = itemView.layoutParams
        // A view without params gets full width, wrap-content height and the default margins: 14dp
        // top, 16dp left and right, 0 bottom.
        if (layoutParams == null) {
            val mlp = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            mlp.topMargin = getItemTopMargin()
            mlp.leftMargin = getItemLeftMargin()
            mlp.rightMargin = getItemRightMargin()
            mlp.bottomMargin = getItemBottomMargin()
            itemView.layoutParams = mlp
        } else {
            // Params of a type other than MarginLayoutParams are left unchanged, so those items
            // get no margins from this binder.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = getItemTopMargin()
                layoutParams.leftMargin = getItemLeftMargin()
                layoutParams.rightMargin = getItemRightMargin()
                layoutParams.bottomMargin = getItemBottomMargin()
                // 重新赋值
                itemView.layoutParams = layoutParams
            }
        }
        return object : HomeItemViewHolder<T, Adapter>(itemView), IExposure {
            override fun bindData(data: T?, position: Int, payloads: MutableList<Any>, adapter: Adapter) {
                // An empty payload list means a full bind; ignoreBindData is consulted only here,
                // not for payload updates.
                if (payloads.isEmpty()) {
                    if (ignoreBindData(position, data, adapter, this)) return
                    onBindData(this, data, position, adapter)
                } else {
                    onUpdateData(this, data, position, payloads, adapter)
                }
            }

            override fun exposure() {
                onExposure(this)
            }
        }
    }
}
