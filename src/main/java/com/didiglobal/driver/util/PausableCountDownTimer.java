package com.didiglobal.driver.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 可暂停的定时器
 */
public abstract class PausableCountDownTimer {

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;
    /**
     * The full duration, reused by every start() call.
     */
    private final long millisInFuture;
    /**
     * boolean representing if the timer is cancelled
     */
    private boolean isCancelled = false;
    /**
     * The time in the future at which to stop the countdown, in elapsedRealtime mills
     */
    private long stopTimeInFuture;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableCountDownTimer.this) {
                if (isCancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    // Zero makes resume() refuse once the timer has ended.
                    millisRemaining = 0;
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // In the final partial interval, a full interval is stored, not millisLeft. A
                    // pause here is overwritten by pause() with the real time left.
                    millisRemaining = countDownInterval;
                    onRemainder(millisLeft);
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    millisRemaining = millisLeft;
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
    /**
     * True between a successful pause() and resume(); start() resets it.
     */
    private boolean isPaused = false;
    /**
     * Time left at the last pause or tick; resume() rebuilds the deadline from this value.
     */
    private long millisRemaining;

    /**
     * 构造函数
     *
     * @param millisInFuture    The number of millis in the future from the call of start() to the point at
     *                          when onFinish() should be notified.
     * @param countDownInterval The interval along the way to receive onTick() callbacks.
     */
    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;

        this.countDownInterval = countDownInterval;

    }

    /**
     * 不会再启动定时器了
     */
    public final synchronized void cancel() {
        isCancelled = true;
        handler.removeMessages(1);
    }

    /**
     * 暂停定时器
     */
    public final synchronized boolean pause() {
        // Pausing fails when the timer is cancelled, already paused, or already past its deadline.
        // A false return means nothing changed.
        if (isCancelled) {
            return false;
        }

        if (isPaused) {
            return false;
        }

        final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
        if (millisLeft <= 0) {
            return false;
        }
        // The remaining time is frozen before the pending tick is removed, so resume() can push
        // the deadline forward by the paused span.
        millisRemaining = millisLeft;
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        isPaused = true;

        return true;
    }

    /**
     * 继续定时器
     */
    public final synchronized boolean resume() {
        if (isCancelled) {
            return false;
        }
        if (!isPaused) {
            return false;
        }
        if (millisRemaining <= 0) {
            return false;
        }
        // A new deadline is computed so that time spent paused does not count. Example: 8000 ms
        // remaining, resumed at elapsed 50000, gives a deadline of 58000.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisRemaining;
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(1));
        }

        isPaused = false;

        return true;
    }

    /**
     * Start the countdown.
     */
    public final synchronized PausableCountDownTimer start() {
        isCancelled = false;
        isPaused = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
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
