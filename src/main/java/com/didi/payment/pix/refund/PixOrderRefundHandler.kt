package com.didi.payment.pix.refund

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.pix.contacts.PixTransferMainActivity

/**
 * The refund route of a PIX order: opens the refund under way ([PixRefundLoadingFragment]) for the
 * link's `order_id` and `pix_refund_amount`, in the PIX pages' host.
 */
@Router(scheme = ".*", host = "one", path = "/pix_order_refund")
class PixOrderRefundHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val context = request.context ?: return
        PixTransferMainActivity.open(context, PixRefundLoadingFragment::class.java, request.extra)
    }
}
