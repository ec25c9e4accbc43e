/*
 * Handles the result of an order-processing action. Success does nothing. Failure reports a
 * diagnostic that includes the instance id and sends the presenter to its default page.
 */
package app.soltetix.presenter3

import app.core.log.DriverLogger
import app.driver.proxy.ActionCallback

class OrderProcessCallback(
    private val instanceId: String?,
    private val presenter: OrderShowPresenter
) :
    ActionCallback {
    override fun onSuccess() {
    }

    override fun onFailure() {
        DriverLogger.getInstance()
            .reportDiagnose("新版 OrderShowViewPresenterV3 processOrderToServing fail $instanceId")
        presenter.finishToVmPageDefault()
    }
}
