/*
 * Wraps one home popup CustomBottomBehavior so it can be passed around as a single value.
 */
package app.stub

import com.didiglobal.driver.home.component.bottomsheet.view.GDHomeXPopupV2

class BottomSheetBehaviorHolder(
    val bottomSheetBehavior: GDHomeXPopupV2.CustomBottomBehavior
)
