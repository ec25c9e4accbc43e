/*
 * Customises the toast passed in by ToastManager: it replaces the view with the wallet same-name
 * layout and centres the toast on screen with zero offset.
 */
package com.didi.payment.diff_driver

import com.didiglobal.R
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import diffwallet.ToastManager

class DriverToast : ToastManager() {

    override fun configToast(context: Context, toast: Toast): Toast {
        toast.setView(LayoutInflater.from(context).inflate(R.layout.input_wallet_same_name_toast, null))
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }
}
