/*
 * Base RecyclerView adapter for home items that holds a mutable item list and a data id. It binds
 * each position by handing the item, the position and the payloads to the holder's bindData.
 * notifyPayload and removeItemAt drive payload and position updates, and the inflater is created
 * once from a context and then reused.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.common

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * 宫格内容基类Adapter
 */
abstract class HomeScrollContentAdapter<T> constructor(contentList: List<T?>, dataUniqueId: Long)
    : RecyclerView.Adapter<HomeItemViewHolder<T, HomeScrollContentAdapter<T>>>() {

    private var inflater: LayoutInflater? = null
    var dataUniqueId: Long = 0
    open var contentList: MutableList<T?> = contentList.toMutableList()

    init {
        this.dataUniqueId = dataUniqueId
    }

    /**
     * payLoad变化时，通知列表全量更新
     */
    fun notifyPayload(payLoad: Any) {
        notifyItemRangeChanged(0, itemCount, payLoad)
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    fun getInflater(): LayoutInflater? {
        return inflater
    }

    fun setInflater(inflater: LayoutInflater?) {
        this.inflater = inflater
    }

    fun removeItemAt(position: Int) {
        if (position < 0 || position >= contentList.size) {
            return
        }
        contentList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the items after the removed one so their holders get their new positions; with 5
        // items and position 1, the list drops to 4 and positions 1 to 3 are rebound.
        notifyItemRangeChanged(position, contentList.size - position)
    }

    fun getInflater(context : Context): LayoutInflater{
        val inflater = getInflater()
        if (inflater != null) {
            return inflater
        } else {
            return LayoutInflater.from(context).apply {
                setInflater(this)
            }
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    override fun onBindViewHolder(holder: HomeItemViewHolder<T, HomeScrollContentAdapter<T>>, position: Int) {
    }

    override fun onBindViewHolder(holder: HomeItemViewHolder<T, HomeScrollContentAdapter<T>>, position: Int, payloads: MutableList<Any>) {
        if (position < 0 || position >= contentList.size) return
        holder.bindData(contentList[position], position, payloads, this)
    }

    /**
     * 根据position 返回ViewType
     */
    abstract override fun getItemViewType(position: Int): Int
}
