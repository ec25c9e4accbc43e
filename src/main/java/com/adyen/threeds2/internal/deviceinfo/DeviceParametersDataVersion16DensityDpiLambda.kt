/*
 * Provides a zero-argument function that builds a DensityDpi device parameter from the stored
 * Application. invoke enters dispatch with a pair summing to 1, which routes to invokeParameter.
 * That method advances the shared counters, re-enters dispatch with a pair summing to 0 to reach
 * createParameter, then advances the counters again. createParameter and invokeParameter each
 * return the parameter only when the value they just derived is odd. The counters live in the
 * companion, so every instance moves the same pair.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics.DensityDpi
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceParametersDataVersion16DensityDpiLambda(private var application: Application) :
    Lambda<Any?>(0), Function0<Any?> {

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(this), -558609337, 558609337, System.identityHashCode(this)) as DeviceParameter

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -314994549, 314994550, System.identityHashCode(this))

    companion object {
        // Opaque counters that steer the control flow
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // Routes to the parameter factory or the invoke path depending on the mixed key
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            val notSelector = selector.inv()
            val notOffset = offset.inv()
            val notBoth = notSelector or notOffset
            val notHash = hash.inv()
            // For every bit combination the key works out to selector + offset, and hash has no
            // effect. The invoke pair gives 1 and goes to invokeParameter; the inner pair gives 0
            // and goes to createParameter.
            val key = selector * -919 + offset * -919 +
                (((notBoth or hash).inv() or (notOffset or notHash or selector).inv()) * 920) +
                ((notBoth.inv() or (notSelector or notHash).inv()) * 920) +
                (((selector or notOffset or hash).inv() or
                    ((offset or notSelector or hash).inv() or (notBoth or notHash).inv())) * 920)
            return if (key != 1) createParameter(args) else invokeParameter(args)
        }

        private fun createParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16DensityDpiLambda
            val parameter = DensityDpi(lambda.application)
            // This reads the secondaryCounter left by invokeParameter. On the first call it is 48,
            // so step is 137 and primaryCounter becomes 9. The step is odd, so the DensityDpi is
            // returned.
            val step = secondaryCounter + 90 - 1
            primaryCounter = step % 128
            if (step % 2 != 0) {
                return parameter
            }
            throw NullPointerException()
        }

        private fun invokeParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16DensityDpiLambda
            val current = primaryCounter
            // AND plus OR equals current + 48, so next is current + 47. From a primaryCounter of 1
            // this yields 48.
            val next = (current and 0x30) + (current or 0x30) - 0 - 1
            secondaryCounter = next % 128
            val parameter = dispatch(
                arrayOf<Any?>(lambda), -558609337, 558609337, System.identityHashCode(lambda)
            ) as DeviceParameter
            val latest = secondaryCounter
            val combined = latest or 0x47
            val shifted = combined shl 1
            val negated = -((latest and 0x47).inv() and combined)
            // The shift, negation and carry steps add up to latest + 71. With secondaryCounter at
            // 48 the result is 119, which is odd, so the parameter is returned and primaryCounter
            // ends at 119.
            val result = (shifted xor negated) + ((negated and shifted) shl 1)
            primaryCounter = result % 128
            if (result % 2 != 0) {
                return parameter
            }
            throw NullPointerException()
        }
    }
}
