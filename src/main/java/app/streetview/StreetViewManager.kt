/*
 * Picks a Street View panorama near a route whose view toward a target point best matches the
 * route's direction. The first valid panorama location seeds a list with its own pano and its
 * linked panos, all tagged with the route's start-to-end bearing. Each later location is projected
 * onto the route, scored by angle difference, and tracked both as the overall closest and as the
 * closest within the angle limit. nextPanoId walks the list, resolveResult builds small and big
 * image URLs once both picks agree, and getErrorResult explains a failure. setParam must run
 * before any other call, then initRoute.
 */
package app.streetview

import android.content.Context
import android.content.pm.PackageManager
import com.didi.common.map.util.DLog
import com.didi.map.streetview.MapStreetViewError
import com.didi.map.streetview.MapStreetViewErrorCode
import com.didi.map.streetview.MapStreetViewParam
import com.didi.map.streetview.MapStreetViewResult
import com.didi.map.streetview.StreetViewConfig
import com.didi.map.streetview.StreetViewLink
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import app.navconfig.GeoUtils
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import nav.matcher.RouteMatcher
import navigation.RouteFactory

class StreetViewManager(private val context: Context) {
  /**
   * Set by setParam; any method that reads it throws if it runs earlier.
   */
  private lateinit var mapStreetViewParam: MapStreetViewParam

  // 之前获取到的PanoLocation
  private var cachedLocation: StreetViewPanoramaLocation? = null

  // 保存最近点和最近的并且位于规定角度范围区域内的点
  private var fallbackPano: StreetViewLink? = null
  /**
   * Ties keep the earlier link, because isCloser needs a strictly smaller angleDiff.
   */
  private var closestPano: StreetViewLink? = null

  // 本次item的可用pano点数量
  private var linkCount: Int = 0

  // 标记当前请求的pano指针
  private var currentIndex: Int = 0

  // 路线的相关数据
  // RouteFactory route工具类对象
  private var route: RouteMatcher? = null
  // 路线上所有pano点
  private val panoramas = arrayListOf<StreetViewLink>()
  // 日期
  private var metaDate: String? = ""

  /**
   * Only the first valid location is kept, and later calls return at once. Index 0 holds the
   * location's own pano and indexes 1..linkCount hold its non-null links. For example, 3 links
   * with one null give linkCount 2 and three entries.
   */
  fun addPanoLocation(location: StreetViewPanoramaLocation?) {
    if (cachedLocation != null) return

    val link = location.takeIf { isValidLocation(it) } ?: return

    cachedLocation = link
    linkCount = link.links.size

    // Bearing from the first to the last route point, shared by every entry; 0 when there are no
    // route points.
    val routeHeading = link.takeIf { mapStreetViewParam.routePoints.isNotEmpty() }?.run {
      val first = mapStreetViewParam.routePoints.first()
      val last = mapStreetViewParam.routePoints.run { get(size - 1) }
      GeoUtils.bearing(first, last)
    } ?: 0F

    panoramas.add(StreetViewLink(link.panoId).apply { this.routeHeading = routeHeading })
    DLog.d("MapStreetViewManager", "panoLocation: $link")

    // Counts only the links that were added, so null links leave no gaps in the indexes nextPanoId
    // reads.
    link.takeIf { linkCount > 0 }
      ?.links
      ?.fold(0) { acc, panoramaLink ->
        panoramaLink?.let {
          panoramas.add(StreetViewLink(it.panoId).apply { this.routeHeading = routeHeading })
          acc + 1
        } ?: acc
      }
      ?.also { linkCount = it }

    DLog.d("MapStreetViewManager", "mLinksSize: $linkCount, routeHeading: $routeHeading")
  }

  /**
   * Advances currentIndex and returns the linked pano at that index while it is within
   * 1..linkCount; with linkCount 2, calls give indexes 1 and 2, and the third finds the list
   * exhausted. Once exhausted, it returns fallbackPano's id if that differs from closestPano;
   * otherwise it steps the index back and returns null. Nothing is returned once the index has
   * passed 5.
   */
  fun nextPanoId(): String? {
    if (currentIndex > 5) {
      return null
    }
    currentIndex++
    if (!isExhausted()) {
      return panoramas[currentIndex].panoId
    }
    if (!isSameAsClosest() && fallbackPano != null) {
      return fallbackPano!!.panoId
    }
    currentIndex--
    return null
  }

  /**
   * Checks in order: no scored pano at all, then the best pano beyond angleLimit, otherwise
   * nothing usable nearby.
   */
  fun getErrorResult(): MapStreetViewError {
    closestPano ?: return MapStreetViewError(MapStreetViewErrorCode.STREET_VIEW_POINT_NULL, "街景点经纬度为空")
    if (closestPano!!.angleDiff > mapStreetViewParam.angleLimit) {
      return MapStreetViewError(MapStreetViewErrorCode.ANGLE_LIMIT_ERROR, "角度超出限制")
    }
    return MapStreetViewError(MapStreetViewErrorCode.NO_STREET_VIEW, "附近无可用街景")
  }

  /**
   * Scores the location first, then yields a result only when the best-scoring pano is also within
   * angleLimit, which is when fallbackPano and closestPano share an id. Null tells the caller to
   * try the next pano.
   */
  fun resolveResult(panoLocation: StreetViewPanoramaLocation, useConfigKey: Boolean): MapStreetViewResult? {
    updateNearest(panoLocation)

    return fallbackPano?.takeIf { isSameAsClosest() }?.let { buildResult(it, useConfigKey) }
  }

