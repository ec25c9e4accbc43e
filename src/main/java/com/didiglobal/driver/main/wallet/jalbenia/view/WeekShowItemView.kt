/*
 * A fixed-size day cell in the future-opportunity week strip. bind supplies the weekday and date
 * texts and the shared view model. A click publishes this cell as the view model's selected item.
 * setSelected draws the purple highlight, registers a dark-mode action for it, and picks text
 * colors from the selected and today flags. setTodayColorStyle marks the cell as today once.
 */
package com.didiglobal.driver.main.wallet.jalbenia.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil
import app.view.state.TextColorState
import theme.ThemeColorResolver
import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.main.wallet.jalbenia.vm.JalbeNiaViewModel
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.ui.text.GlobalTextView

/**
 * 未来机会周视图中的日期项
 *
 * 点击时将自身设为 ViewModel 中当前选中的日期项。
 */
class WeekShowItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var dayTextView: GlobalTextView? = null
    private var dateTextView: GlobalTextView? = null
    /**
     * Set only by setTodayColorStyle; nothing in this class sets it back to false.
     */
    private var today = false
    private var viewModel: JalbeNiaViewModel? = null
    private var dateBean: BottomSheetResponse.DateBean? = null
    /**
     * Mirrors the last setSelected call, so older theme actions can tell whether they still apply.
     */
    private var daySelected = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.driver_future_opportunity_week_show_item1, this, true)
        dayTextView = findViewById<GlobalTextView>(R.id.mTvWeek).apply { setFontStyle(32) }
        dateTextView = findViewById<GlobalTextView>(R.id.mTvDate).apply { setFontStyle(32) }
        // Both labels are registered separately to get the same dark-mode text color.
        DarkModeManager.instance.registerView(dayTextView!!, TextColorState(dayTextView!!, Color.parseColor("#F5F5F7")), true)
        DarkModeManager.instance.registerView(dateTextView!!, TextColorState(dateTextView!!, Color.parseColor("#F5F5F7")), true)
        setOnClickListener { v ->
            onClick(v)
        }
    }

    override fun onClick(v: View) {
        val mCurrentWeekItemData = viewModel?.weekShowItemData?.value
        // This is a reference comparison. Clicking the cell that is already selected neither
        // republishes it nor tracks. With no view model, nothing is published but the click is
        // still tracked.
        if (mCurrentWeekItemData != this) {
            viewModel?.weekShowItemData?.value = this
            OmegaUtil.trackJalbeNiaDateClick()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first; the cell then forces its own size to 40×55 dp whatever the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(ScreenUtil.dpToPx(40f), ScreenUtil.dpToPx(55f))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setSelected(selected: Boolean) {
        // On deselect the background goes to null; the theme action from an earlier selection
        // stays registered but does nothing while this item is not selected.
        daySelected = selected
        setBackground(
            if (selected) resources.getDrawable(R.drawable.driver_future_opportunity_week_show_item_selected_bg1).apply {
                // The selected background is tinted purple; deselecting clears the background
                // entirely.
                setColorFilter(resources.getColor(R.color.common_purple), PorterDuff.Mode.SRC_ATOP)
            } else null
        )
        if (selected) {
            // Each selection registers another action. In dark mode apply tints with the theme_500
            // attribute color, and deactivate restores the purple tint.
            DarkModeManager.instance.registerView(this, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    if (!daySelected) return
                    val drawable = resources.getDrawable(R.drawable.driver_future_opportunity_week_show_item_selected_bg1)
                    val currentThemeColor = ThemeColorResolver.resolveColor(
                        context, R.attr.theme_500
                    )
                    drawable?.setColorFilter(
                        currentThemeColor, PorterDuff.Mode.SRC_ATOP
                    )
                    setBackground(drawable)
                }

                override fun deactivate() {
                    if (!daySelected) return
                    resources.getDrawable(R.drawable.driver_future_opportunity_week_show_item_selected_bg1)?.apply {
                        setColorFilter(resources.getColor(R.color.common_purple), PorterDuff.Mode.SRC_ATOP)
                        setBackground(this)
                    }
                }
            }, true)
        }
        // Selected cells always get white text. An unselected today cell gets purple, and any
        // other unselected cell gets the dark-mode or gray9 color.
        if (today) {
            if (selected) {
                dayTextView?.setTextColor(resources.getColor(R.color.common_white))
                dateTextView?.setTextColor(resources.getColor(R.color.common_white))
            } else {
                dayTextView?.setTextColor(resources.getColor(R.color.common_purple))
                dateTextView?.setTextColor(resources.getColor(R.color.common_purple))
            }
        } else {

            if (selected) {
                dayTextView?.setTextColor(resources.getColor(R.color.common_white))
                dateTextView?.setTextColor(resources.getColor(R.color.common_white))
            } else {
                if (DarkModeManager.instance.isDarkActive()) {
                    dayTextView?.setTextColor(Color.parseColor("#F5F5F7"))
                    dateTextView?.setTextColor(Color.parseColor("#F5F5F7"))
                } else {
                    dayTextView?.setTextColor(resources.getColor(R.color.common_gray9))
                    dateTextView?.setTextColor(resources.getColor(R.color.common_gray9))
                }
            }
        }
    }

    fun setTodayColorStyle() {
        // Runs only once per cell. It sets purple text without checking selection, so a call on a
        // selected cell replaces its white text.
        if (today) {
            return
        }
        today = true
        dayTextView?.setTextColor(resources.getColor(R.color.common_purple))
        dateTextView?.setTextColor(resources.getColor(R.color.common_purple))
    }


    fun bind(dateBean: BottomSheetResponse.DateBean?, viewModel: JalbeNiaViewModel?) {
        // A null bean is stored as null but leaves the previous texts shown.
        this.dateBean = dateBean
        dateBean?.let {
            dayTextView?.text = it.weekdayDisplay
            dateTextView?.text = it.dateDisplay
        }
        // A null view model turns later clicks into a tracking-only no-op.
        this.viewModel = viewModel
    }

    /**
     * Reads and writes the same bean as bind, but the setter does not update the displayed texts.
     */
    var mCurrentDataBean: BottomSheetResponse.DateBean?
        get() = dateBean
        set(mCurrentDataBean) {
            this.dateBean = mCurrentDataBean
        }
}
