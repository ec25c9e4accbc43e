/*
 * A one-line, centred, checkable text chip of fixed height whose checked flag is published as the
 * state_checked drawable state, so its colour state list and background can react to it.
 * setChecked acts only on a real change: it refreshes the drawable state, switches the font style
 * and calls the listener. toggle also goes through setChecked.
 */
package com.didiglobal.driver.component.bottomsheet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.didiglobal.ui.text.GlobalTextView
import ui.extensions.dpToPx

/**
 * Description:
 * 时间选择头部
 *
 */
class DemandCurveTitleView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GlobalTextView(context, set, defStyleAttr), Checkable {

    init {
        maxLines = 1
        maxWidth = dpToPx(161F)
        height = dpToPx(28F)
        textSize = 14F
        gravity = Gravity.CENTER
        setTextColor(AppCompatResources.getColorStateList(context, R.color.demand_curve_title_text_color))
        background = ResourcesCompat.getDrawable(resources, R.drawable.demand_curve_header_not_selected_bg, null)
    }

    private val checkedState: IntArray = intArrayOf(android.R.attr.state_checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    /**
     * This field is declared after the init block, so it still holds false while the superclass
     * constructor and init run. onCreateDrawableState therefore skips checkedState, which is not
     * yet assigned at that point.
     */
    private var checked = false
    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * 是否被选中更换背景颜色
     */
    override fun setChecked(checked: Boolean) {
        if (this.isChecked != checked) {
            this.checked = checked
            refreshDrawableState()
            if (checked) {
                setFont(0)
                setFontStyle(32)
            } else {
                setFont(0)
                setFontStyle(4)
            }
            onCheckedChangeListener?.invoke(checked)
        }
    }

    override fun toggle() {
        isChecked = !this.checked
    }
}
