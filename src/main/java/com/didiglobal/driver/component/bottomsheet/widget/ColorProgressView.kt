/*
 * A determinate progress bar whose look switches between a normal and a warning drawable, while
 * callers set the progress themselves against a maximum of 1000. setNormalStatus restores the
 * drawable installed at construction, and setWarningStatus replaces it.
 */
package com.didiglobal.driver.component.bottomsheet.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat

class ColorProgressView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, set, defStyleAttr) {

    init {
        isIndeterminate = false
        progress = 0
        // Progress is read against 1000, so a progress of 500 fills half the bar.
        max = 1000
        progressDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.bottom_sheet_order_progress, null)
    }


    fun setNormalStatus() {
        progressDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.bottom_sheet_order_progress, null)
    }

    fun setWarningStatus() {
        progressDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.bottom_sheet_order_progress_warning, null)
    }

}
