/*
 * Schedules a daily WorkManager job, both tagged and uniquely named "glide.cache.periodic", and
 * returns a future over the enqueue. The request is built, enqueued under the KEEP policy, and its
 * result future is transformed by ExpirationCallback through DirectExecutor. Runtime failures are
 * recorded in workManagerMetrics, which ExpirationCallback also reaches through this scheduler.
 */
package com.google.android.libraries.navigation.internal.cache3

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.libraries.navigation.internal.categories.ErrorCategory
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils
import com.google.android.libraries.navigation.internal.metrics.WorkManagerMetrics
import workmanager.GmmWorker
import java.util.concurrent.TimeUnit

internal class CacheExpirationScheduler(
    private val workManager: WorkManager, val workManagerMetrics: WorkManagerMetrics
) {
    companion object {
        /**
         * Paired with TimeUnit.DAYS below, so the job repeats once a day.
         */
        private const val REPEAT_INTERVAL = 1L
    }

    fun scheduleExpiration(): com.google.android.libraries.navigation.internal.concurrent.ListenableFuture<*> {
        try {
            val periodicWorkRequest = PeriodicWorkRequest.Builder(
                GmmWorker::class.java,
                REPEAT_INTERVAL,
                TimeUnit.DAYS
            )
                .addTag("glide.cache.periodic").setInputData(
                    Data.Builder()
                        .putString(
                            "worker_name_key",
                            "GlideDiskCacheExpirationServiceWorker"
                        ).build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .setRequiresCharging(false)
                        .build()
                )
                .build()
            // KEEP leaves an already scheduled job with this unique name untouched, so calling
            // this again does not reset its period.
            return com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures.transform(
                workManager.enqueueUniquePeriodicWork(
                    "glide.cache.periodic",
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest
                ).result,
                ExpirationCallback(periodicWorkRequest, this),
                DirectExecutor.INSTANCE
            )
        } catch (e: java.lang.RuntimeException) {
            workManagerMetrics.recordException(
                ErrorCategory.GLIDE_DISK_CACHE_EXPIRATION,
                e
            )
            // A failure in the builder or the enqueue yields an already completed future holding
            // Result.failure(), so callers get a future on both paths instead of an exception.
            return FutureUtils.immediateFuture(ListenableWorker.Result.failure())
        }
    }
}
