package app.log.toast

import app.driver.proxy.LogApi
import registry.AutoRegistered

/**
 * Each LogApi method forwards to the same-named ToastHelper2 method, so the style mapping lives
 * there.
 */
@AutoRegistered
class LogBridge : LogApi {

    override fun showNotice(msg: String) {
        ToastHelper2.showNotice(msg)
    }

    override fun showError(msg: String) {
        ToastHelper2.showError(msg)
    }

    override fun showTip(msg: String) {
        ToastHelper2.showTip(msg)
    }

    override fun showAlert(msg: String) {
        ToastHelper2.showAlert(msg)
    }

    override fun showWarning(msg: String) {
        ToastHelper2.showWarning(msg)
    }

    override fun showInfo(msg: String) {
        ToastHelper2.showInfo(msg)
    }

}
