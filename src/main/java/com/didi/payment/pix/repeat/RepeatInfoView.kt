/*
 * Shows a repeat-transfer summary (start date, frequency, end rule, last date) inside a
 * FrameLayout and edits it through two drawer dialogs. Tapping the frequency row opens
 * showFrequency. Picking the custom-dates entry finishes there; any other choice chains into
 * showHowToEnd, and only its confirm button commits frequencyType, skipType and the end fields.
 * Both paths then report the result through finishListener. Dates travel as Triple(year,
 * zero-based month, day). setData must supply frequencyInfo and endInfo before the dialogs can
 * match or label any type, since every lookup walks those lists by typeId and list index.
 */
package com.didi.payment.pix.repeat

import com.didi.payment.pix.R
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.pix.net.response.PixRepeatInfoCycleType
import com.didi.payment.pix.net.response.PixRepeatInfoEndType
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet.global.exts.getWeekDay
import com.didi.payment.wallet.global.exts.timeInMillisToDate
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.getString
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference

/**
 * Composite view whose fields hold the committed selection; the dialogs read these fields to
 * prefill and write them back only on confirm.
 */
class RepeatInfoView @JvmOverloads constructor(context: Context , attrs: AttributeSet? = null , defStyleAttr: Int = 0 , defStyleRes: Int = 0) : FrameLayout(context , attrs , defStyleAttr , defStyleRes) {

    private var tvFrequencyText:TextView
    private var tvEndText:TextView
    private var tvLast:TextView
    private var tvStart:TextView
    private var flRepeatFrequency:FrameLayout
    private var flRepeatEnd:FrameLayout

    /**
     * Month is zero-based as formatDate shows, so this value prints as 16/09/2024; setFirstDay
     * overwrites it.
     */
    private var startDate =  Triple(2024, 8, 16) //开始时间
    private var finishListener: IRepeatFinishListener? = null

    private var frequencyType = "" //频率类型
    private var skipType = 0 //顺延/提前
    private var customDates: MutableList<Triple<Int, Int, Int>> = arrayListOf() //自定义日期
    private var endType = "" //结束类型
    private var endDate:Triple<Int, Int, Int>? = null  //结束时间
    /**
     * Starts at 0, but resetEndView puts it back to 1, so after any confirm it is at least 1
     * unless a count is chosen.
     */
    private var endCount = 0 //结束次数
    private var frequencyInfo: List<PixRepeatInfoCycleType>? = null
    private var endInfo: List<PixRepeatInfoEndType>? = null

    init {
        inflate(context, R.layout.d_pix_view_repeat_info, this)

        tvLast = findViewById(R.id.tv_last)
        tvStart = findViewById(R.id.tv_start)
        flRepeatFrequency = findViewById(R.id.fl_repeat_frequency)
        flRepeatEnd = findViewById(R.id.fl_repeat_end)
        tvFrequencyText = findViewById(R.id.tv_frequency)
        tvEndText = findViewById(R.id.tv_end)

        // Reopens the picker prefilled from the stored frequencyType, customDates and skipType, so
        // a second visit shows the last committed choice.
        click(flRepeatFrequency) {
            showFrequency(context, startDate, frequencyInfo)
        }

        click(flRepeatEnd) {
            val frequencyText = tvFrequencyText.text
            // An empty frequency label means nothing has been committed yet, so there is no cycle
            // to attach an end rule to.
            if (frequencyText.isNullOrEmpty()) {
                WalletToast.toastFail(context, getString(R.string.d_pix_select_repeat_frequency))
                return@click
            }

            // The custom-days type (the last one) picks the frequency again, any other the end.
            if (frequencyType == frequencyInfo?.lastOrNull()?.typeId) {
                showFrequency(context, startDate, frequencyInfo)
            } else {
                // Uses the default skipClickCount of 1, so the end dialog is prefilled with the
                // stored endDate and endCount rather than fresh values.
                showHowToEnd(context, frequencyType, skipType, startDate)
            }

        }
    }

