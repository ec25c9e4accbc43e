package com.didi.global.fintech.membership.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The waiting indicator shown while a membership request runs: a dialog with a spinner over the
 * calling page. Nothing is shown for a context that is no page or a page that is finishing.
 */
class LoadingController {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog?.isShowing == true) return
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
