/*
 * Shows a bubble marker beside the car whose text depends on the pick-up point's position relative
 * to the route. It also asks a business callback about a prompt as the car nears that point.
 * updateRoute reads the direction and enables the feature. onIntersectionUpdate then shows the
 * bubble once the remaining distance falls within a threshold, and reports each callback result to
 * analytics. Camera and gesture listeners are added with the marker and removed with it; they
 * toggle visibility by zoom and flip the bubble to the other side when it runs off screen.
 * onChanged hides or restores the bubble, and destroy resets the state.
 */
package com.didi.map.sdk.sharetrack.hawaii

import analytics.AnalyticsSender
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.map3.BizCallback
import app.map3.EmptyGestureListener
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.CameraPosition2
import com.didi.common.map.model.GeoLocation
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions
import com.didi.common.map.util.DLog
import com.fenrano.navigation.base.route.IRoute
import com.fenrano.navigation.engine.event.IntersectionEvent
import experiment.ConfigParams
import experiment.ExperimentManager
import experiment.ExperimentResult
import app.trip.state.TripStatusCodes
import map.listener.OnModelSelectedListener
import app.tripend2.NaviEventListener
import overlay.FenceOverlay
import app.screen.EngineCallback
import app.screen.ScreenHelper
import session.DriverSession
import app.core.config.DeviceUtils
import app.core.config.MarkerBounds
import com.didi.map.sdk.homepage.util.BitmapUtil2

class PickUpTipsManager(map: CommonMap?, context: Context, carLocationOmega: NaviEventListener) : EngineCallback {
    /**
     * Cleared in init when the experiment toggle is missing or not allowed; onIntersectionUpdate
     * does nothing while it is false.
     */
    private var apolloAllow: Boolean = true
    /**
     * Remaining distance at or below which the bubble first appears; 50 unless the experiment
     * config overrides it.
     */
    private var bubbleShowEda: Int = 50
    /**
     * Camera zoom that must be strictly exceeded for the bubble to be visible; 16 unless the
     * experiment config overrides it.
     */
    private var bubbleShowLevel: Int = 16
    private var businessEventCallback: BizCallback? = null
    private var carLocation: NaviEventListener? = carLocationOmega
    private var context: Context? = context
    /**
     * Read from the route: -1 when there is none. Values 1, 2 or 3 enable the feature, but only 1
     * and 2 draw a bubble.
     */
    private var direction: Int = -1
    private var enabled: Boolean = false
    /**
     * Side the current bubble was drawn on; refreshBubble uses it to decide which screen edge to
     * test.
     */
    private var isRight: Boolean = true
    /**
     * Set once per route when the distance threshold is first reached. It gates zoom visibility
     * and is cleared by updateRoute and destroy.
     */
    private var bubbleShown: Boolean = false
    private var savedZoom: Double = 0.0
    /**
     * Cached screen width in pixels; refreshBubble reloads it while it is still 0.
     */
    private var screenWidth: Int = 0
    private var marker: Marker? = null
    private val mapStableListener: EmptyGestureListener
    /**
     * Last zoom-based visibility decision, kept apart from hidden so onChanged can restore it
     * after unhiding.
     */
    private var markerVisible: Boolean = false
    private var map: CommonMap? = map
    /**
     * Screen-level hide flag from ScreenHelper; while true, the marker stays invisible whatever
     * the zoom.
     */
    private var hidden: Boolean = false
    private val cameraListener: OnModelSelectedListener

    /**
     * Resets all per-route state and removes any bubble before reading the new direction. A null
     * route, or a direction outside 1 to 3, leaves the feature disabled.
     */
    fun updateRoute(route: IRoute?) {
        direction = -1
        enabled = false
        bubbleShown = false
        removeMarker()
        if (route != null) {
            direction = route.getPickUpPosToRoute()
        }
        if (direction == 1 || direction == 2 || direction == 3) {
            enabled = true
        }
        DLog.d("PickUpTips", "unEnable=" + enabled + " ,mApolloAllow=" + apolloAllow)
    }

