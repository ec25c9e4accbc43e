package app.flowevent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Handles its events one at a time, in the order they are sent. Events that are sent or posted are
 * queued to one shared background thread (or to the main thread when asked), so the handlers that
 * pass events on to each other keep their order; {@link #handleEvent} handles one at once, on the
 * caller's thread. A subclass reacts in {@link #onEvent} (or {@link #handle}, its other name);
 * {@link #flush} waits until the events queued before it have run.
 */
public class BaseEventHandler {

    private static HandlerThread worker;

    private final boolean mainThread;
    private Handler handler;

    public BaseEventHandler() {
        this(false);
    }

    public BaseEventHandler(boolean mainThread) {
        this.mainThread = mainThread;
    }

    /** Starts the loop that runs the events; the first event starts it too. */
    public synchronized void start() {
        if (handler == null) {
            handler = new Handler(mainThread ? Looper.getMainLooper() : workerLooper());
        }
    }

    private Handler handler() {
        start();
        return handler;
    }

    private static synchronized Looper workerLooper() {
        if (worker == null) {
            worker = new HandlerThread("lambo-event-handler");
            worker.start();
        }
        return worker.getLooper();
    }

    protected FlowEvent obtainEvent() {
        return new FlowEvent();
    }

    protected void sendEvent(FlowEvent event) {
        postEvent(event);
    }

    protected void enqueue(FlowEvent event) {
        postEvent(event);
    }

    public void postEvent(final FlowEvent event) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                handleEvent(event);
            }
        });
    }

    public void handleEvent(FlowEvent event) {
        onEvent(event);
        handle(event);
    }

    protected void onEvent(FlowEvent event) {
    }

    protected void handle(FlowEvent event) {
    }

    /**
     * Returns once the events queued so far have run (at most two seconds later); on the
     * handler's own thread they run after the current one anyway.
     */
    public void flush() {
        Handler handler = handler();
        if (handler.getLooper().isCurrentThread()) {
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        handler.post(done::countDown);
        try {
            done.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
