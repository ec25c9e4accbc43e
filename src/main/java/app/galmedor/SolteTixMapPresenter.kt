/*
 * Drives the map scene behind an order broadcast card. It stores an order's start, destination and
 * typed route points, then starts a scene through the inherited startScene, passing a callback
 * object that hands those values back when asked. setOrderPoints or setOrderPointsV2 fills the
 * shared fields: orderId, stage, mode, the point lists and multiOrder. prepareScene, run from
 * onCreate, reads those fields, so points set after onCreate reach the map only if prepareScene is
 * called again. The remaining methods forward labels, margins and lock state to quaroVanPresenter,
 * skipping the map call when it is null.
 */
package app.galmedor

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import app.map.contract.OrderRouteCallback
import app.core.log.DriverLogger
import app.driverconfig.ToggleConfig
import app.map.scene.MapScenePresenter
import app.order3.OrderCache
import app.ui.util.ScreenUtil
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didichuxing.nightmode.sdk.NightModeState
import com.didiglobal.driver.order.broad.model.SolteTixV2AddressPoint
import com.didiglobal.driver.order.broad.model.MapPoints
import com.didiglobal.ui.text.GlobalTextView
import driver.support.GeoUtils
import landscape.ChatSettings
import experiment.ExperimentManager
import org.greenrobot.eventbus.EventBus
import mapmodel.MarginInfo
import mapmodel.PointGroup
import maproute.EtaEdaAction
import route.RoutePoint

