/*
 * A connectivity snapshot; network type and downstream bandwidth stay null unless supplied.
 */
package com.google.android.libraries.navigation.internal.connectivity

import com.google.android.libraries.navigation.internal.messages2.NetworkType2

data class ConnectivityState(
    val connected: Boolean,
    val networkType: NetworkType2? = null,
    internal val downstreamBandwidthKbps: Int? = null
)
