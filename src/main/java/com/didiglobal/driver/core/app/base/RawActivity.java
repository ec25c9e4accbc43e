/*
 * Base activity that swaps in a localized context and a theme-aware view factory, keeps the screen
 * on over the lock screen and survives a failing resume. It also trims Glide memory and offers
 * developer-options and wrong-time dialogs. Static helpers finish activities from the inherited
 * activities list and shut the whole process down, with exitApp reusing initializeApp to stop
 * services first.
 */
package com.didiglobal.driver.core.app.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.didi.sdk.util.HandlerUtils;
import app.tracking2.SharedPrefs;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

import app.viewfactory.ThemeViewInflater;

import pay.TimingStoreProxy;

import app.driver.proxy.LocationFacade;

import driver.upload.UploadDispatcher;

import java.lang.reflect.Field;

import app.concurrent.BackgroundExecutor;

import app.tts2.Tts;

import app.net.multicloud.PushConnManager;
import app.net.multicloud.NotificationHelper;

import sync.upload.BasicInfoUploader;

import app.core.log.DriverLogger;

import app.context.TrackerProvider;

import app.mapdialog.DialogCallback;

import experiment.ExperimentManager;

import trace.TraceLogger;
import com.didiglobal.driver.R;

public abstract class RawActivity extends BaseRawActivity {

    /**
     * Only one is kept, and showCommonDialog dismisses the previous one before building the next.
     */
    private CommonDialog commonDialog;

    /** Whether this screen shows the app's floating window; the sign-in screen turns it off. */
    protected boolean showFloatingWindow = true;

    /** Whether this screen asks for a signed-in driver; the launch screens turn it off. */
    protected boolean needCheckLogin = true;

    private GlobalDialog globalDialog;

