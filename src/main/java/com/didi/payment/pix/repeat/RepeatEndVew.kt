/*
 * Builds the panel for choosing how a repeat ends. Two tabs, labeled from the first two endInfo
 * entries, switch one container between a calendar for an end date and a counter for a number of
 * times. Tab clicks go through onClick, which swaps the container's child and sets endType from
 * the matching entry's typeId. It then calls selectListener with 0 when a choice is ready, or with
 * -1 when the date tab has no day yet. The calendar callback and the counter's text watcher keep
 * selectedDay and selectedCount current for getSelectDate and getSelectCount, and a posted task
 * reopens the tab matching selectedEndType.
 */
package com.didi.payment.pix.repeat

import com.didi.payment.pix.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.pix.net.response.PixRepeatInfoEndType
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.calendar.CalendarDrawerContent
import com.didi.payment.wallet_ui.edit.WalletEdit
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.getDrawable
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.visible
import java.util.TimeZone

/**
 * startDay, endDay, selected and isShowChangeYear are read only once, when init configures the
 * calendar, so changing them later has no effect on it; maxCount is read again on every count
 * change.
 */
@SuppressLint("SetTextI18n")
class RepeatEndVew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, var selectListener :ISelectListener? =null,
    var selectedEndType:String = "",var selected: Triple<Int, Int, Int>? = null,var selectedNum: Int =1,
    var endInfo : List<PixRepeatInfoEndType>? = null,var startDay:Long = 0,
    var endDay:Long = 1,var maxCount: Int = 10,var isShowChangeYear :Boolean = false
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    private val flCalendar: FrameLayout
    private val tvSelectedDesc: TextView
    private val llBottom: LinearLayout
    private val tvCertain: TextView
    private val tvQuantity: TextView

    private val calendarView: CalendarDrawerContent
    private var selectedDay: Triple<Int, Int, Int>? =null
    private var selectedCount = 1
    private val minCount: Int = 1
    private val countView: View
    private val ivAdd: ImageView
    private val ivMinus: ImageView
    private val etCount: WalletEdit
    /**
     * -1 means no tab has been chosen yet; otherwise it holds the chosen tab's id, so onClick can
     * reset that tab's background and ignore a second click on it.
     */
    private var mLastSelectedId = -1//上次选中的id

    /**
     * Stays empty until a tab is clicked, and also stays empty if endInfo has fewer than two
     * entries.
     */
    private var _endType = ""
    val endType:String
        get() = _endType
    fun getSelectCount():Int{
        return selectedCount
    }

    fun getSelectDate():Triple<Int, Int, Int>? {
        return selectedDay
    }

    init {

        inflate(context, R.layout.pix_repeat_end_detail, this)
        flCalendar = findViewById(R.id.flContainer)
        tvSelectedDesc = findViewById(R.id.tvSelectedDesc)
        llBottom = findViewById(R.id.llBottom)
        tvCertain = findViewById(R.id.tvCertain)
        tvQuantity = findViewById(R.id.tvQuantity)

        tvCertain.setOnClickListener(this)
        tvQuantity.setOnClickListener(this)

        calendarView = CalendarDrawerContent(context)
        calendarView.timeZone = TimeZone.getDefault()
        calendarView.config(
            dialog = null,
            hasClose = false,
            selected = selected,
            minDate = startDay,
            maxDate = endDay,
            switchYear = isShowChangeYear,
            onDisabledDaySelected = {
                WalletToast.toastFail(getString(R.string.pix_invalid_date))
            },
            onEnableDaySelected = {
                selectedDay = it
                llBottom.visible()
                tvSelectedDesc.text = context.getString(R.string.pix_until_date,RepeatInfoView.formatDate(it,"/"))
                selectListener?.onSelect(0)
            }
        )

        // Seeds the day from the constructor, so the date tab can show it before any calendar tap;
        // each enabled tap in the callback above replaces it.
        selectedDay = selected

        countView = inflate(context, R.layout.pix_count_layout, null)
        ivAdd = countView.findViewById(R.id.ivAdd)
        ivMinus = countView.findViewById(R.id.ivMinus)
        etCount = countView.findViewById(R.id.etCount)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// 设置光标颜色；
            etCount.setTextCursorDrawable(getDrawable(R.drawable.pix_repeat_setting_input_cursor))
        }
        // selectedCount starts at 1, which equals minCount, so the minus button starts disabled.
        countBtnAvailable(selectedCount)

        // Add and minus only rewrite the text; the watcher below clamps it and updates
        // selectedCount. If the field holds unparsable text, it counts as 0, so add writes 1.
        ivAdd.setOnClickListener {
            val countFromEdit = getCountFromEdit(etCount.text)
            etCount.setText("${countFromEdit + 1}")
            etCount.clearFocus()
        }
        ivMinus.setOnClickListener {
            val countFromEdit = getCountFromEdit(etCount.text)
            etCount.setText("${countFromEdit - 1}")
            etCount.clearFocus()
        }
        etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Calling setText here fires this watcher again, but the second value is already in
            // range, so the recursion stops. With maxCount 10, typing 15 writes 10; the nested
            // call sets selectedCount to 10, and then this call also ends with 10.
            override fun afterTextChanged(s: Editable?) {
                val i = getCountFromEdit(s)
                if (i > maxCount) {
                    etCount.setText("$maxCount")
                } else if (i < minCount) {
                    etCount.setText("$minCount")
                }
                // A rewritten text would otherwise leave the cursor away from the end, so it is
                // moved to the end on every change.
                etCount.setSelection(etCount.length())
                // The text is already clamped above; the value read before clamping is clamped the
                // same way here, so selectedCount always matches the text shown in the field.
                selectedCount = i.coerceAtLeast(minCount).coerceAtMost(maxCount)
                tvSelectedDesc.text = context.getString(R.string.pix_times, selectedCount)
                countBtnAvailable(selectedCount)
            }
        })

        // The tab labels come from entries 0 and 1 of endInfo, and only when it has at least two
        // entries.
        tvCertain.text = if(endInfo != null && endInfo!!.size>1) endInfo!![0].typeLabel else null
        tvQuantity.text = if(endInfo != null && endInfo!!.size>1) endInfo!![1].typeLabel else null

        // Runs after init ends. performClick goes through onClick, and for the count tab the text
        // is set afterwards so the watcher clamps selectedNum; for example, 15 with maxCount 10
        // shows 10.
        post {
            if(endInfo != null && endInfo!!.size>1){
                if(selectedEndType == endInfo!![0].typeId){
                    tvCertain.performClick()
                }else if(selectedEndType == endInfo!![1].typeId){
                    tvQuantity.performClick()
                    etCount.setText("$selectedNum")
                }
            }
        }

    }
    /**
     * The branches are checked in order, so a count at or below minCount takes the first one even
     * if it is also at maxCount.
     */
    private fun countBtnAvailable(self: Int) {
        when {
            self <= minCount -> {
                ivMinus.isEnabled = false
                ivAdd.isEnabled = true
                ivMinus.setImageDrawable(getDrawable(R.drawable.icon_timer_minus_disable))
                ivAdd.setImageDrawable(getDrawable(R.drawable.icon_timer_add_enable))
            }
            self >= maxCount -> {
                ivMinus.isEnabled = true
                ivAdd.isEnabled = false
                ivMinus.setImageDrawable(getDrawable(R.drawable.icon_timer_minus_enable))
                ivAdd.setImageDrawable(getDrawable(R.drawable.icon_timer_add_disable))
            }
            else -> {
                ivMinus.isEnabled = true
                ivAdd.isEnabled = true
                ivMinus.setImageDrawable(getDrawable(R.drawable.icon_timer_minus_enable))
                ivAdd.setImageDrawable(getDrawable(R.drawable.icon_timer_add_enable))
            }
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric text, and the watcher then raises it to minCount.
     */
    private fun getCountFromEdit(editable: Editable?): Int {
        return try {
            editable?.toString()?.toInt() ?: 0
        } catch (_: Throwable) {
            0
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onClick(current: View) {
        // Returning early also keeps addView below from adding a view that is already a child of
        // flCalendar.
        if (mLastSelectedId == current.id) {
            return
        }
        if (mLastSelectedId != -1) {
            val mLastSelectedView = findViewById<TextView>(mLastSelectedId)
            mLastSelectedView.setBackgroundResource(R.drawable.bolso_ui_shape_tab_unselect)
        }
        current.setBackgroundResource(R.drawable.bolso_ui_shape_tab_select)
        mLastSelectedId = current.id
        val layoutParams = flCalendar.layoutParams
        when (current.id) {
            R.id.tvCertain -> {
                flCalendar.visible()
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                flCalendar.removeView(countView)
                flCalendar.addView(calendarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                // A day picked earlier, or the preselected one, counts as ready at once; with no
                // day, the bottom bar hides and the listener gets -1.
                if (selectedDay != null) {
                    llBottom.visible()
                    // The text is built from the triple as first/second+1/third rather than
                    // through the formatter used by the calendar callback.
                    tvSelectedDesc.text = context.getString(R.string.pix_until_date,"${selectedDay!!.first}/${selectedDay!!.second+1}/${selectedDay!!.third}")
                    selectListener?.onSelect(0)
                }else{
                    llBottom.gone()
                    selectListener?.onSelect(-1)
                }
                _endType = (if(endInfo != null && endInfo!!.size>1) endInfo!![0].typeId else null)?:""
            }
            else -> {
                flCalendar.visible()
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // removeView does nothing when calendarView is not currently a child, as on the
                // first click.
                flCalendar.removeView(calendarView)
                flCalendar.addView(countView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                llBottom.visible()
                // The count tab always has a value, at least minCount, so it reports ready at
                // once.
                tvSelectedDesc.text = context.getString(R.string.pix_times, selectedCount)

                _endType = (if(endInfo != null && endInfo!!.size>1) endInfo!![1].typeId else null)?:""
                selectListener?.onSelect(0)
            }
        }
    }
}
