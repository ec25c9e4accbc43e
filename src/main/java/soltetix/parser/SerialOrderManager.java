/*
 * Tracks serial broadcast orders and handles their grab outcomes. recordSerialOrder, gated by an
 * experiment, maps a serial non-carpool broadcast order to the trip now running, and
 * getRecordedSerialId reads that mapping back. handleStriveSuccess and handleStriveFailed compare
 * a result's order id with the serial order id kept in SolteTixConfigStore. On a match they stop
 * vibration, clear that stored id, show and speak a tip, post a wait-bar action and update
 * OrderFlowController. Apart from a null success result, each call ends with a flex analytics
 * message.
 */
package soltetix.parser;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.context.TrackerProvider;
import app.log.toast.ToastHelper2;
import app.order.config.SolteTixConfigStore;
import app.order.phoneprotect.ForwardHelper;
import app.galmedor.SolteTixChannel;
import app.order3.OrderCache;
import app.orderflow.OrderFlowController;
import app.toggle2.ServingToggleManager;
import app.tts2.Tts;
import pay.ActivityRouterProxy;
import app.driver.proxy.ConnectionHelper;
import app.analysis.TraceExtras;
import soltetix.SolteTixNotifier;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.floating.AppStateUtil;
import app.overlay.OverlayPermissionHelper;
import com.garvidor.didi.tnet.NBaseResponse;
import order.bargain.BargainWaitBarAction;
import app.tracking3.FlexOrderAnalytics;
import app.broadcast.EventBridge;

import java.util.HashMap;

public class SerialOrderManager {
    /**
     * Maps a broadcast order id to the id of the order running at push time, or to null.
     * recordSerialOrder clears it first, so it holds at most one entry.
     */
    private HashMap<String, String> pendingSerialIds;
    private static final SerialOrderManager instance = new SerialOrderManager();

    public SerialOrderManager() {
        pendingSerialIds = new HashMap<>();
    }

    public void recordSerialOrder(SolteTix solteTix) {
        // Clearing first means any later broadcast, serial or not, drops the previous order's
        // mapping.
        pendingSerialIds.clear();

        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_driver_serial_order_bug_fix");

        // When the experiment misses, or solteTix is null, the map is left empty.
        if (solteTix != null && experimentResult.isHit()) {
            boolean isOnlyCashOrder = experimentResult.getConfig()
                .getParam("only_cash_order", Boolean.FALSE);
            // The running order id is the value stored. If only_cash_order is set and the running
            // order is not paid offline (mIsOfflinePay other than 1), null is stored instead; a
            // missing running order keeps the looked-up id.
            String orderId = OrderCache.getInstance().getRunningOrderId();
            NOrderInfo orderInfo = OrderCache.getInstance().getOrder(orderId);

            if (isOnlyCashOrder && orderInfo != null && orderInfo.mIsOfflinePay != 1) {
                orderId = null;
            }

            // Example: a push with mSerialOrder 1 and mIsCarpoll 0 while trip R runs stores its
            // oid with R; mSerialOrder 0 or a carpool order leaves the map empty.
            if (solteTix.mSerialOrder == 1 && solteTix.mIsCarpoll == 0) {
                pendingSerialIds.put(solteTix.mOid, orderId);
            }
        }
    }

    /**
     * The won serial order keeps the trip that its push recorded (recordSerialOrder), so that the
     * win can go to that trip's end page once the trip is over; one not recorded at its push is
     * recorded now.
     */
    public void storeOrder(SolteTix solteTix) {
        // containsKey is used rather than a value lookup, so an entry holding null still counts as
        // recorded. Recording a new order replaces any other entry.
        if (solteTix != null && !pendingSerialIds.containsKey(solteTix.mOid)) {
            recordSerialOrder(solteTix);
        }
    }

    public void openSerialOrderPage(String orderId) {
        Intent intent = ActivityRouterProxy.getInstance()
            .createIntent(DriverApplication.getInstance())
            .putExtra("params_scene", 2)
            .putExtra("params_oid", orderId);

        // Needed to start an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DriverApplication.getInstance().startActivity(intent);
    }

