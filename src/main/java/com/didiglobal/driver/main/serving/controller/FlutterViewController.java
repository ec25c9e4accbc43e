/*
 * Drives the map layer and the overlays on the serving screen. attach registers the broadcast
 * receiver and EventBus, builds a carpool or normal map presenter, then adds the safe bubble, the
 * nav safe tool, the phone button and the trip card. Incoming intents read the current order:
 * status 2 enters waiting and triggers the trip card, and status 4 resumes sending and releases
 * it, with a 200 ms throttle. Panel events are converted from dp to px and fed to MapViewAdjuster,
 * and the safe bubble's bottom margin follows the panel. Most methods rely on fields that attach
 * sets, and onDestroy undoes its registrations.
 */
package com.didiglobal.driver.main.serving.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.main.singlemap.mapkit.bizpresenter.CarPoolOrderMapPresenter;
import com.didi.gsui.main.singlemap.mapkit.bizpresenter.NormalOrderMapPresenter;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.support.util.SystemUtils2;
import com.didiglobal.driver.main.serving.ServingFlutterFragmentPresenter;
import com.didiglobal.driver.main.view.CautionDialog;
import com.didiglobal.driver.main.view.NavTelLandscapeView;
import com.didiglobal.driver.main.view.OrderCautionDialog;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

import app.darkmode.DarkModeManager;

import dialog.ConfirmDialog;
import dialog.OrderDialogHelper;

import app.image.DimensionUtil;

import app.proxy2.DriverUiProxy;
import app.proxy2.DriverUiService;

import app.proxy.FlagReaderProxy2;

import app.core.config.FusionSupportChecker;
import app.core.config.GoogleFusionNavHelper;


import app.core.log.DriverLogger;

import app.map.scene.MapScenePresenter;

import app.navevent.BalanceRefreshEvent;
import app.navevent.NavStatusChangeEvent;

import nearposition.NearPositionHelper;

import nightmode.NavSkinListener;
import nightmode.NightModeManager;

import order.serving2.OrderRepository;

import panel.PanelEntity;

import panelevent.PanelChangedEvent;

import screen.ChatSettings;

import app.orientation.TabletLandscapeManager;

import driver.support.StatusBarUtil;
import driver.support.TimeUtils;

import app.tripcancel.FirstUseTipsDialog;

import order.athenapanel.AthenaTriggerPanel;

import app.map.viewadjust.MapViewAdjuster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Flutter化 接驾派单逻辑
 */
public class FlutterViewController implements ServingViewController, NavSkinListener {
    /**
     * Set in attach from TabletLandscapeManager and changed only through setLandscape; in
     * landscape, adjustMapView applies only the scale and skips the edge margins.
     */
    boolean isLandscape;
    private Context context;
    private View safeBubbleView;
    private ViewGroup safeButtonContainer;
    private View statusBarView;

    private View rootView;
    private ServingFlutterFragmentPresenter fragmentPresenter;
    /**
     * Read from ChatSettings in attach; when true, the first panel change that moves the panel
     * also applies the inset-based padding once (see isFirstAdjust).
     */
    boolean needsLayoutAdjust;
    /**
     * Created lazily by updateNavTelView and then reused, so an orientation change only flips its
     * landscape flag.
     */
    private NavTelLandscapeView navTelView;
    /**
     * Component view from DriverUiProxy presenter 2; it starts GONE and updateNavStatus makes it
     * visible only for INNER_GOOGLE or INNER_HAWAII when fusion is unavailable.
     */
    private View navSafeTool;

    /**
     * 行程卡片面板控制器
     */
    private AthenaTriggerPanel orderCardController; // 行程卡片

    private FrameLayout cardContainer; // 行程卡片的容器

    /**
     * Guards startWaiting so the trip card is triggered once per waiting period; resumeSend clears
     * it.
     */
    private boolean isWaiting; // 是否处于候客态
    /**
     * Timestamp of the last order action that passed isThrottled; it is not updated by calls that
     * were throttled.
     */
    private long lastActionTime;//上一次处理订单状态的时间

