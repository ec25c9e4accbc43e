package com.didi.global.fintech.cashier.core.contract

import android.content.Intent

/**
 * What a cashier page's presenter asks of its page: to start another page, or to close with a
 * result code (1 paid, 2 left by the user, 3 closed after a failure).
 */
interface IGlobalCashierCallback {

    fun onCallStartActivity(intent: Intent?)

    fun onCallStartActivityForResult(intent: Intent, requestCode: Int)

    fun onClose(resultCode: Int)
}
