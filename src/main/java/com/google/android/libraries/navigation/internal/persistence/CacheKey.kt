package com.google.android.libraries.navigation.internal.persistence

import java.io.Serializable
import java.util.Arrays

/**
 * Composite key made of a primary id and a secondary id. Two keys are equal when both parts are
 * equal; the timestamp is not part of the identity.
 */
open class CacheKey(
    primaryId: PrimaryId,
    secondaryId: String,
    timestampMillis: Long = UNSET_TIMESTAMP
) : Serializable {

    /**
     * The primary part of this key.
     */
    @JvmField
    val primaryId: PrimaryId

    /**
     * The secondary part of this key within the [primaryId].
     */
    @JvmField
    val secondaryId: String

    /**
     * A timestamp for this key, or [UNSET_TIMESTAMP] if none is set.
     */
    @JvmField
    val timestampMillis: Long

    /**
     * Timestamps of -1 mean unset. Like every timestamp, it is ignored by equals and hashCode.
     */
    companion object {
        /** Timestamp value that means no timestamp is set. */
        const val UNSET_TIMESTAMP = -1L
    }

    init {
        this.primaryId = primaryId
        this.secondaryId = secondaryId
        this.timestampMillis = timestampMillis
    }

    /**
     * Equality compares primaryId.value() rather than the PrimaryId objects. Keys of different
     * subclasses, such as ExpiringKey and DefaultCacheKey, are therefore equal when both values
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is CacheKey &&
                primaryId.value() == other.primaryId.value() &&
                secondaryId == other.secondaryId
    }

    /**
     * This hashes the same two parts equals compares, so equal keys always share a hash code
     * regardless of timestamp.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(
            arrayOf<Any>(primaryId.value(), secondaryId)
        )
    }

    /**
     * This is not unique: "a-b" with secondary "c" and "a" with secondary "b-c" print alike.
     */
    override fun toString(): String {
        return primaryId.value() + "-" + secondaryId
    }
}
