/*
 * Dismisses the subtask list dialog first, then hands the received token to the activity to
 * request once again.
 */
package com.didi.payment.pix.repeatpay.detail

/**
 * 要求再次请求回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure4x1(private val activity: PixMainOrderTaskDetailActivity) :
    Function1<String, Unit> {

    override fun invoke(token: String) {
        activity.walletOrderSubTaskListDialog.dismissDialog()

        activity.requestOnceAgain(token)
    }
}
