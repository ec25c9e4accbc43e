/*
 * Callback pair that reports either a created view or the error that prevented it.
 */
package app.ui.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 页面相关的回调
 */
public interface ViewCallback {

    /**
     * 创建View成功后回调
     */
    void onViewReady(@NotNull View view);

    void onFailed(@NotNull Throwable error);

}
