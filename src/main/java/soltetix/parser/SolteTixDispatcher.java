/*
 * A singleton that reports broadcast order arrivals and results through ConnectionHelper and moves
 * a won order into the serving flow. Reports use a Bundle whose report_order_coming_or_result key
 * is 1 for a new order and 2 for a result. Each report first stores the model or response in
 * OrderCache. goToOrderActivity first gives sound, vibration or a background notification. It then
 * either ends at a serial-order toast or continues to the serving page through the order
 * repository or a callback. The vibrator field is state shared between that method and its delayed
 * stop task.
 */
package soltetix.parser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.rp.R;
import com.garvidor.didi.tnet.NBaseResponse;

import iz.OrderCache;
import app.driver.proxy.ConnectionHelper;
import driver.support.KvStore;
import driver.support.ActivityStateChecker;
import soltetix.SolteTixUtils;
import soltetix.SolteTixNotifier;
import soltetix.TtsChanceConfig;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import app.galmedor.SolteTixCache;
import app.galmedor.SolteTixChannel;
import app.order.config.SolteTixConfigStore;
import app.context.TrackerProvider;
import app.core.log.DriverLogger;
import app.tts2.Tts;
import app.broadcast.EventBridge;
import app.toggle2.ServingToggleManager;
import app.log.toast.ToastHelper2;
import order.serving2.OrderRepository;
import orderflow.ServingParamsCallback;

import java.util.HashMap;

/**
 * 调度一些播单、抢单逻辑
 */
public final class SolteTixDispatcher {

    private SolteTixDispatcher() {

    }

