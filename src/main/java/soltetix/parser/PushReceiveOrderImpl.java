/*
 * Handles incoming order pushes: it filters them, pulls each order's details from the server, and
 * then either shows the order card or polls the server for the grab result. pullNewOrderInfo
 * stores the pushed order in GrabOrderState and requests its details. Depending on the response,
 * it shows the order through displayOrder, or it starts the shared StriveLoop, which re-posts
 * itself until the result is final. While a pull or poll is in progress, the static flag
 * OrderPullingFilter.accepting stays false, and resumeRunnable sets it back to true after 15 s if
 * nothing else does. pullNewOrderForFlutter does the same bookkeeping but sends the order as JSON
 * to the Flutter engine instead of requesting it, and removeRelatedOrder takes such JSON back and
 * displays it.
 */
package soltetix.parser;

import android.text.TextUtils;
import android.util.Pair;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.AppInfo;
import com.didi.mait.sdk.bean.ModuleInfo;
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.soltetix.orderpage.pojo.SolteTixModel;
import com.didichuxing.driver.soltetix.orderpage.pojo.FlutterSolteTixModelWrapper;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.broad.model.SolteTixDialog;
import com.didiglobal.driver.order.broad.model.SolteTixV2Address;
import com.didiglobal.driver.order.broad.model.FlutterSolteTix;
import com.google.gson.Gson;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.support.ActivityStateChecker;
import soltetix.SolteTixDialogHelper;
import soltetix.SolteTixNotifier;
import app.order.filter.CallingOrderFilter;
import app.galmedor.SolteTixChannel;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.order.OrderConverter;
import tech.alsanix.adapter.GsonHolder;
import omega.KeyValueStore;
import app.core.log.DriverLogger;
import map.nav.NavSetter;
import app.order3.OrderCache;
import app.order.config.SolteTixConfigStore;
import driver.orderfilter.CarStatusOrderFilter;
import driver.orderfilter.GrabIntervalOrderFilter;
import driver.orderfilter.ModeConflictOrderFilter;
import driver.orderfilter.OrderPullingFilter;
import driver.orderfilter.ServerShowOrderFilter;
import driver.orderfilter.TopActivityOrderFilter;
import app.proxy.OrderStateManager;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.ConnectionHelper;
import app.galmedor.ActiveOrderManager;
import soltetix.bridge.SolteTixBridge;
import app.driver.proxy.VoiceFacade;
import app.order.phoneprotect.DriverTracker;
import app.context.TrackerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收单监听
 */
class PushReceiveOrderImpl implements OrderPushActions, SolteTixListener {

    /**
     * Single shared polling task: starting a new strive poll overwrites
     * orderId/pushToken/solteTix on this same instance, so only one order can be polled at a
     * time and a pending post is simply re-targeted rather than duplicated.
     */
    private StriveLoop striveTask = new StriveLoop();
    /**
     * Holds the seven filters registered in the constructor; filterOrder hands each order to this
     * chain and returns its verdict unchanged.
     */
    OrderConverter interceptorChain = new OrderConverter();
    /**
     * Parses the data string of pull responses into SolteTix and serializes the whole model into
     * originJson; removeRelatedOrder parses with GsonProvider's instance but still uses this one
     * for originJson.
     */
    private Gson gson = new Gson();

    /**
     * Besides building the filter chain, registers this instance as an observer of
     * OrderGrabDispatcher, so it exists for as long as that dispatcher keeps the reference.
     */
    public PushReceiveOrderImpl() {
        interceptorChain.add(new OrderPullingFilter());
        interceptorChain.add(new CallingOrderFilter());
        interceptorChain.add(new CarStatusOrderFilter());
        interceptorChain.add(new ModeConflictOrderFilter());
        interceptorChain.add(new TopActivityOrderFilter());
        interceptorChain.add(new GrabIntervalOrderFilter());
        interceptorChain.add(new ServerShowOrderFilter());
        OrderGrabDispatcher.getInstance().addObserver(this);
    }

