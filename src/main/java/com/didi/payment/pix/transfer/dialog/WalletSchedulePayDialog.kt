package com.didi.payment.pix.transfer.dialog

import com.didi.payment.pix.R
import android.content.Context
import com.didi.payment.base.utils.TimeZoneKtxKt.getElvishTimeZone
import com.didi.payment.pix.net.response.LimitResult
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVM
import com.didi.payment.wallet.global.exts.toDayStart
import com.didi.payment.wallet.global.exts.toMonthEnd
import com.didi.payment.wallet.global.exts.toMonthStart
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.getString
import java.util.Calendar

/**
 * The day of a scheduled transfer: a calendar from tomorrow to the end of this month when the
 * limits allow this month, and on to the end of next month when they allow next month; the day
 * picked becomes the view model's schedule date.
 */
class WalletSchedulePayDialog(val context: Context, val vm: PixTransferEditVM) {

    fun showScheduleDateSelectDialog(limit: LimitResult?) {
        if (limit == null || !limit.isScheduleEnable) {
            return
        }
        val zone = getElvishTimeZone()
        val thisMonth = limit.result == true
        val nextMonth = limit.scheduleNextMonthResult == true
        val min = Calendar.getInstance(zone).apply {
            if (thisMonth) add(Calendar.DAY_OF_MONTH, 1) else add(Calendar.MONTH, 1)
        }.let { if (thisMonth) it.toDayStart() else it.toMonthStart() }
        val max = Calendar.getInstance(zone).apply {
            if (nextMonth) add(Calendar.MONTH, 1)
        }.toMonthEnd()
        WalletDialog.configCalendarDrawer(
            context,
            true,
            getString(R.string.wallet_pix_transfer_schedule),
            vm.scheduleDate.value,
            min,
            max,
            onDragListener = {
                WalletToast.toastFail(context, getString(R.string.payment_calendar_illegal_info))
            },
            onDateSelectListener = {
                vm.updateScheduleDate(it)
            },
            timeZone = zone
        ).show()
    }
}
