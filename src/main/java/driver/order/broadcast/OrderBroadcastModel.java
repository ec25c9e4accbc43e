/*
 * Drives one broadcast order from its countdown through audio playback to its end. The constructor
 * decides whether the order is a bargain order, which chooses pausable timers and turns off the
 * 90-second expiry. startTickCount starts CountdownTimers: an optional display phase of
 * claimPeriod seconds, then a timeout phase of waitTime seconds, both pushing rounded-up remaining
 * seconds to the IntervalTimer. On timeout, finish releases a wake lock, cancels timers and audio
 * and sends an order request over push, but only while not paused. release and stopIfPaused stop
 * timers and audio without the paused check.
 */
package driver.order.broadcast;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.order.broad.model.BargainUtilKt;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.broad.model.CardData;
import com.didiglobal.driver.util.PausableCountDownTimer;
import com.didiglobal.driver.util.TickCountDownTimer;

import app.galmedor.SolteTixChannel;
import app.context.TrackerProvider;
import app.core.log.DriverLogger;
import app.tts2.Tts;
import app.tts2.TtsListener;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import iz.IntervalTimer;

import dispatch.DispatchMessageBuilder;

import java.math.BigInteger;
import java.util.List;

import push.PushSender;

import app.concurrent.BackgroundExecutor;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * 订单接单会话
 */
public class OrderBroadcastModel {
    /**
     * 播单过期时长（毫秒）
     */
    private int timeoutMillis = 90 * 1000;
    /**
     * 是否已经播报完毕
     */
    private boolean played = false;
    /**
     * 进入接单流程是否暂停，与finished的区别是：处于暂停，后续仍然还可以继续接单流程
     */
    private volatile boolean paused = false;
    /**
     * 播单流程是否已结束
     */
    private volatile boolean finished = false;
    /**
     * Tag returned by Tts.speakList for the current playback. It stays -1 until audio is played,
     * and stopAudio acts only on tags of 0 or more.
     */
    private int audioId = -1;
    /**
     * Zero until startTickCount records the moment that isExpired measures elapsed time from.
     */
    private long tickStartTime = 0;
    public SolteTix order;
    /**
     * Receives remaining whole seconds from the timers. finish sets it to null so later timer
     * callbacks skip it.
     */
    private IntervalTimer listener;
    private CountdownTimers timers;
    /**
     * True for orders with bargain info or a card bargain area. It selects the
     * PausableCountDownTimer path with 500 ms ticks.
     */
    private boolean bargain = false;
    /**
     * Passed into the order request payload built by logOrderRequest.
     */
    private boolean pushFlag;

    /**
     * Set only when a timeout-phase timer finishes. It is reset when a timeout timer or the normal
     * display countdown starts.
     */
    private volatile boolean timedOut = false;

    // 超时计时器 + 展示给用户的计时器
    private class CountdownTimers {

        private PausableCountDownTimer tickTimer;       // 溢价单的展示计时器
        private TickCountDownTimer displayTimer;        // 普通单的展示计时器
        private PausableCountDownTimer cancelTimer;     // 溢价单的超时计时器
        private TickCountDownTimer timeoutTimer;        // 普通单的超时计时器

        /**
         * A claim period of 0 skips the display phase and starts the timeout timer at once.
         * Otherwise the display countdown's onFinish starts the timeout timer.
         */
        public void start() {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .track("播单倒计时开始");
            if (bargain) {
                if (getStartSeconds() == 0) {
                    startBargainTimeoutTimer(getEndSeconds());
                } else {
                    startBargainCountdown(getStartSeconds(), getEndSeconds());
                }
            } else {
                if (getStartSeconds() == 0) {
                    startTimeoutTimer(getEndSeconds());
                } else {
                    startCountdown(getStartSeconds(), getEndSeconds());
                }
            }
        }

        private int getStartSeconds() {
            if (order == null) return 0;
            return order.getClaimPeriod();
        }

        private int getEndSeconds() {
            if (order == null) return 0;
            return order.getWaitTime();
        }

        /**
         * Both arguments are seconds. For example, claimPeriod 5 and waitTime 20 give a 5000 ms
         * display countdown ticking every second, then a 20000 ms timeout countdown.
         */
        private void startCountdown(long ticks, final long ticks2) {
            timedOut = false;
            displayTimer = new TickCountDownTimer(ticks * 1000, 1000) {
                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.cancel();
                    }
                    // The listener's interval display is cancelled before the timeout phase starts
                    // with the waitTime seconds.
                    startTimeoutTimer(ticks2);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (listener != null) {
                        // Milliseconds become whole seconds plus one. For example, 4500 ms gives 4
                        // + 1 = 5, and 4000 ms also gives 5.
                        listener.setInterval(millisUntilFinished / 1000 + 1);
                    }
                }

