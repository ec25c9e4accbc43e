/*
 * Shows gift coupons as a row of fixed-width cards in a RecyclerView. setData stamps each coupon's
 * allItemCount with the list size before storing the list, and getItemViewType returns that value.
 * A one-item list therefore gets view type 1 and the single-card layout, while longer lists use
 * the regular layout. onBindViewHolder sizes each card to itemWidth, then binds its background,
 * title and discount.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.wallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.wallet.view.view.home.v4.util.setBgGDBackground

class GiftCenterWaitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Adapter-owned list that setData refills; it holds the caller's coupon objects, whose
     * allItemCount the adapter overwrites.
     */
    private val giftCouponList = arrayListOf<GiftCoupon>()
    /**
     * Pixel width applied to every bound card; it stays 0 until setItemWidth runs, so that call
     * should come before binding.
     */
    private var itemWidth = 0

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when(viewType){
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_adapter_item_gift_center_single_home, parent, false)
                SingleItemHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_adapter_item_gift_center_home, parent, false)
                ItemHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return giftCouponList.size
    }

    /**
     * Example: with three coupons each is stamped 3, giving type 3 and the regular layout; with
     * one coupon the type is 1.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = giftCouponList[position]
        return bean?.allItemCount?:0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = giftCouponList[position]
        // Writing the params back through the setter makes a recycled view take the current width
        // too.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
        // Both branches bind the same coupon fields; only the inflated layouts and their view ids
        // differ.
        when (holder) {
            is ItemHolder -> {
                holder.clHomeGiftCenterItem.setBgGDBackground(6f, bean?.backgroundColor)
                bean?.title?.bindTextView(
                    holder.tvItemHomeGiftCenterRide,
                    PayEvleDex.DefaultSpannable()
                )
                bean?.discount?.bindTextView(
                    holder.tvItemHomeGiftCenterDisCount,
                    PayEvleDex.DefaultSpannable()
                )
            }
            is SingleItemHolder -> {
                holder.clHomeGiftCenterItem.setBgGDBackground(6f, bean?.backgroundColor)
                bean?.title?.bindTextView(
                    holder.tvItemHomeGiftCenterRide,
                    PayEvleDex.DefaultSpannable()
                )
                bean?.discount?.bindTextView(
                    holder.tvItemHomeGiftCenterDisCount,
                    PayEvleDex.DefaultSpannable()
                )
            }
        }


    }


    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clHomeGiftCenterItem: View = itemView.findViewById(R.id.cl_home_gift_center_item)
        var tvItemHomeGiftCenterRide: TextView = itemView.findViewById(R.id.tv_item_home_gift_center_ride)
        var tvItemHomeGiftCenterDisCount: TextView = itemView.findViewById(R.id.tv_item_home_gift_center_discount_count)
    }

    class SingleItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clHomeGiftCenterItem: View = itemView.findViewById(R.id.cl_home_gift_center_single_item)
        var tvItemHomeGiftCenterRide: TextView = itemView.findViewById(R.id.tv_item_home_gift_center_single_ride)
        var tvItemHomeGiftCenterDisCount: TextView = itemView.findViewById(R.id.tv_item_home_gift_center_single_discount_count)
    }



    /**
     * A null list clears the adapter and leaves it empty, the same as an empty list.
     */
    fun setData(list: List<GiftCoupon>?) {
        giftCouponList.clear()
        if (list != null) {
            // Both branches yield list.size, so every coupon is stamped with the list length.
            list.forEach {
                it.allItemCount = if(list.size==1){
                    1
                }else{
                    list.size
                }
            }
            giftCouponList.addAll(list)
        }
        // A full refresh is used because view types change whenever the list length changes.
        notifyDataSetChanged()
    }

}
