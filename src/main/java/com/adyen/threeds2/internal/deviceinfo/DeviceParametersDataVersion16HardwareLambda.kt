/*
 * Exposes a singleton zero-argument function that builds a Hardware device parameter, which takes
 * no Application. invoke passes a pair summing to 0, and dispatch sends it to invokeParameter.
 * invokeParameter re-enters dispatch with a pair summing to 1 to reach createParameter. The two
 * counters are fields of the singleton: the initializer seeds one of them once, and both paths
 * advance them. Each path hands its result back only on a set parity of the value it derived.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Hardware
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DeviceParametersDataVersion16HardwareLambda : Lambda<Any?>(0), Function0<Any?> {

    // Opaque counters that steer the control flow
    private var primaryCounter = 1
    private var secondaryCounter = 0

    init {
        val current = primaryCounter
        // XOR plus twice the AND is current + 27, so secondaryCounter starts at 28 when the object
        // is first loaded.
        val next = (current xor 0x1b) + ((current and 0x1b) shl 1)
        secondaryCounter = next % 128
    }

    // Routes to the invoke path or the parameter factory depending on the mixed key
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
        val notSelector = selector.inv()
        val notOffset = offset.inv()
        val notBoth = notSelector or notOffset
        val notHash = hash.inv()
        val selectorOrNotHash = selector or notHash
        // The key reduces to selector + offset for every bit pattern, and hash has no effect. A
        // total of exactly 1 goes to createParameter; any other total goes to invokeParameter.
        val key = selector * 569 + offset * 569 +
            ((notBoth.inv() or (notSelector or notHash).inv() or (notOffset or notHash).inv()) * -1136) +
            (((notSelector or hash).inv() or (notOffset or hash).inv() or (selectorOrNotHash or offset).inv()) * -568) +
            ((selectorOrNotHash.inv() or (offset or notHash).inv() or (notBoth or hash).inv()) * 568)
        return if (key != 1) invokeParameter(args) else createParameter(args)
    }

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(), -236332493, 236332494, System.currentTimeMillis().toInt()) as DeviceParameter

    private fun createParameter(args: Array<Any?>): Any? {
        val hardware = Hardware()
        val current = primaryCounter
        // XOR plus twice the AND gives primaryCounter + 53. From the starting value of 1 this is
        // 54, which is even, so the Hardware object is returned and secondaryCounter becomes 54.
        val next = ((current and 0x35.inv()) or (current.inv() and 0x35)) + ((current and 0x35) shl 1)
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            return hardware
        }
        36 / 0
        return hardware
    }

    private fun invokeParameter(args: Array<Any?>): Any? {
        val lambda = args[0] as DeviceParametersDataVersion16HardwareLambda
        val current = primaryCounter
        val flipped = current xor 0x15
        // The OR shifted left, minus (flipped - 1), minus 1, equals current + 21. The first call
        // therefore stores 22 in secondaryCounter.
        val next = (((current and 0x15) or flipped) shl 1) - (-flipped).inv() - 1
        secondaryCounter = next % 128
        // createParameter never reads args, so an empty array is enough here. The clock value only
        // fills the hash slot, which the key ignores.
        val parameter = dispatch(
            arrayOf<Any?>(), -236332493, 236332494, System.currentTimeMillis().toInt()
        ) as DeviceParameter
        val latest = secondaryCounter
        val latestFlipped = latest xor 0x1f
        val shifted = ((latest and 0x1f) or latestFlipped) shl 1
        val negated = -latestFlipped
        // This adds 31 to secondaryCounter. After the nested build left 54, result is 85, which is
        // odd, so the parameter is returned and primaryCounter becomes 85.
        val result = (shifted xor negated) + ((shifted and negated) shl 1)
        primaryCounter = result % 128
        if (result % 2 != 0) {
            return parameter
        }
        throw NullPointerException()
    }

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -2088790003, 2088790003, System.identityHashCode(this))
}
