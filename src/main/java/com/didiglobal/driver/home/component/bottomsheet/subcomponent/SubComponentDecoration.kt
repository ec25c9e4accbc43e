/*
 * Adds 8 dp vertical offsets around BottomSheetItemView rows only: above the first adapter
 * position and below the last one. Every other row, and every other kind of view, gets no offset.
 * The divider drawable is loaded at construction.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sheetitem.BottomSheetItemView
import app.ui.util.ScreenUtil

class SubComponentDecoration(context: Context, drawable: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    private val dividerSize: Int

    init {
        dividerSize = ScreenUtil.dpToPx(8f)
        divider = ContextCompat.getDrawable(context, drawable)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Placeholder and plain rows are skipped, so a list made only of them gets no padding.
        if (view !is BottomSheetItemView) {
            return
        }
        val index: Int = parent.getChildAdapterPosition(view)
        when (index) {
            0 -> {
                outRect.top = dividerSize
                if (state.itemCount == 1) outRect.bottom = dividerSize
            }
            // When there is a single item, index 0 matches first, so that branch also sets the bottom offset.
            state.itemCount - 1 -> outRect.bottom = dividerSize
            else -> return
        }
    }
}
