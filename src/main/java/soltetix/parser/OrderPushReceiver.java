/*
 * Turns incoming binary push messages into response objects and reacts to push results about
 * orders. processResult sends order-taken, cancelled, strive-failed and bargain-rejected pushes
 * down a shared path. If the push is about the broadcast order currently shown, it reports the
 * result; otherwise it hands the push to serial-order handling. Either way it then ends any
 * auto-accept wait and posts an EventBus event. Success pushes go to processOrderSuccessResult,
 * which decides from the strive type and the auto-accept state whether to run the grab-success
 * flow. The current order is looked up on each call, from the active model first and the pending
 * resumable model second, while the auto-accept state comes from GrabOrderState.
 */
package soltetix.parser;

import android.text.TextUtils;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.soltetix.model.FlutterBocPushResult;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didichuxing.foundation.io.JsonUtils;
import com.didichuxing.map.quarovan.sdk.SolteTixStatus;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.garvidor.didi.tnet.NBaseResponse;

import pay.LogProxy;
import soltetix.SolteTixUtils;
import soltetix.PushResultParser;
import soltetix.model.PushResultHolder;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import app.context.TrackerProvider;
import app.galmedor.SolteTixChannel;
import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixResumer;
import app.order.phoneprotect.DriverTracker;
import app.order.config.SolteTixConfigStore;
import app.core.log.DriverLogger;
import app.driver.proxy.ConnectionHelper;
import driver.support.ActivityStateChecker;
import driver.order.broadcast.OrderBroadcastModel;
import dispatch.DispatchMessageBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * @description 接收推单消息的结果
 */
class OrderPushReceiver implements ResponseProcessor {

    @Override
    public NBaseResponse parseResponse(Object obj) {
        // Any other object, or null, yields null.
        if (obj != null && obj instanceof BinaryMsg) {
            return SolteTixUtil.parsePushMessage((BinaryMsg) obj);
        }
        return null;
    }

