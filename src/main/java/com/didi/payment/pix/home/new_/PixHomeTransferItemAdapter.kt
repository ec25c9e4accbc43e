/*
 * Shows home transfer shortcuts from a list of SectionInfo in a RecyclerView and handles their
 * clicks. initData replaces the list and the share key, and setOmgParams sets the tracking values.
 * A click on a bound row either opens a share window with the key or opens the row's link through
 * RouterFacade with entry, product_process and resource_id added. Each click on a row with a title
 * is also traced with the same values.
 */
package com.didi.payment.pix.home.new_

import com.didi.payment.pix.R
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.payment.base.trigger.TriggerUtil
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.utils.NCommonShareManager
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.utils.click

class PixHomeTransferItemAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<PixHomeTransferItemHolder>() {
    /**
     * The adapter owns this list; initData is the only method here that replaces its contents, and
     * getItemCount reports its size.
     */
    val list = mutableListOf<SectionInfo>()
    var sharePixKey :String?=null

    /**
     * These three start empty and are read when a row is clicked, not when it is bound, so a later
     * setOmgParams call also affects rows already bound.
     */
    var mEntry:String? = ""
    var mProductProcess:String? = ""
    var mResourceId:String? = ""

    fun initData(
        list: List<SectionInfo>?,
        sharePixKey: String?
    ) {
        // A null list returns before anything changes, so the old items and the old share key
        // stay; an empty list clears all rows.
        list ?: return
        this.sharePixKey = sharePixKey
        this.list.clear()
        this.list.addAll(list)
        // Rebinds every row, which sets each row's click listener again.
        notifyDataSetChanged()
    }

    fun setOmgParams(entry:String,productProcess:String,resourceId:String){
        mEntry = entry
        mProductProcess = productProcess
        mResourceId = resourceId
    }

    override fun onBindViewHolder(holder: PixHomeTransferItemHolder, pos: Int) {
        // The click lambda below captures this bind-time pos, so whether a click fires the
        // position-0 trigger event depends on the position the row had when it was bound.
        val data = list[pos] ?: return
        holder.apply {
            GlideUtils.with2load2into(activity, data.icon, ivPixTransferItem)
            tvPixTransferItem.text = data.title
            itemView.click {
                if(pos == 0){
                    TriggerUtil.getInstance(activity).triggerEvent("pix_homepage_tansfer_ck")
                }
                var clickEntry = mEntry
                // With no link the row shares sharePixKey instead; if that key is also null or
                // empty, the click only traces.
                if(data.link.isNullOrEmpty()) {
                    if (!sharePixKey.isNullOrEmpty()) {
                        NCommonShareManager().showSimpleStrShareWindow(activity, sharePixKey)
                    }
                } else {
                    val uri = Uri.parse(data.link)
                    // The link's own entry is appended to mEntry, e.g. "home" and "pix" give
                    // "home_pix", for this click only; mEntry itself is left as set.
                    if(data.link.orEmpty().contains("entry")) {
                        val entry = uri.getQueryParameter("entry")
                        clickEntry = if(!mEntry.isNullOrBlank()) {
                            "${mEntry}_$entry"
                        } else {
                            entry
                        }
                    }
                    // The router gets the link with entry, product_process and resource_id added
                    // as query parameters, e.g. entry=home_pix.
                    val builder = uri.buildUpon()
                    builder.appendQueryParameter("entry", clickEntry)
                        .appendQueryParameter("product_process",mProductProcess)
                        .appendQueryParameter("resource_id",mResourceId)
                    builder.build()
                    RouterFacade.getRouter(builder.toString()).open(activity)
                }
                // A click is traced only when the row has a title; null tracking values are sent
                // as empty strings.
                data.title?.let {
                    WalletPixOmegaUtil.trace("fin_pix_homepage_ck",
                        hashMapOf(
                            "button_name" to it,
                            "entry" to (clickEntry ?: ""),
                            "resource_id" to (mResourceId ?: ""),
                            "product_process" to (mProductProcess ?: "")))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): PixHomeTransferItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_pix_home_transfer_item_layout, parent, false)
        return PixHomeTransferItemHolder(view)
    }
    override fun getItemCount(): Int {
        return list.size
    }

}
