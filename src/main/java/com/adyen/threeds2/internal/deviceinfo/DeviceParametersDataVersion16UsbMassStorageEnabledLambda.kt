/*
 * Provides a zero-argument function that builds a UsbMassStorageEnabled device parameter from the
 * stored Application. invoke passes a pair summing to 1, so dispatch takes its inline branch. That
 * branch sets primaryCounter, re-enters dispatch with a pair summing to 0 to run createParameter,
 * and sets primaryCounter again. secondaryCounter is read by each step but never assigned here, so
 * it stays 0 and each invocation repeats the same values.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.global.UsbMassStorageEnabled
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceParametersDataVersion16UsbMassStorageEnabledLambda(private var application: Application) :
    Lambda<Any?>(0), Function0<Any?> {

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(this), 1930971201, -1930971201, System.identityHashCode(this)) as DeviceParameter

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -855166277, 855166278, System.identityHashCode(this))

    companion object {
        // Opaque counters that steer the control flow
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // Builds the parameter or takes the invoke path depending on the mixed key
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            val notSelector = selector.inv()
            val notOffset = offset.inv()
            // For every bit pattern the key reduces to selector + offset, and hash cancels out.
            // Any total other than exactly 1 builds the parameter directly.
            val result: Any?
            if (selector * -947 + offset * 949 +
                (((notOffset or hash).inv() or notSelector) * -948) +
                ((hash.inv() or (notSelector or notOffset)).inv() * -948) +
                ((selector or notOffset) * 948) != 1
            ) {
                result = createParameter(args)
            } else {
                val lambda = args[0] as DeviceParametersDataVersion16UsbMassStorageEnabledLambda
                val current = secondaryCounter
                val masked = current and 0x75
                // Twice the OR minus the XOR is current + 117, so primaryCounter is set to 117
                // before the nested build.
                val next = (((current xor 0x75) or masked) shl 1) - ((current or 0x75) and masked.inv())
                primaryCounter = next % 128
                result = dispatch(
                    arrayOf<Any?>(lambda), 1930971201, -1930971201, System.identityHashCode(lambda)
                ) as DeviceParameter
                val latest = secondaryCounter
                // The same sum rule gives latest + 21, so primaryCounter ends each invoke at 21,
                // overwriting the 37 left by createParameter.
                val following = ((latest or 0x15) shl 1) - (latest xor 0x15)
                primaryCounter = following % 128
            }
            return result
        }

        private fun createParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16UsbMassStorageEnabledLambda
            val enabled = UsbMassStorageEnabled(lambda.application)
            val current = secondaryCounter
            // This is current + 37. With secondaryCounter at 0, next is 37, which is odd, so the
            // object is returned at once and primaryCounter becomes 37.
            val next = (((current xor 0x25) or (current and 0x25)) shl 1) -
                ((current.inv() and 0x25) or (current and 0x25.inv()))
            primaryCounter = next % 128
            if (next % 2 != 0) {
                return enabled
            }
            8 / 0
            return enabled
        }
    }
}
