/*
 * Shows one broadcast order card at a time and drives the driver's attempt to grab it. Pushed
 * messages enter through handlePushMessage, which either builds a countdown model and shows the
 * card, or routes a cancellation, a taken-order notice or a grab result to the current card. A
 * grab click goes through grabOrder to a network request; tenderListener handles the reply, and a
 * WAIT reply starts polling through scheduleStatusQuery, statusQueryTask and statusListener. Every
 * result path meets at the shared handled flag, so only the first outcome for a card is acted on.
 * orderModel and ActiveOrderManager hold the countdown and active-order state, and onClose and
 * ActiveOrderManager.clear end it.
 */
package app.soltetix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NServerLimitHelper;
import com.garvidor.didi.tnet.ResponseCallback;

import network.NetworkMonitor;

import app.driver.proxy.ConnectionHelper;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;

import iz.IntervalTimer;
import iz.OrderCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixChannel;
import app.order.phoneprotect.DriverTracker;
import app.order.phoneprotect.ForwardHelper;
import app.order.config.SolteTixConfigStore;
import app.tts2.Tts;
import app.core.log.DriverLogger;
import app.context.TrackerProvider;
import driver.order.broadcast.OrderBroadcastModel;
import soltetix.SolteTixUtils;
import soltetix.parser.SolteTixUtil;
import soltetix.parser.StriveOrderRequest;
import meter.MeterManager;
import app.ui.util.ToastUtil;

/**
 * Subclasses must supply the view through setView and the container type through setContainerType
 * before a push arrives, because the display, grab and reporting paths all read them.
 */
public abstract class AbstractOrderShowPresenter<V extends OrderShowView> implements PresenterContract {

    public Context context;
    public Bundle bundle;

    /**
     * Holds the last value given by the countdown callbacks. It is reset to 0 when the grab
     * countdown ends or is cancelled, and getCountDown reads it.
     */
    protected long countDown;
    public V view;
    private SolteTixContainerType containerType;

    /**
     * Created lazily and reused for each shown card. startTimeoutTask and detach remove its
     * pending run.
     */
    private TimeoutTask timeoutTask;

    /**
     * 当前订单的抢单结果是否已处理
     */
    private volatile boolean handled = false;


    /**
     * Always assigned together in showOrder, where order becomes orderModel.getOrder(), so both
     * refer to the card on screen.
     */
    protected SolteTix order = null;
    protected OrderBroadcastModel orderModel = null;
    /**
     * Drive the polling window: waitCount grows with each scheduled poll, and waitStartTime marks
     * when the WAIT reply arrived. shouldWaitStrive reads both.
     */
    private int waitCount = 0;
    private long waitStartTime;

