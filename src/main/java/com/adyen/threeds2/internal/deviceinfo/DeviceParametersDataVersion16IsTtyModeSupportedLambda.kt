/*
 * Builds an IsTtyModeSupported device parameter from the stored Application behind a zero-argument
 * function. invoke passes a pair summing to 0, which dispatch routes to invokeParameter.
 * invokeParameter derives a value from primaryCounter, re-enters dispatch with a pair summing to 1
 * to reach createParameter, checks the parity of its own value, then rewrites secondaryCounter.
 * The counters are companion fields shared across instances. Only secondaryCounter is ever
 * assigned here, so primaryCounter stays at 1 and every call derives the same numbers.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.IsTtyModeSupported
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceParametersDataVersion16IsTtyModeSupportedLambda(private var application: Application) :
    Lambda<Any?>(0), Function0<Any?> {

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(this), -869653732, 869653733, System.identityHashCode(this)) as DeviceParameter

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -745312925, 745312925, System.identityHashCode(this))

    companion object {
        // Opaque counters that steer the control flow
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // Routes to the invoke path or the parameter factory depending on the mixed key
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            val notSelector = selector.inv()
            // The key reduces to selector + offset, and hash cancels out. Exactly 1 goes to
            // createParameter; any other total goes to invokeParameter.
            val key = selector * 273 + offset * -271 +
                (((offset.inv() or notSelector or hash.inv()).inv() or (selector or offset or hash).inv()) * -272) +
                (((notSelector or hash).inv() or (notSelector or offset).inv()) * -272) +
                (((selector or hash).inv() or offset) * 272)
            return if (key != 1) invokeParameter(args) else createParameter(args)
        }

        private fun createParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16IsTtyModeSupportedLambda
            val parameter = IsTtyModeSupported(lambda.application)
            val step = primaryCounter + 51 - 1
            // step AND all-ones is step, and step OR -1 is -1, so next is step - 1, which is
            // primaryCounter + 49 = 50. 50 is even, so the branch is skipped and the parameter is
            // returned.
            val next = (step and 0.inv()) + (step or -1)
            secondaryCounter = next % 128
            if (next % 2 != 0) {
                53 / 0
            }
            return parameter
        }

        private fun invokeParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16IsTtyModeSupportedLambda
            val current = primaryCounter
            val masked = current and 0x6d
            val shifted = ((current xor 0x6d) or masked) shl 1
            val negated = -((current or 0x6d) and masked.inv())
            // The shifted OR and the negated XOR combine to current + 109, so next is 110. The
            // parity check below uses this local value, not the field. 110 is even, so the
            // parameter goes on to be returned.
            val next = ((shifted or negated) shl 1) - (negated xor shifted)
            secondaryCounter = next % 128
            val parameter = dispatch(
                arrayOf<Any?>(lambda), -869653732, 869653733, System.identityHashCode(lambda)
            ) as DeviceParameter
            if (next % 2 != 0) {
                33 / 0
            }
            val latest = primaryCounter
            // Twice the OR minus the XOR minus 1 is latest + 17, so secondaryCounter ends each
            // call at 18.
            val following = ((latest or 0x12) shl 1) - (latest xor 0x12) - 0 - 1
            secondaryCounter = following % 128
            return parameter
        }
    }
}
