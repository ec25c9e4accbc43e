package app.path

import android.os.Looper

import com.didi.common.map.model.LatLng

import r3.GeoUtils

object CurvePathBuilder {

    /**
     * Returns points along an arc between start and end, or just the two ends when they are 500 km
     * or more apart, or less than a meter. Distances are in meters.
     */
    fun buildCurve(start: LatLng, end: LatLng):List<LatLng>{
        val result = ArrayList<LatLng>()
        val distance = GeoUtils.computeDistance(start, end)
        val azimuth = GeoUtils.computeHeading(start, end)

        // 最多分500段
        val m = if (distance < 500) distance.toInt() else 500

        if (m > 0 && distance < 500000) {
            var startPoint = start
            val maxHeight: Double
            var azimuthBegin = azimuth
            // A negative heading swaps the ends so the control point always sits on the same side
            // of the line.
            if (azimuth < 0) { //小于0时，将起点与终点交换
                maxHeight = r3.GeoUtils.computeDistance(end, start) * 0.5
                azimuthBegin = r3.GeoUtils.computeHeading(end, start)
                startPoint = end
            } else {
                maxHeight = r3.GeoUtils.computeDistance(start, end) * 0.5
            }
            val midPoint = r3.GeoUtils.computeOffset(startPoint, maxHeight, azimuthBegin) // 中点
            // With half-distance h, the arc radius is h*1.09/0.6 and the control point lies
            // h*0.91/0.6 off the midpoint; h = 100 gives about 181.7 and 151.7.
            val offsetDist = maxHeight * (1 + 0.09f) / (2 * 0.3f)
            val offsetA = maxHeight * (1 - 0.09f) / (2 * 0.3f)
            val controlPoint = r3.GeoUtils.computeOffset(midPoint, offsetA, azimuthBegin + 90) // 控制点
            // 起点与控制点和终点与控制点的水平角
            val azimuthLeft = r3.GeoUtils.computeHeading(controlPoint, start)
            val azimuthRight = r3.GeoUtils.computeHeading(controlPoint, end)
            // Equal angle step so m points sweep from start toward end.
            val azimuthEvery = (azimuthRight - azimuthLeft) / m

            for (i in 0 until m) {
                val curve = r3.GeoUtils.computeOffset(controlPoint, offsetDist, azimuthLeft + azimuthEvery * i)
                result.add(curve)
            }
        } else { // 距离过远或过近时直接连接起点和终点
            result.add(start)
            result.add(end)
        }
        return result
    }
    /**
     * check if current thread is main thread
     */
    fun isOnMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }
}
