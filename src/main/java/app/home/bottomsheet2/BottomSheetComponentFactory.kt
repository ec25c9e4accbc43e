/*
 * Supplies the bottom-sheet part of the home screen. The annotations place it under the portrait
 * main component and the landscape right component. createPresenter and createView override
 * HomeComponentGroup hooks, and getZIndex sets how high it stacks.
 */
package app.home.bottomsheet2

import android.content.Context
import com.didiglobal.driver.home.base.HomeComponentZIndex
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetComponentView
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetPresenter
import com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent
import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent
import home.component.base.HomeComponentGroup
import registry.AutoRegistered
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation

@AutoRegistered
@ComponentAnnotation(parent = HomeMainPortraitComponent::class)
@ComponentParentAnnotation(parent = HomeMainRightComponent::class)
class BottomSheetComponentFactory :
    HomeComponentGroup<BottomSheetPresenter, BottomSheetComponentView>() {
    override fun createPresenter(context: Context): BottomSheetPresenter {
        return BottomSheetPresenter(context)
    }

    /**
     * bindCardData is ignored, so the view is built the same way either way.
     */
    override fun createView(context: Context, bindCardData: Boolean): BottomSheetComponentView {
        return BottomSheetComponentView(context)
    }

    fun order(): Int {
        return 0
    }

    override fun getZIndex(): Int {
        // The value is the enum constant's position, so reordering HomeComponentZIndex changes it.
        return HomeComponentZIndex.BottomSheetComponentZIndex.ordinal
    }
}
