package com.google.android.libraries.navigation.internal.persistence

import com.google.android.libraries.navigation.internal.messages6.SizeMessage
import com.google.android.libraries.navigation.internal.ob.Clock

/**
 * Calculator for expiration times.
 */
class ExpirationCalculator internal constructor() {
    /**
     * Example: now = 1,000,000 and height = 60 give 1,000,000 + 60,000 + 1,800,000 = 2,860,000. A
     * height of zero or less falls back to the 12-hour maximum.
     */
    fun computeExpiration(clock: Clock, expirationParameters: SizeMessage): Long {
        val currentTimeMillis = clock.currentTimeMillis()

        // The seconds-to-millis product is Int arithmetic if height is an Int, and it would
        // overflow above about 2,147,483 seconds.
        return currentTimeMillis +
                // Set expiration, if given.
                (if (expirationParameters.height > 0) expirationParameters.height * 1000 // seconds -> millis
                else ExpiringKey.MAX_EXPIRATION_MS) +
                // The default offset is always added.
                ExpiringKey.DEFAULT_EXPIRATION_MS
    }
}