    /**
     * Falls back to today when tvStart still shows the placeholder string, formatted day first,
     * e.g. "05/03/2025".
     */
    val firstDate: String
        get() {
            var start = tvStart.text.toString()
            if (start == getString(R.string.d_pix_Start_date)) {
                start = formatDate(timeInMillisToDate(TimeZone.getDefault(), Calendar.getInstance().timeInMillis), "/")
            }
            return start
        }

    val frequency: String
        get() = tvFrequencyText.text.toString()

    fun getFrequencyType() = frequencyType

    val howToEnd: String
        get() = tvEndText.text.toString()

    val lastDate: String
        get() = tvLast.text.toString()

    fun getSkipType() = skipType
    fun getCustomDates() = customDates
    fun getEndType() = endType
    fun getEndDate() = endDate
    fun getEndCount() = endCount

    fun setFrequencyType(freType: String) {
        this.frequencyType = freType
    }
    fun setSkipType(skip: Int) {
        this.skipType = skip
    }
    fun setCustomDates(customDates: MutableList<Triple<Int, Int, Int>>) {
        this.customDates = customDates
    }
    fun setEndType(endType: String) {
        this.endType = endType
    }
    fun setEndDate(endDate: Triple<Int, Int, Int>?) {
        this.endDate = endDate
    }
    fun setEndCount(endCount: Int) {
        this.endCount = endCount
    }

    /**
     * A null triple means today in the default time zone; dateStr, when given, is shown as is and
     * need not match startDate.
     */
    fun setFirstDay(dateTriple: Triple<Int, Int, Int>? = null, dateStr: String? = null) {
        val origin = dateTriple ?: timeInMillisToDate(TimeZone.getDefault(), Calendar.getInstance().timeInMillis)
        startDate = origin
        tvStart.text = dateStr ?: formatDate(origin, "/")
    }

