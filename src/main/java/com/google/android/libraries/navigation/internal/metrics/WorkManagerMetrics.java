/*
 * Defines WorkManager failure metrics in the WORK_MANAGER category during class initialization;
 * the task cancellation and task scheduling failure counts are kept in public fields that callers
 * can record against.
 */
package com.google.android.libraries.navigation.internal.metrics;

public final class WorkManagerMetrics {
        /**
         * An IntMetric, so MetricRecords.setIntPair records it as a pair of ints through an
         * IntPairCounter rather than as a single count.
         */
        public static final MetricTypes.IntMetric taskCancellationFailedCount;

        public static final MetricTypes.IntMetric taskSchedulingFailedCount;

        static {
                new MetricTypes.IntMetric("WorkManagerLowStorageInitializationExceptionCount", MetricTypes.MetricCategory.WORK_MANAGER, 10, 2025);
                new MetricTypes.IntMetric("WorkManagerLowStorageInitializationExceptionNoDataWipeCount", MetricTypes.MetricCategory.WORK_MANAGER, 10, 2025);
                new MetricTypes.IntMetric("WorkManagerUnknownErrorInitializationExceptionCount", MetricTypes.MetricCategory.WORK_MANAGER, 10, 2025);
                taskCancellationFailedCount =
                        new MetricTypes.IntMetric(
                                "WorkManagerTaskCancellationFailedCount", MetricTypes.MetricCategory.WORK_MANAGER, 10, 2025);

                new MetricTypes.IntMetric("WorkManagerTaskFailedCount", MetricTypes.MetricCategory.WORK_MANAGER, 10, 2025);

                // Each final static field must be assigned exactly once in this block, or the
                // class will not compile.
                taskSchedulingFailedCount =
                        new MetricTypes.IntMetric(
                                "WorkManagerTaskSchedulingFailedCount", MetricTypes.MetricCategory.WORK_MANAGER, 10, 2025);
        }
}
