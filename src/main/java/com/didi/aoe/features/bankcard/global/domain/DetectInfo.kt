/*
 * Holds one detection's label, confidence and box corners, and derives integer box width and
 * height from them.
 */
package com.didi.aoe.features.bankcard.global.domain

import androidx.annotation.Keep

@Keep
data class DetectInfo(
    var label: Float = 0.0f,
    var conf: Float = 0.0f,
    var xmin: Float = 0.0f,
    var ymin: Float = 0.0f,
    var xmax: Float = 0.0f,
    var ymax: Float = 0.0f
){
    /**
     * Each corner is truncated before subtracting, so xmin 1.9 and xmax 5.2 give 5 - 1 = 4.
     */
    val width: Int
        get() = xmax.toInt() - xmin.toInt()

    val height: Int
        get() = ymax.toInt() - ymin.toInt()
}
