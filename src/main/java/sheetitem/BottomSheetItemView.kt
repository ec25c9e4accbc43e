package sheetitem

import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse

/**
 * A card of the home bottom sheet's list. SubComponentViewHolder resets a card and then binds it
 * to its sheet item; SubComponentDecoration spaces only these cards.
 */
interface BottomSheetItemView {

    fun reset()

    fun bindData(sheetData: BottomSheetResponse.SheetData?, sheetItem: BottomSheetResponse.SheetItem?)
}
