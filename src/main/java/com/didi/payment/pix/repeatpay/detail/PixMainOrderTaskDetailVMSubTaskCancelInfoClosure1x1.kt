/*
 * Holds the arguments for cancelling sub-orders of one main order and, when invoked as a suspend
 * function, sends them through netModel.subTaskCancel.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.net.response.PixModifyCancelResp

internal class PixMainOrderTaskDetailVMSubTaskCancelInfoClosure1x1(
    private val viewModel: PixMainOrderTaskDetailVM,
    private val mainOrderId: String,
    private val subOrderId: List<String>,
    private val passwordToken: String
) : suspend () -> PixModifyCancelResp {

    override suspend fun invoke(): PixModifyCancelResp {
        // toList() hands the request a new list, so later changes to the captured list do not
        // reach it.
        return viewModel.netModel.subTaskCancel(mainOrderId, subOrderId.toList(), passwordToken)
    }
}
