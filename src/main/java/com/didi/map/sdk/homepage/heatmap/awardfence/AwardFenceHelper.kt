/*
 * Builds the jump link for a fence's award and works out the award's time-based status.
 * buildJumpUrl joins a base, activity parameters and, when the driver is far from the fence, the
 * fence center as a destination. The base is the award title, or the provider's default query when
 * the title is empty. getStatusPair classifies the award against the current time, and
 * getActivityStatus turns that class into a label.
 */
package com.didi.map.sdk.homepage.heatmap.awardfence

import android.text.TextUtils
import android.util.Pair
import activityconfig.ActivityInfoProvider
import com.didi.map.sdk.homepage.heatmap.HeatMapUtils
import app.driver.proxy.LocationFacade
import app.services.ServiceLocator
import driver.support.TimeUtils

object AwardFenceHelper {

    fun buildJumpUrl(fenceInfo: FenceInfo2): String {
        fenceInfo.awardInfo ?: return ""
        var url: String
        var baseRule: String
        var defaultQuery = ""
        var type = ""
        // With no title, the activity id parameters and the detail suffix are added; with a title,
        // the title alone is the base.
        if (TextUtils.isEmpty(fenceInfo.awardInfo!!.title)) {
            val rule = ServiceLocator.get(ActivityInfoProvider::class.java).getOrNull()?.getDefaultQuery()
            if (rule != null) {
                defaultQuery = rule
            }
            url = "activityId=${fenceInfo.awardInfo!!.activityId}&activity_id=${fenceInfo.awardInfo!!.activityId}"
            type = "&type=1#/detail"
            baseRule = defaultQuery
        }else{
            baseRule = fenceInfo.awardInfo!!.title ?: ""
            url = ""
        }

        val latLng = LocationFacade.getInstance().getLatLng()
        var arriveDistance = 0.0
        var inPolygon = false
        fenceInfo.polygon?.let {
            arriveDistance = HeatMapUtils.minDistanceToPolygon(it, latLng.longitude, latLng.latitude)
            inPolygon = HeatMapUtils.isPointInPolygon(it, latLng.longitude, latLng.latitude)
        }
        // The destination is added only when the distance exceeds 1000, the location is outside
        // the polygon and center holds two values. Because center is longitude then latitude,
        // index 1 becomes to_lat. A null polygon leaves the distance at 0, so no destination is
        // added.
        if (arriveDistance > 1000 && !inPolygon && fenceInfo.center != null && fenceInfo.center!!.size == 2) {
            url = if (url.isEmpty()) {
                "to_lat=${fenceInfo.center!![1]}&to_lng=${fenceInfo.center!![0]}"
            } else {
                url + "&to_lat=" + fenceInfo.center!![1] + "&to_lng=" + fenceInfo.center!![0]
            }
        }
        // A "?" is appended only when the base has none; an "&" separates the query parts from
        // any parameters the base already carries.
        val temp = if (baseRule.contains("?")) {
            // For example, base "page?a=1" with url "to_lat=1&to_lng=2" gives
            // "page?a=1&to_lat=1&to_lng=2", while base "page" with an empty url gives "page?".
            if (url.isNotEmpty() && !baseRule.endsWith("?") && !baseRule.endsWith("&")) "$baseRule&" else baseRule
        } else baseRule + "?"
        return temp + url + type
    }


    fun getActivityStatus(awardInfo: AwardInfo?): String? {
        awardInfo ?: return null
        val pair = getStatusPair(awardInfo)
        return when (pair.first) {
            1 -> "WillStart"
            2 -> "OnGoing"
            3 -> "WillEnd"
            else -> null
        }
    }

    fun getStatusPair(info: AwardInfo): Pair<Int, Long> {
        val current = TimeUtils.now()
        var status = 0
        var remainTime = -1L
        // Times are in milliseconds, with createTime as the start and updateTime as the end.
        // Status 1 applies when the start is under 30 minutes ahead, 2 when running with more than
        // 10 minutes left, 3 when 10 or fewer remain, and otherwise 0. Minutes left are floored
        // and then incremented, so 90,000 ms gives 2; statuses 2 and 0 keep -1.
        if (info.createTime > current && info.createTime - current < 1000 * 60 * 30) {
            status = 1//即将开始
            remainTime = (info.createTime - current) / (1000 * 60) + 1
        } else if (info.createTime <= current && info.updateTime > current) {
            if (info.updateTime - current > 1000 * 60 * 10) {
                status = 2//活动中
            } else {
                status = 3//即将结束
                remainTime = (info.updateTime - current) / (1000 * 60) + 1
            }
        } else {
            return Pair(0, remainTime)
        }
        return Pair(status, remainTime)
    }
}
