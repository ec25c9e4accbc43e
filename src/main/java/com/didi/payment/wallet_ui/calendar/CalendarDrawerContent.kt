/*
 * A bottom-drawer panel that inflates a calendar layout, paints its card white with only the top
 * corners rounded, and wraps a CalendarView with close and confirm controls. Callers call config
 * to wire the callbacks, the date range and an initial day; configDate can later reset just the
 * day and the range. The nullable selected triple is the shared state: config and configDate set
 * it, the calendar's enabled-day callback overwrites it, and the confirm button reads it and runs
 * the date checker before onConfirm and dismissing the dialog.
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
import com.didi.payment.wallet_ui.R
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import java.text.SimpleDateFormat
import java.util.TimeZone

class CalendarDrawerContent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivClose: ImageView
    private val calendarView: CalendarView
    private val btnConfirm: WalletButton

    init {
        View.inflate(context, R.layout.wallet_c_calendar, this)
        ivClose = findViewById(R.id.walletIvClose)
        calendarView = findViewById(R.id.walletCalendarView)
        btnConfirm = findViewById(R.id.walletBtnConfirm)

        background = ColorDrawable(Color.TRANSPARENT)
        findViewById<View>(R.id.walletCard).background = GradientDrawable().apply {
            AssitHookUtil.setColor(this, Color.WHITE)
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the two top corners are rounded.
            cornerRadii = floatArrayOf(
                    WalletDialog.radius,
                    WalletDialog.radius,
                    WalletDialog.radius,
                    WalletDialog.radius,
                    0f,
                    0f,
                    0f,
                    0f
            )
        }
    }

    /**
     * parseDate reads this zone, so set it before config or configDate if the default range bounds
     * should be midnight in a particular zone.
     */
    var timeZone: TimeZone
        get() = calendarView.timeZone
        set(value) {
            calendarView.timeZone = value
        }

    /**
     * A new formatter is built on each call; a null parse result becomes an
     * IllegalArgumentException naming the input.
     */
    private fun parseDate(date: String) = SimpleDateFormat("MM/dd/yyyy").let {
        it.timeZone = timeZone
        it.parse(date)?.time ?: throw IllegalArgumentException("parseDate $date error")
    }

    /**
     * Year, month and day of the current choice; null means nothing is chosen.
     */
    private var selected: Triple<Int, Int, Int>? = null
    private var dateChecker: ((CalendarDrawerContent, Triple<Int, Int, Int>) -> Boolean)? = null

    /**
     * 日历配置
     *
     * @param dialog Dialog
     * @param text 按钮提示文字
     * @param onEnableDaySelected 至多选择一个可选中时日期回调
     * @param onDisabledDaySelected 至多选择一个不可选中时日期回调
     * @param onConfirm 选中日期回调
     * @param listener 关闭回调
     * @param selected 初始化选中日期 0 1 2 ===> Year , Month , DayOfMonth
     * @param minDate 有效日期范围内最小日期 时间戳
     * @param maxDate 有效日期范围内最大日期 时间戳
     * @param switchYear 开启跳年
     * @param dateChecker 日期检测
     */
    fun config(
            dialog: WalletDialog?,
            hasClose: Boolean = true,
            text: CharSequence? = null,
            selected: Triple<Int, Int, Int>? = null,
            minDate: Long? = null,
            maxDate: Long? = null,
            switchYear: Boolean = false,
            onDisabledDaySelected: ((Triple<Int, Int, Int>) -> Unit)? = null,
            onEnableDaySelected: ((Triple<Int, Int, Int>) -> Unit)? = null,
            onConfirm: ((Triple<Int, Int, Int>) -> Unit)? = null,
            listener: View.OnClickListener? = null,
            dateChecker: ((CalendarDrawerContent, Triple<Int, Int, Int>) -> Boolean)? = null
    ) {
        ivClose.visibility = if (hasClose) View.VISIBLE else View.GONE
        // The caller's listener runs before the dialog is dismissed.
        ivClose.setOnClickListener {
            listener?.onClick(it)
            dialog?.dismiss()
        }

        this.selected = selected

        // A missing bound falls back to 01/01/2000 or 01/01/2100, parsed in the current timeZone.
        calendarView.setDateRange(minDate
                ?: parseDate("01/01/2000"), maxDate
                ?: parseDate("01/01/2100"))
        // A null selection clears the stored choice but leaves the calendar's own highlight alone.
        selected?.run {
            calendarView.select(first, second, third)
        }
        // Null days are dropped, and a disabled day never changes the stored choice.
        calendarView.onDisabledDaySelected = { day -> day?.let { onDisabledDaySelected?.invoke(it) } }
        // The stored choice follows every enabled pick, including null.
        calendarView.onEnableDaySelected = {
            this.selected = it
            it?.let { day -> onEnableDaySelected?.invoke(day) }
        }
        calendarView.setSwitchYear(switchYear)

        // The confirm button is hidden when the text is null or empty.
        btnConfirm.visibilityOrGone(!text.isNullOrEmpty())
        btnConfirm.text = text
        btnConfirm.setOnClickListener {
            val selected = this.selected
            if (selected != null) {
                // Only an explicit false blocks confirmation: a missing checker gives null, which
                // passes. When the checker returns false for 2024/2/30, the dialog stays open and
                // onConfirm is not called.
                if (dateChecker?.invoke(this, selected) != false) {
                    onConfirm?.invoke(selected)
                    dialog?.dismiss()
                }
            } else {
                // With nothing chosen, confirm just closes the dialog without calling onConfirm.
                dialog?.dismiss()
            }
        }
        this.dateChecker = dateChecker
    }

    /**
     * 修改日期配置
     *
     * @param selected 初始化选中日期 0 1 2 ===> Year , Month , DayOfMonth
     * @param minDate 有效日期范围内最小日期 时间戳
     * @param maxDate 有效日期范围内最大日期 时间戳
     */
    fun configDate(
            selected: Triple<Int, Int, Int>? = null,
            minDate: Long? = null,
            maxDate: Long? = null
    ) {
        // The callbacks and checker set by config stay in place; only the choice and the range
        // change.
        this.selected = selected
        calendarView.setDateRange(
                minDate
                ?: parseDate("01/01/2000"), maxDate
                ?: parseDate("01/01/2100"))
        selected?.run {
            calendarView.select(first, second, third)
        }
    }
}
