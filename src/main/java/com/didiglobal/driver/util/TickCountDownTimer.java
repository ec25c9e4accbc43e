package com.didiglobal.driver.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 */
public abstract class TickCountDownTimer {

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;
    private final long millisInFuture;

    /**
     * boolean representing if the timer is cancelled
     */
    private boolean isCancelled = false;
    /**
     * The time in the future at which to stop the countdown, in elapsedRealtime mills
     */
    private long stopTimeInFuture;
    /**
     * Messages with what=1 drive the countdown; cancel removes only that code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickCountDownTimer.this) {
                if (isCancelled) {
                    return;
                }
                // Time left is measured against the elapsedRealtime deadline, so it keeps counting
                // through deep sleep and ignores wall-clock changes.
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // With less than one interval left, onRemainder fires instead of onTick, and
                    // the next message lands right on the deadline to trigger onFinish.
                    onRemainder(millisLeft);
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // The time onTick takes is subtracted from the next delay to keep ticks on a
                    // steady cadence. Example: interval 1000, onTick takes 300, so the next delay
                    // is 700.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // If onTick overran one or more whole intervals, the missed ticks are skipped
                    // rather than fired in a burst.
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }


    };

    /**
     * 构造函数
     *
     * @param millisInFuture    会在这么多毫秒后通知终止,比如30秒则为30*1000ms=30000ms
     * @param countDownInterval 通知的时间间隔,比如2秒则为2000ms
     */
    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;

        this.countDownInterval = countDownInterval;

    }

    /**
     * 停止倒计时,将取消所有后续的倒计时
     */
    public final synchronized void cancel() {
        isCancelled = true;
        handler.removeMessages(1);
    }

    /**
     * 启动倒计时
     */
    public final synchronized TickCountDownTimer start() {
        isCancelled = false;
        // A zero or negative duration finishes synchronously without posting any message.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick goes through the handler, not straight to onTick, so it runs on the
        // handler's thread.
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    public void onRemainder(long millisUntilFinished) {
    }

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

}
