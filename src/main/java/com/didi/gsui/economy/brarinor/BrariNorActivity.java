/*
 * Hosts an order list screen: a RecyclerView over the shared items list, which an
 * OrderListPresenter fills through appendItems, replaceItems, resetItems and insertItems and
 * updates through calls such as updateOrderStatus, markOrderSeen and bindSortData. Rows are told
 * apart by class and by view type. Most updates find the first matching row, change its data in
 * place and notify the adapter for that position. Batches added with insertItems are queued in
 * pendingBatches and processed five seconds later on the main-thread uiHandler, unless a full
 * replacement happened in between. Scrolling drives exposure tracking of visible order rows,
 * paging at the bottom, and the visibility of the order bar and back-to-top button.
 */
package com.didi.gsui.economy.brarinor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.darkmode.DarkModeManager;
import app.view.state.BackgroundColorState;
import app.view.state.BackgroundOverlayState;
import app.view.state.ColorFilterState;
import app.view.state.TextColorState;

import com.didi.drouter.annotation.Router;
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse;
import com.didi.gsui.economy.brarinor.model.SortSelection;
import com.didi.gsui.economy.brarinor.view.OrderItemDecoration;
import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.util.HandlerUtils;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.config.ServerConfig;
import com.didiglobal.driver.core.support.model.EconomyInfoModel;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.ui.text.GlobalTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.proxy.ReadyCheckProxy;

import listitem.ListItem;

import app.core.log.DriverLogger;
import app.context.TrackerProvider;
import app.security.BrariNorSecurity;
import app.touch.TouchListenerManager;
import app.tracking5.BrariNorTracker;
import app.talvonex.OrderListPresenter;
import app.norvivex.PickerFooterItem;
import app.norvivex.PickerMutableItem;
import app.norvivex.QuickSwitchItem;
import app.norvivex.BrariNorAltOrderItem;
import app.norvivex.BrariNorOrderItem;
import driver.support.LoadingManager;
import driver.support.TimeUtils;
import utils.ResourceUtils;
import trace.TraceLogger;
import economy.bargain.BargainManager;
import economy.bargain.GrabOrderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import activity.FilterAwareActivity;

/**
 * Activity：负责列表渲染、更新抢单结果、处理排序等操作。
 */
@Router(interceptor = BrariNorRouterInterceptor.class, uri = "unidriver://economy/brariNor")
public class BrariNorActivity extends RawActivity implements FilterAwareActivity {

    /**
     * 页面返回码，对应是否执行返回逻辑
     */
    private int resultCode;
    private LinearLayout topBarLayout;
    private TextView titleView;
    private ImageView backIcon;
    private LinearLayout scrollToTopButton;
    /**
     * 进入页面的时间戳
     */
    private long pageStartTime;

    private final int initialStatus = 1;

    /**
     * 模块内抢单间隔控制
     */
    private long lastGrabTime = 0L;
    /**
     * Created in onCreate after initView; the listeners set up there only reach it once events
     * arrive.
     */
    private OrderListPresenter presenter;
    /**
     * 聚合主列表
     */
    private final List<ListItem> items = new ArrayList<>();
    /**
     * 待更新的订单列表
     */
    private final List<List<BrariNorAltOrderItem>> pendingBatches = new ArrayList<>();

    /**
     * Set true by replaceItems and resetItems and false by insertItems; while true,
     * updatePendingOrders discards the whole queue instead of updating rows.
     */
    private boolean isReplacing = false;
    private LinearLayout noticeLayout;
    /**
     * Last state reported by the refresh layout; updateOrderBarVisibility hides the order bar
     * while it is PullDownToRefresh and the list is at its first row.
     */
    private RefreshState refreshState;
    private TextView headerText;
    private TextView sortText;
    private ImageView sortIcon;
    private View orderBar;
    private View orderButton;
    private GlobalTextView tipText;
    /**
     * Static counters shared across instances; onCreate resets both and onDestroy sends them with
     * the exit event.
     */
    public static int listShowCount = 0;
    public static int listClickCount = 0;
    private ProgressBar progressBar;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private BrariNorAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView noticeText;
    private View emptyView;

