package com.didi.payment.commonsdk.utils

import android.app.Activity
import android.content.Intent

/** Shares wallet texts (a PIX key) through the system's share sheet. */
class NCommonShareManager {

    /** Opens the share sheet with [text] as plain text; nothing happens for an empty text. */
    fun showSimpleStrShareWindow(activity: Activity?, text: String?) {
        if (activity == null || text.isNullOrEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
