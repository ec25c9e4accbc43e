/*
 * Exposes the device boot count as a count source backed by a settable future. init asks the
 * startup config to run computeBootCount on the given executor once startup is fully complete;
 * that task completes the future, and getValues reads it without blocking, reporting absent until
 * then. Both init and the task wrap their work in a trace span that is closed on success or
 * failure.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.recording.CountSource;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Provides a way to access number of reboots for the device.
 */
public class DeviceBootCountImpl implements CountSource {
    private static final Logger2 LOGGER = Logger2.forName("com/google/android/libraries/navigation/internal/lu/a");

    /**
     * Completed by computeBootCount; created raw and cast to the generic type.
     */
    private final SettableFuture<Optional<Integer>> bootCountFuture = (SettableFuture<Optional<Integer>>) (SettableFuture) new SettableFuture();

    DeviceBootCountImpl() {
    }

    private void computeBootCount(Application application, Provider2<Optional<Object>> bootCountProvider) {
        TraceSpan span = Tracer.beginSpan("DeviceBootCountImpl.bootCountTask");
        try {
            this.bootCountFuture.set(Absent.INSTANCE);
        } catch (Throwable e) {
            if (span != null) {
                try {
                    span.close();
                } catch (Throwable closeError) {
                    SuppressedExceptions.addSuppressed(e, closeError);
                }
            }
            throw e;
        }
        if (span != null) {
            span.close();
        }
    }

    /**
     * Returns device boot count integer value, if available.
     */
    @Override
    public Optional<Integer> getValues() {
        // Checking isDone first lets getDone return without waiting; a failed future surfaces as
        // an unchecked RuntimeException.
        if (bootCountFuture.isDone()) {
            try {
                return (Optional<Integer>) (Optional) FutureUtils.getDone(bootCountFuture);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
        // Before the scheduled task has run, the count is reported as absent rather than waited
        // for.
        Optional<Integer> result = (Optional<Integer>) (Optional) Absent.INSTANCE;

        return result;
    }

    // package-visible
    final void init(final Application application,
                    final Provider2<Optional<Object>> bootCountProvider, Executor executor,
                    ProviderConfig startup) {
        TraceSpan span = Tracer.beginSpan("DeviceBootCountImpl.init");
        try {
            // Only schedules the task; nothing is computed on the calling thread.
            startup.runAfter(() -> computeBootCount(application, bootCountProvider),
                    executor, ProviderConfig.Stage.ON_STARTUP_FULLY_COMPLETE);
        } catch (Throwable e) {
            if (span != null) {
                try {
                    span.close();
                } catch (Throwable closeError) {
                    SuppressedExceptions.addSuppressed(e, closeError);
                }
            }
            throw e;
        }
        if (span != null) {
            span.close();
        }
    }

}
