package app.bundle;

import com.didi.mait.sdk.bean.ModuleInfo;

/**
 * Lifecycle: onStart and onProgress during download, then exactly one of onFailed or
 * onModuleReady.
 */
public interface ModuleDownloadListener {
    void onStart();

    /**
     * 下载进度回调
     *
     * @param progress 进度
     */
    void onProgress(float progress);

    /**
     * 下载失败回调
     *
     * @param errorCode 错误码
     */
    void onFailed(int errorCode);

    /**
     * 模块就绪回调
     *
     * @param moduleInfo 模块信息
     */
    void onModuleReady(ModuleInfo moduleInfo);
}
