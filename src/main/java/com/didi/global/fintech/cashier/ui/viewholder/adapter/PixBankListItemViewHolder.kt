/*
 * Row of the Pix bank list that shows a bank's name and logo. bind() fills both views from a
 * PixBankData and hands clicks to a PixBankClickListener. Taps on the whole row go to onItemClick,
 * and taps on the logo go to onLogoClick.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.PixBankClickListener
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.fintech.cashier.ui.kts.loadWithDefault
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import com.didi.payment.commonsdk.view.RoundedImageView

class PixBankListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val mRootView: View = view
    private val mTitle: TextView =  view.findViewById(R.id.tv_title)
    private val mLogo: RoundedImageView =  mRootView.findViewById(R.id.rivLogo)

    init {
        // The corner radius is 20 dp converted to pixels, so the rounding keeps its size across
        // screen densities.
        mLogo.setRectRedius(view.dp2px(20f))
    }

    /**
     * Handlers are set here, not in init, so a recycled holder's lambdas capture this row's data.
     * A null data or listener is passed through or skipped without failing.
     */
    fun bind(data: PixBankData?, listener: PixBankClickListener?) {
        mRootView.click {
            listener?.onItemClick(data)
        }
        mLogo.click {
            listener?.onLogoClick(data)
        }
        mTitle.content(data?.orgName)
        // A gray error drawable is given as the fallback image for the logo.
        mLogo.loadWithDefault(
            data?.orgLogo,
            R.drawable.global_payment_icon_error_gray
        )
    }

    companion object {
        fun newInstance(parent: ViewGroup) = PixBankListItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pix_bank_list_item_view_holder, parent, false)
        )
    }
}