    /**
     * Builds the frequency drawer; origin is the start date used both by the picker and as the
     * start reported to the listener.
     */
    private fun showFrequency(
        context: Context, origin: Triple<Int, Int, Int>, frequencyInfo: List<PixRepeatInfoCycleType>? = null
    ) {
        var dialog: WalletDialog? = null
        // The callback is created before the drawer exists, so it receives this holder and can
        // only reach the drawer after drawer.set below.
        val drawer = AtomicReference<WalletDrawerContent?>()

        val frequencyViewCallback = RepeatInfoViewShowFrequencyFrequencyViewClosure(drawer)

        val cycleType = frequencyInfo?.lastOrNull()
        // The custom-dates limit comes from the last entry, defaulting to 1 when the list is null
        // or empty or the value is missing.
        val maxSubTaskCnt = cycleType?.maxSubTaskCnt ?: 1
        val frequencyView = FrequencyView(
            context, null, 0, 0, origin, frequencyViewCallback,
            frequencyType, customDates, frequencyInfo, maxSubTaskCnt, skipType
        )
        frequencyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val builder = WalletDrawerContent.Builder().apply {
            setTitle(getString(R.string.d_pix_Frequency))
            setInsertView(frequencyView)
            setFirstBtnText(getString(R.string.d_pix_next))
            setFirstClickListener {
                // Read inside the click so the values reflect what the user picked in the drawer,
                // not the state at build time.
                val isSkip =  frequencyView.skipOrForward
                val selectedFrequencyType = frequencyView.frequentlyType
                val firstType = frequencyInfo?.lastOrNull()
                // The last entry of frequencyInfo is the custom-dates mode (as in FrequencyView). It finishes here
                // without an end step, because the picked dates already fix how many runs there
                // are.
                if (selectedFrequencyType == firstType?.typeId) {
                    // Both resets run before the new values are stored, so any earlier end date,
                    // count or end type is wiped; endType reaches onFinish as the reset value.
                    resetFrequencyView()
                    resetEndView()

                    frequencyType = selectedFrequencyType

                    // Cleared and refilled in place instead of replaced, so the same list object
                    // stays shared with getCustomDates callers.
                    customDates.clear()
                    customDates.addAll(frequencyView.getSelectedDate())
                    tvFrequencyText.text = firstType?.typeLabel
                    // One date reads as "once"; otherwise the count is formatted into the sum
                    // string, e.g. 3 dates give the three-event text.
                    tvEndText.text =
                        if (customDates.size == 1) {
                            getString(R.string.d_pix_Once)
                        } else {
                            context.getString(R.string.d_pix_sum_event, customDates.size)
                        }
                    // Sorts a copy with the three selectors applied in order as tie-breakers, so
                    // customDates keeps the pick order while the listener gets a sorted
                    // "yyyy-MM-dd" list.
                    val dates = ArrayList(customDates).sortedWith(
                        compareBy<Triple<Int, Int, Int>>(
                            RepeatInfoViewShowFrequencySortedDatesClosure1x1x1,
                            RepeatInfoViewShowFrequencySortedDatesClosure1x1x2,
                            RepeatInfoViewShowFrequencySortedDatesClosure1x1x3
                        ))
                        .map { formatDate(it) }
                    // Skip, end date and count are passed as null because a custom-dates plan has
                    // none of them.
                    finishListener?.onFinish(endType, frequencyType, dates, null, formatDate(origin), null, null)

                } else {
                    // An empty selection just closes the drawer without changing state.
                    if (selectedFrequencyType.isNotEmpty()) {
                        // skipClickCount 0 makes the end dialog start clean (no end date, count 1)
                        // since the frequency has just changed.
                        showHowToEnd(it.context, selectedFrequencyType, isSkip, origin, 0)
                    }

                }
                // Runs after the end dialog is shown, so the frequency drawer closes while the end
                // drawer stays up.
                dialog?.dismiss()
                FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_frequency_popup_ck", "button", "next")
            }
            setShowClose(true)
            setCloseClickListener {
                dialog?.dismiss()
                FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_frequency_popup_ck", "button", "close")
            }
        }.build(context)
        drawer.set(builder)
        // The confirm button starts disabled; only the inserted view, through the callback holder,
        // has any path to it once the drawer is set.
        builder.mTvBtnVerticalFirst.isEnabled = false

        dialog = WalletDialog.createDrawer(context).apply {
            setContentView(builder)
        }
        dialog.show()
        FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_frequency_popup_sw")
    }

