/*
 * Entry activity that decides where a launch goes and then finishes itself. On an unsupported
 * device it only shows an exit dialog. If a page is already on top, a logged-in launch is handled
 * in place (push payload and scheme), and a launch over a GlobalHybridActivity goes straight to
 * the deep-link handler. Otherwise it opens the splash with a targetIntent extra. For logged-out
 * users that is a copy of the launch extras flagged loginWithClearActivityStack; for logged-in
 * users it is the router's main intent, with push and scheme replayed 5 s later.
 */
package com.didiglobal.driver.core.gsui.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.manager.SchemeRouter;
import com.didiglobal.driver.core.support.util.DeepLinkHandler;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;
import com.zaldanix.safemodesdk.SafeModeConfig;
import com.zaldanix.safemodesdk.SafeModeManager;

import prefs.SafeModePrefs;
import velvivo.VelviVoManager;
import app.concurrent.BackgroundExecutor;
import experiment.ExperimentManager;
import app.globalconfig.FeatureToggles;
import app.core.log.DriverLogger;
import app.order.filter2.OrderFilterPolicy;
import app.tracking2.SharedPrefs;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.LoginFacade;
import style.WindowStyler;
import driver.support.AppVisitTracker;
import sysinfo.DeviceChecker;
import trace.TraceLogger;
import app.startup3.InitJobManager;
import pay.ActivityRouterProxy;

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
public class StartActivity extends com.didiglobal.driver.core.app.base.RawActivity {
    private java.lang.String pageTag = "StartActivity";
    private final int jumpDelayMs = 5000;

    /**
     * 处理scheme跳转
     */
    private final void doSchemeJump(Boolean isLogin) {
        // Does nothing without a data URI. A URI that DeepLinkHandler recognises goes there; any
        // other goes to SchemeRouter, and the call is tracked and reported.
        Uri data = getIntent().getData();
        if (data != null) {
            DriverLogger.getInstance().infoWithTag("doSchemeJump", "url\uff1a " + data.toString());
            // The raw URI is stored under app_visit_info before the visit tracker is triggered.
            SharedPrefs.putString("app_visit_info", "app_deeplink_uri", data.toString());
            AppVisitTracker.trackIfReady();
            String route = DeepLinkHandler.getLinkType(data);
            if (!TextUtils.isEmpty(route)) {
                DeepLinkHandler.handleLink(data, route, isLogin);
            } else {
                EventTracker2.trackDeeplinkSchemeCall(data.toString());
                SchemeRouter.getInstance().processSchemeUri(this, data, isLogin);
                VelviVoManager.reportUriSchemeLog(data, Boolean.TRUE);
            }
        }
    }

