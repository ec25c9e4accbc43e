/*
 * Runs JavaScript in one process-wide WebView, which init creates on the main thread once that
 * thread is idle. Until the WebView exists, execute hands null to the callback. After that,
 * execute builds a script that assigns and calls the body, sends a status message from a pool
 * thread, and evaluates the script on the main thread. If creating the WebView throws, it stays
 * null and isInit stays false.
 */
package com.didichuxing.security.challenge.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClgWebViewExecutor {

    /**
     * Only the idle handler in init assigns this, on the main thread; it is volatile so that
     * execute on other threads sees the assignment.
     */
    private volatile WebView webView = null;

    private volatile ExecutorService executorService;

    private Context context;

    private static volatile ClgWebViewExecutor instance;

    private Handler mainThreadHandler;

    private ClgWebViewExecutor(Context context) {
        this.context = context.getApplicationContext();
        executorService = Executors.newCachedThreadPool();

    }

    /**
     * Double-checked locking: once the instance exists, the context passed on later calls is
     * ignored.
     */
    public static ClgWebViewExecutor getInstance(Context context) {
        if (instance == null) {
            synchronized (ClgWebViewExecutor.class) {
                if (instance == null) {
                    instance = new ClgWebViewExecutor(context);
                }
            }
        }
        return instance;
    }

    private Handler getMainThreadHandler() {
        if (mainThreadHandler == null) {
            synchronized (ClgWebViewExecutor.class) {
                if (mainThreadHandler == null) {
                    mainThreadHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainThreadHandler;
    }


    public void execute(final String jsBody, final String jsArgument, String debugModel, final ClgJsExecutorCallback callback) {
        // Without a WebView the callback gets null at once on the caller's thread, and no status
        // message is sent.
        if (webView == null) {
            callback.onResult(null);
            return;
        }
        final String js = getJsScript(jsBody, jsArgument, debugModel);
        // The status message comes from a pool thread, so the callback must accept calls off the
        // main thread.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                callback.onMessage("js engine wv");
                doWithWebview(js, callback);
            }
        });
    }

    private void doWithWebview(final String js, final ClgJsExecutorCallback callback) {
        ValueCallback<String> jsCallback = new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if(callback != null){
                    callback.onResult(value);
                }
            }
        };

        // evaluateJavascript has to run on the main thread, so calls from other threads are posted
        // there, and the WebView is checked again when the posted task runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (webView != null) {
                webView.evaluateJavascript(js, jsCallback);
            } else {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        } else {
            getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(js, jsCallback);
                    } else {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                }
            });
        }

    }

    public void init() {
        if (webView == null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Create the WebView lazily once the main thread is idle
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            try {
                                webView = new WebView(context);
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                                webView.removeJavascriptInterface("accessibility");
                                webView.removeJavascriptInterface("accessibilityTraversal");
                            }catch (Throwable e){
                                webView = null;
                            }
                            // Returning false removes the idle handler, so each init call tries
                            // creation once.
                            return false;
                        }
                    });
                }
            };
            // Another init call made before the idle handler runs queues a second creation,
            // because webView is still null at that point.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                r.run();
            } else {
                getMainThreadHandler().post(r);
            }
        }
    }


    // Assigns the body to "a" and calls it with the argument and the debug flag
    private String getJsScript(String jsBody, String jsArgument, String debugModel) {
        // With body function(x,d){return x}, argument 5 and debug flag false, the script is
        // a=function(x,d){return x}, then a(5,false) on the next line; the arguments go in as raw
        // script text.
        return "a=" + jsBody + "\na(" + jsArgument + "," + debugModel + ")";
    }

    public boolean isInit() {
        return webView != null;
    }

}
