package driver.modules;

import android.text.TextUtils;

import app.concurrent.BackgroundExecutor;
import app.driver.proxy.UserSession;
import app.startup3.InitJob;

import com.didi.dynamic.manager.DynamicManager;
import com.didi.sdk.onehotpatch.commonstatic.PatchManager;
import com.didi.sdk.onehotpatch.downloader.HotPatchDownloadListener;
import com.didi.sdk.util.HashUtil;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;

import appcontext.AppContextHolder;

import registry.AutoRegistered;

@AutoRegistered
public class HotPatchPlugin extends InitJob {
    @Override
    public String getName() {
        return "HotPatch";
    }

    @Override
    public void init(final ApplicationHost host) {
        // Debuggable builds skip patching entirely, including AppContextHolder.init.
        if (!DriverApplication.getInstance().isDebuggable()) {
            AppContextHolder.init(host.getApplication());
            // Patch setup runs on a background thread, so init returns before any patch is
            // installed.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    installPatch(host);
                }
            });
        }
    }

    private void installPatch(ApplicationHost host) {
        String appId = PatchManager.getAppKey(host.getApplication());
        DynamicManager.setHost(PatchManager.getHost(host.getApplication()));
        DynamicManager repo = DynamicManager.getInstance(host.getApplication());
        // A non-empty phone is hashed with a fixed suffix before use; an empty or null phone is
        // passed on unchanged.
        String suYuan = UserSession.getInstance().getPhone();
        if (!TextUtils.isEmpty(suYuan)) {
            suYuan = HashUtil.hash(suYuan + "20200323");
        }
        repo.init(appId, suYuan, -1, -1.0d, -1.0d, "");
        // The listener is added before start() so it is in place when downloading begins.
        repo.addDownloadListener(1, new HotPatchDownloadListener(host.getApplication()));
        repo.start();
    }
}
