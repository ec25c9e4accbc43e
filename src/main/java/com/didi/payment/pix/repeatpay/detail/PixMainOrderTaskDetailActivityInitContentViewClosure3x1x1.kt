/*
 * Handles a tap on a subtask row: opens the order detail route for that subtask's order, then
 * records a tracking event.
 */
package com.didi.payment.pix.repeatpay.detail

import androidx.collection.ArrayMap
import app.router.RouterFacade
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.constant.PixRouter
import com.didi.payment.pix.net.response.SubOrderTask
import com.didi.payment.wallet.global.exts.RouterKtx

/**
 * 订单详情点击回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure3x1x1(private val activity: PixMainOrderTaskDetailActivity) :
    Function2<SubOrderTask, Int, Unit> {

    override fun invoke(item: SubOrderTask, position: Int) {
        // The subtask's orderId is passed under the extra key order_id, and the route starts from
        // the activity with a wallet router callback.
        RouterFacade.getRouter(PixRouter.build("/pix_order_detail"))
            .putExtra("order_id", item.orderId)
            .start(activity, RouterKtx.WalletRouterCallBack())

        val omegaParam = ArrayMap<String, Any>()
        // Same event name as the check-all click, told apart by the button value order_detail.
        omegaParam["button"] = "order_detail"
        WalletPixOmegaUtil.trace("fin_pix_transfer_repeat_transfer_order_detail_ck", omegaParam)
    }
}