  /**
   * Uses the configured key when useConfigKey is set, else the application's meta-data entry; a
   * null from either, or missing meta-data, falls back to the literal.
   */
  fun getApiKey(useConfigKey: Boolean): String {
    return AssitHookUtil.getApplicationInfo(context.packageManager, context.packageName, PackageManager.GET_META_DATA)
      .let {
        when {
          useConfigKey -> StreetViewConfig.apiKey()
          it?.metaData != null -> it.metaData.getString("com.google.android.geo.API_KEY")
          else -> null
        }
      } ?: "AcmeMapStreetView"
  }

  /**
   * Linear scan returning the first entry with that id, so a duplicate id resolves to its earlier
   * position.
   */
  private fun findPanoById(panoId: String): StreetViewLink? {
    if (panoramas.size > 0) {
      for (link in panoramas) {
        link?.run { if (panoId == this.panoId) return this }
      }
    }
    return null
  }

  private fun isSameAsClosest(): Boolean {
    return (fallbackPano != null && closestPano != null
      && fallbackPano!!.panoId == closestPano!!.panoId)
  }

  private fun isCloser(current: StreetViewLink?, candidate: StreetViewLink): Boolean {
    return current == null || candidate.angleDiff < current!!.angleDiff
  }

  private fun isExhausted(): Boolean {
    return linkCount == 0 || currentIndex > linkCount
  }

  /**
   * Once a location is cached, this is true even for an invalid location, which addPanoLocation
   * then ignores.
   */
  fun isAvailable(location: StreetViewPanoramaLocation?): Boolean {
    return cachedLocation != null || isValidLocation(location)
  }

  /**
   * panoLocation 是否有效
   */
  private fun isValidLocation(location: StreetViewPanoramaLocation?): Boolean {
    return location !== null && !location.panoId.isNullOrEmpty()
      && location.links !== null && location.position !== null
  }

  /**
   * requestCount counts the initial pano plus each step nextPanoId took. Both URLs share position,
   * heading and key and differ only in size. smallSize and bigSize must be set, and if either URL
   * cannot be built the whole result is null.
   */
  private fun buildResult(link: StreetViewLink, useConfigKey: Boolean): MapStreetViewResult? {
    val result = MapStreetViewResult()
    result.requestCount = currentIndex + 1
    result.streetViewLink = link
    val apiKey = getApiKey(useConfigKey)
    val small = MapStreetViewResult.buildStreetViewUrl(
      link.panoLatLng, mapStreetViewParam.smallSize!!,
      link.heading, apiKey, useConfigKey
    )
    val big = MapStreetViewResult.buildStreetViewUrl(
      link.panoLatLng, mapStreetViewParam.bigSize!!,
      link.heading, apiKey, useConfigKey
    )
    small ?: return null
    big ?: return null
    result.smallStreetViewUrl = small
    result.bigStreetViewUrl = big
    result.note = metaDate
    return result
  }

  /**
   * With limit 30, diffs of 40 and then 20 leave both closestPano and fallbackPano on the 20 link,
   * whereas 40 alone sets only closestPano.
   */
  private fun updateNearest(location: StreetViewPanoramaLocation) {
    val link = buildPanorama(location) ?: return

    DLog.d("MapStreetViewManager", "$currentIndex, link: $link")
    if (isCloser(closestPano, link)) {
      closestPano = link
    }
    if (link.angleDiff < mapStreetViewParam.angleLimit && isCloser(fallbackPano, link)) {
      fallbackPano = link
    }
  }

  /**
   * Returns null when the position or its route projection cannot be converted, or when the id is
   * not in the list. The returned entry is the list's own object, updated in place.
   */
  private fun buildPanorama(location: StreetViewPanoramaLocation): StreetViewLink? {
    val panoLatLng = GeoConverter.fromGoogle(location.position) ?: return null
    val point = GeoConverter.toGpsPoint(panoLatLng)

    // 投影点
    val closet = route?.findClosetPointToRoute(point, true)
    val routeLatLng = GeoConverter.toLatLng(closet) ?: return null

    return findPanoById(location.panoId)?.apply {
      this.panoLatLng = panoLatLng
      this.routeLatLng = routeLatLng
      // Points from the route projection toward the view target; for example, a heading of 200
      // against a routeHeading of 10 gives an angleDiff of 170.
      heading = GeoUtils.bearing(routeLatLng, mapStreetViewParam.viewLatLng)
      // The difference is wrapped around 360, so headings of 350 and 10 give 20.
      angleDiff = (Math.abs(heading - routeHeading) % 360).let { if (it > 180) 360 - it else it }
    }
  }

  /**
   * Must follow setParam; resets the walk so that a new load starts at index 0.
   */
  fun initRoute() {
    route = RouteFactory.create()
    route?.setRoutePoints(GeoConverter.toGeoPoints(mapStreetViewParam.routePoints))
    linkCount = 0
    currentIndex = 0
  }

  /**
   * Disposes the route matcher, so a later load needs initRoute to create a new one.
   */
  fun release() {
    panoramas.clear()
    linkCount = 0
    currentIndex = 0
    route?.clear()
    route?.destroy()
  }

  fun setMetaDate(date: String?) {
    metaDate = date
  }

  fun setParam(param: MapStreetViewParam) {
    mapStreetViewParam = param
  }
}
