/*
 * Drives a single order broadcast card, from the pushed order to the final grab result.
 * onPushMessage validates each new order and wraps it in an OrderBroadcastModel that reports
 * timing to countdownListener, then binds it to the view. A grab click sends a strive request
 * answered by tenderListener. A WAIT answer starts polling through retryRunnable,
 * queryStriveStatus and striveStatusListener, and final results from any source pass through
 * preHandleStriveOrderResult to the success or failure handlers. orderModel, currentOrder, the
 * orderHandled flag and the ActiveOrderManager singleton are the shared state. setView and
 * setContainerType must run before any push, because most paths dereference view and containerType
 * without checks.
 */
package app.soltetix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.soltetix.model.OrderCancelled;
import com.didichuxing.driver.soltetix.model.OrderStrived;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didichuxing.map.quarovan.sdk.SolteTixStatus;
import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.StriveOrderButtonType;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.broad.model.CardData;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NServerLimitHelper;
import com.garvidor.didi.tnet.ResponseCallback;

import app.tracking2.EventTracker2;

import driver.order.broadcast.OrderBroadcastModel;

import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixChannel;

import app.order3.OrderCache;

import app.order.config.SolteTixConfigStore;

import app.tracking3.FlexOrderAnalytics;

import iz.IntervalTimer;

import app.core.log.DriverLogger;

import meter.MeterManager;

import network.NetworkMonitor;

import app.context.TrackerProvider;

import app.driver.proxy.ConnectionHelper;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;

import soltetix.parser.SolteTixUtil;
import soltetix.parser.StriveOrderRequest;

import soltetix.SolteTixUtils;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import app.ui.util.ToastUtil;

import app.order.phoneprotect.DriverTracker;
import app.order.phoneprotect.ForwardHelper;

import app.tts2.Tts;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply onOrderGrabbed and the view. The presenter calls hooks such as onOrderShown,
 * onStriveWaiting, onStriveOrderSucceeded and onStriveOrderFailed at fixed points of the flow.
 */
public abstract class AbsOrderShowPresenter<V extends ToastManager> implements PassPointConverter {
    /**
     * Written only by countdownListener: startAfter stores the delay, setInterval stores the
     * interval, and pause and cancel reset it to 0. getRemainingTime exposes it.
     */
    protected long remainingTime;
    public Context context;
    public V view;
    /**
     * Set to true when the first final grab result is processed, and reset to false by showOrder
     * and grabOrder. While it is true, isValidResponse rejects network answers and the success and
     * failure handlers skip their main work, so a second answer for the same order is not acted
     * on.
     */
    private volatile boolean orderHandled = false;
    private SolteTixContainerType containerType;
    private RefreshTask refreshTask;
    protected SolteTix currentOrder = null;
    public OrderBroadcastModel orderModel = null;
    // 等待抢单结果的起始时间
    private long tickStartTime;
    /**
     * Incremented by every scheduleRetry call, including immediate ones, and reset to 0 only when
     * the first request answers WAIT. isRetryAllowed compares it with BaseSolteTix.defaultCount.
     */
    private int retryCount = 0;
    /**
     * Recomputed by updateButtonType on every grab. resetStriveState reads it to decide whether
     * the bargain state must be reported back after a response.
     */
    private StriveOrderButtonType buttonType = StriveOrderButtonType.UNSET;

    public Bundle bundle;

    /**
     * One shared listener instance, handed to every OrderBroadcastModel built in
     * processReceiveOrder and reattached in processOrderShowFromCrash, so countdown events always
     * land on this presenter.
     */
    private final IntervalTimer countdownListener = new IntervalTimer() {
        @Override
        public void startAfter(long delayMillis) {
            // Countdown starts are ignored while the view is detached or a grab request is
            // loading, which leaves remainingTime at its previous value.
            if (!view.isAdded() || view.isLoading()) {
                return;
            }
            remainingTime = delayMillis;
        }

        @Override
        public void setInterval(long interval) {

            if (!view.isAdded()) {
                return;
            }
            remainingTime = interval;
        }

        @Override
        public void pause() {
            if (!view.isAdded()) {
                DriverLogger.getInstance().infoDefault(buildLogMessage("grabWaitFinish", currentOrder.mOid, currentOrder.mPushToken));
                return;
            }

            remainingTime = 0L;

            // The button is disabled before the early returns, so it stays disabled even when the
            // model is missing, paused by a grab in progress, or expired.
            setGrabButtonEnabled(false);
            //异常情况直接退出
            if (orderModel == null) return;
            if (orderModel.isPaused() || orderModel.isExpired()) {
                return;
            }

            DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-grabWaitFinish");
            if (orderModel != null) {
                if (orderModel.getOrder() != null && orderModel.order != null) {
                    DriverTracker.trackBroadcastButtonClick(orderModel.getOrder().mOid, 2, orderModel.order.getClaimPeriod(), orderModel.order.getWaitTime(), 0L);
                }
            }
            // Timeout path: report the timeout, close the card through onOrderClosed and onClose,
            // then drop the active order.
            OrderAnalysisReporter.getInstance().reportTimeout(orderModel.getOrder().mOid, "order_show", containerType.getType());
            onOrderClosed(true);
            onClose();
            ActiveOrderManager.getInstance().clear();
        }

        @Override
        public void cancel() {
            if (!view.isAdded()) {
                return;
            }
            remainingTime = 0L;
            view.onCountdownCancelled();
        }
    };

