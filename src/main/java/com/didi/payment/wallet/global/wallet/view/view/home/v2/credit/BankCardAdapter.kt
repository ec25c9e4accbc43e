/*
 * Binds a nullable list of Entry items into bank card rows. Entries on channel 229 or with a card
 * index get bold text and a remote icon; all others get normal text, a fixed local icon and a
 * list-dependent top margin. Each bind sets text, visibility and colors again, so a recycled
 * holder does not show a previous row's values. Row and guide-strip clicks go to the listener. The
 * context field is filled in onCreateViewHolder, and binding reads it afterward.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.credit

import com.didi.payment.wallet.R
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.payment.base.utils.GlideUtils
import com.didi.unifiedPay.util.UIUtils

class BankCardAdapter(private val entries: List<Entry>?, private val listener: IBankCardListener) :
    RecyclerView.Adapter<BankCardHolder>() {

    /**
     * Null until the first holder is created. While it is null, binds skip icon loads and the
     * description color.
     */
    var context: Context? = null

    override fun onBindViewHolder(vh: BankCardHolder, index: Int) {
        val entry = entries?.get(index)
        // A null entry gives a null channelId, so this is false and the row falls back to the
        // plain branch.
        val isChannel229 = entry?.channelId == 229
        // Either condition alone is enough for the bold branch. For example, channel 229 with an
        // empty card index still gets bold text.
        if (isChannel229 || !TextUtils.isEmpty(entry?.cardIndex)) {
            vh.tvCard.setTypeface(null, Typeface.BOLD)
            (vh.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            context?.let { ctx ->
                GlideUtils.with2load2into(ctx, entry?.iconUrl, vh.ivIcon)
            }
        } else {
            vh.tvCard.setTypeface(null, Typeface.NORMAL)
            context?.let { ctx ->
                Glide.with(ctx).load(R.drawable.google_pay_icon).into(vh.ivIcon)
                vh.tvDesc.setTextColor(ContextCompat.getColor(ctx, R.color.color_l1))
            }
            // Top margin is 10dp for plain rows in a multi-entry list and 0 otherwise, set on every
            // bind.
            val params = vh.itemView.layoutParams as RecyclerView.LayoutParams
            params.topMargin = if ((entries?.size ?: 0) > 1) UIUtils.dip2px(this.context, 10f) else 0
        }

        vh.tvCard.text = entry?.name
        vh.tvDesc.text = entry?.desc
        vh.tvDesc.visibility =  if (TextUtils.isEmpty(entry?.desc)) View.GONE else View.VISIBLE

        // An expired description wins over the guide title, and each uses its own tip color. With
        // neither, the tip is empty and hidden.
        val expiredDesc = when {
            !TextUtils.isEmpty(entry?.expiredDesc) -> {
                vh.tvRightTip.setTextColor(Color.parseColor("#FF525D"))
                entry?.expiredDesc ?: ""
            }
            !TextUtils.isEmpty(entry?.listGuideTitle) -> {
                vh.tvRightTip.setTextColor(Color.parseColor("#919599"))
                entry?.listGuideTitle ?: ""
            }
            else -> ""
        }
        vh.tvRightTip.text = expiredDesc
        vh.tvRightTip.visibility = if (TextUtils.isEmpty(expiredDesc)) View.GONE else View.VISIBLE

        // The guide strip appears only when subTitle exists. Any marketingInfo is requested again
        // on every bind of this row, including when scrolling back.
        entry?.subTitle?.let { subTitle ->
            vh.nubankGuideView.visibility = View.VISIBLE
            vh.tvGuideTitle.text = subTitle.title
            context?.let { ctx ->
                GlideUtils.with2load2into(ctx, subTitle.iconUrl, vh.ivGuideIcon)
            }
            vh.ivGuideRedPoint.visibility =
                if (subTitle.redPoint == 1) View.VISIBLE else View.GONE

            vh.nubankGuideView.click {
                listener.onNubankGuideClick(entry, 2, "nubank_guide_copy")
            }

            subTitle.marketingInfo?.let {
                listener.onMarketingRequest(it)
            }
            // The inner let on marketingInfo returns null when that field is absent. Ending with
            // Unit keeps the elvis fallback from hiding the strip in that case.
            Unit
        } ?: kotlin.run {
            vh.nubankGuideView.visibility = View.GONE
        }

        vh.tvSubInfoTitle.visibility = if (entry?.subTitleDesc.isNullOrBlank()) View.GONE else View.VISIBLE
        vh.tvSubInfoTitle.text = entry?.subTitleDesc

        // The click captures the index and entry from this bind. A listGuideSelectAction of 1
        // sends the reauthorize event instead of the card click.
        vh.itemView.click {
            if (entry?.listGuideSelectAction == 1) {
                listener.onNubankGuideClick(entry, 9, "reauthorize")
                return@click
            }
            listener.onBankCardClick(index, entry)
        }

    }

    override fun onCreateViewHolder(vg: ViewGroup, type: Int): BankCardHolder {
        context = vg.context
        val v = LayoutInflater.from(context).inflate(R.layout.nb_bank_withdral_item, vg, false)
        return BankCardHolder(v)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = entries?.size ?: 0
}
