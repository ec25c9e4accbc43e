/*
 * Coordinates detection runs through a single shared instance. requestDetect sends the request,
 * ignores its direct response, arms a 20-second timeout on the main thread and broadcasts begin.
 * The outcome arrives later as a JSON push to handlePush, which stores the parsed result, cancels
 * the timeout and broadcasts result. If the timeout fires first, a timeout broadcast goes out and
 * pushes are ignored until the next requestDetect.
 */
package com.didiglobal.driver.gsui.statedetected;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import detectapi.DetectRequest;

import app.core.log.DriverLogger;

public final class StateDetectManager {

    private static StateDetectManager instance = null;

    /**
     * Latest parsed result, starting as an empty result with status -1. Callers receive this
     * shared object itself, and a push that fails to parse leaves it unchanged.
     */
    private StateDetectResult result = new StateDetectResult();
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            DriverLogger.getInstance().logWithDefaultTag("mTimeoutRunnable");
            timedOut = true;
            sendTimeoutBroadcast();
        }
    };

    /**
     * Set when the timeout fires and cleared only when the next timeout is armed, so late pushes
     * for a timed-out run are dropped.
     */
    private boolean timedOut = false;

    private StateDetectManager() {

    }

    public static synchronized StateDetectManager getInstance() {
        if (instance == null) {
            instance = new StateDetectManager();
        }
        return instance;
    }

    private void startTimeout() {
        // Clearing the flag before arming lets a new run accept pushes again.
        timedOut = false;
        handler.postDelayed(timeoutRunnable, 20000);
    }

    public void handlePush(String msg) {
        DriverLogger.getInstance().logWithDefaultTag("handlePush");
        if (!timedOut) {
            try {
                DriverLogger.getInstance().logWithDefaultTag("handlePush msg: " + msg);
                // The result is replaced before the broadcast, so receivers that call getResult
                // see the new data.
                result =
                        GsonProvider.getGson().fromJson(msg, StateDetectResult.class);
                cancelTimeout();
                sendResultBroadcast();
            } catch (Exception e) {
                DriverLogger.getInstance().logWithDefaultTag("parse error");
                e.printStackTrace();
            }
        }
    }

    public void requestDetect() {
        // Cancelling first makes a repeated request restart the 20-second window instead of
        // leaving an earlier timer running.
        cancelTimeout();
        new DetectRequest().execute(new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String s, NBaseResponse nBaseResponse) {

            }

            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {

            }
        });
        startTimeout();
        sendBeginBroadcast();
    }

    private void cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    private void sendBeginBroadcast() {
        Context ctx = DriverApplication.getInstance().getApplicationContext();
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent(
                "didi.intent.action.detect.begin"));
    }

    private void sendResultBroadcast() {
        Context ctx = DriverApplication.getInstance().getApplicationContext();
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent(
                "didi.intent.action.detect.result"));
    }

    private void sendTimeoutBroadcast() {
        Context ctx = DriverApplication.getInstance().getApplicationContext();
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent(
                "didi.intent.action.detect.timeout"));
    }


    public StateDetectResult getResult() {
        return this.result;
    }
}
