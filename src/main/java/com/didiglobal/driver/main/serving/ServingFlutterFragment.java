/*
 * Hosts the in-trip Flutter page inside an inflated native layout and connects it to order
 * handling. onCreate checks the order passed in the fragment arguments through ServingOrderHelper,
 * records any failure in createFailed, and reads the speed-card flag. createView embeds the
 * Flutter view and runs handleIntent only when that check succeeded. handleIntent uses the order
 * id, push token and pull type either to request a speed card or to fetch an order card, which
 * then shows a swap dialog or a card dialog. quitServingScene and onViewDestroyed both clear order
 * state, and pendingQuit carries the quit decision from the first to the second.
 */
package com.didiglobal.driver.main.serving;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.ToastHelper;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.main.mvp.BaseFlutterFragment;
import com.didiglobal.driver.main.view.RematchMessageDialog;
import com.didiglobal.driver.main.view.SeldaRexCardDialog;
import com.didiglobal.driver.order.broad.model.SolteTixCard;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import orderstate.OrderStateStore;

import db.IServingPageState;
import db.ToastManager;

import speedcard.OrderCacheStore;

import app.landscape.LandscapeApi;
import app.orientation.TabletLandscapeManager;

import io.flutter.embedding.android.RenderMode;

import java.util.HashMap;
import java.util.Map;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import pay.LogProxy;

import order.api.CancelOrderRequest;

import order.serving2.OrderRepository;

import app.core.log.DriverLogger;
import app.order3.OrderCache;
import app.context.TrackerProvider;
import app.proxy2.TripServiceProxy;
import app.serving.flutter.FlutterTextInputFixUtil;
import app.ui.util.ScreenUtil;

import driver.support.ActivityStateChecker;
import driver.support.StatusBarUtil;

/**
 * 行程中
 */
