/*
 * Shows a high-priority, full-screen "new ride" notification for a cached order while the app is
 * in the background, and a second variant for a serving order, each with looping vibration and a
 * spoken prompt. A lazily built singleton registers the "NEW_RIDE_COMING" channel when it is
 * constructed. startSolteTixNotification first tears everything down and checks the cached order
 * with shouldInterrupt. It then posts a delayed runnable on the shared Handler; that runnable
 * checks again, posts notification 20001, hands the order to SolteTixResumer and schedules a
 * timeout. cancelSolteTixNotification is the common teardown for both start methods and the
 * timeouts. notificationShowing marks the serving notification so that cancelUnlessShown can spare
 * it.
 */
package soltetix;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.order.broadcast.OrderBroadcastModel;
import iz.OrderCache;
import app.core.log.DriverLogger;
import monitor.ErrorReporter;
import app.galmedor.SolteTixChannel;
import app.galmedor.SolteTixResumer;
import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;
import app.context.TrackerProvider;
import app.tts2.Tts;
import app.tts2.TtsListener;

public class SolteTixNotifier {

    /**
     * Class initialization runs only on the first getInstance call, so the instance and its
     * channel are created then, and only once.
     */
    public static final class Holder {
        static final SolteTixNotifier INSTANCE = new SolteTixNotifier();
    }

    private SolteTixNotifier() {
        createNotificationChannel();
    }

    public static SolteTixNotifier getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Set to true only by startServingNotification and back to false by every cancel;
     * cancelUnlessShown reads it.
     */
    private Boolean notificationShowing = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that first builds the singleton.
     * Every show and timeout runnable runs on that thread, and removeCallbacksAndMessages(null) in
     * cancel drops all of them at once.
     */
    private Handler handler = new Handler();
    /**
     * Id of the prompt currently speaking, set in onStart and reset to -1 in onEnd; cancel passes
     * it to Tts.stopByTag.
     */
    private static int speechId = -1;