    private MapScenePresenter mapPresenter;
    private IQuaroVanContract$IPresenter routerPresenter;
    private QuaroVanView quaroVanView;
    /**
     * Used as the map's top margin and as the top edge of the visible area, so the map content
     * starts below the status bar.
     */
    final int statusBarHeight = SystemUtils2.getStatusBarHeight();//手机状态栏的高度
    int toolbarHeight = 0;//底部toolBar的高度
    /**
     * Toggled by the bubble listener; in fusion mode it decides whether the map height ends above
     * the bubble or at the panel top.
     */
    private boolean isSafeBubbleExpanded = false;//页面的初始状态默认为 FALSE
    private MapViewAdjuster mapViewAdjuster;//视野调整

    /**
     * Panel top in px, converted from dp in adjustMapForPanel; it stays 0 until the first panel
     * event, so earlier map adjustments compute from 0.
     */
    private double panelY;//面板的Y坐标(px)
    private double panelX;
    private double panelBottom;//面板距离底部的高度(px)

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isPanelExpanded;

    /**
     * Re-runs the map adjustment whenever the safe bubble's top edge moves (for example when it
     * grows); it is registered only when a router presenter exists.
     */
    private View.OnLayoutChangeListener safeButtonLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (top != oldTop) {
                DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "SafeButton layoutChangeListener top=" + top + " oldTop=" + oldTop);
                adjustMapView(true, -1);
            }
        }
    };
    /**
     * Cleared after the first padding update in adjustMapForPanel, so the inset padding is applied
     * only on the first qualifying panel change.
     */
    private boolean isFirstAdjust = true;

    /**
     * With fusion available, the status goes out as a NavStatusChangeEvent and the local widgets
     * are left untouched; the status bar is refreshed only if Google fusion nav is also available.
     */
    private void updateNavStatus(NavStatusManager.NavStatus navStatus) {
        if (FusionSupportChecker.getInstance().isFusionAvailable()) {
            new NavStatusChangeEvent(navStatus).postEvent();
            if (GoogleFusionNavHelper.getInstance().isAvailable()) {
                updateStatusBar();
            }
            return;
        }
        // LIGHT_NAV shows the destination text and the safe bubble and hides the nav safe tool;
        // both inner modes do the reverse. Any other status keeps the current visibility but still
        // refreshes the status bar.
        switch (navStatus) {
            case LIGHT_NAV:
                rootView.findViewById(R.id.text_destination).setVisibility(View.VISIBLE);
                safeButtonContainer.setVisibility(View.VISIBLE);
                safeBubbleView.setVisibility(View.VISIBLE);
                navSafeTool.setVisibility(View.GONE);
                break;
            case INNER_GOOGLE:
            case INNER_HAWAII:
                rootView.findViewById(R.id.text_destination).setVisibility(View.GONE);
                safeButtonContainer.setVisibility(View.GONE);
                safeBubbleView.setVisibility(View.GONE);
                navSafeTool.setVisibility(View.VISIBLE);
                break;
        }
        updateStatusBar();
    }

    /**
     * 地图初始化presenter
     */
    private void initPresenter() {
        // The presenter type is fixed here from the order at init time; a later change in the
        // carpool state does not swap it.
        mapPresenter = createMapPresenter(context);
        routerPresenter = mapPresenter.getQuaroVanPresenter();  //引擎presenter初始化
        // The adjuster is built even when routerPresenter is null; the null check below only
        // triggers the exit dialog.
        mapViewAdjuster = new MapViewAdjuster(routerPresenter); //视野调整初始化
        quaroVanView = DriverMapManager.Companion.getInstance().getView();
        // Without an engine presenter the map cannot work, so a blocking exit dialog is shown; any
        // exception while showing it is swallowed.
        if (routerPresenter == null) {
            try {
                DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "mQuaroVanContractPresenter=null onCreate, 进入");
                showExitDialog();
            } catch (Exception e) {
            }
        }
    }


    public FlutterViewController(Context context) {
        this.context = context;
    }

    /**
     * 初始化行程卡片控制器
     */
    private void initOrderCard() {
        // right_container hosts the trip card that AthenaTriggerPanel triggers while waiting and
        // releases when sending.
        cardContainer = rootView.findViewById(R.id.right_container);
        orderCardController = new AthenaTriggerPanel(context, cardContainer);
    }

    /**
     * A repository exception counts as "not carpool", so the normal map presenter is used.
     */
    private boolean isCarPoolOrder() {
        NOrderInfo orderInfo = null;
        try {
            orderInfo = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo != null && orderInfo.isCarPool();
    }

    /**
     * Returns true when the last accepted action was under 200 ms ago. Example: accepted at 1000,
     * a call at 1150 gives delta 150 and is throttled with lastActionTime still 1000; a call at
     * 1250 gives delta 250, is accepted and stores 1250. A delta of 0 or less is never throttled.
     */
    private boolean isThrottled() {
        long now = TimeUtils.now();
        long delta = now - lastActionTime;
        if (0 < delta && delta < 200) {
            return true;
        }
        lastActionTime = now;
        return false;
    }

    /**
     * No dialog appears when there is no current order or the repository throws; the context comes
     * from the clicked view.
     */
    private static void showCallDialog(View view) {
        NOrderInfo currentOrder = null;
        try {
            currentOrder = OrderRepository.getCurrentOrder();
        } catch (Exception e) {

        }
        if (currentOrder != null) {
            Context context = view.getContext();
            OrderDialogHelper.showCallDialog(context, currentOrder, context.getResources().getString(R.string.main_custom_service_phone_dialog_title));
        }
    }

    /**
     * With fusion, an expanded bubble limits the height to the area above the bubble, while a
     * collapsed one uses the panel top directly; without fusion the bubble is always subtracted.
     */
    private int getMapHeight() {
        if (FusionSupportChecker.getInstance().isFusionAvailable()) {
            return isSafeBubbleExpanded ? computeMapHeight() : (int) panelY;
        } else {
            return computeMapHeight();
        }
    }

    /**
     * Non-cancellable dialog with a single action that kills the process; it is skipped when the
     * fragment has no host activity.
     */
    private void showExitDialog() {
        if (fragmentPresenter.getHostActivity() == null) {
            return;
        }
        GlobalDialog globalDialog = new GlobalDialog(context);
        globalDialog.setTitle(ViewTextUtils.getStringFromContext(context, R.string.singlemap_tv_app_exception));
        globalDialog.setCancelable(false);
        GlobalDialogAction exit = new GlobalDialogAction(ViewTextUtils.getStringFromContext(context, R.string.main_fragment_mapv2_exit_app), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process is killed only on a non-fast click while the host is a RawActivity
                // that is not destroyed; a failure is tracked instead of thrown.
                if (!SystemUtil2.isFastClick()) {
                    if (fragmentPresenter.getHostActivity() instanceof RawActivity) {
                        RawActivity rawActivity = (RawActivity) fragmentPresenter.getHostActivity();
                        if (rawActivity == null || rawActivity.isDestroyed()) {
                            return;
                        }
                        try {
                            ServingOmegaUtil.trackSingleMapException("FlutterServingController","exit");
                            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "mapopt-退出app");
                            SystemUtils2.killProcess();
                        }catch (Exception e){
                            ServingOmegaUtil.trackSingleMapException("FlutterServingController","exitException");
                        }
                    }
                }
            }
        });
        globalDialog.setActions(exit);
        globalDialog.show();
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // The local broadcast covers the near-position drawer, and the EventBus registration
        // activates the @Subscribe methods; unregisterReceivers undoes both in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_near_position_expand_drawer");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(expandDrawerReceiver, intentFilter);
        EventBus.getDefault().register(this);
    }

    /**
     * The view is detached from its current parent first, since a View can have only one parent;
     * passing null to the presenter takes the tool away.
     */
    private void updateNavSafeTool(boolean shown) {
        if (routerPresenter == null) {
            return;
        }
        removeFromParent(navSafeTool);
        if (shown) {
            routerPresenter.setNavSafeTool(navSafeTool);
        } else {
            routerPresenter.setNavSafeTool(null);
        }
    }

    /**
     * 电话按钮显示控制
     * @param shown
     */
    private void updateTelephonyBtn(boolean shown) {
        // Same detach-then-hand-over pattern as updateNavSafeTool; it does nothing until the
        // router presenter exists.
        if (routerPresenter == null) {
            return;
        }
        removeFromParent(navTelView);
        if (shown) {
            routerPresenter.setNavTelephonyBtn(navTelView);
        } else {
            routerPresenter.setNavTelephonyBtn(null);
        }
    }


    /**
     * Skipped when FlagReaderProxy2 is unavailable or when the user already chose not to see the
     * tip. Confirm stores the checkbox state as that opt-out.
     */
    private void showTipDialog() {
        if (!FlagReaderProxy2.getInstance().isAvailable()) {
            return;
        }
        if (ImConfigPreferences.getInstance().isOnlyFemaleNotTipsSelected()) {
            return;
        }
        String tipTitle = context.getResources().getString(R.string.only_female_tip_title);
        String tipContent = context.getResources().getString(R.string.only_female_tip_content);
        String tipOkBtn = context.getResources().getString(R.string.only_female_tip_ok_btn);
        String tipDontTipBtn = context.getResources().getString(R.string.menu_tip_msg_not_show);
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setCancelable(false);
        confirmDialog.init(tipTitle, tipContent, tipOkBtn, null, tipDontTipBtn,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog cd) {
                        ImConfigPreferences.getInstance().setOnlyFemaleNotTipsSelected(cd.isChecked());
                        cd.dismiss();
                    }

                    @Override
                    public void onCancel(ConfirmDialog cd) {
                    }
                });
    }
    /**
     * Only mIsCarPool 2 or 0 is handled; each path is throttled separately before resumeSend, and
     * other values are ignored.
     */
    private void handleSendState(NOrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        final int carPool = orderInfo.mIsCarPool;
        if (carPool == 2) {
            if (isThrottled()) {
                return;
            }
            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "use send 拼车");
            DriverLogger.getInstance().logWithTag("FlutterServingController", "use send 拼车");
            resumeSend();
        } else if (carPool == 0) {
            if (isThrottled()) {
                return;
            }
            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "use send 普通");
            DriverLogger.getInstance().logWithTag("FlutterServingController", "use send 普通");
            resumeSend();
            // The first-use tips dialog appears for normal orders that have available waypoint
            // stops, as long as the stored flag is still false.
            if (orderInfo.way_point_info != null && CollectionUtils.isListNotEmpty(orderInfo.way_point_info.getAvailableStops())
                    && !ImConfigPreferences.getInstance().getBooleanFlag("flag_tips_first_user_show", false)) {
                FirstUseTipsDialog tripCancelTipDialog = new FirstUseTipsDialog(context, R.style.Top_Toast_Theme);
                tripCancelTipDialog.show();
            }
        }
    }

    /**
     * Mirrors handleSendState: 2 or 0 enters waiting after the throttle check, and normal orders
     * (0) also go through showTipDialog.
     */
    private void handleWaitState(NOrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        final int carPool = orderInfo.mIsCarPool;
        if (carPool == 2) {
            if (isThrottled()) {
                return;
            }
            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "use wait 拼车");
            DriverLogger.getInstance().logWithTag("FlutterServingController", "use wait 拼车");
            startWaiting();
        } else if (carPool == 0) {
            if (isThrottled()) {
                return;
            }
            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "use wait 普通");
            DriverLogger.getInstance().logWithTag("FlutterServingController", "use wait 普通");
            startWaiting();
            showTipDialog();
        }
    }
    /**
     * 取消注册广播
     */
    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(expandDrawerReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null intent or a blank action is ignored; only the drawer-expand action opens the
     * near-position drawer.
     */
    private BroadcastReceiver expandDrawerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            if (ViewTextUtils.isBlank(action)) {
                return;
            }
            switch (action) {
                case "action_near_position_expand_drawer":
                    NearPositionHelper.drawerController.expand();
                    break;
                default:
                    break;
            }
        }
    };

    private void updateNavTelView() {
        // Lazy creation, so initNavTelView and setLandscape can both call this in either order.
        if (navTelView == null) {
            navTelView = new NavTelLandscapeView(context, isLandscape);
        }
        navTelView.setLandscape(isLandscape);
    }

    /**
     * In landscape the bubble sits a fixed 10 px from the bottom. In portrait its margin is
     * panelBottom + toolbarHeight, e.g. 300 + 120 = 420 px, which keeps it above the panel and the
     * toolbar. Existing params are reused so that their other fields are kept.
     */
    private void updateSafeBubbleLayout() {
        if (isLandscape) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) safeBubbleView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = 10;
            safeBubbleView.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) safeBubbleView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = (int) panelBottom + toolbarHeight;
            safeBubbleView.setLayoutParams(layoutParams);
        }
    }


    /**
     * 初始化导航安全工具组件
     */
    private void initNavSafeTool() {
        // Presenter id 2 supplies the nav safe tool component; it is initialised, hidden, handed
        // to the engine, and its presenter is added as a fragment component.
        MvpView viewComponent = DriverUiProxy.getInstance().getPresenter(2);
        viewComponent.init(context, null, null);

        navSafeTool = viewComponent.getView().getView();
        navSafeTool.setVisibility(View.GONE);
        if (routerPresenter != null) {
            routerPresenter.setNavSafeTool(navSafeTool);
        }

        fragmentPresenter.addComponent(viewComponent.getPresenter());
    }

    /**
     * 初始化打电话组件
     */
    private void initNavTelView() {
        // Returns early without a context, so navTelView stays null; updateTelephonyBtn then
        // depends on this having run.
        if (context == null) {
            return;
        }
        updateNavTelView();
        navTelView.setOnClickListener(v -> showCallDialog(v));
        if (routerPresenter != null) {
            routerPresenter.setNavTelephonyBtn(navTelView);
        }
    }

    //安全按钮
    private void initSafeBubble() {
        //安全气泡所在view 容器
        safeButtonContainer = rootView.findViewById(R.id.frame_container);
        // Presenter id 1 supplies the safe bubble component.
        MvpView mvpView = DriverUiProxy.getInstance().getPresenter(1);

        mvpView.init(context, null, null);
        safeBubbleView = mvpView.getView().getView();//安全气泡的view

        updateSafeBubbleLayout();
        // The listener is attached only if the view implements the registry. Both show and close
        // update the expanded flag, then re-adjust the map 300 ms later on the view's queue, so
        // getMapHeight sees the new flag.
        if (safeBubbleView instanceof DriverUiService.BubbleListenerRegistry) {
            ((DriverUiService.BubbleListenerRegistry) safeBubbleView).setOnSafeBubbleListener(new DriverUiService.BubbleListener() {
                @Override
                public void onBubbleShown() {
                    //安全气泡展开
                    isSafeBubbleExpanded = true;
                    safeBubbleView.postDelayed(() -> adjustMapOnShown(), 300);
                    DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "安全气泡展开");
                }

                @Override
                public void onBubbleClosed() {
                    //安全气泡关闭
                    isSafeBubbleExpanded = false;
                    safeBubbleView.postDelayed(() -> adjustMapOnClosed(), 300);
                    DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "安全气泡关闭");
                }

                private void adjustMapOnClosed() {
                    adjustMapView(true, -1);
                }

                private void adjustMapOnShown() {
                    adjustMapView(true, -1);
                }
            });
        }
        // The bubble is attached to its container and watched for layout only when the engine
        // presenter exists; otherwise it stays detached.
        if (routerPresenter != null) {
            safeButtonContainer.addView(safeBubbleView);
            safeBubbleView.addOnLayoutChangeListener(safeButtonLayoutListener);
        }
        fragmentPresenter.addComponent(mvpView.getPresenter());
    }

    private void updateStatusBarHeight() {
        if (routerPresenter != null) {
            DriverLogger.getInstance().logTagged("FlutterServingController", "setStatusBarHeight = " + statusBarHeight);
            // The status bar height is applied to the map as its top margin.
            routerPresenter.setMapTopMargin(statusBarHeight);
        }
    }

    /**
     * 根据面板位置调整地图视野
     * @param isAdjustMap 是否更新地图可见区域
     * @param scale 缩放比例，取值0~1时生效
     */
    private void adjustMapView(boolean isAdjustMap, double scale) {
        // Landscape applies only a scale between 0 and 1 and ignores anything else. In portrait
        // all edges are set first. Example: panelY 1500 and toolbar 120 give right and bottom
        // margins of 1380. The visible area is recomputed only when isAdjustMap is true.
        if (mapViewAdjuster == null) {
            DriverLogger.getInstance().reportDiagnose("FlutterServingController mMapViewAdjuster is null ");
            return;
        }
        if (isLandscape) {
            if (scale < 0 || scale > 1) {
                return;
            }
            mapViewAdjuster.adjustScale((float) scale);
        } else {
            mapViewAdjuster.adjustLeftBottom(computeMapHeight());//视野调整左下角
            mapViewAdjuster.adjustRightBottom((int) panelY - toolbarHeight);//右下角地图区域的底边距
            mapViewAdjuster.adjustTopMargin(statusBarHeight);
            mapViewAdjuster.adjustBottomMargin((int) panelY - toolbarHeight);//地图区域底边距
            if (scale >= 0 && scale <= 1) {
                mapViewAdjuster.adjustScale((float) scale);
            }
            if (isAdjustMap) {
                mapViewAdjuster.updateVisibleArea(0, rootView.getRight(), statusBarHeight, getMapHeight());
            }
        }
    }

    /**
     * In portrait only; landscape keeps the fixed margin from updateSafeBubbleLayout.
     */
    private void updateSafeBubbleMargin(double safeButtonBottom) {
        if (isLandscape) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) safeBubbleView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = (int) safeButtonBottom + toolbarHeight;
        safeBubbleView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    private void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentViewGroup != null) {
            parentViewGroup.removeView(view);
        }
    }

    /**
     * @return 根据订单类型初始化不同的地图presenter（拼车 VS 普通）
     */
    private MapScenePresenter createMapPresenter(Context context) {
        // Both presenter types wrap the shared DriverMapManager presenter; nav status changes are
        // routed back into updateNavStatus.
        MapScenePresenter presenter = isCarPoolOrder() ? new CarPoolOrderMapPresenter(context, DriverMapManager.Companion.getInstance().getPresenter()) :
                new NormalOrderMapPresenter(context, DriverMapManager.Companion.getInstance().getPresenter());
        presenter.setNavStatusListener(navStatus -> onNavStatusChanged(navStatus));
        return presenter;
    }

    private void onNavStatusChanged(NavStatusManager.NavStatus navStatus) {
        updateNavStatus(navStatus);
    }

    /**
     * Falls back to 44 dp when the bubble is not yet measured. Example: panelY 1500, bubble 132
     * px, paddings 0 and toolbar 120 give 1500 - 132 - 120 = 1248.
     */
    private int computeMapHeight() {
        int safeBubbleViewHeight = safeBubbleView.getMeasuredHeight() == 0 ? DimensionUtil.dpToPx(context, 44) : safeBubbleView.getMeasuredHeight();
        return (int) panelY - safeBubbleViewHeight - safeBubbleView.getPaddingBottom() - safeBubbleView.getPaddingTop() - toolbarHeight;
    }

    /**
     * The background is black only under inner Google nav; the mode flag passed is false when
     * either night mode or Google nav is on.
     */
    private void updateStatusBar() {
        boolean isGoogleNavigation = NavStatusManager.getInstance().getNavStatus() == NavStatusManager.NavStatus.INNER_GOOGLE;
        statusBarView.setBackgroundColor(isGoogleNavigation ? Color.BLACK : Color.TRANSPARENT);
        boolean isNightMode = DarkModeManager.INSTANCE.isNightModeOn();
        boolean isDarkTheme = isNightMode || isGoogleNavigation;
        StatusBarUtil.setStatusBarMode(fragmentPresenter.getHostActivity(), !isDarkTheme);
    }

    /**
     * Positions arrive in dp and are compared in px. Repeated identical events do nothing, because
     * work happens only when x, y, bottom or the expanded state change. An expanded panel moves
     * the bubble without recomputing the visible map area.
     */
    public void adjustMapForPanel(PanelEntity entity) {

        DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "adjustMap onPanelChanged entity=" + entity);
        if (entity ==  null) {
            return;
        }

        //获取panel布局位置，同时转换为px
        final double panelX = DimensionUtil.dpToPx(context, (float) entity.getX());
        final double panelY = DimensionUtil.dpToPx(context, (float) entity.getY());
        final double panelBottom = DimensionUtil.dpToPx(context, (float) entity.getBottom());
        DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "adjustMap onPanelChanged panelY=" + panelY + " mPanelY=" + this.panelY);
        boolean isPositionChanged = panelX != this.panelX || panelY != this.panelY || panelBottom != this.panelBottom;
        // Cached values are updated before the adjustments because updateSafeBubbleMargin and
        // adjustMapView read the fields, not the locals.
        if (isPositionChanged || this.isPanelExpanded != entity.isExpanded()) {
            this.panelX = panelX;
            this.panelY = panelY;
            this.panelBottom = panelBottom;
            this.isPanelExpanded = entity.isExpanded();
            updateSafeBubbleMargin(this.panelBottom);
            boolean isAdjustMap = !entity.isExpanded();//isAdjustMap 判断是否需要重新调整地图视野区域
            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "adjustMap onPanelChanged: isAdjustMap = " + isAdjustMap);
            adjustMapView(isAdjustMap, entity.getScale());
            if (needsLayoutAdjust && isFirstAdjust) {
                updateMapPadding();
                isFirstAdjust = false;
            }
        }

    }

    /**
     * 收到广播后根据订单状态刷新页面
     *
     * @param intent
     */
    protected void handleBroadcast(final Intent intent) {
        // Every accepted intent re-reads the current order, whatever its action is.
        dispatchOrderState();
        DriverLogger.getInstance().logWithDefaultTag(getClass().getName() + " BroadcastReceiver -- onReceive() " + intent.getAction());
    }

    /**
     * Leaves the waiting state so the next status 2 can trigger the card again.
     */
    void resumeSend() {
        isWaiting = false;
        orderCardController.release();
    }

    /**
     * 根据订单状态实现派单消息的分发和处理
     */
    protected void dispatchOrderState() {
        // A null order throws at getStatusCode and is caught, so the safe tool and the phone
        // button are then not refreshed; statuses other than 2 and 4 still refresh both.
        try {
            final NOrderInfo orderInfo = OrderRepository.getCurrentOrder();
            final int statusCode = orderInfo.getStatusCode();
            switch (statusCode) {
                case 2:
                    handleWaitState(orderInfo);
                    break;

                case 4:
                    handleSendState(orderInfo);
                    break;
                default:
                    break;
            }
            setNavSafeToolShown(statusCode);
            updateTelephony(statusCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when the value is unchanged; switching into landscape also applies the inset
     * padding. It needs attach to have created safeBubbleView.
     */
    @Override
    public void setLandscape(boolean isLandscape) {
        if (this.isLandscape == isLandscape) {
            return;
        }
        this.isLandscape = isLandscape;
        updateSafeBubbleLayout();
        updateNavTelView();
        if (this.isLandscape) {
            updateMapPadding();
        }
    }

    /**
     * Order matters: initPresenter must come before the map attach and the widget inits because
     * they read routerPresenter and mapViewAdjuster. An exception stops the remaining steps and is
     * only logged. The status bar view is looked up from the window root, not from rootView.
     */
    @Override
    public void attach(View rootView, ServingFlutterFragmentPresenter fragmentPresenter) {
        this.rootView = rootView;
        statusBarView = rootView.getRootView().findViewById(R.id.status_bar);//顶部状态栏区域的view
        this.fragmentPresenter = fragmentPresenter;
        //底部导航条高度
        toolbarHeight = context.getResources().getDimensionPixelOffset(R.dimen.main_jsr_height);
        isLandscape = TabletLandscapeManager.isLandscape(context);
        needsLayoutAdjust = ChatSettings.getInstance().needsLayoutAdjust(this.fragmentPresenter.getHostActivity());
        try {
            registerReceivers();//广播
            initPresenter();
            attachMapPresenter();//添加地图控制器
            updateStatusBarHeight();
            initSafeBubble();
            initNavSafeTool();
            initNavTelView();
            initOrderCard();
            NightModeManager nm = NightModeManager.getInstance(context);
            nm.register(this, false);
        } catch (Exception e) {
            DriverLogger.getInstance().debugMessageWithTag("FlutterServingController", "error-" + e.getMessage());
        }
    }

    // 退出内导航
    @Subscribe
    public void exitInnerNav(BalanceRefreshEvent event) {
        // A BalanceRefreshEvent pauses the engine's business, which ends inner navigation.
        if (routerPresenter != null) {
            routerPresenter.pauseBusiness();
        }
    }

    @Subscribe
    public void onPanelChanged(PanelChangedEvent event) {
        // Panel events arrive through EventBus and are active only between registerReceivers and
        // unregisterReceivers.
        adjustMapForPanel(event.getPanel());
    }

    @Override
    public void onDestroy() {
        // Undoes the night-mode registration and the receiver registrations from attach; the
        // components added to fragmentPresenter are not removed here.
        NightModeManager nm = NightModeManager.getInstance(context);
        nm.unregister(this);
        unregisterReceivers();//广播
    }

    /**
     * 白天黑夜模式，切换模式时去更新顶部状态栏的颜色
     */
    @Override
    public void onNightModeStateChange(NightModeState state) {
        // The DAY-based mode is set first, then updateStatusBar sets it again from DarkModeManager
        // and the nav status, so the second call decides the result.
        StatusBarUtil.setStatusBarMode(fragmentPresenter.getHostActivity(), state == NightModeState.DAY);
        updateStatusBar();
    }

    /**
     * 进入候客态并触发行程卡片
     */
    void startWaiting() {
        // Triggers the trip card only on the transition into waiting.
        if (!isWaiting) {
            isWaiting = true;
            orderCardController.trigger();
        }
    }

    /**
     * 添加地图控制器
     */
    private void attachMapPresenter() {
        // Requires initPresenter to have created mapPresenter.
        fragmentPresenter.addComponent(mapPresenter);

    }

    private void updateMapPadding() {
        // The right and bottom insets from ChatSettings replace the panel-based bounds, with the
        // top kept below the status bar.
        mapViewAdjuster.updateVisibleArea(0,
                ChatSettings.getInstance().getRightInset(context),
                statusBarHeight,
                ChatSettings.getInstance().getBottomInset(context));
    }

    private void updateTelephony(int statusCode) {
        updateTelephonyBtn(shouldShowTelephony(statusCode));
    }

    protected boolean shouldShowTelephony(int statusCode) {
        // This class always shows the phone button; the method is protected so that a subclass can
        // decide per status code.
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            handleBroadcast(intent);
        }
    }

    public void showNavPanel(int type, boolean isAutoDismiss, boolean isAnimate, int duration, int[] exts) {
        // showSafely is used so the caution dialog is shown through the dialog's own guarded path.
        new CautionDialog(context, type, isAutoDismiss, isAnimate, duration, exts).showSafely();
    }

    public void showNavInfo(int message) {
        new OrderCautionDialog(context, message).showSafely();
    }


    /**
     * 导航安全工具显示控制
     * @param statusCode
     */
    protected void setNavSafeToolShown(int statusCode) {
        // The status code is ignored here, so the tool is always handed to the engine.
        updateNavSafeTool(true);
    }
}
