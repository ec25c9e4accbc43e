/*
 * Holds the arguments for changing the amount of sub-orders of one main order and, when invoked as
 * a suspend function, sends them through netModel.subTaskModify.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.net.response.PixModifyCancelResp

internal class PixMainOrderTaskDetailVMSubTaskModifyInfoClosure1x1(
    private val viewModel: PixMainOrderTaskDetailVM,
    private val mainOrderId: String,
    private val subOrderId: List<String>,
    private val amount: Long,
    private val passwordToken: String
) : suspend () -> PixModifyCancelResp {

    override suspend fun invoke(): PixModifyCancelResp {
        // The sub-order ids go out as a new list made by toList(), not as the captured list
        // itself.
        return viewModel.netModel.subTaskModify(mainOrderId, subOrderId.toList(), amount, passwordToken)
    }
}
