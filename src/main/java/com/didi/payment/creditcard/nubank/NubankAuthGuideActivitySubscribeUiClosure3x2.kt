/*
 * When invoked, it checks the held render response's error number and finishes the held activity
 * on a match; any other value does nothing.
 */
package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.nubank.bean.NubankRenderResp

/**
 * 错误码为 10607 时关闭页面
 */
class NubankAuthGuideActivitySubscribeUiClosure3x2(private val resp: NubankRenderResp, private val activity: NubankAuthGuideActivity) :
    (() -> Unit) {
    override fun invoke() {
        if (resp.errNo == 10607) {
            activity.finish()
        }
    }
}
