/*
 * Mutable holder of an enable flag and two integer delays, defaulting to false and zero.
 */
package com.didi.beatles.im.access.out

class IMContralPullSingle(var enable: Boolean = false, var startDelayTime: Int = 0, var pollDelayTime: Int = 0) {
    override fun toString(): String {
        return "IMContralPullSingle(enable=$enable, startDelayTime=$startDelayTime, pollDelayTime=$pollDelayTime)"
    }
}
