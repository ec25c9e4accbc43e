/*
 * Base for each home card type. getViewHolder builds the card through getContentView, applies the
 * margin hooks to its layout params and wraps it in an anonymous ContentItemHolder that also
 * implements IExposure. That holder forwards full binds to onBindData, payload binds to
 * onUpdateData, and exposure() to onExposure. ContentItemHolderFactory creates a new binder for
 * each holder, so localData and localPosition hold the record of what that one holder last bound.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.ItemInfo
import com.didi.payment.wallet_ui.exposure.IExposure
import com.google.gson.JsonElement

abstract class HolderBinder {
    private var localData: ItemInfo? = null
    private var localPosition: Int = -1
    fun getViewHolder(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ContentItemHolder {
        val contentView = getContentView(parent, viewType, inflater)
        val layoutParams = contentView.layoutParams
        // Without layout params, the view gets MATCH_PARENT width, WRAP_CONTENT height and the
        // margin hooks. Params that are not MarginLayoutParams are left untouched, so no margins
        // are applied to them.
        if (layoutParams == null) {
            contentView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = getItemTopMargin()
                it.leftMargin = getItemLeftMargin()
                it.rightMargin = getItemRightMargin()
                it.bottomMargin = getItemBottomMargin()
            }
        } else if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = getItemTopMargin()
            layoutParams.leftMargin = getItemLeftMargin()
            layoutParams.rightMargin = getItemRightMargin()
            layoutParams.bottomMargin = getItemBottomMargin()
            // Assigning the params again makes the view pick up the changed margins.
            contentView.layoutParams = layoutParams
        }
        return object : ContentItemHolder(contentView), IExposure {
            override fun bindData(info: ItemInfo?, position: Int, payloads: List<Any>, adapter: HomeContentAdapter) {
                // A full bind is dropped when the item, its data or its position is missing, or
                // when the item's type key is not this binder's. It is also dropped when equals
                // shows the same item already bound at the same position.
                if (payloads.isEmpty()) {
                    if (info == null || position == -1 || info.data == null || info.type != getType()) {
                        return
                    }
                    // Skip rebinding when the same item is already bound at this position
                    if (localData != info || localPosition != position) {
                        localData = info
                        localPosition = position
                        this@HolderBinder.onBindData(this, info.data, position, adapter)
                    }
                    return
                } else {
                    // Payload binds skip the type and null checks and leave localData and
                    // localPosition unchanged.
                    this@HolderBinder.onUpdateData(this, info?.data, position, payloads, adapter)
                }
            }

            override fun exposure() {
                this@HolderBinder.onExposure(this)
            }
        }
    }

    protected open fun onUpdateData(holder: ContentItemHolder, data: JsonElement?, position: Int, payloads: List<Any>, adapter: HomeContentAdapter) {

    }

    open fun getItemTopMargin(): Int {
        return UIUtil.dp2px(14f)
    }

    open fun getItemLeftMargin(): Int {
        return UIUtil.dp2px(16f)
    }

    open fun getItemRightMargin(): Int {
        return UIUtil.dp2px(16f)
    }

    open fun getItemBottomMargin(): Int {
        return 0
    }

    open fun onExposure(holder: ContentItemHolder) {

    }

    abstract fun getType(): String

    abstract fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View

    abstract fun onBindData(holder: ContentItemHolder, data: JsonElement?, position: Int, adapter: HomeContentAdapter)
}