    /**
     * Receives the answer to the initial strive request sent by grabOrder.
     */
    private final ResponseCallback<String> tenderListener = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String orderId, String nativeData) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).record("抢单请求成功");
            // Runs before the view check, so the loading state is cleared and the bargain state
            // reported even when the card is already detached.
            resetStriveState();
            if (!view.isAdded()) {
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("onReceiveResponse", currentOrder.mOid, currentOrder.mPushToken));
                return;
            }
            if (!isValidResponse(orderId)) {
                return;
            }
            if (null != orderModel) {
                orderModel.stopAudio();
            }
            // When the parsed body carries no order id, the request's id is used so later handlers
            // can still match it to orderModel.
            StriveOrderResult result = SolteTixUtil.parseStriveOrderData(nativeData);
            if (ViewTextUtils.isBlank(result.getOrderID())) {
                result.setOrderID(orderId);
            }
            StriveOrderResult.StriveOrderResultCode resultCode = result.getStriveOrderResultCode();
            // Final codes go straight to preHandleStriveOrderResult with the source label
            // "dStriveOrder". LATE_MISS is not in this list and falls to the generic error branch
            // below.
            if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS
                    || resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) {
                if (null != view) {
                    view.onStriveResultReceived();
                }
                DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-StriverOrder-result:" + resultCode.name());
                preHandleStriveOrderResult("dStriveOrder", result);
            } else if (resultCode == StriveOrderResult.StriveOrderResultCode.WAIT) {
                if (view != null) {
                    view.onStriveResultReceived();
                }
                // WAIT: the start time and counter begin the polling window checked by
                // isRetryAllowed, and the first status query runs after
                // BaseSolteTix.defaultTimeoutMs.
                tickStartTime = TimeUtils.now();
                retryCount = 0;
                scheduleRetry(BaseSolteTix.defaultTimeoutMs);
                onStriveWaiting(currentOrder, result.getIsBargain());
            } else if (resultCode == StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) { // 参数有误，重新接单
                if (null != orderModel) {
                    orderModel.resume();
                }
                setGrabButtonEnabled(true);
                onInvalidParams(result);
            } else {
                // Any other code is handled as an exception with a synthetic error result: it
                // speaks the error, re-enables the button and shows a warning toast.
                handleStriveException(buildErrorResult());
            }
        }

        // Transport or server failure of the strive request; the model may be null.
        @Override
        public void onFailure(String orderId, NBaseResponse model) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).record("抢单请求失败");
            if (model != null) { // 服务器异常/网络异常
                DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-StriveTenderResponse-err:" + model.getErrno());
            }
            resetStriveState();
            DriverTracker.trackStriveOrderFail(1);

            if (!view.isAdded()) {
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("onReceiveError", currentOrder.mOid, currentOrder.mPushToken));
                return;
            }

            view.hideLoading();
            if (!isValidResponse(orderId)) {
                return;
            }
            if (null != orderModel) {
                orderModel.resume();
                orderModel.stopAudio();

                // If the countdown ran out while the request was pending, the model is finished
                // and the card closed instead of being left open.
                if (orderModel.isTimedOut()) {
                    orderModel.finish();
                    handleRegrabOrClear(true);
                }
            }

            showServerMessage(buildErrorResult());
            setGrabButtonEnabled(true);
            // Picks one of three string resources: the limited-server one when NServerLimitHelper
            // flags the response, otherwise the one for mIsZhipaiOrder equal to 1, otherwise the
            // default.
            int errorMsgResId = 2131823510;
            if (NServerLimitHelper.isLimited(model)) {
                errorMsgResId = 2131823543;
            }else if (currentOrder != null && currentOrder.mIsZhipaiOrder == 1) {
                errorMsgResId = 2131823484;
            }
            ToastUtil.showWarningRes(errorMsgResId);
        }
    };

    /**
     * Only stores context and bundle. The bundle's "from_notification" flag is read later in
     * processReceiveOrder.
     */
    public AbsOrderShowPresenter(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    // 未超时或重试次数未超限时允许继续查询
    private boolean isRetryAllowed() {
        // Polling stops only when both limits are passed. With start time T, it continues until
        // now reaches T + defaultTimeoutMs + defaultWaitMs and retryCount is also above
        // defaultCount; either condition alone keeps it going.
        boolean isTimeOut = TimeUtils.now() >= tickStartTime + BaseSolteTix.defaultTimeoutMs + BaseSolteTix.defaultWaitMs;
        if (isTimeOut && retryCount > BaseSolteTix.defaultCount) {
            return false;
        }
        return true;
    }

    /**
     * A single Runnable instance, so cancelRetry can remove every pending poll by identity.
     */
    private final Runnable retryRunnable = () -> queryStriveStatus();

    //校验订单信息
    private boolean checkOrderValid(OrderBroadcastModel model) {
        // A repeat of the model already shown is rejected the same way as a null model. Every
        // rejection logs a tracking event with its reason before returning false.
        if (model == null || model == orderModel || model.getOrder() == null) {
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-showOrder Order is null");
            com.didiglobal.driver.core.support.util.EventTracker2.trackHummerOrderExNull(
                    "",
                    view.getHasFloatPermission(),
                    "order null"
            );
            return false;
        }
        SolteTix order = model.getOrder();
        if (TextUtils.isEmpty(order.cardUrl) || TextUtils.isEmpty(order.originJson)) {
            com.didiglobal.driver.core.support.util.EventTracker2.trackHummerOrderExNull(order.mOid,
                    view.getHasFloatPermission(),
                    "Hummer cardUrl or originJson null");
            return false;
        }
        //校验下广播中的内容是否完整
        CardData cardData = order.cardData;
        // The card needs a progress area with a positive duration, because the countdown display
        // depends on it.
        if (cardData == null || cardData.getProgressArea() == null ||
                order.cardData.getProgressArea().getDuration() <= 0) {
            com.didiglobal.driver.core.support.util.EventTracker2.trackHummerOrderExNull(
                    order.mOid,
                    view.getHasFloatPermission(),
                    "Hummer 播单时长异常");
            return false;
        }
        return true;
    }

    /**
     * Called at the start of each tenderListener callback. A free-bargain grab reports its state
     * change with the arguments 3, -1 and null.
     */
    private void resetStriveState() {
        view.hideLoading();
        if (buttonType == StriveOrderButtonType.FREE_BARGAIN) {
            onBargainStateChanged(3, -1, null);
        }
    }

    /**
     * Receives each poll answer while the first request's result was WAIT.
     */
    private final ResponseCallback<String> striveStatusListener = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String orderId, String nativeData) {
            // An answer for an order that is no longer active, or already handled, cancels any
            // pending polls and stops here.
            if (!isValidResponse(orderId)) {
                cancelRetry();
                return;
            }

            if (null != orderModel) {
                orderModel.stopAudio();
            }
            StriveOrderResult striveOrderResult = SolteTixUtil.parseStriveOrderData(nativeData);
            if (ViewTextUtils.isBlank(striveOrderResult.getOrderID())) {
                striveOrderResult.setOrderID(orderId);
            }
            StriveOrderResult.StriveOrderResultCode resultCode = striveOrderResult.getStriveOrderResultCode();
            if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS
                    || resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) {
                view.hideLoading();
                DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-GetStrvieStatusResponseListener");
                preHandleStriveOrderResult("dQueryStriveStatus", striveOrderResult);
            } else if (resultCode == StriveOrderResult.StriveOrderResultCode.WAIT) {
                // Another WAIT schedules the next poll one second later, within the limits checked
                // by isRetryAllowed.
                handleWaitResult();
            } else {
                view.hideLoading();
                handleStriveException(buildErrorResult());
            }
        }

        @Override
        public void onFailure(String orderId, NBaseResponse model) {
            if (model != null) {
                DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-GetStrvieStatus-err:" + model.getErrno());
                DriverTracker.trackStriveOrderFail(3);
            }

            if (!isValidResponse(orderId)) {
                cancelRetry();
                return;
            }

            // A failed poll is retried at once through a handler post. Once the window is
            // exhausted, the failure's HTTP status is copied onto the synthetic error before it is
            // handled.
            if (isRetryAllowed()) {
                scheduleRetry(0L);
            } else {
                view.hideLoading();
                NBaseResponse baseModel = buildErrorResult();
                if (model != null) {
                    baseModel.setHttpStatus(model.getHttpStatus());
                }
                handleStriveException(baseModel);
            }
        }
    };

    /**
     * 毁单，取消了，记录状态，释放对象
     */
    private void disposeOrder() {
        if (null != orderModel) {
            if (!orderModel.isExpired()) {
                this.orderModel.finish();
            }
        }
        onClose();
    }

    /**
     * A delay of 0 or less posts the poll immediately. Either way the attempt counts toward
     * retryCount.
     */
    private void scheduleRetry(long delay) {
        retryCount++;
        if (delay <= 0L) {
            HandlerUtils.post(retryRunnable);
        } else {
            HandlerUtils.postDelayed(retryRunnable, delay);
        }
    }

    /***
     * 乘客取消/被抢单了 异常状态
     */
    private void handleCancelledOrder(NBaseResponse model) {
        // Only OrderStrived and OrderCancelled lead to the cancel page, with the grab button
        // disabled. Other response types are ignored without logging.
        if (model == null) {
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-goOrderCancel-model=null");
            return;
        }

        if (model instanceof OrderStrived || model instanceof OrderCancelled) {
            setGrabButtonEnabled(false);
            showOrderCancelPage(model);
            DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-goOrderCancel to notifyGoOrderCacelPage");
        }
    }

    /***
     * 重新接收页面/关闭订单
     */
    private void handleRegrabOrClear(boolean isReGrab) {
        // true closes the card through onOrderClosed(true) and onClose. false only clears the
        // active order, which the grab-success path uses before its own onClose.
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-goRegeictPageOrClearOrder:" + isReGrab);
        if (isReGrab) {
            onOrderClosed(true);
            onClose();
        }

        ActiveOrderManager.getInstance().clear();
    }

    /**
     * 处理抢单失败/抢单冲突
     *
     * @param result
     */
    private void handleStriveFail(StriveOrderResult result) {
        DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-goStriveOrderFail");
        if (result == null) {
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-goStriveOrderFail-striveOrderResult=null");
            return;
        }

        setGrabButtonEnabled(false);

        if (result.getCompareTendererInfo() == null
                || result.getMyTendererInfo() == null
                || TextUtils.isEmpty(result.getCompareTendererInfo().getId())
                || TextUtils.isEmpty(result.getMyTendererInfo().getId())) {
            DriverLogger.getInstance().infoDefault("AbsOrderShowViewPresenterV3-goStriveOrderFail to notifyGoOrderCacelPage");
            showOrderCancelPage(result);
        } else {
            DriverLogger.getInstance().infoDefault("AbsOrderShowViewPresenterV3-goStriveOrderFail to notifyGoTenderInfoComparePage");
            // The result is cached in iz.OrderCache, a different cache from the imported
            // OrderCache, for the compare page to read. onPushMessage clears it when a new order
            // arrives.
            iz.OrderCache.setCachedOrder(result);
            showTenderComparePage();
        }
    }

    /**
     * The model is stopped and the active order cleared only while it has not expired. onClose
     * still runs in every case.
     */
    private void handleGrabSuccess() {
        if (null != orderModel && !orderModel.isExpired()) {
            orderModel.stopIfPaused();

            handleRegrabOrClear(false);
        }
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-grabSuccess 抢单成功");
        onClose();
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    private StriveOrderResult buildErrorResult() {
        Context ctx = DriverApplication.getInstance();
        String defaultError = ctx.getString(2131823510);

        if (currentOrder != null && currentOrder.mIsZhipaiOrder == 1) {
            defaultError = ctx.getString(2131823484);
        }

        StriveOrderResult model = new StriveOrderResult();
        model.setTitle(defaultError);
        model.setStriveResult(true);
        model.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.OTHER);
        return model;
    }

    /**
     * Shared error path: hide loading, resume the model, close the card if its countdown already
     * ran out, speak the message, re-enable grabbing and show a toast chosen the same way as in
     * tenderListener.onFailure.
     */
    private void handleStriveException(NBaseResponse model) {
        view.hideLoading();
        DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-handleStriveException");
        if (null != orderModel) {
            orderModel.resume();
            orderModel.stopAudio();
            if (orderModel.isTimedOut()) {
                DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-handleStriveException-countdownfinish");
                orderModel.finish();
                handleRegrabOrClear(true);
            }
        }

        showServerMessage(model);
        setGrabButtonEnabled(true);
        int errorMsgResId = 2131823510;
        if (NServerLimitHelper.isLimited(model)) {
            errorMsgResId = 2131823543;
        }else if (currentOrder != null && currentOrder.mIsZhipaiOrder == 1) {
            errorMsgResId = 2131823484;
        }
        ToastUtil.showWarningRes(errorMsgResId);
    }

    public void onHide() {
    }

    /***
     抢单失败
     */
    private void handleStriveOrderFail(StriveOrderResult result) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).record("抢单失败");
        DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-handleStriveOrderFail");
        cancelRetry();
        if (result == null) {
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-handleStriveOrderFail-striveOrderResult=null");
            return;
        }
        //1 抢单失败详情页
        if (!orderHandled) {
            orderHandled = true;
            String sOid = result.getOrderID();
            if (null != orderModel && !ViewTextUtils.isBlank(sOid)) {
                if (sOid.equalsIgnoreCase(orderModel.getOrder().mOid)) {
                    orderModel.resume();
                    handleStriveFail(result);
                    // The broadcast is released only after handleStriveFail has chosen and shown
                    // its page.
                    orderModel.release();//释放播单
                }
            }
        }
        onStriveOrderFailed(result);
    }

    /***
     抢单成功
     */
    private void handleStriveOrderSuccess(StriveOrderResult result) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).record("抢单成功");
        if (result == null) {
            return;
        }
        if (null == orderModel || orderModel.getOrder() == null) {
            return;
        }
        cancelRetry();  //终止抢单状态轮询
        if (orderHandled) {
            return;
        }
        orderHandled = true;
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-handleStriveOrderSuccess");
        SolteTixConfigStore.getInstance().saveStriveSuccessTime();
        SolteTix order = orderModel.getOrder();

        // With the meter enabled there are three cases: an idle meter binds the order as a normal
        // flow, a serial order binds as a serial flow, and any other state only tracks a mismatch
        // event.
        if (MeterManager.getInstance().isEnabled()) {
            if (MeterManager.getInstance().isIdle()) {
                MeterManager.getInstance().bindOrder(orderModel.getOrder().mOid, 2);
                MeterManager.getInstance().onBroadFlowEnd(orderModel.getOrder().mOid, false);
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("error_msg", String.format("正常播单流程, oid = %s", orderModel.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单流程-米表接入", errorMap);
            } else if (order.mSerialOrder == 1) {
                MeterManager.getInstance().bindSerialOrder(orderModel.getOrder().mOid, 2, true);
                MeterManager.getInstance().onBroadFlowEnd(orderModel.getOrder().mOid, true);
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("error_msg", String.format("连环单播单流程, oid = %s", orderModel.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单流程-米表接入", errorMap);
            } else {
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("error_msg", String.format("Meter is not KongChe, oid = %s", orderModel.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单时米表状态不匹配异常", errorMap);
            }
        }

        // handleGrabSuccess clears the active order and closes the card before the model is
        // resumed and the subclass hook receives the result.
        handleGrabSuccess();
        orderModel.resume();
        onStriveOrderSucceeded(result, order);

        if (order != null) {
            ForwardHelper.send("event_grab_order", order.mOid);
            DriverTracker.trackDriverCardListenSuccess("", order.mOid, "", String.valueOf(order.mIsZhipaiOrder));
        }

    }

    /**
     * A response is dropped when its order id is blank, when no order is active any more, when it
     * belongs to another order than the active one, or when a result has already been handled.
     * This keeps late or duplicate answers from reopening a
     * closed card.
     */
    private boolean isValidResponse(String orderId) {
        if (ViewTextUtils.isBlank(orderId)) {
            return false;
        }

        OrderBroadcastModel activeModel = ActiveOrderManager.getInstance().getActiveModel();
        if (activeModel == null || !ActiveOrderManager.getInstance().isActiveOrder(orderId)) {
            return false;
        }

        return !orderHandled;
    }

    /**
     * 等待抢单
     */
    private void handleWaitResult() {
        // When the window is exhausted, the exception path runs with a synthetic error and the
        // button is re-enabled.
        if (isRetryAllowed()) {
            scheduleRetry(1000L);
        } else {
            view.hideLoading();
            handleStriveException(buildErrorResult());
            setGrabButtonEnabled(true);
        }
    }

    /**
     * 查询抢单状态
     */
    private void queryStriveStatus() {
        // Runs from retryRunnable on the handler. Each poll records tracking code 2 and queries by
        // the order id and push token of the current model.
        if (orderModel == null) {
            return;
        }

        BaseSolteTix order = orderModel.getOrder();
        if (order != null) {
            DriverTracker.trackStriveOrderFail(2);
            StriveOrderRequest request = new StriveOrderRequest();
            request.queryStriveStatus(striveStatusListener, order.mOid, order.mPushToken);
        }
    }

    /**
     * 抢单结果（从服务器返回）
     * <p>
     * 语音播报结果信息
     */
    private void showServerMessage(NBaseResponse model) {
        // Only a StriveOrderResult with striveResult set is spoken. Current audio is stopped
        // first, and reason is used when present, otherwise title, at PUSH_MSG_HP priority.
        if (model == null) {
            return;
        }

        if (model instanceof StriveOrderResult) {
            StriveOrderResult result = (StriveOrderResult) model;
            if (result.isStriveResult()) {
                if (null != orderModel) {
                    orderModel.stopAudio();
                }
                String msg = result.getReason();
                if (TextUtils.isEmpty(msg)) {
                    msg = result.getTitle();
                }

                Tts.speakWithPriority(msg, Priority.PUSH_MSG_HP);
            }
        }
    }

    //兼容旧的抢单处理
    private void preHandleOldPushStriveOrder(NBaseResponse model) {
        // Handles the older cancel and grabbed-by-other pushes. With the view detached nothing
        // happens, not even stopping the poll.
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-preHandleOldPushStriveOrder");

        if (!view.isAdded()) {
            return;
        }

        view.hideLoading();
        if (null != view) {
            view.onStriveResultReceived();
        }
        cancelRetry();  //终止抢单状态轮询

        // Only the first such push is acted on for the shown order; orderHandled then blocks both
        // later pushes and later network answers.
        if (!orderHandled) {
            orderHandled = true;

            if (model instanceof OrderCancelled || model instanceof OrderStrived) {
                if (model instanceof OrderCancelled) {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).record("乘客取消订单");
                } else {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).record("订单被抢");
                }
                if (null != orderModel) {
                    // The broadcast is released before the cancel page is shown, and the model is
                    // resumed afterwards.
                    orderModel.release(); //释放播单
                    handleCancelledOrder(model);
                    orderModel.resume();
                }
            }
        }
    }

    /**
     * Single entry point for final results from the strive request ("dStriveOrder"), from polling
     * ("dQueryStriveStatus") and from pushes ("push"). The label goes into the handle-result
     * report.
     */
    private void preHandleStriveOrderResult(String from, StriveOrderResult result) {
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-preHandleStriveOrderResult");
        if (null != result) {
            view.hideLoading();
            if (null != view) {
                view.onStriveResultReceived();
            }

            StriveOrderResult.StriveOrderResultCode resultCode = result.getStriveOrderResultCode();

            // On success the serial-order status is sent with SolteTixStatus(0, 1), where a grab
            // sends (0, 0). The result is reported with code 1 under succ_oids when present, else
            // under the current order id.
            if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS) {
                SolteTixUtils.INSTANCE.notifySolteTixStatus(currentOrder.mSerialOrder, new SolteTixStatus(0, 1));
                onOrderGrabbed();
                // 优先使用 succ_oids 作为订单号
                String orderID = currentOrder.mOid;
                if (!ViewTextUtils.isBlank(result.succ_oids)) {
                    orderID = result.succ_oids;
                }
                OrderAnalysisReporter.getInstance().reportHandleResult(orderID, from, 1);
                handleStriveOrderSuccess(result);
            } else if (resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.LATE_MISS
                    || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER
                    || resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL
                    || resultCode == StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS
            ) {
                String orderID = currentOrder.mOid;
                if (!ViewTextUtils.isBlank(result.succ_oids)) {
                    orderID = result.succ_oids;
                }
                if (resultCode == StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) {
                    FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(orderID, "broadcast", "handle_result_9w1", null);
                }
                OrderAnalysisReporter.getInstance().reportHandleResult(orderID, from, resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL ? 3
                        : 2);
                handleStriveOrderFail(result);	//收到抢单结果，派发数据
            }
        } else {
            view.hideLoading();
            handleStriveException(buildErrorResult());
        }
    }

    /**
     * Recovers the card when a non-order push arrives and no model is shown. A model still held by
     * ActiveOrderManager gets this listener again and is marked played, so grabOrder's played
     * check passes; otherwise the view shows the empty state.
     */
    private void processOrderShowFromCrash() {
        if (null == orderModel) {
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-processOrderShowFromCrash");
            //从Crash中读取播单
            OrderBroadcastModel solteTixModel = ActiveOrderManager.getInstance().getActiveModel();
            if (null != solteTixModel) {
                DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-from crash resetStatus");
                solteTixModel.setListener(countdownListener);
                solteTixModel.markPlayed();
                showOrder(solteTixModel);
            } else {
                if (OrderCache.getInstance().getCurrentOrder() != null) {
                    com.didiglobal.driver.core.support.util.EventTracker2.trackSoltetixModelNullFilter(OrderCache.getInstance().getCurrentOrder().mOrderId, 1);
                } else {
                    com.didiglobal.driver.core.support.util.EventTracker2.trackSoltetixModelNullFilter("", 1);
                }
                view.updateState(new SolteTixState.EmptyState(), null);
            }
        }
    }

    private void processReceiveOrder(SolteTix order) {
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-processReceiveOrder");

        //每个BRoadOrderModel都有自己独立的对象
        OrderBroadcastModel brModel = new OrderBroadcastModel(order, countdownListener);
        boolean valid = ActiveOrderManager.getInstance().setComingOrder(brModel, orderModel);
        boolean fromNotification = bundle != null && bundle.getBoolean("from_notification", false);
        OrderAnalysisReporter.getInstance().reportCardDisplayed(order.mOid, containerType.getType());
        if (fromNotification) {
            EventTracker2.trackOrderBannerClick(order.mOid, order.mPushToken);
        }
        // Only an accepted order is shown and passed to onOrderShown; onOrderReceived runs for
        // every pushed order.
        if (valid) {
            DriverLogger.getInstance().logWithDefaultTag("AbsOrderShowViewPresenterV3-OrderShow  startNewTickCount()");
            //显示单子
            showOrder(brModel);
            onOrderShown(order);
        }
        onOrderReceived(order);
    }

    /**
     * 处理固定价格、免费的抢单类型
     */
    private StriveOrderButtonType updateButtonType(int price, String bargain) {
        if (bargain != null) {
            buttonType = StriveOrderButtonType.FREE_BARGAIN;
        } else if (price != -1) {
            buttonType = StriveOrderButtonType.FIXED_BARGAIN;
        } else {
            buttonType = StriveOrderButtonType.NORMAL;
        }

        return buttonType;
    }

    /**
     * Marks the model as closed by the driver rather than passively, and only while it has not
     * expired.
     */
    private void markOrderClosing() {
        if (null != orderModel && !orderModel.isExpired()) {
            //被动 false;　主动　true
            orderModel.setPushFlag(true);
        }
    }

    //保存订单并且显示单子
    private void showOrder(OrderBroadcastModel solteTixModel) {
        // An invalid model replaces the card with the empty state.
        if (!checkOrderValid(solteTixModel)) {
            view.updateState(new SolteTixState.EmptyState(), null);
            return;
        }

        // Resetting the flag before the loading check means a discarded order still clears
        // orderHandled for the order currently shown.
        orderHandled = false;       //多条通道进单 防止进过来一条就finish
        //忙时时show失败
        if (view.isLoading() && currentOrder != null) {
            //在loading刷新时收到了新的播单,loading无法判断是否是同一条，所以只要是loading中收到就忽略新的播单
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-loading" + currentOrder.mOid + "discard order:" + solteTixModel.getOrder().mOid);
            com.didiglobal.driver.core.support.util.EventTracker2.trackNewSerialExClose(solteTixModel.getOrder().mOid,
                    "抢单的loading对话框正在显示", 1);
            return;
        }
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-showOrder:" + solteTixModel.getOrder().mOid);
        // From here on every handler and listener works against this model and its order.
        orderModel = solteTixModel;
        currentOrder = orderModel.getOrder();
        view.bindOrder(currentOrder);
        // 启动倒计时刷新
        startRefreshTimer();
    }

    /**
     * Reuses one task and removes any pending post before posting again, so at most one check is
     * queued. It runs once, 10 seconds after the last showOrder.
     */
    private void startRefreshTimer() {
        RefreshTask task = this.refreshTask;
        if (task == null) {
            this.refreshTask = new RefreshTask(this);
        } else {
            HandlerUtils.removeCallbacks(task);
        }
        HandlerUtils.postDelayed(this.refreshTask, 10000L);
    }

    /**
     * 用户点击毁单
     */
    public void onCloseButtonClick() {
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-closeButtonClick dispose order manually");
        if (null != orderModel) {
            BaseSolteTix order = orderModel.getOrder();
            DriverTracker.trackDriverCardListen("", order.mOid, "", String.valueOf(order.mIsZhipaiOrder), "0");
            OrderAnalysisReporter.getInstance().reportRefuseClick(order.mOid, containerType.getType());
        }

        markOrderClosing();
        disposeOrder();
    }

    /***
     * 播单接口
     */
    public void onPushMessage(Object model) {
        if (model == null) {
            return;
        }

        boolean isSolteTix = (model instanceof SolteTix);
        //出现BroadOrder的情况就不用处理异常情况了
        if (!isSolteTix) {
            processOrderShowFromCrash();
        }

        if (isSolteTix) {  //新播单
            // Drops a compare-page result cached for an earlier order before the new order is
            // processed.
            iz.OrderCache.clear();
            processReceiveOrder((SolteTix) model);
        } else if (model instanceof OrderCancelled) {//播单取消

            OrderCancelled cancelReason = (OrderCancelled) model;
            DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-OrderCancelled-OrderId:" + cancelReason.mOrderId);
            if (ActiveOrderManager.getInstance().isActiveOrder(cancelReason.mOrderId)) {
                preHandleOldPushStriveOrder(cancelReason);
            }
        } else if (model instanceof OrderStrived) { //抢单
            OrderStrived striveReason = (OrderStrived) model;
            DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-OrderStrived-OrderId:" + striveReason.mOrderId);
            if (ActiveOrderManager.getInstance().isActiveOrder(striveReason.mOrderId)) {
                preHandleOldPushStriveOrder(striveReason);
            }
        } else if (model instanceof StriveOrderResult) {
            StriveOrderResult striveOrder = (StriveOrderResult) model;
            DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-StriveOrderResult-OrderId:" + striveOrder.getOrderID());
            if (ActiveOrderManager.getInstance().isActiveOrder(striveOrder.getOrderID())) {
                preHandleStriveOrderResult("push", striveOrder);
            }
        }
    }

    /**
     * A manual click grabs with no fixed price and no bargain, then reports the click with type 1.
     */
    public void onGrabButtonClick() {
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-graborder:manuual click");
        grabOrderDefault();
        onGrabClicked(1);
    }

    /***
     抢单
     */
    public void grabOrder(int price, String bargain) {
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-grabOrder");
        if (orderModel == null) {
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-grabOrder-OrderModel=null");
            return;
        }

        if (!orderModel.isPlayed() || orderModel.isExpired()) {//还在播放状态或被软件层主动取消都不要抢单
            DriverLogger.getInstance().reportDiagnose("新版 AbsOrderShowViewPresenterV3-grabOrder-ret false");
            String cancelType = NetworkMonitor.getInstance().getStatus() != 0 || orderModel.isPlayed() ? "2" : "1";
            OrderAnalysisReporter.getInstance().reportWarning(orderModel.getOrder().mOid,
                    containerType.getType(),
                    "AbsOrderShowViewPresenterV3-grabOrder-ret false", cancelType);
            return;
        }
        // The flag is cleared for the new attempt, and the model is paused so
        // countdownListener.pause skips the timeout close while the request is pending.
        orderHandled = false;
        orderModel.pause();
        SolteTix order = orderModel.getOrder();
        SolteTixUtils.INSTANCE.notifySolteTixStatus(order.mSerialOrder, new SolteTixStatus(0, 0));

        setGrabButtonEnabled(false);
        DriverTracker.trackDriverCardListen("", order.mOid, "", String.valueOf(order.mIsZhipaiOrder), "1");
        OrderAnalysisReporter.getInstance().reportGrabClick(order.mOid, containerType.getType());
        //设置必要参数
        updateButtonType(price, bargain);
        onGrabRequest(order);
        TrackerProvider.byName(SolteTixChannel.flutterChannel).record("发送抢单请求");
        // 直接抢单
        StriveOrderRequest request = new StriveOrderRequest();
        request.striveOrder(tenderListener, order, price, bargain);
    }

    /**
     * 抢单
     */
    public void grabOrderWithType(int orderGrabType) {
        grabOrder(orderGrabType, null);
    }

    /**
     * 关闭订单
     */
    public void onClose() {
        DriverLogger.getInstance().infoDefault("新版 AbsOrderShowViewPresenterV3-onClose 关闭订单");
        view.hideLoading();
        if (null != orderModel) {
            orderModel.stopAudio();
            if (orderModel.isTimedOut()) {
                orderModel.finish();
            } else {
                orderModel.cancelCountdown();
            }
        }

        ActiveOrderManager.getInstance().clear();
    }

    /**
     * Holds the presenter through a WeakReference, so a queued task does not keep it reachable.
     */
    private static class RefreshTask implements Runnable {
        WeakReference<AbsOrderShowPresenter> presenterRef;

        public RefreshTask(AbsOrderShowPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }


        @Override
        public void run() {

            String token = UserSession.getInstance().getToken();
            //未登录则不去显示
            if (!VoiceFacade.getInstance().isPlaying() || ViewTextUtils.isBlank(token)) {
                return;
            }

            AbsOrderShowPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            Context mContext = presenter.context;
            SolteTix currentOrder = presenter.currentOrder;

            //有播单且应用不在前台时,尝试拉起抢单页面
            if (currentOrder != null && ActiveOrderManager.getInstance().hasActiveOrder()
                    && !ActivityStateChecker.isForeground(mContext) && !ConnectionHelper.getInstance().isForeground()) {
                ActivityStateChecker.ensureAppRunning(mContext);
            }
        }
    }

    /**
     * Removes a pending refresh check; it does nothing if none was ever created.
     */
    public void stopRefreshTimer() {
        if (null != refreshTask) {
            HandlerUtils.removeCallbacks(refreshTask);
        }
    }

    /**
     * 播放语音列表
     *
     * @param list 类型是PlayData
     */
    protected void setPlayList(List<PlayData> list) {
        if (null != orderModel) {
            orderModel.playAudio(list);
        }
    }

    /**
     * 抢单/
     */
    private void grabOrderDefault() {
        grabOrder(-1, null);
    }

    /**
     * 抢单
     */
    public void grabOrderWithToken(String bargain) {
        grabOrder(-1, bargain);
    }

    /**
     * 取消抢单状态查询
     */
    protected void cancelRetry() {
        HandlerUtils.removeCallbacks(retryRunnable);
    }

    /**
     * 抢单成功后执行相应动作
     */
    protected abstract void onOrderGrabbed();

    /**
     * from and "orderId" are joined without a separator: ("x", "1", "t") gives "...msg : xorderId
     * = 1, pushToke = t".
     */
    protected String buildLogMessage(String from, String oid, String pushToken) {
        return "新版 AbsOrderShowViewPresenterV3 msg : " + from + "orderId = " + oid + ", pushToke = " + pushToken;
    }

    //更新抢单按钮可用状态
    protected void setGrabButtonEnabled(boolean enable) {
        view.setGrabOrderBtnEnabled(enable);
    }

    /**
     * Must be called before any push or click, because most methods use view without a null check.
     */
    public void setView(V view) {
        this.view = view;
    }

    /**
     * Must be set before orders arrive, because the display, timeout, refuse and grab reports read
     * its type.
     */
    public void setContainerType(SolteTixContainerType containerType) {
        this.containerType = containerType;
    }
}
