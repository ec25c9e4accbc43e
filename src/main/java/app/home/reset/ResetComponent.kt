/*
 * Adds a reset presenter and view to the home screen as a child of HomeRootComponent, with factory
 * methods that build each one from a Context.
 */
package app.home.reset

import android.content.Context
import com.didiglobal.driver.home.component.reset.ResetPresenter
import com.didiglobal.driver.home.component.reset.ResetView
import homeroot.HomeRootComponent
import home.component.base.HomeComponent
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import registry.AutoRegistered

@AutoRegistered
@ComponentAnnotation(parent = HomeRootComponent::class)
@ComponentParentAnnotation(parent = HomeRootComponent::class)
class ResetComponent : HomeComponent<ResetPresenter, ResetView>() {
    /**
     * Returns a fixed z-index of 0 for this component.
     */
    override fun getZIndex(): Int {
        return 0
    }

    override fun createPresenter(context: Context): ResetPresenter {
        return ResetPresenter(context)
    }

    /**
     * Passes the visible flag straight to the view, so the view starts shown or hidden as the
     * caller chooses.
     */
    override fun createView(context: Context, visible: Boolean): ResetView {
        return ResetView(context,visible)
    }

}
