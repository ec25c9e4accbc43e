/*
 * Receives order pushes from PushManager and routes them. The new-order listener runs
 * processOrderComing, which parses, tracks and filters a broadcast order and then fetches its
 * details. The six result listeners (strived, cancelled, three osprey strive outcomes and bargain
 * rejection) run processOrderResult, which passes the parsed response to a ResponseProcessor. The
 * listeners are built in the constructor but only take effect once init registers them.
 * Related-order removal and grab-state changes go straight to the OrderPushActions implementation.
 */
package soltetix.parser;

import android.util.Pair;

import app.context.TrackerProvider;
import app.core.log.DriverLogger;
import app.order.config.SolteTixConfigStore;
import app.galmedor.SolteTixChannel;
import soltetix.SolteTixUtils;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import orderstate.OrderStateStore;
import digest.HashUtil;
import dispatch.DispatchMessageBuilder;
import app.push.conn.BinaryMsgListener;
import push.PushListener;
import push.PushManager;
import ordertracker.ComingOrderTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

class OrderPushHandler extends BaseOrderPusher {
    /**
     * Parses, filters and fetches broadcast orders, and also receives the removal and grab-state
     * calls that this class forwards.
     */
    private OrderPushActions actions;
    private ResponseProcessor responseHandler;
    private PushListener newOrderPusher;
    private PushListener orderStrivedPusher;
    private PushListener orderCancelledPusher;
    private final PushListener bargainRejectPusher;
    private PushListener ospreyStriveSuccPusher;
    private PushListener ospreyStriveFailPusher;
    private PushListener ospreyStrivedPusher;

    OrderPushHandler() {
        actions = new PushReceiveOrderImpl();
        responseHandler = new OrderPushReceiver();

        // Each listener is keyed by the app push message type plus one push message type, and it
        // passes its getPayloadType value on to the processing method.
        newOrderPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue()) {
            @Override
            public void onMessage(BinaryMsg message) {
                new StringBuilder().append("msg MD5:").append(HashUtil.md5(message.toByteArray()));

                OrderPushHandler.this.processOrderComing(message, getPayloadType());
            }
        };

