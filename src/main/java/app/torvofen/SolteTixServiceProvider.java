/*
 * Opens the broadcast-order page for an incoming order and reports what became of it. goSolteTix
 * either hands a serial order to SerialOrderManager, or builds an intent and settles foreground
 * state from the local check. The MAS check overrides that only when the two disagree and an
 * experiment is on. It then starts the activity directly or through SolteTixNotifier's full-screen
 * notification. handleOrderResult and the logging helpers read the shared OrderCache value, map it
 * to a result code, post an OrderStriveEvent and send diagnostics. The bundle keys report_oid and
 * report_push_token feed the reports and default to "N/A".
 */
package app.torvofen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.didichuxing.driver.app.SceneInfo;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.order.broad.model.BargainData;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import driver.support.ActivityStateChecker;
import registry.AutoRegistered;
import order.bargain.BargainWaitBarAction;
import app.galmedor.SolteTixChannel;
import placeholder.OrderStriveEvent;
import soltetix.SolteTixNotifier;
import app.core.log.DriverLogger;
import app.driver.proxy.ActivityRouter;
import app.driver.proxy.ConnectionHelper;
import app.driver.proxy.OrderFlowService;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import masstate.MasStateChecker;
import iz.OrderCache;
import app.order.config.SolteTixConfigStore;
import driver.soltetix.SerialOrderManager;
import app.context.TrackerProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 播单页跳转实现类
 */
@AutoRegistered
public class SolteTixServiceProvider implements OrderFlowService {

    /**
     * Adds the scene and the current activity's simple class name to the caller's bundle, so that
     * bundle is changed, then copies all its entries into an implicit intent for the new-order
     * action.
     */
    private Intent buildSolteTixIntent(Bundle bundle) {
        Intent intent = new Intent("didi.intent.action.newbroad.order");

        bundle.putSerializable("SCENE_INFO", SceneInfo.Scene.BROAD_ORDER);
        // Any failure while looking up the current activity is swallowed and leaves the
        // show-channel key unset; when there is no current activity, null is stored.
        try {
            Activity currentActivity = ActivityRouter.getInstance().getCurrentActivity();
            bundle.putString("params_broad_order_show_channel",
                    currentActivity != null ? currentActivity.getClass().getSimpleName() : null);
        }catch (Exception e) {
        }


        // NEW_TASK is required because goSolteTix starts this intent from the application context,
        // not from an Activity; setPackage keeps the implicit action from resolving outside this
        // app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .setPackage(DriverApplication.getInstance().getPackageName())
                .putExtra("params_new_order", true)
                .putExtras(bundle);

        return intent;
    }

    @Override
    public void release() {
    }

