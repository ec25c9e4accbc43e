/*
 * Read-only view of one install's app identity, directories, environment and flags, implemented by
 * AppInstance and passed to the installers.
 */
package bundle2;

import android.content.Context;

import com.didi.mait.sdk.bean.BundleConfig;

public interface InstallRequest {
    String getBundleDir();
    BundleConfig getBuiltinConfig();
    String getAssetsDir();
    int getEnv();
    boolean isDebugMode();
    int getHostType();
    boolean isLastAppCrashed();
    String getAppId();
    String getAppVersion();
    Context getContext();
}
