package com.adyen.threeds2.internal.result

import com.adyen.threeds2.internal.result.models.TransactionIdentifiers

/**
 * A discriminated union that encapsulates a successful outcome with a value of type [T] or a
 * failure with an arbitrary [Throwable] exception.
 */
internal sealed interface Result<out T> {
    data class Success<out T>(val value: T) : Result<T> {
        override fun getOrThrow(): T = value
    }

    /**
     * Only creatable inside this module; optional fields default to NONE and empty identifiers.
     */
    data class Failure internal constructor(
        val resultCode: ResultCode,
        val cause: Throwable,
        val messageField: MessageField = MessageField.NONE,
        val transactionIdentifiers: TransactionIdentifiers = TransactionIdentifiers(),
    ) : Result<Nothing> {
        /**
         * Rethrows the stored cause itself, not a wrapper, so callers catch the original exception
         * type; resultCode, messageField and transactionIdentifiers are lost on this path.
         */
        override fun getOrThrow(): Nothing = throw cause
    }

    /**
     *  Returns the encapsulated value if this instance represents Success or throws the encapsulated Failure cause exception.
     */
    fun getOrThrow(): T
}