    /**
     * Maps the cached strive outcome to a code: 1 striving success, 2 already strived, 3
     * cancelled, -1 unknown. For example, a StriveOrderResult with LATE_MISS gives 2, and an empty
     * cache or an unrelated type gives -1.
     */
    private int getStriveResultCode() {
        final Object resultCache = OrderCache.getCachedValue();
        if (null == resultCache) {
            return -1; // unknown
        }
        if (resultCache instanceof OrderCancelled) {
            return 3; // original cancelled
        } else if (resultCache instanceof OrderStrived) {
            return 2; // original striveed
        } else if (resultCache instanceof StriveOrderResult) {
            StriveOrderResult.StriveOrderResultCode resultCode =
                    ((StriveOrderResult) resultCache).getStriveOrderResultCode();
            if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS) {
                return 1; // striving success
            } else if (resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) {
                return 3; // original cancelled
            } else if (resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.LATE_MISS
                    || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER) {
                return 2; // original striveed
            } else {
                // Any other result code, including a null one, counts as unknown.
                return -1; // unknown
            }
        } else {
            return -1; // unknown
        }
    }

    private void logStriveResult(String oid, String pushToken) {
        // Code -1 leaves the message empty, so only the order id and push token are logged.
        String msg = "";
        switch (getStriveResultCode()) {
            case 1:
                msg = "original order is strived success";
                break;
            case 2:
                msg = "original order is strived";
                break;
            case 3:
                msg = "original order is cancelled";
                break;
        }
        Object resultCache = OrderCache.getCachedValue();
        // Only the StriveOrderResult codes that map to 2 append the full result text.
        if (null != resultCache && resultCache instanceof StriveOrderResult) {
            if (((StriveOrderResult) resultCache).getStriveOrderResultCode() == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                    || ((StriveOrderResult) resultCache).getStriveOrderResultCode() == StriveOrderResult.StriveOrderResultCode.LATE_MISS
                    || ((StriveOrderResult) resultCache).getStriveOrderResultCode() == StriveOrderResult.StriveOrderResultCode.OTHER) {
                msg += " result:" + ((StriveOrderResult) resultCache).toString();
            }
        }

        // Example: oid 42, no push token and an OrderCancelled cache give "...order_id:42
        // push_token:N/A original order is cancelled".
        msg = "OrderFlowServiceProviderImpl handleSolteTixResult order_id:" + oid + " push_token:" + pushToken + " " + msg;

        DriverLogger.getInstance().reportDiagnose(msg);
    }

    @Override
    public void handleOrderResult(Bundle bundle) {
        String oid = bundle.getString("report_oid", "N/A");
        String pushToken = bundle.getString("report_push_token", "N/A");

        // if background, cancel full notification
        if (!ActivityStateChecker.isForeground(DriverApplication.getInstance())
                && SolteTixNotifier.getInstance().cancelUnlessShown(Boolean.TRUE)) {
            // Receipt is tracked only in background and only when cancelUnlessShown returns true;
            // the && short-circuits, so in foreground the notifier is never called.
            EventTracker2.trackNotificationSolteTixReceive(oid, pushToken, getStriveResultCode());
        }

        Object cache = OrderCache.getCachedValue();
        if (null != cache) {
            // notify bean(OrderStriveEvent)
            OrderStriveEvent event = new OrderStriveEvent();
            // The event carries no data; it is posted only when the cache holds a value.
            EventBus.getDefault().post(event);
            logStriveResult(oid, pushToken);
        } else {
            String msg = "OrderFlowServiceProviderImpl handleSolteTixResult order_id:" + oid + " push_token:" + pushToken + " local broad result data is null";
            // With an empty cache nothing is posted and only a diagnostic is sent.
            DriverLogger.getInstance().reportDiagnose(msg);
        }

        // FCM push tracking
        if ((FcmManager.getInstance().getState() == 2 || FcmManager.getInstance().getState() == 3)
                && FcmManager.getInstance().isEnabled()) {
            // Same FCM activation tracking as in goSolteTix, gated on the manager being enabled
            // and in state 2 or 3.
            String solteTixOid = bundle.getString("report_oid", "N/A");
            new StringBuilder().append("broad_oid : ").append(solteTixOid).append(", trace id : ")
                    .append(FcmManager.getInstance().getPushToken());
            EventTracker2.trackFcmBackgroundActivate(FcmManager.getInstance().getPushToken(), solteTixOid);
        }
    }

    @Override
    public boolean canShowSolteTix() {
        // Uses only the local foreground check, whereas goSolteTix may let the MAS state override
        // it.
        return ActivityStateChecker.isForeground(DriverApplication.getInstance());
    }

    private void reportError(Bundle bundle, Throwable t) {
        String oid = bundle.getString("report_oid", "N/A");
        String pushToken = bundle.getString("report_push_token", "N/A");
        // A missing flag reads as 0.
        int reportOrderComingOrResult = bundle.getInt("report_order_coming_or_result", 0);

        // trace stays null when there is no throwable, so the diagnostic then ends in "null".
        String trace = null;
        if (null != t) {
            StringBuilder sb = new StringBuilder();
            sb.append(t.getClass().getName()).append(": ").append(t.getLocalizedMessage()).append("\n");
            StackTraceElement[] traces = t.getStackTrace();
            if (null != traces && traces.length > 0) {
                for (StackTraceElement trace1 : traces) {
                    // After a header of exception class and localized message, each frame becomes
                    // a tab plus a line such as "at: app.Foo.run(Foo.java:12)".
                    sb.append("\tat: ").append(trace1.getClassName())
                            .append(".").append(trace1.getMethodName())
                            .append("(").append(trace1.getFileName())
                            .append(":").append(trace1.getLineNumber()).append(")").append("\n");
                }
            }

            trace = sb.toString();
        }

        EventTracker2.trackStartBroadFailed(oid, pushToken, reportOrderComingOrResult, trace);
        // Example with all keys missing and no throwable: "N/A N/A 0 null".
        DriverLogger.getInstance().reportDiagnose(oid + " " + pushToken + " " + reportOrderComingOrResult + " " + trace);
    }

    /**
     * @param intent
     * @return 延迟的时间，如果没有发起跳转则返回 0
     */
    private long startBackgroundSolteTix(Intent intent) {
        // The intent is marked before it goes to the notifier; goSolteTix may start this same
        // instance, so the extra appears there as well.
        intent.putExtra("broad_order_from_background", true);

        DriverLogger.getInstance().reportDiagnose("OrderFlowServiceProviderImpl goSolteTix show full-screen notification");

        // if android version <= P or app is foreground, delay 1.5s
        // open via full-screen notification
        long delay;
        // Android 9 (P) and below, or a locally foreground app, get 1500 ms; otherwise the delay
        // is 0. Example: Android 12 in background gives 0, so goSolteTix relies on the
        // notification alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
            delay = 1500L;
        } else {
            delay = 0;
        }

        SolteTixNotifier.getInstance().startSolteTixNotification(delay, intent);

        // A nonzero return tells goSolteTix to also start the activity directly.
        return delay;
    }

    /**
     * SerialOrderManager.recordSerialOrder decides first: true takes the serial-order path, where
     * no activity is started.
     */
    @Override
    public void goSolteTix(Bundle bundle) {
        //首先查询是否开启了连环单
        if (SerialOrderManager.Companion.getInstance().recordSerialOrder(bundle)) {
            int accept_order_mode = bundle.getInt("accept_order_mode",0);
            // Any mode other than 2, including a missing key read as 0, renders the order in the
            // floating window.
            if (accept_order_mode != 2) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).track("连环单使用浮窗播单");
                SerialOrderManager.Companion.getInstance().renderSolteTix(bundle, false);
            } else {
                Object object = OrderCache.getCachedValue();
                // In mode 2 nothing happens unless the cache holds a SolteTix; then the order is
                // dispatched before any bargain check.
                if (object instanceof SolteTix) {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单连环单展示行程中等待卡片");
                    SerialOrderManager.Companion.getInstance().dispatchOrder(bundle);
                    SolteTix solteTix = (SolteTix)object;
                    // 砍一刀播单数据不为空
                    BargainData bargainData = solteTix.cardData.getBargainArea();
                    // Without bargain info the method returns after dispatch, so neither the wait
                    // bar nor the serial order id is set.
                    if (bargainData == null || bargainData.getBargainInfoNew() == null) {
                        return;
                    }
                    new BargainWaitBarAction(true,solteTix.mOid,
                            bargainData.getBargainInfoNew().getWaitTitle(),
                            bargainData.getBargainInfoNew().getWaitSubtitle(),
                            bargainData.getBargainInfoNew().getWaitTime().intValue(),
                            true,
                            bargainData.getBargainInfoNew().getAutoBidIcon(),
                            bargainData.getBargainInfoNew().getAutoBidTitle()).post2();
                    // The serial order id is stored only after the wait bar has been posted.
                    SolteTixConfigStore.getInstance().setSerialOrderId(solteTix.mOid);
                }
            }

        } else {
            Context context = DriverApplication.getInstance();
            Intent intent = buildSolteTixIntent(bundle);

            // FCM push tracking
            if ((FcmManager.getInstance().getState() == 2 || FcmManager.getInstance().getState() == 3)
                    && FcmManager.getInstance().isEnabled()) {
                String solteTixOid = bundle.getString("report_oid", "N/A");
                new StringBuilder().append("broad_oid : ").append(solteTixOid).append(", trace id : ")
                        .append(FcmManager.getInstance().getPushToken());
                EventTracker2.trackFcmBackgroundActivate(FcmManager.getInstance().getPushToken(), solteTixOid);
            }
            String type;
            // The permission label feeds only the tracking events below.
            if (ConnectionHelper.getInstance().isConnected()) {
                type = "有全局浮窗权限";
            } else {
                type = "没有全局浮窗权限";
            }

            // Throwable is caught so no launch failure leaves this method; reportError is guarded
            // again, so a failing report is only logged.
            try {
                // 此区域发生异常时只上报不抛出

                boolean alliviaLocalForeground = ActivityStateChecker.isForeground(DriverApplication.getInstance());
                String alliviaLocalForegroundType = alliviaLocalForeground ? "本地方法判断在前台，" : "本地方法判断在后台，";

                boolean forgroundFromMAS = MasStateChecker.getInstance().isForeground();
                String foregroundSourceType = forgroundFromMAS ? "MAS SDK 判断在前台" : "MAS SDK 判断在后台";

                // The local state wins unless the two checks disagree and the experiment is
                // enabled. Example: local false, MAS true and the experiment on give true, so the
                // activity starts directly.
                boolean realForegroundState = alliviaLocalForeground;

                if (forgroundFromMAS != alliviaLocalForeground) {
                    //前、后台状态判断不一致
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).trackError("前后台状态判断不一致", alliviaLocalForegroundType + foregroundSourceType);
                    DriverLogger.getInstance().reportDiagnose("OrderFlowServiceProviderImpl foreground state error: " + alliviaLocalForeground + "|" + forgroundFromMAS + ", " + DriverApplication.getInstance().activeCount);
                    OmegaSDKAdapter.trackEvent("ibt_global_driver_foreground_state_error_sw");
                    ExperimentResult experimentResult = ExperimentManager.getExperiment("global_driver_use_mas_foreground_state");
                    if (experimentResult != null && experimentResult.isEnabled()) {
                        realForegroundState = forgroundFromMAS;
                    }
                }

                if (realForegroundState) {
                    //前台：直接播单
                    DriverLogger.getInstance().infoDefault("OrderFlowServiceProviderImpl goSolteTix startActivity");

                    // In foreground the page starts at once, with no notification.
                    context.startActivity(intent);
                } else {
                    // 后台：拉起后台播单
                    long delay = startBackgroundSolteTix(intent);

                    if (delay != 0) {
                        DriverLogger.getInstance().infoDefault("OrderFlowServiceProviderImpl goSolteTix startActivity");
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackEvent("后台发起跳转播单页面", type);
                        context.startActivity(intent);
                    } else {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackEvent("后台未直接发起跳转播单页面，寄托通知栏唤起", type);
                    }
                }
            } catch (Throwable t) {
                // Tracks the failure with the permission label before the detailed report.
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackEvent("发起跳转播单页面失败", type);
                try {
                    reportError(bundle, t);
                } catch (Exception e) {
                    DriverLogger.getInstance().logThrowable(e);
                }
            }
        }
    }
}
