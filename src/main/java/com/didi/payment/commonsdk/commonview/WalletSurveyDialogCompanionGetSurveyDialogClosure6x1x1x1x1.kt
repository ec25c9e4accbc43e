/*
 * Network callback that shows the response's errmsg as a toast: a success toast when errno is 0,
 * and a failure toast for any other errno.
 */
package com.didi.payment.commonsdk.commonview

import android.content.Context
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.net.WNetCallback
import com.didi.payment.wallet_ui.WalletToast

class WalletSurveyDialogCompanionGetSurveyDialogClosure6x1x1x1x1 internal constructor(
    private val context: Context
) : WNetCallback<WBaseResp>() {
    override fun onSuccess(response: WBaseResp) {
        if (response.errno == 0) {
            WalletToast.toastSuccess(context, response.errmsg)
        } else {
            WalletToast.toastFail(context, response.errmsg)
        }
    }
}
