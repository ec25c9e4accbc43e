/*
 * Declares a home component that adds earning-notice cards under both the portrait main parent and
 * the landscape right-side parent, with one annotation naming each parent. Each call to the two
 * factory methods creates a new presenter and a new view. The component reports itself available
 * only when the alternative home page is off.
 */
package app.home.earning

import android.content.Context
import com.didiglobal.driver.home.base.HomeComponentZIndex
import com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsPresenter
import com.didiglobal.driver.home.component.earningnotice.EarningNoticeCardsView
import com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig
import com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent
import com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent
import home.component.base.HomeComponent
import registry.AutoRegistered
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation

@AutoRegistered
@ComponentAnnotation(parent = HomeMainPortraitComponent::class)
@ComponentParentAnnotation(parent = HomeMainRightComponent::class)
class EarningNoticeCardsComponent(
) : HomeComponent<EarningNoticeCardsPresenter, EarningNoticeCardsView>() {
    override fun isAvailable(): Boolean {
        // Available only when HomepageFlutterConfig.isFlutterHomeAvailable is false, so the two
        // home variants never show these cards together.
        return !HomepageFlutterConfig.isFlutterHomeAvailable
    }
    override fun getZIndex(): Int {
        // The z-index is the enum constant's position, so reordering HomeComponentZIndex changes
        // where these cards stack.
        return HomeComponentZIndex.EarningNoticeCardsCompZIndex.ordinal
    }

    override fun createPresenter(context: Context?): EarningNoticeCardsPresenter {
        return EarningNoticeCardsPresenter(context)
    }

    override fun createView(context: Context, funcModeChanged: Boolean): EarningNoticeCardsView? {
        return EarningNoticeCardsView(context)
    }
}
