/*
 * Compares a route's raw traffic index data with the colors of a rendered polyline and sends an
 * analytics event when they disagree. An experiment toggle, read once at construction, gates
 * checkPolyline. checkPolyline validates its inputs, reads rawIndex in triplets and maps each
 * polyline color to a data type. Every outcome except a fully consistent one goes through
 * reportBadcase, which adds location, order id and timestamps.
 */
package app.traffic2

import android.content.Context
import com.didi.map.outer.model.w_2
import com.didichuxing.bigdata.dp.locsdk.DLog
import com.didichuxing.bigdata.dp.locsdk.g_2
import analytics.AnalyticsSender
import experiment.ExperimentManager
import session.DriverSession

class TrafficDataTracker(context: Context) {

    private var appContext: Context = context
    private var tag: String = "TrafficDataTracker"
    /**
     * mapColorToType returns 0 for unknown colors, so those always fall outside this set.
     */
    private var validDataTypes: Set<Int> = setOf(1, 2, 3, 4)

    /**
     * Stays false when the toggle lookup returns null, which makes checkPolyline return at once.
     */
    private var monitorEnabled: Boolean = false

    init {
        val toggle = ExperimentManager.getToggle("global_map_hawaii_traffic_data_monitor_toggle")
        if (toggle != null) {
            monitorEnabled = toggle.enabled()
            DLog.d("TrafficDataTracker global_map_hawaii_traffic_data_monitor_toggle: $monitorEnabled")
        }
    }

    /**
     * Leaves a trailing space, e.g. [3, 2] gives "3 2 "; used only in log output.
     */
    private fun formatIntArray(array: IntArray): String {
        var str  = ""
        array.forEach { str += "$it " }
        return str
    }

    /**
     * rawIndex 三个一组，每组第一个数是数据类型
     */
    fun checkPolyline(rawIndex: List<Int>?, mainPolyline: w_2?) {
        if (!monitorEnabled) {
            return
        }
        // Missing, too-short or mismatched input is reported as (-1, -1, 0), apart from the 0/1
        // flags used for per-segment results.
        if (rawIndex == null || mainPolyline == null) {
            DLog.d("$tag has null data: rawIndex: $rawIndex, mainPolyline: $mainPolyline")
            reportBadcase(-1, -1, 0)
            return
        }
        if (rawIndex.isEmpty() || rawIndex.size < 3) {
            DLog.d("$tag rawIndex is empty or too small: $rawIndex")
            reportBadcase(-1, -1, 0)
            return
        }
        val colors = mainPolyline.b()
        if (mainPolyline.b() == null || colors.size == 0 || mainPolyline.b()[0]?.size == 0) {
            DLog.d("$tag mainPolyline.colors has null data: ${mainPolyline.b()}")
            reportBadcase(-1, -1, 0)
            return
        }
        val polyLineColors = mainPolyline.b()[0]
        // Integer division lets sizes that are not multiples of 3 pass: 7 values with 2 colors
        // gives 7/3 = 2, so the check continues.
        if (rawIndex.size / 3 != polyLineColors.size) {
            DLog.d("$tag color length not match: raw: $rawIndex, poly: ${formatIntArray(polyLineColors)}")
            reportBadcase(-1, -1, 0)
            return
        }

        val data = parseSegments(rawIndex)
        // isSame is 1 only when parseSegments returns nothing, as for the 7-value case; then even
        // an all-valid scan reports (0, 0, 1).
        val isSame = if (data.isEmpty()) 1 else 0
        DLog.d("$tag rawIndex: $rawIndex, polyLine colors: ${formatIntArray(polyLineColors)}, isSame: $isSame, data: $data")

        // Only the first value of each triplet is compared; the first invalid segment sends one
        // report and ends the scan.
        for (i in 0 until rawIndex.size / 3) {
            val rawDataType = rawIndex[i * 3]
            val ripeDataType = mapColorToType(polyLineColors[i])
            val rawInvalid = validDataTypes.contains(rawDataType) == false
            val ripeInvalid = validDataTypes.contains(ripeDataType) == false
            if (rawInvalid || ripeInvalid) {
                // check and send badcase
                reportBadcase(
                    if (rawInvalid) 1 else 0,
                    if (ripeInvalid) 1 else 0,
                    isSame
                )
                return
            }
        }
        reportBadcase(0, 0, isSame)
    }

    /**
     * 将线路颜色映射为数据类型，未知颜色为 0
     */
    private fun mapColorToType(color: Int): Int {
        // Example: color 3 maps to type 2 and color 9 to type 4, both valid; color 5 maps to 0 and
        // is flagged.
        return when (color) {
            3 -> 2
            2 -> 3
            4 -> 1
            9 -> 4
            else -> 0
        }
    }

    private fun reportBadcase(rawDataType: Int, ripeDataType: Int, isSameWithLine: Int) {
        // Only the fully consistent case (0, 0, 0) is skipped.
        if (rawDataType == 0 && ripeDataType == 0 && isSameWithLine == 0) {
            DLog.d("$tag, all correct, do not need report")
            return
        }
        // -1 marks the location and GPS time as unknown when no location object is returned.
        var lat = -1.0
        var lng = -1.0
        var gpsTime: Long = -1    //秒级
        val locBean = g_2.j(appContext).k()
        if (locBean != null) {
            // Divided by 1000 so gps_timestamp is in seconds, like phone_timestamp.
            gpsTime = locBean.w() / 1000
            lat = locBean.q()
            lng = locBean.s()
        }
        var param = HashMap<String, Any>().apply {
            put("gps_timestamp", gpsTime)
            put("lat", lat)
            put("lng", lng)
            put("order_id", DriverSession.getInstance().orderId)
            put("phone_timestamp", System.currentTimeMillis() / 1000)
            put("is_same_with_line", isSameWithLine)
            put("raw_data_type", rawDataType)   //线路索引数据
            put("ripe_data_type", ripeDataType) //渲染数据
        }
        AnalyticsSender.trackEvent("map_drv_traffic_badcase_sw", param, false, true)

    }

    /**
     * rawIndex 三个一组转换为分段数据，长度不是 3 的倍数时返回空列表
     */
    private fun parseSegments(rawIndex: List<Int>): MutableList<TrafficSegment> {
        val segments = mutableListOf<TrafficSegment>()
        try {
            // Example: 6 values give two segments; 7 values return an empty list.
            if (rawIndex.size < 2 || rawIndex.size % 3 != 0) {
                return segments
            }

            val segmentCount = rawIndex.size / 3
            for (i in 0 until segmentCount) {
                segments.add(TrafficSegment(0, 0, 0))
            }
            // Each triplet fills one segment in the order type, start index, end index.
            for (i in rawIndex.indices) {
                val index = i / 3
                if (i % 3 == 0) {
                    segments[index].setType(rawIndex[i])
                } else if (i % 3 == 1) {
                    segments[index].setStartIndex(rawIndex[i])
                } else {
                    segments[index].setEndIndex(rawIndex[i])
                }
            }
        } catch (e: Exception) {
            DLog.d("$tag convert exception:  + ${e.message}")
        }
        return segments
    }
}
