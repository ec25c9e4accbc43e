/*
 * Bottom-drawer body that hosts a multi-select CalendarView with a close icon and a confirm
 * button, drawn as a white panel with rounded top corners over a transparent background. The
 * constructor inflates the layout and looks up the child views. config then switches the calendar
 * to multi mode, applies limits, range and preselection, and wires the callbacks. A confirm tap
 * takes the calendar's current selection through the optional dateChecker before onConfirm and
 * dismissal. The timeZone property forwards to the calendar and is also used to parse the default
 * range, so set it before calling config.
 */
package com.didi.payment.wallet_ui.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didiglobal.R
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import java.text.SimpleDateFormat
import java.util.TimeZone

class MultiCalendarDrawerContent : FrameLayout {
    private val ivClose: ImageView
    private val calendarView: CalendarView
    private val btnConfirm: WalletButton

    private var dateChecker: ((MultiCalendarDrawerContent, List<Triple<Int, Int, Int>>) -> Boolean)? =
        null

    constructor(context: Context) :
            this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.wallet_ui_multi_calendar_drawer_content, this)
        ivClose = findViewById(R.id.iv_close)
        calendarView = findViewById(R.id.calendar)
        btnConfirm = findViewById(R.id.btn_confirm)

        background = ColorDrawable(Color.TRANSPARENT)

        val contentView = findViewById<View>(R.id.view_content)
        val d = GradientDrawable()
        AssitHookUtil.setColor(d, Color.WHITE)
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded and the bottom edge stays square.
        d.cornerRadii = floatArrayOf(
            WalletDialog.radius,
            WalletDialog.radius,
            WalletDialog.radius,
            WalletDialog.radius,
            0f,
            0f,
            0f,
            0f,
        )
        contentView.background = d
    }

    fun config(
        dialog: WalletDialog?,
        showClose: Boolean = true,
        confirmText: CharSequence? = null,
        selectedDays: List<Triple<Int, Int, Int>>? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        /**
         * 最大可选择日期数
         */
        maxNum: Int = 10,
        minNum: Int = 1,

        currentDay: Triple<Int, Int, Int>? = null,
        onDisabledDaySelected: ((Triple<Int, Int, Int>?) -> Unit)? = null,
        onEnableDayClick: ((Triple<Int, Int, Int>) -> Unit)? = null,
        onConfirm: ((List<Triple<Int, Int, Int>>) -> Unit)? = null,
        onCloseClick: OnClickListener? = null,
        /**
         * 加入自定义的入参，和返回result
         * 是否可以选择确认按钮
         */
        dateChecker: ((MultiCalendarDrawerContent, List<Triple<Int, Int, Int>>) -> Boolean)? = null
    ) {
        ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
        // Close runs the caller's listener first, then dismisses the dialog if one was passed.
        ivClose.setOnClickListener {
            onCloseClick?.onClick(it)
            dialog?.dismiss()
        }

        calendarView.setMultiMode(true)

        calendarView.setCurrentDay(currentDay)
        calendarView.setMaxNum(maxNum)
        calendarView.setMinNum(minNum)
        // Without explicit bounds the range falls back to midnight of the two fixed dates, parsed
        // in the current timeZone.
        calendarView.setDateRange(
            startDate ?: parseDate("01/01/2000"),
            endDate ?: parseDate("01/01/2100")
        )
        // A null selectedDays leaves the calendar's selection untouched rather than clearing it.
        selectedDays?.let ( calendarView::selectMulti )
        calendarView.onDisabledDaySelected = onDisabledDaySelected
        // Null selections from the calendar are dropped, so onEnableDayClick only receives a
        // non-null day.
        calendarView.onEnableDaySelected = { it?.let { day -> onEnableDayClick?.invoke(day) } }

        // The button is hidden when confirmText is null or empty, so the drawer can then only be
        // left through close or dialog dismissal.
        visibilityOrGone(btnConfirm, !confirmText.isNullOrEmpty())
        btnConfirm.text = confirmText
        btnConfirm.setOnClickListener {
            val days = calendarView.selectedDays
            // An empty selection closes without calling onConfirm. Otherwise a dateChecker that
            // returns false keeps the drawer open and skips onConfirm; the checker receives this
            // view and the selected days.
            if (days.isEmpty()) {
                dialog?.dismiss()
            } else {
                if (dateChecker != null) {
                    if (dateChecker(this, days)) {
                        onConfirm?.invoke(days)
                        dialog?.dismiss()
                    }
                } else {
                    onConfirm?.invoke(days)
                    dialog?.dismiss()
                }
            }
        }
        this.dateChecker = dateChecker
    }

    /**
     * Parses MM/dd/yyyy in the calendar's zone; for example, "01/01/2000" under UTC yields
     * 946684800000 ms. Unparseable text makes SimpleDateFormat throw ParseException, and a null
     * result becomes IllegalArgumentException.
     */
    private fun parseDate(s: String): Long {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        sdf.timeZone = timeZone
        return sdf.parse(s)?.time
            ?: throw IllegalArgumentException("parseDate $s error")
    }

    fun getSelectedDate(): List<Triple<Int, Int, Int>> {
        return calendarView.selectedDays
    }

    /**
     * Has no storage of its own: reads and writes go straight to calendarView, so the default
     * range only matches a new zone if config runs after the change.
     */
    var timeZone: TimeZone
        get() = calendarView.timeZone
        set(value) {
            calendarView.timeZone = value
        }
}
