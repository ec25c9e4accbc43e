/*
 * Paces map frame drawing through an Android Choreographer. A frame request posts one frame
 * callback. doFrame then either posts itself again on each vsync, while the deadline after the
 * last finished frame is still ahead or the listener reports it is not idle, or it ends the loop.
 * Ending the loop stores the frame time, snapshots the map state and calls listener.onFrameDone.
 * The state set by setIdle and setActive is read once at each loop end to decide what isThrottled
 * reports. Pausing drops a pending callback unless a frame was explicitly requested, and resuming
 * posts a new one. Fields touched from several threads are guarded by this object's monitor or are
 * volatile.
 */
package com.google.android.libraries.navigation.internal.framerate;

import android.os.Looper;
import android.view.Choreographer;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.host.MapHost;
import com.google.android.libraries.navigation.internal.metrics.IoUtils;
import com.google.android.libraries.navigation.internal.metrics2.DistributionMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.yaw.HawaiiYawHandler;

import java.util.concurrent.TimeUnit;

public class ActiveFrameRateRegulator implements Choreographer.FrameCallback, FrameRateController {

    private volatile long fallbackFrameIntervalMillis;
    /**
     * Milliseconds per frame, derived from frameRate by integer division; at 30 fps it is 1000 /
     * 30 = 33.
     */
    private volatile long frameIntervalMillis;
    private volatile long frameRate;
    private boolean throttled;
    private final MapState supplier;
    private boolean paused;
    /**
     * Set by requestFrame and cleared only when the loop ends; while set, pausing leaves the
     * posted callback in place.
     */
    private boolean frameRequested;
    private final HawaiiYawHandler condition;
    private final IntPoint3 frameTimer;
    /**
     * True from the moment a callback is posted until the loop ends or a pause removes it, so
     * scheduleFrame never posts twice.
     */
    private boolean frameCallbackPosted;
    private long previousFrameTime;
    /**
     * Whether condition was active at the previous frame; the gap to the next frame is recorded
     * only when it was.
     */
    private boolean hasPreviousFrame;
    private final int[] frameHistory;
    private int ticks;
    private int frames;
    private final float[] fpsSamples;

    private volatile boolean regulationEnabled;
    private final FrameListener listener;
    private Choreographer choreographer;
    /**
     * Holds one of the FrameState values; it is written by setIdle, setActive and the end of each
     * loop.
     */
    private int state;
    /**
     * Ideal gap between frames: 1000 / frameRateHz, or 16 when frameRateHz is 0. At 60 Hz this
     * gives 16.
     */
    private final int minIntervalMillis;
    private long lastFrameTime;
    /**
     * Clock time of the most recent post; at loop end it is compared with the deadline to decide
     * throttling.
     */
    private volatile long lastPostTime;
    private int stoppedFrames;
    private int continuedFrames;
    private final MapHost clock;
    private volatile MapState currentSupplier;
    private final DistributionMetric statsRecorder;
    private volatile boolean running = false;

    public interface FrameListener {
        void onFrameDone();

        void onPauseChanged(boolean paused);

        boolean isIdle();
    }

    private static final class FrameState {
        public static final int IDLE = 1;
        public static final int FRAME_DONE = 2;
        public static final int REQUESTED = 3;
        private static final int[] VALUES = {IDLE, FRAME_DONE, REQUESTED};
    }

    // Frames keep being drawn until this time, measured from the last finished frame.
    private long nextDeadline() {
        long fra = frameIntervalMillis;
        // The deadline falls 3 ms short of a full interval: with lastFrameTime 1000 and a 33 ms
        // interval it is 1030.
        return lastFrameTime + fra - 3;
    }

    /**
     * The caller must hold this object's monitor; requestFrame and requestFrameIfEnabled are
     * synchronized for this reason.
     */
    private void scheduleFrame() {
        if (!frameCallbackPosted) {
            frameCallbackPosted = true;
            choreographer.postFrameCallback(this);
            lastPostTime = clock.currentTimeMillis();
        }
    }

    @Override
    public final long getFrameRate() {
        return frameRate;
    }

    @Override
    public final synchronized void requestFrame() {
        // Marks the frame as explicitly requested, so a pause before it runs keeps the callback
        // posted.
        frameRequested = true;
        scheduleFrame();
    }

    @Override
    public final synchronized void setIdle() {
        // Only read at the next loop end, where IDLE can clear throttled.
        state = FrameState.IDLE;
    }

    @Override
    public final synchronized void setActive() {
        state = FrameState.REQUESTED;
    }

