/*
 * Installs the bundle shipped in the app's assets when it is newer than the one already installed.
 * start reads the installed config on the caller's thread and hands the remaining work to
 * ThreadUtil with a single-thread executor. startInstall checks the appId and version in the asset
 * config, copies the asset files to a temporary directory, and calls Installer.install to move
 * them into the bundle directory. Each return path of startInstall ends in reportResult, which
 * sends statistics and then calls back with a code and the config now in effect.
 */
package app.bundle;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bundle2.BundleUtil;
import app.bundle2.FileUtils;
import app.bundle2.Logger2;
import app.bundle2.ThreadUtil;
import app.config.remote.IndexedCallback;
import install.InstallRequest;
import stats.ConfigStatReporter;
import stats.DurationStatReporter;
import stats.InstallStatReporter;

/**
 * 把app内部的资源文件实现安装逻辑
 */
public class LocalInstaller extends Installer {
    /**
     * A single-thread executor, so the tasks submitted to it run one at a time in submission
     * order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 把asset目录下fromFileSrcDir目录下的文件拷贝到toDirDest中
     */
    private static boolean copyAssetFiles(Context context, String fromFileSrcDir, String toDirDest) {
        String[] list = listAssetFiles(context, fromFileSrcDir);
        if (list != null && list.length > 0) {
            for (String string : list) {
                FileUtils.copyAssetFile(context, fromFileSrcDir + "/" + string, toDirDest);
            }
            return true;
        }
        return false;
    }

    /**
     * Rejects an empty source or target name before any asset is touched.
     */
    public static boolean fetchBundleFiles(Context context, String assetsBundleName, String bundleCacheDir) {
        Logger2.info("LocalInstaller", "fetchBundleFiles, srcDir = " + assetsBundleName + ", dstDir = " + bundleCacheDir);
        if (TextUtils.isEmpty(assetsBundleName) || TextUtils.isEmpty(bundleCacheDir)) {
            return false;
        }
        boolean ret = copyAssetFiles(context, assetsBundleName, bundleCacheDir);
        Logger2.info("LocalInstaller", "fetchBundleFiles, ret: " + ret);
        return ret;
    }

    /**
     * 列出 assets 下指定目录中的资源文件
     *
     * @return 返回资源文件列表，获取失败时返回null
     */
    private static String[] listAssetFiles(Context context, String assetPath) {
        final AssetManager assetMgr = context.getAssets();
        try {
            return assetMgr.list(assetPath);
        } catch (Exception e) {
            Logger2.error("LocalInstaller", "getAssetsFiles, Failed to get asset file list.", e);
            return null;
        }
    }

    /**
     * The codes passed on are -100 when the asset config is missing or its appId differs from the
     * requested one, -101 when nothing newer is shipped, -102 when copying or installing failed,
     * and 0 on success. On any failure the old config is reported, so the caller keeps what is
     * installed.
     */
    private static void startInstall(Context context, String assetBundleDir, String appId, InstallRequest request, long startTime, BundleConfig oldConfig, IndexedCallback<BundleConfig> callback, String bundleVersionDir) {
        // 读取assets下的config配置文件
        final BundleConfig assetConfig = BundleUtil.readBundleConfig(context, assetBundleDir);
        Logger2.info("LocalInstaller", "start, assetsConfig = " + assetConfig);

        // 判断bundle信息是否有效
        if (assetConfig == null || appId == null || !appId.equals(assetConfig.appId)) {
            Logger2.info("LocalInstaller", "start, assets bundle is not exist, or appId is invalid");
            reportResult(request, startTime, -100, oldConfig, callback);
            return;
        }

        // 判断是否有新版本
        String newVersion = assetConfig.version;
        // With no installed config, any valid asset bundle counts as new.
        boolean isHaveNewVersion =
                oldConfig == null || isNewerVersion(newVersion, oldConfig.version);
        if (!isHaveNewVersion) {
            Logger2.info("LocalInstaller", "start, has no new version...");
            reportResult(request, startTime, -101, oldConfig, callback);
            return;
        }

        Logger2.info("LocalInstaller", "start, has a new version!");
        BundleConfig result = null;

        // 完整更新，1、先拷贝到临时路径下，2、安装到指定目录
        String bundleTempDir = BundleUtil.getBundleVersionDir(context, appId, "normal");
        boolean hasCheckCopyDir = fetchBundleFiles(context, assetBundleDir, bundleTempDir);
        if (hasCheckCopyDir) {
            // 把临时路径下的文件install到指定的目录
            result = install(bundleTempDir, bundleVersionDir);
        }
        boolean success = (result != null);
        int code = success ? 0 : -102;
        // Install statistics are sent only for attempts that got past both checks above.
        InstallStatReporter.reportInstall(request.getAppId(), request.getAppVersion(), success, code, System.currentTimeMillis() - startTime);
        reportResult(request, startTime, code, (result != null) ? result : oldConfig, callback);
    }

    private static void reportResult(InstallRequest request, long startTime, int errorCode, BundleConfig config, IndexedCallback<BundleConfig> callback) {
        String appId = request.getAppId();
        String appVersion = request.getAppVersion();
        String assetBundleDir = request.getAssetBundleDir();
        BundleConfig localConfig = request.getLocalConfig();
        boolean isForce = request.isForce();
        ConfigStatReporter.reportConfigResult(appId, appVersion, localConfig, config, errorCode, request.getType(), request.getEnvType());
        long duration = System.currentTimeMillis() - startTime;
        DurationStatReporter.reportDuration(appId, assetBundleDir, isForce, localConfig, config, errorCode, duration);
        // The flag is cleared on the same object that is passed to the callback, so the caller
        // receives it already reset to 0.
        if (config != null && config.isMandatory == 1) {
            // 强制更新标志仅使用一次
            config.isMandatory = 0;
        }

        if (callback != null) {
            callback.onIndexedResult(errorCode, config);
        }
    }

    /**
     * Only the read of the installed config happens under the class lock on the caller's thread.
     * Copying and installing run in the task given to ThreadUtil.execute.
     */
    public static synchronized void start(InstallRequest request, IndexedCallback<BundleConfig> callback) {
        final long startTime = System.currentTimeMillis();
        Context context = request.getContext();
        String appId = request.getAppId();
        String bundleVersionDir = request.getBundleDir();
        String assetBundleDir = request.getAssetBundleDir();

        // 记录老配置文件信息
        final BundleConfig oldConfig = BundleUtil.readConfigFromDir(bundleVersionDir);
        Logger2.info("LocalInstaller", "start, localConfig = " + oldConfig);
        ThreadUtil.execute(executor, () -> startInstall(context, assetBundleDir, appId, request, startTime, oldConfig, callback, bundleVersionDir));
    }

    private static boolean isNewerVersion(String newVersion, String oldVersion) {
        // The comparison is strictly greater, so an equal version is not reinstalled.
        return BundleUtil.compareVersion(newVersion, oldVersion) > 0;
    }
}
