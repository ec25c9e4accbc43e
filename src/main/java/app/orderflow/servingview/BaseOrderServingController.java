/*
 * Drives the order-serving screen. onViewCreated stores the root view and order presenter, builds
 * a map presenter (car-pool or normal, depending on the current order), then wires the safe
 * bubble, the bottom drawer with its status bar, message box, subclass modules and bottom bar,
 * and, only without fusion support, the safety tool and telephony button; each is registered as a
 * child of the GoPickPresenterV2. Drawer slides and top-container moves feed adjustMapViewport,
 * which turns container positions into map margins and a visible area. refreshOrderState reads the
 * current order, passes its status code to the abstract handlers, then sets the safety tool and
 * telephony button. Night-mode and EventBus registrations made in onViewCreated are undone in
 * onDestroy.
 */
package app.orderflow.servingview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.didi.gsui.R;
import com.didi.gsui.main.singlemap.mapkit.bizpresenter.CarPoolOrderMapPresenter;
import com.didi.gsui.main.singlemap.mapkit.bizpresenter.NormalOrderMapPresenter;
import com.didi.gsui.main.singlemap.orderserving.OrderServingState;
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didi.gsui.orderflow.common.component.speedordercard.view.SeldaRexCardContract;
import com.didi.gsui.orderflow.common.driver_caution_card.DriverCautionCardView;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickPresenterV2;
import com.didi.gsui.orderflow.rematchorder.OrderRematchMessageView;
import com.didi.gsui.orderflow2.common.comp.statusbar.StatusBarViewFactory;
import com.didi.gsui.orderflow2.common.comp.statusbar.msgbox.MsgBoxViewFactory;
import com.didi.gsui.orderflow2.common.view.OrderPayMethodView;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.util.SystemUtils2;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;

import order.athenapanel.AthenaTriggerPanel;
import app.orderflow.bottombar.BottomBarMvpDelegate;
import bottomdrawer.BottomDrawerComponent;
import dialog.OrderDialogHelper;
import app.core.config.FusionSupportChecker;
import app.core.log.DriverLogger;
import app.map.viewadjust.MapViewAdjuster;
import app.map.scene.MapScenePresenter;
import app.navevent.BalanceRefreshEvent;
import app.navevent.NavStatusChangeEvent;
import nightmode.NavSkinListener;
import nightmode.NightModeManager;
import order.notify.NotifyDispatcher;
import orderflow.speedcard.OrderCardPresenter;
import order.serving2.OrderRepository;
import orderlistener.OrderStateListener;
import app.ui.util.ScreenUtil;
import app.seldarex.SeldaRexCardComponent;
import app.proxy2.DriverUiProxy;
import app.proxy2.DriverUiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * 接单服务页面控制基类
 */
