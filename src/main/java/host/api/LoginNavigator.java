package host.api;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 接口Function:拉起登录页面
 */
public interface LoginNavigator {
    /**
     * 拉起登录页面
     *
     * @param context context
     */
    void jumpLogin(@NotNull Context context);

}
