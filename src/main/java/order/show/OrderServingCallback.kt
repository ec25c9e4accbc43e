/*
 * Acts as the ActionCallback for moving an order to serving. Success does nothing, while failure
 * logs a diagnostic with the reason and calls the presenter's processOrderToServing.
 */
package order.show

import app.core.log.DriverLogger
import app.driver.proxy.ActionCallback

class OrderServingCallback(private val reason: String?, private val presenter: OrderWaitShowPresenter) : ActionCallback {

    override fun onSuccess() {
        // nothing to do on success
    }

    override fun onFailure() {
        // A null reason is printed as the text null.
        DriverLogger.getInstance().reportDiagnose("新版 OrderShowViewPresenterV3 processOrderToServing fail $reason")
        presenter.processOrderToServing()
    }
}
