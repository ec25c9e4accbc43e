/*
 * Runs a serving page that hosts a Flutter view, and keeps native services, dialogs and popups in
 * step with it. The constructor clears stored serial order ids that match the cached order, pulls
 * IM messages and registers one local broadcast receiver. It also picks a view controller from the
 * cached order and attaches the module lifecycle components. onCreate hides those components and
 * onDestroy shows them again. onResume and onPause pair a wake lock and switch IM float windows
 * against the popup voice based on the last Flutter route. The receiver routes order,
 * cancel-control, parking caution, IM and Flutter route broadcasts to dialogs, TTS, the view
 * controller or a float window.
 */
package com.didiglobal.driver.main.serving;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tripcancel.TripCancelDialog;
import app.tripcancel.TripCancelDialog2;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.notify.IMFloatWindowController;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.utils.IMListUtils;
import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.util.ToastHelper;
import com.didi.ui.imview.IMOrderMessagePopup;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.app.NotificationServiceDispatcher;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didichuxing.map.quarovan.sdk.ParkingData;
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.main.serving.controller.FlutterViewController;
import com.didiglobal.driver.main.serving.controller.NoOpServingController;
import com.didiglobal.driver.main.serving.controller.ServingViewController;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.driverfloatingwindows.customview.BTN_OPER_TYPE;
import com.didiglobal.driverfloatingwindows.customview.TipsEventListener;

import app.startup.DebugFlags;

import app.proxy.EventCenter;

import app.driver.proxy.LocationFacade;

import app.services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import meter.MeterManager;

import app.core.log.DriverLogger;

import app.proxy2.ModuleLifecycle;
import app.proxy2.TripServiceProxy;

import app.push.core.PushManager;

import app.listener2.TtsPlayer;

import floatwindow.DriverFloatViewManager;

import floatwindow2.FloatWindowConfig;

import order.serving2.OrderRepository;

import app.order3.OrderCache;

import app.order.config.SolteTixConfigStore;

import driver.support.ActivityStateChecker;

import app.net.multicloud.PushConnManager;

import order.bridge.OrderChannelHolder;

import pay.LogProxy;

import im.ImMessageSender;

import im2.IMUtils;

import app.collect.CollectManager;

import app.state.SwitchState;

public class ServingFlutterFragmentPresenter extends PresenterGroup<ServingFlutterFragment> {

    /**
     * Fixed once in the constructor from the cached order. Only the FlutterViewController variant
     * receives nav panel and nav info calls; other variants just log.
     */
    private ServingViewController viewController;
    /**
     * Set when an sctx error broadcast arrives. onResume uses it to replay the error state if
     * no state was pushed to the view while the page was hidden.
     */
    private boolean sctxErrorPending = false;
    /**
     * Set by every notifyPageState call. onResume replays a pending sctx error only while this is
     * still false, so the replay happens at most once per presenter.
     */
    private boolean routeLoaded = false;
    /**
     * Last route reported by Flutter. It starts as "" so the first resume treats the page as not
     * being "/serving_page" unless the Flutter switch (SwitchState) says otherwise.
     */
    private String currentRoute = "";

    /**
     * Both flags are written together by setLifecycleFlags and read only by getPageState.
     */
    private boolean fromTripEndPage = false;
    private boolean offlinePay = false;

    /**
     * Holds at most one visible cancel-control dialog. Both push handlers skip creating a new one
     * while it is showing, and onDestroy dismisses it.
     */
    private Dialog cancelControlDialog;
    /**
     * Stays null when there is no activity at onCreate; dispatchNewMessage then shows nothing.
     */
    private IMOrderMessagePopup imView;
    /**
     * 取消管控的行程对应的id
     */
    private String cancelControlTripId;
    /**
     * Keys run 0..n-1 in the order ServiceLocator returned the non-null services, so valueAt
     * iteration follows attach order.
     */
    private SparseArray<ModuleLifecycle> lifecycleComponents = new SparseArray<>();

