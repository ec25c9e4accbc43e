/*
 * Supplies a factory that builds a SimSerialNumber device parameter from an Application.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimSerialNumber

/**
 * The lambda captures the Application, so each invocation builds a fresh SimSerialNumber bound to
 * it.
 */
@Suppress("FunctionName")
private fun SimSerialNumberParameter(application: Application): () -> DeviceParameter =
    {
        SimSerialNumber(application)
    }
