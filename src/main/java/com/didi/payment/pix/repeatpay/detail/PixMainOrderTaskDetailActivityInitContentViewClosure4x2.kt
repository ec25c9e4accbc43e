/*
 * Same steps as the token handler: dismisses the subtask list dialog, then passes the mode string
 * to requestOnceAgain.
 */
package com.didi.payment.pix.repeatpay.detail

/**
 * 要求再次请求回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure4x2(private val activity: PixMainOrderTaskDetailActivity) :
    Function1<String, Unit> {

    override fun invoke(mode: String) {
        activity.walletOrderSubTaskListDialog.dismissDialog()

        activity.requestOnceAgain(mode)
    }
}
