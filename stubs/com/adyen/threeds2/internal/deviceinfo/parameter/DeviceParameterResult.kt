// Stand-in for the 3-D Secure SDK's DeviceParameterResult (outside code that the bundled
// com/adyen/threeds2 source lacks): the result kinds and members that the bundled source uses.
package com.adyen.threeds2.internal.deviceinfo.parameter

/**
 * What reading one device parameter gave: a value, or a failure with the EMV 3-D Secure code that
 * tells why the parameter is not available.
 */
sealed class DeviceParameterResult {

    /** A value read; toString() is the value as the device information carries it. */
    sealed class Success(private val raw: Any) : DeviceParameterResult() {
        override fun toString(): String = raw.toString()

        class StringValue(val value: String) : Success(value) {
            fun unbox_impl(): String = value

            companion object {
                @JvmStatic
                fun box_impl(value: String): StringValue = StringValue(value)
            }
        }

        class StringsListValue(val value: List<String>) : Success(value) {
            fun unbox_impl(): List<String> = value

            companion object {
                @JvmStatic
                fun constructor_impl(value: List<String>): List<String> = value

                @JvmStatic
                fun box_impl(value: List<String>): StringsListValue = StringsListValue(value)
            }
        }

        class BooleanValue(val value: Boolean) : Success(value)

        class IntValue(val value: Int) : Success(value)

        class LongValue(val value: Long) : Success(value)

        class FloatValue(val value: Float) : Success(value)

        class DoubleValue(val value: Double) : Success(value)
    }

    /** The parameter could not be read; reason.code is the code sent in its place. */
    class Failure(val reason: Reason) : DeviceParameterResult() {

        /** The EMV 3-D Secure device information's codes for a parameter that is not sent. */
        enum class Reason(val code: String) {
            RESTRICTED("RE01"),
            UNSUPPORTED_OR_DEPRECATED("RE02"),
            MISSING_PERMISSION("RE03"),
            NULL_OR_BLANK("RE04")
        }
    }
}
