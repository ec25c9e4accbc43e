/*
 * Supplies the app's version name, channel and whether the build is debug.
 */
package pay;

import org.jetbrains.annotations.NotNull;

/**
 * 应用程序信息接口
 */
public interface AppInfo2 {

    @NotNull
    String getVersionName();

    boolean isDebugBuild();

    @NotNull
    String getChannel();
}