    /**
     * Does nothing unless updateRoute enabled the feature and the experiment allows it. The bubble
     * uses the configurable bubbleShowEda, while the callback step below uses a fixed 50.
     */
    fun onIntersectionUpdate(intersectionEvent: IntersectionEvent?, currentRemainDist: Int, carMarkerPos: LatLng?): Unit {
        if (enabled && apolloAllow) {
            if (intersectionEvent == null) {
                return
            }
            // With bubbleShowEda 50, a remaining 60 shows nothing, while 50 or 40 draws the bubble
            // on the right side. bubbleShown keeps later calls from drawing it again.
            if (currentRemainDist.compareTo(bubbleShowEda) <= 0) {
                if (!bubbleShown) {
                    bubbleShown = true
                    showBubbleMarker(carMarkerPos, true)
                }
            }
            val eda = 50
            // ttsPlayed lives in the companion object. Once any instance gets 1 from the callback,
            // every instance skips this step until reset or setPlayed(false) is called.
            if (!ttsPlayed) {
                if (currentRemainDist.compareTo(50) <= 0) {
                    val intersection: Int = intersectionEvent.getIntersection()
                    val nextIntersection: Int = intersectionEvent.getNextIntersection()
                    val leftDistance: Int = intersectionEvent.getLeftDistance()
                    // && binds tighter than ||. This passes when the current intersection is
                    // active and leftDistance is at most 50, or when the next one is active and
                    // leftDistance is exactly 0.
                    if (TripStatusCodes.isActiveStatus(intersection) && leftDistance <= eda || TripStatusCodes.isActiveStatus(nextIntersection) && leftDistance == 0) {
                        val callback: BizCallback? = businessEventCallback
                        if (callback != null) {
                            // Only a result of 1 marks the prompt as played, but every result is
                            // reported.
                            val ret: Int = callback.calculate(currentRemainDist, direction)
                            if (ret == 1) {
                                ttsPlayed = true
                            }
                            reportBubbleEvent(currentRemainDist, ret)
                        }
                    }
                }
            }
        }
    }

    fun setBusinessEventCallback(bizCallback: BizCallback?): Unit {
        businessEventCallback = bizCallback
    }

    /**
     * Draws the bubble at the given position on the requested side. It does nothing unless
     * bubbleShown and enabled are set, the position, map and context exist, and direction is 1 or
     * 2. Any throwable is swallowed silently.
     */
    private fun showBubbleMarker(carMarkerPosition: LatLng?, isRight: Boolean): Unit {
        val localContext = context
        if (bubbleShown && enabled) {
            if (carMarkerPosition == null) return
            if (map == null) return
            if (localContext == null) return
            if (!(direction == 1 || direction == 2)) {
                DLog.d("PickUpTips", "mDirect  = $direction")
                return
            }

            try {
                // Removing first also unregisters both listeners, which are added again below, so
                // a redraw does not leave an old marker behind.
                removeMarker()
                val inflater: LayoutInflater = LayoutInflater.from(localContext)
                val textView: View = inflater.inflate(2131494008, null as ViewGroup?)
                if (isRight) {
                    textView.setBackgroundResource(2131233697)
                } else {
                    textView.setBackgroundResource(2131233696)
                }

                // Background, text and anchor all follow the requested side and direction;
                // direction 1 picks one string and direction 2 the other.
                if (textView is TextView) {
                    if (direction == 1) {
                        (textView as TextView).setText(2131821724)
                    } else {
                        (textView as TextView).setText(2131821725)
                    }
                }

                val view = BitmapUtil2.viewToBitmap(textView)
                val markerOption: MarkerOptions = MarkerOptions()
                markerOption.position(carMarkerPosition)
                // Anchor x of -0.05 places the bitmap's left edge just right of the car point, and
                // 1.05 places its right edge just left of it, putting the bubble on the chosen
                // side.
                if (isRight) {
                    markerOption.anchor(-0.05f, 1.0f)
                } else {
                    markerOption.anchor(1.05f, 1.05f)
                }

                markerOption.clickable(false)
                markerOption.zIndex(80)
                markerOption.draggable(false)
                val zoom: Double? = map?.getCameraPosition()?.zoom?.toDouble()
                // Visibility is decided before the marker is added, so with the default level a
                // bubble drawn at zoom 16 or less starts invisible. The hidden flag overrides this
                // decision.
                markerVisible = isZoomAllowed(zoom)
                if (hidden) {
                    markerOption.visible(false)
                } else {
                    markerOption.visible(markerVisible)
                }

                markerOption.icon(BitmapDescriptorFactory.fromBitmap(view))
                marker = map?.addMarker(markerOption)
                map?.addOnCameraChangeListener(cameraListener)
                map?.addOnMapGestureListener(mapStableListener)
                if (map?.getCameraPosition() != null) {
                    savedZoom = (map?.getCameraPosition()!!.zoom).toDouble()
                }

                // The side and screen width stored here let refreshBubble test the matching edge
                // later.
                screenWidth = DeviceUtils.getScreenWidth(localContext)
                this.isRight = isRight
                DLog.d("PickUpTips", "showBubbleMarker ")
            } catch (ex: Throwable) {
            }
        }
    }

