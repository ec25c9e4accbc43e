/*
 * Coordinates installing and loading bundles for one app id. install applies the external config,
 * runs LocalInstaller and, unless installMode is 1, follows with RemoteInstaller; each step
 * advances installState and may replace curConfig. Load requests go through dispatchLoad, which
 * either loads at once through BundleLoader or queues a LoadTask until an install callback flushes
 * the queue. LOCK guards the state checks and flushes, and enqueueInstall chains queued installs
 * one after another. The InstallRequest getters let the installers, which receive this instance,
 * read its directories and flags.
 */
package bundle2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.AppInfo;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.BundleResult;
import com.didi.mait.sdk.bean.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

import app.check.VersionChecker;

import app.config.remote.ResultCallback;

import app.bundle.BundleConfigCallback;
import app.bundle.BundleConfigHelper;
import app.bundle.LocalInstaller;
import app.bundle.ModuleDownloadListener;
import app.bundle.ModuleDownloadManager;
import app.bundle.ModuleDownloadTask;
import app.bundle.RemoteInstaller;

import bundle.BundleLoadListener;
import bundle.BundleLoader;

import welremex.WelreMexStrategy;
import welremex.CrashDetector;

import stat.ConfigStatReporter;
import stat.DurationStatReporter;
import stat.EventRouter;

import app.bundle2.BundleUtil;
import app.bundle2.FileUtils;
import app.bundle2.Logger2;

/**
 * Bundle 安装、加载逻辑的入口代理
 */
public class AppInstance implements InstallRequest {
    private String appId;
    private String appVersion;
    private Context context;
    private String storageDir;
    private String assetsDir;
    private int hostType = 1;

    /**
     * Defaults to 1 and is replaced by the external config in applyConfig; the constructor uses it
     * to pick storageDir.
     */
    private int env = 1;
    /**
     * Installation mode: 1 ends installation after the local step and lets queued loads run then;
     * 2 makes every load wait until isReady; any other value runs the remote step and allows early
     * loads once a config exists.
     */
    private int installMode = 0;
    private BundleConfigCallback listener;
    private VersionChecker readyCallback;
    private boolean debugMode;
    /**
     * Source of the last-crash flag; applyConfig falls back to WelreMexStrategy when the external
     * config supplies none.
     */
    private CrashDetector configStore;
    /**
     * Read from configStore on every applyConfig and cleared once the remote install finishes;
     * while true, loads are queued instead of running against the current config.
     */
    private boolean lastAppCrashed;
    /**
     * Set only after cleanupStaleModules succeeds, so the cleanup runs once per instance and is
     * retried on a later install if it throws.
     */
    private boolean assetsCopied;

    /** 实时变化的配置，更新后，会通过 listener 通知到宿主 */
    private volatile BundleConfig curConfig;
    /**
     * Read once from storageDir in the constructor and handed to the installers through
     * getBuiltinConfig.
     */
    private volatile BundleConfig builtinConfig;
    /**
     * Cache of buildAppInfo(curConfig), rebuilt by updateCurConfig and filled lazily by
     * getAppInfo.
     */
    private volatile AppInfo appInfo;
    /**
     * Install progress moves 1 to 2 in install, 2 to 3 in onLocalInstalled, then 4 when the remote
     * step starts and 5 in onRemoteInstalled; installMode 1 stops at 3.
     */
    private static final int STATE_NOT_INSTALL = 1;            // empty
    private static final int STATE_INSTALL_STARTED = 2;        // start copy & check update
    private static final int STATE_CUR_INSTALL_FINISHED = 3;   // current version install finished
    private static final int STATE_UPDATE_INSTALL_STARTED = 4; // start download update
    private static final int STATE_UPDATE_INSTALL_FINISHED = 5;// 最新版本安装完成
    private volatile int installState = STATE_NOT_INSTALL;

    /**
     * Becomes STATE_LOADED once any load has been handed to BundleLoader; onRemoteInstalled uses
     * this to decide whether a newer config may still replace curConfig.
     */
    private static final int STATE_DOING = 1;          //正在加载中
    private static final int STATE_LOADED = 6;     //加载完成
    private volatile int loadState = STATE_DOING;

    private static final String TAG = "AppInstance";
    /**
     * Static, so every AppInstance in the process shares this one lock for state checks and queue
     * flushes.
     */
    private final static Object LOCK = new Object();
    /**
     * Install runnables queued by enqueueInstall; runPendingTask removes and runs them oldest
     * first.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Loads deferred by dispatchLoad; dispatchLoadTasks runs all of them against curConfig as it
     * stands at flush time, then empties the list.
     */
    private List<LoadTask> loadTasks = new ArrayList<>();

