package app.proxy;

import com.garvidor.didi.tnet.NBaseResponse;

/**
 * 请求状态的监听器
 */
public interface RequestCallback {
    /**
     * 请求 URL
     */
    String getUrl();

    /**
     * 请求 Code
     */
    int getCode();

    /**
     * 是否请求被取消
     */
    boolean isCancelled();

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求结束
     */
    void onFinish();

    /**
     * 请求成功
     *
     * @param response 返回结果{@link NBaseResponse}
     */
    void onSuccess(NBaseResponse response);

    /**
     * 请求失败
     *
     * @param response 返回结果{@link NBaseResponse}
     */
    void onFailure(NBaseResponse response);

    /**
     * 请求进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 请求重试次数的监听
     *
     * @param reties 次数
     */
    void onRetry(int reties);

    /**
     * @param message 消息
     */
    void onMessage(String message);

    /**
     * 请求状态
     * @return 请求状态
     */
    int getStatus();
}
