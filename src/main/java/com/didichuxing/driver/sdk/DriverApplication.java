/*
 * Application class that records startup times, wraps the base context and all resources, launches
 * a hot patch, and forwards each Application callback by name to LifecycleDispatcher. The attach
 * and create callbacks are dispatched in every process; configuration, memory and terminate
 * callbacks are dispatched only in the main process. It also answers whether this is the main
 * process, caching the matching process entry, whether the build is debuggable, and whether any
 * activity is counted as active. The static instance is set during attachBaseContext, so
 * getInstance returns null before then.
 */
package com.didichuxing.driver.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.multidex.MultiDexApplication;

import app.core.log.DriverLogger;
import app.driver.proxy.UserInfoFacade;

import com.didi.sdk.onehotpatch.ONEPatchFacade;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.orderflow.StatusBroadcaster;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.dynamicstring.JalneVel;

import driver.support.ActivityStateChecker;

import trace.TraceLogger;

import omega.KeyValueStore;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 司机Application
 * <p>
 * Application生命周期回调转由LifecycleDispatcher分发
 */
public final class DriverApplication extends MultiDexApplication implements ApplicationHost {

    /**
     * Both start stamps are taken when the class is initialized, before any callback. The elapsed
     * one does not move when the wall clock is changed.
     */
    public static long appStartElapsedTime = SystemClock.elapsedRealtime();
    public static long appStartTime = System.currentTimeMillis();
    /**
     * Filled in by onCreate, while attachBaseContextTime is filled in by attachBaseContext.
     */
    public static long onCreateTime;
    public static long attachBaseContextTime;

    private static DriverApplication instance;

    // 正在显示的activity数目
    public volatile int activeCount;

    /**
     * Entry for this pid from the running process list, cached by isMainProcess.
     */
    private ActivityManager.RunningAppProcessInfo processInfo;


    public static DriverApplication getInstance() {
        return instance;
    }

    /**
     * 当前进程是否是主进程
     *
     * @return 当前进程是否是主进程
     */
    @Override
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        String pkgName = this.getPackageName();
        if (null != processInfo) {
            // Once an entry is cached, the answer comes from it alone: the pid must match and the
            // process name must equal the package name, which is the default process name.
            return pid == processInfo.pid && pkgName.equals(processInfo.processName);
        }

        try {
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        // The entry for this pid is cached even when its name differs. Later calls
                        // then answer false without asking the system again.
                        processInfo = info;
                        if (pkgName.equals(info.processName)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Also false when the process list is null, when it lacks this pid, or when the lookup
        // throws. Those cases are not cached, so the next call asks again.
        return false;
    }

    /**
     * 应用是否可调试
     *
     * @return 应用是否可调试
     */
    @Override
    public boolean isDebuggable() {
        ApplicationInfo appInfo = this.getApplicationInfo();
        // True only when FLAG_DEBUGGABLE is set in the application flags.
        return appInfo != null && (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));

    }

    // -----------------------------------------------------------------------------------
    // Application
    // -----------------------------------------------------------------------------------
    @Override
    protected void attachBaseContext(Context base) {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "attachBaseContext");
        attachBaseContextTime = System.currentTimeMillis();
        try {
            super.attachBaseContext(LanguageManager.getInstance(base).wrapContext(base));
        } catch (RuntimeException ignored) {
        }
        // Set once the base context is attached: a thread that asks before then gets the application
        // before this one (none in a new process), never one whose resources cannot be reached yet.
        instance = this;
        // Runs after the instance is published and before the dispatch, so the patch is launched
        // ahead of every onAttachBaseContext listener.
        applyHotPatch();
        // Listeners receive the original base context, not the wrapped one.
        LifecycleDispatcher.getInstance().dispatch("onAttachBaseContext", this, base);

        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "attachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // 切换语言
        LanguageManager.getInstance().refreshLanguage(null, false);
        if (isMainProcess()) {
            LifecycleDispatcher.getInstance().dispatch("onConfigurationChanged", this, newConfig);
        }
        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "onConfigurationChanged");
    }


    @Override
    public void onCreate() {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "onCreate");
        onCreateTime = System.currentTimeMillis();
        super.onCreate();
        // Runs before the logger is set up and before listeners receive onCreate.
        KeyValueStore.setUploadHost(UserInfoFacade.getInstance().getChannel());
        initLogger();
        // Dispatched in every process. Only the StatusBroadcaster registration is limited to the
        // main process.
        LifecycleDispatcher.getInstance().dispatch("onCreate", this);
        if (isMainProcess()) {
            StatusBroadcaster.register(this);
        }
        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "onCreate");

    }

    @Override
    public void onLowMemory() {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "onLowMemory");
        super.onLowMemory();

        if (isMainProcess()) {
            LifecycleDispatcher.getInstance().dispatch("onLowMemory", this);
        }
        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "onLowMemory");
    }

    @Override
    public void onTerminate() {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "onTerminate");
        super.onTerminate();
        if (isMainProcess()) {
            LifecycleDispatcher.getInstance().dispatch("onTerminate", this);
        }
        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "onTrimMemory");
        super.onTrimMemory(level);
        if (isMainProcess()) {
            LifecycleDispatcher.getInstance().dispatch("onTrimMemory", this, level);
        }
        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "onTrimMemory");
    }


    // -----------------------------------------------------------------------------------
    // Private Methods
    // -----------------------------------------------------------------------------------

    private void initLogger() {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "initLogger");

        // With no scene type set, the logger starts at once. Scene type one defers it to a posted
        // task, which first checks the logger was not initialized meanwhile. Any other scene type
        // does not initialize it here.
        if (DriverLogger.getInstance().isSceneTypeSet()) {
            if (DriverLogger.getInstance().isSceneTypeOne()) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!DriverLogger.getInstance().isInitialized()) {
                            DriverLogger.getInstance().initLogger();
                        }
                    }
                });
            }
        } else {
            DriverLogger.getInstance().initLogger();
        }

        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "initLogger");
    }

    private void applyHotPatch() {
        TraceLogger.begin("com.didichuxing.driver.sdk.DriverApplication", "applyHotPatch");
        try {
            ONEPatchFacade.launch(this);
            ClassLoader classLoader = getClassLoader();
            // Looked up by reflection on the loader's own class. getDeclaredMethod throws when the
            // method is missing, and that failure, like any other, is swallowed, so no names are
            // added.
            Method whiteNameMethod = classLoader.getClass().getDeclaredMethod("addWhiteClassName", String.class);
            if (whiteNameMethod != null) {
                // Adds the application class, the dispatcher and the host interface by name
                // through addWhiteClassName.
                whiteNameMethod.invoke(classLoader, DriverApplication.class.getName());
                whiteNameMethod.invoke(classLoader, LifecycleDispatcher.class.getName());
                whiteNameMethod.invoke(classLoader, ApplicationHost.class.getName());
            }
        } catch (Exception ignored) {
        }
        TraceLogger.end("com.didichuxing.driver.sdk.DriverApplication", "applyHotPatch");
    }




    public Activity getCurrentActivity() {
        return CurrentActivityFinder.getResumedActivity();
    }

    @Override
    public Application getApplication() {
        return this;
    }


    public int getVersionCode() {
        return ActivityStateChecker.getVersionCode(this);
    }

    public String getChannelId() {
        return ActivityStateChecker.getChannelId(this);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes through JalneVel.
        return JalneVel.wrapResources(super.getResources());
    }


    public boolean isForeground() {
        // True when at least one activity is counted. With the default of 0 it is false.
        return activeCount > 0;
    }

}