        // The strived, cancelled, osprey and bargain-reject listeners below all share
        // processOrderResult; only the payload type tells them apart.
        orderStrivedPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypeDriverOrderStrivedReq.getValue()) {
            @Override
            public void onMessage(BinaryMsg message) {
                OrderPushHandler.this.processOrderResult(message, getPayloadType());
            }
        };

        orderCancelledPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue()) {
            @Override
            public void onMessage(BinaryMsg message) {
                OrderPushHandler.this.processOrderResult(message, getPayloadType());
            }
        };

        ospreyStriveSuccPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.getValue()) {
            @Override
            public void onMessage(BinaryMsg message) {
                OrderPushHandler.this.processOrderResult(message, getPayloadType());
            }
        };

        ospreyStriveFailPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()) {
            @Override
            public void onMessage(BinaryMsg message) {
                OrderPushHandler.this.processOrderResult(message, getPayloadType());
            }
        };

        ospreyStrivedPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue()) {
            @Override
            public void onMessage(BinaryMsg message) {
                OrderPushHandler.this.processOrderResult(message, getPayloadType());
            }
        };

        bargainRejectPusher = new BinaryMsgListener(
            MsgType.kMsgTypeAppPushMessageReq.getValue(),
            PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()
        ) {
            @Override
            public void onMessage(BinaryMsg message) {
                DriverLogger.getInstance().debugMessage("PushReceiveEconomyOrder mBargainFailedListener");

                processOrderResult(message, getPayloadType());
            }
        };
    }

    /**
     * Registers all seven listeners; until init runs this, no order push reaches this handler.
     */
    private void registerPushers() {
        PushManager.getInstance().register(this.newOrderPusher);
        PushManager.getInstance().register(this.orderStrivedPusher);
        PushManager.getInstance().register(this.orderCancelledPusher);
        PushManager.getInstance().register(this.ospreyStriveSuccPusher);
        PushManager.getInstance().register(this.ospreyStriveFailPusher);
        PushManager.getInstance().register(this.ospreyStrivedPusher);
        PushManager.getInstance().register(this.bargainRejectPusher);
    }

    private void rematchOrderProcess(SolteTix order) {
        // Only a value of exactly 1 counts as rematched. In that case the order id is saved and
        // the rematch state is reset; any other value leaves OrderStateStore untouched.
        if (order.isRematchedDriver == 1) {
            new StringBuilder().append("rematchOrderProcess isRematchedDriver").append(order.isRematchedDriver);

            OrderStateStore.saveRematchedOrderId(order.mOid);
            OrderStateStore.setRematchState("");
        }
    }

    /* broadcast order */
    protected void processOrderComing(Object message, int payloadType) {
        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderSummary—processOrderComingMsg");

        // The arrival time is saved before parsing, so it is recorded even for pushes that are
        // filtered out later.
        SolteTixConfigStore.getInstance().saveOrderComingTime();

        SolteTix solteTix = actions.parseOrder(message);

        ComingOrderTracker.getInstance().recordComingOrder(solteTix.mOid, solteTix.mRequireLevel);

        // hasOrder comes from the tracker's isGrabbed check for this order id, made just after the
        // order was recorded. It selects both the tracking channel and which fetch path runs at
        // the end.
        boolean hasOrder = ComingOrderTracker.getInstance().isGrabbed(solteTix.mOid);

        // The channel must be set before any TrackerProvider.byName call below, because they all
        // read SolteTixChannel.flutterChannel.
        SolteTixChannel.setFlutterChannel(hasOrder);
        //report order comes
        if (!ViewTextUtils.isBlank(solteTix.mOid)) {
            // A blank order id skips this dispatch filter report and the arrival analysis, but
            // tracking, filtering and fetching still run.
            DispatchMessageBuilder.sendOrderFilter(
                solteTix,
                DriverOrderFilterType.DriverOrderFilterType_NewOrder.getValue());
            OrderAnalysisReporter.getInstance().reportComing(
                solteTix.mOid,
                solteTix.mSerialOrder,
                solteTix.mIsCarpoll,
                solteTix.mPushToken,
                solteTix.mIsZhipaiOrder,
                solteTix.mComboType,
                solteTix.mPullType,
                solteTix.mRequireLevel,
                solteTix.isRematchedDriver);
        }
        Map<String, Object> extFiledsMap = new HashMap<>();
        extFiledsMap.put("orderId", solteTix.mOid);
        // The same map, holding only orderId, is reused for the showOrder message below.
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackEvent("播单Incoming", extFiledsMap);

        Pair<Boolean, Integer> pairResult = actions.filterOrder(solteTix);

        // A null pair or a false first lets the order through. A true first reports the filter
        // type and returns, which skips serial recording and fetching.
        if (pairResult != null && pairResult.first) {
            //purged order reports
            String orderId = solteTix.mOid;
            OrderAnalysisReporter.getInstance().reportFilter(orderId, pairResult.second);

            Map<String, Object> extFiledsMap1 = new HashMap<>();
            extFiledsMap1.put("filterType", pairResult.second);
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackEvent("播单被过滤", extFiledsMap1);
            return;
        }

        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderSummary-showOrder");
        // The message text depends on whether the channel set above equals native_broad_order.
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackMessage(Objects.equals(SolteTixChannel.flutterChannel, "native_broad_order") ? "收到播单Push" : "收到Flutter播单Push", extFiledsMap);

        // Recording clears the previous broadcast's entry in SerialOrderManager, so only this
        // order's mapping can remain.
        SerialOrderManager.getInstance().recordSerialOrder(solteTix);
        rematchOrderProcess(solteTix);
        new StringBuilder().append("origin order:").append(solteTix.isRematchedDriver);

        // When hasOrder is true, the details go down the Flutter path; otherwise a step is tracked
        // and then the native pull runs.
        if (hasOrder) {
            actions.pullNewOrderForFlutter(solteTix);
        } else {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackStep("拉取新订单信息");

            actions.pullNewOrderInfo(solteTix);
        }
    }

    protected void processOrderResult(Object object, int payloadType) {
        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderSummary—processOrderResultMsg");

        // processResult receives the parsed response, the payload type that names which listener
        // fired, the raw push object and the extracted order id.
        NBaseResponse response = responseHandler.parseResponse(object);
        String orderId = SolteTixUtils.INSTANCE.extractOrderId(response);
        this.responseHandler.processResult(response, payloadType, object, orderId);
    }

    @Override
    public void removeRelatedOrder(String orderId) {
        // Pure delegation with no local state; onGrabStateChanged below works the same way.
        this.actions.removeRelatedOrder(orderId);
    }

    @Override
    public void onGrabStateChanged(boolean hasGrabbedOrder, boolean needFlutterRestart) {
        this.actions.onGrabStateChanged(hasGrabbedOrder, needFlutterRestart);
    }

    @Override
    public boolean init() {
        // init reports true whatever registration does, because register results are not checked.
        registerPushers();
        return true;
    }
}
