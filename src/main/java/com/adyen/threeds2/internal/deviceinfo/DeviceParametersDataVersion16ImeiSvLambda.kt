/*
 * Supplies a zero-argument function that builds an ImeiSv device parameter from the stored
 * Application. invoke calls dispatch with a pair summing to 1, which leads to invokeParameter.
 * invokeParameter derives primaryCounter from secondaryCounter and re-enters dispatch with a pair
 * summing to 0, so createParameter builds the object. It then rewrites primaryCounter from the
 * value createParameter left. The counters sit in the companion and are shared by all instances,
 * and each step returns the parameter only on its chosen parity.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.ImeiSv
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceParametersDataVersion16ImeiSvLambda(private var application: Application) :
    Lambda<Any?>(0), Function0<Any?> {

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(this), 1912846920, -1912846920, System.identityHashCode(this)) as DeviceParameter

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 1795375320, -1795375319, System.identityHashCode(this))

    companion object {
        // Opaque counters that steer the control flow
        private var primaryCounter = 1
        private var secondaryCounter = 0

        private fun createParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16ImeiSvLambda
            val parameter = ImeiSv(lambda.application)
            val current = primaryCounter
            // XOR plus twice the AND is primaryCounter + 59. On the first invoke primaryCounter is
            // 107, giving 166, which is even, so the parameter is returned and secondaryCounter
            // becomes 38.
            val next = ((current and 0x3b.inv()) or (current.inv() and 0x3b)) + ((current and 0x3b) shl 1)
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                return parameter
            }
            throw NullPointerException()
        }

        private fun invokeParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16ImeiSvLambda
            val current = secondaryCounter
            // AND plus OR equals current + 107, so a secondaryCounter of 0 gives a primaryCounter
            // of 107.
            val next = (current and 0x6b) + (current or 0x6b)
            primaryCounter = next % 128
            val parameter = dispatch(
                arrayOf<Any?>(lambda), 1912846920, -1912846920, System.identityHashCode(lambda)
            ) as DeviceParameter
            val latest = secondaryCounter
            val shifted = ((latest xor 0x5b) or (latest and 0x5b)) shl 1
            val negated = -((latest.inv() and 0x5b) or (latest and 0x5b.inv()))
            // These terms sum to latest + 91. With secondaryCounter at 38 the result is 129, which
            // is odd, so the parameter is returned and primaryCounter wraps back to 1.
            val result = (shifted and negated) + (negated or shifted)
            primaryCounter = result % 128
            if (result % 2 != 0) {
                return parameter
            }
            throw NullPointerException()
        }

        // Routes to the parameter factory or the invoke path depending on the mixed key
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            val selectorMask = (selector.inv() or offset).inv()
            val notHash = hash.inv()
            val notOffset = offset.inv()
            val hashMask = (notHash or selector).inv()
            // For every bit pattern the key reduces to selector + offset and ignores hash. The
            // invoke pair reaches invokeParameter, and the inner pair, which sums to 0, reaches
            // createParameter.
            val key = selector * 595 + offset * -1187 +
                (((notHash or offset).inv() or selectorMask) * -1188) +
                (((hash or notOffset).inv() or selectorMask or hashMask) * 594) +
                (((selector or notOffset).inv() or (notOffset or notHash).inv() or hashMask) * 594)
            return if (key != 1) createParameter(args) else invokeParameter(args)
        }
    }
}