    /**
     * When isRotate is true the cache clear, IM pull and receiver registration are skipped. The
     * controller and lifecycle components are still rebuilt.
     */
    public ServingFlutterFragmentPresenter(Context context, Bundle extras, boolean isRotate) {
        super(context, extras);
        if (!isRotate) {
            clearMatchingOrderCache();
            IMEngine.pullMessagesSync();
            registerReceivers();
        }

        // Reads OrderCache here, so a later change of the current order does not swap the
        // controller type.
        createViewController(context);
        initLifecycleComponents(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriverLogger.getInstance().logWithDefaultTag("-------ServingFlutterFragmentPresenter onCreatePage------");
        // Binds the controller to the fragment view. The receiver and the nav calls forward to it
        // afterwards.
        viewController.attach(view.getView(), this);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The popup needs an activity, so it is created here rather than in the constructor.
            imView = new IMOrderMessagePopup(activity);
        }

        ToastHelper.showShortInfo(getActivity(), getActivity().getResources().getString(R.string.driver_flutter_tip_animation));

        // Entering the serving page hides every module component. onDestroy shows them again
        // in the same index order.
        for (int i = 0; i < lifecycleComponents.size(); i++) {
            lifecycleComponents.valueAt(i).onHide();
        }
        // The constructor also registers eventReceiver unless isRotate is set.
        // registerReceivers skips the call when eventReceiver is already registered.
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DriverLogger.getInstance().logWithDefaultTag("-------ServingFlutterFragmentPresenter onDestroyPage------");
        viewController.onDestroy();
        dismissCancelDialog();
        for (int i = 0; i < lifecycleComponents.size(); i++) {
            lifecycleComponents.valueAt(i).onShow();
        }
        // Removes the registration of eventReceiver.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(eventReceiver);
        // Cleared so a later registerReceivers call registers the receiver again instead of
        // returning early.
        receiverRegistered = false;
    }

