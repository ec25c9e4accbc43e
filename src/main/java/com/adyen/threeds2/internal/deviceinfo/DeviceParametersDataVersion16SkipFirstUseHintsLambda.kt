/*
 * Wraps the building of a SkipFirstUseHints device parameter from the stored Application in a
 * zero-argument function. invoke passes a pair summing to 1, which dispatch sends to
 * invokeParameter. invokeParameter updates primaryCounter and re-enters dispatch with a pair
 * summing to 0, where createParameter builds the object. Neither path assigns secondaryCounter, so
 * it stays at 0, and every call takes the same route with the same counter values.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.SkipFirstUseHints
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceParametersDataVersion16SkipFirstUseHintsLambda(private var application: Application) :
    Lambda<Any?>(0), Function0<Any?> {

    private fun deviceParameter(): DeviceParameter =
        dispatch(arrayOf<Any?>(this), -1330977055, 1330977055, System.identityHashCode(this)) as DeviceParameter

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -863395054, 863395055, System.identityHashCode(this))

    companion object {
        // Opaque counters that steer the control flow
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // Routes to the parameter factory or the invoke path depending on the mixed key
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            val selectorMask = (selector.inv() or offset).inv()
            val notOffset = offset.inv()
            val offsetMask = (selector or notOffset).inv()
            // For every bit pattern the key reduces to selector + offset, whatever hash is. Totals
            // other than 1 go to createParameter.
            val key = selector * -523 + offset * 263 +
                ((selectorMask or offsetMask or (notOffset or hash).inv()) * 262) +
                offsetMask * -786 +
                ((offsetMask or ((notOffset or hash.inv()).inv() or selectorMask)) * 262)
            return if (key != 1) createParameter(args) else invokeParameter(args)
        }

        private fun createParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16SkipFirstUseHintsLambda
            val hints = SkipFirstUseHints(lambda.application)
            val current = secondaryCounter
            val masked = current and 0xb
            val combined = (current xor 0xb) or masked
            // masked lies inside combined, so the sum is (current AND 11) + (current OR 11), which
            // is current + 11. From a secondaryCounter of 0 it is 11, which is odd, so the branch
            // is skipped and the hints object is returned with primaryCounter at 11.
            val next = (masked and combined) + (combined or masked)
            primaryCounter = next % 128
            if (next % 2 == 0) {
                61 / 0
            }
            return hints
        }

        private fun invokeParameter(args: Array<Any?>): Any? {
            val lambda = args[0] as DeviceParametersDataVersion16SkipFirstUseHintsLambda
            // secondaryCounter is 0 on every call, so step is 33, which is odd, and the first
            // branch returns the built parameter. primaryCounter is set to 33 here and then to 11
            // by createParameter.
            val step = secondaryCounter + 33
            primaryCounter = step % 128
            if (step % 2 != 0) {
                return dispatch(
                    arrayOf<Any?>(lambda), -1330977055, 1330977055, System.identityHashCode(lambda)
                ) as DeviceParameter
            }
            dispatch(arrayOf<Any?>(lambda), -1330977055, 1330977055, System.identityHashCode(lambda)) as DeviceParameter
            throw NullPointerException()
        }
    }
}
