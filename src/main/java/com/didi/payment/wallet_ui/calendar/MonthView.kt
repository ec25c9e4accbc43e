package com.didi.payment.wallet_ui.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.didi.payment.wallet_ui.dp2px
import java.util.Calendar
import java.util.TimeZone

/**
 * One month of [CalendarView]: its days in weeks of seven columns (Sunday first). A day outside
 * the range from the minimum date's day to the maximum date is drawn in the disabled colour, and a
 * tap on it is told as a disabled day; the selected day (in multi mode the calendar's picked days)
 * stands on the selected background; today is bold.
 */
class MonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    interface OnDaySelectedListener {
        fun onEnableDaySelected(year: Int, month: Int, day: Int)
        fun onDisabledDaySelected(year: Int, month: Int, day: Int)
    }

    private var enableTextColor = Color.BLACK
    private var disabledTextColor = Color.GRAY
    private var selectedTextColor = Color.WHITE
    private var selectedBackgroundColor = Color.BLUE
    private var listener: OnDaySelectedListener? = null
    private var timeZone: TimeZone = TimeZone.getDefault()
    private var year = -1
    private var month = 0
    private var minDate = 0L
    private var maxDate = 0L
    private var selectedDay: Triple<Int, Int, Int>? = null
    private var currentDay: Triple<Int, Int, Int>? = null
    private var multiMode = false
    private var multiSelected: Collection<Triple<Int, Int, Int>> = emptySet()

    init {
        columnCount = 7
    }

    fun setColor(enable: Int, disabled: Int, selectedText: Int, selectedBackground: Int) {
        enableTextColor = enable
        disabledTextColor = disabled
        selectedTextColor = selectedText
        selectedBackgroundColor = selectedBackground
        render()
    }

    fun setListener(listener: OnDaySelectedListener?) {
        this.listener = listener
    }

    fun setTimeZone(timeZone: TimeZone) {
        this.timeZone = timeZone
    }

    /** Shows [month] (zero-based) of [year]; days before [minDate]'s day or after [maxDate] are disabled. */
    fun setMonthParams(year: Int, month: Int, minDate: Long, maxDate: Long) {
        this.year = year
        this.month = month
        this.minDate = minDate
        this.maxDate = maxDate
        render()
    }

    fun openMulSelectMode() {
        multiMode = true
        render()
    }

    /** The days picked in multi mode: the calendar's own list, which its day taps change. */
    fun setMultiSelected(days: Collection<Triple<Int, Int, Int>>) {
        multiSelected = days
        render()
    }

    fun setSelectedDay(day: Triple<Int, Int, Int>?) {
        selectedDay = day
        render()
    }

    fun setCurrentDay(day: Triple<Int, Int, Int>?) {
        currentDay = day
        render()
    }

    private fun isEnabled(day: Int): Boolean {
        val start = Calendar.getInstance(timeZone).apply {
            clear()
            set(year, month, day)
        }.timeInMillis
        val min = Calendar.getInstance(timeZone).apply {
            timeInMillis = minDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return start in min..maxDate
    }

    private fun render() {
        removeAllViews()
        if (year < 0) return
        val first = Calendar.getInstance(timeZone).apply {
            clear()
            set(year, month, 1)
        }
        val blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cellHeight = dp2px(40f).toInt()
        repeat(blanks) { addView(View(context), cellParams(cellHeight)) }
        for (day in 1..days) {
            val date = Triple(year, month, day)
            val enabled = isEnabled(day)
            val selected = if (multiMode) date in multiSelected else date == selectedDay
            val cell = TextView(context).apply {
                text = day.toString()
                gravity = Gravity.CENTER
                setTextColor(
                    when {
                        !enabled -> disabledTextColor
                        selected -> selectedTextColor
                        else -> enableTextColor
                    }
                )
                if (date == currentDay) setTypeface(typeface, Typeface.BOLD)
                if (selected) {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(selectedBackgroundColor)
                    }
                }
                setOnClickListener {
                    if (!enabled) {
                        listener?.onDisabledDaySelected(year, month, day)
                        return@setOnClickListener
                    }
                    listener?.onEnableDaySelected(year, month, day)
                    if (multiMode) render()
                }
            }
            addView(cell, cellParams(cellHeight))
        }
    }

    private fun cellParams(height: Int) = LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply {
        width = 0
        this.height = height
    }
}