    /**
     * Forwards the orientation to the controller, for example true when the fragment is in
     * landscape.
     */
    public void updateControllerVisibility(boolean isLand) {
        if (viewController != null) {
            viewController.setLandscape(isLand);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DriverLogger.getInstance().logWithDefaultTag("-------ServingFlutterFragmentPresenter onPausePage------");
        // Releases the wake lock that resetOrderState acquired with the same argument on resume.
        pauseOrderState();
        // Re-enables the IM float window and mutes the popup voice while the page is not visible.
        setFloatWindowEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DriverLogger.getInstance().logWithDefaultTag("-------ServingFlutterFragmentPresenter onResumePage------");
        EventCenter.getInstance().start();
        // Pairs with pauseOrderState: it unlocks the screen and acquires wake lock 1 on every
        // resume.
        resetOrderState();
        updateServingConfig();
        // Example: an sctx error arrives while the app is in the background, so only a
        // notification is updated and routeLoaded stays false. The next resume then sends state 1
        // to the controller.
        if (sctxErrorPending) {
            if (!routeLoaded) {
                notifyPageState(1);
            }
        }

        syncOrderCache();

        // 自动走一次setFloatWindowEnabled
        updateFloatWindowState(currentRoute);
    }

    /**
     * Example: "/serving_page" gives true, which enables the popup voice and hides IM float
     * windows. Any other route gives true only when SwitchState is enabled.
     */
    private void updateFloatWindowState(String route) {
        boolean isServingPageOneFlutter = "/serving_page".equals(route);
        boolean isInFlutter = isServingPageOneFlutter || SwitchState.getInstance().isEnabled();
        setFloatWindowEnabled(isInFlutter);
    }

    private void pauseOrderState() {
        WakeLockManager.getInstance().release(1);
    }

    /**
     * Guards against a second registration of eventReceiver on LocalBroadcastManager.
     */
    private boolean receiverRegistered = false;

    private void registerReceivers() {
        if (receiverRegistered) {
            return;
        }
        // The flag is set before registering, so repeated calls from the constructor and onCreate
        // register at most once.
        receiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_order_grab_success");
        intentFilter.addAction("action_order_status_changed");
        intentFilter.addAction("action_carpool_order_notification");
        intentFilter.addAction("action_order_finish_success");
        intentFilter.addAction("action_receive_cancel_control_trip_msg_by_push");
        intentFilter.addAction("action_receive_cancel_control_leave_trip_msg_by_push");
        intentFilter.addAction("action_driver_sctx_err");
        intentFilter.addAction("action_driver_caution_by_map");
        intentFilter.addAction("receive_new_message_action");
        intentFilter.addAction("action_flutter_route_change_event");

        // 监听flutter侧事件
        intentFilter.addAction("DGFlutterRouteChangeEvent");
        intentFilter.addAction("FluTripEndPageLifecycleEvent");
        intentFilter.addAction("CheckNativeInputChannelEvent");


        // A single filter carries every native and Flutter action that onReceive switches on.
        LocalBroadcastManager.getInstance(context).registerReceiver(eventReceiver, intentFilter);
    }

    /**
     * Only the serving route refreshes push, location and recording. Other routes only change
     * float window state, in the receiver.
     */
    private void handleRouteChange(String route) {
        if ("/serving_page".equals(route)) {
            //更新推送连接 & 定位频率
            updateServingConfig();
            // 更新缓存
            syncOrderCache();
        }
    }

    /**
     * Starts trip recording for the current order when the trip service is neither running nor
     * recording. It returns early if the order lookup fails or yields null.
     */
    private void syncOrderCache() {
        // 航行中不主动更新缓存了
        if (TripServiceProxy.getInstance().isRunning()) {
            return;
        }

        // Exceptions from getCurrentOrder are printed and treated like a missing order.
        String tripOrderId = TripServiceProxy.getInstance().getCurrentTripId();
        NOrderInfo order = null;
        try {
            order = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (order == null) return;

        // Recording is only started while the trip service is neither running nor recording.
        if (TripServiceProxy.getInstance().isRecording()) return;

        // Carpool orders match when the trip id contains the order id and canStartRecording
        // accepts the status. For example, trip id "A_B" contains order "A". Otherwise an exact id
        // match is required, and the trip id is what gets recorded.
        if (order.isCarPool()
                && tripOrderId.contains(order.mOrderId)
                && TripServiceProxy.getInstance().canStartRecording(order.mStatus)) {
            TripServiceProxy.getInstance().startRecording(order.mOrderId);
        } else if (TextUtils.equals(order.mOrderId, tripOrderId)) {
            TripServiceProxy.getInstance().startRecording(tripOrderId);
        }
    }

    /**
     * Example: without a trip-end enter event the result is 1. After "ftep_enter" with
     * "offline_pay" it is 2, and after "ftep_enter" with any other pay method it is 3.
     */
    public int getPageState() {
        if (!fromTripEndPage) {
            return 1;
        }
        return offlinePay ? 2 : 3;
    }

    /**
     * True means Flutter mode: the popup voice is on and the IM float window is off. False
     * reverses both settings.
     */
    private void setFloatWindowEnabled(boolean enabled) {
        if (enabled) {
            IMOrderMessagePopup.voiceEnabled = true;
            IMFloatWindowController.setEnableFloatWindow(false);
        } else {
            IMFloatWindowController.setEnableFloatWindow(true);
            IMOrderMessagePopup.voiceEnabled = false;
        }
    }

    /**
     * Registered only on LocalBroadcastManager, so it sees only in-process broadcasts for the
     * actions in registerReceivers.
     */
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // Stays 1025 when the order lookup throws, including when getCurrentOrder returns null
            // and getStatusCode fails inside the try.
            int statusCode = 1025;
            switch (intent.getAction()) {
                case "action_order_status_changed":
                case "action_carpool_order_notification":
                    try {
                        statusCode = OrderRepository.getCurrentOrder().getStatusCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CollectManager.getInstance().updateStatus(statusCode);
                    MeterManager.getInstance().refresh();
                    // Collection status and the meter are refreshed before the controller handles
                    // the intent.
                    viewController.handleIntent(intent);
                    break;
                case "action_order_grab_success":
                    String seriesOrderid = intent.getStringExtra("series_orderid");
                    // A grab success is forwarded to the view only when it carries no series order
                    // id.
                    if (TextUtils.isEmpty(seriesOrderid) && view != null) {
                        view.handleIntent(intent);
                    }
                    break;
                case "action_receive_cancel_control_trip_msg_by_push":
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "_TRIP_MSG_BY_PUSH :flutter 165消息");
                    TripCancelControlData cancelControlData = (TripCancelControlData) intent.getSerializableExtra("params_cancel_control_trip_msg");
                    NOrderInfo orderInfo = null;
                    try {
                        orderInfo = OrderRepository.getCurrentOrder();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only a lookup exception aborts. A null order continues, so a non-zero UI
                        // type still returns below and a zero UI type is only tracked.
                        return;
                    }
                    // A non-zero control type sends the order flag only for the current order and
                    // shows no dialog.
                    cancelControlTripId = cancelControlData.getOid();
                    if (cancelControlData.getUiType() != 0) {
                        //判定收到的取消管控消息是否为当前行程id对应的消息
                        if (orderInfo != null && TextUtils.equals(orderInfo.mOrderId, cancelControlData.getOid())) {
                            OrderChannelHolder.INSTANCE.sendOrderFlag(false, cancelControlData.getOid(), cancelControlData.getInterventionType());
                        }
                        return;
                    }
                    cancelControlTripId = cancelControlData.getOid();

                    // Without a usable activity or a current order no dialog is shown, but the
                    // push is still tracked.
                    if (getActivity() == null || LegalNoticeManager.getInstance().isActivityUnavailable(getActivity())
                            || orderInfo == null) {
                        ServingOmegaUtil.trackCancelControlPush(cancelControlData.getOid());

                        return;
                    }

                    if (cancelControlDialog != null && cancelControlDialog.isShowing()) {
                        return;
                    }

                    cancelControlDialog = new TripCancelDialog(getActivity(), cancelControlData,
                            orderInfo.passenger_id, "cancel_control_push", true);
                    cancelControlDialog.show();
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "_TRIP_MSG_BY_PUSH :flutter 165消息 显示");
                    if (cancelControlDialog.getWindow() != null) {
                        // Full width (MATCH_PARENT) and content height (WRAP_CONTENT).
                        cancelControlDialog.getWindow().setLayout(-1, -2);
                    }
                    ServingOmegaUtil.trackCancelControlPush(cancelControlData.getOid());
                    break;
                case "action_receive_cancel_control_leave_trip_msg_by_push":
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "_TRIP_MSG_BY_PUSH : flutter 167消息");
                    TripCancelControlData leaveControlData = (TripCancelControlData) intent.getSerializableExtra("params_cancel_control_trip_msg");
                    NOrderInfo leaveorderInfo = null;
                    try {
                        leaveorderInfo = OrderRepository.getCurrentOrder();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // Works like the cancel-control case, but it has no UI type branch, shows
                    // TripCancelDialog2 and sends no tracking event.
                    cancelControlTripId = leaveControlData.getOid();
                    if (getActivity() == null
                            || LegalNoticeManager.getInstance().isActivityUnavailable(getActivity())
                            || leaveorderInfo == null) {
                        return;
                    }

                    if (cancelControlDialog != null && cancelControlDialog.isShowing()) {
                        return;
                    }

                    cancelControlDialog = new TripCancelDialog2(getActivity(), leaveControlData,
                            leaveorderInfo.passenger_id, true);
                    cancelControlDialog.show();
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "_TRIP_MSG_BY_PUSH : flutter 167消息 显示");
                    if (cancelControlDialog.getWindow() != null) {
                        cancelControlDialog.getWindow().setLayout(-1, -2);
                    }
                    break;
                case "action_driver_caution_by_map":
                    // A missing type extra defaults to 0, the near-caution case in
                    // showParkingCaution.
                    final int type = intent.getIntExtra("intent_key_driver_caution_type", 0);
                    final ParkingData data = intent.getParcelableExtra("intent_key_driver_parking_status");

                    // Debug builds show the caution after 3000 ms through showCaution; other
                    // builds show it at once.
                    if (DebugFlags.isDebug()) {
                        HandlerUtils.postDelayed(() -> showCaution(type, data), 3000L);
                        break;
                    }
                    showParkingCaution(type, data);
                    break;
                case "action_driver_sctx_err":
                    handleSctxError();
                    break;
                case "receive_new_message_action":
                    ArrayList<IMMessage> messages = intent.getParcelableArrayListExtra(IMEventDispatcher.IM_MESSAGE_EXTRA);
                    NOrderInfo order;
                    try {
                        order = OrderRepository.getCurrentOrder();
                    } catch (Exception exception) {
                        DriverLogger.getInstance().errorWithTag("hahah_tag", exception.getMessage());
                        return;
                    }
                    // The lookup runs before the empty check, so a lookup exception drops the
                    // whole batch.
                    if (IMListUtils.isEmpty(messages)) {
                        return;
                    }

                    for (IMMessage message : messages) {
                        // With no current order or a carpool order, each message is matched to an
                        // order through its IM session; messages without a known order are
                        // dropped.
                        if (order == null || order.isCarPool()) {
                            NOrderInfo info = OrderRepository.getOrderById(IMEngine.getInstance(ServingFlutterFragmentPresenter.this.context).getOrderIdBySession(String.valueOf(message.getSessionId())));
                            if (info != null) {
                                dispatchNewMessage(message, intent, info);
                            }
                        } else {
                            // For a single order, the expected session id comes from
                            // im_business_id when it is positive, otherwise business_id, together
                            // with passenger_id. Only messages from that session are dispatched.
                            int originId = order.im_business_id > 0 ? order.im_business_id : order.business_id;
                            if (IMUtils.generateSessionId(originId, order.passenger_id) == (message.getSessionId())) {
                                dispatchNewMessage(message, intent, order);
                            }
                        }
                    }
                    break;
                case "action_flutter_route_change_event":
                case "DGFlutterRouteChangeEvent": {
                    String route = intent.getStringExtra("data");
                    DriverLogger.getInstance().debugMessageWithTag("hahah_tag", "data : " + route);
                    // Stored so the next onResume reapplies the float window state for this route.
                    currentRoute = route;
                    updateFloatWindowState(route);
                    handleRouteChange(route);
                }
                break;

                case "FluTripEndPageLifecycleEvent":
                    String env = intent.getStringExtra("lifecycle_action");
                    String payMethod = intent.getStringExtra("pay_method");
                    setLifecycleFlags(env, payMethod);
                    break;

                case "CheckNativeInputChannelEvent":
                    // Only hides the Flutter view, and only when the view exists.
                    refreshServingPage();
                    break;
            }
        }

        private void showCaution(int type, ParkingData data) {
            showParkingCaution(type, data);
        }
    };

    /**
     * Only message types 65536 and 131072 open the popup, but every dispatched message logs the
     * broadcast action.
     */
    private void dispatchNewMessage(IMMessage message, Intent intent, NOrderInfo info) {
        if (message.getType() == 65536
                || message.getType() == 131072) {
            if (imView != null) {
                imView.show(message, info);
            }
        }
        LogProxy.getInstance().logMessage(intent.getAction());
    }

    /**
     * Type 0 gives a near caution and type 1 a drive-away caution; each is gated by its own
     * ImConfigPreferences flag. Early returns skip the tracking call at the end, while unknown
     * types reach it with nothing shown.
     */
    private void showParkingCaution(int type, ParkingData data) {
        switch (type) {
            case 0:
                if (!ImConfigPreferences.getInstance().hasDriveNearCautionChanged()) return;
                TtsPlayer.playWithKey("dDriverMap", ViewTextUtils.getStringRes(2131821780));
                notifyViewController(0, true, false, type, new int[]{2131821780, 2131821782, 2131821782});
                break;
            case 1:
                if (!ImConfigPreferences.getInstance().hasDriveAwayCautionChanged() || data == null) return;
                // 站点
                if (data == ParkingData.STATION) {
                    int position = data.getStatus();
                    TtsPlayer.playWithKey("dDriverMap", ViewTextUtils.getStringRes(2131821781));
                    int messageResId;
                    int subtitleResId;
                    // Example: status 2 or 4 selects the second message and subtitle pair, and any
                    // other status selects the first. The highway flag below is true only for
                    // status 1 or 2.
                    if (position != 2 && position != 4) {
                        messageResId = 2131821777;
                        subtitleResId = 2131821792;
                    } else {
                        messageResId = 2131821778;
                        subtitleResId = 2131821791;
                    }

                    // In the foreground the caution goes to the nav panel; otherwise a float
                    // window carries it.
                    if (ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
                        notifyViewController(0, true, position == 1 || position == 2,
                                type, new int[]{2131821781, subtitleResId, messageResId});
                    } else {
                        showFloatWindow(ViewTextUtils.getStringRes(R.string.driver_course_my_notice),
                                ViewTextUtils.getStringRes(2131821781), subtitleResId, messageResId,
                                position == 1 || position == 2);
                    }

                } else if (data == ParkingData.POINT) {     // 非站点
                    TtsPlayer.playWithKey("dDriverMap", ViewTextUtils.getStringRes(2131821857));
                    if (ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
                        notifyViewController(0, true, false, type, new int[]{2131821857, 2131821858, 2131821858});
                    } else {
                        showFloatWindow(ViewTextUtils.getStringRes(R.string.driver_course_my_notice),
                                ViewTextUtils.getStringRes(2131821857), 2131821858, 2131821858, false);
                    }
                }
                break;
            default:
        }

        // Runs for both handled types and the default. It passes whether the data was a
        // non-station point.
        ServingOmegaUtil.dispatchNearAcceptPrompt(type, data == ParkingData.POINT);
    }

    /**
     * The title becomes the button text and reason the subtitle. The button hides the tip and
     * sends the subTitle string as IM text. onAction sends an order message with the financeDialog
     * resource only when sendOrderMsg is true. The tip lasts 6000 ms.
     */
    private void showFloatWindow(String title, String reason, int subTitle, int financeDialog, boolean sendOrderMsg) {
        FloatWindowConfig config = new FloatWindowConfig.FloatWindowBuilder()
                .setSubtitle(reason)
                .setGravity(1)
                .setButtonText(title)
                .setMode(FloatWindowConfig.MODE_MAX)
                .setBackgroundColorRes(R.color.dd_driver_float_window_background_color)
                .setCategory(10008)
                .setDurationMs(6 * 1000)
                .setView(new TipsEventListener() {
                    @Override
                    public void onButtonClick(BTN_OPER_TYPE type) {
                        DriverFloatViewManager.getInstance(BaseApplication.getApplication()).hideCustomView2();
                        ImMessageSender.getInstance().sendTextMessage(ViewTextUtils.getStringRes(subTitle));
                    }

                    @Override
                    public void onAction(int matchId, int rspId) {
                        if (sendOrderMsg) {
                            ImMessageSender.getInstance().sendOrderMessage(getActivity(), R.string.dd_driver_order_message_classification_begin, financeDialog);
                        }
                    }
                }).build();

        DriverFloatViewManager.getInstance(BaseApplication.getApplication()).showCustomTips(config);
    }

    private void refreshServingPage() {
        if (view != null) {
            view.hideFlutterView();
        }
    }

    /**
     * Each lifecycle event overwrites both flags, so any env other than "ftep_enter" makes
     * getPageState return 1 again.
     */
    private void setLifecycleFlags(String env, String method) {
        this.fromTripEndPage = "ftep_enter".equals(env);
        this.offlinePay = "offline_pay".equals(method);
    }


    /**
     * 进入行中时,清空订单的缓存的信息。
     */
    private void clearMatchingOrderCache() {
        // Each of the two stored serial ids is reset to "" only when it is non-blank and equals
        // the cached order id. Exceptions are printed and ignored.
        try {
            NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
            if (order != null) {
                String serialId = SolteTixConfigStore.getInstance().getSerialOrderIdStored();
                if (!ViewTextUtils.isBlank(serialId) && serialId.equals(order.mOrderId)) {
                    SolteTixConfigStore.getInstance().saveSerialOrderId("");
                }

                String serialCurId = SolteTixConfigStore.getInstance().getSerialOrderId();
                if (!ViewTextUtils.isBlank(serialCurId) && serialCurId.equals(order.mOrderId)) {
                    SolteTixConfigStore.getInstance().setSerialOrderId("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissCancelDialog() {
        if (cancelControlDialog != null && cancelControlDialog.isShowing()) {
            cancelControlDialog.dismiss();
        }
    }

    //初始化生命周期
    private void initLifecycleComponents(Context context) {
        // onAttach runs before a component is stored. The index advances only for non-null
        // services, which keeps the keys contiguous.
        final List<ModuleLifecycle> moduleLifecycles = ServiceLocator.getServices(ModuleLifecycle.class);
        int index = 0;
        for (ModuleLifecycle moduleLifecycle : moduleLifecycles) {
            if (moduleLifecycle == null) {
                continue;
            }
            moduleLifecycle.onAttach(context);
            lifecycleComponents.put(index, moduleLifecycle);
            index++;
        }
    }

    private void createViewController(Context context) {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // Example: a cached order that is not in a special status gets a FlutterViewController. A
        // missing or special-status order gets NoOpServingController.
        if (order != null && !order.isSpecialStatus()) {
            viewController = new FlutterViewController(context);
        } else {
            viewController = new NoOpServingController(context);
        }
    }

    /**
     * The TTS prompt plays every time. In the foreground, state 0 is sent, which also sets
     * routeLoaded and prevents the onResume replay. In the background, the notification is updated
     * and the replay waits for resume.
     */
    private void handleSctxError() {
        TtsPlayer.playWithKey("dDriverMap", ViewTextUtils.getStringRes(R.string.driver_serving_sctx_the_way_err));
        sctxErrorPending = true;
        if (ActivityStateChecker.isForeground(DriverApplication.getInstance())) {
            notifyPageState(0);
        } else {
            NotificationServiceDispatcher.getInstance().updateNotification(ViewTextUtils.getStringRes(R.string.driver_serving_send_guide_to_passenger));
        }
    }

    private void notifyViewController(final int tipType, final boolean pageIsVisible, final boolean routeStrategyIsHighway, final int mapTipsType, int[] mapTipsParams) {
        if (viewController != null && viewController instanceof FlutterViewController) {
            ((FlutterViewController) viewController).showNavPanel(tipType, pageIsVisible, routeStrategyIsHighway, mapTipsType, mapTipsParams);
        } else {
            DriverLogger.getInstance().logWithDefaultTag("viewController为空");
        }
    }

    /**
     * routeLoaded is set even when the controller is not the Flutter variant and the call is only
     * logged.
     */
    private void notifyPageState(final int state) {
        routeLoaded = true;
        if (viewController != null && viewController instanceof FlutterViewController) {
            ((FlutterViewController) viewController).showNavInfo(state);
        } else {
            DriverLogger.getInstance().logWithDefaultTag("viewController为空");
        }
    }

    private void resetOrderState() {
        WakeLockManager.getInstance().unlockScreen();
        WakeLockManager.getInstance().acquire(1);
    }

    /**
     * Push is restarted with the stored driver phone and ticket only when it is disconnected.
     * Location is started on every call.
     */
    private void updateServingConfig() {
        if (!PushManager.getInstance().isConnected()) {
            String currentPhone = ImConfigPreferences.getInstance().getDriverPhone();
            String ticket = ImConfigPreferences.getInstance().getDriverTicket();
            PushConnManager.getInstance(context.getApplicationContext()).startPush(currentPhone, ticket);
        }
        LocationFacade.getInstance().start();

    }
}
