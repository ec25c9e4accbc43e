/*
 * Shows a text toast through ToastHelper2 and picks its style from type: 0 gives an alert, and
 * every other value gives an info toast.
 */
package app.bridge

import android.content.Context
import app.log.toast.ToastHelper2
import message.MessageShower
import registry.AutoRegistered

@AutoRegistered
internal class ToastPresenter : MessageShower {
    override fun showToast(context: Context, content: String, type: Int) {
        if (type == 0) ToastHelper2.showAlert(content) else ToastHelper2.showInfo(content)
    }
}
