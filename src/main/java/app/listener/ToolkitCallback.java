package app.listener;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for a toolkit operation: onStart first, then a result or an error.
 */
public interface ToolkitCallback {
    /**
     * 开始
     */
    void onStart();

    /**
     * 拿到结果
     */
    void onResult(@Nullable String result);

    /**
     * 处理错误信息
     * @param errorNo 错误码
     * @param errorMsg 错误信息
     */
    void onError(@Nullable String errorNo, @Nullable String errorMsg);

}
