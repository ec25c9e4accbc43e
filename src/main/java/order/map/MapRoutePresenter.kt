/*
 * Builds and starts the map scene for an incoming order. updateOrderRoute stores the order's
 * endpoints, its intermediate points and several flags, and prepareScene, which onCreate also
 * runs, turns that state into either a route scene or, where routes are not supported, a
 * single-point scene. Both scenes hand data over through OrderRouteCallback overrides that read
 * the presenter's fields when they are called, not when the scene starts. The margin and
 * visibility methods forward to quaroVanPresenter, and when it is null they log a diagnostic and
 * do nothing.
 */
package order.map

import android.content.Context
import android.os.Bundle
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didiglobal.driver.order.broad.model.MapPoints
import driver.support.GeoUtils
import app.core.log.DriverLogger
import app.map.contract.OrderRouteCallback
import maproute.EtaEdaAction
import mapmodel.MarginInfo
import mapmodel.PointGroup
import app.order3.OrderCache
import org.greenrobot.eventbus.EventBus
import route.RoutePoint
import app.map.scene.MapScenePresenter
import app.ui.util.ScreenUtil

class MapRoutePresenter(context: Context, quaroVanPresenter: `IQuaroVanContract$IPresenter`?) :
        MapScenePresenter(context, quaroVanPresenter) {
    /**
     * 场景类型
     */
    private var sceneType = 0
    private var orderStatus = 0

    /**
     * 是否进行路线拟合
     */
    private var routeFitted = false

    /**
     * 起点坐标
     */
    private var startPoint = LatLng(.0, .0)

    /**
     * 终点坐标
     */
    private var endPoint = LatLng(.0, .0)
    /**
     * If prepareScene runs before updateOrderRoute, the scene uses this empty id and the (0,0)
     * endpoints.
     */
    private var orderId: String = ""
    /**
     * These three collections are rebuilt by every updateOrderRoute and given by reference to the
     * route callback.
     */
    private val routePoints: MutableList<RoutePoint> = ArrayList()
    private val passPoints: PointGroup = PointGroup()
    private val pointsInfo: PointGroup = PointGroup()
    private var mapEnabled = true
    /**
     * 更新地图的可视区域
     */
    fun updateMapMargins(mapMargins: MarginInfo) {
        // Read into a local so the null check and the call use the same value.
        val presenter = quaroVanPresenter
        if (presenter == null) {
            DriverLogger.getInstance().reportDiagnose("SolteTixMapPresenter mMapPresenter is null")
            return
        }
        presenter.onNewMargin(mapMargins)
    }

    fun setRouteVisible(b: Boolean, type: Int) {
        val presenter = quaroVanPresenter
        if (presenter == null) {
            DriverLogger.getInstance().reportDiagnose("SolteTixMapPresenter mMapPresenter is null")
            return
        }
        presenter.notifySolteTixState(b, type)
    }

    /**
     * 更新订单路线数据
     *
     * @param orderId
     * @param status
     * @param startPointLat
     * @param startPointLng
     * @param endPointLat
     * @param endPointLng
     * @param sceneType
     * @param pointInfoList
     */
    fun updateOrderRoute(orderId: String, status: Int, startPointLat: Double, startPointLng: Double,
                         endPointLat: Double, endPointLng: Double,
                         sceneType: Int, pointInfoList: List<MapPoints>?) {
        this.orderId = orderId
        orderStatus = status
        this.sceneType = sceneType
        startPoint = LatLng(startPointLat, startPointLng)
        endPoint = LatLng(endPointLat, endPointLng)
        // routeFitted starts true and is cleared when there are fewer than two points, when any
        // point has lineType 0, or when sceneType is 1. Example: three points with lineTypes 1, 1,
        // 0 give false; two points with lineType 1 and sceneType 0 keep true.
        routeFitted = true
        val size = pointInfoList?.size ?: 0
        if(size > 1) {
            pointInfoList?.let {
                for (info in it) {
                    if (info.lineType == 0 || sceneType == 1) {
                        routeFitted = false
                    }
                }
            }
        }else {
            routeFitted = false
        }
        // 清除之前的中间点
        routePoints.clear()
        // New lists replace the old ones rather than clearing them in place.
        passPoints.points = ArrayList()
        pointsInfo.points = ArrayList()
        // 只收集开头连续的 lineType 为 1 的点
        var needTips = false
        // routePoints takes every point except types 3 and 4, in list order, mapping types 0 and 1
        // to 0 and any other type to 1.
        pointInfoList?.let { list ->
            for (info in list) {
                if (info.pointType == 3 || info.pointType == 4) {
                    continue
                }
                routePoints.add(RoutePoint(LatLng(info.lat, info.lng),
                        when (info.pointType) {
                            0, 1 -> 0
                            else -> 1
                        },
                        info.address, orderId
                ))
            }
            // A second pass collects type-4 points as via points. needTips flips at the first
            // point whose lineType is not 1, so lineTypes 1, 1, 0, 1 put only the first two into
            // pointsInfo.
            for (info in list) {
                if (info.pointType == 4) {
                    passPoints.points.add(RoutePoint(LatLng(info.lat, info.lng), info.address))
                }
                if (info.lineType == 1 && !needTips) {
                    pointsInfo.points.add(RoutePoint(LatLng(info.lat, info.lng), info.address))
                } else {
                    needTips = true
                }
            }
        }


    }

    private val isMapRouteSupported: Boolean
        get() = if (RegionChecker.isRegion("australia")) {
            // Within that region only sceneType 1 is excluded, and prepareScene sends such orders
            // to showPoint instead.
            sceneType != 1
        } else true// 除了澳洲业务，其他都允许显示路线

    val isOrderStatusFour: Boolean
        get() = orderStatus == 4

    /**
     * 缩放视野，数据
     */
    private fun zoomInRoute(startPoint: LatLng?, endPoint: LatLng?) {
        if (quaroVanPresenter == null) return
        // A null point gives an empty label; each label is computed once here and reused for the
        // origin and destination RoutePoints.
        val startLocation = startPoint?.toString() ?: ""
        val endLocation = endPoint?.toString() ?: ""
        DriverLogger.getInstance().logWithDefaultTag("mapopt-播单:zoomInRoute->$startLocation $endLocation")
        // PLAY_ORDER is used while the cached current order is unfinished; END_SCENE otherwise,
        // including when there is no current order.
        var sceneType = IncomingSceneType.END_SCENE
        if (OrderCache.getInstance().currentOrder?.isNotFinished == true) {
            sceneType = IncomingSceneType.PLAY_ORDER
        }
        startScene(object : OrderRouteCallback() {
            override fun getOrderInfo(): OrderInfo {
                val order = OrderInfo()
                order.setOrderId(this@MapRoutePresenter.orderId)
                // Every scene started here reports stage 5.
                order.setOrderStage(5)
                return order
            }

            fun isStatusFour(): Boolean {
                return isOrderStatusFour
            }

            fun isMapEnabled(): Boolean {
                return mapEnabled
            }

            // 将之前的中间节点信息赋给路由
            override fun getRouteSegments(): List<RoutePoint> {
                return this@MapRoutePresenter.routePoints
            }

            /**
             * 起点
             */
            override fun getOriginPoint(): RoutePoint {
                return RoutePoint(startPoint, startLocation)
            }

            override fun getDestinationPoint(): RoutePoint? {
                // 场景类型为 1 时不返回终点
                return if (this@MapRoutePresenter.sceneType == 1) {
                    null
                } else RoutePoint(endPoint, endLocation)
            }

            fun getRouteIndex(): Int {
                return -1
            }

            override fun getViaPointGroup(): PointGroup? {
                // Via points are supplied only while mapEnabled is true.
                return if (mapEnabled) passPoints else null // 途径点
            }

            override fun onNavProgress(showOrderCard: Int, usePadding: Int) {
                // The arguments are passed to EtaEdaAction in swapped order: usePadding first,
                // then showOrderCard.
                EventBus.getDefault().post(EtaEdaAction(usePadding, showOrderCard))
            }

            override fun getDrawAllLine(): Boolean {
                // The flag is read when the map calls this, so it reflects the latest
                // updateOrderRoute.
                return this@MapRoutePresenter.routeFitted
            }

            override fun getEndPointMode(): Int {
                // Same sceneType 1 test as getDestinationPoint: mode 1 goes with the missing
                // destination.
                return if (this@MapRoutePresenter.sceneType == 1) 1 else 0
            }

            override fun getLinePoints(): PointGroup {
                return this@MapRoutePresenter.pointsInfo
            }
        }, sceneType)
    }

    fun prepareScene() {
        DriverLogger.getInstance().logWithDefaultTag("mapopt-播单场景准备start")
        try {
            // With routes unsupported, a single point is shown only for a valid start coordinate;
            // otherwise no scene starts.
            if (isMapRouteSupported) {
                zoomInRoute(startPoint, endPoint)
            } else if (GeoUtils.isValidCoordinate(startPoint.latitude, startPoint.longitude)) {
                showPoint(startPoint)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 仅展示 1个点
     */
    private fun showPoint(startPoint: LatLng?) {
        if (quaroVanPresenter == null) return
        val startLocation = startPoint?.toString() ?: ""
        DriverLogger.getInstance().logWithDefaultTag("mapopt-播单:showPoint->$startLocation")
        var sceneType = IncomingSceneType.END_SCENE
        if (OrderCache.getInstance().currentOrder?.isNotFinished == true) {
            sceneType = IncomingSceneType.PLAY_ORDER
        }
        // Only the order, origin and progress hooks are overridden here; segments, destination and
        // via points stay at OrderRouteCallback's defaults.
        startScene(object : OrderRouteCallback() {
            override fun getOrderInfo(): OrderInfo {
                val order = OrderInfo()
                order.setOrderId(this@MapRoutePresenter.orderId)
                order.setOrderStage(5)
                return order
            }

            fun isStatusFour(): Boolean {
                return isOrderStatusFour
            }

            override fun getOriginPoint(): RoutePoint {
                return RoutePoint(startPoint, startLocation)
            }

            override fun onNavProgress(showOrderCard: Int, usePadding: Int) {
                EventBus.getDefault().post(EtaEdaAction(usePadding, showOrderCard))
            }
        }, sceneType)
    }

    override fun onCreate(data: Bundle?) {
        super.onCreate(data)
        // The scene is built right after base creation, from whatever updateOrderRoute has stored
        // by then.
        prepareScene()
    }

    /**
     * 判断构造的地图margin 是否足够显示路线（屏幕的四分之一 ）
     *
     * @return true 需要展示
     */
    fun hasEnoughSpace(mapMargin: MarginInfo): Boolean {
        // Example: on a 2000-pixel-high screen the span must be at least 500; integer division
        // truncates, so a 2003-pixel screen also needs 500.
        return mapMargin.bottom - mapMargin.top >= ScreenUtil.getScreenHeight() / 4
    }

    fun onMapMarginChanged(mapMargins: MarginInfo, exceptionMapVisibleArea: Boolean = false, correctionMapVisibleArea: Boolean = false, markerWidth: Long = 0) {
        // exceptionMapVisibleArea takes precedence over correctionMapVisibleArea when both are
        // true; each branch just logs the margins under the MapSkinV2_NEW tag.
        if (exceptionMapVisibleArea) {
            DriverLogger.getInstance().logTagged("MapSkinV2_NEW", "orderCardV2 MapMarginChangeCallBack : exceptionMapVisibleArea = $mapMargins")
        } else {
            if (correctionMapVisibleArea) {
                DriverLogger.getInstance().logTagged("MapSkinV2_NEW", "orderCardV2 MapMarginChangeCallBack : correctionMapVisibleArea = $mapMargins")
            } else {
                DriverLogger.getInstance().logTagged("MapSkinV2_NEW", "orderCardV2 MapMarginChangeCallBack : mapVisibleArea = $mapMargins")
            }
        }

    }

}