    /**
     * INSTANCE is created when SingletonHolder is first loaded, which the JVM does once and
     * thread-safely.
     */
    public static final SolteTixDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        static final SolteTixDispatcher INSTANCE = new SolteTixDispatcher();
    }

    public void reportOrderResult(final NBaseResponse response, String orderId, String pushToken) {

        // Caches the raw response before the Bundle report is sent.
        OrderCache.setCachedValue(response);

        Bundle result = new Bundle();
        result.putBoolean("params_new_order", true);
        result.putString("report_oid", orderId);
        result.putString("report_push_token", pushToken);
        result.putInt("report_order_coming_or_result", 2);
        ConnectionHelper.getInstance().reportResult(result);
    }

    public void showNewOrder(final SolteTix model) {
        
        // 接到播单
        model.comingDate = System.currentTimeMillis();

        // The model, stamped with its arrival time just above, is cached and the connection helper
        // is reset before the report goes out.
        OrderCache.setCachedValue(model);
        ConnectionHelper.getInstance().reset();

        String typeName = null;
        // The type name comes from typeInfo, else from the product info title. Any exception keeps
        // what was found so far, which may be null.
        try {
            typeName = model.typeInfo != null ? model.typeInfo.getName() : null;
            
            if (null == typeName && null != model.order_detail && null != model.order_detail.getProduct_info()) {
                typeName = model.order_detail.getProduct_info().getTitle();
            }
        } catch (Exception e) {

        }

        Bundle result = new Bundle();
        result.putBoolean("params_new_order", true);
        result.putString("report_oid", model.mOid);
        result.putString("report_push_token", model.mPushToken);
        result.putInt("report_order_coming_or_result", 1);
        result.putInt("order_type", model.mSerialOrder);
        result.putInt("accept_order_mode", model.acceptOrderMode);
        result.putInt("wait_pax_accept", model.waitPaxAccept);
        // A serial flag of 1 adds serial_order_mode; order_type carries the raw value either way.
        if (model.mSerialOrder == 1) {
            result.putBoolean("serial_order_mode", true);
        }
        
        // The stored flag is true only when card data exists and the refactor flag is set.
        KvStore.putBoolean("app_order_info", "use_hummer_render", model.cardData != null && model.is_hummer_refactor);
        result.putInt("broad_order_render_type_bundle_key", SolteTixUtils.INSTANCE.resolveRenderType(model).getType());
        OrderAnalysisReporter.getInstance().reportCardPrepare(model.mOid, typeName, ConnectionHelper.getInstance().isForeground(), model.mSerialOrder == 1);
        ConnectionHelper.getInstance().reportComing(result);

        // The same Bundle is saved as the recover state.
        SolteTixCache.getInstance().saveRecoverState(result);
    }

    public void removeOrder(final String order_id) {

        // Empty or null ids are ignored.
        if (TextUtils.isEmpty(order_id)) {
            return;
        }

        SolteTixConfigStore.getInstance().saveSerialOrderId(order_id);
    }

    public void dismissOrder(SolteTix model) {
        if (model == null) {
            return;
        }    
        removeOrder(model.mOid);
    }

    /**
     * Held so the delayed task can cancel the vibration started for auto-accept; null when none is
     * running.
     */
    private Vibrator vibrator = null;

    /**
     * Returns at once for a null model. Mode 2 is auto-accept, which turns off the dialog card in
     * both the Bundle and the callback map.
     */
    public void goToOrderActivity(final SolteTix model, String push_token, boolean isSafeOpt, ServingParamsCallback callback) {
        if (model == null) {
            return;
        }
        if (model.acceptOrderMode == 2) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("新版自动接单进行程中逻辑");
        }

        Bundle result = new Bundle();
        result.putBoolean("show_dialog_card", model.acceptOrderMode != 2);
        result.putBoolean("params_gopick_new_order", true);
        result.putString("push_token", push_token);
        result.putInt("pull_type", 4);
        result.putBoolean("param_is_direct_go_serving", true);
       
        Intent intent = new Intent().putExtra("params_oid", model.mOid).putExtra("new_order_params_needed", result);
        SolteTix oldOrder = GrabOrderState.getInstance().getCurrentOrder();
        // waitPaxAccept is taken from the grab state's order with the same id, so the speech and
        // serial decisions below use that value.
        if (oldOrder != null && oldOrder.mOid.equals(model.mOid)) {
            model.waitPaxAccept = oldOrder.waitPaxAccept;
        }
        // Any throwable from the notification, speech or vibration is caught, so the serial and
        // serving steps still run.
        try {
            // In the background, a full-screen serving notification carries the intent. In the
            // foreground, a new-order prompt is spoken unless waitPaxAccept is 2.
            if (!ActivityStateChecker.hasSessionInfo(DriverApplication.getInstance()) && !ConnectionHelper.getInstance().isForeground()) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).log("自动接单成单后台通知");
                DriverLogger.getInstance().reportDiagnose("OrderFlowServiceProviderImpl goActivityByStatus show full-screen notification");
                SolteTixNotifier.getInstance().startServingNotification(intent);
            } else {
                if (model.waitPaxAccept != 2) {
                    Tts.speakResource(R.string.tts_new_order, Priority.ORDER);
                    if (model.acceptOrderMode == 2) {
                        if (TtsChanceConfig.isVibrateEnabled()) {
                            vibrator = (Vibrator)DriverApplication.getInstance().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
                            // The pattern {1000, 1000} with repeat index 0 means one second off,
                            // then one second on, repeated until cancelled.
                            vibrator.vibrate(new long[] { 1000, 1000 }, 0);
                        }

                        // 15 秒后停止震动
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The stop task is posted even when vibration is disabled; the
                                // null check then makes it do nothing.
                                if (vibrator != null) {
                                    vibrator.cancel();
                                    vibrator = null;
                                }
                            }
                        }, 15000);
                    }
                }
            }
            DriverLogger.getInstance().reportDiagnose("OrderFlowServiceProviderImpl goActivityByStatus startActivity");
        } catch (Throwable throwable) {
        }

        // Serial orders end here with a toast and never reach the serving page. For auto-accept
        // not waiting on the passenger, the float permission is requested and the serial id is set
        // empty. dismissOrder then saves this order's id through removeOrder.
        if (model.mSerialOrder == 1) {
            if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
                EventBridge.INSTANCE.postMessage("new_serial_broad_order_trip_end", model.mOid);
            }
            if (model.acceptOrderMode == 2 && model.waitPaxAccept !=2) {
                SerialOrderManager.getInstance().requestFloatPermission();
                SolteTixConfigStore.getInstance().setSerialOrderId("");
            }
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("连环单极速成单弹Toast");
            dismissOrder(model);
            ToastHelper2.showErrorRes(com.didiglobal.driver.rp.R.string.serial_order_toast_tips);
            return;
        }
        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("非连环单极速成单进入行程中");
        // With isSafeOpt the order detail is requested with the intent. Otherwise the same
        // parameters as the Bundle go to the callback as a map, and nothing happens when the
        // callback is null.
        if (isSafeOpt) {
            OrderRepository.requestOrderDetailCallback(intent, null);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("show_dialog_card", model.acceptOrderMode != 2);
            params.put("params_gopick_new_order", true);
            params.put("push_token", push_token);
            params.put("pull_type", 4);
            params.put("param_is_direct_go_serving",true);
            if (callback != null) {
                callback.onParams(params);
            }
        }
    }
}
