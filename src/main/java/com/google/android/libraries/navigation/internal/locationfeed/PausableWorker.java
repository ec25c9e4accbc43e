/*
 * Runs one Feeder on the background executor and hands it this object as its WorkerControl,
 * through which it blocks, paces itself and learns when to stop. Other threads steer it with
 * resume, reset and finish, which change the shared state or finished flag under the object's
 * monitor and wake waiters with notifyAll. start sets started, which is never cleared, and when
 * feed ends the controller is told through onWorkerDone.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.threading.ThreadPoolType;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

import java.util.concurrent.Executor;

/** Allows a Feeder to control when it feeds data into the event bus. */
class PausableWorker implements WorkerControl {

    /** The intended state of the controlling thread. */
    private static final class State {
        public static final int IDLE = 1;
        public static final int PAUSED = 2;
        public static final int RUNNING = 3;

        private static final int[] VALUES = values();

        private static int[] values() {
            return new int[]{IDLE, PAUSED, RUNNING};
        }
    }

    public static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/gy/o");
    public final Feeder consumer;
    private boolean started;
    public volatile boolean finished;
    private final Executor executor;
    private int state = State.IDLE;
    private long count = 0;

    PausableWorker(ThreadSpecs threadSpecs, Feeder consumer) {
        this.executor = av_2.a(threadSpecs.executorFor(ThreadPoolType.BACKGROUND_THREADPOOL));
        this.consumer = av_2.a(consumer);
    }

    /** Records an update from the feeder and wakes any waiting threads. */
    @Override
    public final synchronized void onEvent(String tag) {
        count++;
        if (state == State.PAUSED) {
            state = State.RUNNING;
        }
        notifyAll();
    }

    public synchronized void reset() {
        // IDLE makes the feeder block at its next shouldContinue until resume sets RUNNING again;
        // an update already in progress is not interrupted.
        state = State.IDLE;
        notifyAll();
    }

    public synchronized void finish() {
        finished = true;
        notifyAll();
    }

    @Override
    public final synchronized boolean shouldContinue() {
        // Loops rather than waiting once, since notifyAll also wakes this thread for changes that
        // leave the state unchanged; an interrupt ends the wait and reports false so the feeder
        // stops.
        while (!finished && state != State.RUNNING) {
            try {
                wait();
            } catch (InterruptedException e) {
                return false;
            }
        }
        return !finished;
    }

    public synchronized void resume() {
        state = State.RUNNING;
        notifyAll();
    }

    @Override
    public final synchronized void sleep(long duration) {
        long s = System.currentTimeMillis();
        // wait releases the monitor so finish, reset and resume can run meanwhile; the remaining
        // time is recomputed on each pass because wait may return before its timeout.
        while (!finished) {
            long diff = 1000 - (System.currentTimeMillis() - s);
            if (diff <= 0) {
                break;
            }
            try {
                wait(diff);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Begins feeding the consumer! */
    public synchronized void start(GenericNaviController controller) {
        av_2.a(controller);
        av_2.b(!started);
        av_2.b(!finished);
        started = true;
        state = State.RUNNING;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    consumer.feed(PausableWorker.this);
                    // Marks the worker finished once feed returns normally, waking any thread
                    // still waiting on it; the finally block informs the controller even when feed
                    // throws.
                    synchronized (PausableWorker.this) {
                        finished = true;
                        PausableWorker.this.notifyAll();
                    }
                } finally {
                    controller.onWorkerDone(PausableWorker.this);
                }
            }
        });
    }
}
