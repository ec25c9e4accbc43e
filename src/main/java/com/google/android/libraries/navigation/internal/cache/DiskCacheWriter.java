package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.futures.FutureLogging;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.tilecache.CacheListener;
import com.google.android.libraries.navigation.internal.tilecache.Committer;
import com.google.android.libraries.navigation.internal.tilecache.Flusher;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.concurrent.TimeUnit;

/**
 * Runs the commit passes of one map type's cache, either immediately or after a delay that
 * depends on the map type.
 */
public class DiskCacheWriter implements CacheListener {

    /**
     * The logger name is passed through exactly as given.
     */
    public static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/rq/bw");

    /** The map type. */
    public final MapType mapType;

    private final long commitDelay;
    private final ScheduledExecutor executor;

    private final Flusher writer;
    private final Committer readCommitter;
    public final Committer committer;

    /**
     * Guarded by this object's monitor, but the field is public, so outside writes bypass that
     * lock.
     */
    public State state = State.IDLE;

    /** Commits until no further pass has been requested. */
    private class CommitTask implements Runnable {
        @Override
        public void run() {
            synchronized (DiskCacheWriter.this) {
                // Stale runs exit early. A delayed task that finds an immediate run has already
                // completed, and so sees IDLE, does nothing.
                if (state != State.QUEUED_SLOW && state != State.QUEUED_IMMEDIATE) {
                    return;
                }
                // Starting in NEEDS_LOOP guarantees at least one commit pass.
                state = State.RUNNING_NEEDS_LOOP;
            }
            try (TraceScope ts = Tracing.beginScope("Cache commit run ", mapType)) {
                while (true) {
                    synchronized (DiskCacheWriter.this) {
                        // Finishing only after one full pass with no new request ensures that a
                        // schedule() call made during a commit is never lost.
                        if (state == State.RUNNING_WILL_FINISH) {
                            state = State.IDLE;
                            break;
                        }
                        // Cleared before each pass; a concurrent schedule() sets it back to
                        // RUNNING_NEEDS_LOOP to request one more pass.
                        state = State.RUNNING_WILL_FINISH;
                    }
                    // committed without holding the lock, so that schedule() can request another pass
                    if (committer != null) {
                        try (TraceScope tss = Tracing.beginScope("Cache commit pass ", mapType)) {
                            committer.commit();
                        }
                    }
                }
            } finally {
                // If commit() throws, the state is reset to IDLE so that later schedule() calls
                // can queue work again.
                synchronized (DiskCacheWriter.this) {
                    if (state == State.RUNNING_WILL_FINISH || state == State.RUNNING_NEEDS_LOOP) {
                        state = State.IDLE;
                    }
                }
            }
        }
    }

    /** State machine states. */
    private enum State {
        IDLE,

        QUEUED_SLOW,

        QUEUED_IMMEDIATE,

        RUNNING_WILL_FINISH,

        RUNNING_NEEDS_LOOP
    }

    /** Returns a commit delay based on the map type. */
    private static long getCommitDelay(MapType mapType) {
        // Delay in milliseconds: 1000 for satellite, 3000 for every other map type.
        return mapType == MapType.GMM_SATELLITE ? 1000 : 3000;
    }

    /**
     * Creates a new instance.
     */
    public DiskCacheWriter(
            MapType mapType, Flusher writer, Committer writeCommitter, Committer readCommitter, ScheduledExecutor executor) {
        this.mapType = mapType;
        this.readCommitter = readCommitter;
        this.writer = writer;
        committer = writeCommitter;
        this.commitDelay = getCommitDelay(mapType);
        this.executor = executor;
    }

    @Override
    public final Committer getCommitter() {
        return committer;
    }

    /**
     * Schedules a commit pass, either now or after the commit delay.
     */
    @Override
    public final synchronized void schedule(boolean isImmediate) {
        // An immediate request overrides a pending delayed one. The delayed task still runs later,
        // but it sees a non-queued state and returns.
        if (isImmediate) {
            // reconcile immediate commit with outstanding commits
            if (state == State.IDLE || state == State.QUEUED_SLOW) {
                state = State.QUEUED_IMMEDIATE;
                // Runs now on the executor, separate from any delayed task already scheduled.
                executor.execute(new CommitTask());
            } else if (state == State.QUEUED_IMMEDIATE) {
                // nothing
            } else if (state == State.RUNNING_NEEDS_LOOP) {
                // nothing, another pass is already requested
            } else if (state == State.RUNNING_WILL_FINISH) {
                // mark to run the commit task again once it finishes running
                state = State.RUNNING_NEEDS_LOOP;
            }
        } else {
            // (early exit)
            if (state != State.IDLE) {
                // No second task is queued while one is already queued or running.
                if (state == State.QUEUED_SLOW || state == State.QUEUED_IMMEDIATE) {
                    // an immediate or delayed write is already scheduled
                } else if (state == State.RUNNING_NEEDS_LOOP) {
                    // the commit task is running, but will make another pass
                } else if (state == State.RUNNING_WILL_FINISH) {
                    // mark to run the commit task again after finishing
                    state = State.RUNNING_NEEDS_LOOP;
                }
                // Returns before scheduling, so at most one delayed task is queued at a time.
                return;
            }
            // otherwise a delayed commit gets scheduled
            state = State.QUEUED_SLOW;
            // The future is not kept; failures from the delayed task are only logged.
            FutureLogging.logFailures(
                    executor.schedule(new CommitTask(), commitDelay, TimeUnit.MILLISECONDS), executor);
        }
    }

    @Override
    public final Committer getReadCommitter() {
        return readCommitter;
    }

    @Override
    public final Flusher getFlusher() {
        return writer;
    }

    @Override
    public final void onStart() {
        // The same flush runs on both start and stop.
        writer.flush();
    }

    @Override
    public final void onStop() {
        writer.flush();
    }
}