    /**
     * The order id comes from the "report_oid" extra. Importance stays -1 below API 26, where
     * channels do not exist, and the result is reported together with whether app notifications
     * are enabled at all.
     */
    private static void reportNotificationStatus(Intent intent) {
        String oid = intent.getStringExtra("report_oid");
        Context context = DriverApplication.getInstance().getApplication();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        int importance = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The caller runs ensureNotificationChannel before this, so the lookup follows a fresh
            // registration.
            NotificationChannel channel = notificationManager.getNotificationChannel("NEW_RIDE_COMING");
            importance = channel.getImportance();
            // Logs a diagnose line when the user has lowered the channel from the HIGH importance
            // it was created with to DEFAULT.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_DEFAULT) {
                DriverLogger.getInstance().reportDiagnose("New Ride Coming Notification IMPORTANCE_DEFAULT 未开启");
            }
        }
        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        OrderAnalysisReporter.getInstance().reportNotification(oid, areNotificationsEnabled, importance);
    }

    private static void createNotificationChannel() {
        final Context context = DriverApplication.getInstance().getApplication();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 26 nothing is registered. Registering an existing id again is allowed, and
        // ensureNotificationChannel relies on this; the system keeps any importance the user has
        // already changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("NEW_RIDE_COMING", "New Ride Coming Notification", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    // interrupt solteTix, one of the conditions meets return true
    // 1. app in foreground
    // 2. no cached order
    // 3. order cancelled or already strived (notification is cancelled as well)
    // 4. cached value is not a solteTix
    private boolean shouldInterrupt(Object object) {
        if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance())) {
            DriverLogger.getInstance().reportDiagnose("NotificationUtil interruptBroadNotification interrupt app is foreground");
            return true;
        }
        if (object == null) {
            return true;
        }
        if (object instanceof OrderCancelled || object instanceof OrderStrived
                || object instanceof StriveOrderResult) {
            cancelSolteTixNotification();
            return true;
        }
        // After the checks above, only a SolteTix returns false. That is what lets the show
        // runnable cast the cached value to SolteTix.
        return !(object instanceof SolteTix);
    }

    private Vibrator vibrator;

    private void startVibrateAndPrompt() {
        Context context = DriverApplication.getInstance().getApplication();
        // Fetched lazily; cancel sets it back to null, so each start after a cancel gets the
        // service again.
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pattern {1000, 1200} with repeat index 0 waits 1000 ms, vibrates 1200 ms, then loops
            // from the start until vibrator.cancel() in cancelSolteTixNotification.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{1000, 1200}, 0));
        } else {
            vibrator.vibrate(new long[]{1000, 1200}, 0);
        }
        // The listener stores the running speech id in the static field so that cancel can stop
        // exactly this prompt.
        Tts.speakRawWithListener(2131755035, Priority.ORDER, new TtsListener() {
            @Override
            public void onStart(int speechId) {
                SolteTixNotifier.speechId = speechId;
            }

            @Override
            public void onEnd(int speechId) {
                SolteTixNotifier.speechId = -1;
            }
        });

    }

    /**
     * 取消通知和取消定时器
     */
    public boolean cancelSolteTixNotification() {
        // Cleared before the try, so the flag is reset even when a later step throws.
        notificationShowing = false;
        boolean cancel = false;
        try {
            // 若缓存，停止播报
            cancel = SolteTixResumer.getInstance().clearPending();
            if (cancel) {
                DriverLogger.getInstance().infoDefault("NotificationUtil cancelSolteTixNotification");
            }
            // Drops both the delayed show runnable and any timeout runnable. A cancel before
            // delayMills has elapsed therefore stops the notification from ever being posted.
            handler.removeCallbacksAndMessages(null);
            NotificationManager notificationManager =
                    (NotificationManager) DriverApplication.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // Both start methods post with id 20001, so one cancel removes whichever of them is
            // showing.
            notificationManager.cancel(20001);
            Tts.stopByTag(speechId);
            // Null means no vibration has started since the last cancel.
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception e) {
            DriverLogger.getInstance().reportDiagnose("HomePageActivity---cancelSolteTixNotification Exception!!! \n" + e.toString());
        }
        return cancel;
    }

    /**
     * 如果未出现过全屏通知, 取消通知
     * @return true 取消了通知
     */
    public boolean cancelUnlessShown(Boolean reportDiag) {
        // Unboxes both Booleans, so a null reportDiag throws. A serving notification survives
        // only when reportDiag is true.
        if (notificationShowing && reportDiag) {
            return false;
        }
        // Any other case runs the full teardown, including removing the serving notification.
        return cancelSolteTixNotification();
    }

    /**
     * 锁屏播单通知
     */
    public boolean startSolteTixNotification(long delayMills, Intent serviceIntent) {
        // Starting from a clean state makes a second call replace the first. It also resets
        // notificationShowing, so this notification ends a serving one.
        cancelSolteTixNotification();
        // If this first check fails, nothing is scheduled and false is returned. True below only
        // means the runnable was scheduled, not that the notification was shown.
        if (shouldInterrupt(OrderCache.getCachedValue())) {
            DriverLogger.getInstance().reportDiagnose("NotificationUtil startSolteTixNotification interrupt return false");
            return false;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Object object = OrderCache.getCachedValue();

                // Checked again after the delay, because by then the app may be in the foreground
                // or the cached order may be cancelled, strived or gone.
                if (shouldInterrupt(object)) {
                    DriverLogger.getInstance().reportDiagnose("NotificationUtil startSolteTixNotification runnable interrupt return");
                    return;
                }
                TrackerProvider.byName(SolteTixChannel.flutterChannel).record("后台展示播单通知");
                SolteTix order = (SolteTix) object;
                order.isAsyncNotify = true;
                order.firstNotificationTime = TimeUtils.now();
                StringBuilder contentText = new StringBuilder("");

                // 添加目的地
                Pair to = order.getToLocation();
                // Example: to = ("A", "B") and from = ("C", "D") give "A B (C D)". With only from
                // set the text is "C D" without brackets, and a pair with either half blank is
                // left out.
                if (to != null
                        && !ViewTextUtils.isBlank((String) to.first)
                        && !ViewTextUtils.isBlank((String) to.second)) {
                    contentText.append((String) to.first)
                            .append(" ")
                            .append((String) to.second);
                }

                // 添加出发地
                Pair from = order.getFromLocation();
                if (from != null
                        && !ViewTextUtils.isBlank((String) from.first)
                        && !ViewTextUtils.isBlank((String) from.second)) {
                    // 添加括号,如果目的地也有，那么需要用括号
                    boolean bracket = (contentText.length() != 0);
                    if (bracket) {
                        contentText.append(" (");
                    }
                    contentText.append((String) from.first)
                            .append(" ")
                            .append((String) from.second);

                    if (bracket) {
                        contentText.append(")");
                    }
                }

                // Converts the wait time from seconds to milliseconds; a wait time of 15 gives
                // 15000.
                long timeOutDelay = order.getWaitTime() * 1000;

                // In accept mode 2, a card timeout replaces the wait time (a timeout of 20 gives
                // 20000 ms). A null anywhere along the chain keeps the wait time.
                if (order.acceptOrderMode == 2) {
                    if (order.cardData != null && order.cardData.getContent() != null
                            && order.cardData.getContent().getAcceptConfig() != null
                            && order.cardData.getContent().getAcceptConfig().getTimeout() != null) {
                        timeOutDelay = order.cardData.getContent().getAcceptConfig().getTimeout() * 1000;
                    }
                }

                // 设置ContentText颜色
                SpannableStringBuilder spannableString =
                        new SpannableStringBuilder(contentText.toString());
                // The color span is added only when there is text to cover.
                if (contentText.toString().length() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(DriverApplication.getInstance(), 2131100201)), 0
                            , contentText.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Title文案
                String ticker = ViewTextUtils.getStringRes(2131823525);
                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(ticker);
                // The title is bold and 20 dip, since AbsoluteSizeSpan is given dip = true.
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, ticker.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString2.setSpan(new AbsoluteSizeSpan(20, true), 0, ticker.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Registers the channel again right before posting, which is allowed when it
                // already exists.
                ensureNotificationChannel();

                Context context = DriverApplication.getInstance().getApplication();
                String id = "NEW_RIDE_COMING";
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
                // The caller's intent is changed in place, and the same object is later stored in
                // SolteTixResumer with these extras.
                serviceIntent.putExtra("from_notification", true);
                serviceIntent.setPackage(context.getPackageName());
                // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent. From API
                // 31 a mutability flag must be given, so FLAG_IMMUTABLE is added there.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
                PendingIntent pendingIntent;
                // On API 34 and above the options bundle opts the PendingIntent into starting an
                // activity from the background. The request code comes from uptime, so successive
                // notifications usually get separate PendingIntents.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityOptions activityOptions = ActivityOptions.makeBasic();
                    activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                    pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, (int) SystemClock.uptimeMillis(), serviceIntent,
                            flags, activityOptions.toBundle());
                } else {
                    pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, (int) SystemClock.uptimeMillis(), serviceIntent,
                            flags);
                }
                // Ongoing with no auto-cancel, so the user cannot swipe it away. setTimeoutAfter
                // lets the system remove it after timeOutDelay, the same delay as the timeout
                // runnable below.
                builder.setSmallIcon(2131232788)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131232641))
                        .setTicker(ticker)
                        .setContentTitle(spannableString2)
                        .setContentText(spannableString)
                        .setChannelId(id) // android 8.0 ， 必须设置通道ID
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(Notification.CATEGORY_CALL)
                        .setContentIntent(pendingIntent)
                        .setTimeoutAfter(timeOutDelay);
                // On API 34 and above the full-screen intent is attached only while the app may
                // still use it; otherwise the notification is posted without it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || manager.canUseFullScreenIntent()) {
                    builder.setFullScreenIntent(pendingIntent, true);
                }

                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(spannableString2)
                        .setSummaryText(spannableString2));
                // Id 20001 is shared with the serving notification and
                // cancelSolteTixNotification, so posting replaces any notification already
                // shown.
                manager.notify(20001, builder.build());
                OrderBroadcastModel model = new OrderBroadcastModel(order, null);
                // 插入待恢复队列
                SolteTixResumer.getInstance().setPending(model, serviceIntent);
                // Vibration and the prompt keep going until a cancel; a teardown stops both.
                startVibrateAndPrompt();

                reportNotificationStatus(serviceIntent);
                app.tracking2.EventTracker2.trackOrderBannerShow(order.mOid, order.mPushToken);
                // Runs after the same timeOutDelay: clears the order cache, reports the timeout
                // and tears down. Any cancel before then removes this runnable, so it never fires.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).record("后台播单超时");
                        ErrorReporter.getInstance().report("后台播单超时", null);
                        OrderCache.clear();
                        EventTracker2.trackSolteTixTimeOut(order.mOid, order.mPushToken);
                        OrderAnalysisReporter.getInstance().reportTimeout(order.mOid, "full_notification", 3);
                        cancelSolteTixNotification();
                    }
                }, timeOutDelay);
            }
        }, delayMills);
        return true;
    }

    public boolean startServingNotification(final Intent serviceIntent) {
        // Clearing the cache after the teardown makes shouldInterrupt see null, so
        // startSolteTixNotification returns false until a new order is cached.
        cancelSolteTixNotification();
        OrderCache.clear();

        // Set before posting, so cancelUnlessShown(true) spares the serving notification even
        // before it is on screen.
        notificationShowing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Title文案
                String ticker = ViewTextUtils.getStringRes(2131821641);
                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(ticker);
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, ticker.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString2.setSpan(new AbsoluteSizeSpan(20, true), 0, ticker.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ensureNotificationChannel();

                Context context = DriverApplication.getInstance().getApplication();
                String id = "NEW_RIDE_COMING";
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
                // The caller's intent gets the serving action, NEW_TASK and the extras. Unlike the
                // order notification, this one has no content text and no resumer entry, and it
                // uses a fixed 15000 ms timeout.
                serviceIntent.setAction("didi.intent.action.order.serving");
                serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                serviceIntent.putExtra("from_notification", true);
                serviceIntent.setPackage(context.getPackageName());
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ActivityOptions activityOptions = ActivityOptions.makeBasic();
                    activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                    pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, (int) SystemClock.uptimeMillis(), serviceIntent,
                            flags, activityOptions.toBundle());
                } else {
                    pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, (int) SystemClock.uptimeMillis(), serviceIntent,
                            flags);
                }
                builder.setSmallIcon(2131232788)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131232641))
                        .setTicker(ticker)
                        .setContentTitle(spannableString2)
                        .setChannelId(id) // android 8.0 ， 必须设置通道ID
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(Notification.CATEGORY_CALL)
                        .setContentIntent(pendingIntent)
                        .setTimeoutAfter(15000);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || manager.canUseFullScreenIntent()) {
                    builder.setFullScreenIntent(pendingIntent, true);
                }

                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(spannableString2)
                        .setSummaryText(spannableString2));
                manager.notify(20001, builder.build());
                startVibrateAndPrompt();
                DriverLogger.getInstance().reportDiagnose("NotificationUtil startSolteTixNotification runnable success");
                // The cache was already cleared on entry, so this timeout only reports and tears
                // down.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).recordDetail("后台播单超时", "极速播单超时");
                        ErrorReporter.getInstance().report("后台极速播单超时", null);
                        cancelSolteTixNotification();
                    }
                }, 15000);
            }
        });

        return true;
    }

    /**
     * Package-private entry point that runs the channel registration again before each post.
     */
    static void ensureNotificationChannel() {
        createNotificationChannel();
    }
}
