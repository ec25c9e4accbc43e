package app.proxy;

/**
 * Receives a tagged boolean result.
 */
public interface ResultNotifier {
    /**
     * 通知结果
     * @param tag 结果标识
     * @param strData 结果数据
     */
    void onResult(String tag, boolean strData);
}
