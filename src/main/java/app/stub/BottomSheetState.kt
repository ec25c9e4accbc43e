/*
 * Bottom sheet state in which only enabled is required; by default the sheet is hidden, with no
 * title, subtitle or action.
 */
package app.stub

import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse

class BottomSheetState(
    val enabled: Boolean,
    val visible: Boolean = false,
    val title: String? = null,
    val action: BottomSheetResponse.SheetData? = null,
    val subtitle: String? = null
)
