/*
 * Shows the key-registration options in a RecyclerView. On tap, it logs a click event and routes
 * to a key-creation screen with the option's type and default values. initData replaces the
 * backing list and triggers a full rebind. onCreateViewHolder inflates a row,
 * PixRegisterItemHolder looks up its text views, and onBindViewHolder fills them per position.
 * Null entries in the list render as blank rows with no click action.
 */
package com.didi.payment.pix.manager

import com.didi.payment.pix.R
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didi.payment.wallet_ui.visible
import app.router.RouterFacade

/**
 * The activity is used only as the context for starting the routed creation screen.
 */
class PixRegisterAdapter(val activity: Activity) : RecyclerView.Adapter<PixRegisterItemHolder>() {

    /**
     * Public and mutable; getItemCount reads its size, so edits made outside initData need their
     * own notify call.
     */
    val list: MutableList<KeyRegisterList?> = mutableListOf()

    fun initData(list: List<KeyRegisterList?>?) {
        // A null argument keeps the current rows, while an empty list clears them all.
        list ?: return
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PixRegisterItemHolder, position: Int) {
        // A null entry clears the texts, labels and click listener left by the holder's previous
        // row.
        val itemData: KeyRegisterList = list[position] ?: run {
            holder.tvKeyRegisterName.text = ""
            holder.tvKeyRegisterPhone.text = ""
            holder.tvKeyRegisterRecommend.gone()
            holder.tvDiscountInfo.gone()
            holder.itemView.setOnClickListener(null)
            return
        }
        // A null value or desc shows an empty text in the recycled view.
        holder.tvKeyRegisterName.text = itemData.value ?: ""

        holder.tvKeyRegisterPhone.text = itemData.desc ?: ""
        // A non-empty discount text replaces the recommend label
        if (!itemData.discountInfos?.content.isNullOrEmpty()) {
            holder.tvKeyRegisterRecommend.gone()
            holder.tvDiscountInfo.visible()
            holder.tvDiscountInfo.text = itemData.discountInfos?.content
        } else {
            holder.tvDiscountInfo.gone()
            holder.tvKeyRegisterRecommend.visibilityOrGone(itemData.isRecommend ?: false)
        }

        // Set on every bind, replacing the listener left by the holder's previous row, and
        // captures this bind's itemData.
        holder.itemView.setOnClickListener {
            val map: MutableMap<String, String> = mutableMapOf()
            map["button_name"] = itemData.value ?: ""
            WalletPixOmegaUtil.trace("fin_pixkey_manage_ck", map)

            // Without defaultDetail a tap only records the trace event and opens nothing.
            itemData.defaultDetail?.let {
                //跳 注册手机号/邮箱/CPF/随机key
                RouterFacade.getRouter("wallet99://wallet/pixKeyCreate").putExtra("param_key_type", itemData.type ?: "").
                    putExtra("param_key_val", it.defaultValue ?: "").putExtra("param_key_title", it.title ?: "").
                    putExtra("param_key_subtitle", it.subTitle ?: "").start(activity)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixRegisterItemHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val itemView: View = LayoutInflater.from(parent.context).
            inflate(R.layout.wallet_pix_choose_register_item, parent, false)
        return PixRegisterItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