class SolteTixMapPresenter(context: Context, presenter: `IQuaroVanContract$IPresenter`?) :
    MapScenePresenter(context, presenter) {

    /**
     * Set by the last setOrderPoints call; isCompletedStage treats only the value 4 as completed.
     */
    private var stage = 0
    /**
     * Mode 1 clears multiOrder, drops the destination and sets end point mode 1 in the route
     * callback, and blocks showMapLabel. In the australia region it also makes prepareScene show a
     * single point.
     */
    private var mode = 0

    /**
     * Ends true only when the last point list had more than one entry, none with line type 0, and
     * mode was not 1. The route callback returns it from getDrawAllLine.
     */
    private var multiOrder = false

    /**
     * Both stay (0,0) until a setOrderPoints call. prepareScene validates only startPoint, and
     * only on its single-point path.
     */
    private var startPoint = LatLng(0.0, 0.0)
    private var endPoint = LatLng(0.0, 0.0)

    private var orderId: String = ""
    private var orderPoints = mutableListOf<RoutePoint>()

    /**
     * passPoints collects entries of point type 4. startPoints collects the leading run of line
     * type 1 entries.
     */
    private var passPoints = PointGroup()
    private var startPoints = PointGroup()

    private var routeVisible = true

    /**
     * Builds the label on the application context, capped at 235dp wide and ending in an ellipsis
     * once it passes maxLines. Its padding, spacing, size and line count come from the
     * broadCardConfig experiment when that is enabled.
     */
    private fun createLabelView(
        content: String,
        mode: NightModeState
    ): TextView {

        val label = GlobalTextView(DriverApplication.getInstance().applicationContext)
        label.text = content
        label.maxWidth = ScreenUtil.dpToPx(235f)
        label.ellipsize = TextUtils.TruncateAt.END
        label.gravity = Gravity.START
        label.includeFontPadding = false

        // When the experiment is enabled, a missing "size" or "lines" parameter falls back to 16
        // or 2, the same values the disabled branch uses. Only the padding and line spacing then
        // differ.
        val broadCardConfig = ExperimentManager.getExperiment(ToggleConfig.broadCardConfigKey)
        if (broadCardConfig.isEnabled()) {
            label.setPadding(0, ScreenUtil.dpToPx(8f), 0, ScreenUtil.dpToPx(8f))
            // setLineSpacing keeps the current extra spacing and changes only the multiplier: 1
            // here, 1.25 in the other branch.
            label.setLineSpacing(label.lineSpacingExtra, 1f)

            val params = broadCardConfig.getParams()
            label.textSize = params.getParam("size", 16f)
            label.maxLines = params.getParam("lines", 2)

        } else {
            label.setPadding(0, ScreenUtil.dpToPx(6f), 0, ScreenUtil.dpToPx(6f))
            label.setLineSpacing(label.lineSpacingExtra, 1.25f)
            label.textSize = 16f
            label.maxLines = 2
        }

        // Only NightModeState.DAY gets the first color; every other state gets the second.
        if (mode == NightModeState.DAY) {
            label.setTextColor(-0xcccccd)
        } else {
            label.setTextColor(-0x1)
        }

        label.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

        return label
    }

    fun isCompletedStage(): Boolean {
        return stage == 4
    }

    /**
     * Compares the visible map height against a quarter of the screen height. For example, on a
     * 2000px screen, bottom 1700 and top 1100 give 600, which is at least 500, so the result is
     * true.
     */
    fun hasEnoughWidth(mapMargin: MarginInfo): Boolean {
        return mapMargin.bottom - mapMargin.top >= ScreenUtil.getScreenHeight() / 4
    }

    /**
     * False only when the region is australia and mode is 1; any other region, or any other mode,
     * returns true.
     */
    private fun isOverseasRestricted(): Boolean {
        return !RegionChecker.isRegion("australia")
                || mode != 1
    }

    private fun showSinglePoint(point: LatLng?) {
        if (quaroVanPresenter == null) {
            return
        }

        val pointDesc = point?.toString() ?: ""

        DriverLogger.getInstance()
            .logWithDefaultTag("mapopt-播单:showPoint->" + pointDesc)

        // The scene type is PLAY_ORDER only when a current order exists and is not finished. A
        // null order or a finished one selects END_SCENE.
        startScene(
            object : OrderRouteCallback() {
                override fun getOrderInfo(): OrderInfo {
                    return OrderInfo().apply {
                        setOrderId(this@SolteTixMapPresenter.orderId)
                        // The scene always receives stage 5 here, not the stored stage.
                        setOrderStage(5)
                    }
                }

                fun isCompleted(): Boolean {
                    return isCompletedStage()
                }

                override fun getOriginPoint(): RoutePoint {
                    return RoutePoint(point, pointDesc)
                }

                override fun onNavProgress(
                    x: Int,
                    y: Int
                ) {
                    // Posted as y then x: the distance, then the minutes, as EtaEdaAction takes
                    // them (MapRoutePresenter posts its progress the same way).
                    EventBus.getDefault()
                        .post(EtaEdaAction(y, x))
                }

            },
            // 这里本质就是个中心点
                if (OrderCache.getInstance().currentOrder?.isNotFinished() == true) {
                    IncomingSceneType.PLAY_ORDER
                } else {
                    IncomingSceneType.END_SCENE
                }
        )
    }

    private fun zoomToRoute(start: LatLng?, end: LatLng?) {
        if (quaroVanPresenter == null) {
            return
        }

        val startDesc = start?.toString() ?: ""
        val endDesc = end?.toString() ?: ""

        DriverLogger.getInstance()
            .logWithDefaultTag("mapopt-播单:zoomInRoute->$startDesc $endDesc")

        // Same scene-type choice as showSinglePoint. This callback also supplies the destination,
        // segments, line points and via points from the fields that setOrderPoints filled.
        startScene(
            object : OrderRouteCallback() {
                override fun getOrderInfo(): OrderInfo {
                    return OrderInfo().apply {
                        setOrderId(this@SolteTixMapPresenter.orderId)
                        setOrderStage(5)
                    }
                }

                fun isCompleted(): Boolean {
                    return isCompletedStage()
                }

                fun getDirection(): Int {
                    return -1
                }

                override fun getOriginPoint(): RoutePoint {
                    return RoutePoint(start, startDesc)
                }

                override fun getDestinationPoint(): RoutePoint? {
                    // Mode 1 gives no end point, matching end point mode 1 below, so only the start and
                    // the intermediate points are drawn.
                    if (mode == 1) {
                        return null
                    } else {
                        return RoutePoint(end, endDesc)
                    }
                }

                // Hands out the live orderPoints list, which setOrderPoints clears and refills in
                // place.
                override fun getRouteSegments(): List<RoutePoint> {
                    return orderPoints
                }

                fun isRouteVisible(): Boolean {
                    return routeVisible
                }

                override fun getDrawAllLine(): Boolean {
                    return multiOrder
                }

                override fun getEndPointMode(): Int {
                    return if (mode == 1) {
                        1
                    } else {
                        0
                    }
                }

                override fun getLinePoints(): PointGroup {
                    return startPoints
                }

                // Returns null while routeVisible is false, so no via points are given to the
                // scene.
                override fun getViaPointGroup(): PointGroup? {
                    return if (!routeVisible) {
                        null
                    } else {
                        passPoints
                    }
                }

                override fun onNavProgress(
                    x: Int,
                    y: Int
                ) {
                    EventBus.getDefault()
                        .post(EtaEdaAction(y, x))
                }

            },
            // 这里本质就是个点线图
                if (OrderCache.getInstance().currentOrder?.isNotFinished() == true) {
                    IncomingSceneType.PLAY_ORDER
                } else {
                    IncomingSceneType.END_SCENE
                }
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        prepareScene()
    }

    fun prepareScene() {
        DriverLogger.getInstance().logWithDefaultTag("mapopt-播单场景准备start")
        // Catches every Throwable so a failing scene start is reported through reportDiagnose
        // instead of ending onCreate.
        try {
            if (isOverseasRestricted()) {
                zoomToRoute(startPoint, endPoint)
            } else {
                // On this path an invalid start coordinate, such as the untouched (0,0) default if
                // GeoUtils rejects it, means no scene is started at all.
                if (GeoUtils.isValidCoordinate(startPoint.latitude, startPoint.longitude)) {
                    showSinglePoint(startPoint)
                }
            }

        } catch (e: Throwable) {
            DriverLogger.getInstance()
                .reportDiagnose("SolteTixMapPresenter prepareScene failed: $e")
        }

    }

    fun onMapMarginChange(
        mapMargins: MarginInfo,
        isException: Boolean = false,
        isCorrection: Boolean = false,
        time: Long = 0
    ) {
        // Only logs. isException wins when both flags are set, and isCorrection is checked only
        // when isException is false.
        if (isException) {
            DriverLogger.getInstance()
                .logTagged(
                    "MapSkinV2_NEW",
                    "orderCardV2 MapMarginChangeCallBack : exceptionMapVisibleArea = $mapMargins"
                )
        } else if (isCorrection) {
            DriverLogger.getInstance()
                .logTagged(
                    "MapSkinV2_NEW",
                    "orderCardV2 MapMarginChangeCallBack : correctionMapVisibleArea = $mapMargins"
                )
        } else {
            DriverLogger.getInstance()
                .logTagged(
                    "MapSkinV2_NEW",
                    "orderCardV2 MapMarginChangeCallBack : mapVisibleArea = $mapMargins"
                )
        }
    }

    fun refreshMapState(isLocked: Boolean, tollStatus: Int) {
        if (quaroVanPresenter == null) {
            DriverLogger.getInstance()
                .reportDiagnose("SolteTixMapPresenter mMapPresenter is null")
            return
        }
        // Forwards the lock flag and toll status unchanged.
        quaroVanPresenter?.notifySolteTixState(isLocked, tollStatus)
    }

    fun setOrderPoints(
        orderId: String,
        stage: Int,
        startLatitude: Double,
        startLongitude: Double,
        destLatitude: Double,
        destLongitude: Double,
        mode: Int,
        pointList: List<SolteTixV2AddressPoint>?
    ) {
        this.orderId = orderId
        this.stage = stage
        this.mode = mode
        startPoint = LatLng(startLatitude, startLongitude)
        endPoint = LatLng(destLatitude, destLongitude)
        // Starts true and is cleared by the checks that follow.
        multiOrder = true

        // 点数大于 1、没有 lineType 为 0 的点且 mode 不为 1 时才保持多单
        pointList?.run {
            // The elvis branch runs whenever this block yields null. That happens when pointList
            // is null and also when its size is 1 or 0, because takeIf then returns null. So lists
            // of size 1 or 0 clear multiOrder too. A three-point list with line types 1, 1, 2 and
            // mode 0 keeps it true.
            takeIf { it.size > 1 }?.forEach {
                if (it.line_type == 0 || mode == 1) {
                    multiOrder = false
                }
            }
        } ?: kotlin.run {
            multiOrder = false
        }

        // orderPoints is cleared in place, so the list returned from getRouteSegments changes with
        // every call here.
        orderPoints.clear()

        // Fresh lists replace the old ones rather than clearing them, so a list handed out earlier
        // through getViaPointGroup or getLinePoints keeps its old contents.
        passPoints.points = ArrayList()
        startPoints.points = ArrayList()

        pointList?.run {
            // 只收集列表开头连续 lineType 为 1 的点
            var startPointFlag = false
            forEach {
                // Point types 3 and 4 stay off the route segments. Types 0 and 1 map to segment
                // kind 0, and any other type, such as 2, maps to 1.
                if (!(it.point_type == 3 || it.point_type == 4)) {
                    orderPoints.add(
                        RoutePoint(
                            LatLng(it.lat, it.lng),
                            when (it.point_type) {
                                0, 1 -> 0
                                else -> 1
                            },
                            it.title,
                            orderId
                        )
                    )
                }
                // Type 4 entries become via points. Type 3 entries reach neither list here, though
                // they can still enter startPoints below.
                if (it.point_type == 4) {
                    passPoints.points.add(
                        RoutePoint(
                            LatLng(it.lat, it.lng),
                            it.title
                        )
                    )
                }

                // Any entry that is not line type 1 sets the flag for good. With line types 1, 1,
                // 0, 1, only the first two are added.
                if (it.line_type == 1 && !startPointFlag) {
                    startPoints.points.add(
                        RoutePoint(
                            LatLng(it.lat, it.lng),
                            it.title
                        )
                    )
                } else {
                    startPointFlag = true
                }
            }
        }
    }

    fun setOrderPointsV2(
        orderId: String,
        stage: Int,
        startLatitude: Double,
        startLongitude: Double,
        destLatitude: Double,
        destLongitude: Double,
        mode: Int,
        pointList: List<MapPoints>?
    ) {
        this.orderId = orderId
        this.stage = stage
        this.mode = mode
        startPoint = LatLng(startLatitude, startLongitude)
        endPoint = LatLng(destLatitude, destLongitude)
        // Same rule as setOrderPoints: multiOrder stays true only for lists of more than one
        // entry, with no line type 0, and mode not 1.
        multiOrder = true

        // 点数大于 1、没有 lineType 为 0 的点且 mode 不为 1 时才保持多单
        pointList?.run {
            takeIf { it.size > 1 }?.forEach {
                if (it.lineType == 0 || mode == 1) {
                    multiOrder = false
                }
            }
        } ?: kotlin.run {
            multiOrder = false
        }

        orderPoints.clear()

        // Replaces the lists instead of clearing them, as setOrderPoints does.
        passPoints.points = ArrayList()
        startPoints.points = ArrayList()

        pointList?.run {
            // 只收集列表开头连续 lineType 为 1 的点
            var startPointFlag = false
            forEach {
                // Same type mapping as setOrderPoints, but address supplies the title.
                if (!(it.pointType == 3 || it.pointType == 4)) {
                    orderPoints.add(
                        RoutePoint(
                            LatLng(it.lat, it.lng),
                            when (it.pointType) {
                                0, 1 -> 0
                                else -> 1
                            },
                            it.address,
                            orderId
                        )
                    )
                }
                if (it.pointType == 4) {
                    passPoints.points.add(
                        RoutePoint(
                            LatLng(it.lat, it.lng),
                            it.address
                        )
                    )
                }

                if (it.lineType == 1 && !startPointFlag) {
                    startPoints.points.add(
                        RoutePoint(
                            LatLng(it.lat, it.lng),
                            it.address
                        )
                    )
                } else {
                    startPointFlag = true
                }
            }
        }
    }

    fun showMapLabel(
        text: String?,
        theme: NightModeState
    ) {
        // Mode 1 suppresses this label. updateMapLabel below has no mode check.
        if (text.isNullOrEmpty() || mode == 1) {
            return
        }
        quaroVanPresenter?.applyNightModeView(createLabelView(text, theme), theme)
    }

    fun updateMapLabel(
        text: String?,
        theme: NightModeState
    ) {
        if (text.isNullOrEmpty()) {
            return
        }
        // Same label construction as showMapLabel, sent as an overlay instead of a view.
        quaroVanPresenter?.applyNightModeOverlay(createLabelView(text, theme), theme)
    }

    fun adjustMapMargins(mapVisibleMargin: MarginInfo) {
        if (quaroVanPresenter == null) {
            DriverLogger.getInstance()
                .reportDiagnose("SolteTixMapPresenter mMapPresenter is null")
            return
        }

        // When ChatSettings is enabled, the given margin is ignored. The scene instead gets zero
        // in the first and third slots, with ChatSettings top and bottom.
        if (ChatSettings.getInstance().isEnabled(context)) {
            quaroVanPresenter?.onNewMargin(
                MarginInfo(
                    0,
                    ChatSettings.getInstance().getTop(context),
                    0,
                    ChatSettings.getInstance().getBottom(context)
                )
            )
        } else {
            quaroVanPresenter?.onNewMargin(mapVisibleMargin)
        }
    }

}
