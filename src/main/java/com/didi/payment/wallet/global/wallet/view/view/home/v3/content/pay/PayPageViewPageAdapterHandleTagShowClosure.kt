/*
 * Click handler for a pay page item. It first records a red-point click on the holder's icon with
 * the item's tip info, then passes the item's link and product line to the adapter's click
 * handling.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import android.view.View
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil

internal class PayPageViewPageAdapterHandleTagShowClosure(private val holder: PayPageView.PageItemHolder,
                                    private val item: PayItem,
                                    private val adapter: PayPageView.PageAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        RedPointSpUtil.configRedPointClick(
                holder.mIvIcon,
                item.tipInfo
        )
        adapter.handleItemCLick(v.context, item.linkUrl, item.productLine)
    }
}
