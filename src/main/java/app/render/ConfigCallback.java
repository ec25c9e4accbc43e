/*
 * Receives the fetched bundle config and asks Mait to prepare the module for the stored host. The
 * result goes to a ModuleLoadCallback, which calls back into the same MaitRenderer. The original
 * ModuleInfo, possibly null, is kept so that a failed download can fall back to it.
 */
package app.render;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import app.config.remote.ResultCallback;
import hummer.core.AppInfo2;

class ConfigCallback implements ResultCallback<BundleConfig> {
    final MaitRenderer renderer;
    final String host;
    final ModuleInfo info;

    ConfigCallback(MaitRenderer renderer, String host, ModuleInfo info) {
        this.renderer = renderer;
        this.host = host;
        this.info = info;
    }

    @Override
    public void onResult(BundleConfig bundleConfig) {
        Mait.m(AppInfo2.getContext(), host, bundleConfig, new ModuleLoadCallback(this, bundleConfig));
    }
}
