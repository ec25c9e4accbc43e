/*
 * Stacks a bold title above a short indicator bar and shows selection through two things: whether
 * the bar is visible and which title colour is used. Selecting a tab through setWalletTabSelected
 * changes the bar and the colour together, and WalletTabLayout.addTabItem reads tabSelected to
 * pick its starting tab.
 */
package com.didi.payment.utilities.v2.home

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.utilities.R
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.getDrawable

class WalletTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Set through setWalletTabSelected; WalletTabLayout checks it when the item is added.
     */
    var tabSelected=false
    var indicatorView: View
    var tvTitle: TextView
    init {
        orientation= VERTICAL
        tvTitle= TextView(context).apply {
            textSize=18f
            setTextColor(getColor(R.color.color000814))
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            layoutParams=LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(tvTitle)

        indicatorView= View(context).apply {
            layoutParams=LayoutParams(UIUtil.dp2px(36f),UIUtil.dp2px(5f)).apply {
                topMargin= UIUtil.dp2px(6f)
                gravity= Gravity.CENTER_HORIZONTAL
            }
            background= getDrawable(R.drawable.shape_f5_gradient_radius12)
        }
        addView(indicatorView)
    }
    /**
     * The parameters come height first; the code does not request a new layout, so the size shows
     * only at the next layout pass.
     */
    fun setIndicatorLength(height: Int, width: Int) {
        indicatorView.layoutParams.width = width
        indicatorView.layoutParams.height = height
    }

    fun setWalletTabSelected(selected:Boolean){
        tabSelected=selected
        // INVISIBLE keeps the bar's space, so the title does not shift when selection changes.
        indicatorView.visibility=if (tabSelected) VISIBLE else INVISIBLE
        tvTitle.setTextColor(if (tabSelected) getColor(R.color.color000814) else getColor(R.color.color898E9E))
    }

    fun setIndicatorColor(@ColorInt color:Int){
        // Replaces the default background with a tinted copy of the same shape.
        indicatorView.background = UiUtils.getTintDrawable(context, R.drawable.shape_f5_gradient_radius12,color)
    }

    fun setTitle(title:String?){
        tvTitle.text=title
    }
}
