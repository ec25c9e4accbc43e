/*
 * Declares a home-screen component nested under MeterBaseComponent that pairs a
 * MeterConectPresenter with a MeterConnectEntrance view, building a fresh instance from the given
 * context on each create call.
 */
package app.meter2

import android.content.Context
import registry.AutoRegistered
import com.didiglobal.driver.home.component.meter.MeterConectPresenter
import com.didiglobal.driver.home.component.meter.MeterConnectEntrance
import annotations.ComponentParentAnnotation
import home.component.base.HomeComponent
import meterbase.MeterBaseComponent

@AutoRegistered
@ComponentParentAnnotation(parent = MeterBaseComponent::class)
class MeterConnectModule : HomeComponent<MeterConectPresenter, MeterConnectEntrance>() {

    override fun getZIndex() = 1

    override fun createPresenter(context: Context?) = MeterConectPresenter(context)

    /**
     * The hasChildren flag is ignored, and a view is always returned.
     */
    override fun createView(context: Context, hasChildren: Boolean): MeterConnectEntrance? = MeterConnectEntrance(context)

}
