/*
 * Exposes device configuration read from GServices flags and passes every connectivity query
 * straight to the wrapped ClientConfig. The two flag readers catch SecurityException, log it, and
 * fall back to a fixed default, so callers never see that exception. The connectivity methods add
 * nothing of their own.
 */
package com.google.android.libraries.navigation.internal.connectivity

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.android.libraries.navigation.internal.logging.Logger2
import com.google.android.libraries.navigation.internal.gservices.GServicesFlags
import com.google.android.libraries.navigation.internal.util.Logger

class HardwareConfig(
    val applicationContext: Context,
    private val networkState: ClientConfig
) : ClientConfig {
    init {
        // The guard is built and discarded at once; it keeps no state.
        AppContextGuard(applicationContext)
    }

    fun getProksConfig(): Int {
        return try {
            // -1 is returned both when the flag is unset and when reading it is denied.
            GServicesFlags.getInt(applicationContext.getContentResolver(),
                "location:proks_config",
                -1
            )
        } catch (e: SecurityException) {
            Logger.reportWithFormat(e, "Missing READ_GSERVICES?")
            -1
        }
    }

    fun getExperimentNames(): List<String> {
        return try {
            val keySet =
                GServicesFlags.getStringsByPrefix(applicationContext.getContentResolver(), "user_location_reporting:experiment:").keys
            val names = ArrayList<String>(keySet.size)
            for (str in keySet) {
                val replace =
                    str.replace("user_location_reporting:experiment:", "", false)
                names.add(replace)
            }
            names
        } catch (e: SecurityException) {
            Logger.reportWithFormat(e, "Missing READ_GSERVICES?")
            // Denied access reads as no experiments rather than an error.
            emptyList()
        }
    }

    /**
     * This and every method below forward unchanged to networkState.
     */
    override fun observeConnectivity(): LiveData<ConnectivityState> {
        return networkState.observeConnectivity()
    }

    override fun getConnectivityState(): ConnectivityState {
        return networkState.getConnectivityState()
    }

    override fun refresh() {
        networkState.refresh()
    }

    override fun isConnected(): Boolean {
        return networkState.isConnected()
    }

    override fun isMetered(): Boolean {
        return networkState.isMetered()
    }

    override fun isRoaming(): Boolean {
        return networkState.isRoaming()
    }

    override fun isWifi(): Boolean {
        return networkState.isWifi()
    }

    override fun isAirplaneMode(): Boolean = networkState.isAirplaneMode()

    companion object {
        private val experimentTag = Logger2.forEnclosingClass()
    }
}
