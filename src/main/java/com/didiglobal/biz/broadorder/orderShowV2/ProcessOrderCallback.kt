/*
 * An action callback that ignores success. On failure, it reports a diagnostic naming the order ID
 * and then tells the presenter to finish its page.
 */
package com.didiglobal.biz.broadorder.orderShowV2

import app.core.log.DriverLogger
import app.driver.proxy.ActionCallback
import com.didiglobal.biz.soltetix.orderShowV2.OrderShowPresenterV2

class ProcessOrderCallback(
    private val orderId: String,
    private val presenter: OrderShowPresenterV2
) : ActionCallback {
    override fun onSuccess() {}
    override fun onFailure() {
        DriverLogger.getInstance()
            .reportDiagnose("OrderShowPresenterV2 processOrderToServing fail $orderId")
        presenter.finishPage()
    }
}
