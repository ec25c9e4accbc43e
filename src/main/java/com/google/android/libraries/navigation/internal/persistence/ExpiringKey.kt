package com.google.android.libraries.navigation.internal.persistence

import com.google.android.libraries.navigation.internal.messages6.SizeMessage
import com.google.android.libraries.navigation.internal.ob.Clock

/**
 * A [CacheKey] that carries an expiration time.
 */
class ExpiringKey(primaryId: ExpiringPrimaryId, secondaryId: String, expirationTimeMillis: Long) : CacheKey(primaryId, secondaryId, expirationTimeMillis) {

    /**
     * Both constants are Int milliseconds. The calculator adds them to a Long, so a full
     * expiration is now plus 12.5 hours (45,000,000 ms) when no duration is given.
     */
    companion object {
        /**
         * Offset added to every computed expiration time.
         */
        const val DEFAULT_EXPIRATION_MS = 30 * 60 * 1000 // 30 minutes

        /**
         * Expiration used when the parameters give none.
         */
        const val MAX_EXPIRATION_MS = 12 * 60 * 60 * 1000 // 12 hours

        /**
         * A single shared calculator. computeExpiration reads its only state from the arguments,
         * so sharing it across calls needs no locking.
         */
        private val CALCULATOR = ExpirationCalculator()

        /**
         * Computes the expiration time for a key.
         */
        @JvmStatic
        fun computeExpiration(clock: Clock, expirationParameters: SizeMessage): Long =
            CALCULATOR.computeExpiration(clock, expirationParameters)
    }
}