public class ServingFlutterFragment extends BaseFlutterFragment<ServingFlutterFragmentPresenter>
        implements IServingPageState {

    /**
     * Holds the inflated wrapper layout; getView returns it, so callers get the wrapper rather
     * than the Flutter view inside it.
     */
    private View rootView;
    
    /**
     * Set by onCreate and read by createView and createPresenter; when true, createView returns
     * the bare layout with no Flutter view and handleIntent is not run.
     */
    private boolean createFailed = false;
    private ServingOrderHelper servingController = new ServingOrderHelper();
    /**
     * Comes from the show_dialog_card flag in the new-order bundle; handleIntent shows a speed
     * card only while this is true.
     */
    private boolean showSpeedCard = false;
    /**
     * quitServingScene sets this to the inverse of isIdle and onCreate resets it; when it is true,
     * onViewDestroyed clears order state again.
     */
    private boolean pendingQuit = false;
    private boolean resumed = false;
    /**
     * Makes sure the text-input experiment is checked and scheduled at most once per fragment
     * instance, on the first resume.
     */
    private boolean inputChannelFixed = false;
    /**
     * Tracks the Flutter renderer attach and detach callbacks.
     */
    private boolean rendererAttached = false;
    
    /**
     * If the nested bundle is missing, showSpeedCard keeps its current value, which is false on a
     * new instance.
     */
    private void readNewOrderParams() {
        Bundle data = buildArgsIntent().getBundleExtra("new_order_params_needed");
        if (data != null) {
            DriverLogger.getInstance().debugMessageWithTag("ServingFlutterFragment >>", "mapopt-isShowSpeedCard--->$isShowSpeedCard");
            showSpeedCard = data.getBoolean("show_dialog_card", false);
        }

    }
    
    /**
     * Copies the fragment arguments into a fresh Intent so that Intent extra getters can read
     * them; with no arguments it returns an empty Intent, and lookups then give null or the
     * defaults.
     */
    private Intent buildArgsIntent() {
        Intent intent = new Intent();
        if (getArguments() != null) {
            intent.putExtras(this.requireArguments());
        }
        return intent;
    }

    private void adjustFlutterView(final View flutterView) {
        // 调整statusbar高度
        final ViewGroup.LayoutParams layoutParams = flutterView.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight();
        // -1 is the MATCH_PARENT value, so the view spans the full width.
        layoutParams.width = -1;
        flutterView.setLayoutParams(layoutParams);
        // Colour 0 is fully transparent ARGB, so only the height change shows.
        flutterView.setBackgroundColor(0);
        flutterView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the wrapper layout in every case; the Flutter view, the status-bar spacer, the build
     * label and the argument handling are added only when onCreate did not fail.
     */
    @Override
    @Nullable
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(2131493423, null);
        if (!createFailed) {
            final ViewGroup contentContainer = rootView.findViewById(2131299626);
            // The superclass Flutter view fills the content container in both directions.
            contentContainer.addView(superCreateView(inflater, container, savedInstanceState),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final TextView releaseLabel = rootView.findViewById(2131299628);
            adjustFlutterView(rootView.findViewById(2131301578));
            // Debug builds always show Flutter_D whatever the experiment says; release builds show
            // Flutter_R only when the label toggle allows it, and otherwise the label is hidden.
            if (DriverApplication.getInstance().isDebuggable()) {
                releaseLabel.setVisibility(View.VISIBLE);
                releaseLabel.setText("Flutter_D");
            } else if (isReleaseLabelEnabled()) {
                releaseLabel.setVisibility(View.VISIBLE);
                releaseLabel.setText("Flutter_R");
            } else {
                releaseLabel.setVisibility(View.GONE);
            }
            handleIntent(buildArgsIntent());
        }

        return rootView;

    }

    @Override
    protected ServingFlutterFragmentPresenter createPresenter() {
        // The presenter receives createFailed as it stands at the moment the presenter is built.
        return new ServingFlutterFragmentPresenter(getContext(), getArguments(), createFailed);
    }

    @Override
    protected void onViewDestroyed() {
        super.onViewDestroyed();

        // 退出行程Flutter页面时, 清除订单缓存
        if (pendingQuit) {
            servingController.clearOrderState(true);
        }

        // This clean-up runs whether or not pendingQuit was set, and the experiment defaults to
        // enabled.
        if (ExperimentManager.getToggleWithDefault("driver_flutter_serving_clear_cache", true).isAllow()) {
            NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
            // orderInfo为空则不响应
            if (orderInfo != null && !orderInfo.isNotFinished()) {
                String orderId = orderInfo.mOrderId;
                servingController.clearOrderState(true);
                OrderCache.getInstance().removeOrdersOfTravel(orderInfo.mTravelId);
                // 退出行程Flutter页面时, 清除订单缓存埋点
                TrackerProvider.byName("flutter_serving").trackInfo("行程中订单",
                        "页面退出删除订单 id=" +orderId);
            }
        }
    }

    @Override
    public void onAttachFlutterEngineRenderer() {
        super.onAttachFlutterEngineRenderer();
        rendererAttached = true;
        DriverLogger.getInstance().infoWithTag("ServingFlutterFragment", "onAttachFlutterEngineRenderer");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Exceptions from the navigation report are caught and printed so that they cannot break
        // back handling, which has already run in super.
        try {
            //当原来地图是开的时候才要去关闭地图上的语音播报,原来地图没开就不要统计
            if (ToastManager.getInstance().isNaviOpened()) {
                SctxDataManager.getInstance(getContext()).reportNaviEvent(
                        "map_driver_close_navi", -999
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The landscape answer comes back through a callback, and the presenter uses it to show or
        // hide its controls; multi-window changes go through the same path.
        TabletLandscapeManager.queryLandscape(getActivity(), new LandscapeApi.LandscapeCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                presenter.updateControllerVisibility(data);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> param = new HashMap<>(1);
        // The instance hash code lets the onCreate and onDestroy events of the same fragment be
        // paired up.
        param.put("hashcode", this.hashCode());
        TrackerProvider.byName("flutter_serving").trackEvent("ServingFlutterFragment.onCreate", param);
        DriverLogger.getInstance().logWithDefaultTag("------ServingFlutterFragment onCreate------");
        this.pendingQuit = false;


        // The order-loading notice is sent only while the fragment is attached to an activity.
        if (getActivity() != null) {
            OrderRepository.notifyOrderStateLoading();
        }
        sendCloseHomeTips();
        // Any exception from the entry check is logged and tracked, and it sets createFailed so
        // that createView skips the Flutter content.
        try {
            servingController.checkOrderOnEntry(buildArgsIntent());
            createFailed = false;
        } catch (Exception e) {
            createFailed = true;
            DriverLogger.getInstance().logThrowable(e);
            // 进入Flutter行程中发生异常
            TrackerProvider.byName("flutter_serving").trackError("进入Flutter行程中发生异常", "异常信息 e=" + e);
        }
        // Runs whether the entry check passed or failed.
        readNewOrderParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Map<String, Object> param = new HashMap<>(1);
        param.put("hashcode", this.hashCode());
        TrackerProvider.byName("flutter_serving").trackEvent("ServingFlutterFragment.onDestroy", param);
    }

    @Override
    public void onDetachFlutterEngineRenderer() {
        super.onDetachFlutterEngineRenderer();
        rendererAttached = false;
        DriverLogger.getInstance().infoWithTag("ServingFlutterFragment", "onDetachFlutterEngineRenderer");
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        TabletLandscapeManager.queryLandscape(getActivity(), new LandscapeApi.LandscapeCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                presenter.updateControllerVisibility(data);
            }
        });
        String value = isInMultiWindowMode ? "open" : "close";
        LogProxy.getInstance().logKeyValue("MultiWindowChange", value);
    }

    @Override
    protected void onFragmentPaused() {
        resumed = false;

        super.onFragmentPaused();
        DriverLogger.getInstance().infoWithTag("ServingFlutterFragment", "onPauseImpl");
    }

    @Override
    protected void onFragmentResumed() {
        // Set before super runs, so code reached from super already sees the fragment as resumed.
        resumed = true;

        super.onFragmentResumed();
        // Light status-bar icons are asked for only when night mode is off.
        StatusBarUtil.setLightStatusBar(getActivity(), !NightModeHelper.isNightModeActive(getContext()));
        servingController.refreshLocation();

        if (!inputChannelFixed) {
            inputChannelFixed = true;
            final ExperimentResult fixInputFlag = ExperimentManager.getToggleWithDefault("gd_serving_flutter_fix_input_channel", false);
            if (fixInputFlag != null && fixInputFlag.isAllow()) {
                // The check runs 500 ms after the first resume; a fix parameter of 1 passes true,
                // and any other value, including the default 0, passes false.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean isFixed = fixInputFlag.getExperiment().getParam("fix", 0) == 1;
                        FlutterTextInputFixUtil.trackTextInputPlugin(rootView, isFixed);
                    }
                }, 500);
            }
        }

        DriverLogger.getInstance().infoWithTag("ServingFlutterFragment", "onResumeImpl");
    }

    private boolean isReleaseLabelEnabled() {
        // Defaults to off when the experiment gives no result.
        final ExperimentResult result = ExperimentManager.getToggleWithDefault("driver_release_flutter_label_toggle", false);
        return result.isAllow();
    }

    private void showOrderCardDialog(NOrderCardResponse orderCardResponse) {
        new SeldaRexCardDialog(getActivity(), orderCardResponse).showSafely();
    }

    /**
     * Returns without showing anything if data is null. A swap with a non-empty title shows the
     * rematch dialog and, when the app is in the background, also a status-bar notification, and
     * then records the swap; any other card opens the card dialog instead.
     */
    private void handleOrderCard(NOrderCardResponse orderCardResponse) {
        if (orderCardResponse.data == null) {
            return;
        }
        boolean isShowSwapDialog = false;
        SolteTixCard orderCard = orderCardResponse.data.pull_data;
        SolteTixCard.OrderSwap swap = orderCard.swap;
        if (swap != null && !TextUtils.isEmpty(swap.title)) {
            new StringBuilder().append("Fragment swapTitle:").append(swap.title);
            isShowSwapDialog = true;
            final RematchMessageDialog rematchMessageDialog = new RematchMessageDialog(getContext(), swap.showDuration, swap.title, swap.text);
            rematchMessageDialog.showSafely();

            // The dismissal delay is showDuration in seconds turned into milliseconds, so a value
            // of 5 closes the dialog after 5000 ms. The Handler uses the looper of the thread that
            // runs this code.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rematchMessageDialog.dismiss();
                }
            }, swap.showDuration * 1000);
            //如果驾驶员在后台，就发一条通知到状态栏上面
            if (!ActivityStateChecker.isAppForeground(getContext())) {
                NotificationHelper.getInstance().sendMessage(swap.title + "\n" + swap.text);
            }
        }

        if (isShowSwapDialog) {
            OrderStateStore.onOrderSwapped(orderCard.mOid);
        } else {
            showOrderCardDialog(orderCardResponse);
        }

    }

    /**
     * Needs the nested bundle and a non-blank order id; after that, the push token must be
     * non-blank and the pull type must not be its -1 default, or only an error is logged.
     */
    public void handleIntent(Intent intent) {
        String orderId = intent.getStringExtra("params_oid");
        Bundle newOrderParam = intent.getBundleExtra("new_order_params_needed");
        if (newOrderParam != null && !ViewTextUtils.isBlank(orderId)) {
            String pushToken = newOrderParam.getString("push_token", "");
            int pullType = newOrderParam.getInt("pull_type", -1);
            if (!ViewTextUtils.isBlank(pushToken) && pullType != -1) {
                NOrderInfo orderInfo = OrderRepository.getOrderById(orderId);
                /**
                 * 根据showSpeedCard 显示新单快卡提示
                 */
                if (showSpeedCard && orderInfo != null) {
                    //99抢单埋点
                    if (orderInfo.mComboType == 500) {
                        ServingOmegaUtil.trackTrip99GoSwitch(orderId);
                    }
                    // Unlike the other toggles here, this one has no default; a null result counts
                    // as off and falls through to the direct order-card request.
                    final ExperimentResult gdFlutterCardToggle = ExperimentManager.getToggle("global_driver_flutter_speed_card_toggle");
                    if (gdFlutterCardToggle != null && gdFlutterCardToggle.isAllow()) {
                        // The pull type is sent as a string, so 2 becomes "2".
                        OrderCacheStore.getInstance().requestSpeedCard(orderId, pushToken, String.valueOf(pullType));
                    } else {
                        new CancelOrderRequest().orderCard(orderId, pullType, pushToken, new ResponseCallback<NOrderCardResponse>() {
                            @Override
                            public void onSuccess(String s, NOrderCardResponse orderCardResponse) {
                                // A null response or a non-zero errno is logged and dropped with
                                // no dialog shown.
                                if (orderCardResponse == null || orderCardResponse.getErrno() != 0) {
                                    DriverLogger.getInstance().logWithDefaultTag("------------------- gopick ResponseOrderCard onReceiveResponse data error------");
                                } else {
                                    // Stops a late response from building dialogs after the
                                    // fragment is detached or its view is gone.
                                    if (!isDetached() && !isViewDestroyed()) {
                                        handleOrderCard(orderCardResponse);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String s, NBaseResponse nBaseResponse) {
                                DriverLogger.getInstance().logWithDefaultTag("ResponseOrderCard data wrong!");
                            }
                        });

                    }
                }

            } else {
                DriverLogger.getInstance().logWithDefaultTag("pushToken or pullType data wrong!");
            }
        }
    }


    @Override
    public void quitServingScene(boolean isIdle) {
        // A non-idle quit sets pendingQuit, so onViewDestroyed later clears the state again with
        // true.
        pendingQuit = !isIdle;
        DriverLogger.getInstance().logWithDefaultTag("------ServingFlutterFragment quitServingScene------");
        Intent intent = new Intent("action_order_serving_activity_finished");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        // An active trip recording is stopped and uploaded before the state is cleared, and the
        // user gets a short toast.
        if (TripServiceProxy.getInstance().isRecording()) {
            TripServiceProxy.getInstance().stopAndUpload();
            ToastHelper.showShortInfo(getContext(), 2131822458);
        }
        servingController.clearOrderState(isIdle);
    }

    /**
     * 通知首页关闭显示中的Tips
     */
    private void sendCloseHomeTips() {
        Intent intent = new Intent("close_home_tips");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

    }

    /**
     * Passes back the presenter's page state as is.
     */
    public int getPendingCount() {
        return presenter.getPageState();
    }

    /**
     * Only runs the text-input check on the wrapper layout; it does not change the view's
     * visibility itself.
     */
    public void hideFlutterView() {
        FlutterTextInputFixUtil.checkAndFixTextInput(rootView);
    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // Taking valueOf on the constant's own name gives back texture, so the Flutter view always
        // renders through a texture.
        return RenderMode.valueOf(RenderMode.texture.name());
    }

    @Nullable
    @Override
    public View getView() {
        // Gives null until createView has run.
        return rootView;
    }
}
