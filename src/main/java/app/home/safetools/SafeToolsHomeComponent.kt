/*
 * Registers the safety-tools home component under the side component, imported here as
 * SafeToolsParentComponent, with a fixed z-index of 1 and a new SFHomePresenter and SFHomeView per
 * creation.
 */
package app.home.safetools

import android.content.Context
import registry.AutoRegistered
import com.didiglobal.driver.home.component.safetoolskit.SFHomePresenter
import com.didiglobal.driver.home.component.safetoolskit.SFHomeView
import home.component.base.HomeComponent
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import app.home.side.SideComponent as SafeToolsParentComponent

@AutoRegistered
@ComponentAnnotation(parent = SafeToolsParentComponent::class)
@ComponentParentAnnotation(parent = SafeToolsParentComponent::class)
class SafeToolsHomeComponent : HomeComponent<SFHomePresenter, SFHomeView>(){

    override fun getZIndex(): Int {
        return 1
    }

    override fun createPresenter(context: Context): SFHomePresenter {
        return SFHomePresenter(context)
    }

    /**
     * The visible flag is not used.
     */
    override fun createView(context: Context, visible: Boolean): SFHomeView {
        return SFHomeView(context)
    }

}
