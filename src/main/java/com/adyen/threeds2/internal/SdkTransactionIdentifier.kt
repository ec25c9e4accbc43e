package com.adyen.threeds2.internal

import com.adyen.threeds2.internal.util.AlreadyDestroyedException
import com.adyen.threeds2.internal.util.DestroyableString
import java.util.UUID

/**
 * Accessor for generating and retrieving SDK transaction id.
 */
object SdkTransactionIdentifier {

    private var destroyableId: DestroyableString? = null

    /**
     * Destroy the SDK transaction id
     */
    fun destroy() {
        destroyableId?.destroy()
        destroyableId = null
    }

    /**
     * Generate a new random SDK transaction id
     */
    fun generate() {
        // Replaces any previous id without destroying it first.
        destroyableId = DestroyableString(UUID.randomUUID().toString())
    }

    val value: String
        get() {
            return try {
                // Both an id that was never generated or was destroyed and one whose wrapper was
                // already destroyed surface as SdkTransactionIdentifierNotGenerated, so callers
                // handle a single exception.
                destroyableId?.value ?: throw SdkTransactionIdentifierNotGenerated()
            } catch (e: AlreadyDestroyedException) {
                throw SdkTransactionIdentifierNotGenerated()
            }
        }
}
