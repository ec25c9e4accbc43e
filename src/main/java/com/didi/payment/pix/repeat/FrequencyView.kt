/*
 * Lets the user pick a repeat frequency from four options: week, month, year or a custom set of
 * days. The option labels come from frequencyInfo by position. A tap highlights the option,
 * updates the description line and reports validity through selectListener.onSelect, with 0 for
 * valid and -1 for invalid. It also stores the matching typeId in frequentlyType. The custom
 * option attaches a multi-select calendar that starts after curDay and holds at most maxCount
 * days; month and year show a skip/forward choice only when curDay's day of month is above 28. A
 * preset freType is restored after construction by simulating a click on the matching option.
 */
package com.didi.payment.pix.repeat

import com.didi.payment.pix.R
import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.util.forEach
import com.didi.payment.pix.net.response.PixRepeatInfoCycleType
import com.didi.payment.wallet.global.exts.dateToTimeInMillis
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.calendar.MultiCalendarDrawerContent
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.visible
import java.util.Calendar
import java.util.TimeZone

/**
 * 频率选择view
 */
class FrequencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var curDay: Triple<Int, Int, Int>, //当前日期
    var selectListener: ISelectListener? = null,
    var freType: String = "",  //选中的频率类型
    var selectedDays: List<Triple<Int, Int, Int>>? = null,  //选中的日期
    var frequencyInfo: List<PixRepeatInfoCycleType>? = null,
    var maxCount: Int = 10,
    var skipType: Int = 0, //顺延-0，跳过-1
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    /**
     * These values are stored in skipOrForward and compared with skipType when a preset is
     * restored.
     */
    companion object {
        const val FORWARD_SELECT_DATE = 0 //顺延
        const val SKIP_SELECT_DATE = 1 //跳过
    }

    //跳过还是顺延 SKIP_SELECT_DATE--1 or FORWARD_SELECT_DATE--0
    var skipOrForward = FORWARD_SELECT_DATE
        /**
         * Changed only by the rgSkip listener.
         */
        private set
    /**
     * View id of the highlighted option, or -1 before any tap; onClick uses it to reset the old
     * background and to ignore repeated taps.
     */
    private var mLastSelectedId = -1

    /**
     * 频率type
     */
    var frequentlyType = ""
        /**
         * typeId of the frequencyInfo entry at the tapped option's index, or empty when no entry
         * exists there.
         */
        private set

    /**
     * view
     */
    private lateinit var rgSkip: RadioGroup
    private lateinit var rbEnd: RadioButton
    private lateinit var rbSkip: RadioButton
    private lateinit var flCalendar: FrameLayout
    private lateinit var tvSelectedDesc: TextView
    private lateinit var llBottom: LinearLayout
    private lateinit var tvWeek: TextView
    private lateinit var tvMonth: TextView
    private lateinit var tvYear: TextView
    private lateinit var tvCustomized: TextView

    /**
     * 日历组件
     */
    private val calendarView: MultiCalendarDrawerContent

    /**
     * 描述文案
     */
    private val typeDescMap: SparseIntArray

    /**
     * 频率map，0--每周，1--每月，2--每年，3--自定义
     */
    private val typeFrequencyMap: SparseIntArray


    init {
        View.inflate(context, R.layout.pix_frequency_view, this)
        rgSkip = findViewById(R.id.rg_skip)
        rbEnd = findViewById(R.id.rb_end)
        rbSkip = findViewById(R.id.rb_skip)
        flCalendar = findViewById(R.id.fl_calendar)
        tvSelectedDesc = findViewById(R.id.tv_selected_desc)
        llBottom = findViewById(R.id.ll_bottom)
        tvWeek = findViewById(R.id.tv_week)
        tvMonth = findViewById(R.id.tv_month)
        tvYear = findViewById(R.id.tv_year)
        tvCustomized = findViewById(R.id.tv_customized)
        tvWeek.setOnClickListener(this)
        tvMonth.setOnClickListener(this)
        tvYear.setOnClickListener(this)
        tvCustomized.setOnClickListener(this)
        // The day field is raised by one, so the calendar begins after curDay rather than on it.
        val calendarStart = dateToTimeInMillis(
            TimeZone.getDefault(),
            Triple(curDay.first, curDay.second, curDay.third + 1)
        )
        // The last frequencyInfo entry configures the custom calendar, supplying maxDays and
        // minSubTaskCnt; with no entry, both fall back to 1.
        val type = frequencyInfo?.lastOrNull()

        // Latest selectable day: the day before calendarStart plus maxDays days
        val cal = Calendar.getInstance()
        cal.timeInMillis = calendarStart
        cal.add(Calendar.DAY_OF_MONTH, -1)
        val maxDays = type?.maxDays ?: 1
        // Example: start 1 June, stepped back to 31 May, plus maxDays 30 gives 30 June, so the
        // range spans exactly maxDays days.
        cal.add(Calendar.DAY_OF_YEAR, maxDays)
        val maxTimeMillis = cal.timeInMillis

        // Built once and reused; onClick attaches it to flCalendar and detaches it again.
        calendarView = MultiCalendarDrawerContent(context).apply {
            timeZone = TimeZone.getDefault()
            config(
                dialog = null,
                showClose = false,
                selectedDays = selectedDays,
                startDate = calendarStart,
                endDate = maxTimeMillis,
                maxNum = maxCount,
                currentDay = curDay,
                onDisabledDaySelected = {
                    if (it == null) {
                        // The hint depends on whether the callback receives null.
                        WalletToast.toastFail(getString(R.string.toast_max_select_error_hint))
                    } else {
                        WalletToast.toastFail(getString(R.string.toast_max_select_hint))
                    }
                },
                onEnableDayClick = {
                    tvSelectedDesc.text = getBottomStr(getSelectedDate(), curDay)
                    val sizeLimit = type?.minSubTaskCnt ?: 1
                    val hasValidSelection = getSelectedDate().size >= sizeLimit
                    selectListener?.onSelect(if (hasValidSelection) 0 else -1)
                }
            )
        }

        typeDescMap = SparseIntArray().apply {
            put(R.id.tv_week, R.string.pix_every_week)
            put(R.id.tv_month, R.string.pix_monthly)
            put(R.id.tv_year, R.string.pix_annual)
        }
        // Values are indexes into frequencyInfo, used for the option labels, the preset restore
        // and frequentlyType.
        typeFrequencyMap = SparseIntArray().apply {
            put(R.id.tv_week, 0)
            put(R.id.tv_month, 1)
            put(R.id.tv_year, 2)
            put(R.id.tv_customized, 3)
        }
        rgSkip.setOnCheckedChangeListener { group, checkedId ->
            skipOrForward = if (checkedId == R.id.rb_skip) SKIP_SELECT_DATE
            else FORWARD_SELECT_DATE
        }
        // Only options whose index exists in frequencyInfo get a label; with two entries, only
        // week and month are relabelled.
        typeFrequencyMap.forEach { key, value ->
            if (value < frequencyInfo?.size ?: 0) {
                val view = findViewById<TextView>(key)
                val typeLabel = frequencyInfo?.get(value)?.typeLabel ?: ""
                view.text = typeLabel
            }
        }
        // Posted to the message queue so the simulated click runs after the constructor has
        // finished.
        post {
            if (freType.isNotEmpty()) {
                // With no typeId match the index is -1, so no option is clicked, but the radio
                // group is still checked below.
                val index = frequencyInfo?.indexOfLast {
                    it.typeId == freType
                } ?: -1
                typeFrequencyMap.forEach { key, value ->
                    if (value == index) {
                        findViewById<TextView>(key).performClick()
                    }
                }
                if (skipType == SKIP_SELECT_DATE) {
                    rgSkip.check(R.id.rb_skip)
                } else {
                    rgSkip.check(R.id.rb_end)
                }
            }
        }
    }

    /**
     * Empty list gives the default-date text built from triple with a "/" separator; one day gives
     * the "each" text; more days give the count.
     */
    private fun getBottomStr(
        list: List<Triple<Int, Int, Int>>,
        triple: Triple<Int, Int, Int>?
    ): String {
        return if (list.isEmpty()) {
            context.getString(
                R.string.pix_defaultdate_str,
                triple?.let { RepeatInfoView.formatDate(it, "/") }
            )
        } else {
            if (list.size == 1) getString(R.string.pix_date_rate_each)
            else context.getString(R.string.pix_date_str, list.size)
        }
    }

    /**
     * 获取选择的日期
     */
    fun getSelectedDate(): List<Triple<Int, Int, Int>> {
        // The calendar reports selections only while attached, so any option other than custom
        // yields an empty list.
        if (flCalendar.childCount > 0) {
            return calendarView.getSelectedDate()
        }
        return emptyList()
    }

    override fun onClick(v: View) {
        // Ignoring a repeat tap also stops calendarView from being added twice, which Android
        // rejects for a view that already has a parent.
        if (mLastSelectedId == v.id) return
        if (mLastSelectedId != -1) {
            (findViewById(mLastSelectedId) as TextView).setBackgroundResource(
                R.drawable.pix_corner5dp_f3f5f7
            )
        }
        v.setBackgroundResource(R.drawable.pix_corner5dp_e5f4ef)
        mLastSelectedId = v.id
        // SparseIntArray returns 0 for an unknown key, but every clickable id is registered.
        val freIndex = typeFrequencyMap[v.id]
        llBottom.visible()
        if (v.id == R.id.tv_customized) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            flCalendar.addView(calendarView, LayoutParams(-1, -2))
            flCalendar.visible()
            val list = getSelectedDate()
            tvSelectedDesc.text = getBottomStr(list, curDay)
            // Same minimum-count rule as the calendar's day-click callback, so reselecting custom
            // keeps earlier picks valid.
            val sizeLimit = frequencyInfo?.lastOrNull()?.minSubTaskCnt ?: 1
            if (list.size < sizeLimit) {
                selectListener?.onSelect(-1)
            } else {
                selectListener?.onSelect(0)
            }
            rgSkip.gone()
        } else {
            flCalendar.removeView(calendarView)
            flCalendar.gone()
            tvSelectedDesc.text = getString(typeDescMap[v.id])
            // Fixed frequencies need no day selection, so they are always valid.
            selectListener?.onSelect(0)
            if (v.id == R.id.tv_week) {
                rgSkip.gone()
            } else {
                // Days 29 to 31 are missing from some months, so only then is skip or forward
                // offered; day 31 shows the choice, day 28 hides it.
                if (curDay.third > 28) {
                    rgSkip.visible()
                    rbEnd.text = context.getString(
                        R.string.pix_skip_end, RepeatInfoView.getDayOfMonthString(
                            curDay.third
                        )
                    )
                    rbSkip.text = context.getString(
                        R.string.pix_date_jump, RepeatInfoView.getDayOfMonthString(
                            curDay.third
                        )
                    )
                } else {
                    rgSkip.gone()
                }
            }
        }
        // getOrNull keeps an index beyond frequencyInfo from throwing and yields an empty type
        // instead.
        frequentlyType = frequencyInfo?.getOrNull(freIndex)?.typeId ?: ""
    }
}
