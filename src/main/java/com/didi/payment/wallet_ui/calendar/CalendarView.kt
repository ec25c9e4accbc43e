/*
 * A month-paged date picker. A ViewPager2 holds one page per calendar month from the month of min
 * to the month of max, inclusive, and each page is a MonthView bound by the inner Adapter. A page
 * index is the number of months counted from min's month. getMonthIndex and moveTo turn a date
 * into that index, and onPageSelected turns an index back into a date to set the title and the
 * arrow states. A tap on an enabled day goes from MonthView through the adapter's listener into
 * doSelect, which updates the selection and redraws the affected pages. All calendar math goes
 * through newCalendar, so it follows timeZone and locale.
 */
package com.didi.payment.wallet_ui.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet.global.exts.toDayStart
import com.didi.payment.wallet.global.exts.toMonthEnd
import com.didi.payment.wallet.global.exts.toMonthStart
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didiglobal.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val locale: Locale
    private val monthLabelFormat: SimpleDateFormat
    private val ivPrev: ImageView
    private val ivNext: ImageView
    private val ivPreYear: ImageView
    private val ivNextYear: ImageView
    private val tvMonthTitle: TextView
    private val monthViewPager: ViewPager2
    /**
     * Epoch-millisecond bounds, first parsed from XML attributes and later replaced by
     * setDateRange. Page 0 is always the month containing min.
     */
    private var min: Long
    private var max: Long

    @ColorInt
    private val dayEnableTextColor: Int

    @ColorInt
    private val dayDisabledTextColor: Int

    @ColorInt
    private val daySelectedTextColor: Int

    @ColorInt
    private val daySelectedBackgroundColor: Int
    private val adapter: Adapter
    /**
     * Triples are (year, month, day), with month 0-based as in Calendar.MONTH, because doSelect
     * reads them back from a Calendar.
     */
    private var selectDay: Triple<Int, Int, Int>? = null
    /**
     * Receives null, rather than a day, when multi mode rejects a new day because maxSelectedNum
     * is reached.
     */
    var onDisabledDaySelected: ((Triple<Int, Int, Int>?) -> Unit)? = null
    var onEnableDaySelected: ((Triple<Int, Int, Int>?) -> Unit)? = null
    private var multiMode = false
    // 已选择一组日期
    var selectedDays: MutableList<Triple<Int, Int, Int>> = mutableListOf()
    /**
     * Limits how many days can be in selectedDays when doSelect adds one in multi mode.
     */
    private var maxSelectedNum = 20
    private var minSelectedNum = 1
    private var currentDay: Triple<Int, Int, Int>? = null

    // 时区，切换时区后自动刷新
    @set:SuppressLint("NotifyDataSetChanged")
    var timeZone: TimeZone = TimeZone.getDefault()
        set(value) {
            // Pages read timeZone only when they are bound, so a real change rebinds all of them
            // and an equal value does nothing.
            if (field != value) {
                field = value
                adapter.notifyDataSetChanged()
            }
        }

    init {
        inflate(context, R.layout.wallet_layout_calendar, this)
        // locale must be assigned before parseDate runs below, because parseDate builds its
        // formatter from it.
        locale = context.resources.configuration.locale
        monthLabelFormat = SimpleDateFormat("MMMM y", locale)
        ivPrev = findViewById(R.id.ivPrev)
        ivNext = findViewById(R.id.ivNext)
        ivPreYear = findViewById(R.id.ivPreYear)
        ivNextYear = findViewById(R.id.ivNextYear)
        tvMonthTitle = findViewById(R.id.tvMonthTitle)
        monthViewPager = findViewById(R.id.monthViewPager)

        // custom view attr
        val array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        // Attribute strings must use the MM/dd/yyyy pattern that parseDate expects. Missing
        // attributes fall back to the companion defaults.
        val minDateStr = array.getString(R.styleable.CalendarView_minDate) ?: DEFAULT_MIN_DATE
        val maxDateStr = array.getString(R.styleable.CalendarView_maxDate) ?: DEFAULT_MAX_DATE
        // min and max must be set before the Adapter is built, because the Adapter's init counts
        // the months between them.
        min = parseDate(minDateStr)
        max = parseDate(maxDateStr)
        dayEnableTextColor =
            array.getColor(R.styleable.CalendarView_dayTextColor, Color.BLACK)
        dayDisabledTextColor =
            array.getColor(R.styleable.CalendarView_dayDisabledTextColor, Color.parseColor("#FFD4D7D9"))
        daySelectedTextColor =
            array.getColor(R.styleable.CalendarView_daySelectedTextColor, Color.BLACK)
        daySelectedBackgroundColor =
            array.getColor(R.styleable.CalendarView_daySelectedBackgroundColor, UiUtils.getThemeBgColor())
        array.recycle()

        // view
        adapter = Adapter(min, max, object : MonthView.OnDaySelectedListener {
            override fun onEnableDaySelected(year: Int, month: Int, day: Int) {
                doSelect(year, month, day)
                onEnableDaySelected?.invoke(Triple(year, month, day))
            }

            override fun onDisabledDaySelected(year: Int, month: Int, day: Int) {
                onDisabledDaySelected?.invoke(Triple(year, month, day))
            }
        })
        monthViewPager.setAdapter(adapter)
        // Rebuilds the month from min plus position. Example: min 15 Jan 2000 and position 14 give
        // 15 Mar 2001, so an English locale shows "March 2001". The formatter's zone is reset on
        // each call because timeZone may have changed.
        monthViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val ca = newCalendar()
                ca.setTimeInMillis(min)
                ca.add(Calendar.MONTH, position)
                val currentDate = ca.getTime()
                monthLabelFormat.timeZone = timeZone
                tvMonthTitle.setText(monthLabelFormat.format(currentDate))
                // The month arrows check page bounds. The year arrows compare dates against min
                // and max.
                ivPrev.setEnabled(canMovePrevMonth())
                ivNext.setEnabled(canMoveNextMonth())
                ivPreYear.setEnabled(canMovePrevYear(currentDate))
                ivNextYear.setEnabled(canMoveNextYear(currentDate))
            }
        })
        ivPrev.setOnClickListener(View.OnClickListener { v: View? ->
            monthViewPager.setCurrentItem(
                Math.max(
                    0,
                    monthViewPager.getCurrentItem() - 1
                )
            )
        })
        ivNext.setOnClickListener(View.OnClickListener { v: View? ->
            monthViewPager.setCurrentItem(
                Math.min(
                    adapter.itemCount - 1,
                    monthViewPager.getCurrentItem() + 1
                )
            )
        })
        // A year jump moves 12 pages, clamped to the ends. From page 5 it lands on page 0 instead
        // of staying put.
        ivPreYear.setOnClickListener { v: View? ->
            monthViewPager.setCurrentItem(
                Math.max(
                    0, monthViewPager.currentItem - 12
                )
            )
        }
        ivNextYear.setOnClickListener { v: View? ->
            monthViewPager.setCurrentItem(
                Math.min(
                    adapter.getItemCount() - 1, monthViewPager.getCurrentItem() + 12
                )
            )
        }

        // 打开默认显示当月
        moveTo(System.currentTimeMillis())
    }

    private fun canMoveNextMonth(): Boolean {
        return monthViewPager.getCurrentItem() < adapter.getItemCount() - 1
    }

    /**
     * Enabled when the first day of the month one year ahead is not after max. Example: from Mar
     * 2099 with max 1 Jan 2100, 1 Mar 2100 is later than max, so the result is false.
     */
    private fun canMoveNextYear(date: Date): Boolean {
        val ca = Calendar.getInstance()
        ca.setTime(date)
        ca.add(Calendar.YEAR, 1)
        ca.toMonthStart()
        return ca.getTimeInMillis() - max <= 0
    }

    private fun canMovePrevMonth(): Boolean {
        return monthViewPager.getCurrentItem() > 0
    }

    /**
     * Enabled when the last moment of the month one year back is not before min.
     */
    private fun canMovePrevYear(date: Date): Boolean {
        val ca = Calendar.getInstance()
        ca.setTime(date)
        ca.add(Calendar.YEAR, -1)
        ca.toMonthEnd()
        return ca.getTimeInMillis() - min >= 0
    }

    // 根据给定的年月日，选择对应日期
    private fun doSelect(year: Int, month: Int, day: Int) {
        // Calendar is lenient by default, so an overflowing day rolls forward. Example: (2024, 3,
        // 31) becomes 1 May 2024, and newSelectDay is read back from these normalized fields.
        val ca = newCalendar()
        ca[Calendar.YEAR] = year
        ca[Calendar.MONTH] = month
        ca[Calendar.DAY_OF_MONTH] = day
        ca.toDayStart()
        // 选择日期update
        val oldSelectDay = selectDay
        // The old page index is taken before selectDay is overwritten, so the page that showed the
        // old selection can be redrawn.
        val lastSelectIndex =
            if (oldSelectDay != null) getMonthIndex(oldSelectDay.first, oldSelectDay.second) else -1
        val newSelectDay = Triple(
            ca[Calendar.YEAR], ca[Calendar.MONTH], ca[Calendar.DAY_OF_MONTH]
        )
        val newSelectIndex = getMonthIndex(newSelectDay.first, newSelectDay.second)
        selectDay = newSelectDay
        // In multi mode, tapping a chosen day removes it. A new day beyond the cap fires the null
        // callback and returns without redrawing.
        if (multiMode) {
            if (!selectedDays.contains(newSelectDay)) {
                if (selectedDays.size >= maxSelectedNum) {
                    onDisabledDaySelected?.invoke(null)
                    return
                }
                selectedDays.add(newSelectDay)
            } else {
                selectedDays.remove(newSelectDay)
            }
        }
        // If both days fall in the same month, the same page is notified twice.
        adapter.notifyItemChanged(lastSelectIndex)
        adapter.notifyItemChanged(newSelectIndex)
    }

    // 根据年月，获取是min到max的里面第几个picker
    private fun getMonthIndex(year: Int, month: Int): Int {
        val ca = newCalendar()
        ca[Calendar.YEAR] = year
        ca[Calendar.MONTH] = month
        ca.toMonthStart()
        return getMonthIndex(ca.getTimeInMillis())
    }

    // 根据时间戳，获取是min到max的里面第几个picker
    private fun getMonthIndex(millions: Long): Int {
        // Returns -1 outside the span from the start of min's month to the end of max's month.
        // Otherwise it returns the month difference. Example: min in Jan 2000 and a time in Mar
        // 2001 give 1*12 + 2 = 14.
        val minCa = newCalendar()
        minCa.setTimeInMillis(min)
        minCa.toMonthStart()
        if (millions < minCa.getTimeInMillis()) {
            return -1
        }
        val maxCa = newCalendar()
        maxCa.setTimeInMillis(max)
        maxCa.toMonthEnd()
        if (millions > maxCa.getTimeInMillis()) {
            return -1
        }
        val ca = newCalendar()
        ca.setTimeInMillis(millions)
        return (ca[Calendar.YEAR] - minCa[Calendar.YEAR]) * 12 +
                (ca[Calendar.MONTH] - minCa[Calendar.MONTH])
    }

    // 下拉到指定picker
    private fun moveTo(year: Int, month: Int, day: Int) {
        // The day argument is unused. Only the year and month choose the page.
        val ca = newCalendar()
        ca[Calendar.YEAR] = year
        ca[Calendar.MONTH] = month
        ca.toMonthStart()
        moveTo(ca.getTimeInMillis())
    }

    // 下拉到指定日期附近
    private fun moveTo(millions: Long) {
        // Times at or beyond the raw bounds clamp to the first or last page without animation.
        if (millions <= min) {
            monthViewPager.setCurrentItem(0, false)
        } else if (millions >= max) {
            monthViewPager.setCurrentItem(adapter.getItemCount() - 1, false)
        } else {
            val ca = newCalendar()
            ca.setTimeInMillis(millions)
            val minCa = newCalendar()
            minCa.setTimeInMillis(min)
            // Example: min in Jan 2000 and a time in Jun 2024 give 24*12 + 5 = 293.
            val toIndex =
                (ca[Calendar.YEAR] - minCa[Calendar.YEAR]) * 12 + (ca[Calendar.MONTH] - minCa[Calendar.MONTH])
            monthViewPager.setCurrentItem(toIndex, false)
        }
    }


    private fun parseDate(date: String): Long {
        // SimpleDateFormat uses the default time zone, so the result is midnight of that date
        // there. Text that does not match makes parse throw a ParseException.
        val sdf = SimpleDateFormat("MM/dd/yyyy", locale)
        return sdf.parse(date)?.time ?: throw IllegalArgumentException("parseDate $date error")
    }

    /**
     * Every calculation builds its Calendar here, so a change to timeZone reaches all of them.
     */
    private fun newCalendar(): Calendar {
        return Calendar.getInstance(timeZone, locale)
    }

    // 选中指定日期并跳转到所在月份
    fun select(year: Int, month: Int, day: Int) {
        // Selects first, then scrolls to the month of the requested year and month.
        doSelect(year, month, day)
        moveTo(year, month, day)
    }
    /**
     * 默认选择日
     */
    fun selectMulti(dates: List<Triple<Int, Int, Int>>) {
        // Replaces the list as given, with no check against maxSelectedNum, and rebinds every
        // page. selectDay is not changed.
        selectedDays.clear()
        selectedDays.addAll(dates)
        adapter.notifyDataSetChanged()
    }

    /**
     * The view's bounds and the adapter's copies must change together, because getMonthIndex and
     * moveTo use this.min and this.max while pages use the adapter's.
     */
    fun setDateRange(min: Long, max: Long) {
        this.min = min
        this.max = max
        adapter.setDateRange(min, max)
    }

    fun setSwitchYear(visible: Boolean) {
        visibilityOrGone(ivPreYear, visible)
        visibilityOrGone(ivNextYear, visible)
    }

    /**
     * Only stored here. Pages show it the next time they are bound.
     */
    fun setCurrentDay(currentDay: Triple<Int, Int, Int>?) {
        this.currentDay = currentDay
    }

    fun setMaxNum(maxSelectedNum: Int) {
        this.maxSelectedNum = maxSelectedNum
    }

    fun setMinNum(minSelectedNum: Int) {
        this.minSelectedNum = minSelectedNum
    }

    /**
     * Read by onBindViewHolder and doSelect, so pages already bound keep their state until
     * rebound.
     */
    fun setMultiMode(multiMode: Boolean) {
        this.multiMode = multiMode
    }

    private inner class Adapter(
        var minDate: Long, var maxDate: Long, val listener: MonthView.OnDaySelectedListener?
    ) : RecyclerView.Adapter<ViewHolder>() {
        private var months = 0

        init {
            invalidateDateRange()
        }

        private fun invalidateDateRange() {
            // Requires maxDate to be at least minDate. Equal values give exactly one page.
            if (maxDate < minDate) {
                throw IllegalArgumentException("minDate must >= minDate")
            }
            val minCa = newCalendar()
            minCa.setTimeInMillis(minDate)
            val maxCa = newCalendar()
            maxCa.setTimeInMillis(maxDate)
            // Example with the defaults, 01/01/2000 to 01/01/2100: 100*12 + 0 + 1 = 1201 pages.
            months =
                (maxCa[Calendar.YEAR] - minCa[Calendar.YEAR]) * 12 + (maxCa[Calendar.MONTH] - minCa[Calendar.MONTH]) + 1
        }

        fun setDateRange(minDate: Long, maxDate: Long) {
            this.minDate = minDate
            this.maxDate = maxDate
            invalidateDateRange()
            notifyDataSetChanged()
        }


        /**
         * Colors and the tap listener are set once when a holder is created. The data for each
         * month is set in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_item_month, parent, false)
            val monthView = itemView.findViewById<MonthView>(R.id.monthView)
            monthView.setColor(
                dayEnableTextColor, dayDisabledTextColor, daySelectedTextColor,
                daySelectedBackgroundColor
            )
            monthView.setListener(listener)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val ca = newCalendar()
            ca.setTimeInMillis(minDate)
            ca.add(Calendar.MONTH, position)
            // The time zone is set before the month parameters, so the month is laid out in the
            // current zone.
            holder.monthView.setTimeZone(timeZone)
            holder.monthView.setMonthParams(
                ca[Calendar.YEAR], ca[Calendar.MONTH], minDate, maxDate
            )
            if (multiMode) {
                holder.monthView.openMulSelectMode()
                // Passes the view's own selectedDays list, not a copy taken for this page.
                holder.monthView.setMultiSelected(selectedDays)
            }
            // The single selection and the current day are passed on every bind, even when null,
            // so a reused page does not keep a stale highlight.
            holder.monthView.setSelectedDay(selectDay)
            holder.monthView.setCurrentDay(currentDay)
        }

        override fun getItemCount(): Int {
            return months
        }
    }

    private class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        val monthView: MonthView

        init {
            this.monthView = itemView.findViewById(R.id.monthView)
        }
    }

    companion object {
        /**
         * Written in the MM/dd/yyyy pattern that parseDate expects.
         */
        const val DEFAULT_MIN_DATE: String = "01/01/2000"
        const val DEFAULT_MAX_DATE: String = "01/01/2100"
    }
}
