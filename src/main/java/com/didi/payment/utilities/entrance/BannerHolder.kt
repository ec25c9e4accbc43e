/*
 * Shows one banner image. Each bind sets the view to full width and to a fixed height of 174 units
 * converted by UiUtils, sets the corner type, and applies a corner radius of 20 units. It then
 * loads the url into the view through GlideUtils.
 */
package com.didi.payment.utilities.entrance

import com.didi.payment.utilities.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.view.RoundedImageView
import com.didi.payment.wallet_ui.UiUtils

class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var ivItem: RoundedImageView = itemView.findViewById(R.id.iv_item)

    fun bindData(url: String) {
        ivItem.layoutParams = ivItem.layoutParams.apply {
            height = UiUtils.intSize(174)
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        ivItem.setCornerType(0)
        ivItem.setRectRedius(UiUtils.intSize(20))
        GlideUtils.with2load2into(itemView.context, url, ivItem)
    }
}
