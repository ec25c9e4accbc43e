/*
 * Shows gift coupons in a RecyclerView and lets the user claim them from each item's button.
 * setData stamps every coupon with the list size, and getItemViewType returns that size so
 * onCreateViewHolder can pick a one-item or a multi-item layout. onBindViewHolder sizes each item
 * to itemWidth, binds its texts and wires the button to either open a jump link or post a claim
 * through net. A successful reply reaches updateGiftItem, which shows the reminder toast, records
 * tracking and puts the returned coupon in place of the clicked one.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.wallet.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.payment.base.proxy.HomeLoadingProxy
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.wallet.global.wallet.view.view.WalletHomePageModel
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getJsonObjectByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.util.setBgGDBackground
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.google.gson.JsonObject
import java.io.IOException

/**
 * isNewComer picks which click-tracking event is sent, and giftCenter supplies the status,
 * activity id and package data passed to every tracking call.
 */
class GiftCenterSuccessAdapter(
    val context: Context,
    private val isNewComer: Boolean,
    private val showType: String?,
    private val giftCenter: NewcomerPackageEntity
) : RecyclerView.Adapter<GiftCenterSuccessAdapter.ItemHolder>() {

    /**
     * Every bound item's layout width is set to this value, and its default is 0; changing it does
     * not rebind items already shown.
     */
    var itemWidth = 0
    /**
     * Backing list for all positions; updateGiftItem replaces entries in place.
     */
    private val giftCouponList = ArrayList<GiftCoupon>()
    val net = WalletHomePageModel(context)

    /**
     * Both layouts are bound through this holder, so each of them must contain all five view ids.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var clHomeGiftCenterUse: View = itemView.findViewById(R.id.cl_home_gift_center_use)
        var tvItemHomeGiftCenterRide: TextView = itemView.findViewById(R.id.tv_item_home_gift_center_ride)

        var tvItemHomeGiftCenterDisCount: TextView = itemView.findViewById(R.id.tv_item_home_gift_center_discount)
        var tvItemHomeGiftCenterDisCountDesc: TextView =
            itemView.findViewById(R.id.tv_item_home_gift_center_discount_desc)
        var btnGiftCenterCoupon: TextView = itemView.findViewById(R.id.btn_giftCenterCoupon)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<GiftCoupon>?) {
        giftCouponList.clear()
        list?.also { itt ->
            itt.forEach {
                // Each coupon gets the list size, so a list of 3 gives every coupon 3, and the
                // view type is 3, which selects the multi-item layout.
                it.allItemCount = if (itt.size == 1) 1 else itt.size
            }
            giftCouponList.addAll(itt)
        }
        // A full refresh is needed because a new size can change every item's view type.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // the view type is the item count; 1 selects the single-item layout
        val view = when (viewType) {
            1 -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.wallet_global_item_home_gift_center_single, parent, false
                )
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.wallet_global_item_home_gift_center, parent, false
                )
            }
        }
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return giftCouponList.size
    }

    fun showFailedToast() {
        WalletToastNew.showFailedMsg(context, context.getString(R.string.wallet_global_newcomer_package_failed))
    }

    /**
     * Expects the reply shaped as object[buttonCommand]["data"], read as a GiftCenterEntityResp;
     * any missing piece ends in the failure toast.
     */
    fun updateGiftItem(`object`: JsonObject?, buttonCommand: String, holder: ItemHolder, position: Int) {
        // A negative position or a view with no parent means the clicked item can no longer be
        // updated, so the claim is reported as failed.
        if (position < 0 || `object` == null || holder.itemView.parent == null) {
            showFailedToast()
            return
        }
        val data = `object`.getJsonObjectByKey(buttonCommand)?.getJsonObjectByKey("data")
        if (data == null) {
            showFailedToast()
            return
        }
        val upIvStatus = giftCenter.status
        val entity = data.fromJson<GiftCenterEntityResp>()
        val reminder = entity?.reminder
        // A toast appears only when the reply has a non-empty reminder; a missing gift or a null
        // success flag shows it as a failure and is tracked as false.
        if (entity != null && !reminder.isNullOrEmpty()) {
            val isSuccess = entity.gift?.isGetSuccess()
            if (isSuccess == true) {
                WalletToastNew.showSuccessMsg(context, reminder)
            } else {
                WalletToastNew.showFailedMsg(context, reminder)
            }
            HomeV4TracerManager.trackCenterToastCK(upIvStatus, entity.gift, giftCenter.activityId, isSuccess ?: false)
        }
        val gift = entity?.gift
        if (gift != null) {
            // The returned coupon gets the same count as the rest, so its view type and layout
            // stay unchanged.
            gift.allItemCount = if (giftCouponList.size == 1) 1 else giftCouponList.size
            // The reply replaces the coupon at its current position, looked up when the reply
            // arrives. If the coupon is no longer in the list, the position is -1 and nothing
            // is replaced.
            giftCouponList[position] = gift
            notifyItemChanged(position)
        } else {
            showFailedToast()
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = giftCouponList[position]
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
        // Corner radius is 10 for the Brazil client and 12 otherwise.
        val radius = if (HomeItemTypeConfig.isBrazilClient()) 10f else 12f
        holder.clHomeGiftCenterUse.setBgGDBackground(radius, item?.backgroundColor)
        item?.title?.bindTextView(holder.tvItemHomeGiftCenterRide, PayEvleDex.DefaultSpannable())
        item?.discount?.bindTextView(holder.tvItemHomeGiftCenterDisCount, PayEvleDex.DefaultSpannable())
        // The discount colour is set after its text is bound, so it always ends up black.
        val tvItemHomeGiftCenterDisCountColor = ContextCompat.getColor(holder.itemView.context, R.color.wallet_black)
        holder.tvItemHomeGiftCenterDisCount.setTextColor(tvItemHomeGiftCenterDisCountColor)
        if (item?.button == null) {
            holder.btnGiftCenterCoupon.visibilityOrGone(false)
        } else {
            holder.btnGiftCenterCoupon.visibilityOrGone()
            // The click handler reads the button from item when clicked, not from the adapter
            // position.
            item?.button?.setGiftCenterBtn(holder.btnGiftCenterCoupon, 14f) {
                val text = holder.btnGiftCenterCoupon.text.toString()
                if (isNewComer) {
                    HomeV4TracerManager.trackCenterNewcomerCK(text, showType, giftCenter)
                } else {
                    HomeV4TracerManager.trackCenterTimeLimitCK(text, showType, giftCenter,item)
                }
                val buttonCommand = item?.button?.buttonCommand
                // With no command the button is only a link, and an empty link makes the click do
                // nothing beyond tracking.
                if (buttonCommand.isNullOrEmpty()) {
                    val url = item?.button?.jumpLink
                    if (!url.isNullOrEmpty()) {
                        RouterFacade.getRouter(url).navigate(holder.itemView.context)
                    }
                } else {
                    // Both callbacks dismiss this loading indicator.
                    HomeLoadingProxy.homeLoading?.showLoading()
                    net.postCoupon(buttonCommand, item, object : RpcCallbacks.ResponseCallback<GiftCenterBaseEntityResp?> {
                        override fun onSuccess(resp: GiftCenterBaseEntityResp?) {
                            HomeLoadingProxy.homeLoading?.dismissLoading()
                            // The position is found by identity, so a coupon that was replaced or
                            // cleared meanwhile yields -1.
                            updateGiftItem(resp?.data, buttonCommand, holder, giftCouponList.indexOfFirst { it === item })
                        }

                        // On a network failure the list stays as it was.
                        override fun onFailure(e: IOException?) {
                            showFailedToast()
                            HomeLoadingProxy.homeLoading?.dismissLoading()
                        }
                    })
                }
            }
        }
        item?.rule?.bindTextView(holder.tvItemHomeGiftCenterDisCountDesc, PayEvleDex.DefaultSpannable())
    }

    override fun getItemViewType(position: Int): Int {
        // A missing count gives 0, which onCreateViewHolder treats like any count other than 1.
        return giftCouponList[position]?.allItemCount ?: 0
    }

}