public abstract class BaseOrderServingController implements
        ServingViewCallback, OrderStateListener, NavSkinListener {

    /**
     * Log tag for the status-bar margin and top-container layout messages.
     */
    private static final String TAG = "MapSkinV2_NEW";
    final Context context;
    View rootView;
    IQuaroVanContract$IPresenter quaroVanPresenter;
    MapScenePresenter mapPresenter;
    /**
     * Read once when the object is built; it is the map's top margin and is added as an offset in
     * every viewport calculation below.
     */
    int statusBarHeight = SystemUtils2.getStatusBarHeight();
    /**
     * Receives an EmptyState, carrying the order id and status, when the status bar is clicked.
     */
    protected final OrderServingViewModel viewModel;
    private QuaroVanView quaroVanView;
    private GoPickPresenterV2 orderPresenter;
    private FrameLayout singleMapContainer;
    private RelativeLayout bottomContainer;
    private ViewGroup mapTopContainer;
    private ViewGroup bottomDrawerContainer;
    /**
     * Created in onViewCreated; resumeMapController and pauseMapController use it without a null
     * check, so they must run after onViewCreated.
     */
    AthenaTriggerPanel mapController;
    BottomDrawerComponent bottomDrawer;
    /**
     * Pixel offset from a dimension resource, set in onViewCreated and subtracted from container
     * tops in adjustMapViewport.
     */
    private int mapPaddingTop;
    private View telephonyButton;
    private View safeBubbleView;
    private View safetyToolView;
    private MapViewAdjuster mapViewAdjuster;
    private OrderPayMethodView payMethodView;

    /**
     * Created on first need by setupContentDrawerHandler through setupBottomBar, so the bottom bar
     * is built at most once.
     */
    BottomBarMvpDelegate bottomBarDelegate;
    /**
     * Starts true; expandDrawer and collapseDrawer flip it, and the drawer slide listener uses it
     * to choose when the viewport is final and whether to hide the top container.
     */
    boolean drawerExpanded = true;

    /**
     * Always null; passed as the tag to every component init call in this class.
     */
    static final String defaultTag = null;

    /**
     * Only stores its arguments; views, presenters and the map are set up in onViewCreated, which
     * must run before any method that touches them.
     */
    BaseOrderServingController(Context context, OrderServingViewModel orderServingViewModel) {
        this.context = context;
        this.viewModel = orderServingViewModel;
    }

    // Presenter实例化和布局、状态栏等基础设置
    private void setupViews(View view, GoPickPresenterV2 orderPresenter) {
        // The map presenter becomes the first child presenter, before the bubble, drawer and tool
        // presenters. setupBottomDrawer must run here because it sets bottomDrawerContainer, which
        // adjustMapViewport reads.
        bindStatusView(view, orderPresenter);
        applyStatusBarHeight(view);
        setupSafeBubble(orderPresenter);
        setupBottomDrawer(orderPresenter);
        // With fusion support neither the safety tool nor the telephony button is built, so
        // safetyToolView and telephonyButton stay null.
        if (!FusionSupportChecker.getInstance().isFusionAvailable()) {
            setupSafetyTool(orderPresenter);
            setupTelephonyButton();
        }
    }

    /**
     * Set up the safe bubble with listener
     *
     * @param orderPresenter presenter that receives the bubble's presenter
     */
    private void setupSafeBubble(GoPickPresenterV2 orderPresenter) {
        // Also read by adjustMapViewport, getMapBottomY and the drawer slide listener.
        mapTopContainer = rootView.findViewById(R.id.map_top_container);
        MvpView bubbleViewComponent = DriverUiProxy.getInstance()
                .getPresenter(1);
        bubbleViewComponent.init(context, null, defaultTag);
        safeBubbleView = bubbleViewComponent.getView().getView();
        // 注册气泡事件监听
        if (safeBubbleView instanceof DriverUiService.BubbleListenerRegistry) {
            ((DriverUiService.BubbleListenerRegistry) safeBubbleView)
                    .setOnSafeBubbleListener(
                            new DriverUiService.BubbleListener() {
                                @Override
                                public void onBubbleShown() {
                                    quaroVanPresenter.setMapEnabled(
                                            true);
                                }

                                @Override
                                public void onBubbleClosed() {
                                    quaroVanPresenter.setMapEnabled(
                                            false);
                                }
                            });
        }
        // The bubble is shown and the layout listener attached only when a map presenter exists;
        // the bubble's presenter is registered in either case.
        if (quaroVanPresenter != null) {
            mapTopContainer.addView(safeBubbleView);
            mapTopContainer.addOnLayoutChangeListener(layoutChangeListener);
        }
        // 注册安全气泡的presenter
        orderPresenter.addChildPresenter(bubbleViewComponent.getPresenter());
    }

    /**
     * Apply status bar height
     */
    private void applyStatusBarHeight(View view) {
        // Makes the map start below the system status bar; nothing happens when the map presenter
        // failed to load.
        if (quaroVanPresenter != null) {
            DriverLogger.getInstance().logTagged(TAG, "setStatusBarHeight = " + statusBarHeight);
            quaroVanPresenter.setMapTopMargin(statusBarHeight);
        }
    }

    /**
     * 顶部容器位置变化时更新底图视角
     */
    private View.OnLayoutChangeListener layoutChangeListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft,
                        int oldTop, int oldRight, int oldBottom) {
                    // Only a change of the container's top edge counts, so width-only or
                    // bottom-only changes are ignored. The call has no progress value, so it
                    // recomputes the margins and the visible area without scaling.
                    if (top != oldTop) { // 位置变化，调整底图视角
                        DriverLogger.getInstance().logTagged(TAG, "safetyToolViewContainer onLayoutChange");
                        adjustMapViewport(true, null);
                    }
                }
            };

    /**
     * Maps container positions onto the map. For example, with mapTopContainer top 400,
     * mapPaddingTop 160, statusBarHeight 60 and drawer top 1200: left-bottom 300, right-bottom
     * 1100, top margin 60, bottom margin 1260, and, when final, a visible area from x 0 to the
     * root's right edge and from y 60 down to getMapBottomY() + 60.
     */
    private void adjustMapViewport(boolean isScaleComplete, Float scaleProgress) {
        // If either is missing, it reports a diagnosis and changes nothing.
        if (mapViewAdjuster == null || quaroVanPresenter == null) {
            DriverLogger.getInstance().reportDiagnose("BaseViewController " + "" +
                    "mQuaroVanContractPresenter is null || mMapViewAdjuster");
            return;
        }

        // Only drawer slides pass a progress value; layout-driven calls pass null and leave the
        // scale as it is.
        if (scaleProgress != null) {
            mapViewAdjuster.adjustScale(scaleProgress);
        }
        mapViewAdjuster.adjustLeftBottom(
                mapTopContainer.getTop() - mapPaddingTop + statusBarHeight);
        mapViewAdjuster.adjustRightBottom(
                bottomDrawerContainer.getTop() - mapPaddingTop + statusBarHeight);
        mapViewAdjuster.adjustTopMargin(statusBarHeight);
        mapViewAdjuster.adjustBottomMargin(
                bottomDrawerContainer.getTop() + statusBarHeight);
        // During a slide, the margins follow each step, but the visible area is only set once the
        // caller reports that scaling is complete.
        if (isScaleComplete) {
            mapViewAdjuster
                    .updateVisibleArea(0, rootView.getRight(), statusBarHeight,
                            getMapBottomY() + statusBarHeight);
        }
    }

    /**
     * 根据夜间模式设置背景
     */
    private void updateBackground(View view) {
        if (view == null) {
            return;
        }
        // Called when the button is built and again on every night-mode change, so the button
        // background follows the current theme.
        boolean isNightMode = NightModeHelper.isNightModeActive(view.getContext());
        int bgId;
        if (isNightMode) {
            bgId = R.drawable.orderflow_btn_bg_secondary_night;
        } else {
            bgId = R.drawable.orderflow_btn_bg_secondary;
        }

        view.setBackgroundResource(bgId);
    }

    // 从原父容器中移除，避免重复添加
    private void detachFromParent(View view) {
        // Accepts a null view or one without a ViewGroup parent. Android refuses to add a view
        // that already has a parent, so the tool views are detached before they are handed back to
        // the map presenter.
        ViewGroup parent = view != null && view.getParent() instanceof ViewGroup ?
                (ViewGroup) view.getParent() : null;
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Picks the presenter class from the current order's car-pool flag. Both classes wrap the
     * shared map manager's presenter, and both send navigation status changes to handleNavStatus.
     */
    private MapScenePresenter createMapPresenter(Context context, OrderServingViewModel vModel) {
        MapScenePresenter presenter;
        if (isCarPoolOrder()) {
            presenter = new CarPoolOrderMapPresenter(context,
                    DriverMapManager.Companion.getInstance().getPresenter());
        } else {
            presenter = new NormalOrderMapPresenter(context,
                    DriverMapManager.Companion.getInstance().getPresenter());
        }

        presenter.setNavStatusListener(this::onNavStatusChanged);
        return presenter;
    }

    /**
     * Does nothing if reading the order throws or returns null. Otherwise it records two click
     * events, then passes the order id and status to the view model in a Bundle inside an
     * EmptyState.
     */
    private void navigateToOrderPage() {
        NOrderInfo order;
        try {
            order = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (order == null) {
            return;
        }
        ServingOmegaUtil.trackTripTraDetailClick(order.mOrderId,
                order.mTravelId,
                "" + order.mStatus);
        ServingOmegaUtil
                .trackInServiceMinfClick(order.mOrderId, order.mStatus);
        Bundle params = new Bundle();
        params.putString("params_oid", order.mOrderId);
        params.putInt("params_order_status", order.mStatus);
        viewModel.updateState(new OrderServingState.EmptyState(params));
    }

    /**
     * With fusion support, the status is only broadcast as a NavStatusChangeEvent. Otherwise
     * LIGHT_NAV shows the bottom container, the two inner navigation types hide it, and any other
     * status leaves it unchanged.
     */
    private void handleNavStatus(NavStatusManager.NavStatus status) {
        if (FusionSupportChecker.getInstance().isFusionAvailable()) {
            new NavStatusChangeEvent(status).postEvent();
            return;
        }
        View layoutBottomContainer = rootView.findViewById(R.id.layout_bottom_container);
        if (layoutBottomContainer == null) {
            DriverLogger.getInstance().errorMessage("BaseViewControllerV2layoutBottomContainer == null");
            return;
        }

        switch (status) {
            case LIGHT_NAV:
                DriverLogger.getInstance()
                        .infoMessage(
                                "BaseViewControllerV2before set layoutBottomContainer visibility : "
                                        + layoutBottomContainer.getVisibility());
                layoutBottomContainer.setVisibility(View.VISIBLE);
                DriverLogger.getInstance()
                        .infoMessage(
                                "BaseViewControllerV2after set layoutBottomContainer visibility : "
                                        + layoutBottomContainer.getVisibility());
                break;
            case INNER_HAWAII:
            case INNER_GOOGLE:
                DriverLogger.getInstance()
                        .infoMessage(
                                "BaseViewControllerV2before set layoutBottomContainer visibility : "
                                        + layoutBottomContainer.getVisibility());
                layoutBottomContainer.setVisibility(View.GONE);
                DriverLogger.getInstance()
                        .infoMessage(
                                "BaseViewControllerV2after set layoutBottomContainer visibility : "
                                        + layoutBottomContainer.getVisibility());
                break;
            default:
                break;
        }

    }

    /**
     * The adjuster and map view are taken even when the map presenter is null. In that case the
     * exit dialog is shown, and any exception from it is swallowed. The dialog reads
     * orderPresenter, which is why onViewCreated sets that field before calling this method.
     */
    private void initMapPresenter() {
        mapPresenter = createMapPresenter(context, viewModel);
        quaroVanPresenter = mapPresenter.getQuaroVanPresenter();
        mapViewAdjuster = new MapViewAdjuster(quaroVanPresenter);
        quaroVanView = DriverMapManager.Companion.getInstance().getView();
        if (quaroVanPresenter == null) {
            try {
                DriverLogger.getInstance().debugMessage("mapopt-BaseViewController=null onCreate, " +
                        "进入");
                showExitDialog();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Returns false when reading the order throws or there is no current order, so the normal map
     * presenter is the fallback.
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
     * Takes the context from the clicked view, so it needs no controller state. It shows nothing
     * when there is no current order.
     */
    private static void callPassenger(View v) {
        NOrderInfo order = null;
        try {
            order = OrderRepository.getCurrentOrder();
        } catch (Exception ignore) {
        }
        if (order == null) {
            return;
        }
        Context context = v.getContext();
        OrderDialogHelper.showCallDialog(context, order, context.getResources().getString(R.string.cancel_phone_title));
    }

    /**
     * Without fusion support, the map area ends at the top container's top; with it, the map area
     * ends at the drawer container's top.
     */
    private int getMapBottomY() {
        return !FusionSupportChecker.getInstance().isFusionAvailable() ?
                mapTopContainer.getTop() : bottomDrawerContainer.getTop();
    }

    /**
     * Shown only while the host activity exists, and it cannot be cancelled. On confirm, it kills
     * the process only if the host is a live RawActivity; a failure while killing is recorded as a
     * separate exception event.
     */
    private void showExitDialog() {
        if (orderPresenter.getHostActivity() != null) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(this.context);
            builder.setMessage(ViewTextUtils
                    .getStringFromContext(this.context, R.string.global_exception_toast_address_unkown))
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                            if (orderPresenter.getHostActivity() instanceof RawActivity) {
                                // 退出app
                                RawActivity activity = (RawActivity) orderPresenter.getHostActivity();
                                if (activity == null || activity.isDestroyed()) {
                                    return;
                                }
                                try {
                                    ServingOmegaUtil.trackSingleMapException("BaseViewController", "exit");
                                    DriverLogger.getInstance().debugMessage("BaseViewController mapopt-退出app");
                                    SystemUtils2.killProcess();
                                } catch (Exception e) {
                                    ServingOmegaUtil.trackSingleMapException("BaseViewController", "exitException");
                                }
                            }
                        }
                    })
                    .setCancelable(false).show();
        }
    }

    /**
     * The card is cleared while its view is still attached, and only then are all views in the
     * container removed.
     */
    private void removeCard(ViewGroup cardContainer, OrderCardPresenter presenter) {
        // Clears the card before its views are removed from the container.
        presenter.clearCard();
        cardContainer.removeAllViews();
    }

    @Override
    public void onViewCreated(View rootView, GoPickPresenterV2 orderPresenter) {
        // Both fields must be set before initMapPresenter and setupViews, which read them.
        this.rootView = rootView;
        this.orderPresenter = orderPresenter;
        singleMapContainer = rootView.findViewById(R.id.single_map_container);
        bottomContainer = rootView.findViewById(R.id.bottom_bar_container);
        mapController = new AthenaTriggerPanel(context, singleMapContainer);
        // Must be set before any layout callback can reach adjustMapViewport.
        mapPaddingTop = context.getResources().getDimensionPixelOffset(R.dimen.global_dimens_160px);
        initMapPresenter();
        setupViews(rootView, orderPresenter);
        // Both registrations are undone in onDestroy; the EventBus registration is what delivers
        // BalanceRefreshEvent to exitInnerNav.
        NightModeManager.getInstance(context).register(this, false);
        EventBus.getDefault().register(this);
    }

    /**
     * 展开底部行程面板
     */
    protected void expandDrawer() {
        // The container and the drawer view are set to wrap their content; collapseDrawer sets
        // both to fill the parent instead. Either method needs setupBottomDrawer to have set
        // bottomDrawerContainer.
        drawerExpanded = true;
        ViewGroup.LayoutParams layoutParams = bottomDrawerContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (bottomDrawer != null) {
            layoutParams = bottomDrawer.getView().getView().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * 收起底部行程面板
     */
    protected void collapseDrawer() {
        // Clearing the flag makes the next drawer slide hide the top container when progress
        // reaches 1.
        drawerExpanded = false;
        ViewGroup.LayoutParams layoutParams = bottomDrawerContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if (bottomDrawer != null) {
            layoutParams = bottomDrawer.getView().getView().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    protected GoPickPresenterV2 getOrderPresenter() {
        return orderPresenter;
    }

    /**
     * Child controller can override it to choose whether to set up the bottom bar
     *
     * @return true to set up the bottom bar in the drawer
     */
    protected boolean shouldShowContentDrawer() {
        return true;
    }

    /**
     * In this class the result only controls the telephony button, through updateTelephony; the
     * default shows it for every status.
     */
    protected boolean shouldShowPayMethod(int statusCode) {
        return true;
    }

    /**
     * The bottom bar reports back to this controller and lays out in bottom_bar_container; its
     * presenter becomes a child of the order presenter.
     */
    protected void setupBottomBar(GoPickPresenterV2 orderPresenter) {
        bottomBarDelegate = new BottomBarMvpDelegate();
        bottomBarDelegate.init(context, null, defaultTag);
        bottomBarDelegate.getPresenter().setCallback(this);
        bottomBarDelegate.getPresenter().setContainer(bottomContainer);
        orderPresenter.addChildPresenter(bottomBarDelegate.getPresenter());
    }

    /**
     * 创建底部行程面板，并在其中设置状态栏和子模块
     */
    private void setupBottomDrawer(GoPickPresenterV2 presenter) {
        // The drawer and everything placed in it are built only when the map presenter exists;
        // otherwise bottomDrawer and bottomDrawerContainer stay null.
        if (quaroVanPresenter != null) {
            bottomDrawer = new BottomDrawerComponent();
            bottomDrawerContainer = rootView.findViewById(R.id.layout_drawer_bottom_container);
            bottomDrawer.init(context, bottomDrawerContainer, defaultTag);
            // Add the actual drawer to its holding container
            bottomDrawerContainer.addView(bottomDrawer.getView());
            // 面板滑动或布局变化时调整底图视角
            bottomDrawer.getPresenter().setOnDrawerSlideListener(
                    new BottomDrawerPresenter.DrawerSlideListener() {
                        @Override
                        public void onSlide(float progress) {
                            DriverLogger.getInstance().logTagged("BaseViewControllerV2",
                                    "onSlideProgress: progress=" + progress);
                            // When expanded, the viewport is final at either end of the slide (0
                            // or 1). When collapsed, it is final only at 0, and the top container
                            // is hidden exactly at 1. For example, progress 0.5 while collapsed
                            // scales to 0.5, moves the margins, skips the visible area and keeps
                            // the top container visible.
                            if (drawerExpanded) {
                                adjustMapViewport(progress == 0 || progress == 1, progress);
                            } else {
                                adjustMapViewport(progress == 0, progress);
                                if (progress == 1) {
                                    mapTopContainer.setVisibility(View.INVISIBLE);
                                } else {
                                    mapTopContainer.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onStateChanged(int drawerTop) {
                            DriverLogger.getInstance().logTagged("BaseViewControllerV2",
                                    "onDrawerLayout: drawerTop=" + drawerTop);
                            // A finished layout pass recomputes the margins and the visible area
                            // at the current scale.
                            adjustMapViewport(true, null);
                        }
                    });
            // 注册面板的presenter
            presenter.addChildPresenter(bottomDrawer.getPresenter());
            setupBottomComponents(presenter);
        }
    }

    /**
     * 设置底部行程面板中的状态栏、子模块和底部栏
     */
    private void setupBottomComponents(GoPickPresenterV2 orderPresenter) {
        // Order inside the drawer: status bar first, then the subclass modules, then the optional
        // bottom bar.
        setupStatusBar(orderPresenter);
        setupSubPresenters(orderPresenter);
        if (shouldShowContentDrawer()) {
            setupContentDrawerHandler(orderPresenter);
        }
    }

    /**
     * 创建底部状态栏及其消息框，并放入行程面板
     */
    private void setupStatusBar(GoPickPresenterV2 orderPresenter) {
        // A status bar click goes to onSafetyToolClick, which opens the order page through the
        // view model.
        StatusBarViewFactory statusBarViewFactory = new StatusBarViewFactory();
        statusBarViewFactory.init(context, null, defaultTag);
        statusBarViewFactory.getPresenter().setOnStatusBarClickListener(this::onSafetyToolClick);
        View statusBarView = statusBarViewFactory.getView().getView();
        if (this.bottomDrawer != null) {
            this.bottomDrawer.getPresenter().addContentView(statusBarView);
        }
        orderPresenter.addChildPresenter(statusBarViewFactory.getPresenter());
        // There's a msg box bound to the status bar.
        MsgBoxViewFactory msgBoxViewFactory = new MsgBoxViewFactory();
        msgBoxViewFactory.init(context, null, defaultTag);
        orderPresenter.addChildPresenter(msgBoxViewFactory.getPresenter());
        // Make the status bar display msgBox
        statusBarViewFactory.getView().setMsgBox(msgBoxViewFactory.getView().getView());
    }

    /**
     * 由子类添加各自的子模块
     */
    protected abstract void setupSubPresenters(GoPickPresenterV2 orderPresenter);

    /**
     * The component comes from the proxy's getPresenter(2). It is registered on the orderPresenter
     * field, which onViewCreated set to the same object that is passed in here.
     */
    private void setupSafetyTool(GoPickPresenterV2 orderPresenter) {
        MvpView safetyToolViewComponent = DriverUiProxy.getInstance()
                .getPresenter(2);
        safetyToolViewComponent.init(context, null, defaultTag);
        safetyToolView = safetyToolViewComponent.getView().getView();
        if (quaroVanPresenter != null) {
            quaroVanPresenter.setNavSafeTool(safetyToolView);
        }
        // 注册安全工具的presenter
        this.orderPresenter.addChildPresenter(safetyToolViewComponent.getPresenter());
    }

    /**
     * Builds a plain 70 by 74 dp view that calls the passenger when tapped, themes it for day or
     * night, and gives it to the map presenter for navigation.
     */
    private void setupTelephonyButton() {
        View btn;
        // Without a context, no button is made and telephonyButton stays null.
        if (context == null) return;

        btn = new View(context);
        telephonyButton = btn;
        updateBackground(btn);
        btn.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dpToPx(70.0F), ScreenUtil.dpToPx(74.0F)));
        btn.setOnClickListener(BaseOrderServingController::callPassenger);
        if (quaroVanPresenter != null) {
            quaroVanPresenter.setNavTelephonyBtn(telephonyButton);
        }
    }

    /**
     * Does nothing until showPayMethod has created the view.
     */
    void setPayMethodVisible(boolean visible) {
        if (payMethodView != null) {
            payMethodView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called by refreshOrderState for status codes 1 and 1024.
     */
    protected abstract void handleIdleOrder() throws Exception;

    protected abstract void handleOrderWaiting(NOrderInfo orderInfo) throws Exception;

    protected abstract void handleOrderStarted(NOrderInfo orderInfo) throws Exception;

    private void bindStatusView(View view, GoPickPresenterV2 orderPresenter) {
        // 先绑定地图presenter
        orderPresenter.addChildPresenter(mapPresenter);
    }

    /**
     * Any exception is printed and swallowed, including a null current order, so the handlers and
     * the tool toggles are skipped. For example, status 4 runs handleOrderWaiting, then
     * onOrderStateChanged(4) and updateTelephony(4); an unlisted status such as 8 runs no handler
     * but still updates both tools.
     */
    protected void refreshOrderState() {
        try {
            NOrderInfo orderInfo = OrderRepository.getCurrentOrder();
            int orderStatus = orderInfo.getStatusCode();
            switch (orderStatus) {
                case 1:
                    handleIdleOrder();
                    break;
                case 2:
                    handleOrderStarted(orderInfo);
                    break;
                case 4:
                    handleOrderWaiting(orderInfo);
                    break;
                case 1024:
                    handleIdleOrder();
                    break;
                default:
                    break;
            }
            onOrderStateChanged(orderStatus);
            updateTelephony(orderStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTelephony(int orderStatus) {
        boolean validStatus = shouldShowPayMethod(orderStatus);
        toggleTelephonyButton(validStatus);
    }

    /**
     * Detaches the view first, so that the map presenter can place it again; passing null removes
     * the safety tool from the map.
     */
    private void toggleSafetyTool(boolean visible) {
        if (quaroVanPresenter == null) {
            return;
        }
        detachFromParent(safetyToolView);
        if (visible) {
            quaroVanPresenter.setNavSafeTool(safetyToolView);
        } else {
            quaroVanPresenter.setNavSafeTool(null);
        }
    }

    /**
     * Same detach-then-set pattern as toggleSafetyTool, applied to the telephony button.
     */
    private void toggleTelephonyButton(boolean visible) {
        if (quaroVanPresenter == null) {
            return;
        }
        detachFromParent(telephonyButton);
        if (visible) {
            quaroVanPresenter.setNavTelephonyBtn(telephonyButton);
        } else {
            quaroVanPresenter.setNavTelephonyBtn(null);
        }
    }

    /**
     * The default shows the safety tool for every status; subclasses may override this.
     */
    protected void onOrderStateChanged(int orderStatus) {
        toggleSafetyTool(true);
    }

    /**
     * Refreshes first, then logs; the intent must not be null because its action is read.
     */
    protected void onReceive2(Intent intent) {
        refreshOrderState();
        DriverLogger.getInstance()
                .logWithDefaultTag(this.getClass().getName() +
                        " BroadcastReceiver -- onReceive() " +
                        intent.getAction());
    }


    /**
     * The view is hidden again after time seconds (for example, 3 gives 3000 ms). A no-argument
     * Handler uses the calling thread's Looper, so the call must come from a thread that has one,
     * such as the main thread.
     */
    public void showRematchMessage(int time, String title, String text) {
        OrderRematchMessageView view = rootView.findViewById(R.id.message_rematch_view);
        view.setVisibility(View.VISIBLE);
        view.setData(time, title, text);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, time * 1000);
    }

    /**
     * Collapses through the drawer presenter and does nothing without a drawer; unlike
     * collapseDrawer, it does not touch drawerExpanded or layout params.
     */
    protected void resetBottomDrawer() {
        if (bottomDrawer != null) {
            bottomDrawer.getPresenter().collapseDrawer();
        }
    }

    /**
     * Each call adds a new full-size card to card_container and registers its presenter. The
     * remove callback is set before the response is given, so a card can remove itself as soon as
     * it has data.
     */
    public void showOrderCard(NOrderCardResponse card) {
        MvpView cardView = new SeldaRexCardComponent();
        ViewGroup speedCardViewContainer = rootView.findViewById(R.id.card_container);
        cardView.init(context, null, defaultTag);
        View view = (View) cardView.getView();
        OrderCardPresenter presenter = (OrderCardPresenter) cardView.getPresenter();
        speedCardViewContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        orderPresenter.addChildPresenter(presenter);
        presenter.setRemoveCallback(new SeldaRexCardContract.CardRemoveCallback() {
            @Override
            public void remove() {
                removeCard(speedCardViewContainer, presenter);
            }
        });
        presenter.setCardResponse(card);
    }

    private void onNavStatusChanged(NavStatusManager.NavStatus status) {
        handleNavStatus(status);
    }

    @Override
    public void onOrderStart(@NotNull NOrderInfo orderInfo) {
        // The notify dispatcher is reset at both the start and the end of an order.
        NotifyDispatcher.getInstance().reset();
    }

    @Override
    public void onOrderEnd(@NotNull NOrderInfo orderInfo) {
        NotifyDispatcher.getInstance().reset();
    }

    public void refreshPayMethod() {
        if (payMethodView != null) {
            payMethodView.refresh();
        }
    }

    /**
     * Delivered through the EventBus registration made in onViewCreated; pauses the map's business
     * logic when a map presenter exists.
     */
    @Subscribe
    public void exitInnerNav(BalanceRefreshEvent event) {
        if (quaroVanPresenter != null) {
            quaroVanPresenter.pauseBusiness();
        }
    }

    /**
     * resIds needs at least three entries: the title, the sound, and the notify argument, in that
     * order. Each of the three actions clears the whole card container and reports the prompt with
     * result 2 for the secondary button, 1 for the primary and 0 for cancel.
     */
    public void showCautionCard(final int cardType,
            boolean secondaryEnabled,
            boolean primaryEnabled,
            final int promptScene,
            final int[] resIds) {
        final ViewGroup speedCardViewContainer = rootView.findViewById(R.id.card_container);

        // The primary label is this string resource filled with an empty argument.
        String replaceString = rootView.getContext()
                .getString(R.string.global_order_still_drive, "");
        String string = ViewTextUtils.getStringRes(resIds[0]);
        DriverCautionCardView driverCautionCardView = new DriverCautionCardView.Builder(context, cardType)
                .setTitle(string)
                .setSecondaryButton(ViewTextUtils.getStringRes(R.string.drop_order), secondaryEnabled,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                speedCardViewContainer.removeAllViews();
                                ServingOmegaUtil
                                        .dispatchNearAcceptPrompt(promptScene, 2, cardType);
                            }
                        })
                .setCountdown(5)
                .setPrimaryButton(replaceString, primaryEnabled, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        speedCardViewContainer.removeAllViews();
                        ServingOmegaUtil
                                .dispatchNearAcceptPrompt(promptScene, 1, cardType);
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        speedCardViewContainer.removeAllViews();
                        ServingOmegaUtil.dispatchNearAcceptPrompt(promptScene, 0, cardType);
                    }
                }).setSoundId(resIds[1]).setNotify(R.string.global_order_drive_voice, resIds[2])
                .build();
        // The card fills the container in both directions.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        speedCardViewContainer.addView(driverCautionCardView, layoutParams);
    }

    /**
     * Uses the same card pattern as showCautionCard, with fixed texts and the primary button
     * disabled. Reading the current order in each handler is wrapped in try, so a failed lookup
     * only skips the tracking call.
     */
    public void showFeedbackCard(final int cardType) {
        final ViewGroup speedCardViewContainer = rootView.findViewById(R.id.card_container);
        speedCardViewContainer.addView(
                new DriverCautionCardView.Builder(context, cardType)
                        .setTitle(ViewTextUtils.getStringRes(R.string.feedback_title))
                        .setSecondaryButton(ViewTextUtils.getStringRes(R.string.feedback_remove_dest),
                                true,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        speedCardViewContainer.removeAllViews();
                                        try {
                                            ServingOmegaUtil
                                                    .trackDriverException(
                                                            OrderRepository.getCurrentOrder().mOrderId,
                                                            2, cardType);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                        .setPrimaryButton(ViewTextUtils.getStringRes(R.string.feedback_modify_dest), false,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        speedCardViewContainer.removeAllViews();
                                        try {
                                            ServingOmegaUtil
                                                    .trackDriverException(
                                                            OrderRepository.getCurrentOrder().mOrderId,
                                                            1, cardType);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                speedCardViewContainer.removeAllViews();
                                try {
                                    ServingOmegaUtil
                                            .trackDriverException(
                                                    OrderRepository.getCurrentOrder().mOrderId, 0,
                                                    cardType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setSoundId(R.string.feedback_desc)
                        .setNotify(R.string.global_order_drive_voice, R.string.set_destination)
                        .build(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // 显示支付信息
    void showPayMethod() {
        if (payMethodView == null) {
            payMethodView = new OrderPayMethodView(context);
        }
        payMethodView.refresh();
        bottomDrawer.getPresenter().setMiddleView(payMethodView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the map view taken in initMapPresenter.
        return quaroVanView.onKeyDown(keyCode, event);
    }

    @Override
    public void onNightModeStateChange(NightModeState nightModeState) {
        // Only the telephony button is re-themed; updateBackground ignores null, which covers the
        // case where the button was never built.
        updateBackground(telephonyButton);
    }


    /**
     * Bound as the status bar click handler in setupStatusBar.
     */
    private void onSafetyToolClick(View v) {
        navigateToOrderPage();
    }

    void resumeMapController() {
        mapController.trigger();
    }

    void pauseMapController() {
        mapController.release();
    }

    /**
     * Undoes the two registrations from onViewCreated.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        NightModeManager.getInstance(context).unregister(this);
    }

    /**
     * Builds the bottom bar only on the first call, then sets its view as the drawer's bottom view
     * when a drawer exists.
     */
    protected void setupContentDrawerHandler(GoPickPresenterV2 orderPresenter) {
        if (bottomBarDelegate == null) {
            setupBottomBar(orderPresenter);
        }
        View view = bottomBarDelegate.getView().getView();
        if (this.bottomDrawer != null) {
            this.bottomDrawer.getPresenter().setBottomView(view);
        }
    }

}
