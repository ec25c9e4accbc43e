/*
 * Collects reward hot-area fence points into one camera bounds update, and passes reward dispatch
 * info to the home page controller once it has initialized. showHotAreas picks one of two reward
 * caches and flattens each reward's first hot area through getHotAreaPoints. It hands the
 * resulting bounds to the controller, then turns off location following. showRewardDispatch defers
 * delivery through the controller's init callback, and dispatchToController forwards the info to
 * whatever reward callback is registered.
 */
package com.didi.map.sdk.homepage.util

import android.content.Context
import android.text.TextUtils
import app.map.result.CameraUpdateResult
import app.navigation.NavigationManager
import app.ui.util.ScreenUtil
import com.didi.common.map.CommonMap
import com.didi.common.map.model.CameraUpdateFactory
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import ui.RewardCache
import ui.RewardCacheV2

object RewardDispatchMapUtil {

    fun showHotAreas(orientation: Int, map: CommonMap, context: Context, isInOrder: Boolean? = false) {

        val latLngList = mutableListOf<LatLng>()
        // isInOrder true reads the V2 cache; false and null both fall through to RewardCache.
        val list: List<RewardDispatchInfo> = when(isInOrder) {
            true -> RewardCacheV2.instance.cachedRewards
            else -> RewardCache.instance.cachedRewards
        }

        // Rewards for which getHotAreaPoints returns null add nothing, so the bounds cover only
        // qualifying fences.
        list.forEach { rewardDispatchInfo ->
            getHotAreaPoints(rewardDispatchInfo)?.let {
                latLngList.addAll(it)
            }
        }

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngList, ScreenUtil.dpToPx(65f), ScreenUtil.dpToPx(65f),
            ScreenUtil.dpToPx(100f), orientation)
        HomePageController.containsFence(CameraUpdateResult(cameraUpdate))
        NavigationManager.getInstance(context).setFollowMyLocation(false)
    }

    fun getHotAreaPoints(dispatchInfo: RewardDispatchInfo): MutableList<LatLng>? {
        val hotAreas = dispatchInfo.hotArea
        // Only the first hot area is examined. It qualifies only if its fenceId is non-empty and
        // its fenceView is 0; otherwise the result is null.
        if (hotAreas.isNullOrEmpty().not() && TextUtils.isEmpty(hotAreas!![0].fenceId)
                .not() && hotAreas[0].fenceView == 0
        ) {
            val latLngList = mutableListOf<LatLng>()
            val mapItems = hotAreas[0].mapItem
            // Null mapItem lists are skipped, so a qualifying area can still yield an empty list
            // rather than null.
            if (mapItems != null) {
                for (mapItem in mapItems) {
                    if (mapItem != null) {
                        for (hotAreapoint in mapItem) {
                            latLngList.add(LatLng(hotAreapoint.lat, hotAreapoint.lng))
                        }
                    }
                }
            }
            return latLngList
        }
        return null
    }

    private fun dispatchToController(rewardDispatchInfo: RewardDispatchInfo,  controller: HomePageController) {
        controller.rewardCallback?.onReward(rewardDispatchInfo)
    }

    fun showRewardDispatch(rewardDispatchInfo: RewardDispatchInfo) {
        HomePageController.addInitCallback{ controller ->
            dispatchToController(rewardDispatchInfo, controller)
        }
    }

}