    /**
     * Copies the fields the Flutter engine needs one by one into a new FlutterSolteTix; null input
     * gives null, which pullNewOrderForFlutter then serializes as a JSON null.
     */
    private FlutterSolteTix convertToFlutterOrder(SolteTix order) {
        if (order == null) {
            return null;
        }
        FlutterSolteTix flutterSolteTix = new FlutterSolteTix();
        flutterSolteTix.dispatchMode = order.mDispatchMode;
        flutterSolteTix.isZhipaiOrder = order.mIsZhipaiOrder;
        flutterSolteTix.isCarpoll = order.mIsCarpoll;
        flutterSolteTix.type = order.mType;
        flutterSolteTix.isBusy = order.mIsBusy;
        flutterSolteTix.sendNum = order.mSendNum;
        flutterSolteTix.isSerial = order.mSerialOrder;
        flutterSolteTix.comboType = order.mComboType;
        flutterSolteTix.rematchBc = order.mRematchBc;
        flutterSolteTix.acceptedDriver = order.isRematchedDriver;
        flutterSolteTix.isGsOrder = order.mIsGsOrder;

        // Assigns the array reference, so both objects share the same oids array rather than a
        // copy.
        flutterSolteTix.oidsArray = order.mOids;

        flutterSolteTix.acceptedOrder = order.mAcceptedOrder;

        // requireLevel keeps its default when the string is null or empty; "3" becomes 3, while a
        // non-numeric value such as "A" throws NumberFormatException out of this method and out of
        // pullNewOrderForFlutter.
        if (!TextUtils.isEmpty(order.mRequireLevel)) {
            flutterSolteTix.requireLevel = Integer.parseInt(order.mRequireLevel);
        }

        flutterSolteTix.isOnboard = order.mIsOnboard;

        flutterSolteTix.oid = order.mOid;
        flutterSolteTix.historyNum = order.mHistoryNum;
        flutterSolteTix.forcePlay = order.mForcePlay;

        // Field names differ between the two models: the pull type becomes srcType and the push
        // token becomes token.
        flutterSolteTix.srcType = order.mPullType;
        flutterSolteTix.token = order.mPushToken;

        return flutterSolteTix;
    }

    /**
     * Reopens pulling immediately and cancels the pending 15 s timer, since that timer would only
     * set the same flag later; every path that ends a pull or poll for good calls this.
     */
    private void resetPullState() {
        OrderPullingFilter.accepting = true;
        HandlerUtils.removeCallbacks(resumeRunnable);
    }

