/*
 * Forwards Mait module download outcomes to the renderer reached through ConfigCallback. When the
 * module is ready, the bundle loads with the fetched config and the new module info. On failure it
 * falls back to the earlier ModuleInfo with no config. Progress and start callbacks do nothing.
 */
package app.render;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import app.bundle.ModuleDownloadListener;

class ModuleLoadCallback implements ModuleDownloadListener {
    final ConfigCallback outer;
    final BundleConfig config;

    ModuleLoadCallback(ConfigCallback configCallback, BundleConfig bundleConfig) {
        this.outer = configCallback;
        this.config = bundleConfig;
    }

    @Override
    public void onModuleReady(ModuleInfo moduleInfo) {
        outer.renderer.loadBundle(config, moduleInfo);
    }

    @Override
    public void onFailed(int resultCode) {
        // With a null config, loadBundle uses Mait.k, and a null outer.info makes the cache lookup
        // return null.
        outer.renderer.loadBundle(null, outer.info);
    }

    @Override
    public void onProgress(float progress) {
        //进度回调
    }

    @Override
    public void onStart() {
        //开始请求回调
    }
}
