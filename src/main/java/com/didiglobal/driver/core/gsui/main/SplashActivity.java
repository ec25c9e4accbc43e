/*
 * Splash screen that runs a queue of six splash tasks, then forwards to the intent passed in the
 * targetIntent extra. A negative queue result exits the app; otherwise navigateNext is posted at
 * once or after 500 ms. The loginWithClearActivityStack flag decides whether the target's extras
 * go to the login facade or the target is started and the splash finishes. Font, UI and resource
 * preloading is handed to a background executor.
 */
package com.didiglobal.driver.core.gsui.main;

import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.util.HandlerUtils;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.gsui.main.splash.task.IgnoreBatteryTask;
import com.didiglobal.driver.core.gsui.main.splash.task.NoNecessaryPermissionTask;
import com.didiglobal.driver.core.gsui.main.splash.task.PermissionTask;
import com.didiglobal.driver.core.gsui.main.splash.task.PreLegalTask;
import com.didiglobal.driver.core.gsui.main.splash.task.PrePrivacyTask;
import com.didiglobal.driver.core.gsui.main.splash.task.PrivacyDisclosureTask;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.zaldanix.font.FontManager;

import app.concurrent.BackgroundExecutor;
import guide.GuideManager;
import app.order.filter2.OrderFilterPolicy;
import app.tracking2.SharedPrefs;
import app.driver.proxy.LoginFacade;
import resources.ResourceLoader;
import proxy.AppInfoProvider;
import driver.support.AppVisitTracker;
import app.splash.SplashTaskQueue;
import uicore.UiPreloader;
import com.didiglobal.driver.R;

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
public class SplashActivity extends com.didiglobal.driver.core.gsui.main.BaseSplashActivity {
    /**
     * Target from the launching intent. It is null when the extra is missing, and then
     * navigateNext does nothing beyond scheduling the upload.
     */
    private android.content.Intent mTargetIntent;
    private java.lang.Runnable mNavigateTask = new Runnable() {
        @Override
        public void run() {
            SplashActivity.this.navigateNext();
        }
    };
    private java.lang.String pageTag = "SplashActivity";

    /**
     * Posted from the queue's completion callback and removed in onDestroy. The customer id upload
     * is scheduled before the null check, so it happens even without a target.
     */
    private final void navigateNext() {
        scheduleCustomerIdUpload();
        if (mTargetIntent == null) {
            return;
        }
        if (!LoginFacade.getInstance().isLogin()) {
            FcmManager.getInstance().clearPending();
        }
        // StartActivity sets this flag for users who are not logged in. The extras then go to
        // LoginFacade.onCreate and this splash is not finished here. When stateFlag is false, the
        // guide and permission visit flags are first stored as true and the visit is tracked.
        if (mTargetIntent.getBooleanExtra("loginWithClearActivityStack", false)) {
            if (!stateFlag) {
                SharedPrefs.putBoolean("app_visit_info", "app_has_show_guide", true);
                SharedPrefs.putBoolean("app_visit_info", "app_has_permission", true);
                AppVisitTracker.trackIfReady();
            }
            LoginFacade.getInstance().onCreate(mTargetIntent.getExtras());
        } else {
            // The task may have been posted with a delay, so this stops the target from starting
            // after destroy.
            if (isDestroyed()) {
                return;
            }
            startActivity(mTargetIntent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mTargetIntent = getIntent().getParcelableExtra("targetIntent");
        if ("bus".equalsIgnoreCase(AppInfoProvider.getInstance().getAppType())) {
            BusInitializer.init();
        }
        new SplashTaskQueue().addTask(new PreLegalTask(this)).addTask(new PrePrivacyTask(this))
                .addTask(new PrivacyDisclosureTask(this)).addTask(new PermissionTask(this))
                .addTask(new NoNecessaryPermissionTask(this)).addTask(new IgnoreBatteryTask(this))
                .runAll(new SplashTaskQueue.TaskCompletionListener() {
            @Override
            public void onComplete(int result, boolean immediately) {
                // A negative result exits. If immediately is true, navigation is posted now;
                // otherwise it waits 500 ms.
                if (result < 0) {
                    RawActivity.exitApp();
                } else if (immediately) {
                    HandlerUtils.post(SplashActivity.this.mNavigateTask);
                } else {
                    HandlerUtils.postDelayed(SplashActivity.this.mNavigateTask, 500L);
                }
            }
        });
        EventTracker2.trackPageCreate(pageTag);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FontManager.Companion.get(SplashActivity.this.getApplication()).updateFont();
                UiPreloader.getInstance().preload();
                ResourceLoader.Companion.getInstance(SplashActivity.this).load();
            }
        });
    }

    @java.lang.Override()
    public void onBackPressed() {
    }

    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                GuideManager.getInstance().checkGuide();
            }
        });
    }

    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending navigation so it cannot run after destroy.
        HandlerUtils.removeCallbacks(mNavigateTask);
    }
}