    // 气泡超出屏幕边缘时换到另一侧重新显示
    private fun refreshBubble(): Unit {
        // Compares the marker's on-screen bounds with the screen. A right-side bubble past the
        // right edge, or a left-side bubble past the left edge, is redrawn at the same position on
        // the other side. Throwables are swallowed.
        try {
            if (marker != null && enabled) {
                val localContext = context
                if (localContext != null && screenWidth == 0) {
                    screenWidth = DeviceUtils.getScreenWidth(localContext)
                }

                val rect: Rect? = MarkerBounds.computeBounds(map, marker, null, false)
                if (rect != null) {
                    val right: Int = rect.right.toInt()
                    val screenWidth: Int = screenWidth
                    // Example: with screenWidth 1080, a right-side bubble whose right edge is at
                    // 1100 is redrawn on the left.
                    if (isRight && right > screenWidth) {
                        showBubbleMarker(marker?.getPosition(), false)
                        return
                    }
                }

                if (rect != null) {
                    val left: Int = rect.left.toInt()
                    if (!isRight && left < 0) {
                        showBubbleMarker(marker?.getPosition(), true)
                    }
                }
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * Returns true only after the bubble has been shown and the zoom is strictly above
     * bubbleShowLevel, and false for a null zoom. With level 16, zoom 16.0 gives false and 16.5
     * gives true.
     */
    private fun isZoomAllowed(zoom: Double?): Boolean {
        var flag: Boolean = false
        if (bubbleShown) {
            if (zoom != null && zoom > bubbleShowLevel) {
                flag = true
            }
        }

        return flag
    }

    /**
     * Camera listener body. While a bubble exists, has been shown and is not hidden, it re-checks
     * zoom visibility and calls setVisible only when the value changes.
     */
    private fun onCameraMoved(cameraPosition: CameraPosition2?): Unit {
        if (marker != null) {
            if (cameraPosition != null) {
                if (bubbleShown) {
                    if (!hidden) {
                        val flag: Boolean = isZoomAllowed(cameraPosition.zoom.toDouble())
                        markerVisible = flag
                        if (!(marker?.isVisible() == markerVisible)) {
                            marker?.setVisible(markerVisible)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps distance to open_type: exactly 50 gives 2, above 15 gives 1 (for example 30), and 15 or
     * below gives 0. Every integer falls into one of these branches.
     */
    private fun reportBubbleEvent(currentRemainDist: Int, ttsType: Int): Unit {
        try {
            var openType: Int = -1
            if (currentRemainDist == 50) {
                openType = 2
            } else if (currentRemainDist.compareTo(15) > 0) {
                openType = 1
            } else if (currentRemainDist.compareTo(15) <= 0) {
                openType = 0
            }

            // bubble_type is 1 only when a marker exists and bubbleShown is set.
            var bubbleType: Int = 0
            if (!((marker == null) || (bubbleShown == false))) {
                bubbleType = 1
            }

            val carMarkerLatLng: LatLng? = carLocation?.getCarMarkerLatLng()
            // Coordinates are sent as "lat,lng" text, or as an empty string when the source
            // returns null.
            var latLngText: String = ""
            if (carMarkerLatLng != null) {
                latLngText = StringBuilder().append(carMarkerLatLng.latitude.toString())
                        .append(",")
                        .append(carMarkerLatLng.longitude)
                        .append("")
                        .toString()
            }

            val originLocation: GeoLocation? = carLocation?.getOriginGpsLocation()
            var latLngTextOrigin: String = ""
            if (originLocation != null) {
                latLngTextOrigin = StringBuilder().append(originLocation.latitude.toString())
                        .append(",")
                        .append(originLocation.longitude)
                        .append("")
                        .toString()
            }

            val param: HashMap<String, Any> = HashMap()
            param.put("order_id", DriverSession.getInstance().getOrderId())
            param.put("timestamp", System.currentTimeMillis())
            param.put("driver_id", DriverSession.getInstance().getDriverId())
            param.put("eda", currentRemainDist)
            param.put("open_type", openType)
            param.put("direction_type", direction)
            param.put("bubble_type", bubbleType)
            param.put("lat_lng", latLngText)
            param.put("origin_lat_origin_lng", latLngTextOrigin)
            param.put("tts_type", ttsType)
            // Any throwable while building or sending the event is caught here, so it does not
            // reach onIntersectionUpdate.
            AnalyticsSender.trackEvent("map_pickup_point_direction_tts_bubble_sw", param)
        } catch (ex: Throwable) {
        }
    }

    /**
     * Removes the marker and both map listeners and clears markerVisible, leaving bubbleShown and
     * enabled as they are. With no marker, it only unregisters the listeners.
     */
    fun removeMarker(): Unit {
        try {
            markerVisible = false
            marker?.remove()
            marker = null
            map?.removeOnCameraChangeListener(cameraListener)
            map?.removeOnMapGestureListener(mapStableListener)
        } catch (se: Exception) {
        }
    }

    /**
     * Returns the marker only when it exists and is currently visible; otherwise returns null.
     */
    fun getVisibleMarker(): FenceOverlay? {
        if (marker != null) {
            if (marker?.isVisible()!!) {
                return marker
            }
        }

        return null
    }

    /**
     * Same reset as updateRoute without reading a new direction; ttsPlayed, held in the companion
     * object, is left unchanged.
     */
    fun destroy(): Unit {
        direction = -1
        enabled = false
        bubbleShown = false
        removeMarker()
    }

    /**
     * Reacts only when the hide flag changes, and ignores area. Hiding just makes the marker
     * invisible and keeps markerVisible, so unhiding can restore it.
     */
    override fun onChanged(area: Boolean, hide: Boolean): Unit {
        if (hidden != hide) {
            hidden = hide
            if (hide) {
                marker?.setVisible(false)
                return
            }

            // Unhiding shows the marker again when zoom allows it; refreshBubble redraws the
            // bubble only when it overflows an edge.
            if (markerVisible) {
                val zoom: Double? = map?.getCameraPosition()?.zoom?.toDouble()
                if (isZoomAllowed(zoom)) {
                    marker?.setVisible(true)
                    refreshBubble()
                }
            }
        }

    }

    /**
     * ttsPlayed is shared by every instance; reset and setPlayed let outside code clear it or mark
     * the prompt as played.
     */
    companion object {
        private var ttsPlayed: Boolean = false

        fun reset() {
            setPlayed(false)
        }

        fun setPlayed(ttsPlayed: Boolean): Unit {
            this.ttsPlayed = ttsPlayed
        }
    }

    init {
        // hidden starts from ScreenHelper, so a bubble created while that flag is on starts
        // invisible.
        hidden = ScreenHelper.isEnabled(context)
        cameraListener = OnModelSelectedListener { cameraPosition ->
            onCameraMoved(cameraPosition)
        }
        mapStableListener = object : EmptyGestureListener() {
            // Once the map settles, it re-checks edge overflow, but only when the bubble has been
            // shown, exists, is not hidden and the zoom is above the level.
            override fun onMapStable() {
                super.onMapStable()
                if (map == null) return
                if (bubbleShown && marker != null) {
                    if (hidden) return
                    val cameraPosition: CameraPosition2? = map?.getCameraPosition()
                    if (cameraPosition != null) {
                        if (isZoomAllowed(cameraPosition.zoom.toDouble())) {
                            refreshBubble()
                        }
                    }
                }
            }
        }
        // An allowed toggle keeps the feature on and reads both thresholds from its config, with
        // 50 and 16 as defaults. A missing or disallowed toggle turns the feature off. Any
        // throwable, such as a non-numeric param failing the Number cast, is swallowed and keeps
        // whatever values were set so far.
        try {
            val result: ExperimentResult? = ExperimentManager.getToggle("map_driver_pickup_hint_bubble_param")
            if (result != null && result.isAllowed()) {
                apolloAllow = true
                val config: ConfigParams? = result.getExperiment()
                if (config != null) {
                    val edaParam: Any? = config.getParam("bubble_show_eda", 50)
                    bubbleShowEda = (edaParam as Number).toInt()
                    val levelParam: Any? = config.getParam("bubble_show_level", 16)
                    bubbleShowLevel = (levelParam as Number).toInt()
                }
            } else {
                apolloAllow = false
            }
        } catch (e: Throwable) {
        }
    }
}
