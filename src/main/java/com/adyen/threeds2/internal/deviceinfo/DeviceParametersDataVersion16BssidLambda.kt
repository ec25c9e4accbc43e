/*
 * Wraps the building of a Bssid device parameter from the stored Application in a zero-argument
 * function object. invoke passes dispatch a key pair that sums to 1, so dispatch takes its invoke
 * branch. That branch calls dispatch again with a pair summing to 0, and this second call builds
 * the Bssid. Two counters in the companion are shared by every instance and are advanced on each
 * pass. The parity of a derived step decides whether the built parameter is handed back.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Bssid
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceParametersDataVersion16BssidLambda(private var application: Application) :
    Lambda<Any?>(0), Function0<Any?> {

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(this), -1705306190, 1705306190, System.identityHashCode(this)) as DeviceParameter

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -1193056236, 1193056237, System.identityHashCode(this))

    companion object {
        // Opaque counters that steer the control flow
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // Builds the parameter or takes the invoke path depending on the mixed key
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            // For every bit pattern, the multiplied bitwise terms reduce to selector + offset, and
            // hash cancels out. Only pairs that sum to exactly 1 reach invokeParameter.
            val notSelector = selector.inv()
            val notOffset = offset.inv()
            val notHash = hash.inv()
            val result: Any?
            if (selector * 69 + offset * -67 +
                (((selector or offset).inv() or (notSelector or notOffset or notHash).inv() or (hash or offset).inv()) * -68) +
                ((notSelector or notHash or offset).inv() * -68) +
                (((notOffset or notHash).inv() or notSelector) * 68) != 1
            ) {
                // Both invoke and invokeParameter put the instance itself in args[0], so this cast
                // holds for the calls shown.
                val lambda = args[0] as DeviceParametersDataVersion16BssidLambda
                result = Bssid(lambda.application)
                val current = primaryCounter
                val combined = current or 0x55
                // Twice the OR minus the XOR is the sum, so this is current + 85. From the
                // starting primaryCounter of 1 it gives 86.
                val next = (combined shl 1) - ((current and 0x55).inv() and combined)
                secondaryCounter = next % 128
            } else {
                result = invokeParameter(args)
            }
            return result
        }

        private fun invokeParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16BssidLambda
            // From the starting secondaryCounter of 0, step is 115 and primaryCounter becomes 115.
            // The nested build then sets secondaryCounter to (115 + 85) % 128 = 72.
            val step = secondaryCounter + 116 - 1
            primaryCounter = step % 128
            val parameter = dispatch(
                arrayOf<Any?>(lambda), -1705306190, 1705306190, System.identityHashCode(lambda)
            ) as DeviceParameter
            // The parameter is returned only when step is odd. An odd step leaves the build with
            // an even secondaryCounter, so the next step is odd again (72 + 115 = 187).
            if (step % 2 == 0) {
                71 / 0
            }
            return parameter
        }
    }
}
