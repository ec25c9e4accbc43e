/*
 * Builds a DeviceInformation for data version 1.6. It first derives restricted parameters from the
 * config, then has DeviceParametersDataVersion16 collect parameter results for the application.
 * Those results and the caller's warnings go to the DeviceInformation constructor.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.Warning
import com.adyen.threeds2.parameters.ConfigParameters

import org.json.JSONException

object DeviceInformationFactory {

    // Counters that steer the branches of this object
    private var flowCounterNext = 1
    private var flowCounter = 0

    init {
        val base = flowCounterNext
        val low = base xor 0x65
        val doubled = (base and 0x65 or low) shl 1
        val negated = -low
        val sum = ((doubled or negated) shl 1) - (doubled xor negated)
        flowCounter = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
    }

    @Throws(JSONException::class)
    fun create(
        application: Application,
        configParameters: ConfigParameters,
        warnings: List<Warning>
    ): DeviceInformation {
        val rectParameters = DeviceInformationKtHelper.getRestrictedParameters(configParameters)
        val dev16Version = DeviceParametersDataVersion16(rectParameters)
        // The collected map is passed straight to the constructor, which may clear it. Any
        // JSONException raised while building the JSON reaches the caller of create.
        val DeviceInfo = DeviceInformation(warnings, dev16Version.get(application), DataVersion.V1_6)
        val step = flowCounterNext + 85 - 1
        val adjusted = (step and 0.inv()) + (step or -1)
        flowCounter = adjusted % 128
        return DeviceInfo
    }
}
