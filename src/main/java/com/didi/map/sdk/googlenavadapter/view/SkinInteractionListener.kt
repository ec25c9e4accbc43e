/*
 * Turns skin callbacks into actions on the owning GoogleNavFragment3. Camera-mode requests and
 * changes are logged to analytics, cancel the fragment's pending autoBackTask and refresh the
 * camera. Two callbacks lazily create route-option or settings dialogs bound to
 * fullNavSettingListener and show them. Reset reports the remaining distance and backs out of the
 * activity. Area changes become map padding.
 */
package com.didi.map.sdk.googlenavadapter.view

import android.view.View
import app.nav.order.AnalyticsTracker
import com.didi.common.map.model.EdgePadding
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.external.NavEventInfo
import com.didi.map.sdk.sharetrack.external.view.FullNavSettingFragment
import com.didi.map.sdk.sharetrack.external.view.RouteOptionsFragment
import java.math.BigInteger
import nav.skin.SkinInteractionListener as NavSkinInteractionListener

internal class SkinInteractionListener(private val fragment: GoogleNavFragment3): NavSkinInteractionListener {

    /**
     * The analytics value is 1 for CAR_HEAD_UP and 0 for any other mode. Unlike onModeChanged,
     * this leaves the fragment's currentCameraMode untouched.
     */
    override fun onModeRequested(mode: CameraMode) {
        // 模式切换
        AnalyticsTracker.getInstance().trackNavEvent("map_in_app_recenter", if (mode === CameraMode.CAR_HEAD_UP) 1 else 0)

        // 刷新车景模式
        fragment.updateCameraMode()

        // 取消定时器
        fragment.handler.removeCallbacks(fragment.autoBackTask)
    }

    override fun onModeChanged(mode: CameraMode) {
        // 模式切换
        AnalyticsTracker.getInstance().trackNavEvent("in_app_navi_mode_shift", if (mode === CameraMode.CAR_HEAD_UP) 1 else 0)

        // The mode is set before the timer is cancelled and the camera refreshed, so any read of
        // currentCameraMode during the refresh sees the new mode.
        fragment.currentCameraMode = mode

        // 取消定时器
        fragment.handler.removeCallbacks(fragment.autoBackTask)

        // 刷新车景模式
        fragment.updateCameraMode()

        // 设置 OverView 模式为白天
        fragment.navSkinView?.setNightMode(false)
    }

    override fun onInteractionHide() {
        // The dialog is created once and reused; later calls only show it again.
        if (fragment.routeOptionsFragment == null) {
            fragment.routeOptionsFragment = RouteOptionsFragment()
            fragment.routeOptionsFragment?.setListener(fragment.fullNavSettingListener)
        }
        // When the fragment is detached and activity is null, nothing is shown.
        fragment.activity?.apply {
            fragment.routeOptionsFragment?.showSafely(supportFragmentManager,
                RouteOptionsFragment::class.java.name)
        }
    }

    override fun onInteractionReset() {
        // -1 is passed to getRemainMeters; with no navigator, -999 is reported instead.
        val remainMeters = fragment.navigator?.getRemainMeters(-1) ?: -999
        AnalyticsTracker.getInstance().reportCloseNavi(remainMeters)
        // The close is reported before onBackPressed is issued.
        fragment.activity?.onBackPressed()
    }

    override fun onInteractionRefresh() {
        // Same create-once pattern as the route options dialog, also wired to
        // fullNavSettingListener.
        if (fragment.navSettingFragment == null) {
            fragment.navSettingFragment = FullNavSettingFragment()
            fragment.navSettingFragment?.setListener(fragment.fullNavSettingListener)
        }
        fragment.activity?.apply {
            fragment.navSettingFragment?.showSafely(supportFragmentManager,
                FullNavSettingFragment::class.java.name)
        }
    }

    /**
     * The edges are stored in originPadding even when googleMap is null. Any Throwable from either
     * step is printed and swallowed.
     */
    override fun onInteractionArea(startX: Int, startY: Int, endX: Int, endY: Int) {
        try {
            fragment.originPadding = EdgePadding(startX, startY, endX, endY)
            fragment.googleMap?.apply {
                setPadding(startX, startY, endX, endY)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // The compact skin has no interaction card: its lifecycle, route data and view go nowhere.
    override fun onInteractionBegin() {}
    override fun onInteractionFinish() {}
    override fun onInteractionShow() {}
    override fun onInteractionCancel() {}
    override fun updateInteractionRouteInfo(eta: Long, eda: BigInteger?, refreshCode: Int, trafficLight: Long) {}
    override fun updateInteractionDetail(baseEda: BigInteger?, arrivalMillis: Long, distance: String?, duration: String?, strategy: String?) {}
    override fun setInteractionInfo(arrivalMillis: Long, nameAndVia: String?) {}
    override fun attachInteractionView(cardView: View?) {}
    override fun detachInteractionView(cardView: View?) {}
    override fun onInteractionRoute(event: NavEventInfo?) {}
}