    /**
     * Bound to the main looper so row updates run on the UI thread; message 1 triggers processing
     * of the oldest pending batch, and onDestroy removes all its messages and posted callbacks.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updatePendingOrders();
            }
        }
    };
    /**
     * isPaused and pendingLoad let setSortKey postpone a load while paused; setPaused(false) then
     * runs it once and clears the flag.
     */
    private boolean isPaused = false;
    private boolean pendingLoad = false;
    /**
     * Sort key passed to requestPushOrders; it keeps the last value given to setSortKey, including
     * when the load is deferred.
     */
    private String pendingSortKey = "";

    /**
     * 显示返回顶部按钮
     */
    private void showBackToTop() {
        // No button is shown when the first row is already visible, since scrolling to the top
        // would do nothing.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            return;
        }
        scrollToTopButton.setVisibility(View.VISIBLE);
        BrariNorTracker.trackNewTripToastShow();
        // The listener is set again on each call; scrollToTop hides the button after starting the
        // scroll.
        scrollToTopButton.setOnClickListener(this::scrollToTop);
    }

    /**
     * Runs 5 s after insertItems, through message 1 on uiHandler. For each order in the oldest
     * pending batch, it finds the first list row with the same order_id, sets its position to 0
     * and redraws that row. Afterwards that batch is removed from the queue.
     */
    private void updatePendingOrders() {
        // A full replacement since the last insert means the queued rows may no longer be in the
        // list, so the whole queue is dropped rather than matched.
        if (isReplacing) {
            pendingBatches.clear();
            return;
        }
        if (pendingBatches.size() > 0) {
            List<BrariNorAltOrderItem> list = pendingBatches.get(0);
            // Each order in the batch is matched against the list by order_id; only the first
            // matching BrariNorAltOrderItem row changes, and a batch order with no matching row is
            // skipped. Example: a batch of two orders where only one is still listed changes one
            // row.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < items.size(); j++) {
                    String orderId = list.get(i).getData().order_id;
                    ListItem item = items.get(j);
                    if (item instanceof BrariNorAltOrderItem) {
                        NPullOrdersResponse.OrderCard response = ((BrariNorAltOrderItem) item).getData();
                        if (response.order_id.equals(orderId)) {
                            response.position = 0;
                            adapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
            }
            // One batch is removed per message, and insertItems sends one message per queued
            // batch, so batches are processed oldest first.
            pendingBatches.remove(0);
        }
    }

    /**
     * Only a row at status 1 whose order_id is no longer in GrabOrderManager's grab set goes back
     * to status 0 and itemType 0; rows with other statuses are left as they are.
     */
    private void resetStaleOrder(int index, NPullOrdersResponse.OrderItem orderItem) {
        if (orderItem.status == 1) {
            if (!GrabOrderManager.INSTANCE.getGrabOrderIds().contains(orderItem.order_id)) {
                orderItem.status = 0;
                adapter.notifyItemChanged(index);
                orderItem.itemType = 0;
            }
        }
    }

    /**
     * Same reset as resetStaleOrder, applied to the OrderCard data of BrariNorAltOrderItem rows.
     */
    private void resetStaleOrderNew(int index, NPullOrdersResponse.OrderCard orderItem) {
        if (orderItem.status == 1) {
            if (!GrabOrderManager.INSTANCE.getGrabOrderIds().contains(orderItem.order_id)) {
                orderItem.status = 0;
                adapter.notifyItemChanged(index);
                orderItem.itemType = 0;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.begin("com.didi.gsui.economy.brarinor.BrariNorActivity", "onCreate");
        super.onCreate(savedInstanceState);
        hasTitleBar = false;

        // initView must follow setContentView, because it looks up the views and builds the
        // adapter over items.
        setContentView(R.layout.cco);
        initView();

        // 初始状态
        presenter = new OrderListPresenter(this);
        // Start time for the visit duration reported in onDestroy.
        pageStartTime = TimeUtils.now();

        // Sets the static pull mode from the launching intent; onNewIntent repeats this so a
        // reused instance takes the new intent's value.
        parseSource(getIntent());

        ImConfigPreferences.getInstance().setRightViewRedDot(false);
        BargainManager.INSTANCE.refreshEnabled();
        // The counters are static, so they are zeroed here to count only this visit.
        listShowCount = 0;
        listClickCount = 0;
        TraceLogger.end("com.didi.gsui.economy.brarinor.BrariNorActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted work is cancelled here as well, so no pending batch update or notice-hide task
        // runs after the screen is destroyed.
        presenter.unregister();
        uiHandler.removeMessages(1);
        uiHandler.removeCallbacksAndMessages(null);

        // 聚合页面的时长
        long duration = TimeUtils.now() - pageStartTime;
        // resultCode is 1 when the screen was left through the back icon or a back press, and
        // keeps its default of 0 otherwise.
        BrariNorTracker.trackListExit(duration, resultCode, BrariNorActivity.listShowCount, BrariNorActivity.listClickCount);
        // 注销触摸事件监听器
        if (BrariNorSecurity.getInstance().isTouchReportEnabled()) {
            // Touch listeners are removed only when touch reporting is enabled.
            TouchListenerManager.getInstance().removeAllTouchListeners();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseSource(intent);
    }


    private void initView() {
        // Dark Mode root
        DarkModeManager.INSTANCE.registerView(findViewById(R.id.coz),
                new BackgroundColorState(findViewById(R.id.coz), Color.parseColor("#141414")),
                true);

        // add items decoration
        OrderItemDecoration decoration = new OrderItemDecoration(items);
        // The decoration holds the same items list instance as the adapter.
        Drawable divider = ResourceUtils.getDrawable(R.drawable.bqj);
        decoration.setDrawable(divider);

        // 设置新单通知布局
        noticeLayout = findViewById(R.id.co8);
        tipText = findViewById(R.id.co9);
        tipText.setFontStyle(32);
        scrollToTopButton = findViewById(R.id.co2);
        noticeText = findViewById(R.id.co1);
        progressBar = findViewById(R.id.co3);
        DarkModeManager.INSTANCE.registerView(
                noticeLayout,
                DarkModeManager.combineActions(
                        Arrays.asList(
                                new BackgroundOverlayState(noticeLayout,
                                        getDrawable(R.drawable.bhw)
                                ),
                                new TextColorState(noticeText, getColor(R.color.yu)),
                                new DarkModeManager.ThemeAction() {
                                    /**
                                     * 背景加载图标变色
                                     */
                                    @Override
                                    public void apply() {
                                        // The theme action tints the loading drawable when applied
                                        // and, on deactivate, sets that drawable as the progress
                                        // bar's indeterminate drawable.
                                        getDrawable(R.drawable.cah).setColorFilter(getColor(R.color.yu), PorterDuff.Mode.SRC_ATOP);
                                    }

                                    @Override
                                    public void deactivate() {
                                        progressBar.setIndeterminateDrawable(getDrawable(R.drawable.cah));
                                    }
                                }
                        )
                ),
                true
        );

        // order header
        headerText = findViewById(R.id.col);
        sortText = findViewById(R.id.co_);
        sortIcon = findViewById(R.id.coa);

        orderBar = findViewById(R.id.co4);
        DarkModeManager.INSTANCE.registerView(orderBar,
                (DarkModeManager.combineActions(
                        Arrays.asList(
                                new BackgroundColorState(orderBar, Color.parseColor("#141414")),
                                new TextColorState(sortText, getColor(R.color.yk)),
                                new TextColorState(headerText, getColor(R.color.yk)),
                                new ColorFilterState(sortIcon, getColor(R.color.yk))
                        )
                )),
                true);

        orderButton = findViewById(2131302178);

        refreshLayout = findViewById(R.id.co6);

        // add layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.co5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // add adapter
        adapter = new BrariNorAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // add scroll Listener
        recyclerView.addOnScrollListener(scrollListener);

        // add empty view
        emptyView = findViewById(R.id.co7);

        DarkModeManager.INSTANCE.registerView(emptyView,
                (DarkModeManager.combineActions(
                        Arrays.asList(
                                new BackgroundColorState(emptyView, Color.parseColor("#141414")),
                                new TextColorState(findViewById(R.id.bm3), getColor(R.color.yi))
                        )
                )),
                true);

        //top bar layout
        topBarLayout = findViewById(R.id.nu);
        titleView = findViewById(R.id.title);
        backIcon = findViewById(R.id.a58);

        DarkModeManager.INSTANCE.registerView(topBarLayout,
                (DarkModeManager.combineActions(
                        Arrays.asList(
                                new BackgroundColorState(topBarLayout, getColor(R.color.bg)),
                                new TextColorState(titleView, getColor(R.color.yf)),
                                new ColorFilterState(backIcon, getColor(R.color.yf)),
                                new BackgroundColorState(findViewById(2131302230), Color.parseColor("#141414"))
                        )
                )),
                true);

        // set listeners
        refreshLayout.setEnableRefresh(false);
        // Refresh and load more start disabled; replaceItems and appendItems enable them according
        // to the data, and resetItems disables them again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);

                // Stored so the scroll listener can tell a pull-down in progress from a normal
                // scroll.
                refreshState = newState;

                if (newState == RefreshState.PullDownToRefresh) {
                    // 下拉刷新时隐藏订单栏
                    orderBar.setVisibility(View.INVISIBLE);
                } else if (newState == RefreshState.None) {
                    // When the layout settles, the bar is re-evaluated as if the first row were
                    // visible.
                    updateOrderBarVisibility(0);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                BrariNorTracker.trackRefreshUpShow();
                // 加载更多
                presenter.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                BrariNorTracker.trackRefreshDownShow();
                // 刷新列表
                presenter.reloadFromStart();
                // A manual refresh reloads from the start and hides the new-order notice, as
                // onNewOrderClick does.
                noticeLayout.setVisibility(View.GONE);
            }
        });

        backIcon.setOnClickListener(this::onBackClick);
        addStatusBarPadding();
        sortText.setOnClickListener(this::onHeaderClick);
        sortIcon.setOnClickListener(this::onSortIconClick);
    }

    /**
     * 状态栏适配处理，添加填充view
     */
    private void addStatusBarPadding() {
        // Height falls back to 0 when the platform dimen is not found, giving a zero-height
        // spacer.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        View statusBarPadding = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarPadding.setLayoutParams(params);
        // Inserted at index 0 so the spacer sits above the title bar content, matching the
        // immersive mode that isImmersive reports.
        topBarLayout.addView(statusBarPadding, 0);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean allowOrder() {
        // Orders are filtered only when the server flag getHallBroadcastOrder is 1 and the driver
        // is not ready.
        return !(ServerConfig.getInstance().getHallBroadcastOrder() == 1 && !ReadyCheckProxy.getInstance().isReady());
    }

    private int getSourceCode() {
        // Returns -1 before the presenter exists; afterwards it returns the static pull mode set
        // by parseSource, which is attached to each exposure event.
        return presenter != null ? OrderListPresenter.Companion.getPullMode() : -1;
    }

    // 解析来源
    private void parseSource(Intent intent) {
        // A null intent or missing extras leaves source at -1; a failure reading the extras is
        // logged and also leaves -1.
        Bundle bundle = intent == null ? null : intent.getExtras();
        int source = -1;
        try {
            if (bundle != null) {
                source = bundle.getInt("source_trip_picker", -1);
            }
        } catch (Exception e) {
            TrackerProvider.getTracker().logError("intent开启错误", "BrariNorActivity");
        }
        // Always stored, even -1, so a new intent without the extra clears the previous mode.
        OrderListPresenter.Companion.setPullMode(source);
    }


    /**
     * 返回按钮
     *
     * @param view 控件
     */
    private void onBackClick(View view) {
        // Marks the exit as a back action for the exit event sent in onDestroy.
        this.resultCode = 1;
        finish();
    }


    /**
     * Tapping the notice reloads the list from the start, tracks the tap and hides the notice.
     */
    private void onNewOrderClick(View view) {
        presenter.reloadFromStart();
        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_new_order_ck");
        noticeLayout.setVisibility(View.GONE);
    }

    /**
     * Run by the delayed task that showNotice posts; hides the notice and tracks the automatic
     * hide.
     */
    private void hideNoticeLayout() {
        noticeLayout.setVisibility(View.GONE);

        OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_new_order_sw");
    }

    /**
     * 点击回到顶部
     *
     * @param view view
     */
    private void scrollToTop(View view) {
        recyclerView.smoothScrollToPosition(0);
        scrollToTopButton.setVisibility(View.GONE);

        BrariNorTracker.trackNewTripToastClick();
    }

    /**
     * Adds a page to the end of the list. A trailing PickerFooterItem is removed first so the new
     * rows follow the last real row, leaving at most the footer the new page brings. Example: [A,
     * B, footer] plus [C, footer] gives [A, B, C, footer].
     */
    public void appendItems(List<ListItem> v2, boolean canLoadMore) {
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(canLoadMore);
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof PickerFooterItem) {
            items.remove(items.size() - 1);
        }
        items.addAll(v2);

        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list. Refresh is enabled only when the data is not empty, and isReplacing
     * is set so any pending insert batches are dropped when their message fires.
     */
    public void replaceItems(List<ListItem> v2, boolean isEmpty, boolean canLoadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(!isEmpty);
        refreshLayout.setEnableLoadMore(canLoadMore);
        items.clear();
        isReplacing = true;

        items.addAll(v2);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inserts new orders just before the first row whose view type is 7. Nothing happens when
     * either list is empty; with no type-7 row the tip text may still change, but nothing is
     * inserted or queued. Example: rows of types [3, 1, 7, 7] give index 2, the two new rows take
     * positions 2 and 3, and the old type-7 rows move to 4 and 5.
     */
    public void insertItems(List<BrariNorAltOrderItem> v2, String content) {
        if (!(items.size() > 0) || !(v2.size() > 0)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == 7) {
                index = i;
                break;
            }
        }
        if (!TextUtils.isEmpty(content)) {
            tipText.setText(content);
        }
        if (index != -1) {
            items.addAll(index, v2);
            adapter.notifyItemRangeInserted(index, v2.size());
            // The batch is queued with one delayed message per insert, and isReplacing is cleared
            // so updatePendingOrders will process the queue.
            pendingBatches.add(v2);
            isReplacing = false;
            uiHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    /**
     * Resuming runs, once, a load that setSortKey deferred while paused.
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
        if (!paused && pendingLoad) {
            pendingLoad = false;
            loadV2Order();
        }
    }

    /**
     * Removes only the first row of view type 6; the loop stops right after the removal, so the
     * shifted indices are never read.
     */
    public void removeLoadingItem() {
        int len = items == null ? 0 : items.size();
        for (int i = 0; i < len; i++) {
            if (items.get(i).getViewType() == 6) {
                items.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Same single-row removal, for the first row of view type 2.
     */
    public void removeViewType2() {
        int len = items == null ? 0 : items.size();
        for (int i = 0; i < len; i++) {
            if (items.get(i).getViewType() == 2) {
                items.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }

    }

    /**
     * Out-of-range positions are ignored. Only rows with status 0 get isChecked set and are
     * redrawn; rows in other statuses keep their look.
     */
    public void markOrderSeen(int position) {
        int size = items.size();
        if (position < 0 || position > size - 1) {
            return;
        }
        ListItem item = items.get(position);
        if (item instanceof BrariNorOrderItem) {
            NPullOrdersResponse.OrderItem orderItem = ((BrariNorOrderItem) item).getData();
            if (orderItem.status == 0) {
                orderItem.isChecked = true;
                adapter.notifyItemChanged(position);
            }
        } else if (item instanceof BrariNorAltOrderItem) {
            NPullOrdersResponse.OrderCard orderItem = ((BrariNorAltOrderItem) item).getData();
            if (orderItem.status == 0) {
                orderItem.isChecked = true;
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Swaps the list for the empty view and hides the order bar and the notice; showList reverses
     * the first two.
     */
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        orderBar.setVisibility(View.INVISIBLE);
        noticeLayout.setVisibility(View.GONE);
    }

    @Override
    protected boolean handleBackPressed() {
        resultCode = 1;
        return super.handleBackPressed();
    }

    /**
     * The sort label prefers the selected option's key, else the first option's key, and stays
     * unchanged when both are missing. Only the first PickerMutableItem row receives the
     * selection.
     */
    public void bindSortData(SortSelection selection) {
        headerText.setText(selection.text);

        // init sort text
        List<NPullOrdersResponse.SortData> sort = selection.sortOptions;
        NPullOrdersResponse.SortData selected = selection.selectedSort;
        if (selected != null) {
            sortText.setText(selected.key);
        } else if (sort != null && !sort.isEmpty()) {
            sortText.setText(sort.get(0).key);
        }

        int len = items.size();
        for (int i = 0; i < len; i++) {
            ListItem item = items.get(i);
            if (item instanceof PickerMutableItem) {
                ((PickerMutableItem) item).setData(selection);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void showList() {
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The notice is never shown in v2. It hides itself after 60 * 5 * 2 * 500 ms = 300000 ms, i.e.
     * 5 minutes. The hide task is posted on uiHandler, so onDestroy cancels it.
     */
    public void showNotice(EconomyInfoModel item) {
        if ("v2".equals(presenter.getUiVersion())) {
            return;
        }

        if (item != null && !TextUtils.isEmpty(item.content)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText(item.content);

            // The notice text color is registered with dark mode each time a notice is shown.
            DarkModeManager.INSTANCE.registerView(noticeText, new TextColorState(noticeText, getColor(R.color.yu)), true);

            noticeText.setOnClickListener(this::onNewOrderClick);
            uiHandler.postDelayed(() -> hideNoticeLayout(), 60 * 5 * 2 * 500L);
        }
    }

    /**
     * With no banner row (view type 3), the v2 push-order request runs now, or after
     * setPaused(false) if paused. With a banner row, the list reloads from the start and the tap
     * is tracked like a notice tap. The key is stored in both cases.
     */
    public void setSortKey(String key) {
        this.pendingSortKey = key;
        if (!hasBannerItem()) {
            if (!isPaused) {
                loadV2Order();
            } else {
                pendingLoad = true;
            }
        } else {
            presenter.reloadFromStart();
            OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_new_order_ck");
        }
    }

    /**
     * Like replaceItems, but it leaves both refresh and load more disabled whatever the data.
     */
    public void resetItems(List<ListItem> v2) {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        items.clear();
        isReplacing = true;

        items.addAll(v2);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless the presenter's UI version is v2; after the request, the back-to-top
     * button is offered if the list is not at its first row.
     */
    private void loadV2Order() {
        if (!"v2".equals(presenter.getUiVersion())) {
            return;
        }
        presenter.requestPushOrders(pendingSortKey);
        showBackToTop();
    }

    /**
     * The header text and the sort icon both open the same sort popup, anchored on orderButton.
     */
    private void onHeaderClick(View v) {
        presenter.showSortPopup(orderButton);
    }

    /**
     * 展示进度条
     */
    public void showDialog(boolean cancelable, String message) {
        LoadingManager.getInstance().showForMessage(this, cancelable, message);
    }

    /**
     * Counts of zero or less leave the title alone; otherwise a fixed string resource is shown,
     * and the count itself is not used in the text.
     */
    public void setTitleCount(int count) {
        if (count <= 0) {
            return;
        }
        titleView.setText(ViewTextUtils.getStringRes(R.string.bj5));

    }

    private void onSortIconClick(View v) {
        presenter.showSortPopup(orderButton);
    }

    // 根据抢单结果更新列表中对应订单的状态
    public void updateOrderStatus(@Nullable NPullOrdersResponse.OrderItem grabResult) {
        int size = items.size();
        int index = 0;
        while (index < size) {
            ListItem item = items.get(index);
            if (item instanceof BrariNorOrderItem) {
                NPullOrdersResponse.OrderItem order = ((BrariNorOrderItem) item).getData();
                if (grabResult != null && grabResult.order_id != null) {
                    if (grabResult.order_id.equals(order.order_id)) {
                        if (order.itemType != grabResult.status
                                && order.itemType != 4
                                && order.itemType != 5
                                && order.itemType != 9) {
                            // Statuses 0 and 100 are applied without a tracking event.
                            if (grabResult.status != 0 && grabResult.status != 100) {
                                BrariNorTracker.trackOrderStatusShow(grabResult.status, grabResult.order_id);
                            }
                            copyOrderStatus(order, grabResult);
                            adapter.notifyItemChanged(index);
                            // itemType records the last applied status; the test above uses it to
                            // skip a repeat of the same result.
                            order.itemType = grabResult.status;
                            return;
                        }
                        index++;
                        continue;
                    } else {
                        resetStaleOrder(index, order);
                        index++;
                        continue;
                    }
                }
                resetStaleOrder(index, order);
            } else if (item instanceof BrariNorAltOrderItem) {
                NPullOrdersResponse.OrderCard orderItem = ((BrariNorAltOrderItem) item).getData();
                if (grabResult != null && grabResult.order_id != null) {
                    if (grabResult.order_id.equals(orderItem.order_id)) {
                        if (orderItem.itemType != grabResult.status
                                && orderItem.itemType != 4
                                && orderItem.itemType != 5
                                && orderItem.itemType != 9) {
                            if (grabResult.status != 0 && grabResult.status != 100) {
                                BrariNorTracker.trackOrderStatusShow(grabResult.status, grabResult.order_id);
                            }
                            DriverLogger.getInstance().debugMessageWithTag("vava_tag", "orderItemNew.lastStatus : " + orderItem.itemType + " ,grabResult.status : " + grabResult.status);
                            copyOrderStatusNew(orderItem, grabResult);

                            // Updates for this row type are spaced at least 800 ms apart: the data
                            // is copied at once, but the redraw and itemType change wait. Example:
                            // a last applied update at 10000 ms and a new one at 10500 ms give 500
                            // < 800, so the redraw runs 800 ms later. A lastGrabTime of 0 means no
                            // earlier update, so the change applies at once.
                            long now = TimeUtils.now();
                            if (lastGrabTime != 0 && now - lastGrabTime < 800) {
                                HandlerUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The row is looked up again because inserts or removals
                                        // during the delay can move it; if it is gone, only
                                        // itemType and lastGrabTime are updated.
                                        int currentIndex = items.indexOf(item);
                                        if (currentIndex != -1) {
                                            adapter.notifyItemChanged(currentIndex);
                                        }
                                        orderItem.itemType = grabResult.status;
                                        lastGrabTime = TimeUtils.now();
                                    }
                                }, 800);
                                DriverLogger.getInstance().debugMessageWithTag("vava_tag", "时间间隔太短");
                            } else {
                                lastGrabTime = TimeUtils.now();
                                adapter.notifyItemChanged(index);
                                orderItem.itemType = grabResult.status;
                            }
                            return;
                        } else {
                            index++;
                            continue;
                        }
                    } else {
                        resetStaleOrderNew(index, orderItem);
                        index += 1;
                        continue;
                    }
                }
                resetStaleOrderNew(index, orderItem);
            }
            index += 1;
        }
    }

    /**
     * 同步 OrderItem 状态字段
     *
     * @param dest   dest
     * @param source source
     */
    public void copyOrderStatus(NPullOrdersResponse.OrderItem dest, NPullOrdersResponse.OrderItem source) {
        // Copies the status, text and countdown fields only; itemType is left for the caller to
        // set after notifying.
        dest.status = source.status;
        dest.content = source.content;
        dest.count_down_timestamp = source.count_down_timestamp;
        dest.current_timestamp = source.current_timestamp;
        dest.show_count_down = source.show_count_down;
    }


    /**
     * Same field copy from a grab result into an OrderCard row; itemType is likewise not copied.
     */
    public void copyOrderStatusNew(NPullOrdersResponse.OrderCard dest, NPullOrdersResponse.OrderItem source) {
        dest.status = source.status;
        dest.content = source.content;
        dest.count_down_timestamp = source.count_down_timestamp;
        dest.current_timestamp = source.current_timestamp;
        dest.show_count_down = source.show_count_down;
    }

    /**
     * Sets the value on the first QuickSwitchItem row and redraws it; that row is redrawn even
     * when its data is null.
     */
    public void updateQuickSwitchValue(int value) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ListItem item = items.get(i);
            if (item instanceof QuickSwitchItem) {
                NPullOrdersResponse.QuickSwitch data = ((QuickSwitchItem) item).getData();
                if (data != null) {
                    data.value = value;
                }
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * True when any row has view type 3; setSortKey uses it to choose between the push-order
     * request and a full reload.
     */
    public boolean hasBannerItem() {
        int hasBannerItemSize = items.size();
        if (hasBannerItemSize > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getViewType() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drives exposure tracking, paging, the back-to-top button and the order bar from scroll
     * events.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 滚动结束
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Exposure is reported each time scrolling settles, so a row still on screen after
                // several scrolls is reported several times.
                reportVisibleItems();
            }

            // 滚动到底部时加载更多
            if (!recyclerView.canScrollVertically(1) && presenter.hasMore()) {
                // 滚动到底部
                if (items.get(items.size() - 1) instanceof PickerFooterItem) {
                    // With a footer as the last row no page is requested, even if the presenter
                    // reports more.
                    return;
                }
                // Requested when the list can no longer scroll down and the presenter reports more
                // pages; onLoadMore from the refresh layout requests the same.
                presenter.loadNextPage();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (items.isEmpty()) {
                return;
            }
            // onScrolled can also fire while the list is idle, for example after a layout pass, so
            // exposure is reported then too.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems();
            }

            // Reaching the first row hides the back-to-top button.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                scrollToTopButton.setVisibility(View.GONE);
            }

            // 获取第一个可见项的位置
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // 根据第一个可见项的位置来更新标签的可见性
            updateOrderBarVisibility(firstVisibleItemPosition);
        }

        // Sends one exposure event for each visible order row, and skips positions past the end of
        // items. Only view-type-0 rows that are BrariNorOrderItem and view-type-7 rows that are
        // BrariNorAltOrderItem are reported.
        private void reportVisibleItems() {
            int firstIndex = layoutManager.findFirstVisibleItemPosition();
            int lastIndex = layoutManager.findLastVisibleItemPosition();
            if (firstIndex == RecyclerView.NO_POSITION || lastIndex == RecyclerView.NO_POSITION) {
                return;
            }

            while (firstIndex <= lastIndex) {
                if (firstIndex >= items.size()) {
                    firstIndex++;
                    continue;
                }

                ListItem item = items.get(firstIndex);
                if (item.getViewType() == 0) {
                    if (item instanceof BrariNorOrderItem) {
                        NPullOrdersResponse.OrderItem order = (NPullOrdersResponse.OrderItem) item.getData();
                        if (order != null && adapter != null) {
                            // fasterSwitch is 1 only when the order carries non-empty new price
                            // text; type-7 rows always send 0.
                            int fasterSwitch = 0;
                            if (order.newPriceInfo != null && !StringUtils2.isEmpty(order.newPriceInfo.newPriceText)) {
                                fasterSwitch = 1;
                            }

                            // A bargain exposure is also sent when the order shows a bargain
                            // button; for type-7 rows, it is sent when the strive button has at
                            // least one bargaining option.
                            if (order.isShowBargainButton == 1) {
                                BrariNorTracker.trackOfferBargainShow(order.order_id, null);
                            }
                            // 上报曝光
                            BrariNorTracker.trackTripListShow(
                                    order.order_id,
                                    adapter.getAdjustedPosition(firstIndex),
                                    "",
                                    fasterSwitch,
                                    order.is_new_order,
                                    order.status,
                                    getSourceCode()
                            );
                        }
                    }
                } else if (item.getViewType() == 7) {
                    if (item instanceof BrariNorAltOrderItem) {
                        NPullOrdersResponse.OrderCard orderNew = (NPullOrdersResponse.OrderCard) item.getData();
                        if (orderNew != null && adapter != null) {
                            if (orderNew.striveBtn != null && orderNew.striveBtn.bargainingOptions != null && orderNew.striveBtn.bargainingOptions.size() > 0) {
                                BrariNorTracker.trackOfferBargainShow(orderNew.order_id, null);
                            }
                            BrariNorTracker.trackTripListShow(
                                    orderNew.order_id,
                                    adapter.getAdjustedPosition(firstIndex),
                                    "",
                                    0,
                                    orderNew.is_new_order,
                                    orderNew.status,
                                    getSourceCode()
                            );
                        }
                    }
                }

                firstIndex++;
            }
        }
    };

    /**
     * Shows the order bar when the first visible row has view type 0, 1 or 7, and hides it for
     * other types. A position outside items, such as NO_POSITION, leaves it unchanged. Example:
     * during a pull-down with the first row at the top, the bar is hidden before any type check.
     */
    private void updateOrderBarVisibility(int firstVisibleItemPosition) {
        if (refreshState == RefreshState.PullDownToRefresh && firstVisibleItemPosition == 0) {
            orderBar.setVisibility(View.INVISIBLE);
            return;
        }

        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < items.size()) {
            ListItem item = items.get(firstVisibleItemPosition);
            if (item.getViewType() == 0 ||
                    item.getViewType() == 1 ||
                    item.getViewType() == 7) {
                orderBar.setVisibility(View.VISIBLE);
            } else {
                orderBar.setVisibility(View.INVISIBLE);
            }
        }

    }
}
