/*
 * Base presenter for order-flow map scenes: onCreate sets a nav option on the context and installs
 * the default route config, and onDestroy clears that config again, so the two calls bracket the
 * presenter's lifetime. Subclasses read the active order through getCurrentOrder, call
 * initQuaroVan to push that order's mTravelId and mSid into the map config, and call stopNavi to
 * end navigation on the map presenter.
 */
package com.didi.gsui.main.singlemap.mapkit.bizpresenter

import android.content.Context
import android.os.Bundle
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didiglobal.driver.order.model.NOrderInfo
import app.core.log.DriverLogger
import app.map.nav.MapConfigSync
import app.navi.track.NavManager
import navroute.NavRouteDefaults
import map.nav.NavSetter
import order.serving2.OrderRepository
import app.map.scene.MapScenePresenter

open class BaseFlowMapPresenter(context: Context, presenter: `IQuaroVanContract$IPresenter`?) : MapScenePresenter(context, presenter) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavManager.setNavOption(context, true)
        NavSetter.setRouteConfig(NavRouteDefaults.DEFAULT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the route config installed in onCreate so it does not outlive this presenter.
        NavSetter.setRouteConfig(null)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * A null from the repository is returned directly without logging; only when the call throws
     * is the trace printed, the message logged and null returned.
     */
    protected fun getCurrentOrder(): NOrderInfo? {
        try {
            return OrderRepository.getCurrentOrder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DriverLogger.getInstance().logWithDefaultTag("BaseFlowMapPresenter:getOrder-> order is null")
        return null
    }

    protected fun initQuaroVan() {
        val order = getCurrentOrder()
        // Does nothing but log when either the map presenter or the order is missing, so callers
        // can invoke it without checking first.
        if (quaroVanPresenter == null || order == null) {
            DriverLogger.getInstance().logWithDefaultTag("BaseFlowMapPresenter->initQuaroVan: order or map is null")
            return
        }
        MapConfigSync.setMapConfig(order.mTravelId, order.mSid)
    }

    fun stopNavi() {
        if (quaroVanPresenter == null) {
            DriverLogger.getInstance().logWithDefaultTag("BaseFlowMapPresenter:stopNavi-> presenter is null")
            return
        }
        DriverLogger.getInstance().debugMessage("mapopt-mMapPresenter.stop")
        val presenter = quaroVanPresenter
        // Navigation is ended by setting a null incoming scene of type END_SCENE.
        presenter?.setIncomingScene(null, IncomingSceneType.END_SCENE)
    }
}