    /**
     * skipClickCount of 0 means a fresh end choice, any other value reuses the stored endDate and
     * endCount as the initial selection.
     */
    private fun showHowToEnd(context: Context, freType: String, skip: Int = 0, origin: Triple<Int, Int, Int>, skipClickCount:Int = 1) {
        var dialog: WalletDialog? = null
        val drawer = AtomicReference<WalletDrawerContent?>()

        val repeatEndViewCallback = RepeatInfoViewShowHowToEndRepeatEndVewClosure(drawer)

        // The day after origin in millis; adding 1 to the day field can go past the month length,
        // so the result depends on how dateToTimeInMillis handles that.
        val startDate = dateToTimeInMillis(TimeZone.getDefault(), origin.copy(third = origin.third + 1))
        // Upper bound for the end date, derived from the cycle length times maxSubTaskCnt; 0L if
        // freType matches no entry.
        val endDate = getEndTimeFromFrequencyType(origin, freType, frequencyInfo)
        val now = if (skipClickCount == 0) null else this.endDate
        val count = if (skipClickCount == 0) 1 else endCount
        val repeatEndView = RepeatEndVew(
            flRepeatEnd.context, null, 0, 0, repeatEndViewCallback,
            endType, now, count, endInfo, startDate, endDate,
            getMaxCount(freType,frequencyInfo), freType == "YEARLY"
        )
        repeatEndView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val builder = WalletDrawerContent.Builder().apply {
            setTitle(getString(R.string.d_pix_end_method))
            setInsertView(repeatEndView)
            setFirstBtnText(getString(R.string.d_pix_continue))
            setFirstClickListener {
                // Committing starts from a blank state, so end fields not set by the chosen mode
                // stay at their reset values (null date or count 1).
                resetFrequencyView()
                resetEndView()
                endType = repeatEndView.endType
                // Position in endInfo decides the mode: index 0 stores a date and shows it as
                // "dd/MM/yyyy"; any other index stores a count.
                endInfo?.forEachIndexed { index, type ->
                    if (type.typeId == endType) {
                        if (index == 0) {
                            this@RepeatInfoView.endDate = repeatEndView.getSelectDate()
                            this@RepeatInfoView.endDate?.let {
                                tvEndText.text = formatDate(it, "/")
                            }
                        } else {
                            endCount = repeatEndView.getSelectCount()
                            tvEndText.text = context.getString(R.string.d_pix_Event_repeat_frequency, repeatEndView.getSelectCount())
                        }
                    }
                }
                frequencyType = freType
                skipType = skip
                // Position in frequencyInfo decides the label: 0 weekly by weekday, 1 monthly by
                // day of month, anything later by day and month.
                frequencyInfo?.forEachIndexed { index, type ->
                    if (type.typeId == frequencyType) {
                        when (index) {
                            0 -> {
                                val dayOfWeek = origin.getWeekDay()
                                val weekName = getWeekName(dayOfWeek)
                                // getWeekDay values 0 and 6 (Sunday and Saturday in getWeekName)
                                // use the weekend wording; other days use the plain weekly
                                // wording.
                                tvFrequencyText.text =  if (dayOfWeek == 0 || dayOfWeek == 6) context.getString(R.string.d_pix_repeat_weekend, weekName) else context.getString(R.string.d_pix_Every_repeat_frequency, weekName)
                            }
                            1 -> {
                                val dayOfMonth = getDayOfMonthString(origin.third)
                                tvFrequencyText.text = context.getString(R.string.d_pix_Every_repeat_frequency_home, dayOfMonth)
                            }
                            else -> {
                                // Year -1 makes formatDate drop the year, so origin (2024, 8, 16)
                                // shows as "16/09".
                                val date = formatDate(origin.copy(first = -1), "/")
                                tvFrequencyText.text = context.getString(R.string.d_pix_Every_repeat_frequency_on, date)
                            }

                        }
                    }
                }
                dialog?.dismiss()
                // Start and end dates go out as "yyyy-MM-dd"; endDate is null in count mode and
                // endCount is 1 in date mode because of the earlier reset.
                finishListener?.onFinish(endType, frequencyType, null, skipType, formatDate(origin), this@RepeatInfoView.endDate?.let { formatDate(it) }, endCount)

                FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_end_popup_ck", "button", "confirm")
            }
            setShowClose(true)
            setCloseClickListener {
                dialog?.dismiss()
                FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_end_popup_ck", "button", "close")
            }
        }.build(context)
        drawer.set(builder)
        builder.mTvBtnVerticalFirst.isEnabled = false

        dialog = WalletDialog.createDrawer(context).apply {
            setContentView(builder)
        }
        dialog.show()
        FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_end_popup_sw")
    }

