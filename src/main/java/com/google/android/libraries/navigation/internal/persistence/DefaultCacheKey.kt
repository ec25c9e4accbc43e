package com.google.android.libraries.navigation.internal.persistence

/**
 * A [CacheKey] in which the secondary piece is [DEFAULT_SECONDARY_ID].
 */
class DefaultCacheKey(primaryId: DefaultPrimaryId) :
    CacheKey(primaryId, DEFAULT_SECONDARY_ID) {
    companion object {
        /**
         * Every DefaultCacheKey with the same primary value is equal to every other, because the
         * secondary part is fixed.
         */
        private val DEFAULT_SECONDARY_ID = "0"
    }
}
