/*
 * Wraps one main order id so that, when invoked as a suspend function, it fetches that order's
 * sub-task list through the view model's netModel.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.net.response.PixOrderSubTaskListResp

internal class PixMainOrderTaskDetailVMGetOrderSubTaskListInfoClosure1x1(
    private val viewModel: PixMainOrderTaskDetailVM,
    private val mainOrderId: String
) : suspend () -> PixOrderSubTaskListResp {

    override suspend fun invoke(): PixOrderSubTaskListResp {
        return viewModel.netModel.getOrderSubTaskList(mainOrderId)
    }
}
