/*
 * Portrait drawer that hosts home page components in an inner RelativeLayout with a 100dp header
 * strip on top, and ties the drawer to the assistant screen through EventBus. VisibilityState
 * events launch or finish the assistant page and update the shared HomePageViewModel, and drawer
 * open and close are posted back as ToggleState. Touches are forwarded as MotionEventHolder events
 * and consumed only while the end drawer is open. The EventBus subscription lasts from
 * construction until release, which the portrait presenter calls on destroy.
 */
package com.didiglobal.driver.home.component.main.portrait;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.view.state.BackgroundDrawableState;

import com.didi.drouter.router.Request;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.gsui.main.HomePageViewModel;
import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.setting.AssistantActivity;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.darkmode.DarkModeManager;

import java.util.HashMap;

import driver.home.menu.MotionEventHolder;

import home.component.base.Context2;

import app.orientation.VisibilityListener;

import map.settings.Dummy;
import map.settings.ToggleState;
import map.settings.VisibilityState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.router.RouterFacade;

import app.ui.util.ScreenUtil;

public class HomeMainPortraitView extends DrawerLayout implements Context2, VisibilityListener {
    private View headerView;
    private View backgroundView;
    private RelativeLayout contentLayout;
    private  Context context;
    private HomePageViewModel viewModel;
    /**
     * Set after the first corrected measure pass, so the tracking event fires at most once per
     * view instance.
     */
    private boolean measureReported = false;

    /**
     * The context must be a FragmentActivity for the ViewModel lookup, and it is also cast to
     * Activity when the assistant page is launched.
     */
    public HomeMainPortraitView(Context context, boolean portrait) {
        super(context);
        this.context = context;
        viewModel = ViewModelProviders.of((FragmentActivity) context)
                .get(HomePageViewModel.class);
        setupViews(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setupViews(Context context) {
        // Registered once here and unregistered only in release, so the view stays subscribed
        // across detach and reattach.
        EventBus.getDefault().register(this);
        headerView = new View(context);
        backgroundView = new View(context);
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(R.id.home_page_nav_container);
        RelativeLayout.LayoutParams contentParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        // The header is 100dp tall and pinned to the top of the content layout. It is added first,
        // so children added later are drawn over it.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtil.dpToPx(100.0F));
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerView.setLayoutParams(lp1);

        contentLayout.addView(headerView);
        addView(contentLayout);
        // The header backgrounds are set when the current thread's message queue first goes idle,
        // which keeps drawable loading out of construction. Returning false removes the handler
        // after one run. The dark-mode binding gives DarkModeManager the dark drawable to swap in.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                headerView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bp));
                DarkModeManager.INSTANCE.bindView(headerView, new BackgroundDrawableState(headerView, AppCompatResources.getDrawable(context, R.drawable.bp_dark_bg)));//深色
                return false;
            }
        });
        // Drawer open and close are rebroadcast as ToggleState(true) and ToggleState(false) for
        // other subscribers, and opening also records a sidebar view event.
        addDrawerListener(new DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                EventBus.getDefault().post(new ToggleState(true));
                OmegaUtil.trackSidebarView();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                EventBus.getDefault().post(new ToggleState(false));
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    /**
     * Called from the presenter's onDestroy. After this, getContainer returns null, so components
     * must not be attached after release.
     */
    public void release(){
        contentLayout = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives VisibilityState from the default EventBus and ignores a null event. When visible,
     * it posts Dummy, routes to the assistant with a scene transition and sets ErrorState.
     * Otherwise, it finishes the top activity only if it is an AssistantActivity, then sets
     * ReadyState.
     */
    @Subscribe
    public void onDrawerOpen(VisibilityState state) {
        if (state == null) {
            return;
        }
        if (state.visible) {
            EventBus.getDefault().post(new Dummy());
            //打开助手页面
            Request router = RouterFacade.getRouter("unidriver://assistant");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
            router.putExtras(options.toBundle()).start();
            viewModel.getEventLiveData().getValue();
        } else {
            BaseRawActivity activity = BaseRawActivity.getTopActivity();
            if (activity instanceof AssistantActivity) {
                activity.finish();
            }
        }
        viewModel.setState(state.visible ? new HomePageViewModel.PageState.ErrorState() : new HomePageViewModel.PageState.ReadyState());
    }

    /**
     * Every non-null event is posted before the decision, so subscribers see all touches.
     * Interception happens only while the end drawer is open, leaving gestures to the child
     * components otherwise.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev != null) {
            EventBus.getDefault().post(new MotionEventHolder(ev));
        }
        if (isDrawerOpen(GravityCompat.END)) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * Modes other than EXACTLY are forced to EXACTLY while keeping the given size. For example, an
     * AT_MOST 1920 height becomes EXACTLY 1920, and an UNSPECIFIED spec keeps whatever size it
     * carried, which may be 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        boolean report = false;
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            report = true;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            report = true;
        }
        // Only the first corrected pass is reported. The w and h values are the rewritten specs
        // with their mode bits included, not plain pixel sizes.
        if (report && !measureReported) {
            measureReported = true;
            //异常size上报
            HashMap<String, Object> param = new HashMap<>();
            param.put("w", widthMeasureSpec);
            param.put("h", heightMeasureSpec);
            OmegaSDKAdapter.trackEvent("tech_gd_crash_drawer_measure", param);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * While the end drawer is closed, touches are not consumed and pass to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrawerOpen(GravityCompat.END)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Returns the inner RelativeLayout so components are added as drawer content; after release
     * this is null.
     */
    @Override
    public ViewGroup getContainer() {
        return contentLayout;
    }

    /**
     * Visibility changes are accepted but have no effect on this view.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
