package app.picker;

/**
 * 事件回调
 */
public interface ItemCallback {
    /**
     * 事件回调
     *
     * @param taskId taskId
     * @param key    key
     * @param url    对应地址
     */
    void handleAction(String taskId, String key, String url);

    /**
     * 正常关闭
     *
     * @param taskId taskId
     * @param key    key
     */
    void handleDismiss(String taskId, String key);

    /**
     * 异常关闭
     *
     * @param taskId taskId
     * @param key    key
     */
    void handleError(String taskId, String key);
}
