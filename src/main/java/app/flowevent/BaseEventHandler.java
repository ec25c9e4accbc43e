package app.flowevent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Handles its events one at a time, in the order they are sent. Events that are sent or posted are
 * queued to one shared background thread (or to the main thread when asked), so the handlers that
 * pass events on to each other keep their order; {@link #handleEvent} handles one at once, on the
 * caller's thread. A subclass reacts in {@link #onEvent}.
 */
public class BaseEventHandler {

    private static HandlerThread worker;

    private final Handler handler;

    public BaseEventHandler() {
        this(false);
    }

    public BaseEventHandler(boolean mainThread) {
        handler = new Handler(mainThread ? Looper.getMainLooper() : workerLooper());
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

    public void postEvent(final FlowEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleEvent(event);
            }
        });
    }

    public void handleEvent(FlowEvent event) {
        onEvent(event);
    }

    protected void onEvent(FlowEvent event) {
    }
}