    @Override
    public void processResult(NBaseResponse response, int type, Object ext, String oid) {
        // The five listed types share one path, the success type has its own, and every other type
        // is ignored.
        if (type == PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue() || type == PushMessageType.kPushMessageTypeDriverOrderStrivedReq.getValue()
                || type == PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue()
                || type == PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()
                || type == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()) {
            // 被抢单或者取消单
            if (isNotCurrentOrder(response) == false) {
                // Only logs. The app counts as backgrounded when it has no session info and the
                // connection helper is not in the foreground.
                if (!ActivityStateChecker.hasSessionInfo(DriverApplication.getInstance()) && !ConnectionHelper.getInstance().isForeground()) {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).log("后台播单被抢或已取消");
                }
                // The order is looked up again after the match check. If no order with an id is
                // found, the method returns here and skips the auto-accept and event steps below.
                OrderBroadcastModel curOrder = getCurrentOrder();
                if (curOrder == null || curOrder.getOrder() == null || TextUtils.isEmpty(curOrder.getOrder().mOid)) {
                    DriverLogger.getInstance().infoDefault("PushReceiveOrderSummary—processOrderResultMsg-curOrder=null|getOrder=null");
                    return;
                }
                // Reported with strive type -1. The order is then filtered as taken by another
                // driver before the result is forwarded with its push token.
                OrderAnalysisReporter.getInstance().reportPushResult(curOrder.getOrder().mOid, -1, type);
                DispatchMessageBuilder.sendOrderFilter(curOrder.order, DriverOrderFilterType.DriverOrderFilterType_AssignOtherStrived.getValue());

                SolteTixDispatcher.getInstance().reportOrderResult(response, curOrder.getOrder().mOid, curOrder.getOrder().mPushToken);
            } else {
                // For a push about another order, serial-order handling runs only when a serial
                // order id is stored and the serial manager does not already hold this oid.
                // Otherwise the push is just tracked as filtered.
                if (SolteTixConfigStore.getInstance().hasSerialOrderId() && !driver.soltetix.SerialOrderManager.Companion.getInstance().containsOrderId(oid)) {
                    SerialOrderManager.getInstance().handleStriveFailed(response);
                } else {
                    DriverTracker.trackRawEvent("receiver_push_reslut_filter_order");
                }
            }
            // Runs after either branch; the push result posted next is parsed from ext.
            handleAutoStrive(oid);
            postPushEvent(response, type, ext, oid);
        } else if (type == PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.getValue()) {
            // 抢单推成单的message
            processOrderSuccessResult(response, type, oid);
        }
    }
        
    /**
     * Casts the response without a type check, so a response of another type throws
     * ClassCastException. A null response skips the success branch and posts an order event.
     */
    private void processOrderSuccessResult(NBaseResponse response, int type, String oid) {
        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderSummary—processOrderSuccessResult");
        StriveOrderResult striveOrderStatus = (StriveOrderResult) response;
        // 释放屏幕锁
        WakeLockManager.getInstance().unlockScreen();
        // The screen lock is released first, then the wake lock is taken again with 16 as its
        // argument.
        WakeLockManager.getInstance().acquire(16);
        SolteTix orderTemp = GrabOrderState.getInstance().getCurrentOrder();
        // The push is the right order when the grab state's current order has the response's order
        // id. Mode 2 on that order marks auto-accept.
        boolean isRightOrder = response != null && orderTemp != null && orderTemp.mOid.equals(((StriveOrderResult) response).getOrderID());
        boolean isAutoAccept = isRightOrder && orderTemp.acceptOrderMode == 2;
        if (isAutoAccept) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("新版自动接单push成单");
            exitAutoBidWaitCard(oid);
        }
        // && binds tighter than ||, so this reads as strive_type 1, or auto-accept with
        // waitPaxAccept 1. Either case runs the success flow and returns before any reporting
        // below. Example: strive_type 0 with auto-accept and waitPaxAccept 1 takes this branch.
        if (response != null && (striveOrderStatus.strive_type == 1 || isAutoAccept && orderTemp.waitPaxAccept == 1)) {
            handleStriveSuccess(type, striveOrderStatus, orderTemp, isRightOrder);
            return;
        } else {
            postOrderEvent(type, oid);
        }
        // For the shown broadcast order, the result is reported with its strive type and
        // forwarded. This relies on getCurrentOrder still returning the order that the match check
        // has just confirmed.
        if (isNotCurrentOrder(response) == false) {
            OrderAnalysisReporter.getInstance().reportPushResult(striveOrderStatus.getOrderID(), striveOrderStatus.strive_type, type);
            SolteTixDispatcher.getInstance().reportOrderResult(response, getCurrentOrder().getOrder().mOid, getCurrentOrder().getOrder().mPushToken);
        } else {
            // Uses the same serial-order guard as processResult and passes the auto-accept flag
            // on.
            if (SolteTixConfigStore.getInstance().hasSerialOrderId() && !driver.soltetix.SerialOrderManager.Companion.getInstance().containsOrderId(oid)) {
                SerialOrderManager.getInstance().handleStriveSuccess(striveOrderStatus, isAutoAccept);
            }
        }
        // An auto-accept success while the app is in the background also runs the success flow,
        // here after the reporting above.
        if (isAutoAccept && !ActivityStateChecker.hasSessionInfo(DriverApplication.getInstance()) && !ConnectionHelper.getInstance().isForeground()) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("新版自动接单成单在后台");
            handleStriveSuccess(type, striveOrderStatus, orderTemp, isRightOrder);
        }
        // Clears the grab state's current order, so later pushes no longer match it as
        // auto-accept.
        if (isAutoAccept) {
            GrabOrderState.getInstance().setCurrentOrder(null);
        }
    }

    /**
     * 退出自动接单的等待页
     * @param oid
     */
    private static void exitAutoBidWaitCard(String oid) {
        // Observers are notified first, so a failure building the log extra loses only the log
        // line.
        OrderGrabDispatcher.getInstance().notifyObservers(oid);
        try {
            Map<String, Object> extra = new HashMap<>();
            extra.put("oid", oid);
            LogProxy.getInstance().logTriple("auto_bid_wait_card_exit", "_BROAD_ORDER_ENGINE", JsonUtils.toJson(extra));
        } catch (JSONException e) {
            DriverLogger.getInstance().errorMessage("AUTO_BID_WAIT_CARD_EXIT " + e);
        }
    }

    //接单成功处理
    private static void handleStriveSuccess(int type, StriveOrderResult striveOrderStatus, SolteTix orderTemp, boolean isRightOrder) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("极速接单抢单成功");
        // Status (1, 1) is sent under key 0 before the result is reported.
        SolteTixStatus orderStatus = new SolteTixStatus(1, 1);
        SolteTixUtils.INSTANCE.notifySolteTixStatus(0, orderStatus);
        // 上传抢单成功之后的push结果
        OrderAnalysisReporter.getInstance().reportPushResult(striveOrderStatus.getOrderID(), striveOrderStatus.strive_type, type);

        // The new model carries only the id and the default skip flag. When the push matched the
        // grab state's order, it also copies that order's accept mode, wait-passenger flag and
        // serial flag; otherwise those are 0 and orderTemp is never read.
        SolteTix orderModel = new SolteTix();
        orderModel.mOid = striveOrderStatus.getOrderID();
        orderModel.mSkipFlag = BaseSolteTix.defaultMode;
        orderModel.acceptOrderMode = isRightOrder ? orderTemp.acceptOrderMode : 0;
        orderModel.waitPaxAccept = isRightOrder ? orderTemp.waitPaxAccept : 0;
        orderModel.mSerialOrder = isRightOrder ? orderTemp.mSerialOrder : 0;
        OrderGrabDispatcher.getInstance().notifyObservers(striveOrderStatus.getOrderID());

        // Observers hear the order id before the default grab flow starts with the new model.
        DriverTracker.trackRawEvent("receive_push_grab_success_msg");
        OrderGrabDispatcher.getInstance().grabOrderDefault(orderModel);
    }

    /**
     * 通过 EventBus 发送推送结果
     *
     * @param obj
     * @param type
     * @param result
     * @param orderId
     */
    private void postPushEvent(NBaseResponse obj, int type, Object result, String orderId) {
        // The event payload is ext parsed by PushResultParser, and the order id and type travel
        // alongside it.
        FlutterBocPushResult rslt = PushResultParser.instance.parsePushResult(result);

        EventBus.getDefault().post(new PushResultHolder(rslt, orderId, type));
    }

    private static void handleAutoStrive(String oid) {
        //自动接单的情况
        SolteTix orderTemp = GrabOrderState.getInstance().getCurrentOrder();
        // Same auto-accept test as processOrderSuccessResult, but matched against the push's oid
        // instead of the response.
        boolean isRightOrder = orderTemp != null && orderTemp.mOid.equals(oid);
        boolean isAutoAccept = isRightOrder && orderTemp.acceptOrderMode == 2;

        if (isAutoAccept) {
            exitAutoBidWaitCard(oid);
            // A StriveOrderResult holding only the order id is passed to the serial manager as the
            // failure.
            StriveOrderResult striveOrderResult = new StriveOrderResult();
            striveOrderResult.setOrderID(oid);
            SerialOrderManager.getInstance().handleStriveFailed(striveOrderResult);
        }
    }

    /**
     * Returns true for a null response, when no current order with an id exists, or when a
     * cancelled, strived or strive-result response names a different order (compared ignoring
     * case). Any other response type counts as current whenever a current order exists.
     */
    public boolean isNotCurrentOrder(NBaseResponse obj) {
        if (obj == null) {
            return true;
        }

        OrderBroadcastModel curOrder = getCurrentOrder();
        if (curOrder == null || curOrder.getOrder() == null || TextUtils.isEmpty(curOrder.getOrder().mOid)) {
            return true;
        }
        String currentOid = curOrder.getOrder().mOid;
        if (obj instanceof OrderCancelled && !currentOid.equalsIgnoreCase(((OrderCancelled) obj).mOrderId)) {
            return true;
        }
        if (obj instanceof OrderStrived && !currentOid.equalsIgnoreCase(((OrderStrived) obj).mOrderId)) {
            return true;
        }

        if (obj instanceof StriveOrderResult && !currentOid.equalsIgnoreCase(((StriveOrderResult) obj).getOrderID())) {
            return true;
        }

        return false;
    }

    /**
     * Prefers the active model and falls back to the resumer's pending model. An order without a
     * non-empty id counts as absent, so callers get either null or a model whose order has an id.
     */
    protected OrderBroadcastModel getCurrentOrder() {
        OrderBroadcastModel curOrder = null;
        OrderBroadcastModel current = ActiveOrderManager.getInstance().getActiveModel();
        if (current == null || current.getOrder() == null || TextUtils.isEmpty(current.getOrder().mOid)) {
            OrderBroadcastModel pendingModel = SolteTixResumer.getInstance().getPendingModel();
            if (pendingModel == null || pendingModel.getOrder() == null || TextUtils.isEmpty(pendingModel.getOrder().mOid)) {
                return null;
            } else {
                curOrder = pendingModel;
            }
        } else {
            curOrder = current;
        }
        return curOrder;
    }

    private void postOrderEvent(int type, String orderId) {
        // Posted with a null result, so subscribers receive only the order id and type.
        PushResultHolder pushPayoffBackgroundEvent = new PushResultHolder(null,orderId,type);
        EventBus.getDefault().post(pushPayoffBackgroundEvent);
    }
}
