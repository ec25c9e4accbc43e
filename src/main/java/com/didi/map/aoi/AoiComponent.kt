/*
 * Draws an area of interest on a CommonMap: fence polygons for its buildings and markers for its
 * entrances, both fetched through CompAoiRequest. The caller builds it with a map and context,
 * calls load with the display settings and request parameters, and calls release when done. load
 * stores the settings, registers a camera listener when minZoom is positive, and sends the
 * request. A successful callback reaches onResponse, which draws polygons and markers according to
 * showFence and showEntrance. The camera listener and addEntranceMarkers share minZoom, so
 * entrance markers stay hidden below that zoom. release marks the component destroyed, so a later
 * response draws nothing, and removes the drawn shapes by tag.
 */
package com.didi.map.aoi

import PointApi.AoiInfo.AoiInfoResponse
import android.content.Context
import android.graphics.Color
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.common.map.util.DLog
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import java.io.IOException
import map.listener.OnModelSelectedListener
import maputil.CollectionUtil
import maputil.DensityUtil
import maputil.LatLngUtil

class AoiComponent(
    mMap: CommonMap,
    mContext: Context
) {

    companion object {
        /**
         * Map tag given to every fence polygon, so release can remove them all in one removeByTag
         * call.
         */
        private const val AOI_FENCE_TAG = "aoi_fence_tag"

        /**
         * Map tag shared by all entrance markers, which release removes together.
         */
        private const val AOI_ENTRANCE_TAG = "aoi_entrance_tag"
        private const val TAG = "AoiComponent"
    }

    /**
     * Runs on each camera change once load has registered it. With minZoom 16, a zoom of 15.5
     * hides every entrance marker, and a zoom of 16 shows them again, but only when showEntrance
     * is true. A minZoom of 0 or less turns the check off entirely.
     */
    private var cameraListener: OnModelSelectedListener? = OnModelSelectedListener {
        if (map == null || minZoom <= 0) {
            return@OnModelSelectedListener
        }
        val currentZoomLevel = map!!.cameraPosition.zoom
        if (currentZoomLevel < minZoom) {
            setEntranceMarkersVisible(false)
            return@OnModelSelectedListener
        }
        // 超过临界值,如果此时是需要显示出入口的，将 markers 显示出来
        if (configInfo != null && configInfo!!.showEntrance == true) {
            setEntranceMarkersVisible(true)
        }
    }

    /**
     * Zoom threshold copied from the config in load; a value of 0 or less means entrance markers
     * ignore the zoom.
     */
    private var minZoom = 0

    private var map: CommonMap? = null
    private var context: Context? = null
    private var entranceMarkers: MutableList<Marker>? = null
    private var fencePolygons: MutableList<Polygon>? = null
    private var aoiNetInfo: AoiNetInfo? = null
    private var configInfo: GenericNaviController? = null
    /**
     * Set by release and checked first in onResponse, so an asynchronous result that arrives after
     * release draws nothing.
     */
    private var destroyed = false

    /**
     * Applies the same visibility to every entrance marker created so far, and does nothing before
     * any markers exist.
     */
    private fun setEntranceMarkersVisible(visible: Boolean) {
        if (entranceMarkers != null) {
            for (marker in entranceMarkers!!) {
                if (marker != null) {
                    marker.setVisible(visible)
                }
            }
        }
    }

    init {
        map = mMap
        context = mContext
    }

    fun load(
        compAoiConfigInfo: GenericNaviController,
        aoiNetInfo: AoiNetInfo
    ) {
        this.aoiNetInfo = aoiNetInfo
        configInfo = compAoiConfigInfo

        minZoom = compAoiConfigInfo.minZoomLevel
        // The listener is registered only when a threshold exists, so with minZoom 0 the camera
        // never hides or re-shows markers.
        if (map != null && minZoom > 0) {
            map!!.addOnCameraChangeListener(cameraListener)
        }
        val request = CompAoiRequest()
        request.requestAoiInfo(
            aoiNetInfo,
            object : AoiCallback<AoiInfoResponse> {
                override fun onSuccess(result: AoiInfoResponse) {
                    DLog.d(
                        TAG,
                        "请求数据成功"
                    )
                    // Only the success path draws anything; a failed request just logs and leaves
                    // the map unchanged.
                    onResponse(result)
                }

                override fun onFailure(e: IOException?) {
                    DLog.d(
                        TAG,
                        "请求失败"
                    )
                }
            })
    }

    private fun onResponse(response: AoiInfoResponse?) {
        if (destroyed) {
            return
        }
        if (configInfo == null || response == null) {
            return
        }
        // Each non-null building becomes one polygon whose points are all of the building's rings
        // joined in order, with invalid coordinates dropped by LatLngUtil.isValid.
        if (configInfo!!.showFence == true) {
            var hasDrawFence = false
            if (response.googleAoi != null) {
                if (response.googleAoi.buildingsList != null) {
                    for (building in response.googleAoi.buildingsList) {
                        if (building != null) {
                            val polygonPoints: MutableList<LatLng?> = ArrayList()
                            for (polygon in building.polygonsList) {
                                if (polygon == null || polygon.polygonList == null) {
                                    continue
                                }
                                for (point in polygon.polygonList) {
                                    val latlng: LatLng =
                                        LatLng(
                                            point.lat,
                                            point.lng
                                        )
                                    if (LatLngUtil.isValid(latlng)) {
                                        polygonPoints.add(latlng)
                                    }
                                }
                            }
                            val fenceId: String = building.placeId
                            addFencePolygon(polygonPoints, fenceId)
                            // This turns true for any non-null building, even if its point list
                            // ends up empty and addFencePolygon adds nothing; the analytics event
                            // is sent at most once per response.
                            hasDrawFence = true
                        }
                    }
                }
            }
            if (hasDrawFence) {
                trackAoiSwitch()
            }
        }
        if (configInfo!!.showEntrance == true) {
            // These returns leave onResponse entirely, and they skip nothing else because entrance
            // drawing is its last step.
            if (response.googleAoi == null) {
                return
            }
            if (response.googleAoi.entrancesList == null) {
                return
            }
            val entrancePoints: MutableList<LatLng?> = ArrayList()
            for (entrance in response.googleAoi.entrancesList) {
                // An entrance without a location is skipped, so it does not stop the rest of the
                // list.
                if (entrance == null || entrance.location == null) {
                    continue
                }
                val latlng: LatLng =
                    LatLng(
                        entrance.location.lat,
                        entrance.location.lng
                    )
                if (LatLngUtil.isValid(latlng)) {
                    entrancePoints.add(latlng)
                }
            }
            addEntranceMarkers(entrancePoints)
        }
    }

    private fun trackAoiSwitch() {
        if (aoiNetInfo != null) {
            // Role 1 maps to the passenger event name, and every other value, including 2, maps to
            // the driver name.
            val eventName =
                if (aoiNetInfo!!.role == 1) "map_aoipassenger_sw" else "map_aoidriver_sw"
            val paramMap: Map<String, Any> = mapOf(
                "order_id" to aoiNetInfo!!.orderId,
                "page" to getPageCode(aoiNetInfo!!.pageName)
            )
            OmegaSDKAdapter.trackEvent(
                eventName,
                paramMap
            )
        }
    }

    /**
     * Maps a page name to the code sent with the event: "driver_pickup_page" gives 0,
     * "driver_wait_page" gives 1, "driver_trip_page" gives 2, and null or any other name gives -1.
     */
    private fun getPageCode(pageCode: String?): Int {
        if (pageCode == null) {
            return -1
        }
        when (pageCode) {
            "driver_pickup_page", "passenger_pickup_page" -> return 0

            "passenger_wait_page", "driver_wait_page" -> return 1

            "driver_trip_page" -> return 2
        }
        return -1
    }

    private fun addFencePolygon(
        polygonPoints: MutableList<LatLng?>,
        fenceId: String
    ) {
        // Returns silently before load has set configInfo, or when no points survived validation.
        if (map == null || configInfo == null) {
            return
        }
        if (CollectionUtil.isEmpty(
                polygonPoints
            )
        ) {
            return
        }
        if (fencePolygons == null) {
            fencePolygons =
                ArrayList()
        }
        if (CollectionUtil.isEmpty(
                polygonPoints
            )
        ) {
            return
        }
        val options: PolygonOptions =
            PolygonOptions()
        for (point in polygonPoints) {
            options.add(
                point
            )
        }
        // A configured width of 0 or less falls back to 2.5 before DensityUtil.dip2px converts it
        // with the context; a fill or stroke color of 0 likewise falls back to the defaults parsed
        // below.
        val strokeWidth =
            if (configInfo!!.strokeWidth <= 0) 2.5.toFloat() else configInfo!!.strokeWidth
        val fillColor =
            if (configInfo!!.fillColor == 0) Color.parseColor(
                "#3300CCAA"
            ) else configInfo!!.fillColor
        val filledOptions = options
            .fillColor(fillColor)
        val strokeColor =
            if (configInfo!!.strokeColor == 0) Color.parseColor(
                "#00CCAA"
            ) else configInfo!!.strokeColor
        filledOptions
            .strokeColor(strokeColor)
            .strokeWidth(
                DensityUtil.dip2px(
                    context,
                    strokeWidth
                )
            )
            .zIndex(0)
            .clickable(false)
        // Adding the polygon under AOI_FENCE_TAG lets release remove it by tag, and the building's
        // placeId becomes its id.
        val polygon: Polygon? =
            map!!.addPolygon(
                AOI_FENCE_TAG,
                options
            )
        fencePolygons!!.add(polygon!!)
        polygon.setId(fenceId)
    }

    private fun addEntranceMarkers(entrancePoints: MutableList<LatLng?>) {
        if (map == null) {
            return
        }
        if (CollectionUtil.isEmpty(
                entrancePoints
            )
        ) {
            return
        }
        if (entranceMarkers == null) {
            entranceMarkers =
                ArrayList()
        }

        for (entrancePoint in entrancePoints) {
            // Each entrance gets its own clickable marker with the entrance drawable, drawn at
            // zIndex 0.
            val options =
                MarkerOptions2()
            options
                .position(
                    entrancePoint
                )
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        context,
                        R.drawable.comp_didi_ride_ic_aoi_wait_entrance_bg
                    )
                )
                .zIndex(0)
                .clickable(true)
            val meeterMarker: Marker? =
                map!!.addMarker(
                    AOI_ENTRANCE_TAG,
                    options
                )
            entranceMarkers!!.add(meeterMarker!!)
            // The camera listener reacts only to later camera changes, so a marker created while
            // the zoom is already below minZoom is hidden here to match it.
            if (minZoom > 0 && map!!.cameraPosition.zoom < minZoom) {
                meeterMarker.setVisible(false)
            }
        }

    }

    fun release() {
        // Set first, so a response still in flight is dropped by onResponse.
        destroyed = true
        // Removing by tag clears the drawn shapes from the map; the tracking lists are then
        // emptied and dropped.
        if (map != null) {
            map!!.removeByTag(AOI_FENCE_TAG)
        }
        if (map != null) {
            map!!.removeByTag(AOI_ENTRANCE_TAG)
        }
        if (entranceMarkers != null) {
            entranceMarkers!!.clear()
        }
        entranceMarkers = null
        if (fencePolygons != null) {
            fencePolygons!!.clear()
        }
        fencePolygons = null

        if (map != null) {
            // Unregistering stops the listener from touching markers that no longer exist.
            map!!.removeOnCameraChangeListener(cameraListener)
        }
        cameraListener = null
    }

}
