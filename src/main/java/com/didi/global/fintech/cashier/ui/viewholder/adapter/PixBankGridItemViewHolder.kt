/*
 * Holds a single cell of the bank grid, made up of a title and a rounded logo. The corner radius
 * is set once at creation. bind runs for every item and sets visibility, text, logo and click
 * action each time, because a recycled cell still carries its previous values. The placeholder
 * entry is matched by identity and made invisible, so it keeps its grid slot without showing
 * anything.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.fintech.cashier.ui.kts.loadWithDefault
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData
import com.didi.payment.commonsdk.view.RoundedImageView

class PixBankGridItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val mRootView: View = view
    private val mTitle: TextView = view.findViewById(R.id.tv_cashier_pix_bank_title)
    private val mLogo: RoundedImageView = mRootView.findViewById(R.id.iv_cashier_pix_bank_logo)

    init {
        // The 20f is passed through dp2px, and the radius is set here because it is the same for
        // every item.
        mLogo.setRectRedius(dp2px(view, 20f))
    }

    fun bind(data: PixBankData, listener: ((PixBankData) -> Unit)?) {
        // The placeholder entry keeps its grid slot but is not shown
        mRootView.visibility = ifElse(
            data === PixBankData.HOLDER,
            View.INVISIBLE,
            View.VISIBLE
        )
        mTitle.text = data.orgName
        // cashier_card_visa is passed to loadWithDefault as the default drawable for the logo.
        mLogo.loadWithDefault(data.orgLogo, R.drawable.cashier_card_visa)
        mRootView.click {
            listener?.invoke(data)
        }
    }

    companion object {
        /**
         * Inflating with attachToRoot set to false leaves it to RecyclerView to attach the view.
         */
        fun newInstance(parent: ViewGroup): PixBankGridItemViewHolder {
            return PixBankGridItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cashier_layout_pix_bank_grid_item, parent, false)
            )
        }
    }
}
