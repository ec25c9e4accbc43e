/*
 * Right-hand landscape drawer that hosts home page components in an inner RelativeLayout and ties
 * the drawer to the assistant screen through EventBus. A VisibilityState event either opens the
 * assistant page by route or finishes it, then updates the shared HomePageViewModel. Drawer open
 * and close are posted back as ToggleState. Touches are forwarded as MotionEventHolder events and
 * are consumed only while the end drawer is open. Measurement forces exact specs from the screen
 * size and reports the first such correction once.
 */
package com.didiglobal.driver.home.component.main.landscape.right;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.didi.drouter.router.Request;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.gsui.main.HomePageViewModel;
import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.setting.AssistantActivity;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;

import driver.home.menu.MotionEventHolder;

import home.component.base.Context2;

import map.settings.Dummy;
import map.settings.ToggleState;
import map.settings.VisibilityState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.router.RouterFacade;

import app.ui.util.ScreenUtil;

public class HomeMainRightView extends DrawerLayout implements Context2 {
    private View headerView;
    private RelativeLayout contentLayout;
    private  Context context;
    private HomePageViewModel viewModel;
    /**
     * Set after the first corrected measure pass, so the tracking event fires at most once per
     * view instance.
     */
    private boolean measureReported = false;

    /**
     * The context must be a FragmentActivity, because it is cast to get the activity-scoped
     * HomePageViewModel. The same context is later cast to Activity to build the transition
     * animation.
     */
    public HomeMainRightView(Context context, boolean landscape) {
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
        // The view registers here and is unregistered when it is detached from the window, so the
        // default EventBus keeps a reference to it only while it is in use.
        EventBus.getDefault().register(this);
        headerView = new View(context);
        contentLayout = new RelativeLayout(context);
        // Child components are added to this layout rather than to the drawer itself, since
        // getContainer returns it.
        contentLayout.setId(R.id.home_page_nav_container);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(params);
        addView(contentLayout);
        // Drawer open and close are rebroadcast as ToggleState(true) and ToggleState(false), so
        // other subscribers can follow the drawer without holding this view. Opening also records
        // a sidebar view event.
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
     * Receives VisibilityState from the default EventBus and ignores a null event. When visible,
     * it posts Dummy, starts the assistant route with a scene transition and sets ErrorState. When
     * not visible, it finishes the top activity only if that activity is an AssistantActivity,
     * then sets ReadyState.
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
            // The options bundle carries the scene transition from the hosting activity into the
            // routed launch.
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
     * Every non-null event is posted before the decision, so subscribers see touches even when
     * this layout lets them pass. While the end drawer is closed it never intercepts, which leaves
     * gestures to the child components; DrawerLayout's own handling runs only while the drawer is
     * open.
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
     * Any spec that is not EXACTLY is replaced by an exact one of the full screen size. For
     * example, an AT_MOST width on a 1080-pixel-wide screen becomes EXACTLY 1080, whatever size it
     * carried before.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        boolean report = false;
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), MeasureSpec.EXACTLY);
            report = true;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(), MeasureSpec.EXACTLY);
            report = true;
        }
        // Only the first corrected pass is reported. The w and h values are the rewritten measure
        // specs with their mode bits included, not plain pixel sizes.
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
     * Same gate as interception: while the end drawer is closed, touches reaching this layout are
     * not consumed and fall through to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDrawerOpen(GravityCompat.END)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    /**
     * Registers again after a detach and reattach. The isRegistered check prevents a second
     * registration while the constructor's registration is still active, which greenrobot EventBus
     * would reject with an exception.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering before the super call stops further VisibilityState events from reaching a
     * view that is leaving the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Returns the inner RelativeLayout rather than the drawer, so components are added as drawer
     * content.
     */
    @Override
    public ViewGroup getContainer() {
        return contentLayout;
    }
}
