/*
 * Adapts the SDK g0_2 callback to a PushMessageListener by reposting each callback onto the main
 * thread through one Handler shared by all instances, so listeners always run on the UI thread.
 */
package app.push.core;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.push.d0_2;
import com.didi.sdk.push.g0_2;

import app.push.listener.PushMessageListener;

class MainThreadDispatcher implements g0_2 {

    private PushMessageListener listener;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadDispatcher(PushMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(final d0_2 message) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPushConnectResult(message.a());
            }
        });
    }
}
