/*
 * Adapts a nullable list of home items to a RecyclerView, treating a null list as empty. Each
 * item's viewType picks a holder from the factory. Holders implementing IHomeViewHolder set
 * themselves up on creation and get their item on bind, while other holders are left untouched.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.wallet.global.wallet.contract.WalletHomeContract
import com.didi.payment.wallet.global.wallet.view.view.home.v2.holder.IHomeViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.IData

class WalletHomeAdapter(var list : List<WalletHomeHolderData<out IData>>?,
                        var lister: WalletHomeContract.V2Listener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list?.let {
            val data = it[position]
            if(holder is IHomeViewHolder<*>){
                // The unchecked cast relies on the factory having built, for this item's viewType,
                // a holder whose data type matches the item.
                @Suppress("UNCHECKED_CAST")
                (holder as IHomeViewHolder<IData>).onBindViewHolder(data as WalletHomeHolderData<IData>)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = WalletViewHolderFactory.findViewHolderByType(parent,viewType,lister)
        if(holder is IHomeViewHolder<*>){
            holder.onCreateViewHolder(parent)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        list?.let {
           // Without a list the type is -1, but getItemCount then returns 0, so this is not
           // normally reached.
           return it[position]?.viewType ?: -1
        }
        return -1
    }

}
