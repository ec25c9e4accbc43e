/*
 * Base activity for the pages that extend it. It keeps a static, synchronized list of live
 * instances, used to find the topmost visible page or the launcher page, and it logs each
 * lifecycle step with the class name and hash code. setContentView wraps the page content in a
 * RelativeLayout that adds a title bar and an optional placeholder overlay. The intent extra
 * params_go_back decides whether a back press leaves the page. Subclasses turn features on through
 * the boolean hooks and the hasTitleBar field, all of which must be settled before setContentView
 * runs.
 */
package com.didichuxing.driver.sdk;

import app.startup3.InitJobManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.core.log.DriverLogger;
import app.driver.proxy.ActivityHandlerFacade;
import app.driver.proxy.ActivityRouter;

import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didichuxing.driver.sdk.widget.titlebarLight.TitleBarLight;
import com.didiglobal.dynamicstring.JalneVel;
import com.didiglobal.ui.widget.GlobalLightTitleBar;

import driver.support.AppVisitTracker;
import driver.support.LoadingManager;
import driver.support.ViewStateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseRawActivity extends FragmentActivity {

    protected View contentView;

    /**
     * Set by wrapWithLayout only when a title bar is shown without the global style. It stays null
     * otherwise.
     */
    protected TitleBar titleBar;
    /**
     * Set only when hasTitleBar and useGlobalTitleBar are both true.
     */
    @Nullable
    protected GlobalLightTitleBar lightTitleBar;
    /**
     * Read from the params_go_back extra on create and on each new intent. It defaults to true.
     */
    protected boolean backEnabled = true;

    /**
     * True from onPause until the next onResume. Read through isPaused.
     */
    private boolean paused = false;
    /**
     * Holds the result of AppVisitTracker.trackIfReady from the most recent onResume.
     */
    public boolean stateFlag = false;

    /**
     * Static, so all instances share the last recorded stop time of the launcher activity, in
     * wall-clock milliseconds.
     */
    public static long lastStopTime;

    protected final String simpleName = this.getClass().getSimpleName();
    /**
     * Read when setContentView wraps the content, so a subclass must change it before that call.
     */
    protected boolean hasTitleBar = true;
    protected Handler handler = new Handler();

    /**
     * Live instances in creation order. Each is added in onCreate and removed both in finish and
     * in onDestroy; the second removal finds nothing and changes nothing. Iteration must hold the
     * list's lock, as the lookups below do.
     */
    protected static final List<BaseRawActivity> activities = Collections.synchronizedList(new ArrayList<>());

    public static List<BaseRawActivity> getActivities() {
        // Callers get a read-only view backed by the live list, not a snapshot.
        return Collections.unmodifiableList(activities);
    }

    public static BaseRawActivity getTopActivity() {
        try {
            synchronized (activities) {
                if (!activities.isEmpty()) {
                    // Walks from the newest entry back and returns the first one the router does
                    // not report as hidden.
                    for (int i = activities.size() - 1; i >= 0; i--) {
                        BaseRawActivity activity = activities.get(i);
                        if (!ActivityRouter.getInstance().isHiddenActivity(activity)) {
                            return activity;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the list is empty, when every entry is hidden, or when the router throws.
        return null;
    }

    public static Activity findLaunchedActivity() {
        try {
            DriverApplication context = DriverApplication.getInstance();
            // Each entry's class is compared with the launch intent's component, oldest entry
            // first, so with two matching instances the older one is returned.
            Intent name = ActivityRouter.getInstance().getLaunchIntent(context);
            synchronized (activities) {
                if (!activities.isEmpty()) {
                    for (BaseRawActivity ac : activities) {
                        if (new ComponentName(context, ac.getClass()).equals(name.getComponent())) {
                            return ac;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Null when no instance matches, or when any step throws, for example a launch intent
        // without a component.
        return null;
    }

    @Override
    public void finish() {
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_finish hashcode = " + hashCode());
        super.finish();
        // Removing the page at finish means lookups stop returning it while it is closing, before
        // onDestroy runs.
        activities.remove(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added on every create, including recreation, because onDestroy removed the old instance.
        activities.add(this);
        handleIntent(getIntent());
        // Called on every create while the manager is enabled, not only for the first activity.
        if (InitJobManager.getInstance().isEnabled()) {
            InitJobManager.getInstance().onFirstActivity();
        }
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_onCreate hashcode = " + hashCode());
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_onDestroy hashcode = " + hashCode());
        super.onDestroy();
        // Releases the images of the decor view when this page is on the recycle list, and
        // otherwise those of the content view.
        boolean customState = ViewStateHelper.shouldRecycle(this);
        View stateView;
        if (!customState) {
            stateView = contentView;
        } else {
            stateView = ViewStateHelper.getDecorView(this);
            if (stateView == null) {
                // Falls back to the content view when no decor view can be obtained.
                stateView = contentView;
            }
        }
        ViewStateHelper.recycleViewTree(customState, stateView);
        // Dropped so the destroyed page no longer holds its view tree.
        contentView = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DriverLogger.getInstance().infoDefault(simpleName + "_onNewIntent hashcode = " + hashCode());
        super.onNewIntent(intent);
        // Reads the back flag and the status bar flags again for the new intent.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_onPause hashcode = " + hashCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Called on each resume, always with a null second argument.
        ActivityHandlerFacade.getInstance().interceptCreate(this, null);
        stateFlag = AppVisitTracker.trackIfReady();
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_onResume hashcode = " + hashCode());
    }

    @Override
    protected void onStart() {
        super.onStart();
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_onStart hashcode = " + hashCode());
    }

    @Override
    protected void onStop() {
        super.onStop();
        DriverLogger.getInstance().logWithDefaultTag(simpleName + "_onStop hashcode = " + hashCode());

        // 如果是launchActivity退出或者最小化此Activity则记录退出时间
        if (getClass().getName().equals(ActivityRouter.getInstance().getLaunchIntent(this).getComponent().getClassName())) {
            lastStopTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated without a parent, so the layout's own root params are dropped. Only this
        // overload stores contentView; a subclass that calls setContentView(View) directly leaves
        // contentView unset.
        contentView = getLayoutInflater().inflate(layoutResId, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View rootView) {
        super.setContentView(wrapWithLayout(rootView));
    }

    private void readGoBackParam(Intent intent) {
        if (null == intent) {
            return;
        }

        try {
            // A missing extra means back is enabled. If reading throws, the previous value is
            // kept.
            backEnabled = intent.getBooleanExtra("params_go_back", true);
        } catch (Exception ignored) {
        }
    }

    private void handleIntent(Intent intent) {
        readGoBackParam(intent);
        if (useGlobalTitleBar()) {
            // Pages with the global title bar lay out under the status bar and request dark status
            // bar icons.
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private View wrapWithLayout(View rootView) {
        // With neither a title bar nor a placeholder, the view is set as is, without a wrapper.
        if (!hasTitleBar && !hasPlaceholderView()) {
            return rootView;
        }

        ViewGroup.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces any layout params the root view had with full-size RelativeLayout params.
        rootView.setLayoutParams(rp);
        // RelativeLayout rules refer to views by id, so a root without an id gets
        // dialog_content_view.
        if (rootView.getId() == View.NO_ID) {
            rootView.setId(R.id.dialog_content_view);
        }

        RelativeLayout layout = new RelativeLayout(rootView.getContext());
        layout.addView(rootView);

        if (hasTitleBar) {
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View titleView;
            if (useGlobalTitleBar()) {
                lightTitleBar = new GlobalLightTitleBar(rootView.getContext());
                lightTitleBar.setLayoutParams(lp);
                titleView = lightTitleBar;
            } else {
                if (useLightTitleBar()) {
                    titleBar = new TitleBarLight(rootView.getContext());
                } else {
                    titleBar = new TitleBar(rootView.getContext());
                }
                titleBar.setLayoutParams(lp);
                titleView = titleBar;
            }
            // The content is placed below the title bar through this id, so the wrap-content bar
            // stays at the top and the content fills the rest.
            titleView.setId(R.id.dialog_title_bar);
            ((RelativeLayout.LayoutParams) rp).addRule(RelativeLayout.BELOW, R.id.dialog_title_bar);
            layout.addView(titleView);
        }
        if (hasPlaceholderView()) {
            // Inflated against the wrapper without attaching, then given new full-size params
            // aligned to the content's top. It therefore covers the content but not the title bar.
            placeholderView = getLayoutInflater().inflate(R.layout.layout_activity_placeholder, layout, false);
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_TOP, rootView.getId());
            placeholderView.setLayoutParams(lp);
            // Starts hidden. Added last, so when shown it draws above the content and takes its
            // clicks.
            placeholderView.setVisibility(View.GONE);
            placeholderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlaceholderClick();
                }
            });
            layout.addView(placeholderView);
        }

        return layout;
    }

    protected void onPlaceholderClick(){

    }
    /**
     * Set only when hasPlaceholderView returned true while the content was wrapped.
     * showPlaceholderView and hidePlaceholderView need it, so only pages that enable the
     * placeholder may call them.
     */
    private View placeholderView;

    /**
     * Subclasses return true to get the placeholder overlay. The value is read while the content
     * is wrapped.
     */
    protected boolean hasPlaceholderView(){
        return false;
    }

    protected View showPlaceholderView() {
       placeholderView.setVisibility(View.VISIBLE);
       return placeholderView;
    }
    protected void hidePlaceholderView() {
        placeholderView.setVisibility(View.GONE);
    }

    /**
     * Like isLandscapeLocked and isFullScreenMode, this hook returns false by default and is not
     * read in this class. Subclasses override it for callers elsewhere.
     */
    public boolean isImmersive() {
        return false;
    }

    protected boolean useLightTitleBar() {
        return false;
    }

    protected boolean useGlobalTitleBar() {
        return false;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLandscapeLocked() {
        return false;
    }

    /**
     * Always reports the press as handled. When isBackEnabled is false the press is ignored, and
     * exceptions from the default back handling are swallowed.
     */
    protected boolean handleBackPressed() {
        if (isBackEnabled()) {
            try {
                super.onBackPressed();
            } catch (Exception ignored) {
            }
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Whether back leaves the page: the intent's params_go_back unless a page decides itself.
     */
    protected boolean isBackEnabled() {
        return backEnabled;
    }

    // Drops the saved fragment state instead of saving the instance state.
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            try {
                outState.remove("android:support:fragments");
            } catch (Exception ignored) {
            }
        }
    }

    public void showLoadingDialog() {
        // Asks the shared LoadingManager to show its dialog over this activity. The matching
        // dismissLoadingDialog takes no activity.
        LoadingManager.getInstance().showForResource(this, false, 0);
    }

    public void dismissLoadingDialog() {
        LoadingManager.getInstance().dismiss();
    }

    public boolean isFullScreenMode() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with JalneVel before attaching it.
        super.attachBaseContext(JalneVel.wrapContext(newBase));
    }

}
