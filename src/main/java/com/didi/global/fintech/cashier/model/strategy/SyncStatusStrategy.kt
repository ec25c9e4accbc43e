package com.didi.global.fintech.cashier.model.strategy

import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse

/**
 * The pay-status polling rule: at most [syncTimes] polls, [interval] seconds apart. "success" is
 * done; "failed" or "cancel" failed; "pending" goes on while polls are left and fails (as a still
 * pending payment) once they are used up. Setting [syncTimes] to 0 stops the polling.
 */
class SyncStatusStrategy(
    var syncTimes: Int = 10,
    val interval: Int = 3,
    val type: Int = normal,
) : BaseStrategy() {

    companion object {
        const val normal = 0
    }

    fun handle(response: PayStatusResponse): Result {
        return when (response.payStatus) {
            "success" -> Result.SUCCESS
            "failed", "cancel" -> Result.FAILED
            "pending" -> {
                syncTimes--
                if (syncTimes > 0) Result.CONTINUE else Result.FAILED
            }
            else -> Result.UNKNOWN
        }
    }
}