    /**
     * Reuses the single StriveLoop. The cached auto-accept order is dropped only when the order id
     * changes, so restarting the poll for the same id (for example after a request failure) keeps
     * the order that the wait-state card needs.
     */
    private void startStrivePolling(String orderId, String pushToken, int delayMillis) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉抢合一开始拉单轮询");
        StriveLoop task = striveTask;
        if (!TextUtils.equals(task.orderId, orderId)) task.solteTix = null;
        task.orderId = orderId;
        task.pushToken = pushToken;
        HandlerUtils.postDelayed(task, delayMillis);
    }

    /**
     * Unlike startStrivePolling, this always replaces the cached order with the one given, which
     * StriveLoop later shows once as the waiting card.
     */
    private void startAutoAcceptPolling(SolteTix solteTix, String orderId, String pushToken, int delayMillis) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单拉抢合一开始拉单轮询");
        StriveLoop task = striveTask;
        task.solteTix = solteTix;
        task.orderId = orderId;
        task.pushToken = pushToken;
        HandlerUtils.postDelayed(task, delayMillis);
    }

    /**
     * A lock closes pulling, and the old timer is removed first so that an earlier schedule cannot
     * reopen it too soon. Only when closeScreen is also set is a 15000 ms reopen scheduled; a lock
     * without it keeps pulling closed until an unlock or another reset.
     */
    @Override
    public void onGrabStateChanged(boolean lock, boolean closeScreen) {
        if (lock) {
            HandlerUtils.removeCallbacks(resumeRunnable);
            OrderPullingFilter.accepting = false;
            if (closeScreen) HandlerUtils.postDelayed(resumeRunnable, 15 * 1000);
        } else {
            resetPullState();
        }
    }

    /**
     * The empty check matters because cancelStrivePolling matches with contains, and every string
     * contains "", so an empty id would cancel whatever order is being polled.
     */
    @Override
    public void onCancelOrder(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            cancelStrivePolling(orderId);
        }
    }

    /**
     * Native pull path: records the order, closes pulling, and requests the order details; the
     * callback then decides between showing the order, polling, or reopening pulling.
     */
    @Override
    public void pullNewOrderInfo(SolteTix solteTix) {
        if (solteTix == null) {
            return;
        }
        // Pull type 4 registers the oid and token as a serial order before the request is made.
        if (solteTix.mPullType == 4) {
            GrabOrderState.getInstance().putSerialOrderId(solteTix.mOid, solteTix.mPushToken);
        }

        int pullType = solteTix.mPullType;
        if (pullType == 0 || pullType == 1) {
            DriverTracker.trackOrderComingPullType(solteTix.mOid, String.valueOf(pullType));
        }

        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderProImpl-pullNewOrder");

        // Stored before the request because both response handlers and StriveLoop compare server
        // results against this current order.
        GrabOrderState.getInstance().setCurrentOrder(solteTix);

        solteTix.toString();

        // Pulling stays closed while the request runs; the 15 s timer is the fallback that reopens
        // it when a response path does not call resetPullState.
        OrderPullingFilter.accepting = false;
        HandlerUtils.removeCallbacks(resumeRunnable);
        HandlerUtils.postDelayed(resumeRunnable, 15 * 1000);


        StriveOrderRequest request = new StriveOrderRequest();

        // The last data argument is the Flutter-channel module version, which getHummerVersion
        // returns as "" when it cannot be found.
        request.pullDispatchOrder(solteTix.mPushToken, solteTix.mOid, solteTix.mPullType, solteTix.mSerialOrder, solteTix.mIsZhipaiOrder,
                getHummerVersion(solteTix.mOid), new ResponseCallback<SolteTixModel>() {
                    @Override
                    public void onFailure(String reqTag, NBaseResponse errno) {
                        Map<String, Object> map = new HashMap<>(2);
                        if(errno != null) {
                            map.put("errmsg", errno.getErrmsg());
                            map.put("errno", errno.getErrno());
                        }
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithFailure("拉取新订单请求失败", map);
                        DriverTracker.trackRawEvent("receive_dopullorder_error_msg");

                        // On a network failure, pull types 3 and 0 give up and reopen pulling.
                        // Every other type falls back to polling the grab status at once (delay 0)
                        // and leaves pulling closed.
                        if (solteTix.mPullType == 3 || solteTix.mPullType == 0) {
                            TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉取新订单失败");
                            resetPullState();
                        } else {
                            DriverTracker.trackRawEvent("receive_get_strive_status_msg");
                            startStrivePolling(solteTix.mOid, solteTix.mPushToken, 0);
                        }
                    }

                    @Override
                    public void onSuccess(String reqTag, SolteTixModel
                            solteTixModel) {
                        // A missing body or data string ends the pull and reopens pulling before
                        // anything is parsed.
                        if (solteTixModel == null || solteTixModel.data == null) {
                            resetPullState();
                            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                    .trackWithReason("拉取新订单数据异常", "数据为Null");
                            return;
                        }

                        try {
                            // The data field is a JSON string parsed separately into SolteTix,
                            // then merged into the stored current order.
                            SolteTix currentOrder = GrabOrderState.getInstance().getCurrentOrder();
                            solteTixModel.mSolteTix = gson.fromJson(solteTixModel.data, SolteTix.class);
                            StringBuilder builder = new StringBuilder();
                            builder.append(currentOrder.mOid)
                                    .append(" ")
                                    .append(solteTixModel.mSolteTix == null ? null : solteTixModel.mSolteTix.mOid).append(" ")
                                    .append(currentOrder.acceptOrderMode).append(" ")
                                    .append(solteTixModel.mSolteTix == null ? null : solteTixModel.mSolteTix.acceptOrderMode).append("  ")
                                    .append(currentOrder.waitPaxAccept).append("  ")
                                    .append(solteTixModel.mSolteTix == null ? null : solteTixModel.mSolteTix.waitPaxAccept);
                            // Merging happens only when the parsed oid equals the current order's.
                            // waitPaxAccept is copied only when acceptOrderMode actually changed
                            // and the whole nested bargain chain is present.
                            if (solteTixModel.mSolteTix != null && currentOrder.mOid.equals(solteTixModel.mSolteTix.mOid)) {
                                if (currentOrder.acceptOrderMode != solteTixModel.mSolteTix.acceptOrderMode) {
                                    currentOrder.acceptOrderMode = solteTixModel.mSolteTix.acceptOrderMode;
                                    if (solteTixModel.mSolteTix.cardData != null
                                            && solteTixModel.mSolteTix.cardData.getBargainArea() != null
                                            && solteTixModel.mSolteTix.cardData.getBargainArea().getBargainInfoNew() != null
                                            && solteTixModel.mSolteTix.cardData.getBargainArea().getBargainInfoNew().getWaitPaxAccept() != null) {
                                        currentOrder.waitPaxAccept = solteTixModel.mSolteTix.cardData.getBargainArea().getBargainInfoNew().getWaitPaxAccept();
                                    }
                                }
                                // A serial order whose mode is now 2 has its id recorded in
                                // SolteTixConfigStore, using the pushed order's oid.
                                if (currentOrder.mSerialOrder == 1 && currentOrder.acceptOrderMode == 2) {
                                    SolteTixConfigStore.getInstance().setSerialOrderId(solteTix.mOid);
                                }
                            }
                            currentOrder.toString();

                        }  catch (Exception e) {

                            // Any exception during parsing or merging, such as malformed data
                            // JSON, is tracked and ends the callback without resetPullState, so
                            // pulling stays closed until the 15 s timer fires.
                            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                    .trackWithReason("拉取新订单数据异常", "解析BroadOrder异常");
                            DriverLogger.getInstance().debugMessageWithTag("haha_tag", "数据异常 : " + e.toString() + "\n" + gson.toJson(solteTixModel));
                            EventTracker2.trackHummerServerNativeDataEx("",
                                    1,
                                    e.toString() + gson.toJson(solteTixModel));
                            return;
                        }


                        // From here the parsed order is used only when it exists and carries an
                        // oid; otherwise the errno decides between the 22900 dialog path and a
                        // plain reset.
                        if (solteTixModel.mSolteTix != null &&
                                !TextUtils.isEmpty(solteTixModel.mSolteTix.mOid)) {
                            //mOid有效
                            solteTixModel.mSolteTix.xml_data = solteTixModel.data;
                            // originJson serializes the whole response model, taken after xml_data
                            // has been set on the parsed order.
                            solteTixModel.mSolteTix.originJson = gson.toJson(solteTixModel);
                            DriverLogger.getInstance().debugMessageWithTag("haha_tag_1", "originJson : " + solteTixModel.mSolteTix.originJson);
                            // Voice mode is set from the parsed order's travel mode before the
                            // errno decides what happens next.
                            NavSetter.setVoiceMode(solteTixModel.mSolteTix.mTravelMode);
                            // errno 22700 starts grab-status polling with the pushed oid and
                            // token; 23700 starts auto-accept polling that keeps the parsed order;
                            // 0 shows the order. Any other value is only tracked, and pulling
                            // stays closed until the timer fires.
                            if (solteTixModel.getErrno() == 22700) {
                                // These null checks cannot fire, because the enclosing branch
                                // already requires mSolteTix to be non-null.
                                if (solteTixModel.mSolteTix == null) {
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                            .trackWithReason("拉取新订单数据异常", "拉抢合一BroadOrder为Null");
                                    return;
                                }
                                DriverTracker.trackRawEvent("receive_get_strive_status_msg");
                                startStrivePolling(solteTix.mOid, solteTix.mPushToken, 0);

                            } else if (solteTixModel.getErrno() == 23700) {
                                if (solteTixModel.mSolteTix == null) {
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                            .trackWithReason("拉取新订单数据异常23700", "新版自动接单BroadOrder为Null");
                                    return;
                                }
                                // The parsed order, not the pushed one, is cached so that
                                // StriveLoop can later show it as the waiting card.
                                startAutoAcceptPolling(solteTixModel.mSolteTix, solteTix.mOid, solteTix.mPushToken, 0);

                            } else if (solteTixModel.getErrno() == 0) {
                                //得到订单
                                resetPullState();
                                // The serial flag comes from the pushed order, and displayOrder
                                // only ever raises it to 1 on the parsed order.
                                displayOrder(solteTixModel.mSolteTix, solteTix.mSerialOrder);
                            } else {
                                TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉取新订单命中其他状态");
                                DriverTracker.trackPullOrderFail(solteTix.mOid);
                            }

                            if(solteTixModel.mSolteTix != null) {
                                // Written for every errno in this branch, including the polling
                                // and other-status cases.
                                KeyValueStore.putGlobalKV("pub_bizid", solteTixModel.mSolteTix.mProductId);
                            }

                        } else {
                            //mOid为空
                            //errno == 22900 反作弊
                            if (solteTixModel.getErrno() == 22900) {
                                // The dialog is considered only when VoiceFacade is enabled and
                                // OrderCache holds no current order; otherwise this errno just
                                // reopens pulling.
                                TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉取新订单命中反作弊");
                                if (VoiceFacade.getInstance().isEnabled()
                                        && OrderCache.getInstance().getCurrentOrder() == null) {
                                    // State is set to 0 before the dialog is looked up, so it
                                    // changes even when auth_data is null and no dialog appears.
                                    OrderStateManager.getInstance().setState(0);
                                    // On this branch mSolteTix may still be non-null with an
                                    // empty oid, so its auth_data can carry the dialog.
                                    SolteTixDialog dialog = solteTixModel.mSolteTix != null ? solteTixModel.mSolteTix.auth_data : null;
                                    if (dialog != null) {
                                        SolteTixDialogHelper.showSolteTixDialog(dialog);
                                    }
                                }
                                resetPullState();
                            } else {
                                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithReason("拉取新订单数据异常", "oid为空");
                                resetPullState();
                            }
                        }
                    }
                });
    }

    /**
     * Only BinaryMsg payloads are supported: null returns null, and any other type throws
     * IllegalStateException, so callers must pass raw push messages.
     */
    @Override
    public SolteTix parseOrder(Object object) {

        if (object == null) {
            return null;
        }

        if (object instanceof BinaryMsg) {
            BinaryMsg binaryMsg = (BinaryMsg) object;
            return SolteTixUtil.parseSolteTixPush(binaryMsg);
        } else {
            throw new IllegalStateException("object not instanceof BinaryMsg exception");
        }
    }

    /**
     * Does the same serial and tracking bookkeeping and sets the current order like
     * pullNewOrderInfo, but neither closes pulling nor sends a request; the order goes to the
     * Flutter engine as JSON instead.
     */
    @Override
    public void pullNewOrderForFlutter(SolteTix order) {
        if (order == null) {
            return;
        }
        if (order.mPullType == 4) {
            GrabOrderState.getInstance().putSerialOrderId(order.mOid, order.mPushToken);
        }

        int pullType = order.mPullType;
        if (pullType == 0 || pullType == 1) {
            DriverTracker.trackOrderComingPullType(order.mOid, String.valueOf(pullType));
        }

        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderProImpl-pullNewOrder");

        GrabOrderState.getInstance().setCurrentOrder(order);

        // 交给Flutter播单引擎处理
        String json = GsonHolder.getGson().toJson(convertToFlutterOrder(order));
        // Sent under the engine name "_BROAD_ORDER_ENGINE"; a null conversion result is still sent
        // as the JSON text null.
        SolteTixBridge.INSTANCE.sendNewOrder(json, "_BROAD_ORDER_ENGINE");
    }

    /**
     * StriveLoop uses this as its keep-going test: once the current order is cleared, for example
     * after a successful mode-2 grab, the next 22130 response or request failure ends polling.
     */
    private boolean hasCurrentOrder() {
        return GrabOrderState.getInstance().getCurrentOrder() != null;
    }

    /**
     * The fields are written by the start methods and read when run executes. The response
     * callback also reads orderId and pushToken from these fields when it fires, so a restart for
     * another order before then changes which id the callback reports.
     */
    private class StriveLoop implements Runnable {

        public String orderId;

        public String pushToken;

        /**
         * Set only by startAutoAcceptPolling and cleared when startStrivePolling switches to
         * another oid; it feeds the one-time waiting card.
         */
        public SolteTix solteTix;

        @Override
        public void run() {

            // Each poll closes pulling again and restarts the 15 s timer, so 3 s polls keep it
            // closed. A server interval of 20 s (20000 ms) lets the timer reopen pulling between
            // polls.
            OrderPullingFilter.accepting = false; // not allow pulling
            HandlerUtils.removeCallbacks(resumeRunnable);
            HandlerUtils.postDelayed(resumeRunnable, 15 * 1000);

            TrackerProvider.byName(SolteTixChannel.flutterChannel).track("请求拉抢合一接口");


            StriveOrderRequest request = new StriveOrderRequest();
            request.queryStriveStatus(new ResponseCallback<String>() {
                        @Override
                        public void onSuccess(String reqTag, String data) {
                            // The response is split on acceptOrderMode: modes other than 2 follow
                            // the plain grab flow, and mode 2 follows the auto-accept flow.
                            StriveOrderResult result = SolteTixUtil.parseStriveOrderData(data);
                            // errno 22130 repolls in 3000 ms only while a current order exists;
                            // any other errno, including 0, ends polling and reopens pulling
                            // before the result is handled below.
                            if (result.acceptOrderMode != 2) {
                                if ((result.getErrno() == 22130) && hasCurrentOrder()) {
                                    //等待成交
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉抢合一继续轮询");
                                    startStrivePolling(orderId, pushToken, 3 * 1000);
                                } else {
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉抢合一轮询结束");
                                    resetPullState();
                                }

                                if (result.getErrno() == 0) {
                                    // 抢单成功
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉抢合一抢单成功");
                                    // A minimal order with only the oid and defaultMode, which
                                    // displayOrder routes straight to grabOrderDefault instead of
                                    // showing a card.
                                    SolteTix solteTix = new SolteTix();
                                    solteTix.mOid = result.getOrderID();
                                    solteTix.mSkipFlag = BaseSolteTix.defaultMode;
                                    DriverTracker.trackRawEvent("receive_getstrivestatus_displayordercard");
                                    displayOrder(solteTix, result.is_serial);
                                }
                            } else {
                                // Mode-2 flow: on 22130 with a current order, copies the server
                                // mode and waitPaxAccept into a matching current order and takes
                                // its serial flag, then polls again.
                                if ((result.getErrno() == 22130) && hasCurrentOrder()) {
                                    SolteTix currentOrder = GrabOrderState.getInstance().getCurrentOrder();
                                    if (currentOrder != null && currentOrder.mOid.equals(result.getOrderID())) {
                                        if(result.acceptOrderMode == 2) {
                                            currentOrder.acceptOrderMode = 2;
                                            currentOrder.waitPaxAccept = result.waitPaxAccept;
                                        }
                                        result.is_serial = currentOrder.mSerialOrder;
                                    }
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单继续轮询");
                                    // The delay comes from the server's queryInterval in seconds:
                                    // 5 gives 5000 ms, and 0 or a negative value falls back to
                                    // 3000 ms.
                                    startAutoAcceptPolling(solteTix, orderId, pushToken, result.queryInterval > 0 ? result.queryInterval * 1000 : 3 * 1000);

                                    // The waiting card appears at most once per cached order,
                                    // because isInWait is set after display and blocks later
                                    // polls; it needs a cached order, so it never appears after a
                                    // plain startStrivePolling with a new oid.
                                    if (result.waitPaxAccept == 2 && result.status == 1
                                            && solteTix != null && !solteTix.isInWait) {
                                        solteTix.acceptOrderMode = 2;
                                        solteTix.waitPaxAccept = 2;

                                        displayOrder(solteTix, result.is_serial);
                                        solteTix.isInWait = true;
                                    }

                                } else {
                                    TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单轮询结束");
                                    resetPullState();
                                }

                                // On a successful grab, a matching current order's waitPaxAccept
                                // overrides the server's value before deciding whether to show the
                                // order directly (1) or report it as a serial or normal result.
                                if (result.getErrno() == 0) {
                                    // 抢单成功
                                    SolteTix currentOrder = GrabOrderState.getInstance().getCurrentOrder();
                                    if(currentOrder != null && currentOrder.mOid.equals(result.getOrderID())) {
                                        result.waitPaxAccept = currentOrder.waitPaxAccept;
                                    }

                                    if(result.waitPaxAccept == 1) {
                                        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单无需等待抢单成功");
                                        SolteTix solteTix = new SolteTix();
                                        solteTix.mOid = result.getOrderID();
                                        solteTix.mSkipFlag = BaseSolteTix.defaultMode;
                                        solteTix.acceptOrderMode = result.acceptOrderMode;
                                        DriverTracker.trackRawEvent("receive_getstrivestatus_displayordercard");
                                        displayOrder(solteTix, result.is_serial);

                                    } else {
                                        if (result.is_serial == 1) {
                                            //连环单
                                            TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单连环单抢单成功");
                                            SerialOrderManager.getInstance().handleStriveSuccess(result, true);
                                        } else {
                                            //非连环单
                                            TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单非连环单抢单成功");
                                            SolteTixDispatcher.getInstance().reportOrderResult(result, orderId, pushToken);
                                        }

                                        //成单后
                                        if(!ActivityStateChecker.isAppForeground(DriverApplication.getInstance())
                                                &&
                                                !ConnectionHelper.getInstance().isConnected()) {

                                            // Reached only when the app is in the background and
                                            // ConnectionHelper reports no connection; observers
                                            // are notified, and the order is grabbed with a
                                            // minimal mode-2 order carrying the serial flag.
                                            TrackerProvider.byName(SolteTixChannel.flutterChannel).track("新版自动接单成单在后台");
                                            SolteTix solteTix = new SolteTix();
                                            solteTix.mOid = result.getOrderID();
                                            solteTix.mSkipFlag = BaseSolteTix.defaultMode;
                                            solteTix.acceptOrderMode = 2;
                                            solteTix.mSerialOrder = result.is_serial;

                                            OrderGrabDispatcher.getInstance().notifyObservers(result.getOrderID());
                                            DriverTracker.trackRawEvent("receive_push_grab_success_msg");
                                            OrderGrabDispatcher.getInstance().grabOrderDefault(solteTix);
                                        }
                                    }
                                    // Cleared after any errno-0 result in the mode-2 flow,
                                    // whichever branch ran, so later polls or failures stop for
                                    // lack of a current order.
                                    GrabOrderState.getInstance().setCurrentOrder(null);
                                }
                            }
                            // For errno values other than 0 and 22130: if the current order
                            // matches the polled id and is not in mode 2, nothing is reported. A
                            // mode-2 match takes its serial flag, and a missing or different
                            // current order reports with the server's flag.
                            if ((result.getErrno() != 0) && (result.getErrno() != 22130)) {
                                SolteTix currentOrder = GrabOrderState.getInstance().getCurrentOrder();
                                if (currentOrder != null && currentOrder.mOid.equals(orderId)) {
                                    if(currentOrder.acceptOrderMode == 2) {
                                        result.is_serial = currentOrder.mSerialOrder;
                                    } else {
                                        return;
                                    }
                                }
                                // The polled id replaces whatever order id the server returned, so
                                // the failure is reported against the order that was being polled.
                                result.setOrderID(orderId);
                                if (result.is_serial == 1) {
                                    //连环单
                                    SerialOrderManager.getInstance().handleStriveFailed(result);
                                } else {
                                    //非连环单
                                    SolteTixDispatcher.getInstance().reportOrderResult(result, orderId, pushToken);
                                    SolteTixNotifier.getInstance().cancelSolteTixNotification();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String reqTag, NBaseResponse errno) {
                            // A failed request keeps polling every 3000 ms while a current order
                            // exists, always through startStrivePolling, which keeps the cached
                            // order because the id is unchanged. Otherwise pulling reopens
                            // directly, and the pending timer is left to fire later with the same
                            // value.
                            TrackerProvider.byName(SolteTixChannel.flutterChannel).track("请求拉抢合一接口失败");
                            OrderPullingFilter.accepting = false;
                            if (hasCurrentOrder()) {
                                startStrivePolling(orderId, pushToken, 3 * 1000);

                            } else {
                                TrackerProvider.byName(SolteTixChannel.flutterChannel).track("拉抢合一轮询结束");
                                OrderPullingFilter.accepting = true;
                            }
                        }

                    }
                    , orderId, pushToken);
        }
    }

    /**
     * Parses the wrapper JSON, then its inner data string into SolteTix, syncs the current order
     * and shows the result. Input that Gson reads as null makes the field access throw, and that
     * case lands in the catch together with any parse error.
     */
    @Override
    public void removeRelatedOrder(String jsonString) {
        try {
            SolteTixModel solteTixModel =
                    GsonProvider.getGson().fromJson(jsonString, FlutterSolteTixModelWrapper.class).solteTixModel;
            SolteTix solteTix = GsonProvider.getGson().fromJson(solteTixModel.data, SolteTix.class);
            // xml_data, originJson and voice mode are set only for an order with a non-empty oid,
            // but an order without an oid still goes on to display.
            if (solteTix != null && !TextUtils.isEmpty(solteTix.mOid)) {
                solteTix.xml_data = solteTixModel.data;
                solteTix.originJson = gson.toJson(solteTixModel);

                NavSetter.setVoiceMode(solteTix.mTravelMode);
            }

            if (solteTix != null) {
                // 更新订单状态
                SolteTix currentOrder = GrabOrderState.getInstance().getCurrentOrder();
                // Unlike the native pull path, mode and waitPaxAccept are copied whenever the oids
                // match, even when the mode has not changed.
                if (currentOrder != null && currentOrder.mOid.equals(solteTix.mOid)) {
                    currentOrder.acceptOrderMode = solteTix.acceptOrderMode;
                    currentOrder.waitPaxAccept = solteTix.waitPaxAccept;
                }

                KeyValueStore.putGlobalKV("pub_bizid", solteTix.mProductId);

                // Keeps the raw wrapper JSON on the order alongside the parsed fields.
                solteTix.orderJsonStr = jsonString;
                displayOrder(solteTix, solteTix.mSerialOrder);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("invalid_json", jsonString);
                TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithParams("Flutter拉单json解析为空", map);
            }
        } catch (Exception e) {
            Map<String, Object> map = new HashMap<>();
            map.put("invalid_json", jsonString);
            map.put("exception_str", e.toString());
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithParams("Flutter拉单json解析失败", map);
        }
    }

    /**
     * Returns the version of the module named after the Flutter channel. Each failure returns ""
     * and reports a code: 1 for no app id, 2 for no app info, 3 for an empty module list, 5 for a
     * matching module with an empty version; no module matching returns "" with no report.
     */
    private String getHummerVersion(String oid) {
        if (TextUtils.isEmpty(AppInfo2.getInstance().getAppId())) {
            reportError(oid, 1);
            return "";
        }
        AppInfo appInfo = Mait.b(AppInfo2.getInstance().getAppId());
        if (appInfo == null) {
            reportError(oid, 2);
            return "";
        }
        List<ModuleInfo> modules = appInfo.moduleInfos;
        String version = "";
        if (modules == null || modules.size() <= 0) {
            reportError(oid, 3);
            return "";
        }
        // The first matching module wins, even if its version is empty.
        for (int i = 0, size = modules.size(); i < size; i++) {
            if (!TextUtils.isEmpty(modules.get(i).moduleName) && SolteTixChannel.flutterChannel.equals(modules.get(i).moduleName)) {
                version = modules.get(i).version;
                if (TextUtils.isEmpty(version)) {
                    reportError(oid, 5);
                }
                break;
            }
        }
        DriverLogger.getInstance().debugMessageWithTag("haha_tag", "hummer broad_order version: " + version);
        return version;
    }

    private void reportError(String oid, int type) {
        EventTracker2.trackHummerBoExHmVersion(oid, type);
    }

    /**
     * Shows or grabs an order: default-mode SolteTix orders are grabbed directly, and any other
     * object is shown through jumpToBroadPage.
     */
    public void displayOrder(Object object, int serialOrder) {
        // With the intercept experiment on, a display is dropped whenever a card is currently
        // showing; this check runs before the null check.
        if(ActiveOrderManager.getInstance().hasComingOrder()
                && isInterceptEnabled()
                ) {
            DriverLogger.getInstance().debugMessageWithTag("haha_tag", "当前播单卡片正在显示，需要拦截");
            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithReason("播单展示拦截", "拦截开关开了");
            return;
        }

        if (object == null) {
            return;
        }

        // Logging runs before the serial flag is applied, so the log shows the order's own flag.
        logDisplayOrder(object);

        // Only a value of 1 is applied; passing 0 leaves the order's existing serial flag as it
        // was.
        if (serialOrder == 1 && object instanceof SolteTix) {
            ((SolteTix) object).mSerialOrder = serialOrder;
        }

        // The screen is unlocked and a wake lock acquired before either route, including the
        // direct grab.
        WakeLockManager.getInstance().unlockScreen();
        WakeLockManager.getInstance().acquire(16);

        // defaultMode orders skip the card, the tracking and the heat-map setting, and go straight
        // to grabOrderDefault.
        if (object instanceof SolteTix && ((SolteTix) object).mSkipFlag == BaseSolteTix.defaultMode) {
            OrderGrabDispatcher.getInstance().grabOrderDefault((SolteTix) object);
            return;
        }

        // This cast throws ClassCastException if a non-SolteTix object reaches this point.
        SolteTix solteTix = (SolteTix) object;

        DriverTracker.trackDriverCardListenShow(solteTix, 0);
        // The heat-map preference is rewritten for every order shown as a card, so a later order
        // without the switch turns it off again.
        DriverHeatMapPrefs.obtain().setShowBoardHeatMap(isSpecialCardOrder(solteTix));

        jumpToBroadPage(object, solteTix.mOid, solteTix.mPushToken);
    }

    /**
     * Card data takes precedence: with cardData present and a map area whose switch is 0, the
     * result is false even if the address switch is 1. The address is used only when cardData or
     * its map area is missing.
     */
    private boolean isSpecialCardOrder(SolteTix solteTix) {
        if (solteTix.cardData != null && solteTix.cardData.getMapInfoArea() != null) {
            return solteTix.cardData.getMapInfoArea().getHeatMapSwitch() == 1;
        } else {
            SolteTixV2Address addressModel = solteTix.address;
            return addressModel != null && addressModel.getHeatMapSwitch() == 1;
        }
    }

    /**
     * Only SolteTix objects are logged, including the oid of the current order in GrabOrderState,
     * shown as "null" when there is none.
     */
    private void logDisplayOrder(Object object) {
        if (object instanceof SolteTix) {
            SolteTix solteTix = (SolteTix) object;
            StringBuilder builder = new StringBuilder();
            builder.append("PushReceiveOrderProImpl-disPlayOrder");
            builder.append("|");
            builder.append("serialOrder=" + solteTix.mSerialOrder);
            builder.append("|");
            builder.append("mSkipFlag =" + solteTix.mSkipFlag);
            builder.append("|");
            builder.append("mTempOrder_oid =" + (GrabOrderState.getInstance().getCurrentOrder() == null ? "null" : GrabOrderState.getInstance().getCurrentOrder().mOid));
            builder.append("|");
            builder.append("order_oid =" + solteTix.mOid);
            builder.append("|");

            DriverLogger.getInstance().logWithDefaultTag(builder.toString());
        }
    }

    /**
     * A missing experiment counts as disabled, so displays are intercepted only when the
     * experiment exists and is enabled.
     */
    private boolean isInterceptEnabled() {
        ExperimentResult experiment = ExperimentManager.getExperiment("global_driver_broad_order_intercept_toggle");
        return experiment != null && experiment.isEnabled();
    }

    /**
     * Matching uses contains, so a cancel for "12" also stops a poll stored as "5123". Only the
     * pending post is removed; a request already in flight can still re-post the loop from its
     * callback.
     */
    public void cancelStrivePolling(String orderId) {
        StriveLoop task = striveTask;
        if ((task != null) && !TextUtils.isEmpty(striveTask.orderId)
                && striveTask.orderId.contains(orderId)) {
            HandlerUtils.removeCallbacks(task);
        }
    }

    /**
     * Fallback that reopens pulling; it is scheduled 15 s ahead by each pull and poll, and removed
     * by resetPullState and locks.
     */
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            OrderPullingFilter.accepting = true;
        }
    };

    /**
     * 返回是否命中以及why
     */
    @Override
    public Pair<Boolean, Integer> filterOrder(SolteTix order) {
        // Runs the filter chain built in the constructor and returns the chain's pair unchanged.
        return interceptorChain.runFilters(order);
    }

    // 转开新页面
    private void jumpToBroadPage(Object result, String orderId, String token) {
        // When called from displayOrder the object is always a SolteTix, so orderId and token are
        // used only by the reporting branch.
        TrackerProvider.byName(SolteTixChannel.flutterChannel).track("准备跳转播单页面");
        DriverLogger.getInstance().logWithDefaultTag("PushReceiveOrderProImpl-jumpBroadActivity");

        if (result instanceof SolteTix) {
            // SolteTix objects are passed to the dispatcher to show as a new order card.
            SolteTixDispatcher.getInstance().showNewOrder((SolteTix) result);
        } else {

            // Non-SolteTix objects are treated as NBaseResponse; any other type would throw
            // here.
            SolteTixDispatcher.getInstance().reportOrderResult((NBaseResponse) result, orderId, token);


        }
    }
}
