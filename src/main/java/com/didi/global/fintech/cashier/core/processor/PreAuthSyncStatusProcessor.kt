/*
 * Converts sync status callbacks for pre-authorisation into V2 pay results. It works like the pay
 * sync status mapping, except that failures carry a fixed error code. Success always reports a
 * success result; statuses other than "failed" and "pending" report nothing.
 */
package com.didi.global.fintech.cashier.core.processor

import com.didi.global.fintech.cashier.base.module.result.CPayResultFactory
import com.didi.global.fintech.cashier.base.module.result.CPayStatus
import com.didi.global.fintech.cashier.core.IPaySyncUICallbackV2
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.user.facade.CashierFacade

internal class PreAuthSyncStatusProcessor(
    private val callback: IPaySyncUICallbackV2
) : ICashierSyncStatusProcessor {

    override fun onSyncFail(response: PayStatusResponse) {
        // Only the exact strings "failed" and "pending" produce a result; any other status,
        // including null, skips the callback.
        val data = when {
            response.payStatus == "failed" -> {
                val failedInfo = response.failedInfo
                // The error code is the fixed -10002, not failedInfo's code, so the server's own
                // code is not passed on; the other fields still come from failedInfo.
                CPayResultFactory.newApiFailResult(
                    CashierFacade.getInstance().application,
                    paySt = CPayStatus.get(response.payStatus),
                    channel = failedInfo?.system,
                    errCode = -10002,
                    errContent = failedInfo?.message,
                    ccCode = failedInfo?.customerServiceCode,
                )
            }

            response.payStatus == "pending" -> {
                // A pending pre-authorisation maps to the same pending result as a pending
                // payment.
                CPayResultFactory.newPaddingResult(CashierFacade.getInstance().application)
            }

            else -> null
        }
        if (data != null) {
            callback.onResult(data)
        }
    }

    override fun onSyncSuccess(response: PayStatusResponse) {
        callback.onResult(CPayResultFactory.newSuccessResult())
    }
}
