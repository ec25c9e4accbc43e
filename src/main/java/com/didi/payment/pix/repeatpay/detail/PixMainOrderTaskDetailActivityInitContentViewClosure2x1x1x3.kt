/*
 * Handles the check-all click: leaves selection mode, reloads the main order's subtask list, then
 * records a tracking event.
 */
package com.didi.payment.pix.repeatpay.detail

import android.view.View
import androidx.collection.ArrayMap
import com.didi.payment.pix.common.WalletPixOmegaUtil

/**
 * 查看所有点击事件
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure2x1x1x3(private val activity: PixMainOrderTaskDetailActivity) :
    Function1<View, Unit> {

    override fun invoke(itemView: View) {
        // 更改查看模式
        activity.showSelect = false
        // 请求最新数据
        activity.vm.getOrderSubTaskList(activity.mainOrderId)

        // The event name is shared with the order-detail click; only the button value check_all
        // tells the two apart.
        val omegaParam = ArrayMap<String, Any>()
        omegaParam["button"] = "check_all"
        WalletPixOmegaUtil.trace("fin_pix_transfer_repeat_transfer_order_detail_ck", omegaParam)
    }
}
