/*
 * RecyclerView adapter for the home content list, backed by the mutable contentList it is given.
 * getItemViewType turns each item's type key into a view type through
 * ContentItemHolderFactory.typeMap. onCreateViewHolder asks the factory for the matching holder.
 * All binding goes through the payload overload of onBindViewHolder into
 * ContentItemHolder.bindData.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.bulletin.BulletinBoardHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.ItemInfo

class HomeContentAdapter(var contentList: MutableList<ItemInfo>) : RecyclerView.Adapter<ContentItemHolder>() {

    var inflater: LayoutInflater? = null
    /**
     * Out-of-range positions, null type keys and unknown keys all resolve to defaultType.
     */
    override fun getItemViewType(position: Int): Int {
        var type = ContentItemHolderFactory.defaultType
        if (position >= 0 && position < contentList.size) {
            val localType = contentList[position]?.type ?: ContentItemHolderFactory.defaultTypeKey
            ContentItemHolderFactory.typeMap[localType]?.let {
                type = it
                // A bulletin board without content falls back to the default type
                if (it == ContentItemHolderFactory.bulletinBoardType) {
                    if (!BulletinBoardHolderBinder.needShow(contentList[position])) {
                        type = ContentItemHolderFactory.defaultType
                    }
                }
            }

        }
        return type
    }

    /**
     * Indices outside the list are ignored. The item is removed first and the change reported
     * right after, which keeps the list and the RecyclerView in step.
     */
    fun removeItemAt(position: Int) {
        if (position in contentList.indices) {
            contentList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The inflater is created once from the first parent's context and reused. An inflater
     * assigned from outside is used as it is.
     */
    private fun getInflater(context: Context): LayoutInflater {
        var tmp = inflater
        if (tmp != null) {
            return tmp
        }
        tmp = LayoutInflater.from(context)
        inflater = tmp
        return tmp!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemHolder {
        val context = parent.context
        val inflater = getInflater(context)
        return ContentItemHolderFactory.getItemHolder(parent, viewType, inflater)
    }

    /**
     * RecyclerView binds through the three-argument overload below, so this one stays empty.
     */
    override fun onBindViewHolder(holder: ContentItemHolder, position: Int) {

    }

    override fun onBindViewHolder(holder: ContentItemHolder, position: Int, payloads: MutableList<Any>) {
        if (position >= 0 && position < contentList.size) {
            holder.bindData(contentList[position], position, payloads, this)
        }
    }

    override fun getItemCount(): Int {
        return contentList.size
    }
}
