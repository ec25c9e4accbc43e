/*
 * Builds a status bar layout once in every constructor and then lets a presenter drive it through
 * StatusBarContract setters. The setters cover brace-highlighted title and message text, ETA/EDA
 * text, icons, the message box, the bargain wait bar and two timer styles. It also sequences
 * onboarding: showTripInfo either builds the guide queue at once or, on first use, shows a
 * pull-button guide whose completion schedules the queue 500 ms later. The count-up loop publishes
 * its remaining seconds to TimerState each tick, while the countdown delegates to CircleTimerView.
 * Both timers and the guide queue are stopped on detach. setPresenter must come before
 * showTripInfo or any pull click, since both call the presenter.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.Unit;

import app.view.state.BackgroundDrawableState;
import app.view.state.ImageDrawableState;
import app.view.state.TextColorState;

import com.didi.gsui.orderflow2.common.comp.statusbar.bargain.BargainWaitBarView;
import com.didi.gsui.orderflow2.common.comp.statusbar.guidepop.TripDetailAttachGuide;
import com.didi.gsui.orderflow2.common.comp.statusbar.guidepop.TripDetailAttachGuideBehavior;
import com.didi.gsui.orderflow2.common.comp.statusbar.navview.EtaEdaMsgView;
import com.didi.gsui.orderflow2.common.comp.statusbar.navview.StatusBarNavContentView;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.SystemUtils2;
import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.ui.text.GlobalTextView;

import app.darkmode.DarkModeManager;
import app.image.GradientDrawableHelper;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import app.popup2.GuideQueue;
import app.popup2.MapReportGuide;
import app.popup2.PopupController;
import app.popup2.StatusBarNavGuide;
import app.popup2.TripDetailGuide;

import ui.progress.RingProgressDrawable;

import app.ui.util.ScreenUtil;

import config.AppConfig;

import event.QueueEmptyEvent;

import timing.TimerState;

import guide2.DriverGuideItem;

import app.order3.OrderCache;

import com.didiglobal.driver.order.model.WayPointInfo;

import orderflow.OrderFlowTracker;

import app.tracking3.FlexOrderAnalytics;

import app.analysis.TraceExtras;

import order.bargain.BargainWaitBarAction;

public class StatusBarView extends LinearLayout implements StatusBarContract {

    // UI 组件
    private StatusBarNavContentView navContentView;
    /**
     * Swapped with navContentView by setTimerRunning, so only one of the two is visible at a time.
     */
    private View navPlaceholder;
    
    // 原有组件
    private RelativeLayout handleContainer;
    private View handleView;
    private ImageView pullButton;
    private TextView titleView;
    private TextView msgView;
    private ImageView tripInfoButton;
    private LinearLayout msgBoxContainer;
    private LinearLayout timerContainer;
    private LinearLayout bargainContainer;
    private ImageView bottomShadow;

    // 数据和状态
    private GuideController guidePopup;
    /**
     * The trip-detail task from the latest initDragController; the trip-info click and collapse()
     * close it through this reference.
     */
    private TripDetailGuide pageController;
    /**
     * Null until initDragController runs; every contract method that touches it checks for null,
     * so calls made before the queue exists do nothing.
     */
    private PopupController dragController;
    private TripDetailAttachGuide tripAttachGuide;
    /**
     * Handler, runnable and remaining seconds of the count-up loop, all created by startCountdown
     * and stopped by setCountDownTimerViewStop.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;
    private long remainingSeconds;
    private StatusBarPresenter presenter;
    /**
     * Colour injected into braces by formatHighlightedText for the title and message.
     */
    private String highlightColor;
    /**
     * Pulse drawable set as the pull button background while the first-use guide runs, and stopped
     * when that guide is cancelled.
     */
    private PulseCircleDrawable pullAnimation = new PulseCircleDrawable();
    /**
     * Created by startCountDown; isPullBtnShown reports its visibility.
     */
    private CircleTimerView circleTimer;
    /**
     * Created by startCountUp; isMsgBoxShown reports its visibility.
     */
    private TextView countdownText;
    private RingProgressDrawable countdownBackground;
    private EtaEdaMsgView etaEdaMsgView;

    public StatusBarView(Context context) {
        super(context);
        initLayout(context);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * 初始化布局
     */
    private void initLayout(Context context) {
        initViews(context, this);
    }

    /**
     * 格式化高亮文本
     */
    private String formatHighlightedText(String text, String color) {
        // Null or empty text is returned unchanged. Otherwise "Go {now}\nok" with colour c becomes
        // "Go <font color='c'><b>now</b></font><br>ok" for Html.fromHtml.
        if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            return text.replace("{", "<font color='" + color + "'><b>")
                    .replace("}", "</b></font>")
                    .replace("\n", "<br>");
        }
    }

    /**
     * 初始化所有UI组件
     */
    private void initViews(Context context, ViewGroup sbView) {
        // 加载主布局
        View.inflate(context, R.layout.gsui_app_view_status_bar_new, sbView);
        
        // 绑定新的导航内容视图
        navContentView = findViewById(R.id.nav_content_view);
        navPlaceholder = findViewById(R.id.nav_placeholder);
        
        // 绑定原有组件
        msgBoxContainer = findViewById(R.id.sb_msgbox_container);
        GradientDrawableHelper.fixViewBackground(msgBoxContainer);
        bargainContainer = (LinearLayout) findViewById(R.id.bargain_container);
        GradientDrawableHelper.fixViewBackground(bargainContainer);
        handleContainer = findViewById(R.id.sb_handle_container);
        timerContainer = findViewById(R.id.sb_timer_container);
        pullButton = findViewById(R.id.pull_iv);
        titleView = findViewById(R.id.sb_title_tv);
        msgView = findViewById(R.id.sb_msg_tv);
        tripInfoButton = findViewById(R.id.sb_trip_info_iv);
        bottomShadow = findViewById(R.id.sb_bottom_shadow);
        etaEdaMsgView = findViewById(R.id.drag_status);
        
        // 初始化拖拽按钮
        pullButton.setOnClickListener(this::onPullClick);
        
        // 设置样式
        handleContainer.setBackgroundResource(R.drawable.gsui_open_customer_field_hint_bg);
        GradientDrawableHelper.fixViewBackground(handleContainer);
        highlightColor = "#FF7226";
        handleView = findViewById(R.id.sb_handle);

        // 深色模式适配
        Drawable dragBarDrawable = getContext().getResources().getDrawable(R.drawable.gsui_common_drawer_bar_shape);
        GradientDrawableHelper.fixDrawable(dragBarDrawable);
        DarkModeManager.INSTANCE.bindView(tripInfoButton, new ImageDrawableState(tripInfoButton, context.getResources().getDrawable(R.mipmap.gsui_serving_statusbar_detail_icon)));
        DarkModeManager.INSTANCE.bindView(handleContainer, new BackgroundDrawableState(handleContainer, dragBarDrawable));
        DarkModeManager.INSTANCE.bindView(handleView, new BackgroundDrawableState(handleView, getContext().getResources().getDrawable(R.drawable.gsui_statusbar_handle_shape)));
    }

    /**
     * 拖拽按钮点击事件
     */
    private void onPullClick(View v) {
        this.presenter.trackFoldClick();
    }

    /**
     * 引导点击事件
     */
    private void onGuideClick(View v) {
        // Reached only from a blank-area tap on the pull guide. showPullGuide runs only after
        // showTripInfo has created guidePopup, so the field is set by then.
        this.guidePopup.dismiss();
    }

    /**
     * 行程信息按钮点击事件
     */
    private void handleTripInfoClick(View.OnClickListener listener, View v) {
        // The caller's listener runs first; after that, the trip-detail guide task is closed
        // through dismissAndRecord if the queue has been built.
        listener.onClick(v);
        
        if (pageController != null) {
            pageController.dismissAndRecord();
        }
    }

    /**
     * 启动引导动画
     */
    private void startPullAnimation() {
        pullButton.setBackground(pullAnimation);
        pullAnimation.start();
    }

    /**
     * 显示拖拽引导
     */
    private void showPullGuide(Runnable animationStarter) {
        // The guide is anchored on the pull button, with the item placed at its Y plus 44 dp.
        // Example: Y of 100 px at density 3 gives 100 + 132 = 232 px. The third-argument callback
        // posts the pulse animation 500 ms later, and the completion listener schedules the guide
        // queue.
        guidePopup.addGuide(
            GuideController.createBuilder()
                .outsideCancelable(true)
                .targetView(pullButton)
                .setOnBlankClickListener(() -> StatusBarView.this.onGuideClick(null)),
            new DriverGuideItem( (int) pullButton.getY() + ScreenUtil.dpToPx(44.0F)),
            () -> runAfterDelay(animationStarter)
        )
        .setCompleteListener(() -> scheduleDragStart()).show();
    }

    /**
     * 清理拖拽引导
     */
    private Unit dismissPullGuide(Runnable guideStarter, Runnable animationStarter) {
        // Removing both pending starters means a cancel before the 1000 ms delay elapses stops the
        // guide and the pulse from appearing afterwards. The counter bump is what showTripInfo
        // tests, so later calls skip straight to the queue.
        removeCallbacks(guideStarter);
        removeCallbacks(animationStarter);
    
        pullButton.setBackground(null);
        pullAnimation.stop();
        this.presenter.trackFoldClick();

        ImConfigPreferences.getInstance().incrementCount("gd_serving_v2_status_bar_pull_drag_guide");
        return Unit.INSTANCE;
    }

    /**
     * 延迟执行
     */
    private Unit runAfterDelay(Runnable r) {
        // Fixed 500 ms delay used between the guide callback and the pulse animation.
        postDelayed(r, 500);
        return Unit.INSTANCE;
    }
    
    /**
     * 延迟启动拖拽
     */
    private Unit scheduleDragStart() {
        // The queue starts 500 ms after the pull guide completes, so its guides do not overlap the
        // closing pull guide.
        postDelayed(() -> initDragController(), 500);
        return Unit.INSTANCE;
    }

    /**
     * 初始化拖拽控制器
     */
    private void initDragController() {
        // Each call builds a fresh queue with two priority tasks (trip detail, then navigation
        // bar) and one normal task (map report), then starts it.
        this.dragController = new GuideQueue();
        
        // 添加行程详情引导任务
        TripDetailGuide tripDetailTask = new TripDetailGuide(this.dragController, this, tripInfoButton);
        this.pageController = tripDetailTask;
        this.dragController.addPriorityTask(tripDetailTask);
        
        // 添加导航栏引导任务
        StatusBarNavGuide statusBarNavTask = new StatusBarNavGuide(this.dragController, this, null);
        this.dragController.addPriorityTask(statusBarNavTask);
        
        // 添加地图上报引导任务
        MapReportGuide mapReportTask = new MapReportGuide(this.dragController, this, null);
        this.dragController.addNormalTask(mapReportTask);
        
        this.dragController.start();
    }

    /**
     * 显示附加引导
     */
    private void showAttachGuide() {
        AppConfig appConfig = AppConfig.getInstance();
        
        // Skipped when the config flag is off or the trip-detail guide has already been shown.
        if (!appConfig.isAttachGuideEnabled() || TripDetailGuide.Companion.isShownBefore()) {
            return;
        }

        WayPointInfo waypoint = OrderCache.getInstance().getCurrentOrder().way_point_info;
        
        // An order with no waypoint info, or with no available stops, gets no attach guide.
        if (waypoint == null || waypoint.getAvailableStops().isEmpty()) {
            return;
        }

        // The search starts from the root view because the coordinator layout and the anchor view
        // sit outside this view.
        CoordinatorLayout target = getRootView().findViewById(R.id.serving_coordinator_layout);
        View trip = null;
        int offset = 0;

        if (target != null && target.findViewById(TripDetailAttachGuide.getAnchorViewId()) != null) {
            trip = target.findViewById(TripDetailAttachGuide.getAnchorViewId());
            offset = SystemUtils2.getStatusBarHeight();
        } else {
            // Clearing target when the anchor is missing makes the check below fail, so no guide
            // is added.
            target = null;
        }

        if (target != null && trip != null) {
            CoordinatorLayout.LayoutParams lp =
                new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
            // The behaviour positions the guide relative to the anchor, offset by the status bar
            // height.
            lp.setBehavior(new TripDetailAttachGuideBehavior(trip, offset));

            tripAttachGuide = new TripDetailAttachGuide(getContext());
            target.addView(tripAttachGuide, lp);
            // The message stays for 6000 ms.
            tripAttachGuide.showMessage(getResources().getString(R.string.gsui_serving_v2_status_bar_pull_drag_guide_desc), 6000L);
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountdown(long targetTime, CountDownCallback callback) {
        // Starts one below the target, floored at 0. Example: targetTime 125 gives 124, so the
        // first tick shows "2:04", then each tick steps down about every second until "0:00" runs
        // the callback. A targetTime of 0 or 1 finishes on the first tick.
        remainingSeconds = Math.max(targetTime - 1, 0);
        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Minutes are not padded and seconds are padded to two digits: 65 shows "1:05" and
                // 3600 shows "60:00".
                int fenzhongNum = (int) (remainingSeconds / 60);
                int shengyuNum = (int) (remainingSeconds % 60);
                String fenzhongStr = "";
                String shengyuStr = "";
                fenzhongStr = String.valueOf(fenzhongNum);
                if (shengyuNum <= 9) {
                    shengyuStr = "0" + shengyuNum;
                } else {
                    shengyuStr = String.valueOf(shengyuNum);
                }
                String time = fenzhongStr + ":" + shengyuStr;
                countdownText.setText(time);
                if (remainingSeconds == 0) {
                    timerHandler.removeCallbacks(this);
                    countdownBackground.stop();
                    callback.finish();
                } else {
                    // TimerState receives the value just displayed, before the decrement; it is
                    // not written on the final zero tick.
                    TimerState.remainingSeconds = remainingSeconds;
                    remainingSeconds--;
                    timerHandler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick is posted without delay; Handler() binds to the calling thread's looper.
        timerHandler.post(timerRunnable);
    }

    // ==================== StatusBarContract 接口实现 ====================

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(StatusBarPresenter pre) {
        this.presenter = pre;
    }

    @Override
    public void clearMsgBox() {
        if (this.dragController != null) {
            this.dragController.hideContent();
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        if (this.dragController != null) {
            this.dragController.setHidden(hidden);
        }
    }

    @Override
    public void showTripInfo() {
        // GuideController needs an Activity, so a non-Activity context skips all guides.
        if (!(this.getContext() instanceof Activity)) {
            return;
        }

        // 显示附加引导
        showAttachGuide();

        // 检查是否需要显示拖拽引导
        if (ImConfigPreferences.getInstance().isCountReached("gd_serving_v2_status_bar_pull_drag_guide", 1)) {
            initDragController();
        } else {
            Runnable guideStarter;
            Runnable animationStarter;

            guidePopup = new GuideController((Activity) this.getContext());
            animationStarter = () -> startPullAnimation();
            guideStarter = () -> showPullGuide(animationStarter);

            // A cancel tears down both pending starters, the pulse animation and the counter in
            // dismissPullGuide.
            guidePopup.setCancelListener(() -> dismissPullGuide(guideStarter, animationStarter));

            this.presenter.trackFoldClick();
            postDelayed(guideStarter, 1000);
        }
    }

    @Override
    public void hideTripInfo() {
        if (this.dragController != null) {
            this.dragController.showContent();
        }
    }

    @Override
    public void collapse() {
        if (this.pageController != null) {
            this.pageController.dismissPopup();
        }
    }

    @Override
    public void dismissGuide() {
        if (dragController != null) {
            dragController.refresh();
        }

        if (tripAttachGuide != null) {
            tripAttachGuide.dismiss();
        }
    }

    @Override
    public void setTimerRunning(boolean isRunning) {
        // Both views come from the inflated layout; if either is missing, the call has no effect.
        if (navContentView == null || navPlaceholder == null) {
            return;
        }
        
        if (isRunning) {
            // 显示新的导航内容视图
            navContentView.setVisibility(View.VISIBLE);
            navPlaceholder.setVisibility(View.GONE);
            
            // 关闭引导蒙层
            if (guidePopup != null && guidePopup.isShown()) {
                guidePopup.dismiss();
                EventBus.getDefault().post(new QueueEmptyEvent());
            }
            
            // 启动引导Tips配置
            navContentView.showGuideTips();
        } else {
            // 显示原有内容
            navContentView.setVisibility(View.GONE);
            navPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isPullBtnShown() {
        // False before startCountDown has created the circle timer.
        if (circleTimer != null) {
            return circleTimer.isShown();
        } else {
            return false;
        }
    }

    @Override
    public boolean isMsgBoxShown() {
        // False before startCountUp has created the countdown text.
        if (countdownText != null) {
            return countdownText.isShown();
        } else {
            return false;
        }
    }

    @Override
    public void updateStatus(boolean showEta, String eda_content, String eta_content) {
        // 更新EtaEdaMsgView
        etaEdaMsgView.setVisibility(showEta ? View.VISIBLE : View.GONE);
        this.titleView.setVisibility(showEta ? View.GONE : View.VISIBLE);
        
        if (showEta) {
            etaEdaMsgView.setEdaAndEta(eda_content, eta_content);
        }
        
        // 同时更新新的导航内容视图
        navContentView.setEtaEda(eda_content, eta_content);
    }

    @Override
    public void setTitle(String title) {
        // The title shows only when the ETA view is hidden and the title is non-empty. maxLines
        // reads the current message text, so calling setMsg after setTitle leaves the line limit
        // based on the old message.
        this.titleView.setVisibility((!(this.etaEdaMsgView.isVisible()) && !TextUtils.isEmpty(title)) ? VISIBLE : GONE);
        this.titleView.setTextColor(this.getContext().getResources().getColor(R.color.gsui_new_font_color_important_1));
        
        if (TextUtils.isEmpty(this.msgView.getText())) {
            this.titleView.setMaxLines(2);
        } else {
            this.titleView.setMaxLines(1);
        }
        
        this.titleView.setText(Html.fromHtml(this.formatHighlightedText(title, this.highlightColor)));
        
        // 深色模式适配
        DarkModeManager.INSTANCE.bindView(titleView, DarkModeManager.combineActions(Arrays.asList(new TextColorState(titleView, getContext().getResources().getColor(R.color.gsui_common_dm_general_secondary)))));
    }

    @Override
    public void setMsg(String msg) {
        // An empty message hides the view; the text still goes through brace highlighting.
        this.msgView.setVisibility(!TextUtils.isEmpty(msg) ? VISIBLE : GONE);
        this.msgView.setTextColor(this.getContext().getResources().getColor(R.color.gsui_new_color_222222));
        this.msgView.setText(Html.fromHtml(this.formatHighlightedText(msg, this.highlightColor)));
        
        // 深色模式适配
        DarkModeManager.INSTANCE.bindView(msgView, DarkModeManager.combineActions(Arrays.asList(new TextColorState(msgView, getContext().getResources().getColor(R.color.gsui_common_item_page_title)))));
    }

    @Override
    public void setIcon(boolean iconState) {
        // iconState: true -> gsui_statusbar_organize_icon, false -> gsui_statusbar_tray_icon
        this.pullButton.setImageResource(iconState ? R.drawable.gsui_statusbar_organize_icon : R.drawable.gsui_statusbar_tray_icon);
        
        // 深色模式适配
        if (iconState) {
            // Each icon has a matching dark variant, bound so the dark-mode manager can swap it
            // in.
            DarkModeManager.INSTANCE.bindView(pullButton, new ImageDrawableState(pullButton, getContext().getResources().getDrawable(R.drawable.gsui_statusbar_organize_icon_dark)));
        } else {
            DarkModeManager.INSTANCE.bindView(pullButton, new ImageDrawableState(pullButton, getContext().getResources().getDrawable(R.drawable.gsui_statusbar_tray_icon_dark)));
        }
    }

    @Override
    public void setFullScreen(boolean b) {
        // The bottom shadow is visible only in full-screen mode.
        this.bottomShadow.setVisibility(b ? VISIBLE : GONE);
    }

    @Override
    public void setTripInfoVisibility(int visibility) {
        // 更新新的导航内容视图状态
        navContentView.updateCurStatus(visibility);
    }

    @Override
    public void setTripInfoOnClickListener(View.OnClickListener tripInfoOnClickListener) {
        // Wrapping the listener lets each trip-info click also close the trip-detail guide.
        tripInfoButton.setOnClickListener(v -> StatusBarView.this.handleTripInfoClick(tripInfoOnClickListener, v));
    }

    @Override
    public void setTitleAndSubtitle(String title, String subtitle) {
        // 更新新的导航内容视图
        navContentView.setArrivalText(title, subtitle);
    }

    @Override
    public void startCountUp(long timestamp, CountDownCallback callback) {
        // A negative timestamp is ignored. Otherwise any running count-up is stopped and the
        // container is rebuilt with a 44 dp text view over a ring drawable.
        if (timestamp < 0) {
            return;
        } else {
            this.setCountDownTimerViewStop();
            this.timerContainer.removeAllViews();
            this.countdownText = new GlobalTextView(this.getContext());
            this.countdownText.setGravity(Gravity.CENTER);
            this.countdownText.setTextSize(14.0F);
            this.countdownText.setTextColor(Color.parseColor("#5082FF"));
            this.countdownText.setWidth(ScreenUtil.dpToPx(44.0F));
            this.countdownText.setHeight(ScreenUtil.dpToPx(44.0F));
            Typeface bold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            this.countdownText.setTypeface(bold);
            this.countdownBackground = new RingProgressDrawable(this.getContext());
            this.countdownBackground.setRingColor(Color.parseColor("#5082FF"));

            // The first tick is posted rather than run inline, so the text view is fully set up
            // and attached before it first writes the time.
            this.startCountdown(timestamp, callback);

            this.countdownText.setBackgroundDrawable(this.countdownBackground);
            if (!this.countdownBackground.isRunning()) {
                // The ring animation is started only if it is not already running, and is driven
                // by the same timestamp.
                this.countdownBackground.startLoop(timestamp);
            }

            LayoutParams layoutParams = new LayoutParams(ScreenUtil.dpToPx(44.0F), ScreenUtil.dpToPx(44.0F));
            timerContainer.addView(countdownText, layoutParams);
        }
    }

    @Override
    public void startCountDown(long timestamp, final CountDownCallback callback) {
        // Whatever the container held is replaced by a 48 dp circle timer; the caller's callback
        // is forwarded when it finishes.
        this.timerContainer.removeAllViews();
        this.circleTimer = new CircleTimerView(this.getContext());
        this.circleTimer.setProcess(timestamp);
        this.circleTimer.setTextSize(14);
        this.circleTimer.setTextColor(Color.parseColor("#FF912F"));
        this.circleTimer.setBackColor(Color.parseColor("#33FF912F"));
        this.circleTimer.setForceColor(Color.parseColor("#FF912F"));
        LayoutParams layoutParams = new LayoutParams(ScreenUtil.dpToPx(48.0F), ScreenUtil.dpToPx(48.0F));
        this.timerContainer.addView(this.circleTimer, layoutParams);
        this.circleTimer.start2(new CircleTimerView.FinishListener() {
            @Override
            public void finish() {
                callback.finish();
            }
        });
        // TimerState is seeded from the circle timer's current progress.
        TimerState.remainingSeconds = this.circleTimer.syncProcess(false);
    }

    @Override
    public void setCountDownTimerViewStop() {
        // Acts only once startCountUp has created all three; it stops ticking and the ring but
        // leaves the views in place.
        if (this.timerHandler != null && this.timerRunnable != null && this.countdownBackground != null) {
            this.timerHandler.removeCallbacks(this.timerRunnable);
            this.countdownBackground.stop();
        }
    }

    @Override
    public void setTimerViewStop() {
        // The container is always hidden, even when no circle timer exists.
        if (this.circleTimer != null) {
            this.circleTimer.stop();
            this.timerContainer.removeAllViews();
        }
        this.timerContainer.setVisibility(GONE);
    }

    @Override
    public void setMsgBoxVisible(boolean visible) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) msgBoxContainer.getLayoutParams();

        if (visible) {
            msgBoxContainer.setVisibility(View.VISIBLE);
            // A negative 14 dp bottom margin pulls the following content up under the message box;
            // hiding resets it to 0.
            layoutParams.bottomMargin = -ScreenUtil.dpToPx(14f);
        } else {
            msgBoxContainer.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }

        msgBoxContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setTimerViewShown(boolean isShow) {
        if (isShow) {
            this.timerContainer.setVisibility(VISIBLE);
            // INVISIBLE keeps the pull button's space; hiding the timer does not bring the button
            // back, which is left to setPullBtnVisible.
            this.pullButton.setVisibility(INVISIBLE);
        } else {
            this.timerContainer.setVisibility(GONE);
        }

    }

    @Override
    public void setMsgBox(View statusHint) {
        // A null view is ignored, so the previous message box content stays.
        if (statusHint != null) {
            this.msgBoxContainer.removeAllViews();
            this.msgBoxContainer.addView(statusHint);
        }
    }

    @Override
    public void setHandleVisible(boolean visible) {
        if (handleView != null) handleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPullBtnVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the layout does not shift when the button is hidden.
        pullButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setStatusBarConfig(BargainWaitBarAction data) {
        if (data == null) {
            return;
        }

        LinearLayout container = bargainContainer;

        if (data.isShow) {
            // A non-positive countdown is reported as "wait_bar_time_err" and nothing changes on
            // screen.
            if (data.bargainCountdown <= 0) {
                FlexOrderAnalytics.getInstance().sendFlexOrderMessage(false, true, null, "wait_bar_time_err", new TraceExtras(data.orderId, String.valueOf(data.bargainCountdown)));
                return;
            }

            Context context = getContext();

            if (context != null && container != null) {
                // A fresh bar view replaces any previous one each time data is shown.
                BargainWaitBarView barView = new BargainWaitBarView(context);
                container.removeAllViews();
                container.setVisibility(VISIBLE);
                barView.bind(data);
                container.addView(barView);
            }
        } else if (container != null) {
            // The hide path also clears the wait state in the tracker before emptying the
            // container.
            OrderFlowTracker.Companion.getInstance().setWaitState(false, -2);
            container.setVisibility(GONE);
            container.removeAllViews();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching destroys the guide queue and stops both timers, so no further ticks or ring
        // updates run after the view leaves the window.
        super.onDetachedFromWindow();
        if (this.dragController != null) {
            this.dragController.onDestroy();
        }
        setCountDownTimerViewStop();
        if (this.circleTimer != null) {
            this.circleTimer.stop();
        }
    }

    // 内部接口
    public interface CountDownCallback {
        /**
         * Invoked once when the active timer reaches zero.
         */
        void finish();
    }
}
