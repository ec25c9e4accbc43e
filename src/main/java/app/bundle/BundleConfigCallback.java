/*
 * Receives a BundleConfig together with an integer error code, either for an initial load or for
 * an update.
 */
package app.bundle;

import com.didi.mait.sdk.bean.BundleConfig;

/**
 * 加载Bundle配置的回调类
 */
public interface BundleConfigCallback {

    void onConfigLoaded(int errorCode, BundleConfig config);

    void onConfigUpdated(int errorCode, BundleConfig config);

}
