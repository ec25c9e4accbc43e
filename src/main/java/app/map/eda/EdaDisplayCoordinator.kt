/*
 * Decides which pickup time estimate to show the driver and reports once when the special display
 * case applies. setOraEda keeps the first route's ora. onEdaRouteUpdate stores the latest eda and
 * track count, and on its first call after a positive ora it marks the route bound and sets
 * edaMatched from the order stage, carpool flag and thresholds. getDisplayEda then returns ora,
 * eda or a scaled count.
 */
package app.map.eda

import app.sharetrack2.EventTracker2
import com.didi.common.map.util.DLog
import com.didi.map.sdk.sharetrack.entity.OrderInfo

/**
 * 承接司机 eda 展示数据及展示逻辑
 */
class EdaDisplayCoordinator(private val orderInfo: OrderInfo?) {
    private var eda: Int = 0  // 当前应展示的eda
    private var ora: Int = 0  // 首次路线的ora
    private var edaCount: Int = 0 // eda轨迹个数
    private var coefficient: Double = 0.0 // 轨迹点比例
    private var edaMatched: Boolean = false // 满足推送雷锋单的条件
    private var isFirstRoute: Boolean = true // 第一次绘制业务路线
    private var noRoute: Boolean = true // 是否未绑路
    private var needReport: Boolean = true

    fun getDisplayEda(): Int {
        if (noRoute) { // 未绑路情况下，展示ora预估时间
            DLog.d("EdaDisplayCoordinator", "无绑路，使用ora")
            return ora
        }
        var result = eda
        // Example: ora 2800 and edaCount 3100 give diff 300, so the first call stores coefficient
        // 2800/3100 ≈ 0.903 and shows 2800, and a later edaCount of 3000 then shows 2709. A diff
        // of 0 or of 500 and up shows eda and leaves coefficient at 0, so the check repeats on the
        // next call.
        if (edaMatched) { // 按 ora 与 edaCount 的比例计算
            result = if (coefficient > 0) { // 系数大于0，说明计算过
                (edaCount * coefficient).toInt()
            } else {
                // 差值不在 1..499 内时直接使用eda
                val diff: Int = Math.abs(edaCount - ora)
                DLog.d("EdaDisplayCoordinator", "diff = $diff")
                if (diff !in 1..499) {
                    DLog.d("EdaDisplayCoordinator", "diff > 500")
                    eda
                } else {
                    coefficient = try {
                        1.0 * ora / edaCount
                    } catch (e: Exception) {
                        1.0
                    }
                    DLog.d("EdaDisplayCoordinator", "coefficient = $coefficient" + "，返回ora")
                    ora
                }
            }
        }
        // needReport turns false on the first matched call, so the event is sent once per
        // instance, even if stopEda later clears the match.
        if (needReport && edaMatched) { // 上报雷锋单展示时间
            needReport = false
            trackEdaShown(result, ora, edaCount)
        }
        return result
    }

    /**
     * 埋点处理：上报eda符合雷锋单的展示时间
     */
    private fun trackEdaShown(eda: Int, ora: Int, edaCount: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["order_id"] = orderInfo?.getOrderId()
        params["time"] = System.currentTimeMillis()
        params["first_show_eda"] = eda
        params["first_count_eda"] = edaCount
        params["first_ora_eda"] = ora
        EventTracker2.trackEvent("map_eda_leifeng_en", params)
    }

    /**
     * eda轨迹回调，更新数据
     * @param eda 展示时间
     * @param edaCount eda轨迹数量
     */
    fun onEdaRouteUpdate(eda: Int?, edaCount: Int?) {
        this.eda = eda ?: 0
        this.edaCount = edaCount ?: 0
        // noRoute flips only once, so edaMatched is decided on this first qualifying update only.
        // Later updates just refresh eda and edaCount, and with ora still 0 no update ever binds
        // the route.
        if (ora > 0 && noRoute) {
            noRoute = false // 认定为有绑路
            // 是否去接阶段
            val isPickUp = orderInfo?.getOrderStage() == 1
            // 是否是顺路
            val isCarPool = orderInfo?.isCarPool() ?: false
            // 是否满足雷锋单条件：0 <= ora < 3000 < edaCount
            val isEDAMatchEnardo =
                ora >= 0 && ora < 3000 && this.edaCount > 3000
            DLog.d(
                "EdaDisplayCoordinator",
                "isPickup = $isPickUp, isCarPool = $isCarPool, isEdaMatch = $isEDAMatchEnardo"
            )
            val isEdaVaild: Boolean =
                (isPickUp && !isCarPool && isEDAMatchEnardo) // 去接阶段，非顺路，且满足展示条件
            DLog.d("EdaDisplayCoordinator", "满足雷锋单：$isEdaVaild")
            edaMatched = isEdaVaild
        }
    }

    fun setOraEda(ora: Int) {
        DLog.d("EdaDisplayCoordinator", "setOraEda = $ora")
        // Only the first value is kept, so later route redraws cannot change ora or the
        // coefficient derived from it.
        if (isFirstRoute) { // 首次绑路
            DLog.d("EdaDisplayCoordinator", "isFirstRoute")
            isFirstRoute = false
            this.ora = ora
        }
    }

    /**
     * 结束雷锋单打标
     */
    fun stopEda() {
        DLog.d("EdaDisplayCoordinator", "stop")
        // Once the route is bound nothing sets edaMatched again, so display stays on plain eda for
        // the rest of this instance.
        edaMatched = false
    }

    companion object
}
