/*
 * Resolves a bundle url to a script file in the app's versioned bundle directory and, unless only
 * the path is wanted, reads its text. load checks the url and the config on the caller's thread,
 * then hands startLoad to TaskRunner with a single-thread executor. doLoad maps the url host to a
 * module in BundleConfig and builds the file path. A result always reaches the listener through
 * the main-thread handler, while a failure is delivered inline when the caller is already on the
 * main thread.
 */
package bundle;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.bundle2.BundleUtil;
import app.bundle2.FileUtils2;
import app.bundle2.Logger2;
import app.bundle2.TaskRunner;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.BundleResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * bundle 文件加载器
 **/

public class BundleLoader {

    /**
     * One thread is shared by every load call, so tasks on it run one at a time.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context     上下文
     * @param appId       应用app唯一键
     * @param key         要加载的 bundle url，为空时加载失败
     * @param config      BundleConfig静态配置对象
     * @param onlyBaseUrl 是否只返回文件路径，不读取内容
     * @param appVersion  bundle目录的版本号
     * @param listener    bundle加载监听
     */
    public static void load(Context context, String appId, String key, BundleConfig config, boolean onlyBaseUrl,
                            int appVersion, BundleLoadListener listener) {
        // An empty key or a missing config fails before any background work is queued.
        if (TextUtils.isEmpty(key)) {
            dispatchFailure(listener, new RuntimeException("load bundle failed: url is empty"));
            return;
        }

        if (config == null) {
            dispatchFailure(listener, new RuntimeException("load bundle failed: BundleConfig is not exist"));
            return;
        }

        TaskRunner.submit(executor, () -> {
            startLoad(key, context, appId, config, onlyBaseUrl, appVersion, listener);
        });
    }

    private static void startLoad(String moduleName, Context context, String appId, BundleConfig bundleConfig,
                                  boolean onlyBaseUrl, int appVersion, final BundleLoadListener listener) {
        Logger2.debug("Loader", "load start, url = " + moduleName);

        doLoad(context, appId, moduleName, bundleConfig, onlyBaseUrl, appVersion, listener);
    }

    private static void doLoad(Context context, String appId, String moduleName, BundleConfig bundleConfig,
                               boolean onlyBaseUrl, int appVersion, final BundleLoadListener listener) {

        // The host of the parsed url selects the module, and the path selects the file inside it.
        Uri parse = BundleUtil.toUri(moduleName);
        String host = parse.getHost();
        String path = parse.getPath();
        if (TextUtils.isEmpty(host)) {
            dispatchFailure(listener, new RuntimeException("load bundle failed: host is empty"));
            return;
        }

        // 根据url的host在bundleConfig中找到模块信息
        BundleConfig.Module module = BundleUtil.findModule(bundleConfig, host);
        Logger2.debug("Loader", "doLoad, searchModule: " + host + " -> " + module);

        if (module == null) {
            dispatchFailure(listener, new RuntimeException("load bundle failed: module is not exist"));
            return;
        }

        // module + bundle.version + request url

        // 没有扩展名的路径补上 .js
        if (!TextUtils.isEmpty(path) && !path.endsWith("/")) {
            if (TextUtils.isEmpty(MimeTypeMap.getFileExtensionFromUrl(path))) {
                path += ".js";
            }
        }

        BundleResult result = new BundleResult();
        // The path is the bundle dir, then the module name, then the module version, then the url
        // path. For example, module home at version 3 with /pages/home.js gives
        // <dir>/home/3/pages/home.js. jsVersion comes from the whole config, not from the module.
        result.jsFilePath = BundleUtil.getBundleDir(context, appId, appVersion)
                + "/" + module.moduleName + "/" + module.version + path;
        result.jsVersion = bundleConfig.version;
        result.module = module;
        result.appId = appId;

        // With onlyBaseUrl the file is not read, and jsContent stays unset.
        if (!onlyBaseUrl) {
            result.jsContent = FileUtils2.readText(result.jsFilePath);
        }

        Logger2.debug("Loader", "doLoad, success result: " + result);
        dispatchSuccess(listener, result);
    }

    private static void dispatchSuccess(BundleLoadListener listener, BundleResult param) {
        if (listener != null) {
            // Success is always posted to the main thread, even when already on it, unlike
            // failures; a null listener drops the result.
            mainHandler.post(() -> {
                deliverSuccess(listener, param);
            });
        }
    }

    private static void deliverSuccess(BundleLoadListener listener, BundleResult param) {
        listener.onLoaded(param);
    }

    private static void dispatchFailure(BundleLoadListener listener, Exception e) {
        if (listener != null) {
            if (isMainThread()) {
                listener.onLoadFailed(e);
            } else {
                mainHandler.post(() -> {
                    deliverFailure(listener, e);
                });
            }
        }
    }

    private static void deliverFailure(BundleLoadListener listener, Exception e) {
        listener.onLoadFailed(e);
    }

    // Static helper to check if current thread is the main thread
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