    /**
     * Location stops on a background thread, while push, basic-info upload and upload init run on
     * the caller's thread. An exception in any of those three skips the rest and is only printed.
     */
    public static void initializeApp() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LocationFacade.getInstance().stop();
            }
        });
        Context context = DriverApplication.getInstance().getApplicationContext();
        try {
            PushConnManager.getInstance(context).stopPush();
            BasicInfoUploader.uploadOnStart();
            UploadDispatcher.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android checks Activity's private mCalled flag after onResume and throws if it is false, so
     * this sets it by reflection when super.onResume threw. Reflection failures are only printed.
     */
    private void markCalled() {
        try {
            Field fragmentsField = Activity.class.getDeclaredField("mCalled");
            fragmentsField.setAccessible(true);
            fragmentsField.setBoolean(this, true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the experiment toggle is on. Reading a nested bundle forces the extras to
     * unparcel, so malformed extras throw here and the method returns true.
     */
    private boolean checkSecureIntent() {
        boolean enableSecureIntent = ExperimentManager.getToggle("global_driver_secure_intent_attack").isEnabled();
        if (!enableSecureIntent) {
            return false;
        }

        try {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    bundle.getBundle("gcm.n.analytics_data");
                }

            }
        } catch (Exception e) {
            TrackerProvider.getTracker().logError("外部Intent侵入异常", "RawActivity");
            return true;
        }

        return false;
    }

    /**
     * The process kill is posted 500 ms later, giving the calls before it that long to run on the
     * handler.
     */
    public static void exitApp() {
        Tts.release2();
        finishAllActivities();
        NotificationHelper.cancelOnlineNotification();
        initializeApp();
        HandlerUtils.postDelayed(new Runnable() {
            public void run() {
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        }, 500);
    }

	/**
	 * Falls back to the general settings screen, and does nothing if that also fails to start.
	 */
	private void openDateSettings() {
		try {
			Intent dateIntent = new Intent(Settings.ACTION_DATE_SETTINGS);
			startActivity(dateIntent);
		} catch (Exception e) {
			try {
				Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(settingsIntent);
			} catch (Exception ex) {
			}
		}
	}

    /**
     * 关闭所有的activity
     */
    public static void finishAllActivities() {
        // Removes from the front until the list is empty, skipping null entries.
        while (!activities.isEmpty()) {
            Activity a = activities.remove(0);
            if (a == null) {
                continue;
            }
            a.finish();
        }
    }

    /**
     * 关闭所有的其他activity
     */
    public static void finishOtherActivities(Activity activity) {
        // Every entry is removed, but those of the same class as activity stay open. For example,
        // with Home, Order, Home and a Home passed, only Order finishes and the list ends empty.
        // Passing null finishes all of them.
        while (!activities.isEmpty()) {
            Activity a = activities.remove(0);
            if (a == null) {
                continue;
            }
            if (activity == null || a.getClass() != activity.getClass()) {
                a.finish();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LanguageManager.getInstance().createLocalizedContext(newBase);
        // A null localized context falls back to the original one.
        super.attachBaseContext(context != null ? context : newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.begin("com.didiglobal.driver.core.app.base.RawActivity", "onCreate");

        // Set before super.onCreate and any inflation, so every view created afterwards goes
        // through this factory.
        ThemeViewInflater inflater = new ThemeViewInflater();
        LayoutInflater.from(this).setFactory2(inflater);
        // Replacing the intent before super.onCreate means later reads see no extras.
        if (checkSecureIntent()) {
            setIntent(new Intent());
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen on, shows over the lock screen, wakes the display and dismisses the
        // keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );

        TraceLogger.end("com.didiglobal.driver.core.app.base.RawActivity", "onCreate");
    }

    @Override
    protected void onResume() {
        TraceLogger.begin("com.didiglobal.driver.core.app.base.RawActivity", "onResume");

        // An IllegalArgumentException from super.onResume is caught, marked as called, tracked and
        // logged, and the language refresh still runs.
        try {
            super.onResume();
        } catch (IllegalArgumentException e) {
            markCalled();
            EventTracker2.trackActivityResumeCrash();
            DriverLogger.getInstance().error(e.toString());
        }

        /* 语言切换 */
        LanguageManager.getInstance().refreshLanguage(this, false);


        TraceLogger.end("com.didiglobal.driver.core.app.base.RawActivity", "onResume");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only these three levels reach Glide; other levels get only the superclass handling.
        if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            Glide.get(this).trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            Glide.get(this).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            Glide.get(this).trimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        }
    }

    protected void showGlobalDialog() {
        // A dialog that is still showing is dismissed first, so at most one is on screen.
        if (globalDialog != null && globalDialog.isShowing()) {
            globalDialog.dismiss();
            globalDialog = null;
        }

        globalDialog = new GlobalDialog(this);
        globalDialog.setTitle(getString(R.string.raw_dev_options_title));
        globalDialog.setMessage(getString(R.string.raw_dev_options_message));

        // The single action opens the system developer settings, and any failure is only printed.
        GlobalDialogAction action = new GlobalDialogAction(getString(R.string.raw_dev_options_open), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SystemUtil2.openDevelopmentSettings(RawActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
        globalDialog.setActions(action);

        globalDialog.show();
    }

    protected void showCommonDialog(final boolean isCancel) {
		// The previous dialog is dismissed whether or not it is showing.
		if (commonDialog != null) {
			commonDialog.dismiss();
			commonDialog = null;
		}
        commonDialog = new CommonDialog.Builder(this)
                .setContent(ViewTextUtils.getStringFromContext(this, R.string.raw_wrong_time))
				.setCancelable(isCancel)
                .setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
						openDateSettings();
						commonDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
						commonDialog.dismiss();
						// When the dialog is not cancelable, cancelling exits the whole app.
						if (!isCancel) {
							exitApp();
						}
                    }
                })
                .build();
    }

	@Override
	public boolean isDestroyed() {
		// Reports true as soon as finishing starts, so callers treat a finishing screen as already
		// gone.
		return isFinishing() || super.isDestroyed();
	}

	/** Whether this start is a cold one: marked at start-up and reset once the app went to the background. */
	protected boolean isColdStart() {
		// Defaults to false when the flag was never stored.
		return SharedPrefs.getBoolean("app_visit_info", "app_visit_is_cold", false);
	}

	protected boolean isEnabledByConfig() {
		// Delegates to the shared timing store's enabled state.
		return TimingStoreProxy.getInstance().isEnabled();
	}

	/**
	 * Whether this screen follows the app's night mode. Such a screen gets the global light title
	 * bar, whose night look it registers with DarkModeManager.
	 */
	protected boolean isNightModeSupported() {
		return false;
	}

	@Override
	protected boolean useGlobalTitleBar() {
		// Subclasses get the global title bar by overriding isNightModeSupported, not this method.
		return isNightModeSupported();
	}
}
