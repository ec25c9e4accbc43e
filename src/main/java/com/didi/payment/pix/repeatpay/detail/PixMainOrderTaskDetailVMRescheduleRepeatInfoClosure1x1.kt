/*
 * Holds a main order id, password token and RepeatInfoParam, and when invoked as a suspend
 * function forwards them unchanged to netModel.rescheduleRepeat, returning the PixModifyCancelResp
 * it gets back.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.net.response.PixModifyCancelResp
import com.didi.payment.pix.repeat.RepeatInfoParam

internal class PixMainOrderTaskDetailVMRescheduleRepeatInfoClosure1x1(
    private val viewModel: PixMainOrderTaskDetailVM,
    private val mainOrderId: String,
    private val passwordToken: String,
    private val repeat: RepeatInfoParam
) : suspend () -> PixModifyCancelResp {

    override suspend fun invoke(): PixModifyCancelResp {
        return viewModel.netModel.rescheduleRepeat(mainOrderId, passwordToken, repeat)
    }
}