    @Override
    public void doFrame(long frameTimeNanos) {// called by the choreographer for each posted frame callback
        boolean hasNotElapsedDeadline = false;
        try ( TraceScope traceScope = Tracing.begin("ActiveFrameRateRegulator.doFrame()")) {
            long frameTime = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);

            // A positive difference means the deadline is still ahead: with deadline 1030 and
            // frameTime 1016 the result is 14, so the loop continues.
            if (nextDeadline() - frameTime > 0) {
                hasNotElapsedDeadline = true;
            }

            // Record how much the time between frames exceeds minIntervalMillis, which is the ideal difference.
            // The closer the metric is to 0, the smoother our animation is.
            if (previousFrameTime != 0 && hasPreviousFrame) {
                // Example: with minIntervalMillis 16 and frames at 1000 and 1040, 24 is recorded;
                // gaps shorter than ideal are clamped to 0.
                int millis = (int) (frameTime - previousFrameTime) - minIntervalMillis;
                statsRecorder.record(Math.max(0, millis));
            }

            previousFrameTime = frameTime;
            hasPreviousFrame = condition.isActive();
            if (!hasNotElapsedDeadline) {
                // Even after the deadline has passed, a listener that is not idle keeps the loop
                // running.
                hasNotElapsedDeadline = !listener.isIdle();
            }
            if (regulationEnabled && hasNotElapsedDeadline) {
                continuedFrames++;
                synchronized (this) {
                    // A pause in between may have removed the callback and cleared the flag; in
                    // that case the loop stops without a re-post. Removing before posting keeps
                    // the callback queued only once.
                    if (frameCallbackPosted) {
                        choreographer.removeFrameCallback(this);
                        choreographer.postFrameCallback(this); // continue to loop on every frame until the deadline has passed and the map is idle
                    }
                }
            } else { // deadline elapsed and the map is idle
                stoppedFrames++;
                synchronized (this) {
                    frameCallbackPosted = false;
                    frameRequested = false;
                    // No looping. Start waiting again.
                    if (state == FrameState.REQUESTED || (state == FrameState.IDLE && lastPostTime < nextDeadline())) {
                        throttled = true;
                    } else {
                        if (state == FrameState.IDLE) {
                            throttled = false;
                        }
                    }
                    // Reset so that the next loop end depends only on setIdle or setActive calls
                    // made after this point.
                    state = FrameState.FRAME_DONE;
                }

                // This moves the deadline forward: the next loop keeps drawing until about one
                // interval after this frame.
                lastFrameTime = frameTime;
                currentSupplier = supplier.snapshot();
                listener.onFrameDone();
            }
        }
    }

    @Override
    public final synchronized void requestFrameIfEnabled() {
        if (paused) {
            return;
        }
        scheduleFrame();
    }

    private synchronized void setPaused(boolean isPaused) {
        // The listener is told on every call, even when the paused state does not change.
        listener.onPauseChanged(isPaused);
        if (paused == isPaused) {
            return;
        }

        if (isPaused) {
            paused = true;
            // An explicitly requested frame keeps its callback, so it still runs while paused.
            if (!frameRequested) {
                choreographer.removeFrameCallback(this);
                frameCallbackPosted = false;
            }
        } else {
            paused = false;
            // Cleared so the gap that spans the pause is not recorded as frame delay.
            previousFrameTime = 0;
            requestFrameIfEnabled();
        }
    }

    @Override
    public void setFrameRate(long requestedFrameRate) {
        // A rate of 0 falls back to 30. A rate of 60 gives an interval of 16, since 1000 / 60
        // truncates.
        frameRate = requestedFrameRate == 0 ? 30 : requestedFrameRate;
        frameIntervalMillis = TimeUnit.SECONDS.toMillis(1) / frameRate;
    }

    @Override
    public final void resume() {
        setPaused(false);
    }

    @Override
    public final void pause() {
        setPaused(true);
    }


    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final synchronized boolean isThrottled() {
        return throttled;
    }

    /**
     * Choreographer.getInstance needs a Looper on the calling thread, and this thread supplies one
     * for regulators given no choreographer.
     */
    private static final class ChoreographerThread extends Thread {
        private Choreographer choreographer = null;

        public ChoreographerThread() {
            super("ChoreographerThread");
        }

        /**
         * Starts the thread on the first call, then blocks until run has published its
         * choreographer. Interrupts are swallowed and the wait goes on.
         */
        public final synchronized Choreographer getChoreographer() {

            if (getState() == State.NEW) {
                start();
            }
            while (choreographer == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            return choreographer;
        }

        @Override
        public final void run() {
            Looper.prepare();
            synchronized (this) {
                // Set and announced under the same monitor getChoreographer waits on, so the
                // waiter sees the value when it wakes.
                choreographer = Choreographer.getInstance();
                notifyAll();
            }
            Looper.loop();
        }
    }

    /**
     * One thread and choreographer are shared by every regulator built without a choreographer.
     */
    private static final ChoreographerThread choreographerThread = new ChoreographerThread();
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/pq/b");

    public ActiveFrameRateRegulator(MapHost clock,
         FrameListener listener,
         MapState supplier,
         HawaiiYawHandler condition,
         int acquiredTimeoutMs,
         int frameRateHz,
         MetricsSession sessionRecorder,
         Choreographer choreographer) {
        regulationEnabled = true;
        previousFrameTime = 0;
        hasPreviousFrame = false;
        frameHistory = new int[5];
        ticks = 0;
        frames = 0;
        // Starts paused: requestFrameIfEnabled posts nothing until resume is called.
        paused = true;
        fpsSamples = new float[8];
        state = FrameState.IDLE;
        throttled = false;
        stoppedFrames = 0;
        continuedFrames = 0;
        frameTimer = new IntPoint3();
        this.listener = listener;
        this.choreographer = choreographer;
        if (choreographer == null) {
            this.choreographer = choreographerThread.getChoreographer();
        }
        this.supplier = supplier;
        this.condition = condition;
        // Taken up front so currentSupplier holds a snapshot before the first loop ends.
        currentSupplier = supplier.snapshot();
        this.clock = clock;
        setFrameRate(30);
        this.minIntervalMillis = frameRateHz == 0 ? 16 : 1000 / frameRateHz;
        this.statsRecorder = (DistributionMetric) sessionRecorder.getMetric(IoUtils.FRAME_DELAY);
        // 1000 divided by acquiredTimeoutMs, so 50 gives 20; an argument of 0 throws
        // ArithmeticException.
        this.fallbackFrameIntervalMillis = TimeUnit.SECONDS.toMillis(1) / acquiredTimeoutMs;
    }
}
