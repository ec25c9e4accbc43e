/*
 * Turns a successful enqueue of the periodic expiration work into that request's id;
 * CacheExpirationScheduler passes it as the transform over the enqueue result.
 */
package com.google.android.libraries.navigation.internal.cache3

import androidx.work.ListenableWorker
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import com.google.android.libraries.navigation.internal.base.Function
import com.google.android.libraries.navigation.internal.categories.ErrorCategory

internal class ExpirationCallback(
    private val request: PeriodicWorkRequest,
    private val scheduler: CacheExpirationScheduler
): Function<Operation.State.SUCCESS, Any>{

    override fun  onResult(success: Operation.State.SUCCESS): Any {
        return try {
            request.id
        } catch (e: java.lang.RuntimeException) {
            scheduler.workManagerMetrics.recordException(ErrorCategory.GLIDE_DISK_CACHE_EXPIRATION, e)
            // On failure a WorkManager failure is returned instead of an id, hence the Any return
            // type.
            ListenableWorker.Result.failure()
        }
    }
}