    public void requestFloatPermission() {
        // Permission is requested only when it is missing, and on versions above Android 9 (API
        // 28) only while ConnectionHelper reports a connection.
        if (!OverlayPermissionHelper.hasOverlayPermission(DriverApplication.getInstance())) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                || ConnectionHelper.getInstance().isConnected()) {
                AppStateUtil.getInstance().requestOverlayPermission();

            }
        }
    }

    public void handleStriveFailed(NBaseResponse response) {
        String currentOrderId = null;

        // The order id comes from whichever response type matches. Any other type leaves it null,
        // and null never equals a non-empty serial id.
        if (response instanceof OrderCancelled) {
            currentOrderId = ((OrderCancelled) response).mOrderId;
        }

        if (response instanceof OrderStrived) {
            currentOrderId = ((OrderStrived) response).mOrderId;
        } else if (response instanceof StriveOrderResult) {
            currentOrderId = ((StriveOrderResult) response).getOrderID();
        }

        String serialOrderId = SolteTixConfigStore.getInstance()
            .getSerialOrderId();

        // Example: a stored serial id S1 and a failed result for S1 take the serial branch; a
        // result for S2, or an empty stored id, takes the error-report branch.
        boolean isSerialOrder = !TextUtils.isEmpty(serialOrderId)
            && serialOrderId.equals(currentOrderId);
        if (isSerialOrder) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackStep("连环单抢单失败");

            SolteTixNotifier.getInstance().cancelSolteTixNotification();
            driver.soltetix.SerialOrderManager.Companion.getInstance().stopVibration();
            // Clearing the stored id sends any later result for the same order into the
            // error-report branch.
            SolteTixConfigStore.getInstance().setSerialOrderId("");
            OrderFlowController.Companion.getInstance().updateState(false, -4);

            String tip = ViewTextUtils.getStringRes(2131821482);

            ToastHelper2.showInfo(tip);
            Tts.speakPush(tip);
            (new BargainWaitBarAction(false, serialOrderId)).post2();
        } else {
            FlexOrderAnalytics.getInstance().sendFlexOrderMessage(false,
                true,
                null,
                "fail_push_err",
                new TraceExtras(currentOrderId, serialOrderId));
        }

        // Sent for every failure, serial or not, after the branch-specific handling.
        FlexOrderAnalytics.getInstance().sendFlexOrderMessage(true,
            true,
            null,
            "fail_push",
            new TraceExtras(currentOrderId, serialOrderId));
    }

    public void handleStriveSuccess(StriveOrderResult result,
                                    boolean needReopenFlutter) {
        // A null result returns before any analytics message is sent.
        if (result == null) {
            return;
        }

        boolean isSuccess = result.getStriveOrderResultCode() == StriveOrderResult.StriveOrderResultCode.SUCCESS;
        String currentOrderId = result.getOrderID();
        String serialOrderId = SolteTixConfigStore.getInstance().getSerialOrderId();

        // A matching id alone is not enough, because the result code must also be SUCCESS. A
        // failed code for the serial order takes the else branch, with isSuccess false in the
        // trace.
        boolean isSerialOrder = isSuccess
            && !TextUtils.isEmpty(serialOrderId)
            && serialOrderId.equals(currentOrderId);
        if (isSerialOrder) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackStep("连环单抢单成功");
            // The trip-end event is posted only when the serving toggle is on for the current
            // order.
            if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
                EventBridge.INSTANCE.postMessage(
                    "new_serial_broad_order_trip_end",
                    currentOrderId
                );
            }
            if (needReopenFlutter) {
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackStep("连环单AutoBid成单逻辑");
                this.requestFloatPermission();
            }

            driver.soltetix.SerialOrderManager.Companion.getInstance().stopVibration();
            SolteTixConfigStore.getInstance().saveStriveSuccessTime();

            ForwardHelper.send("event_grab_order", currentOrderId);
            ImConfigPreferences.getInstance().recordStriverOrder(currentOrderId);
            // Drops every order that GrabOrderState maps to the same serial id as the won order.
            GrabOrderState.getInstance().removeRelatedOrders(currentOrderId);

            // needReopenFlutter selects which of two string resources the toast shows.
            String successTip = ViewTextUtils.getStringFromContext(
                DriverApplication.getInstance().getApplication(), needReopenFlutter ? 2131823541 : 2131824042);

            ToastHelper2.showError(successTip);
            Tts.speakPush(ViewTextUtils.getStringFromContext(
                DriverApplication.getInstance().getApplicationContext(), 2131825892));
            SolteTixConfigStore.getInstance().setSerialOrderId("");
            (new BargainWaitBarAction(false, serialOrderId)).post2();
            OrderFlowController.Companion.getInstance().updateState(false, -5);
        } else {
            FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
                false,
                true,
                null,
                "success_push_err",
                new TraceExtras(
                    currentOrderId,
                    serialOrderId,
                    String.valueOf(isSuccess)));
        }

        FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
            true,
            true,
            null,
            "success_push",
            new TraceExtras(
                currentOrderId,
                serialOrderId,
                String.valueOf(isSuccess)));
    }

    public static SerialOrderManager getInstance() {
        return instance;
    }

    /**
     * Returns null both for an order that was never recorded and for one recorded with a null
     * running order id.
     */
    public String getRecordedSerialId(String orderId) {
        return pendingSerialIds.get(orderId);
    }
}
