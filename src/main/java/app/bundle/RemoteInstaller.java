/*
 * Checks a remote bundle config against the locally installed one and, when the remote version is
 * newer, installs it, either from packaged bundle files or by downloading the modules it lists.
 * install starts the config request with a shared start time, and its callback flows through
 * onBundleConfigRequested into processBundleConfig, which picks a path. Results leave through
 * notifyResult, either directly or through finishInstall, which first unpacks the staged files.
 * notifyResult reports result and total-duration stats and hands the error code and config to the
 * callback.
 */
package app.bundle;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;

import java.util.ArrayList;
import java.util.List;

import app.bundle2.BundleUtil;
import app.bundle2.FileUtils2;
import app.bundle2.Logger2;
import app.callback.DownloadCallback;
import app.config.remote.ConfigUrlProvider;
import app.config.remote.IIndexedCallback;
import app.download.DownloadCenter;
import app.download.DownloadTask;
import app.request.InstallRequest;
import app.stat.ConfigStatReporter;
import app.stat.DurationStatReporter;
import app.stat.InstallStatReporter;

public class RemoteInstaller extends Installer {

    /**
     * Callback target of the config request: records the request outcome and its elapsed time,
     * counting it as a success only when errCode is 0, then passes the same values on unchanged.
     */
    private static void onBundleConfigRequested(final String appId, final String appVersion, final long start,
                                                final InstallRequest request,
                                                final IIndexedCallback<BundleConfig> callback,
                                                final int errCode, final BundleConfig remoteConfig) {
        Logger2.log("RemoteInstaller", "requestBundleConfig, errCode: " + errCode + ", remoteConfig: " + remoteConfig);
        InstallStatReporter.reportRequest(appId, appVersion, errCode == 0, errCode, System.currentTimeMillis() - start);
        processBundleConfig(request, start, errCode, remoteConfig, callback);
    }

