package com.didi.payment.wallet.global.wallet.view.view.home

import android.content.ClipboardManager
import android.content.Context

/** Reads the text that the driver copied, for the home to check it as a Pix QR code. */
class ClipboardDetectHelper {

    /** Hands the copied text to [onDetected]; nothing happens when no text was copied. */
    fun detectContent(context: Context?, onDetected: (String) -> Unit) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clip = clipboard.primaryClip ?: return
        if (clip.itemCount == 0) return
        val text = clip.getItemAt(0).coerceToText(context)?.toString()?.trim()
        if (!text.isNullOrEmpty()) onDetected(text)
    }
}
