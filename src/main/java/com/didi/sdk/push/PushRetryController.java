/*
 * Turns result codes from push events into connection actions on the main thread. onEvent hands
 * each event's priority to handleResultCode as a result code. That method resets the retry
 * counter, schedules a delayed reconnect, posts an immediate one, or disconnects. Messages 1
 * (delayed) and 2 (immediate) both end in PushManager.reconnect on the main looper.
 */
package com.didi.sdk.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.push.core.PushManager;
import registry.AutoRegistered;

@AutoRegistered
public class PushRetryController implements PushEventListener {
    /**
     * Counts consecutive scheduled retries. Only the codes in the first case group set it back to
     * 0, so delays grow only across an unbroken run of retry codes.
     */
    private int retryCount = 0;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                case 2:

                    PushManager.getInstance().reconnect();
                    break;
                default:
                    break;

            }

        }
    };

    private void handleResultCode(int resultCode) {
        switch (resultCode) {
            case 0:
            case 130:
            case -21:
            case -17:
            case 110:
                retryCount = 0;
                break;

            case -1:
            case -20:
            case -19:
            case -18:
            case -15:
            case -6:
            case 100:
            case 120:
            case 140:
            case 150:
            case 160:
            case 170:
            case 180:
            case -13:
            case -12:
            case -11:
            case -10:
            case -9:
                scheduleRetry();
                break;
            // Reconnects at once without touching the counter or any delayed retry already queued.
            case 190:
                sendImmediateRetry();
                break;
            // Disconnects without scheduling any retry.
            case 131:
                PushManager.getInstance().disconnect();
                break;
            default:
                // 其他返回码不影响重试状态
                break;
        }
    }

    private void scheduleRetry() {

        int delayTime = 3000;

        // 前4次重试间隔3s，第5~20次5s，之后10s
        retryCount++;
        // The counter is not capped, so once past 20 every later retry waits 10000 ms until a
        // reset code arrives.
        if (retryCount > 20) {
            delayTime = 10000;
        } else if (retryCount >= 5) {
            delayTime = 5000;
        } else {
            delayTime = 3000;
        }

        // Removing a pending type-1 message first keeps at most one delayed retry queued, so
        // repeated failures push the reconnect back instead of stacking reconnects. Type-2
        // messages are not removed.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delayTime);
    }

    @Override
    public void onEvent(MessageOptions options) {
        // The event's priority field is used as the result code.
        handleResultCode(options.getPriority());
    }

    private void sendImmediateRetry() {
        handler.sendEmptyMessage(2);
    }

}
