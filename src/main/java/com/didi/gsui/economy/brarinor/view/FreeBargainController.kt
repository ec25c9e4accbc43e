/*
 * Keeps one bargain dialog on the current top activity and lets callers close it later or ask
 * whether it is still blocking order pulls. show2 reads the block flag, popup info, order id,
 * token and theme flag from the Bundle, then builds a main-looper Handler whose message 1
 * dismisses the dialog. sendDismissDelayed posts that message, so it does nothing until show2 has
 * run. Each dialog's dismiss listener keeps the Handler made for it, so a late dismissal of an
 * older dialog cannot clear a newer dialog's state.
 */
package com.didi.gsui.economy.brarinor.view

import activity.ActivityManager2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import app.core.log.DriverLogger

class FreeBargainController private constructor() {

    private var dialog: FreeBargainDialogV2? = null

    /**
     * Set again on each show2 call and cleared on dismissal; it only counts while a dialog is
     * showing, as isBlocking shows.
     */
    private var blockPullOrder = false

    private var handler: Handler? = null

    private object Holder {
        val INSTANCE = FreeBargainController()
    }

    companion object {
        val instance = Holder.INSTANCE
    }

    fun show2(bundle: Bundle) {
        blockPullOrder = bundle.getBoolean("block_pull_order")
        val popupInfo: NPullOrdersResponse.PopupInfo =
                bundle.getSerializable("popupInfo") as NPullOrdersResponse.PopupInfo
        val activity = ActivityManager2.getInstance().getTopActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // A new Handler replaces the previous one, so later sendDismissDelayed calls reach
            // only the newest dialog.
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // 1: 延时关闭弹窗
                    if (msg.what == 1) {
                        dismissDialog()
                    }
                }
            }
            val ownHandler = handler
            val oid = bundle.getString("oid", "")
            val token = bundle.getString("cyborgToken", "")
            // Clears this dialog's pending delayed close; if it is still the current dialog, releases
            // the block and drops both references, so isDialogShowing and isBlocking return false.
            val listener = object : FreeBargainDialogV2.DismissListener {
                override fun onDismiss() {
                    DriverLogger.getInstance().debugMessageWithTag("hahah_uu", "删除消息")
                    ownHandler?.removeMessages(1)
                    ownHandler?.removeCallbacksAndMessages(null)
                    // Identity check: an older dialog dismissed after a newer show2 returns here
                    // and leaves the newer dialog's fields alone.
                    if (handler !== ownHandler) return
                    blockPullOrder = false
                    handler = null
                    dialog = null
                }

            }

            dialog = FreeBargainDialogV2(activity, oid, token, popupInfo, listener,
                    bundle.getBoolean("appThemeWithApollo", false))
            dialog?.show()
        }
    }

    /**
     * The value is passed to sendEmptyMessageDelayed as milliseconds, so 3000 closes the dialog
     * after three seconds.
     */
    fun sendDismissDelayed(second: Long) {
        handler?.sendEmptyMessageDelayed(1, second)
    }

    fun dismissDialog() {
        blockPullOrder = false
        dialog?.dismiss()
    }

    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    fun isBlocking(): Boolean {
        return isDialogShowing() && blockPullOrder
    }
}
