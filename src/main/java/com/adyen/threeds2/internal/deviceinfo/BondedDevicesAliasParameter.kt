/*
 * Supplies a factory that builds a BondedDevicesAlias device parameter from an Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.bluetooth.BondedDevicesAlias

/**
 * The capitalized function name would otherwise trigger the FunctionName warning.
 */
@Suppress("FunctionName")
private fun BondedDevicesAliasParameter(application: Application): () -> DeviceParameter =
    {
        BondedDevicesAlias(application)
    }
