/*
 * Drives an IndoorTileManager from a MapState on a TaskScheduler. start() attaches the runnable
 * and signals it once. Each run() signals the scheduler again before calling onConfigChanged, so
 * the task asks to run again every time it runs. The work is wrapped in a tracing section that is
 * closed on both normal exit and failure.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.scheduling.TaskScheduler;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

final class CameraTrackingRunnable implements Runnable {
    public final MapState mapState;
    private final IndoorTileManager tileManager;
    private final TaskScheduler scheduler;

    CameraTrackingRunnable(IndoorTileManager indoorTileManager, MapState mapState, TaskScheduler scheduler) {
        this.tileManager = indoorTileManager;
        this.mapState = mapState;
        this.scheduler = scheduler;
    }

    public final void start() {
        this.scheduler.attach(this);
        this.scheduler.signal(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceScope traceScope = Tracing.beginSection("PhoenixIndoorMapControllerImpl.CameraTrackingRunnable.run");
        try {
            // Re-signalling comes before the tile manager call, so the next run is still requested
            // even if onConfigChanged throws.
            this.scheduler.signal(this);
            this.tileManager.onConfigChanged(this.mapState);
        } catch (Throwable error) {
            // If closing the trace scope also fails, that second error is attached to the first as
            // suppressed, and the original error is what propagates.
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable closeError) {
                    SuppressedThrowables.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (traceScope != null) {
            traceScope.close();
        }
    }
}
