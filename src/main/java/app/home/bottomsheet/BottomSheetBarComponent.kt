/*
 * Registers the bottom sheet bar as a home component under both the portrait main component and
 * the landscape right component, giving its layout resource, stacking order, and a new presenter
 * and view each time one is created.
 */
package app.home.bottomsheet

import android.content.Context
import registry.AutoRegistered
import com.didiglobal.driver.home.base.HomeComponentZIndex
import com.didiglobal.driver.home.component.bottomsheetbar.BottomSheetBarPresenter
import com.didiglobal.driver.home.component.bottomsheetbar.BottomSheetBarView
import com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent
import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent
import home.component.base.HomeComponent
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation

@AutoRegistered
@ComponentAnnotation(
    parent = HomeMainPortraitComponent::class
)
@ComponentParentAnnotation(
    parent = HomeMainRightComponent::class
)
class BottomSheetBarComponent : HomeComponent<BottomSheetBarPresenter, BottomSheetBarView>() {

    override fun getLayoutRes(): Int {
        return 2131493509
    }

    override fun getZIndex(): Int {
        // Stacking order is the enum constant's ordinal, so reordering the HomeComponentZIndex
        // constants moves this component.
        return HomeComponentZIndex.BottomSheetBarComponentZIndex.ordinal
    }

    override fun createPresenter(context: Context): BottomSheetBarPresenter {
        return BottomSheetBarPresenter(context)
    }

    /**
     * The attached flag is not used.
     */
    override fun createView(context: Context, attached: Boolean): BottomSheetBarView {
        return BottomSheetBarView(context)
    }
}
