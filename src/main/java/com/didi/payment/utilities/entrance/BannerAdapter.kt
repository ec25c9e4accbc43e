/*
 * Supplies marketing banner images to a RecyclerView as an endless carousel. With more than one
 * item it reports Integer.MAX_VALUE positions and maps each one back onto the list by modulo.
 * Binding passes the image url to BannerHolder and sets a click that reports the real index and
 * link to the listener from setOnBannerItemClickListener.
 */
package com.didi.payment.utilities.entrance

import com.didi.payment.utilities.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.marketing.model.MarketingInfo

class BannerAdapter(private val context: Context) : RecyclerView.Adapter<BannerHolder>() {
    private val imageList = mutableListOf<MarketingInfo>()
    private var listener: ((position: Int, link: String) -> Unit)? = null

    override fun getItemCount(): Int {
        // 保证无限轮播：仅当imageList size 大于一时返回Integer.MAX_VALUE
        return if (imageList.size > 1) Integer.MAX_VALUE else imageList.size
    }

    fun setData(list: List<MarketingInfo>) {
        imageList.clear()
        imageList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        // 当ImageList Size大小为0时，调用position % imageList.size 会抛出 "/ by zero" 运行时异常
        if (imageList.size <= 0) return
        // For example, with 3 banners, adapter position 7 maps to item 1, and that index is also
        // what the click listener receives.
        val position = position % imageList.size //实现无限轮播
        if (position in 0 until imageList.size) {
            val material = imageList.get(position)?.material
            // Clears any earlier click handler, since a recycled holder may still have one from an
            // item that had a link.
            holder.itemView.setOnClickListener(null)
            material?.resourceInfo?.let { res ->
                res.imageUrl?.let { holder.bindData(it) }
                res.imageLink?.let { link ->
                    holder.itemView.setOnClickListener {
                        listener?.invoke(position, link)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cs_boleto_banner_item_layout, parent, false);
        return BannerHolder(view)
    }

    fun setOnBannerItemClickListener(listener: (position: Int, link: String) -> Unit) {
        this.listener = listener
    }
}
