package host.api;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callback.ActionCallback;

/**
 * @description: 接口Function:打开activity、跳转页面
 */
public interface ActivityNavigator {

    /**
     * 打开activity获取结果
     *
     * @param activity       activity
     * @param onComplete     打开Activity的回调
     * @param onCancel       点击取消的回调
     * @param onLeft         点击左边的回调
     * @param onRight        点击右边的回调
     * @param onConfirm      点击确认的回调
     */
    void openActivity(@NotNull Activity activity, int startActivity, @Nullable Intent bundle, @Nullable ActionCallback onComplete, @Nullable ActionCallback onCancel, @Nullable ActionCallback onLeft, @Nullable ActionCallback onRight, @Nullable ActionCallback onConfirm, @Nullable ActionCallback closeBoderBack);

    /**
     * 跳转页面
     *
     * @param activity   activity 上下文
     * @param onComplete 跳转页面回调
     */
    void openPage(@Nullable Activity activity, @Nullable LifecycleOwner fragment, @Nullable Map<String, Object> bundle, @Nullable ActionCallback onComplete);

}
