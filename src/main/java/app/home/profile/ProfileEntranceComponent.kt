/*
 * Home component that supplies the profile-entrance presenter and view inside the portrait main
 * home component, registered through its annotations.
 */
package app.home.profile

import android.content.Context
import registry.AutoRegistered
import com.didiglobal.driver.home.base.HomeComponentZIndex
import com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig
import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent
import com.didiglobal.driver.home.component.profile.entrance.ProfileEntrancePresenter
import com.didiglobal.driver.home.component.profile.entrance.ProfileEntranceView
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import composite.IMainHomeCompositeComponent
import home.component.base.HomeComponent

@AutoRegistered
@ComponentAnnotation(parent = HomeMainPortraitComponent::class)
@ComponentParentAnnotation(parent = IMainHomeCompositeComponent::class)
class ProfileEntranceComponent : HomeComponent<ProfileEntrancePresenter, ProfileEntranceView>() {
    /**
     * Available only while the Flutter homepage is disabled.
     */
    override fun isAvailable(): Boolean {
        return !HomepageFlutterConfig.isEnabled
    }

    /**
     * Uses the enum ordinal, so reordering HomeComponentZIndex changes this component's layering.
     */
    override fun getZIndex(): Int {
        return HomeComponentZIndex.ProfileEntranceCompZIndex.ordinal
    }

    override fun createPresenter(context: Context?): ProfileEntrancePresenter {
        return ProfileEntrancePresenter(context)
    }

    /**
     * isSwitch is passed through to the view unchanged.
     */
    override fun createView(context: Context, isSwitch: Boolean): ProfileEntranceView? {
        return ProfileEntranceView(context, isSwitch)
    }
}