    /**
     * The runnable outlives this activity, which finishes in onCreate, and still reads its launch
     * intent 5000 ms later. The scheme is replayed with isLogin false.
     */
    private final void addAutoScheme() {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartActivity.this.doThridPush(null);
                StartActivity.this.doSchemeJump(Boolean.FALSE);
            }
        }, 5000L);
    }

    /**
     * A null argument falls back to the launch intent. If that is also null, only a warning is
     * logged.
     */
    private final void doThridPush(android.content.Intent intent) {
        if (intent == null) {
            intent = getIntent();
        }
        if (intent != null) {
            FcmManager.getInstance().handleLaunchIntent(intent);
        } else {
            DriverLogger.getInstance().warnWithTag("doThridPush", "intent\uff1a is null");
        }
    }

    /**
     * Runs only with safe mode enabled. It compares the stored crash count with the config's
     * mode-two limit, or the SDK default when there is no config. For example, 3 crashes against a
     * limit of 2 enters safe mode and raises safe_mode_enter_times from 0 to 1, while 1 crash does
     * nothing.
     */
    private final void onStateCheck() {
        if (FeatureToggles.getInstance().isSafeModeEnabled()) {
            SafeModeConfig config = FeatureToggles.getInstance().getSafeModeConfig();
            Context applicationContext = DriverApplication.getInstance().getApplicationContext();
            int crashCount = SafeModePrefs.getInstance(applicationContext).getInt(SafeModePrefs.CRASH_COUNT_KEY, 0);
            int crashLimit = config == null ? SafeModeConfig.MODE_TWO_CRASH_LIMITS : config.getModeTwoCrashLimits();
            int enterTimes = SafeModePrefs.getInstance(applicationContext).getInt("safe_mode_enter_times", 0);
            if (crashCount >= crashLimit) {
                SafeModeManager.Companion.enterSafeMode(null, null, 0);
                // The stored count is incremented and written back.
                SafeModePrefs.getInstance(applicationContext).putInt("safe_mode_enter_times", enterTimes + 1);
            }
        }
    }

    /**
     * The dialog offers a single action, which exits the app.
     */
    private final void showExitDialog() {
        GlobalDialog dialog = new GlobalDialog(this);
        dialog.setTitle(getString(2131825791));
        dialog.setActions(new GlobalDialogAction(getString(2131823497), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RawActivity.exitApp();
            }
        }));
        dialog.show();
    }

    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.StartActivity", "onCreate");
        // Window styling is applied before super.onCreate.
        new WindowStyler(this).apply();
        super.onCreate(savedInstanceState);
        DriverLogger.getInstance().info("StartActivity onCreate");
        needCheckLogin = false;
        // Early exits use break launch, so the trace section is still closed at the end of
        // onCreate.
        launch: {
            if (!DeviceChecker.isSupported(this)) {
                showExitDialog();
            } else {
                Uri data = getIntent().getData();
                // The deep-link URI is stored at once, before any branch that might finish the
                // activity.
                if (data != null) {
                    SharedPrefs.putString("app_visit_info", "app_deeplink_uri", data.toString());
                }
                boolean login = LoginFacade.getInstance().isLogin();
                VelviVoManager.markFirstOpen();
                BaseRawActivity topActivity = BaseRawActivity.getTopActivity();
                // An ActivityNotFoundException from the in-place handling is printed, and the code
                // falls through to the normal splash launch.
                if (topActivity != null) {
                    try {
                        // An existing page is already running: handle the launch in place
                        if (login) {
                            doThridPush(null);
                            doSchemeJump(Boolean.TRUE);
                            finish();
                            break launch;
                        }
                        if (topActivity.getClass().getSimpleName().contains("GlobalHybridActivity")) {
                            DeepLinkHandler.handleIntent(getIntent());
                            finish();
                            break launch;
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                InitJobManager.getInstance().onFirstActivity();
                onStateCheck();
                // Logged-out path: clears stored user data and gives the splash a target carrying
                // the original extras plus loginWithClearActivityStack true.
                // SplashActivity.navigateNext reads that flag and hands the extras to the login
                // facade instead of starting the target.
                if (!login) {
                    ImConfigPreferences.getInstance().setUserData(null);
                    Intent splashIntent = ActivityRouterProxy.getInstance().createIntentWithArgs(this);
                    Intent targetIntent = new Intent();
                    targetIntent.putExtras(getIntent());
                    targetIntent.putExtra("loginWithClearActivityStack", true);
                    splashIntent.putExtra("targetIntent", targetIntent);
                    startActivity(splashIntent);
                    DeepLinkHandler.handleIntent(getIntent());
                } else {
                    // Logged-in path: the target is the router's main intent, and addAutoScheme
                    // replays push and scheme handling after 5 s.
                    Intent splashIntent = ActivityRouterProxy.getInstance().createIntentWithArgs(this);
                    splashIntent.putExtra("targetIntent", ActivityRouterProxy.getInstance().createIntent(this));
                    startActivity(splashIntent);
                    addAutoScheme();
                }
                LocationFacade.getInstance().start();
                overridePendingTransition(0, 0);
                // The steps after finish still run within this call.
                finish();
                EventTracker2.trackPageCreate(pageTag);
                // The experiment refresh runs off the main thread.
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ExperimentManager.refresh();
                    }
                });
            }
        }
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.StartActivity", "onCreate");
    }

    @java.lang.Override()
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Only the push payload of a new intent is handled; its scheme is not.
        doThridPush(intent);
    }

    @java.lang.Override()
    protected void onResume() {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.StartActivity", "onResume");
        super.onResume();
        DriverLogger.getInstance().info("StartActivity onResume");
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.StartActivity", "onResume");
    }

    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
    }
}