    public AbstractOrderShowPresenter(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    /**
     * Runs 10 seconds after a card is shown. It holds the presenter weakly, so the pending
     * runnable does not keep the presenter reachable, and it does nothing once the presenter has
     * been collected.
     */
    private static class TimeoutTask implements Runnable {
        WeakReference<AbstractOrderShowPresenter> presenterRef;

        public TimeoutTask(AbstractOrderShowPresenter presenter) {
            super();
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void run() {
            // Acts only while voice playback is running and a session token exists.
            String token = UserSession.getInstance().getToken();
            boolean isPlaying = VoiceFacade.getInstance().isPlaying();
            if (isPlaying && !ViewTextUtils.isBlank(token)) {
                AbstractOrderShowPresenter presenter = presenterRef.get();
                if (presenter == null) {
                    return;
                }
                Context context = presenter.context;
                SolteTix order = presenter.order;
                // The app is brought back only when a card and an active order still exist, the
                // app is in the background and the connection helper reports no connection.
                if (order != null && ActiveOrderManager.getInstance().hasActiveOrder()) {
                    if (!ActivityStateChecker.isForeground(context) && !ConnectionHelper.getInstance().isConnected()) {
                        ActivityStateChecker.ensureAppRunning(context);
                    }
                }
            }
        }
    }

    /**
     * Countdown callbacks for the model in orderModel. Each one first checks that the view is
     * still added, so callbacks that arrive after the view goes do not touch it.
     */
    private final IntervalTimer countDownCallback = new IntervalTimer() {
        @Override
        public void startAfter(long counts) {
            // While the grab loading is showing, the ticks update neither the button nor
            // countDown.
            if (view.isAdded() && !view.isLoadingShowing()) {
                AbstractOrderShowPresenter.this.countDown = counts;
                view.setGrabCountBtnText((int) counts);
            }
        }

        @Override
        public void pause() {

            if (!view.isAdded()) {
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("grabWaitFinish", order.mOid, order.mPushToken));
                return;
            }
            // The grab countdown has ended, so the button is disabled before the checks below,
            // even when nothing else follows.
            countDown = 0;
            setGrabButtonEnabled(false);

            if (orderModel == null) {
                return;
            }
            // A paused model means a grab request is in flight (grabOrder pauses it), and an
            // expired one is already finished. In either case the grab result, not this timeout,
            // decides what happens next.
            if (orderModel.isPaused() || orderModel.isExpired()) {
                return;
            }

            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-grabWaitFinish");
            if (orderModel != null && orderModel.getOrder() != null) {
                if (orderModel.order != null) {
                    DriverTracker.trackBroadcastButtonClick(orderModel.getOrder().mOid, 2, orderModel.order.getClaimPeriod(), order.getWaitTime(), 0L);
                }
            }
            // Counts as an unanswered card. The card is marked handled so that a late grab result
            // or push is ignored, then it is closed and the active order is dropped.
            OrderAnalysisReporter.getInstance().reportTimeout(orderModel.getOrder().mOid, "order_show", containerType.getType());
            setHandled(true);
            onClose();
            ActiveOrderManager.getInstance().clear();
        }

        /**
         * 取消抢单倒计时
         */
        @Override
        public void cancel() {
            // Ends the countdown early and lets the driver grab at once.
            if (view.isAdded()) {
                countDown = 0;
                setGrabButtonEnabled(true);

            }
        }

        /**
         * 更新抢单不可点击的倒计时
         */
        @Override
        public void setInterval(long counts) {
            // Shows the countdown during which grabbing is not yet allowed.
            if (view.isAdded()) {
                AbstractOrderShowPresenter.this.countDown = counts;
                view.setForbiddenGrabCountBtnText((int) counts);
            }
        }
    };

    /**
     * Finishes a model that has not yet expired so that its countdown stops, then runs the common
     * close.
     */
    private void disposeOrder() {
        // 退出倒计时
        if (orderModel != null && !orderModel.isExpired()) {
            orderModel.finish();
        }
        onClose();
    }

    /**
     * Logs a refusal with flag "0"; grabOrder logs the same event with "1".
     */
    public void onCloseClick() {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-closeButtonClick dispose order manually");
        // 标记关闭
        if (orderModel != null) {
            final BaseSolteTix order = orderModel.getOrder();
            DriverTracker.trackDriverCardListen(order.mReceiveLevel, order.mOid, "", String.valueOf(order.mIsZhipaiOrder),
                    "0");
            OrderAnalysisReporter.getInstance().reportRefuseClick(order.mOid, containerType.getType());
        }
        // The push flag has to be set on the model before disposeOrder finishes it.
        markOrderCancelled();
        disposeOrder();
    }

    /**
     * A null message is ignored. A new order replaces the card, while the other three message
     * types act only when their order id is the active order.
     */
    public void handlePushMessage(Object model) {
        if (model == null) {
            return;
        }

        // For any message that is not a new order, first rebuild the card from ActiveOrderManager
        // if this presenter has no model, for example after the screen was recreated.
        boolean isSolteTix = (model instanceof SolteTix);
        if (!isSolteTix) {
            processOrderShowFromCrash();
        }

        if (isSolteTix) {
            // Drops any failure result cached for the comparison page before the new order is
            // shown.
            OrderCache.clear();
            processReceiveOrder((SolteTix) model);
        } else if (model instanceof OrderCancelled) { // 乘客取消订单
            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-OrderCancelled-OrderId:" + ((OrderCancelled) model).mOrderId);
            // 当前活动订单就是该订单时才处理
            if (ActiveOrderManager.getInstance().isActiveOrder(((OrderCancelled) model).mOrderId)) {
                preHandleOldPushOrder((OrderCancelled) model);
            }
        } else if (model instanceof OrderStrived) { // 订单被抢
            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-OrderStrived-OrderId:" + ((OrderStrived) model).mOrderId);
            if (ActiveOrderManager.getInstance().isActiveOrder(((OrderStrived) model).mOrderId)) {
                preHandleOldPushOrder((OrderStrived) model);
            }
        } else if (model instanceof StriveOrderResult) { // 直接推送抢单结果
            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-StriveOrderResult-OrderId:" + ((StriveOrderResult) model).getOrderID());
            // 如果有active单，并且可以正常处理
            if (ActiveOrderManager.getInstance().isActiveOrder(((StriveOrderResult) model).getOrderID())) {
                preHandleStriveResult("push", (StriveOrderResult) model);
            }
        }
    }

    /**
     * Grabs through the default path, which passes -1 to grabOrder, then calls postOrderRequest.
     */
    protected void grabOrderFromUser(int isBridex) {
        grabOrderDefault();
        postOrderRequest();
    }

    private final View.OnClickListener grabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-graborder:manuual click");
            grabOrderFromUser(1); //手动
        }
    };

    private void grabOrderDefault() {
        grabOrder(-1);
    }

    /**
     * Sends the grab request only for a card whose audio has been played and which has not
     * expired. Otherwise it only records a warning.
     */
    public void grabOrder(int isBRIDEX) {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-grabOrder 执行抢单");
        if (orderModel == null) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-grabOrder-OrderModel=null");
            return;
        }
        boolean isGrabed = orderModel.isPlayed() && !orderModel.isExpired();
        if (isGrabed) {
            // Clears the flag so that the outcome of this new attempt can be handled, even if an
            // earlier outcome set it.
            handled = false;
            // Pausing the model makes the countdown's pause handler return early while the request
            // runs.
            orderModel.pause();

            final SolteTix order = orderModel.getOrder();
            SolteTixUtils.INSTANCE.notifySolteTixStatus(order.mSerialOrder, new SolteTixStatus(0, 0));
            startStrive(order);
            setGrabButtonEnabled(false);
            //抢单本地埋点
            DriverTracker.trackDriverCardListen(order.mReceiveLevel, order.mOid, "", String.valueOf(order.mIsZhipaiOrder),
                    "1");
            OrderAnalysisReporter.getInstance().reportGrabClick(order.mOid, containerType.getType());
            // tenderListener receives the reply. isBRIDEX is passed through unchanged.
            new StriveOrderRequest().striveOrder(tenderListener, order, isBRIDEX, null);

        } else {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-grabOrder-ret false");

            // The trigger is "2" when the network status is not 0 or the card was played, which in
            // this branch means it has expired. It is "1" otherwise, for example for a card that
            // was never played on a normal network.
            String triggerType =
                    NetworkMonitor.getInstance().getStatus() != 0 || orderModel.isPlayed() ? "2" : "1";

            OrderAnalysisReporter.getInstance().reportWarning(orderModel.getOrder().mOid, containerType.getType(), "AbsOrderShowViewPresenter-grabOrder-ret false", triggerType);
        }
    }

    /**
     * Handles the reply to the grab request. The view checks come first, so that a reply arriving
     * after the card is gone only logs.
     */
    private final ResponseCallback<String> tenderListener = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String orderId, String response) {
            if (!view.isAdded()) {
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("onReceiveResponse", order.mOid, order.mPushToken));
                return;
            }
            view.hideLoading();

            // A paused model means the grab button still shows its in-progress text, so the normal
            // action text is restored.
            if (orderModel != null && orderModel.isPaused()) {
                view.setGrabText(getActionText(order));
            }

            // Drops replies for a blank or non-active order id, or for a card whose outcome is
            // already handled.
            if (!isValidOrder(orderId)) {
                return;
            }
            if (orderModel != null) {
                orderModel.stopAudio();
            }

            StriveOrderResult result = SolteTixUtil.parseStriveOrderData(response);

            // Some replies leave out the order id, so the id of the request is used, and later
            // matching against orderModel still works.
            if (ViewTextUtils.isBlank(result.getOrderID())) {
                result.setOrderID(orderId);
            }

            StriveOrderResult.StriveOrderResultCode code = result.getStriveOrderResultCode();
            // LATE_MISS goes through preHandleStriveResult as a push of the same code does.
            boolean needHandleOrder = code == StriveOrderResult.StriveOrderResultCode.SUCCESS ||
                    code == StriveOrderResult.StriveOrderResultCode.LATE_MISS ||
                    code == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER ||
                    code == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL ||
                    code == StriveOrderResult.StriveOrderResultCode.OTHER;
            if (needHandleOrder) {
                DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-StriverOrder-result:" + code.name());
                preHandleStriveResult("dStriveOrder", result);
            } else if (code == StriveOrderResult.StriveOrderResultCode.WAIT) {
                // Opens a new polling window. The counter restarts, the start time is recorded,
                // and the first status query waits defaultTimeoutMs. Any other code is dropped
                // after the loading is hidden.
                waitCount = 0;
                waitStartTime = TimeUtils.currentTimeMillis();
                scheduleStatusQuery(BaseSolteTix.defaultTimeoutMs);
                showOrderTip(order);
            }
        }

        // Transport or server failure of the grab request. The button text and loading are
        // restored before the order check, so the UI recovers even for a stale reply.
        @Override
        public void onFailure(String orderId, NBaseResponse response) {
            if (response != null) {
                DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-StriveTenderResponse-err:" + response.getErrno());
            }
            DriverTracker.trackStriveOrderFail(1);

            if (!view.isAdded()) {
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("onReceiveError", order.mOid, order.mPushToken));
                return;
            }
            //先恢复抢单文案和状态
            view.setGrabText(getActionText(order));
            view.hideLoading();

            if (!isValidOrder(orderId)) {
                return;
            }
            // Resumes the countdown that grabOrder paused. If the card has already timed out, it
            // is finished, marked handled, closed and cleared instead of staying open.
            if (orderModel != null) {
                orderModel.resume();
                orderModel.stopAudio();
                if (orderModel.isTimedOut()) {
                    orderModel.finish();
                    handleRejectOrClear(true);
                }
            }

            // buildFailResult is marked as a strive result, so its title is spoken.
            showServerMessage(buildFailResult());
            setGrabButtonEnabled(true);

            // Picks the toast text: the server-limit text when NServerLimitHelper flags the
            // response, otherwise the text for an order where mIsZhipaiOrder is 1, otherwise the
            // general failure text.
            int strRes = R.string.line_broadcast_str_snatch_fail;
            boolean isFiltered = NServerLimitHelper.isServerLimited(response);

            if (isFiltered) {
                strRes = R.string.broacast_snatch_fail_by_fliter;
            } else {
                if (order != null && order.mIsZhipaiOrder == 1) {
                    strRes = R.string.broadcast_zhipai_shutdown_str;
                }
            }
            ToastUtil.showWarningRes(strRes);
        }
    };

    /**
     * 订单号非空、是当前活动订单且结果尚未处理时有效
     */
    private boolean isValidOrder(String orderId) {

        if (ViewTextUtils.isBlank(orderId)) {
            return false;
        }

        if (ActiveOrderManager.getInstance().getActiveModel() == null
                || !ActiveOrderManager.getInstance().isActiveOrder(orderId)) {
            return false;
        }


        // Keeps a card from being handled twice when both a push and a network reply carry its
        // result.
        return !handled ;
    }

    /**
     * Handles each status poll started by a WAIT reply. A poll for an order that is no longer
     * valid stops any further polling.
     */
    private final ResponseCallback<String> statusListener = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String orderId, String response) {
            if (!isValidOrder(orderId)) {
                cancelStatusQuery();
                return;
            }
            if (orderModel != null) {
                orderModel.stopAudio();
            }
            StriveOrderResult result = SolteTixUtil.parseStriveOrderData(response);

            if (ViewTextUtils.isBlank(result.getOrderID())) {
                result.setOrderID(orderId);
            }

            StriveOrderResult.StriveOrderResultCode code = result.getStriveOrderResultCode();
            // LATE_MISS is not in this set, so a LATE_MISS from polling falls into the last branch
            // and only hides the loading.
            boolean needHandleOrder = code == StriveOrderResult.StriveOrderResultCode.SUCCESS ||
                    code == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER ||
                    code == StriveOrderResult.StriveOrderResultCode.OTHER ||
                    code == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL;
            if (needHandleOrder) {
                view.hideLoading();
                DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-GetStrvieStatusResponseListener");
                preHandleStriveResult("dQueryStriveStatus", result);

            } else if (code == StriveOrderResult.StriveOrderResultCode.WAIT) {
                // Either schedules the next poll or gives up, depending on the waiting window.
                handleWaitStatus();
            } else {
                view.hideLoading();
            }

        }

        @Override
        public void onFailure(String orderId, NBaseResponse response) {
            // The failure is tracked only when a response object exists.
            if (response != null) {
                DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-GetStrvieStatus-err:" + response.getErrno());
                DriverTracker.trackStriveOrderFail(3);
            }
            if (!isValidOrder(orderId)) {
                cancelStatusQuery();
                return;
            }
            // 上一次失败，继续轮询
            if (shouldWaitStrive()) {
                // The retry is posted at once, with no delay, and still increments waitCount.
                scheduleStatusQuery(0);
                return;
            }

            view.hideLoading();
            // Builds the synthetic failure and copies the HTTP status from the response, when one
            // exists, for the spoken and toast handling.
            StriveOrderResult result = buildFailResult();
            if (response != null) {
                result.setHttpStatus(response.getHttpStatus());
            }
            handleStriveException(result);
        }
    };

    /**
     * Builds a local OTHER failure for cases with no server result. Its title depends on
     * mIsZhipaiOrder, as the toast text does.
     */
    private StriveOrderResult buildFailResult() {
        Context context = DriverApplication.getInstance();
        String warnTitle = context.getString(R.string.line_broadcast_str_snatch_fail);
        if (order != null && order.mIsZhipaiOrder == 1) {
            warnTitle = context.getString(R.string.broadcast_zhipai_shutdown_str);
        }

        StriveOrderResult result = new StriveOrderResult();
        result.setTitle(warnTitle);
        // Setting the strive-result flag is what lets showServerMessage speak the title.
        result.setStriveResult(true);
        result.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.OTHER);

        return result;
    }

    /**
     * With clear true, the card is marked handled and closed before the active order is dropped.
     * With false, onGrabSuccess uses it only to drop the active order.
     */
    private void handleRejectOrClear(boolean clear) {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-goRegeictPageOrClearOrder:" + clear);
        if (clear) {
            setHandled(true);
            onClose();
        }
        ActiveOrderManager.getInstance().clear();
    }

    /**
     * Shared failure ending for polling. It resumes the paused countdown, closes the card if the
     * card has timed out, speaks the message, enables the button again and shows a toast chosen as
     * in the grab failure.
     */
    private void handleStriveException(NBaseResponse response) {
        view.hideLoading();

        DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-handleStriveException");
        if (orderModel != null) {
            orderModel.resume();
            orderModel.stopAudio();
            if (orderModel.isTimedOut()) {
                DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-handleStriveException-countdownfinish");
                orderModel.finish();
                handleRejectOrClear(true);
            }
        }
        showServerMessage(response);
        setGrabButtonEnabled(true);

        int strRes = R.string.line_broadcast_str_snatch_fail;
        boolean isFiltered = NServerLimitHelper.isServerLimited(response);

        if (isFiltered) {
            strRes = R.string.broacast_snatch_fail_by_fliter;
        } else {
            if (order != null && order.mIsZhipaiOrder == 1) {
                strRes = R.string.broadcast_zhipai_shutdown_str;
            }
        }
        ToastUtil.showWarningRes(strRes);
    }

    /**
     * Polling continues while the time window is open or while waitCount is at most defaultCount.
     * For example, with a start of 10000 ms, a timeout of 3000 and a wait of 2000, the deadline is
     * 15000; after that, polling goes on only while the count allows it.
     */
    private boolean shouldWaitStrive() {
        long now = TimeUtils.currentTimeMillis();
        long deadline = waitStartTime + BaseSolteTix.defaultTimeoutMs + BaseSolteTix.defaultWaitMs;
        return now < deadline || waitCount <= BaseSolteTix.defaultCount;
    }

    /**
     * A cancellation or taken-order push ends polling and the loading even when the card is
     * already handled. The cancel page is shown only for the first outcome.
     */
    private void preHandleOldPushOrder(final NBaseResponse model) {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-preHandleOldPushStriveOrder");
        view.hideLoading();
        cancelStatusQuery();
        // A grab result that is already handled makes this push a no-op beyond stopping the poll.
        if (handled) {
            return;
        }
        handled = true;
        if (model instanceof OrderCancelled || model instanceof OrderStrived) {

            if (model instanceof OrderCancelled) {
                // 上报订单取消
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .report("乘客取消订单");
            } else {
                // 上报订单被抢
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .report("订单被抢");
            }

            // The model is resumed before routing to the cancel page and released afterwards.
            if (orderModel != null) {
                orderModel.resume();
                goOrderCancelPage(model);
                orderModel.release();
            }
        }
    }

    /**
     * Runs once for a successful grab. Polling is stopped before the handled check, so a duplicate
     * success still cancels pending polls.
     */
    private void handleGrabSuccess(final StriveOrderResult result) {
        if (result == null) {
            return;
        }
        if (orderModel == null || orderModel.getOrder() == null) {
            return;
        }
        cancelStatusQuery();
        if (handled) {
            return;
        }
        handled = true;
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-抢单Success");

        // 保存抢单时间
        SolteTixConfigStore.getInstance().saveStriveSuccessTime();
        SolteTix order = orderModel.getOrder();

        // With the meter enabled, an idle meter binds the order normally. A serial order
        // (mSerialOrder 1) binds as serial. Any other meter state is only reported as a mismatch.
        if (MeterManager.getInstance().isEnabled()) {
            if (MeterManager.getInstance().isIdle()) {
                MeterManager.getInstance().bindOrder(orderModel.getOrder().mOid, 2);
                MeterManager.getInstance().onBroadFlowEnd(orderModel.getOrder().mOid, false);

                HashMap<String, Object> map = new HashMap<>();
                map.put("error_msg",
                        String.format("正常播单流程, oid = %s", orderModel.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单流程-米表接入", map);
            } else if (order.mSerialOrder == 1) {
                // 连环单播单流程
                MeterManager.getInstance().bindSerialOrder(orderModel.getOrder().mOid, 2, true);
                MeterManager.getInstance().onBroadFlowEnd(orderModel.getOrder().mOid, true);

                HashMap<String, Object> map = new HashMap<>();
                map.put("error_msg",
                        String.format("连环单播单流程, oid = %s", orderModel.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单流程-米表接入", map);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("error_msg",
                        String.format("Meter is not KongChe, oid = %s", orderModel.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单时米表状态不匹配异常", map);
            }
        }

        // Closes the card and drops the active order before the success hook runs.
        onGrabSuccess();

        // onGrabSuccess may have stopped the model, and onStriveSuccess then receives it resumed.
        orderModel.resume();

        onStriveSuccess(result, order);

        if (order != null) {
            // 抢单埋点上传
            ForwardHelper.send("event_grab_order", order.mOid);
            //抢单后上报订单统计信息
            DriverTracker.trackDriverCardListenSuccess(order.mReceiveLevel, order.mOid, "",
                    String.valueOf(order.mIsZhipaiOrder));
        }
    }

    /**
     * Stops a model that is still paused from the grab and drops the active order without closing.
     * The close below then ends the card in every case.
     */
    private void onGrabSuccess() {
        if (orderModel != null && !orderModel.isExpired()) {
            orderModel.stopIfPaused();
            handleRejectOrClear(false);
        }
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-grabSuccess");

        //pop弹层
        onClose();
    }

    /**
     * Common entry for results from a push, the grab reply or a poll; source names which one.
     * Codes outside the two groups, such as WAIT, only hide the loading.
     */
    private void preHandleStriveResult(String source, final StriveOrderResult model) {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-preHandleStriveOrderResult");
        if (model == null) {
            return;
        }

        view.hideLoading();

        StriveOrderResult.StriveOrderResultCode code = model.getStriveOrderResultCode();

        if (code == StriveOrderResult.StriveOrderResultCode.SUCCESS) {
            SolteTixUtils.INSTANCE.notifySolteTixStatus(order.mSerialOrder, new SolteTixStatus(0, 1));
            onStriveSuccess();
            // Reports succ_oids when the server sends it, and otherwise the current card's id.
            String targetOid = order.mOid;
            if (!ViewTextUtils.isBlank(model.succ_oids)) {
                targetOid = model.succ_oids;
            }
            OrderAnalysisReporter.getInstance().reportHandleResult(targetOid, source, 1);
            handleGrabSuccess(model);
        } else if (code == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER ||
                code == StriveOrderResult.StriveOrderResultCode.LATE_MISS ||
                code == StriveOrderResult.StriveOrderResultCode.OTHER ||
                code == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) {
            String targetOid = order.mOid;
            if (!ViewTextUtils.isBlank(model.succ_oids)) {
                targetOid = model.succ_oids;
            }
            // Reports 3 for ORDER_CANCEL and 2 for the other failures. For example, a pushed
            // LATE_MISS reports 2 with source "push".
            OrderAnalysisReporter.getInstance().reportHandleResult(targetOid, source, code == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL ? 3 : 2);
            handleStriveOrderFail(model);
        }
    }

    /**
     * Removes a pending poll. A poll that is already running still delivers its reply, and
     * isValidOrder then filters it.
     */
    protected void cancelStatusQuery() {
        HandlerUtils.removeCallbacks(statusQueryTask);
    }

    /**
     * Disables grabbing before handing the cancellation to handleCancelResult.
     */
    private void goOrderCancelPage(final NBaseResponse model) {
        if (model == null) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-goOrderCancelFragment-model=null");
            return;
        }
        if (model instanceof OrderStrived || model instanceof OrderCancelled) {
            setGrabButtonEnabled(false);
            handleCancelResult(model);
            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-goOrderCancelFragment to notifyGoOrderCacelPage");
        }
    }

    /**
     * Joins the fields without a separator after msg. For example, ("a", "1", "t") gives the
     * prefix followed by "msg : aorderId = 1, pushToke = t".
     */
    protected String buildLogMessage(String msg, String orderId, String pushToke) {
        StringBuilder builder = new StringBuilder("老版本 AbsOrderShowViewPresenterV2 ");
        builder.append("msg : ").append(msg)
                .append("orderId = ").append(orderId)
                .append(", pushToke = ").append(pushToke);
        return builder.toString();
    }

    /**
     * Stops polling, then shows the failure page only for the first outcome of the card.
     */
    private void handleStriveOrderFail(final StriveOrderResult model) {
        DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-handleStriveOrderFail");
        cancelStatusQuery();
        if (model == null) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-handleStriveOrderFail-striveOrderResult=null");
            return;
        }

        if (!handled) {
            handled = true;

            String orderId = model.getOrderID();
            // The page is shown only when the result's order id matches the current card's id,
            // ignoring case, so a result for an older order does not close this card.
            if (orderModel != null && !ViewTextUtils.isBlank(orderId) && orderId.equalsIgnoreCase(orderModel.getOrder().mOid)) {
                orderModel.resume();
                goStriveFailPage(model);
                orderModel.release();
            }
        }
        // Called for every non-null failure, including duplicates that are already handled.
        onStriveResultEmpty(model);
    }

    private void goStriveFailPage(final StriveOrderResult model) {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-goStriveOrderFailFragment");

        if (model == null) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-goStriveOrderFailFragment-striveOrderResult=null");
            return;
        }

        setGrabButtonEnabled(false);
        // When both the competing and the own tenderer have names, the result is cached for the
        // comparison page. Otherwise the cancel page is shown.
        if (model.getCompareTendererInfo() != null
                && model.getMyTendererInfo() != null
                && !TextUtils.isEmpty(model.getCompareTendererInfo().getName())
                && !TextUtils.isEmpty(model.getMyTendererInfo().getName())) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-goStriveOrderFailFragment to notifyGoTenderInfoComparePage");
            OrderCache.setCachedOrder(model);
            onStriveResult();
        } else {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-goStriveOrderFailFragment to notifyGoOrderCacelPage");
            handleCancelResult(model);
        }
    }

    /**
     * Used when a poll returns WAIT again. It keeps polling while shouldWaitStrive allows it, and
     * otherwise ends the attempt as a failure with the button enabled again.
     */
    private void handleWaitStatus() {
        if (shouldWaitStrive()) {
            // Later polls wait 1000 ms each, unlike the first one, which waits defaultTimeoutMs.
            scheduleStatusQuery(1000);
        } else {
            view.hideLoading();
            StriveOrderResult result = buildFailResult();
            handleStriveException(result);
            setGrabButtonEnabled(true);
        }
    }

    private void scheduleStatusQuery(long delay) {
        // Counts every scheduled poll, including immediate retries. shouldWaitStrive compares this
        // count with defaultCount. It is reset when a new waiting window starts.
        waitCount++;
        if (delay <= 0) {
            HandlerUtils.post(statusQueryTask);
        } else {
            HandlerUtils.postDelayed(statusQueryTask, delay);
        }
    }

    /**
     * Queries the grab status of the card in orderModel. If the card has been cleared, it returns
     * without sending a request.
     */
    private final Runnable statusQueryTask = new Runnable() {
        @Override
        public void run() {
            if (orderModel == null) {
                return;
            }
            BaseSolteTix order = orderModel.getOrder();
            if (order == null) {
                return;
            }

            //抢单查询埋点
            DriverTracker.trackStriveOrderFail(2);
            new StriveOrderRequest().queryStriveStatus(statusListener, order.mOid, order.mPushToken);
        }
    };

    /**
     * Speaks only strive results, and only those marked isStriveResult. Card audio is stopped
     * first so that the two do not overlap.
     */
    private void showServerMessage(final NBaseResponse model) {
        if (model == null) {
            return;
        }
        if (model instanceof StriveOrderResult) {
            StriveOrderResult result = (StriveOrderResult) model;
            if (result.isStriveResult()) {
                if (orderModel != null) {
                    orderModel.stopAudio();
                }

                String reason = result.getReason();
                // The reason is preferred, and the title is used when the reason is empty.
                String msg = TextUtils.isEmpty(reason) ? result.getTitle() : reason;
                Tts.speakWithPriority(msg, Priority.PUSH_MSG_HP);
            }
        }
    }

    /**
     * Does anything only when no model is attached.
     */
    private void processOrderShowFromCrash() {
        if (orderModel == null) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-processOrderShowFromCrash");

            OrderBroadcastModel cached = ActiveOrderManager.getInstance().getActiveModel();
            if (cached != null) {
                DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-from crash resetStatus");
                // Attaches the recovered model to this presenter's countdown callbacks. Marking it
                // played lets grabOrder accept a grab on it.
                cached.setListener(countDownCallback);
                cached.markPlayed();
                showOrder(cached);
            } else {
                DriverLogger.getInstance().debugMessageWithTag("OrderWindowManager >>", "发单时，乘客突然取消");

                if (app.order3.OrderCache.getInstance().getCurrentOrder() != null) {
                    EventTracker2.trackSoltetixModelNullFilter(app.order3.OrderCache.getInstance().getCurrentOrder().mOrderId, 0);
                } else {
                    EventTracker2.trackSoltetixModelNullFilter("", 0);
                }
                // No active order is left, so the empty state is shown instead of a card.
                view.changeState(new SolteTixState.EmptyState(), null);
            }
        }
    }

    /**
     * A new order builds its own countdown model. ActiveOrderManager decides whether that model
     * replaces the current one.
     */
    private void processReceiveOrder(final SolteTix order) {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-processReceiveOrder");

        OrderBroadcastModel newModel = new OrderBroadcastModel(order, countDownCallback);
        // This local value is ActiveOrderManager's decision; it shadows the handled field and does
        // not change it.
        boolean handled = ActiveOrderManager.getInstance().setComingOrder(newModel, orderModel);
        boolean fromNotification = bundle != null && bundle.getBoolean("from_notification", false);

        // 上报收到订单
        OrderAnalysisReporter.getInstance().reportCardDisplayed(order.mOid, containerType.getType());

        //上报点击处理
        if (fromNotification) {
            app.tracking2.EventTracker2.trackOrderBannerClick(order.mOid, order.mPushToken);
        }

        if (handled) {
            DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-OrderShow  startNewTickCount()");
            newModel.startTickCount();
            showOrder(newModel);
            bindOrder(order);
        }
        // Runs for every received order, whether or not it was shown.
        onOrderUpdate(order);
    }

    /**
     * 1. 抢单loading展示中时丢弃新订单
     * 2. 订单是否为同一个
     */
    private void showOrder(OrderBroadcastModel model) {
        // A null model, the model already shown, or a model with no order produces the empty
        // state.
        if (model == null || model == orderModel || model.getOrder() == null) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-showOrder Order is null");
            EventTracker2.trackNewSerialOrderExNull("", view.getHasFloatPermission(), "showOrder");
            view.changeState(new SolteTixState.EmptyState(), null);
            return;
        }
        // Reset before the loading check, so it is cleared even when the new order is then
        // dropped.
        handled = false;
        // While a grab is in progress, the new order is dropped and the current card stays.
        if (view.isLoadingShowing()) {
            DriverLogger.getInstance().reportDiagnose("老版本 AbsOrderShowViewPresenterV2-grabing:" + order.mOid + "discard order:" + model.getOrder().mOid);
            EventTracker2.trackNewSerialExClose(model.getOrder().mOid, "抢单的loading对话框正在显示", 0);
            return;
        }
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-showOrder:" + model.getOrder().mOid);
        orderModel = model;
        order = orderModel.getOrder();
        view.showOrderCard(order);
        startTimeoutTask();
    }

    private void startTimeoutTask() {
        if (timeoutTask == null) {
            timeoutTask = new TimeoutTask(this);
        } else {
            HandlerUtils.removeCallbacks(timeoutTask);
        }
        // Any earlier pending run is removed first, so only one timeout is pending, 10 seconds
        // after the latest card.
        HandlerUtils.postDelayed(timeoutTask, 10 * 1000);
    }

    /** The grab succeeded, before the win is handled; no card's presenter adds to it. */
    protected void onStriveSuccess() {
    }

    /**
     * Subclasses use this to set or clear the guard that all result paths check.
     */
    protected void setHandled(boolean handled) {
        this.handled = handled;
    }

    /**
     * Plays the given audio through the current card's model. Without a model it does nothing.
     */
    protected void showOrderList(List<PlayData> data) {
        if (orderModel != null) {
            orderModel.playAudio(data);
        }
    }

    /**
     * Only a live, unexpired model is flagged.
     */
    private void markOrderCancelled() {
        if (orderModel != null && !orderModel.isExpired()) {
            orderModel.setPushFlag(true);
        }
    }

    public long getCountDown() {
        return countDown;
    }

    /**
     * Installs the listener that grabs manually. detach removes it again.
     */
    public void bindGrabClick() {
        setGrabClickListener(grabClickListener);
    }

    private void setGrabClickListener(View.OnClickListener listener) {
        view.setGrabOrderBtnOnclickListener(listener);
    }

    protected void setGrabButtonEnabled(boolean enabled) {
        view.setGrabOrderBtnEnabled(enabled);
    }

    public void setView(V view) {
        this.view = view;
    }

    public void setContainerType(SolteTixContainerType type) {
        this.containerType = type;
    }

    /**
     * Common ending for a card. A timed-out model is finished, any other has only its countdown
     * cancelled, and the active order is always cleared.
     */
    public void onClose() {
        DriverLogger.getInstance().infoDefault("老版本 AbsOrderShowViewPresenterV2-onClose");
        view.hideLoading();
        if (orderModel != null) {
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
     * Removes the click listener, any pending float-permission check and any pending status
     * poll.
     */
    public void detach() {
        setGrabClickListener(null);
        cancelStatusQuery();
        if (timeoutTask != null) {
            HandlerUtils.removeCallbacks(timeoutTask);
        }
    }
}
