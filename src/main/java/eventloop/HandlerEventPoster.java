package eventloop;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.fenrano.navigation.core.IEventPoster;

/**
 * Event poster based on handler
 */
public class HandlerEventPoster implements IEventPoster {
    private final Handler handler;
    private HandlerThread workerThread;

    /**
     * Constructor
     *
     * @param isMainThread whether poster thread is main thread or not
     */
    public HandlerEventPoster(final boolean isMainThread, final Handler.Callback callback) {
        if (!isMainThread) {
            workerThread = new HandlerThread("");
            workerThread.start();
        }
        // The main looper is used as is; otherwise a fresh worker thread is started first so its
        // looper exists before the handler binds to it.
        handler = new Handler(isMainThread ? Looper.getMainLooper() : workerThread.getLooper(), callback);
    }

    @Override
    public void destroy() {
        // Drops pending callbacks and messages and stops the worker thread, if any.
        handler.removeCallbacksAndMessages(null);
        if (workerThread != null) {
            workerThread.quit();
        }
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postDelay(Runnable action, long delayMillis) {
        handler.postDelayed(action, delayMillis);
    }

    @Override
    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }
}
