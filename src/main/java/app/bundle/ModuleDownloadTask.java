/*
 * Gets one module into installDir/moduleName/version, the same layout that Installer.install uses.
 * start skips all work when that version is already present. Otherwise it asks the server for the
 * module's download URL, downloads the zip from the first URL returned, checking it against the
 * module's md5, and unpacks it with Installer.unzipBundle. Progress and results go to the
 * registered listeners. When reportInfo is set, each network outcome is also sent to
 * ConfigStatReporter. Failures are reported as -141 when no URL was obtained, -142 when the
 * download failed and -143 when unpacking failed.
 */
package app.bundle;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bundle2.BundleUtil;
import app.config.remote.ConfigUrlProvider;
import download.DownloadTask;
import http.DownloadCallback;
import http.DownloadListener;
import stats.ConfigStatReporter;

/**
 * 模块下载任务
 * 负责单个模块的下载、解压和安装流程
 */
public class ModuleDownloadTask {

    // 下载相关参数
    private int envType; // 环境类型
    private BundleConfig config; // Bundle配置信息
    private long moduleId; // 模块ID
    private String zipDir; // zip包存储目录
    private String installDir; // 安装目录
    private ReportInfo reportInfo; // 上报信息
    private DownloadTask downloader; // 下载器
    private BundleConfig.Module module; // 模块信息
    /**
     * Set to 2 when the download starts, and to 3 on either success or failure.
     */
    private int state = 1; // 当前状态
    private List<ModuleDownloadListener> listeners = new ArrayList<>(); // 状态监听器列表

    /**
     * 上报信息内部类
     */
    public static class ReportInfo {
        public String appId; // 应用ID
        public String appVersion; // 应用版本
        public String appName; // 应用名称
        /**
         * Sent only with the statistics; it is independent of the envType that selects the URLs
         * and the bucket.
         */
        public int type; // 类型标志

        public ReportInfo(String appId, String appVersion, String appName, int type) {
            this.appId = appId;
            this.appVersion = appVersion;
            this.appName = appName;
            this.type = type;
        }
    }

    /**
     * 构造函数
     */
    public ModuleDownloadTask(BundleConfig.Module module, String installDir, String zipDir,
                              ReportInfo reportInfo, int type, @NonNull BundleConfig files) {
        // module must be non-null because its id is read here. The type argument is stored as
        // envType, which selects the server URLs and the default bucket.
        this.moduleId = module.id;
        this.module = module;
        this.installDir = installDir;
        this.zipDir = zipDir;
        this.reportInfo = reportInfo;
        this.config = files;
        this.envType = type;
    }

    /**
     * 获取模块ID
     */
    public long getModuleId() {
        return moduleId;
    }

    /**
     * 开始下载任务
     */
    public ModuleDownloadTask start() {

        // 如果本地已存在该模块且版本匹配，直接回调成功
        if (BundleUtil.isModuleVersionReady(installDir, module.moduleName, module.version)) {
            // This path notifies synchronously before start returns, so listeners must already be
            // added; no statistics are reported here.
            notifySuccess(new ModuleInfo(installDir, module));
            return this;
        }

        // 获取下载地址
        List<String> reqModuleList;
        reqModuleList = new ArrayList<>();
        reqModuleList.add(module.key);
        // The channel from the config is used as the bucket, and when it is empty the environment
        // default from ConfigUrlProvider is used instead.
        String bucket = config.channel;
        if (TextUtils.isEmpty(bucket)) {
            bucket = ConfigUrlProvider.getBucketName(envType);
        }

        // 请求下载地址
        BundleConfigHelper.requestModulesUrls(ConfigUrlProvider.getUploadUrl(envType), ConfigUrlProvider.getBaseUrl(envType), bucket, reqModuleList, new DownloadCallback<List<String>>() {
            @Override
            public void onFailed(Exception exception) {
                // 上报
                if (reportInfo != null) {
                    ConfigStatReporter.reportModuleDownload(reportInfo.appId, reportInfo.appVersion, reportInfo.appName, module,
                            false, reportInfo.type, envType);
                }
                notifyFailed(-141);
            }

            @Override
            public void onSucceed(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    // 上报
                    if (reportInfo != null) {
                        ConfigStatReporter.reportModuleDownload(reportInfo.appId, reportInfo.appVersion, reportInfo.appName, module,
                                false, reportInfo.type, envType);
                    }
                    notifyFailed(-141);
                    return;
                }

                // 执行文件下载
                final String zipPath = zipDir + "/" + module.moduleName + ".zip";
                // Only the first returned URL is used, and the zip goes to zipDir/moduleName.zip.
                downloader = new DownloadTask(module.id, module.md5, urls.get(0), zipPath);
                downloader.setListener(new DownloadListener() {

                    @Override
                    public void onStart() {
                        notifyStart();
                    }

                    @Override
                    public void onProgress(float progress) {
                        notifyProgress(progress);
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        // 上报
                        if (reportInfo != null) {
                            ConfigStatReporter.reportModuleDownload(reportInfo.appId, reportInfo.appVersion, reportInfo.appName, module,
                                    false, reportInfo.type, envType);
                        }

                        notifyFailed(-142);
                    }

                    @Override
                    public void onSucceed(File zipFile) {
                        final String moduleDestDir = installDir + "/" + module.moduleName + "/" + module.version;
                        // unzipBundle clears the version directory before extracting and deletes
                        // the zip afterwards.
                        boolean isCopySuccess = Installer.unzipBundle(zipPath, moduleDestDir);
                        if (isCopySuccess) {
                            // 上报
                            if (reportInfo != null) {
                                ConfigStatReporter.reportModuleDownload(reportInfo.appId, reportInfo.appVersion, reportInfo.appName, module,
                                        true, reportInfo.type, envType);
                            }

                            notifySuccess(new ModuleInfo(installDir, module));
                        } else {
                            // 上报
                            if (reportInfo != null) {
                                ConfigStatReporter.reportModuleDownload(reportInfo.appId, reportInfo.appVersion, reportInfo.appName, module,
                                        false, reportInfo.type, envType);
                            }

                            notifyFailed(-143);
                        }
                    }
                }).start();
            }
        });

        return this;
    }

    /**
     * 添加状态监听器
     */
    public ModuleDownloadTask addListener(ModuleDownloadListener listener) {
        // Null is ignored, and listeners are notified in the order they were added.
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * 通知下载开始
     */
    private void notifyStart() {
        state = 2;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (ModuleDownloadListener listener : listeners) {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    /**
     * 通知下载进度
     */
    private void notifyProgress(float progress) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (ModuleDownloadListener listener : listeners) {
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }

    /**
     * 通知下载失败
     */
    private void notifyFailed(int errorCode) {
        // Failure and success both move state to 3. Each listener receives the error code in the
        // order it was added.
        state = 3;
        for (ModuleDownloadListener listener : listeners) {
            if (listener != null) {
                listener.onFailed(errorCode);
            }
        }
    }

    /**
     * 通知下载成功
     */
    private void notifySuccess(ModuleInfo moduleInfo) {
        state = 3;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (ModuleDownloadListener listener : listeners) {
            if (listener != null) {
                listener.onModuleReady(moduleInfo);
            }
        }
    }
}