    /**
     * Chooses the install path in this order: no remote config, remote not newer than local,
     * packaged bundle already at the remote version, nothing left to download, or download of the
     * missing modules. When callback is null, the packaged-bundle path and a finished download
     * skip finishInstall and all of its reporting.
     */
    private static void processBundleConfig(final InstallRequest request, final long start,
                                            final int errCode, final BundleConfig remoteConfig, final IIndexedCallback<BundleConfig> callback) {
        // 请求 config 接口报错.
        if (remoteConfig == null) {
            notifyResult(request, start, errCode, remoteConfig, callback);
            return;
        }
        final BundleConfig localConfig = BundleUtil.readConfigFromDir(request.getAppDir());
        Logger2.log("RemoteInstaller", "processBundleConfig, localConfig version: " + (localConfig != null ? localConfig.version : "null"));
        // 本地没有安装包或者网上安装包的版本比本地新需要下载
        if (localConfig != null && !isNewerVersion(remoteConfig.version, localConfig.version)) {
            Logger2.log("RemoteInstaller", "processBundleConfig, has no new version...");
            notifyResult(request, start, -121, remoteConfig, callback);
            return;
        }
        Logger2.log("RemoteInstaller", "processBundleConfig, has a new version!");
        // Files are staged in this version directory, under the fixed flavor "normal", and only
        // later copied or unpacked into the env-specific bundle directory.
        String bundleVersionDir = BundleUtil.getBundleVersionDir(request.getContext(), request.getAppId(), "normal");
        final List<BundleConfig.Module> modulesToDownload = new ArrayList<>();
        BundleConfig bundleConfig = BundleUtil.readBundleConfig(request.getContext(), request.getBundleName());

        // A bundle config found under the request's bundle name at the remote version lets the
        // files be fetched from there instead of downloaded; a failed fetch becomes -122.
        if (bundleConfig != null && !TextUtils.isEmpty(bundleConfig.version) && bundleConfig.version.equals(remoteConfig.version)) {
            boolean fileCopySuccess = BundleFetcher.fetchBundleFiles(request.getContext(), request.getBundleName(), bundleVersionDir);
            if (callback != null) {
                finishInstall(request, start, bundleVersionDir, fileCopySuccess ? 0 : -122, remoteConfig, callback);
            }
            return;
        }
        // Saved before any download, so the no-download path below can copy config.json out of the
        // version directory.
        BundleUtil.saveConfig(bundleVersionDir, remoteConfig);
        final List<String> keys = new ArrayList<String>();
        for (BundleConfig.Module module : remoteConfig.modules) {
            // A module is queued only when lazy_download is 0 and the app directory lacks its
            // version; a module with lazy_download 1 is skipped even if absent. modulesToDownload
            // and keys grow together, so index i matches in both.
            if (module.lazy_download == 0 && !BundleUtil.isModuleVersionReady(request.getAppDir(), module.moduleName, module.version)) {
                modulesToDownload.add(module);
                keys.add(module.key);
            }
        }
        Logger2.log("RemoteInstaller", "processBundleConfig, keys = " + keys);
        //如果没有需要下载的module
        if (modulesToDownload.isEmpty() || keys.isEmpty()) {
            // Nothing to fetch: the saved config.json goes straight into the env's bundle
            // directory and success is reported without finishInstall's unpacking.
            String toDir = BundleUtil.getBundleDir(request.getContext(), request.getAppId(), request.getEnv());
            FileUtils2.copyFile(bundleVersionDir + "/config.json",
                    toDir + "/config.json");
            notifyResult(request, start, 0, remoteConfig, callback);
            return;
        }

        // 下载远端 module
        String uploadUrl = ConfigUrlProvider.getUploadUrl(request.getHostType());
        String baseUrl = ConfigUrlProvider.getBaseUrl(request.getHostType());
        // The remote channel wins; the host type's bucket name is used only when it is null or
        // empty.
        String channel = remoteConfig.channel;
        if (TextUtils.isEmpty(channel)) {
            channel = ConfigUrlProvider.getBucketName(request.getHostType());
        }
        BundleConfigHelper.requestModulesUrls(uploadUrl, baseUrl, channel, keys, new DownloadCallback<List<String>>() {
            @Override
            public void onSuccess(final List<String> result) {
                // URLs are matched to modules by position, so the counts must agree: three queued
                // modules with two URLs end with -122 and nothing is downloaded.
                if (result == null || result.isEmpty() || result.size() != modulesToDownload.size()) {
                    notifyResult(request, start, -122, remoteConfig, callback);
                    return;
                }
                final List<DownloadTask> taskList = new ArrayList<>();
                for (int i = 0; i < modulesToDownload.size(); i++) {
                    BundleConfig.Module module = modulesToDownload.get(i);
                    // Each module downloads to <moduleName>.zip in the version directory, with its
                    // id, its md5 and the URL at the same index.
                    final String filePath = bundleVersionDir + "/" + module.moduleName + ".zip";
                    DownloadTask task = new DownloadTask(module.id, module.md5, result.get(i), filePath);
                    task.setDownloadDir(request.getDownloadDir());
                    taskList.add(task);
                }
                // One completion covers the whole task list; a false result becomes -122.
                DownloadCenter.getInstance().download(request.getAppId(), taskList, success -> {
                    if (callback != null) {
                        finishInstall(request, start, bundleVersionDir, success ? 0 : -122, remoteConfig, callback);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                notifyResult(request, start, -122, remoteConfig, callback);
            }
        });
    }

    /**
     * Reports the config, only when errCode is 0, and the download outcome, then on success
     * unpacks the version directory into the env-specific bundle directory. The callback then
     * receives the config Installer.install returns rather than the remote one; a null return
     * turns 0 into -123, timed from installStart.
     */
    private static void finishInstall(final InstallRequest request,
                                      final long start, String bundleDir,
                                      int errCode, BundleConfig remoteConfig,
                                      final IIndexedCallback<BundleConfig> callback) {
        ConfigStatReporter.reportConfig(request.getAppId(), request.getAppVersion(), errCode == 0 ? remoteConfig : null,
                request.getEnv(), request.getHostType());
        InstallStatReporter.reportInstall(request.getAppId(), request.getAppVersion(), errCode == 0, errCode,
                System.currentTimeMillis() - start);
        if (errCode == 0) {
            long installStart = System.currentTimeMillis();
            remoteConfig = Installer.install(bundleDir, BundleUtil.getBundleDir(request.getContext(), request.getAppId(), request.getEnv()));

            if (remoteConfig == null) {
                errCode = -123;
            }
            InstallStatReporter.reportLocalConfig(request.getAppId(), request.getAppVersion(), remoteConfig != null, errCode,
                    System.currentTimeMillis() - installStart);
        }
        notifyResult(request, start, errCode, remoteConfig, callback);
    }

    /**
     * Reports the outcome against the request's local config and the total time since start, then
     * calls the callback if present.
     */
    private static void notifyResult(final InstallRequest request, final long start, int errCode,
                                     BundleConfig remoteConfig,
                                     final IIndexedCallback<BundleConfig> callback) {
        final String appId = request.getAppId();
        final String appVersion = request.getAppVersion();
        final BundleConfig localConfig = request.getLocalConfig();
        final int env = request.getEnv();
        ConfigStatReporter.reportConfigResult(appId, appVersion, localConfig, remoteConfig, errCode, env, request.getHostType());
        DurationStatReporter.reportDuration(appId, appVersion, localConfig, remoteConfig, env, errCode,
                System.currentTimeMillis() - start);
        if (callback != null) {
            callback.onIndexedResult(errCode, remoteConfig);
        }
    }

    /**
     * start is taken before the config request, so every duration reported later covers the whole
     * install.
     */
    public static void install(final InstallRequest request, final IIndexedCallback<BundleConfig> callback) {
        final String appId = request.getAppId();
        final String appVersion = request.getAppVersion();
        final int env = request.getEnv();
        final int hostType = request.getHostType();

        final long start = System.currentTimeMillis();
        Logger2.log("RemoteInstaller", "start, appId: " + appId + ", appVersion = " + appVersion
                + ", env = " + env + ", hostType = " + hostType);
        BundleConfigHelper.loadBundleConfig(appId, appVersion, env, hostType, (errorCode, bundleConfig) -> onBundleConfigRequested(appId, appVersion, start, request, callback, errorCode, bundleConfig));
    }

    /**
     * True only for a strictly positive comparison, so equal versions count as not newer.
     */
    private static boolean isNewerVersion(String remoteVersion, String localVersion) {
        return BundleUtil.compareVersions(remoteVersion, localVersion) > 0;
    }
}
