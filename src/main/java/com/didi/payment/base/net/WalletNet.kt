/*
 * Runs suspend blocks on the IO dispatcher in a caller-supplied scope, turning exceptions into a
 * null result plus an optional callback. async starts the work, withContext starts it and then
 * suspends on the Deferred through the suspending await extension, and the other await extension
 * reports the outcome through callbacks on the Main dispatcher instead.
 */
package com.didi.payment.base.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object WalletNet {

    fun <T> async(
        scope: CoroutineScope?,
        block: suspend () -> T,
        onFailure: ((Exception) -> Unit)? = null
    ): Deferred<T?>? {
        // A null scope returns null without running the block, so withContext then yields null.
        return scope?.async(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                onFailure?.invoke(e)
                // An exception from block becomes a null result after onFailure is called.
                null
            }
        }
    }

    suspend fun <T> withContext(
        scope: CoroutineScope?,
        block: suspend () -> T,
        onFailure: ((e: Exception) -> Unit)? = null,
    ): T? {
        val deferred = async(scope, block, onFailure)
        // The same onFailure also covers the Deferred itself failing, since block errors already
        // arrive as null.
        return deferred?.await(onFailure)
    }

    /** The form its callers use with the block as the trailing lambda: withContext(scope) { ... }. */
    suspend fun <T> withContext(scope: CoroutineScope?, block: suspend () -> T): T? = withContext(scope, block, null)

    /** withContext in the calling coroutine's scope: with(WalletNet) { withContext { ... } }. */
    @JvmName("withContextInScope")
    suspend fun <T> CoroutineScope.withContext(block: suspend () -> T): T? = withContext(this, block)
}

fun <T> Deferred<T>.await(
    scope: CoroutineScope?,
    onSuccess: (T) -> Unit,
    onFailure: (Exception) -> Unit,
    onComplete:(()->Unit)?=null
) {
    // Nothing runs when scope is null; onComplete runs after either callback.
    scope?.launch(Dispatchers.Main) {
        try {
            onSuccess(await())
        } catch (e: Exception) {
            onFailure(e)
        } finally {
            onComplete?.invoke()
        }
    }
}
suspend fun <T> Deferred<T>.await(
    onFailure: ((e: Exception) -> Unit)? = null,
    onComplete:(()->Unit)?=null
) : T? {
    return try {
        await()
    } catch (e: Exception) {
        onFailure?.invoke(e)
        null
    } finally {
        onComplete?.invoke()
    }
}