    public AppInstance(@NonNull Context context, @NonNull String appId,
                       @Nullable String assetsDir, @Nullable String appVersion,
                       @Nullable Mait.ExtConfig config) {
        this.context = context;
        this.appId = appId;

        // 更新外部扩展的配置
        applyConfig(appVersion, config);

        // Runs after applyConfig because the directory depends on env, which the external config
        // may change.
        this.storageDir = BundleUtil.getBundleDir(context, appId, env);
        this.assetsDir = FileUtils.trimLeadingSlash(assetsDir);
        this.builtinConfig = BundleUtil.readConfigFromDir(storageDir);
    }

    private void installModuleNow(@NonNull String moduleName, @Nullable BundleConfig config,
                                       @Nullable ModuleDownloadListener downloadListener) {
        BundleConfig.Module module = BundleUtil.findModule(config, moduleName);
        // Downloaded modules go under the "lazy" version directory, separate from the main bundle
        // directory.
        String lazyDir = BundleUtil.getBundleVersionDir(context, appId, "lazy");
        // With no config the report carries an empty version string.
        ModuleDownloadTask.ReportInfo reportInfo = new ModuleDownloadTask.ReportInfo(appId, appVersion, config != null ?
                config.version : "", env);
        ModuleDownloadManager.getInstance().startDownload(module, storageDir, lazyDir, reportInfo,
                hostType, config, new ModuleDownloadListener() {
                    @Override
                    public void onProgress(float progress) {
                        downloadListener.onProgress(progress);
                    }

                    @Override
                    public void onModuleReady(ModuleInfo info) {
                        // Success is reported with code 0 and the module found by name; the
                        // failure branch reports a null module with the error code.
                        ConfigStatReporter.reportModuleInstall(appId, appVersion, config, module,
                                0, env, hostType);
                        downloadListener.onModuleReady(info);
                    }

                    @Override
                    public void onFailed(int error) {
                        ConfigStatReporter.reportModuleInstall(appId, appVersion, config, null,
                                error, env, hostType);
                        downloadListener.onFailed(error);
                    }

                    @Override
                    public void onStart() {
                        downloadListener.onStart();
                    }
                });
    }

    /**
     * Loads right away when installation is ready, or when a config already exists, installMode is
     * not 2 and the last run did not crash. Example: installMode 0 with curConfig set by the local
     * step loads immediately, before the remote update ends; otherwise the request is queued.
     */
    private void dispatchLoad(String taskName, boolean ignoreContent, BundleLoadListener callback) {
        synchronized (LOCK) {
            Logger2.logInfo(TAG, "load, installState = " + installState
                    + ", isLastAppCrash = " + lastAppCrashed
                    + ", installMode = " + installMode);
            if (isReady() || (curConfig != null && installMode != 2
                    && !lastAppCrashed)) {
                loadNow(taskName, ignoreContent, callback);
            } else {
                addLoadTask(taskName, ignoreContent, callback);
            }
        }
    }

    /**
     * 当前安装状态，是否已经安装可供加载的 Bundle
     * @return true 是
     */
    private boolean isReady() {
        boolean result;
        synchronized (LOCK) {
            // Mode 1 counts as ready after the local step (state 3); other modes only after the
            // remote step (state 5). STATE_NOT_INSTALL also counts as ready, so loads before any
            // install run at once. Example: mode 0 in state 4 gives false.
            if (installMode == 1) {
                result = installState == STATE_CUR_INSTALL_FINISHED || installState == STATE_NOT_INSTALL;
            } else {
                result = installState == STATE_UPDATE_INSTALL_FINISHED || installState == STATE_NOT_INSTALL;
            }
        }
        return result;
    }

    private void onRemoteInstalled(ResultCallback<BundleConfig> resultCallback, final int result,
                                   final BundleConfig msg) {
        Logger2.logInfo(TAG, "RemoteInstaller, result: " + result + ", " + msg);
        synchronized (LOCK) {
            Logger2.logInfo(TAG, "RemoteInstaller, loadState: " + loadState);
            // If nothing has loaded yet, a successful remote config replaces curConfig before the
            // queue is flushed, so queued loads use the newer bundle. After a load, curConfig is
            // kept and the host is asked to check for an upgrade only when msg.d() is true.
            if (loadState != STATE_LOADED) {
                if (result == 0 && msg != null) {
                    updateCurConfig(msg);
                }
                dispatchLoadTasks();
            } else {
                dispatchLoadTasks();
                if (msg != null && msg.d()) {
                    if (readyCallback != null) {
                        // 通知升级宿主
                        readyCallback.check(appId, env);
                    }
                }
            }

            if (listener != null) {
                // A null remote result falls back to the current config so the listener always
                // receives the config in use.
                listener.onConfigLoaded(result, msg != null ? msg : curConfig);
            }

            installState = STATE_UPDATE_INSTALL_FINISHED;
            // Clearing the crash flag here lets later dispatchLoad calls load directly instead of
            // queueing.
            lastAppCrashed = false;

            if (resultCallback != null) {
                resultCallback.onResult(msg);
            }
        }
    }