    /**
     * Returns origin moved forward by maxSubTaskCnt cycles: index 0 adds weeks, 1 months, 2 years,
     * later indexes add nothing. For example, weekly with a count of 52 lands 364 days after
     * origin.
     */
    private fun getEndTimeFromFrequencyType(origin: Triple<Int, Int, Int>, freType: String, frequencyInfo: List<PixRepeatInfoCycleType>?): Long {
        var date = 0L
        frequencyInfo?.forEachIndexed { index, type ->
            if (freType == type.typeId) {
                val now = Calendar.getInstance()
                now.timeInMillis = dateToTimeInMillis(TimeZone.getDefault(), origin)
                val maxCount = type.maxSubTaskCnt ?: 1
                when(index) {
                    0 -> {
                        now.add(Calendar.DATE, 7 * maxCount)
                        date = now.timeInMillis
                    }
                    1 -> {
                        now.add(Calendar.MONTH, maxCount)
                        date = now.timeInMillis
                    }
                    2 -> {
                        now.add(Calendar.YEAR, maxCount)
                        date = now.timeInMillis
                    }
                    else -> {
                        date = now.timeInMillis
                    }
                }
            }
        }
        return date
    }
    /**
     * Uses the matching entry's maxSubTaskCnt, or 1 if there is no match, no value or no list;
     * with duplicate typeIds the last one wins.
     */
    private fun getMaxCount(freType: String, frequencyInfo: List<PixRepeatInfoCycleType>?): Int {
        var maxCount = 1
        frequencyInfo?.forEach { type ->
            if (freType == type.typeId) {
                maxCount = type.maxSubTaskCnt ?: 1
            }
        }
        return maxCount
    }

    fun resetFrequencyView() {
        frequencyType = ""
        skipType = 0
        customDates.clear()
        tvFrequencyText.text = ""
    }

    /**
     * Also clears tvLast, so the caller has to call setLastDay again after a new selection.
     */
    fun resetEndView() {
        endType = ""
        endCount = 1
        endDate = null
        tvEndText.text = ""
        tvLast.text = ""
    }

    /**
     * Only stores the lists; labels already on screen are not rebuilt.
     */
    fun setData(frequencyInfo:List<PixRepeatInfoCycleType>?, endInfo:List<PixRepeatInfoEndType>?) {
        this.frequencyInfo = frequencyInfo
        this.endInfo = endInfo
    }

    fun setLastDay(endDate:String) {
        tvLast.text = endDate
    }

    fun setRepeatListener(listener: IRepeatFinishListener) {
        finishListener = listener
    }

    /**
     * Index 0 is Sunday through 6 Saturday, matching the weekend check in showHowToEnd; other
     * values give an empty name.
     */
    private fun getWeekName(day: Int) = when (day) {
        0 -> getString(R.string.US_calendar_sunday)
        1 -> getString(R.string.US_calendar_monday)
        2 -> getString(R.string.US_calendar_Tuesday)
        3 -> getString(R.string.US_calendar_Wednesday)
        4 -> getString(R.string.US_calendar_thursday)
        5 -> getString(R.string.US_calendar_friday)
        6 -> getString(R.string.US_calendar_on_saturday)
        else -> ""
    }

    companion object {
        //日期格式化为字符串
        fun formatDate(date: Triple<Int, Int, Int>, formatType: String = "-"): String {
            val (year, month, day) = date
            val m = month + 1
            val monthStr = if (m < 10) "0$m" else "$m"
            val dayStr = if (day < 10) "0$day" else "$day"

            val yearStr = if (formatType == "/") {
                if (year < 0) {
                    "$dayStr$formatType$monthStr"
                } else {
                    "$dayStr$formatType$monthStr$formatType$year"
                }
            } else {
                "$year$formatType$monthStr$formatType$dayStr"
            }
            return yearStr
        }

        /**
         * Picks the ordinal suffix from the day alone: 1, 21 and 31 take the first suffix, 2 and
         * 22 the second, 3 and 23 the third, and every other day, including 11 to 13, the fourth;
         * e.g. 22 becomes "22" followed by the second suffix.
         */
        fun getDayOfMonthString(day: Int): String {
            val result = when(day) {
                1, 21, 31 -> getString(R.string.number_calendar_01)
                2, 22 -> getString(R.string.number_calendar_02)
                3, 23 -> getString(R.string.number_calendar_03)
                else -> getString(R.string.number_calendar_04)
            }
            return "$day$result"
        }
    }
}
