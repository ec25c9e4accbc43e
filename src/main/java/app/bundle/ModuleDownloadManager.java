/*
 * A lazily created singleton that validates download requests, starts one ModuleDownloadTask per
 * request, and keeps the tasks in a map keyed by module id.
 */
package app.bundle;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块资源下载管理器
 * 用于管理和执行模块的下载任务
 */
public class ModuleDownloadManager {

    // 单例实例
    private static volatile ModuleDownloadManager instance;
    // 下载任务集合，key为模块ID，value为下载任务
    private Map<Long, ModuleDownloadTask> tasks = new ConcurrentHashMap<>();

    private ModuleDownloadManager() {
    }

    /**
     * 获取单例实例
     */
    public static ModuleDownloadManager getInstance() {
        // Double-checked locking; because the field is volatile, another thread never sees a
        // partly constructed instance.
        if (instance == null) {
            synchronized (ModuleDownloadManager.class) {
                if (instance == null) {
                    instance = new ModuleDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始下载模块资源
     *
     * @param module      模块信息
     * @param installDir  安装目录
     * @param zipDir      zip包存储目录
     * @param reportInfo  上报信息
     * @param type        类型标志
     * @param files       Bundle配置信息
     * @param statusListener  状态监听器
     */
    public void startDownload(BundleConfig.Module module, String installDir, String zipDir,
                              ModuleDownloadTask.ReportInfo reportInfo, int type, BundleConfig files,
                              ModuleDownloadListener statusListener) {
        // 参数校验
        if (module == null || TextUtils.isEmpty(installDir)
                || TextUtils.isEmpty(zipDir) || files == null) {
            // A missing module, install directory, zip directory or config fails at once with
            // -140, and no task is created.
            if (statusListener != null) {
                statusListener.onFailed(-140);
            }
            return;
        }
        // 创建并启动下载任务
        ModuleDownloadTask task = new ModuleDownloadTask(module, installDir, zipDir,
                reportInfo, type, files);
        // The listener is added before start because start can report an already installed module
        // synchronously. A later task for the same module id replaces the earlier map entry.
        task.addListener(statusListener).start();
        tasks.put(task.getModuleId(), task);
    }

}