    private void onLocalInstalled(ResultCallback<BundleConfig> resultCallback, int result,
                                  BundleConfig msg) {
        Logger2.logInfo(TAG, "LocalInstaller, result: " + result + ", " + msg);
        // The state change and queue dispatch run under LOCK, like onRemoteInstalled.
        synchronized (LOCK) {
            installState = STATE_CUR_INSTALL_FINISHED;

            // A config already set is kept; the local result only fills an empty slot.
            if (curConfig == null) {
                updateCurConfig(msg);
            }

            // 通知宿主安装完成
            if (listener != null) {
                listener.onConfigUpdated(result, msg);
            }

            // 执行加载队列中的任务
            if (installMode == 1 || (!lastAppCrashed && curConfig != null)) {
                dispatchLoadTasks();
            }
        }

        // 清理历史目录
        if (!assetsCopied) {
            try {
                BundleUtil.cleanupStaleModules(storageDir, curConfig);
                assetsCopied = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Mode 1 completes here and reports curConfig; other modes report later with the remote
        // result from onRemoteInstalled.
        if (installMode == 1) {
            if (resultCallback != null) {
                resultCallback.onResult(curConfig);
            }
            return;
        }
        installState = STATE_UPDATE_INSTALL_STARTED;
        RemoteInstaller.install(this, (resultCode, config) -> onRemoteInstalled(resultCallback, resultCode, config));
    }

    private AppInfo buildAppInfo(BundleConfig config) {
        // A null config yields null; moduleInfos is filled only when the config lists at least one
        // module, each resolved against storageDir.
        if (config == null) {
            return null;
        }
        AppInfo appInfo = new AppInfo(appId, storageDir, config.version);

        if (config.modules != null && !config.modules.isEmpty()) {
            appInfo.moduleInfos = new ArrayList<>();
            for (BundleConfig.Module module : config.modules) {
                appInfo.moduleInfos.add(new ModuleInfo(storageDir, module));
            }
        }

        return appInfo;
    }

    /**
     * Static and independent of any instance: fetches a config through BundleConfigHelper and
     * forwards only the config, dropping the result code.
     */
    public static void peek(@NonNull String appId, @NonNull String curVersion, int env, int hostType,
                            @Nullable ResultCallback<BundleConfig> resultCallback) {
        Logger2.logInfo(TAG, "peek, appId = " + appId + ", appVersion = " + curVersion + ", env = " + env + ", hostType = " + hostType);
        BundleConfigHelper.loadBundleConfig(appId, curVersion, env, hostType,
                (resultCode, result) -> notifyResult(resultCallback, resultCode, result));
    }

    /**
     * appInfo is rebuilt together with curConfig so getAppInfo never returns modules from a
     * replaced config.
     */
    private void updateCurConfig(BundleConfig config) {
        this.curConfig = config;
        this.appInfo = buildAppInfo(config);
        Logger2.logInfo(TAG, "updateCurBundleConfig, curConfig: " + curConfig);
        ConfigStatReporter.reportCurrentConfig(appId, appVersion, curConfig, env, hostType);
    }

    private void waitForInstall(final ResultCallback<Void> resultCallback) {
        Logger2.logInfo(TAG, "** waitingInstall start");
        // Queues an empty task name through the normal load path; the wait ends only when that
        // load calls onLoadFailed, since onLoaded and onCacheChecked do nothing.
        dispatchLoad("", true, new BundleLoadListener() {
            @Override
            public void onLoaded(BundleResult result) {
            }

            @Override
            public void onLoadFailed(Exception e) {
                Logger2.logInfo(TAG, "** waitingInstall finished");
                resultCallback.onResult(null);
            }

            @Override
            public void onCacheChecked(boolean isCache) {
            }
        });
    }

    /**
     * Synchronized on this instance, not on LOCK. onCacheChecked(true) tells the caller the
     * request was deferred, while doLoad reports false for an immediate load.
     */
    private synchronized void addLoadTask(String taskName, boolean ignoreContent, BundleLoadListener callback) {
        Logger2.logInfo(TAG, "addLoadTask " + taskName);
        loadState = STATE_DOING;
        if (callback != null) {
            callback.onCacheChecked(true);
        }
        loadTasks.add(new LoadTask(taskName, ignoreContent, callback));
    }


    private void applyConfig(String appVersion, Mait.ExtConfig config) {
        this.appVersion = appVersion;
        // With a null config, env, installMode, hostType and the listeners keep their previous
        // values, starting from the field defaults.
        if (config != null) {
            this.env = config.f();
            this.installMode = config.l();
            this.hostType = config.i();
            this.debugMode = config.n();
            this.listener = config.k();
            this.configStore = config.d();
            this.readyCallback = config.m();
            EventRouter.register(appId, config.h());
        }

        if (configStore == null) {
            // Needs the application context to be an Application instance because of the cast.
            configStore = new WelreMexStrategy((Application) context.getApplicationContext());
        }
        this.lastAppCrashed = configStore.isLastCrashed();

        ConfigStatReporter.reportInit(appId, appVersion, env, hostType);
        DurationStatReporter.reportInit(appId, appVersion, lastAppCrashed);
    }

    private BundleLoadListener wrapLoadCallback(final String taskName, final BundleLoadListener callback) {
        // Timing starts when the wrapper is built, so the reported duration includes any time
        // spent queued; a load queued at 1000 ms and finished at 1350 ms reports 350 ms.
        final long startTime = System.currentTimeMillis();
        return new BundleLoadListener() {
            @Override
            public void onLoaded(BundleResult result) {
                BundleLoadListener listener = callback;
                if (listener != null) {
                    listener.onLoaded(result);
                }
                // The module is looked up in curConfig at completion time, not in a config passed
                // to loadWithConfig.
                BundleConfig.Module module = BundleUtil.findModuleByUri(curConfig, taskName);
                ConfigStatReporter.reportLoad(appId, appVersion, curConfig, taskName, module, env, hostType);
                DurationStatReporter.reportLoad(appId, taskName, lastAppCrashed, true, System.currentTimeMillis() - startTime);
            }

            @Override
            public void onCacheChecked(boolean isCache) {
                BundleLoadListener listener = callback;
                if (listener != null) {
                    listener.onCacheChecked(isCache);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                Logger2.logError(TAG, "load, onLoadFailed, e: " + e);
                BundleLoadListener listener = callback;
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
                // Failures are reported with a null module and a false success flag.
                ConfigStatReporter.reportLoad(appId, appVersion, curConfig, taskName, null, env, hostType);
                DurationStatReporter.reportLoad(appId, taskName, lastAppCrashed, false, System.currentTimeMillis() - startTime);
            }
        };
    }

    /**
     * Runs one queued install only when isReady is true; the next entry runs on a later call that
     * finds the instance ready, such as the one made from the finished queued install's result
     * callback.
     */
    private void runPendingTask() {
        if (!isReady()) {
            return;
        }
        if (!pendingTasks.isEmpty()) {
            pendingTasks.remove(0).run();
        }
    }

    /**
     * loadState becomes STATE_LOADED only when at least one task is actually dispatched.
     */
    private synchronized void dispatchLoadTasks() {
        if (!loadTasks.isEmpty()) {
            loadState = STATE_LOADED;
            for (LoadTask task : loadTasks) {
                Logger2.logInfo(TAG, "dispatchLoadTasks, " + task.taskName);
                BundleLoader.load(context, appId, task.taskName, curConfig, task.ignoreContent, env, task.callback);
            }
            loadTasks.clear();
        }
    }

    /**
     * Bypasses the queue; marking STATE_LOADED stops a later remote result from replacing
     * curConfig.
     */
    private void doLoad(String taskName, BundleConfig config, boolean ignoreContent, BundleLoadListener callback) {
        Logger2.logInfo(TAG, "doLoad, " + taskName);
        loadState = STATE_LOADED;
        if (callback != null) {
            callback.onCacheChecked(false);
        }
        BundleLoader.load(context, appId, taskName, config, ignoreContent, env, callback);
    }

    /* ---------------- extern method ----------------------*/
    public AppInfo getAppInfo(@Nullable BundleConfig config) {
        Logger2.logInfo(TAG, "getAppInfo, appId = " + appId + ", config = " + config);
        // An explicit config builds a fresh AppInfo that is not cached; only the current-config
        // result is stored in appInfo.
        if (config != null) {
            return buildAppInfo(config);
        }
        final BundleConfig curConfig = this.curConfig;
        if (appInfo == null) {
            appInfo = buildAppInfo(curConfig);
        }
        return appInfo;
    }

    public ModuleInfo getModuleInfo(@NonNull String moduleName, @Nullable BundleConfig config) {
        Logger2.logInfo(TAG, "getModuleInfo, appId = " + appId + ", moduleName = " + moduleName);
        AppInfo appInfo = getAppInfo(config);
        // Returns the first entry whose non-empty name equals moduleName exactly, or null if no
        // config or no module matches.
        if (appInfo != null && appInfo.moduleInfos != null) {
            for (ModuleInfo moduleInfo : appInfo.moduleInfos) {
                if (!TextUtils.isEmpty(moduleInfo.moduleName) && moduleInfo.moduleName.equals(moduleName)) {
                    return moduleInfo;
                }
            }
        }
        return null;
    }

    public void install(@Nullable String appVersion, @Nullable Mait.ExtConfig config,
                        final ResultCallback<BundleConfig> resultCallback) {
        Logger2.logInfo(TAG, "install, "
                + "appId = " + appId
                + ", appVersion = " + appVersion
                + ", env = " + env
                + ", assetsDir = " + assetsDir
                + ", installMode = " + installMode);

        // 更新外部扩展的配置
        applyConfig(appVersion, config);

        installState = STATE_INSTALL_STARTED;
        LocalInstaller.start(this, (resultCode, result) -> onLocalInstalled(resultCallback, resultCode, result));
    }

    public synchronized void enqueueInstall(@Nullable String appVersion, @Nullable Mait.ExtConfig config) {
        // The install's result callback drives the chain, so queued installs run one after another
        // rather than overlapping.
        pendingTasks.add(() -> install(appVersion, config, result -> AppInstance.this.runPendingTask()));
        runPendingTask();
    }

    public void loadWithConfig(@NonNull String src, BundleConfig config, boolean isAsync, @Nullable BundleLoadListener callback) {
        Logger2.logInfo(TAG, "load, appId = " + appId + ", url = " + src + ", config = " + config + ", ignoreContent = " + isAsync);
        // Loads immediately regardless of install state, using the given config or else curConfig;
        // isAsync is passed through as ignoreContent.
        doLoad(src, config == null ? curConfig : config, isAsync, wrapLoadCallback(src, callback));
    }

    public void load(@NonNull String src, boolean isAsync, @Nullable BundleLoadListener callback) {
        Logger2.logInfo(TAG, "load, appId = " + appId + ", url = " + src + ", ignoreContent = " + isAsync);
        dispatchLoad(src, isAsync, wrapLoadCallback(src, callback));
    }

    public void installModule(@NonNull String moduleName, @Nullable BundleConfig config,
                              @Nullable ModuleDownloadListener downloadListener) {
        Logger2.logInfo(TAG, "moduleInstall, moduleName = " + moduleName + ", config = " + config);
        // Without a listener nothing is downloaded and nobody is notified.
        if (downloadListener == null) {
            return;
        }
        if (config != null) {
            installModuleNow(moduleName, config, downloadListener);
        } else {
            // With no config, waits for installation and then uses curConfig as it stands at that
            // moment.
            waitForInstall(result -> installModuleNow(moduleName, curConfig, downloadListener));
        }
    }

    /* ---------------- extern method ----------------------*/

    private static void notifyResult(ResultCallback<BundleConfig> resultCallback, int result, BundleConfig msg) {
        if (resultCallback != null) {
            resultCallback.onResult(msg);
        }
    }

    /**
     * Holds the arguments of one deferred dispatchLoad call until dispatchLoadTasks replays them.
     */
    private static class LoadTask {
        private String taskName;
        private boolean ignoreContent;
        private BundleLoadListener callback;

        public LoadTask(String taskName, boolean ignoreContent, BundleLoadListener callback) {
            this.taskName = taskName;
            this.ignoreContent = ignoreContent;
            this.callback = callback;
        }
    }

    /**
     * Uses curConfig, which may still be null when no install has produced a config.
     */
    private void loadNow(String taskName, boolean ignoreContent, BundleLoadListener callback) {
        doLoad(taskName, curConfig, ignoreContent, callback);
    }

    /**
     * These getters implement InstallRequest; LocalInstaller and RemoteInstaller receive this
     * instance and read its directories, env and flags through them.
     */
    @Override
    public String getBundleDir() {
        return storageDir;
    }

    @Override
    public BundleConfig getBuiltinConfig() {
        return builtinConfig;
    }

    @Override
    public String getAssetsDir() {
        return assetsDir;
    }

    @Override
    public int getEnv() {
        return env;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public int getHostType() {
        return hostType;
    }

    @Override
    public boolean isLastAppCrashed() {
        // Reflects the current flag, which is cleared after the remote install completes.
        return lastAppCrashed;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public Context getContext() {
        return context;
    }

}
