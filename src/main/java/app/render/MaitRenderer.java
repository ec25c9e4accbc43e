package app.render;

import android.net.Uri;
import android.text.TextUtils;

import com.didi.hummer.HummerRender;
import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.BundleResult;
import com.didi.mait.sdk.bean.ModuleInfo;

import app.bundle2.BundleUtil;
import app.bundle2.Logger2;
import app.hummer.load.HummerLoadListener;
import app.tracker.PerfTracker;
import bundle.BundleLoadListener;
import trackerfactory.PerfTrackerFactory;
import hummer.core.AppInfo2;
import bundle.cache.CacheKey;

public class MaitRenderer implements Renderer {
    private HummerLoadListener listener;

    private HummerRender hummer;
    private String url;
    private static String TAG = "GHmMaitRender";

    /**
     * The key is module name, version and the URL path, so different pages of one module version
     * are cached separately. Returns null when there is no store or no module info.
     */
    private BundleResult loadFromCache(ModuleInfo moduleInfo) {
        BundleResult bundleResult = null;
        if (AppInfo2.getLogger() != null && moduleInfo != null) {
            String path = BundleUtil.toUri(url).getPath();
            CacheKey cacheKey = new CacheKey(moduleInfo.moduleName, moduleInfo.version, path);
            bundleResult = AppInfo2.getLogger().get(cacheKey);
            Logger2.logInfo(TAG, "loadFromCache, cache success result: " + bundleResult);
        }
        return bundleResult;
    }

    /**
     * A null config takes the config-free Mait.k path. That happens when called directly from
     * render and after a failed module download.
     */
    final void loadBundle(BundleConfig bundleConfig, final ModuleInfo moduleInfo) {
        final BundleResult bundleResult = loadFromCache(moduleInfo);
        if (bundleResult != null && !TextUtils.isEmpty(bundleResult.jsContent)) {
            applyResult(bundleResult);
        } else {
            if (bundleConfig == null) {
                Mait.k(AppInfo2.getContext(), url, createListener());
                return;
            }
            Mait.i(AppInfo2.getContext(), url, bundleConfig, createListener());
        }
    }

    private void applyResult(BundleResult bundleResult) {
        if (bundleResult.module != null) {
            PerfTracker perfTracker = PerfTrackerFactory.create(AppInfo2.getApplication());
            perfTracker.reportDetail(url, bundleResult.module.moduleName, bundleResult.module.version);
        }
        if (listener != null) {
            listener.onLoadSuccess(bundleResult);
            listener.onRenderStart(url);
        }
        if (hummer != null) {
            hummer.E(bundleResult.jsContent, "file://" + bundleResult.jsFilePath);
        }
    }

    /**
     * Results without a module or JS are not cached, matching loadFromCache, which ignores cached
     * entries whose JS is empty.
     */
    private void saveToCache(BundleResult bundleResult) {
        if (AppInfo2.getLogger() == null || bundleResult.module == null || TextUtils.isEmpty(bundleResult.jsContent)) {
            return;
        }
        String path = BundleUtil.toUri(url).getPath();
        CacheKey cacheKey = new CacheKey(bundleResult.module.moduleName, bundleResult.module.version, path);
        BundleResult bundleResult1 = AppInfo2.getLogger().put(cacheKey, bundleResult);
        Logger2.logInfo(TAG, "saveToCache, save cache success result: " + bundleResult1);
    }

    @Override
    public void render(HummerRender hummer, String source, HummerLoadListener loadListener) {
        this.hummer = hummer;
        this.url = source;
        this.listener = loadListener;
        //1、获取模块信息,查看模块是否本地存在
        //2、如果存在执行loadBundle
        //3、如果不存在，先加载配置文件
        String host = Uri.parse(source).getHost();
        ModuleInfo moduleInfo = Mait.f(AppInfo2.getContext(), host);
        // Missing module info, or any lazy_download other than 0, sends control through the remote
        // config fetch first.
        if (moduleInfo != null && moduleInfo.lazy_download == 0) {
            loadBundle(null, moduleInfo);
        } else {
            Mait.o(AppInfo2.getContext(), AppInfo2.getAppId(), AppInfo2.getAppVersion(),
                    2, new ConfigCallback(this, host, moduleInfo));
        }
    }

    /**
     * A null result is turned into a failure for the listener. A good result is rendered first and
     * then cached.
     */
    private BundleLoadListener createListener() {
        return new BundleLoadListener() {
            @Override
            public void onLoaded(BundleResult bundleResult) {
                if (bundleResult == null) {
                    onLoadFailed(new RuntimeException("bundleResult is null"));
                } else {
                    applyResult(bundleResult);
                    saveToCache(bundleResult);
                }
            }

            @Override
            public void onCacheChecked(boolean bundleExist) {
                if (listener != null) {
                    listener.onLoadStart(url, bundleExist);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                if (listener != null) {
                    listener.onLoadFailed(url, e);
                }
            }
        };
    }

    @Override
    public boolean accepts(String url) {
        // A case-sensitive prefix check, unlike HttpRenderer's.
        return url.startsWith("hummer://");
    }
}
