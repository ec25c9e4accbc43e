package com.didiglobal.driver.home.component.incomecard.topsheet

import driver.support.TimeUtils

/**
 * Shared state of the home top sheet (the income card popup): its last settled state, when it was
 * last opened and whether the last change came from the driver's hand (1) or from code (0).
 * TopXPopup reports the states; the income card's tracking reads the open time and the flag.
 */
object TopSheetStateHelper {

    var state: Int = 4
        private set

    /** When the sheet last opened (state 3); 0 before it ever opened. */
    var startTime: Long = 0L
        private set

    var manualChangeFlag: Int = 0

    fun updateState(newState: Int) {
        if (newState == 3 && state != 3) {
            startTime = TimeUtils.now()
        }
        state = newState
    }
}
