package com.google.android.libraries.navigation.internal.connectivity

import android.content.Context

// Holds no state; constructing it only requires a non-null context.
@Suppress("UNUSED_PARAMETER")
internal class AppContextGuard(applicationContext: Context)
