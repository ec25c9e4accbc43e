/*
 * Holds the child views of one menu row so the adapter reads them once, at construction, instead
 * of on every bind.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance

import com.didi.payment.wallet.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig

class MenuItemHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {

    // 左边 icon
    val mIvMenuLogo: ImageView = contentView.findViewById(R.id.pp_home_v4_iv_menu_item_logo)

    // 标题
    val mTvMenuTitle: TextView = contentView.findViewById(R.id.pp_home_v4_tv_menu_item_title)

    // 副标题
    val mTvMenuAmount: TextView = contentView.findViewById<TextView>(R.id.pp_home_v4_tv_menu_item_amount).apply {
        // The amount text is 12sp on the Brazil client and 14sp otherwise. It is set once when the
        // holder is created, not on each bind.
        textSize = if (HomeItemTypeConfig.isBrazilClient()) 12f else 14f
    }

    // 金额末尾的箭头
    val mTvMenuArrow: ImageView = contentView.findViewById(R.id.pp_home_v4_tv_menu_item_arrow)

    // 金额末尾的隐藏标志
    val mIvMenuAmountHide: ImageView = contentView.findViewById(R.id.pp_home_v4_iv_menu_item_amount_hide)

    // 金额末尾的提示信息
    val mTvMenuTips: TextView = contentView.findViewById(R.id.pp_home_v4_tv_menu_item_tips)

    // 结尾 line
    val mVMenuLine: View = contentView.findViewById(R.id.pp_home_v4_v_menu_line)

}
