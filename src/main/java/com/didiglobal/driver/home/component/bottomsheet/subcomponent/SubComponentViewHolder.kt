/*
 * Holds one bottom-sheet row. Binding resets and fills a BottomSheetItemView, since holders are
 * reused across positions, and leaves any other view as it is.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import sheetitem.BottomSheetItemView

class SubComponentViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    fun bind(sheetData: BottomSheetResponse.SheetData?, sheetItem: BottomSheetResponse.SheetItem?) {
        (itemView as? BottomSheetItemView)?.let { view ->
            view.reset()
            view.bindData(sheetData, sheetItem)
        }
    }

}
