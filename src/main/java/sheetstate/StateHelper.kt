package sheetstate

import android.view.View
import com.didiglobal.driver.home.component.bottomsheet.view.GDHomeXPopupV2

/**
 * The home bottom sheet's settled position: the anchor's top and the sheet behaviour's state as
 * they stood at the last refresh. BottomSheetComponentView refreshes it after each layout that
 * moved the anchor and after each settled state change.
 */
class StateHelper(private val popup: GDHomeXPopupV2, private val anchor: View?) {

    /** The anchor's top at the last refresh; null before the first one. */
    var top: Int? = null
        private set

    /** The sheet behaviour's state at the last refresh. */
    var state: Int = popup.behavior.state
        private set

    fun refresh() {
        top = anchor?.top
        state = popup.behavior.state
    }
}
