package host.api;

import org.jetbrains.annotations.Nullable;

/**
 * @description: 接口提供APP版本号
 */
public interface AppVersionProvider {

    /**
     * 返回当前版本号
     *
     * @return 当前版本号
     */
    @Nullable
    String getAppVersion();
}
