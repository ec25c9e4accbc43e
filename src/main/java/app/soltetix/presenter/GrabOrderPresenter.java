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
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didichuxing.map.quarovan.sdk.SolteTixStatus;
import com.didiglobal.api.voiceAssistant.IVoiceAssistantComponent;
import com.didiglobal.api.voiceAssistant.VoiceAssistantComponentProxy;
import com.didiglobal.biz.soltetix.vm.StriveOrderButtonType;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NServerLimitHelper;
import com.garvidor.didi.tnet.ResponseCallback;

import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixChannel;
import driver.order.broadcast.OrderBroadcastModel;
import soltetix.SolteTixUtils;
import app.context.TrackerProvider;
import app.order.config.SolteTixConfigStore;
import app.tracking3.FlexOrderAnalytics;
import iz.IntervalTimer;
import iz.OrderCache;
import app.core.log.DriverLogger;
import meter.MeterManager;
import network.NetworkMonitor;
import app.tracking2.EventTracker2;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;
import soltetix.parser.SolteTixUtil;
import soltetix.parser.StriveOrderRequest;
import driver.support.ActivityStateChecker;
import driver.support.LoadingManager;
import driver.support.TimeUtils;
import app.ui.util.ToastUtil;
import app.order.phoneprotect.DriverTracker;
import app.order.phoneprotect.ForwardHelper;
import app.tts2.Tts;
import app.tts2.TtsListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 实现抢单前倒计时功能
 */
public abstract class GrabOrderPresenter<V extends PresenterView> extends PresenterGroup<V> implements OrderShowCallback {

    private volatile boolean orderHandled = false;
    private PresenterRefreshTask countdownTask;
    protected long countdownSeconds;
    /**
     * 当前正在打开的订单
     */
    protected SolteTix currentOrder = null;

    protected OrderBroadcastModel orderHolder = null;

    public GrabOrderPresenter(Context context, Bundle bundle) {
        super(context, bundle);
    }

    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    /**
     * 抢单状态查询的次数，用于计算是否继续查询
     */
    private int retryCount = 0;
    private StriveOrderButtonType grabButtonType = StriveOrderButtonType.UNSET;

    private IntervalTimer countdownListener = new IntervalTimer() {
        @Override
        public void startAfter(long leftTime) {
            if (isViewActive() && !((PresenterView) view).isGrabbing()) {
                countdownSeconds = leftTime;
                ((PresenterView) view).setGrabCountBtnText((int) leftTime);
            }
        }

        @Override
        public void pause() {
            if (isVoiceAssistantActive()) {
                VoiceAssistantComponentProxy.getInstance().setScene(IVoiceAssistantComponent.VoiceAssistantScene.SCENE_COUNT_DOWN_TO_END);
                VoiceAssistantComponentProxy.getInstance().stop();
            }

            if (!isViewActive()) {
                return;
            }

            countdownSeconds = 0;
            setGrabEnabled(false);

            if (orderHolder == null) {
                return;
            }
            //抢单弹框如果在show，或者dismissing 时候不可以调用该接口
            if (orderHolder.isPaused() || orderHolder.isExpired()) {
                return;
            }

            DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
            if (orderHolder != null && orderHolder.getOrder() != null && orderHolder.order != null) {
                DriverTracker.trackBroadcastButtonClick(orderHolder.getOrder().mOid, 2, orderHolder.order.getClaimPeriod(), currentOrder.getWaitTime(), 0L);
            }
            // 上报定时器倒计时结束
            OrderAnalysisReporter.getInstance().reportTimeout(orderHolder.getOrder().mOid, "order_show", 3);

            //倒计时完成之后，首先调用dismissOrder
            onRejectOrder(true);
            //倒计时完成，关闭弹框并停止语音
            onClose();
            //倒计时完成时候，清除ActiveOrderManager
            ActiveOrderManager.getInstance().clear();
        }

        @Override
        public void cancel() {
            if (isViewActive()) {
                countdownSeconds = 0;
                setGrabEnabled(true);
            }
        }

        @Override
        public void setInterval(long leftTime) {
            if (isViewActive()) {
                countdownSeconds = leftTime;
                ((PresenterView) view).setForbiddenGrabCountBtnText((int) leftTime);
            }
        }
    };

