/*
 * Converts sync status callbacks into V2 pay results. A success always yields a success result. A
 * failure yields a result only for the "failed" and "pending" statuses; for any other status the
 * callback is never called.
 */
package com.didi.global.fintech.cashier.core.processor

import com.didi.global.fintech.cashier.base.module.result.CPayResultFactory
import com.didi.global.fintech.cashier.base.module.result.CPayStatus
import com.didi.global.fintech.cashier.core.IPaySyncUICallbackV2
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.user.facade.CashierFacade

internal class PaySyncStatusProcessor(
    private val callback: IPaySyncUICallbackV2
) : ICashierSyncStatusProcessor {

    override fun onSyncFail(response: PayStatusResponse) {
        // The status is matched as an exact string; any other value, including null, leaves data
        // null.
        val data = when {
            response.payStatus == "failed" -> {
                val failedInfo = response.failedInfo
                // Channel, code, message and customer service code all come from failedInfo and
                // are null when it is absent.
                CPayResultFactory.newApiFailResult(
                    CashierFacade.getInstance().application,
                    paySt = CPayStatus.get(response.payStatus),
                    channel = failedInfo?.system,
                    errCode = failedInfo?.code,
                    errContent = failedInfo?.message,
                    ccCode = failedInfo?.customerServiceCode,
                )
            }

            response.payStatus == "pending" -> {
                // A pending status carries no failure details, only the application.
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
