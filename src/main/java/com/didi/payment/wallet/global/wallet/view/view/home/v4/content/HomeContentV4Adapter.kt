/*
 * Maps each card's type string to a view type through HomeItemTypeConfig.typeMap. It creates view
 * holders by instantiating the binder class registered for that view type in holderMap. When that
 * yields no holder, it uses DefaultBinder instead.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import android.view.ViewGroup

import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo

class HomeContentV4Adapter(contentList: List<CardInfo?>, dataUniqueId: Long) : HomeScrollContentAdapter<CardInfo>(contentList, dataUniqueId) {
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or an unmapped type gives -1, and a null item is looked up as
        // "defaultCard".
        var type: Int? = -1
        if (position in 0 until contentList.size) {
            val item = contentList[position]
            type = HomeItemTypeConfig.typeMap[item?.type ?: "defaultCard"]
        }

        return type ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>> {
        val inflater = getInflater(parent.context)
        // A new binder instance is created on every call.
        var binder = createHomeBinder(viewType)
        var holder = binder?.getViewHolder(parent, viewType, inflater)
        if (null != holder) {
            return holder
        }
        // Reached when no class is registered, the instance is not a HomeBinderV4, or the binder
        // returned no holder.
        binder = DefaultBinder()
        holder = binder.getViewHolder(parent, viewType, inflater)
        return holder
    }

    private fun createHomeBinder(viewType: Int) : HomeBinderV4<*>? {
        // newInstance needs a no-argument constructor, and the safe cast gives null for any class
        // that is not a HomeBinderV4.
        return HomeItemTypeConfig.holderMap[viewType]?.newInstance() as? HomeBinderV4<*>
    }


}