    private View.OnClickListener manualGrabListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
            if (isVoiceAssistantActive()) {
                VoiceAssistantComponentProxy.getInstance().setScene(IVoiceAssistantComponent.VoiceAssistantScene.SCENE_OTHER_TO_END);
                VoiceAssistantComponentProxy.getInstance().stop();
            }
            onGrabClick(1);
        }
    };

    private void markManualCancel() {
        if (orderHolder == null || orderHolder.isExpired()) {
            return;
        }

        orderHolder.setPushFlag(true);
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        setGrabListener(manualGrabListener);
    }

    @Override
    protected void onViewDestroyed() {
        super.onViewDestroyed();

        setGrabListener(null);
        if (countdownTask != null) {
            HandlerUtils.removeCallbacks(countdownTask);
        }
        cancelStatusTask();
    }

    private ResponseCallback<String> striveStatusCallback = new ResponseCallback<String>() {
        @Override
        public void onFailure(String dOrderId, NBaseResponse response) {
            String prefix = ActivityStateChecker.decodeBase64("");
            DriverLogger.getInstance().infoDefault(prefix + response.getErrno());
            DriverTracker.trackStriveOrderFail(3);

            if (!isResultValid(dOrderId)) {
                cancelStatusTask();
                return;
            }

            if (shouldRetry()) {
                scheduleStatusQuery(0);
            } else {
                ((PresenterView) view).hideLoading();
                NBaseResponse nBaseResponse = buildDefaultFailResult();
                nBaseResponse.setHttpStatus(response.getHttpStatus());
                handleStriveException(nBaseResponse);
            }
        }

        @Override
        public void onSuccess(String dOrderId, String json) {
            if (!isResultValid(dOrderId)) {
                cancelStatusTask();
                return;
            }

            if (orderHolder != null) {
                orderHolder.stopAudio();
            }
            StriveOrderResult striveOrderResult = SolteTixUtil.parseStriveOrderData(json);
            if (striveOrderResult != null) {
                // 结果未带订单号时使用请求的订单号
                if (ViewTextUtils.isBlank(striveOrderResult.getOrderID())) {
                    striveOrderResult.setOrderID(dOrderId);
                }
                StriveOrderResult.StriveOrderResultCode resultCode = striveOrderResult.getStriveOrderResultCode();
                if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS
                        || resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                        || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER
                        || resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) {

                    ((PresenterView) view).hideLoading();
                    DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
                    handleStriveResult("dQueryStriveStatus", striveOrderResult);
                } else if (resultCode == StriveOrderResult.StriveOrderResultCode.WAIT) {
                    retryOrFail();
                }
            } else {
                ((PresenterView) view).hideLoading();
            }
        }
    };
    private Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            if (orderHolder == null) {
                return;
            }

            BaseSolteTix order = orderHolder.getOrder();
            if (order != null) {
                DriverTracker.trackStriveOrderFail(2);
                new StriveOrderRequest().queryStriveStatus(striveStatusCallback, order.mOid, order.mPushToken);
            }
        }
    };
    private ResponseCallback<String> striveCallback = new ResponseCallback<String>() {
        @Override
        public void onFailure(String dOrderId, NBaseResponse response) {

            dismissBargainLoading();

            String prefix = ActivityStateChecker.decodeBase64("");
            DriverLogger.getInstance().infoDefault(prefix + response.getErrno());
            DriverTracker.trackStriveOrderFail(1);

            if (!isViewActive()) {
                return;
            }

            ((PresenterView) view).setGrabText(getGrabButtonText(currentOrder));

            ((PresenterView) view).hideLoading();

            if (!isResultValid(dOrderId)) {
                return;
            }

            if (orderHolder != null) {
                orderHolder.resume();
                orderHolder.stopAudio();
                if (orderHolder.isTimedOut()) { // 倒计时结束了
                    orderHolder.finish();
                    resetOrder(true);
                }
            }

            playResultVoice(buildDefaultFailResult());

            setGrabEnabled(true);

            int resId = 2131823510;
            if (NServerLimitHelper.isServerLimited(response)) {
                resId = 2131823543;
            } else {
                if (currentOrder != null && currentOrder.mIsZhipaiOrder == 1) {
                    resId = 2131823484;
                }
            }
            ToastUtil.showWarningRes(resId);
        }

        @Override
        public void onSuccess(String dOrderId, String json) {
            dismissBargainLoading();

            if (!isViewActive()) {
                return;
            }

            ((PresenterView) view).hideLoading();
            if (null != orderHolder && orderHolder.isPaused()) {
                ((PresenterView) view).setGrabText(getGrabButtonText(currentOrder));
            }
            if (!isResultValid(dOrderId)) {
                return;
            }

            if (orderHolder != null) {
                orderHolder.stopAudio();
            }
            StriveOrderResult striveOrderResult = SolteTixUtil.parseStriveOrderData(json);
            if (null != striveOrderResult) {
                // 结果未带订单号时使用请求的订单号
                if (ViewTextUtils.isBlank(striveOrderResult.getOrderID())) {
                    striveOrderResult.setOrderID(dOrderId);
                }

                StriveOrderResult.StriveOrderResultCode resultCode = striveOrderResult.getStriveOrderResultCode();

                if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS
                        || resultCode == StriveOrderResult.StriveOrderResultCode.LATE_MISS
                        || resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                        || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER
                        || resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL) {

                    if (view != null) {
                        ((PresenterView) view).enableGrabButton();
                    }

                    String prefix = ActivityStateChecker.decodeBase64("");
                    DriverLogger.getInstance().infoDefault(prefix + resultCode.name());
                    handleStriveResult("dStriveOrder", striveOrderResult);
                } else if (resultCode == StriveOrderResult.StriveOrderResultCode.WAIT) {
                    if (view != null) {
                        ((PresenterView) view).enableGrabButton();
                    }

                    lastStriveTime = TimeUtils.now();
                    retryCount = 0;
                    scheduleStatusQuery(BaseSolteTix.defaultTimeoutMs);
                    onStriveWaiting(currentOrder);
                } else if (resultCode == StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) {
                    if (orderHolder != null) {
                        orderHolder.resume();
                    }
                    setGrabEnabled(true);
                    onInvalidParams(striveOrderResult);
                }
            }
        }
    };
    private long lastStriveTime;

    private void dismissBargainLoading() {
        LoadingManager.getInstance().dismissByTag("broad_order_card_free_bargain");
        if (grabButtonType == StriveOrderButtonType.FREE_BARGAIN) {
            onCountdownCommand(3, -1, null);
        }
    }

    private void closeOrder() {
        if (null != orderHolder && !orderHolder.isExpired()) {
            orderHolder.finish();
        }

        //关闭弹框并停止语音
        onClose();
    }

    private void scheduleStatusQuery(long delay) {
        retryCount++;

        if (delay <= 0) {
            HandlerUtils.post(statusRunnable);
        } else {
            HandlerUtils.postDelayed(statusRunnable, delay);
        }
    }

    protected void onGrabClick(int type) {
        grabDefault();
        onGrabTriggered(type);
    }

    private void showOrderGonePage(NBaseResponse response) {
        if (response == null) {
            DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
            return;
        }

        if (response instanceof OrderStrived
                || response instanceof OrderCancelled) {
            setGrabEnabled(false);
            onCancelResponse(response);
            DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
        }
    }

    private void resetOrder(boolean isClear) {
        String prefix = ActivityStateChecker.decodeBase64("");
        DriverLogger.getInstance().infoDefault(prefix + isClear);

        if (isClear) {
            onRejectOrder(true);

            onClose();
        }
        //重置订单时，顺便清空ActiveOrderManager,确保当前队列是空的
        ActiveOrderManager.getInstance().clear();
    }

    private void showStriveFailure(StriveOrderResult striveOrderResult) {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
        if (striveOrderResult == null) {
            DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
            return;
        }

        setGrabEnabled(false);

        if (striveOrderResult.getMyTendererInfo() != null
                && striveOrderResult.getCompareTendererInfo() != null
                && !TextUtils.isEmpty(striveOrderResult.getMyTendererInfo().getId())
                && !TextUtils.isEmpty(striveOrderResult.getCompareTendererInfo().getId())) {
            DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
            OrderCache.setCachedOrder(striveOrderResult);
            onStriveResult();
        } else {
            DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
            onCancelResponse(striveOrderResult);
        }
    }

    private boolean isResultValid(String dOrderId) {
        if (ViewTextUtils.isBlank(dOrderId)) {
            return false;
        }

        OrderBroadcastModel showingModel = ActiveOrderManager.getInstance().getActiveModel();
        if (showingModel == null) {
            return false;
        }
        if (showingModel.getOrder() == null || !dOrderId.equalsIgnoreCase(showingModel.getOrder().mOid)) {
            return false;
        }
        if (orderHandled) {
            return false;
        }

        return true;
    }

    /**
     * 计算重复请求抢单策略
     */
    private boolean shouldRetry() {
        if (TimeUtils.now() < (lastStriveTime + BaseSolteTix.defaultTimeoutMs + BaseSolteTix.defaultWaitMs)) {
            return true;
        }
        if (retryCount > BaseSolteTix.defaultCount) {
            return false;
        }
        return true;
    }

    private void retryOrFail() {
        if (shouldRetry()) {
            scheduleStatusQuery(1000);
        } else {
            ((PresenterView) view).hideLoading();
            handleStriveException(buildDefaultFailResult());
            setGrabEnabled(true);
        }
    }

    private void onGrabSucceeded() {
        if (null != orderHolder && !orderHolder.isExpired()) {
            orderHolder.stopIfPaused();
            resetOrder(false);
        }
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
        // 清除当前订单
        onClose();
    }

    private StriveOrderResult buildDefaultFailResult() {
        Context context = DriverApplication.getInstance();
        String itemName = context.getString(2131823510);
        if (currentOrder != null && currentOrder.mIsZhipaiOrder == 1) {
            itemName = context.getString(2131823484);
        }

        StriveOrderResult striveOrderResult = new StriveOrderResult();
        striveOrderResult.setTitle(itemName);
        striveOrderResult.setStriveResult(true);
        striveOrderResult.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.OTHER);
        return striveOrderResult;
    }

    private void handleStriveException(NBaseResponse response) {
        ((PresenterView) view).hideLoading();
        DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
        // 此时可能倒计时已经完成，所以还是dismiss一下
        if (orderHolder != null) {
            orderHolder.resume();
            orderHolder.stopAudio();
            if (orderHolder.isTimedOut()) { // 倒计时结束了
                DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
                orderHolder.finish();
                resetOrder(true);
            }
        }

        playResultVoice(response);

        setGrabEnabled(true);

        int resId = 2131823510;
        if (NServerLimitHelper.isServerLimited(response)) {
            resId = 2131823543;
        } else {
            if (currentOrder != null && currentOrder.mIsZhipaiOrder == 1) {
                resId = 2131823484;
            }
        }
        ToastUtil.showWarningRes(resId);
    }

    private void handleStriveFail(StriveOrderResult striveOrderResult) {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));

        cancelStatusTask();

        if (striveOrderResult == null) {
            DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
            return;
        }

        if (!orderHandled) {
            orderHandled = true;
            String oid = striveOrderResult.getOrderID();
            OrderBroadcastModel model = orderHolder;
            if (model != null && !ViewTextUtils.isBlank(oid) && oid.equalsIgnoreCase(model.getOrder().mOid)) {
                model.resume();

                showStriveFailure(striveOrderResult);
                model.finish();
            }
        }
        //抢单失败之后，重置下
        onStriveFailed(striveOrderResult);
    }

    private void handleStriveSuccess(StriveOrderResult striveOrderResult) {
        if (striveOrderResult == null) {
            return;
        }

        if (orderHolder == null || orderHolder.getOrder() == null) {
            return;
        }

        cancelStatusTask();

        if (orderHandled) {
            return;
        }
        orderHandled = true;

        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));

        SolteTixConfigStore.getInstance().saveStriveSuccessTime();

        SolteTix order = orderHolder.getOrder();

        if (MeterManager.getInstance().isEnabled()) {
            if (MeterManager.getInstance().isIdle()) {
                MeterManager.getInstance().bindOrder(orderHolder.getOrder().mOid, (short) 2);
                MeterManager.getInstance().onBroadFlowEnd(orderHolder.getOrder().mOid, false);
                //调用日志
                HashMap<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("error_msg", String.format("正常播单流程, oid = %s", orderHolder.getOrder().mOid));
                MeterManager.getInstance().trackEvent("播单流程-米表接入", eventValue);
            } else {
                if (order.mSerialOrder == 1) {
                    // 连环单走连环单流程
                    MeterManager.getInstance().bindSerialOrder(orderHolder.getOrder().mOid,
                            (short) 2, true);
                    MeterManager.getInstance().onBroadFlowEnd(orderHolder.getOrder().mOid, true);
                    //调用日志
                    HashMap<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("error_msg", String.format("连环单播单流程, oid = %s", orderHolder.getOrder().mOid));
                    MeterManager.getInstance().trackEvent("播单流程-米表接入", eventValue);
                } else {
                    //上报出错日志
                    HashMap<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("error_msg", String.format("Meter is not KongChe, oid = %s", orderHolder.getOrder().mOid));
                    MeterManager.getInstance().trackEvent("播单时米表状态不匹配异常", eventValue);
                }
            }
        }

        onGrabSucceeded();

        orderHolder.resume();

        ForwardHelper.send("event_grab_order", order.mOid);
        onStriveSuccess(striveOrderResult, order);

        DriverTracker.trackDriverCardListenSuccess(order.mReceiveLevel, order.mOid,
                "", String.valueOf(order.mIsZhipaiOrder));
    }

    private void handlePushOrderGone(NBaseResponse response) {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
        if (!isViewActive()) {
            return;
        }

        ((PresenterView) view).hideLoading();
        if (view != null) {
            ((PresenterView) view).enableGrabButton();
        }

        cancelStatusTask();

        if (orderHandled) {
            return;
        }
        orderHandled = true;

        if (response instanceof OrderCancelled || response instanceof OrderStrived) {
            if (response instanceof OrderCancelled)
                TrackerProvider.of(SolteTixChannel.flutterChannel).track("乘客取消订单");
            else
                TrackerProvider.of(SolteTixChannel.flutterChannel).track("订单被抢");
            if (orderHolder != null) {
                orderHolder.finish();

                showOrderGonePage(response);
                orderHolder.resume();
            }
        }
    }

    private void playResultVoice(NBaseResponse response) {
        if (response == null) {
            return;
        }

        if (response instanceof StriveOrderResult) {
            StriveOrderResult striveOrderResult = (StriveOrderResult) response;
            // 需要语音播报
            if (striveOrderResult.isStriveResult()) {
                if (orderHolder != null) {
                    orderHolder.stopAudio();
                }
                // 语音播报
                String content = striveOrderResult.getReason();
                content = TextUtils.isEmpty(content) ? striveOrderResult.getTitle() : content;
                Tts.speakWithPriority(content, Priority.PUSH_MSG_HP);
            }
        }
    }

    /**
     * 处理抢单结果，type 为结果来源
     */
    private void handleStriveResult(String type, StriveOrderResult striveOrderResult) {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
        if (!isViewActive()) {
            return;
        }

        if (striveOrderResult == null) {
            return;
        }

        ((PresenterView) view).hideLoading();
        if (view != null) {
            ((PresenterView) view).enableGrabButton();
        }

        StriveOrderResult.StriveOrderResultCode resultCode = striveOrderResult.getStriveOrderResultCode();

        if (resultCode == StriveOrderResult.StriveOrderResultCode.SUCCESS) {
            onOrderShown();
            // 总体处理
            String dOrderId = currentOrder.mOid; // 当前显示的单的orderID
            String dOrderIdForGrabAnalysis = dOrderId; // 当前显示的单或者连环单的orderID


            if (!ViewTextUtils.isBlank(striveOrderResult.succ_oids)) {
                dOrderIdForGrabAnalysis = striveOrderResult.succ_oids;
            }

            //上报抢单成功率计数
            OrderAnalysisReporter.getInstance().reportHandleResult(dOrderIdForGrabAnalysis, type, 1);

            // 抢单成功
            handleStriveSuccess(striveOrderResult);

            SolteTixUtils.INSTANCE.notifySolteTixStatus(currentOrder.mSerialOrder, new SolteTixStatus(0, 1));
        } else if (resultCode == StriveOrderResult.StriveOrderResultCode.STRIVED_ORDER
                || resultCode == StriveOrderResult.StriveOrderResultCode.LATE_MISS
                || resultCode == StriveOrderResult.StriveOrderResultCode.OTHER
                || resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL
                || resultCode == StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) {

            // 总体处理
            String dOrderId = currentOrder.mOid; // 当前显示的单的orderID
            String dOrderIdForGrabAnalysis = dOrderId; // 当前显示的单或者连环单的orderID

            if (!ViewTextUtils.isBlank(striveOrderResult.succ_oids)) {
                dOrderIdForGrabAnalysis = striveOrderResult.succ_oids;
            }


            if (resultCode == StriveOrderResult.StriveOrderResultCode.INVALID_PARAMS) {
                FlexOrderAnalytics.getInstance().trackFlexOrderErrorScene(dOrderIdForGrabAnalysis, "broadcast", "handle_result_9w1", null);
            }

            //上报抢单失败计数
            OrderAnalysisReporter.getInstance().reportHandleResult(dOrderIdForGrabAnalysis, type, resultCode == StriveOrderResult.StriveOrderResultCode.ORDER_CANCEL ? 3 : 2);

            // 抢单失败
            handleStriveFail(striveOrderResult);

        }
    }

    // 10 秒后执行一次刷新任务，重复调用时先移除上一次的任务
    private void scheduleRefresh() {
        if (countdownTask == null) {
            countdownTask = new PresenterRefreshTask(GrabOrderPresenter.this);
        } else {
            HandlerUtils.removeCallbacks(countdownTask);
        }
        HandlerUtils.postDelayed(countdownTask, 10000L);
    }

    public void onClose() {
        DriverLogger.getInstance().logWithDefaultTag(ActivityStateChecker.decodeBase64(""));

        ((PresenterView) view).hideLoading();

        if (isVoiceAssistantActive()) {
            VoiceAssistantComponentProxy.getInstance().setScene(IVoiceAssistantComponent.VoiceAssistantScene.SCENE_OTHER_TO_END);
            VoiceAssistantComponentProxy.getInstance().stop();
        }

        OrderBroadcastModel model = orderHolder;
        if (model != null) {
            model.stopAudio();
        }

        //关闭弹框时，顺便清空ActiveOrderManager,确保当前队列是空的
        ActiveOrderManager.getInstance().clear();
    }

    private void setGrabListener(View.OnClickListener listener) {
        ((PresenterView) view).setGrabOrderBtnOnclickListener(listener);
    }

    private void grabDefault() {
        grabOrder(-1, null);
    }

    public void onCloseClick() {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));

        if (null != orderHolder) {
            BaseSolteTix order = orderHolder.getOrder();
            DriverTracker.trackDriverCardListen(order.mReceiveLevel, order.mOid,
                    "", String.valueOf(order.mIsZhipaiOrder), "0");

            //上报refuse
            OrderAnalysisReporter.getInstance().reportRefuseClick(order.mOid, 3);
        }

        //手动点击取消抢单
        markManualCancel();

        // 最终取消抢单
        closeOrder();
    }

    /**
     * 订单消息到来
     */
    public void onMessage(Object message) {
        if (message == null) {
            return;
        }

        if (!(message instanceof SolteTix)) {
            restoreFromCrash();
        }

        if (message instanceof SolteTix) {
            // 调用一次，清理一下
            OrderCache.clear();
            SolteTix order = (SolteTix) message;
            processReceivedOrder(order);
        } else if (message instanceof OrderCancelled) {
            OrderCancelled orderCancelled = (OrderCancelled) message;
            String prefix = ActivityStateChecker.decodeBase64("");
            DriverLogger.getInstance().infoDefault(prefix + orderCancelled.mOrderId);
            if (ActiveOrderManager.getInstance().isActiveOrder(orderCancelled.mOrderId)) {
                handlePushOrderGone(orderCancelled);
            }
        } else if (message instanceof OrderStrived) {
            OrderStrived orderStrived = (OrderStrived) message;
            String prefix = ActivityStateChecker.decodeBase64("");
            DriverLogger.getInstance().infoDefault(prefix + orderStrived.mOrderId);
            if (ActiveOrderManager.getInstance().isActiveOrder(orderStrived.mOrderId)) {
                handlePushOrderGone(orderStrived);
            }
        } else if (message instanceof StriveOrderResult) {
            StriveOrderResult striveOrderResult = (StriveOrderResult) message;
            String prefix = ActivityStateChecker.decodeBase64("");
            DriverLogger.getInstance().infoDefault(prefix + striveOrderResult.getOrderID());
            if (ActiveOrderManager.getInstance().isActiveOrder(striveOrderResult.getOrderID())) {
                handleStriveResult("push", striveOrderResult);
            }
        }
    }

    private void restoreFromCrash() {
        if (orderHolder == null) {
            DriverLogger.getInstance().reportDiagnose("QmFzZU9yZGVyU2hvd1ByZXNlbnRlci1wcm9jZXNzT3JkZXJTaG93RnJvbUNyYXNo");
            OrderBroadcastModel model = ActiveOrderManager.getInstance().getActiveModel();
            if (model != null) {
                // 从crash恢复
                DriverLogger.getInstance().reportDiagnose("QmFzZU9yZGVyU2hvd1ByZXNlbnRlci1mcm9tIGNyYXNoIHJlc2V0U3RhdHVz");
                model.setListener(countdownListener);
                model.markPlayed();
                showOrderModel(model);
            } else {
                DriverLogger.getInstance().reportDiagnose("QmFzZU9yZGVyU2hvd1ByZXNlbnRlci1maW5pc2g=");
            }
        }
    }

    private void processReceivedOrder(SolteTix order) {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));
        OrderBroadcastModel model = new OrderBroadcastModel(order, countdownListener);

        boolean isNew = ActiveOrderManager.getInstance().setComingOrder(model, orderHolder);
        boolean fromNotification = false;
        if (mArguments != null) {
            fromNotification = mArguments.getBoolean("from_notification", false);
        }
        OrderAnalysisReporter.getInstance().reportCardDisplayed(order.mOid, 3);
        if (fromNotification) {
            EventTracker2.trackOrderBannerClick(order.mOid, order.mPushToken);
        }
        if (isNew) {
            DriverLogger.getInstance().logWithDefaultTag(ActivityStateChecker.decodeBase64(""));
            model.startTickCount();
            showOrderModel(model);

            // 语音助手激活时交给子类处理
            if (isVoiceAssistantActive()) {
                onOrderReceived(order);
            }

            onNewOrderShown(order);
        }

        onOrderProcessed(order);
    }

    private StriveOrderButtonType resolveButtonType(int bargainType, String freeBargainId) {
        if (freeBargainId != null) {
            grabButtonType = StriveOrderButtonType.FREE_BARGAIN;
        } else {
            if (bargainType != -1) {
                grabButtonType = StriveOrderButtonType.FIXED_BARGAIN;
            } else {
                grabButtonType = StriveOrderButtonType.NORMAL;
            }
        }
        return grabButtonType;
    }

    private void showOrderModel(OrderBroadcastModel model) {
        if (null == model || model == orderHolder || model.getOrder() == null) {
            DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
            return;
        }

        orderHandled = false;

        if (((PresenterView) view).isGrabbing()) {
            String prefix = ActivityStateChecker.decodeBase64("");
            DriverLogger.getInstance().reportDiagnose(prefix + currentOrder.mOid + "discard order:" + model.getOrder().mOid);
            return;
        }

        String prefix = ActivityStateChecker.decodeBase64("");
        DriverLogger.getInstance().infoDefault(prefix + model.getOrder().mOid);

        orderHolder = model;
        currentOrder = model.getOrder();

        ((PresenterView) view).setOrderData(currentOrder);

        // 启动倒计时刷新任务
        scheduleRefresh();
    }

    protected abstract boolean isVoiceAssistantActive();

    protected abstract void onOrderReceived(SolteTix order);

    protected abstract void onOrderShown();

    public void grabWithBargain(int type) {
        grabOrder(type, null);
    }

    /**
     * 抢单
     */
    public void grabOrder(int bargainPrice, String freeBargainId) {
        DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64(""));

        if (orderHolder == null) {
            DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
            return;
        }

        if (orderHolder.isPlayed() && !orderHolder.isExpired()) {
            orderHandled = false;
            orderHolder.pause();

            SolteTix order = orderHolder.getOrder();
            SolteTixUtils.INSTANCE.notifySolteTixStatus(order.mSerialOrder, new SolteTixStatus(0, 0));
            // 正在执行抢单 改变状态
            setGrabEnabled(false);
            DriverTracker.trackDriverCardListen(order.mReceiveLevel, order.mOid,
                    "", String.valueOf(order.mIsZhipaiOrder), "1");

            //上报grab
            OrderAnalysisReporter.getInstance().reportGrabClick(order.mOid, 3);

            onButtonClick(order, resolveButtonType(bargainPrice, freeBargainId));

            new StriveOrderRequest()
                    .striveOrder(striveCallback, order, bargainPrice, freeBargainId);
        } else {
            DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64(""));
            String reason = "1";
            if (NetworkMonitor.getInstance().getStatus() != 0 || orderHolder.isPlayed()) {
                reason = "2";
            }
            OrderAnalysisReporter.getInstance().reportWarning(orderHolder.getOrder().mOid, 3, "BaseOrderShowPresenter-grabOrder-ret false",
                    reason);
        }
    }

    public void grabWithFreeBargain(String freeBargainId) {
        grabOrder(-1, freeBargainId);
    }

    /**
     * UI控件是否可用
     */
    protected void setGrabEnabled(boolean enable) {
        ((PresenterView) view).setGrabOrderBtnEnabled(enable);
    }

    protected void playVoice(List<PlayData> playData) {
        if (orderHolder != null) {
            orderHolder.playAudio(playData);
        }
    }

    protected void playVoiceWithCallback(List<PlayData> playData, TtsListener ttsListener) {
        if (orderHolder != null) {
            orderHolder.playAudioWithCallback(playData, ttsListener);
        }
    }

    /**
     * 刷新当前正在显示的订单
     */
    private static class PresenterRefreshTask implements Runnable {

        WeakReference<GrabOrderPresenter> presenterReference;

        public PresenterRefreshTask(GrabOrderPresenter presenter) {
            presenterReference = new WeakReference<>(presenter);
        }

        @Override
        public void run() {

            String authToken = UserSession.getInstance().getToken();
            if (!VoiceFacade.getInstance().isEnabled() || ViewTextUtils.isBlank(authToken)) {
                return;
            }

            GrabOrderPresenter presenter = presenterReference.get();

            if (presenter == null) {
                return;
            }

            Context context = presenter.context;

            if (presenter.currentOrder == null || !ActiveOrderManager.getInstance().hasActiveOrder()) {
                return;
            }

            // 已激活时不需要刷新
            boolean isActive = ActivityStateChecker.isForeground(context);
            if (isActive) {
                return;
            }

            // 刷新正在显示的倒计时
            ActivityStateChecker.ensureAppRunning(context);
        }
    }

    private void cancelStatusTask() {
        HandlerUtils.removeCallbacks(statusRunnable);
    }
}
