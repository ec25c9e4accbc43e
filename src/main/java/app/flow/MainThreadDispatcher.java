/*
 * Posts flow results onto the main thread's Looper and delivers each one there to the listener
 * that FlowManager holds at that moment.
 */
package app.flow;

import android.os.Handler;
import android.os.Looper;

import app.flow2.FlowResult;

class MainThreadDispatcher {

    private static volatile MainThreadDispatcher instance;

    private final Handler handler;

    private MainThreadDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadDispatcher getInstance() {
        // Double-checked lazy init; the field is volatile.
        if (instance == null) {
            synchronized (MainThreadDispatcher.class) {
                if (instance == null) {
                    instance = new MainThreadDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is read when the posted runnable runs, not when dispatch is called. If it has
     * been cleared by then, the result is dropped.
     */
    protected void dispatch(FlowResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FlowListener listener = FlowManager.getInstance().listener;
                if (listener != null) {
                    listener.onFlowResult(result);
                }
            }
        });
    }
}
