/*
 * Looks up each row view once when the holder is built, so BankCardAdapter binds only change text,
 * images and visibility through these fields.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.credit

import com.didi.payment.wallet.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BankCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivIcon: ImageView = itemView.findViewById(R.id.img_bank)
    val tvCard: TextView = itemView.findViewById(R.id.txt_bank_name)
    val tvDesc: TextView = itemView.findViewById(R.id.txt_withdral_desc)
    val tvRightTip: TextView = itemView.findViewById(R.id.txt_right_tip)
    /**
     * The adapter shows or hides this container as a whole, together with the guide icon, title
     * and red point inside it.
     */
    val nubankGuideView: View = itemView.findViewById(R.id.nubank_guide_view)
    val ivGuideIcon: ImageView = itemView.findViewById(R.id.iv_guide_icon)
    val tvGuideTitle: TextView = itemView.findViewById(R.id.tv_guide_title)
    val ivGuideRedPoint: ImageView = itemView.findViewById(R.id.iv_guide_red_point)
    /**
     * Shown only when the entry's subTitleDesc is not blank.
     */
    val tvSubInfoTitle: TextView = itemView.findViewById(R.id.txt_sub_info_title)

}