                @Override
                public void onRemainder(long msg) {
                    onTick(msg);
                }
            }.start();
        }

        private void startBargainCountdown(long ticks, final long ticks2) {
            // Same two phases as startCountdown, but pausable and ticking every 500 ms. timedOut
            // is not reset here.
            tickTimer = new PausableCountDownTimer(ticks * 1000, 500) {

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.cancel();
                    }
                    startBargainTimeoutTimer(ticks2);
                }

                @Override
                public void onTick(long msg) {
                    if (listener != null) {
                        listener.setInterval(msg / 1000 + 1);
                    }
                }

                @Override
                public void onRemainder(long msg) {
                    onTick(msg);
                }
            }.start();
        }

        private void startTimeoutTimer(final long ticks2) {
            // Reaching the timeout phase counts as played, whether or not markPlayed was called.
            played = true;
            timedOut = false;
            timeoutTimer = new TickCountDownTimer(ticks2 * 1000, 1000) {

                @Override
                public void onFinish() {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .track("前台播单超时");
                    timedOut = true;
                    if (listener != null) {
                        listener.pause();
                    }
                    // finish does nothing while paused, so a paused order stays unfinished here
                    // even though timedOut is already true.
                    finish();
                }

                @Override
                public void onTick(long msg) {
                    if (listener != null) {
                        // In the timeout phase the listener gets startAfter instead of
                        // setInterval, with the same rounding.
                        listener.startAfter(msg / 1000 + 1);
                    }
                }

                @Override
                public void onRemainder(long msg) {
                    onTick(msg);
                }
            }.start();
        }

        private void startBargainTimeoutTimer(final long ticks2) {
            played = true;
            timedOut = false;

            cancelTimer = new PausableCountDownTimer(ticks2 * 1000, 500) {
                @Override
                public void onFinish() {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .trackWithTag("前台播单超时", "溢价单播单超时");
                    timedOut = true;
                    if (listener != null) {
                        listener.pause();
                    }
                    finish();
                }

                @Override
                public void onTick(long msg) {
                    if (listener != null) {
                        listener.startAfter(msg / 1000 + 1);
                    }
                }

                @Override
                public void onRemainder(long msg) {
                    onTick(msg);
                }
            }.start();
        }

        /**
         * Cancels and drops the timers of both paths. Each reference is nulled, so repeated calls
         * do nothing more.
         */
        public void cancelAll() {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            if (displayTimer != null) {
                displayTimer.cancel();
                displayTimer = null;
            }
            if (cancelTimer != null) {
                cancelTimer.cancel();
                cancelTimer = null;
            }
            if (tickTimer != null) {
                tickTimer.cancel();
                tickTimer = null;
            }
        }

        /**
         * 计时器运行
         *
         * @return true timer is running
         */
        public boolean isRunning() {
            // isRunning returns the result of pausing cancelTimer, and isCancelled the result of
            // resuming it. Both return false after a timeout or when there is no bargain timeout
            // timer.
            if (timedOut) return false;
            return cancelTimer != null ? cancelTimer.pause() : false;
        }

        public boolean isCancelled() {
            if (timedOut) return false;
            return cancelTimer != null ? cancelTimer.resume() : false;
        }
    }

    public OrderBroadcastModel(SolteTix order, IntervalTimer listener) {
        // A null order leaves order, listener and timers unset, so startTickCount and
        // cancelCountdown do nothing.
        if (order == null) {
            return;
        }
        this.order = order;
        this.listener = listener;
        finished = false;
        played = false;
        timers = new CountdownTimers();
        // 溢价单不按时长过期
        if (BargainUtilKt.hasBargainOrder(order.bargainInfo) || hasCardData(order)) {
            bargain = true;
            // With Integer.MAX_VALUE the elapsed-time test in isExpired needs about 24.8 days, so
            // a bargain order in practice expires only through finished.
            timeoutMillis = Integer.MAX_VALUE;
        }
    }

    private void logOrderRequest() {
        // The payload carries the order id and pushFlag. The send result is only logged, together
        // with the current time.
        byte[] buffer = DispatchMessageBuilder.buildOrderGetPayload(order.mOid, pushFlag);
        if (buffer != null) {
            BigInteger r = PushSender.getInstance().send(MsgType.kMsgTypeDispatchSvrNoRspReq.getValue(), buffer);

            DriverLogger.getInstance().infoDefault(
                    ActivityStateChecker.decodeBase64("R2V0T3JkZXIgb2lkOg==") + order.mOid
                            + ActivityStateChecker.decodeBase64("IG9yZGVyR2V0UmVxOg==") + r + " time:" + TimeUtils.currentTimeMillis());
        }
    }

    public void stopAudio() {
        if (audioId >= 0) {

            // With the experiment enabled, stopping runs on a background executor. The tag is
            // copied to a final local so the task stops this playback even if audioId changes
            // later.
            ExperimentResult result = ExperimentManager.getExperiment("global_driver_audio_stop_play_async");
            if (result != null && result.isEnabled()) {
                final int id = audioId;
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        Tts.stopByTag(id);
                    }
                });
            } else {
                Tts.stopByTag(audioId);
            }
        }
    }

    public void release() {
        // Unlike finish, release ignores paused and leaves finished false, so finish can still
        // follow later.
        if (!finished) {
            cancelCountdown();
            stopAudio();
        }
    }

    public void finish() {
        // While paused this is a no-op. Once it has run, finished blocks any second run, so the
        // wake lock release and order request happen at most once.
        if (!finished && !paused) {
            WakeLockManager.getInstance().release(16);
            finished = true;
            // Clearing the listener first means timer callbacks that still arrive no longer update
            // it.
            listener = null;
            cancelCountdown();
            stopAudio();
            logOrderRequest();
        }
    }

    public void stopIfPaused() {
        // Timers and audio are stopped either way. Only a paused model is also marked finished,
        // which then blocks finish and its order request.
        if (finished) {
            return;
        }
        if (paused) {
            finished = true;
        }
        cancelCountdown();
        stopAudio();
    }

    public void startTickCount() {
        if (order == null) {
            return;
        }
        DriverLogger.getInstance().logWithDefaultTag("OrderModel startNewTickCount()-orderId" + order.mOid);
        DriverLogger.getInstance().debugMessageWithTag("OrderLife", "startTickCount:" + order.mOid);
        timers.start();

        // The start time is taken here, so isExpired counts the 90 seconds from the start of the
        // countdown.
        tickStartTime = TimeUtils.currentTimeMillis();
        DispatchMessageBuilder.sendOrderFilter(order, DriverOrderFilterType.DriverOrderFilterType_NewOrderBroadcast.getValue());
    }

    private boolean hasCardData(SolteTix order) {
        CardData cardData = order.cardData;
        //溢价单万一cardData为null 走普通播单 不能crash 破坏流程
        return cardData != null && cardData.getBargainArea() != null;
    }

    /**
     * 取消本轮订单播报计时
     */
    public void cancelCountdown() {
        // timers is null when the model was built with a null order.
        if (timers != null) {
            timers.cancelAll();
        }
    }

    /**
     * 继续接单流程使用
     */
    public void resume() {
        paused = false;
    }

    public SolteTix getOrder() {
        return order;
    }

    /**
     * 进入会话，播报，暂停接单
     */
    public void pause() {
        paused = true;
    }

    public boolean isPlayed() {
        return played;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isExpired() {
        // Example: a normal order started at time T reports expired from T + 90000 ms onward, or
        // at once when finished is true.
        return finished || (TimeUtils.currentTimeMillis() - tickStartTime >= timeoutMillis);
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 计时器运行 / 暂定 状态
     * 提前接单按钮显示
     *
     * @return true，显示
     */
    public boolean isTimerRunning() {
        // 运行状态，cancelTimer处于pause状态
        return timers.isRunning();
    }

    /**
     * 设置播报音频数据
     *
     * @param texts
     */
    public void playAudio(List<PlayData> texts) {
        // The returned tag is kept so stopAudio can stop this playback. A later call replaces the
        // previous tag.
        audioId = Tts.speakList(texts, Priority.ORDER, null);
    }

    public void playAudioWithCallback(List<PlayData> texts, TtsListener callback) {
        audioId = Tts.speakList(texts, Priority.ORDER, callback);
    }

    /**
     * 播报成功
     */
    public void markPlayed() {
        played = true;
    }

    public boolean isSecondTimerRunning() {
        // 运行状态，cancelTimer处于cancel状态
        return timers.isCancelled();
    }

    public void setListener(IntervalTimer listener) {
        this.listener = listener;
    }

    public void setPushFlag(boolean push) {
        pushFlag = push;
    }
}
