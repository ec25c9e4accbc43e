/*
 * Decides whether a boleto can be paid by schedule, and over which dates. execute runs ordered
 * checks and returns the first matching BoletoElement status. enablePayWithSchedule turns that
 * status into yes or no, with a narrower rule for Pix. getSchedulePayRange and
 * checkSchedulePaymentDate work out which dates can be picked, and every day and month boundary
 * uses timeZone.
 */
package com.didi.payment.utilities.v2.order.element

import com.didi.payment.base.utils.TimeZoneKtxKt.getElvishTimeZone
import com.didi.payment.utilities.v2.resp.BoletoDetailData
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet.global.exts.isSameMonth
import com.didi.payment.wallet.global.exts.toDayEnd
import com.didi.payment.wallet.global.exts.toDayStart
import com.didi.payment.wallet.global.exts.toMonthStart
import daterange.DateRangeImpl
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BoletoScheduleElement : BoletoElement {

    /**
     * Every Calendar and parser here uses this zone so that today, day ends and months agree.
     * checkSchedulePaymentDate needs it to be non-null.
     */
    val timeZone: TimeZone? = getElvishTimeZone()

    /**
     * 是否可以预约支付
     */
    var enableSchedule = false

    /**
     * 检查指定日，是否晚于今天
     */
    fun checkSchedulePaymentDate(date: Triple<Int, Int, Int>): Boolean {
        val todayEnd = newCalendar().toDayEnd()
        // A date that falls on today is not after today's end, so only tomorrow or later returns
        // true.
        return dateToTimeInMillis(timeZone!!, date) > todayEnd // 如果等于，也认为是今天
    }

    /**
     * 根据计算结果，判断是否启用预约支付通道
     */
    fun enablePayWithSchedule(status: Int, isForPix: Boolean = false): Boolean {
        // Pix accepts only COMMON and HIT_NEXT_MONTH_LIMIT, so HIT_MIN_AMOUNT returns false here
        // even though it is allowed for other channels.
        return if (isForPix) {
            if (!enableSchedule)
                false
            else status == BoletoElement.BOLETO_COMMON || status == BoletoElement.BOLETO_HIT_NEXT_MONTH_LIMIT
        } else when (status) {
            BoletoElement.BOLETO_COMMON -> {
                enableSchedule
            }
            BoletoElement.BOLETO_HIT_NEXT_MONTH_LIMIT -> {
                enableSchedule
            }
            BoletoElement.BOLETO_HIT_MIN_AMOUNT -> {
                enableSchedule
            }
            else -> false
        }
    }

    /**
     * 执行计算入口函数
     */
    fun execute(amountCent: Long, tinyViewModel: BoletoDetailData?): Int {
        // A missing per-payment limit becomes 0 and a missing monthly limit becomes -1 before they
        // reach checkAmount.
        val perLimit = tinyViewModel?.payModeSection?.perLimitTextInfo?.limit ?: 0L
        val monthlyLimit = tinyViewModel?.payModeSection?.monthLimitTextInfo?.limit ?: -1L
        // The first true branch wins, so a due-date hit returns BOLETO_EXPIRE before any limit is
        // read. The minimum amount is checked only after a limit branch matches.
        return when {
            // 1，未开启预约支付
            !enableSchedule -> BoletoElement.BOLETO_SYSTEM_ERROR

            // 2. 账单日, 不能预约支付
            isDueDate(tinyViewModel?.dueDate, newCalendar().toDayStart()) ->
                BoletoElement.BOLETO_EXPIRE

            // 3, 验证单笔限额
            !checkAmount(amountCent, perLimit) ->
                BoletoElement.BOLETO_HIT_PER_LIMIT

            //4, 验证月限额
            checkAmount(amountCent, monthlyLimit) ->
                when {
                    // 6,验证金额
                    amountCent >= BoletoElement.BOLETO_MIN_AMOUNT -> BoletoElement.BOLETO_COMMON
                    else -> BoletoElement.BOLETO_HIT_MIN_AMOUNT
                }

            // 5, 验证还款日期是否在本月
            !isDuaThisMonth(tinyViewModel) ->
                when {
                    // 6,验证金额
                    amountCent >= BoletoElement.BOLETO_MIN_AMOUNT -> BoletoElement.BOLETO_HIT_NEXT_MONTH_LIMIT
                    else -> BoletoElement.BOLETO_HIT_MIN_AMOUNT
                }

            else -> BoletoElement.BOLETO_HIT_MONTH_LIMIT
        }
    }


    /**
     * 判断当前日期，是否为DueDate
     */
    private fun isDueDate(dueDate: String?, time: Long): Boolean {
        // No due date counts as already due, so execute returns BOLETO_EXPIRE.
        if (dueDate.isNullOrEmpty()) {
            return true
        }
        val dueDateMills = run {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = getElvishTimeZone()
                }.parse(dueDate)
            } catch (e: ParseException) {
                // An unparsable date becomes 0, which is never after today's start, so it also
                // counts as due.
                null
            }
        }?.time ?: 0L
        // The due date parses to midnight, so a due date of today equals todayStart and counts as
        // due.
        return dueDateMills <= time
    }

    /**
     * 判断DueDate是否在本月
     */
    private fun isDuaThisMonth(tinyViewModel: BoletoDetailData?): Boolean {
        if (tinyViewModel == null) return false
        val date = tinyViewModel.dueDate ?: ""
        if (date.isNotEmpty()) {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    this.timeZone = this@BoletoScheduleElement.timeZone
                }.parse(date)?.let { dueDate ->
                    return newCalendar().apply {
                        this.timeInMillis = dueDate.time
                    }.isSameMonth(newCalendar())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With no usable due date, this asks whether 30 days from now is still in this month. That
        // holds only on the 1st of a 31-day month.
        return newCalendar().apply {
            this.add(Calendar.DAY_OF_YEAR, 30)
            toDayEnd()
        }.isSameMonth(newCalendar())
    }

    /**
     * 创建Calendar
     */
    private fun newCalendar(): Calendar {
        return Calendar.getInstance(timeZone)
    }

    /**
     * 获取预约支付的日期范围
     */
    fun getSchedulePayRange(tiny: BoletoDetailData?): DateRangeImpl? {
        val amount = tiny?.amountCent ?: 0L
        val perLimit = tiny?.payModeSection?.perLimitTextInfo?.limit ?: 0L
        val monthlyLimit = tiny?.payModeSection?.monthLimitTextInfo?.limit ?: -1L
        // The range starts at tomorrow when the monthly check passes, or else at next month's
        // first day when the per-payment check passes. If neither passes, there is no range.
        val longerPaymentDate =
            if (checkAmount(amount, monthlyLimit)) newCalendar().apply {
                this.add(Calendar.DAY_OF_YEAR,1)
            }.toDayStart()
            else if (checkAmount(amount, perLimit)) newCalendar().apply {
                this.add(Calendar.MONTH,1)
                toMonthStart()
            }.toDayStart() else return null
        // The range ends at the end of the due date's day, or 30 days from now when the due date
        // is missing or unparsable.
        val dateCandidate =
                if (!tiny?.dueDate.isNullOrEmpty()) {
                    val calendar = newCalendar()
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                        this.timeZone = this@BoletoScheduleElement.timeZone
                    }
                    var date: Date? = null
                    try {
                        date = format.parse(tiny?.dueDate!!)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    if (date != null) {
                        calendar.timeInMillis = date.time
                        calendar.toDayEnd()
                    } else {
                        calendar.add(Calendar.DAY_OF_YEAR, 30)
                    }
                    calendar
                } else newCalendar().apply { this.add(Calendar.DAY_OF_YEAR, 30) }
        // Example: today is the 10th, the due date is the 20th and the monthly check passes. The
        // range runs from the 11th's start to the 20th's end; a due date of the 10th gives null.
        return if (dateCandidate.timeInMillis > longerPaymentDate) {
            DateRangeImpl(
                longerPaymentDate,
                dateCandidate.timeInMillis
            )
        } else null
    }
    
}
