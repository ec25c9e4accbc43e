/*
 * Obtains a bundle configuration either from an experiment toggle or over HTTP, and asks a server
 * for the download URLs of modules. loadBundleConfig picks the source by type: types 2 and 3 build
 * a URL and fetch a JSON envelope, and any other value reads a toggle whose name is built from the
 * app id and version. The toggle is read synchronously first, and only when that read is missing
 * or not allowed does the code fall back to an async read, whose result goes through
 * parseApolloConfig. Results reach the IndexedCallback as 0 with a config, or as a negative code
 * with null.
 */
package app.bundle;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.bundle2.Logger2;
import app.config.remote.ConfigUrlProvider;
import app.config.remote.IndexedCallback;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.http.HttpResult;
import com.didi.mait.sdk.http.S3Result;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import experiment.LoginInfo;
import http.DownloadCallback;
import http.Downloader;

public class BundleConfigHelper {

    /**
     * Handles the async toggle result with the same rules as the synchronous branch of
     * loadSyncApolloConfig. A toggle that is not allowed gives -120, missing params give -125, a
     * config string that Gson cannot parse gives -126, and anything else gives 0 with the parsed
     * config. The callback is used without a null check, so the caller must pass a non-null one;
     * loadSyncApolloConfig returns early on null before it gets here.
     */
    private static void parseApolloConfig(IndexedCallback callback, LoginInfo info) {
        ExperimentResult result = info.getResult();
        if (result != null && result.isAllow()) {
            Logger2.info("BundleConfigHelper", "async apollo is allow");
            ConfigParams params = result.getParams();
            if (params != null) {
                String strConfig = params.getString("config", "");
                Logger2.info("BundleConfigHelper", "async apollo strConfig: " + strConfig);
                try {
                    BundleConfig apolloConfig = new Gson()
                            .fromJson(strConfig, BundleConfig.class);
                    callback.onIndexedResult(0, apolloConfig);
                } catch (Exception e) {
                    Logger2.info("BundleConfigHelper", "sync apollo config is invalid");
                    callback.onIndexedResult(-126, null);
                }
            } else {
                Logger2.info("BundleConfigHelper", "sync apollo config is null");
                callback.onIndexedResult(-125, null);
            }
        } else {
            Logger2.info("BundleConfigHelper", "async apollo is not allow");
            callback.onIndexedResult(-120, null);
        }
    }

    /**
     * 加载config配置信息
     *
     * @param appId    appId
     * @param version  appVersion
     * @param type     类型
     * @param envType  环境类型
     * @param callback 加载回调
     */
    @SuppressLint("SwitchIntDef")
    public static void loadBundleConfig(String appId, String version, int type, int envType,
                                        IndexedCallback<BundleConfig> callback) {
        // 拼装config请求地址
        switch (type) {
            // Any type other than 2 or 3 reads the config from the experiment toggle, and envType
            // is not used on this path.
            default:
                loadSyncApolloConfig(appId, version, callback);
                break;
            case 2:
                // Types 2 and 3 take the same download path and differ only in the type that
                // buildConfigUrl receives.
                String remoteUrl = ConfigUrlProvider.buildConfigUrl(appId, version, type, envType);
                requestBundleConfigWithUrl(remoteUrl, callback);
                break;
            case 3:
                String apolloUrl = ConfigUrlProvider.buildConfigUrl(appId, version, type, envType);
                requestBundleConfigWithUrl(apolloUrl, callback);
                break;
        }
    }

    /**
     * Returns at once when callback is null, so no toggle lookup happens without a receiver for
     * the result.
     */
    private static void loadSyncApolloConfig(String appId, String version, IndexedCallback<BundleConfig> callback) {
        if (callback == null) {
            return;
        }
        // For appId "demo" and version "1.2.3" the name becomes mait_demo_android_1_2_3. A null or
        // empty version leaves it as mait_demo_android.
        String apolloName = "mait_" + appId + "_android";
        if (!TextUtils.isEmpty(version)) {
            apolloName = apolloName + "_" + version.replace(".", "_");
        }
        Logger2.info("BundleConfigHelper", "apolloName = " + apolloName);
        ExperimentResult result = ExperimentManager.getToggle(apolloName);
        if (result != null && result.isAllow()) {
            // 同步接口成功
            Logger2.info("BundleConfigHelper", "sync apollo is allow");
            ConfigParams params = result.getParams();
            if (params != null) {
                String strConfig = params.getString("config", "");
                Logger2.info("BundleConfigHelper", "sync apollo strConfig: " + strConfig);
                try {
                    BundleConfig apolloConfig = new Gson()
                            .fromJson(strConfig, BundleConfig.class);
                    callback.onIndexedResult(0, apolloConfig);
                } catch (Exception e) {
                    Logger2.info("BundleConfigHelper", "sync apollo config is invalid");
                    // apollo config 解析错误
                    callback.onIndexedResult(-126, null);
                }
            } else {
                Logger2.info("BundleConfigHelper", "sync apollo config is null");
                // apollo config为空
                callback.onIndexedResult(-125, null);
            }
        } else {
            Logger2.info("BundleConfigHelper", "sync apollo is not allow");
            // 同步接口失败，改用异步接口
            final String toggleName = apolloName;
            // Fallback taken when the synchronous toggle is absent or not allowed: the async
            // lookup passes the same name, and its LoginInfo is handed to parseApolloConfig
            // whenever it is delivered.
            ExperimentManager.getToggleAsync(toggleName, null, 30000, 30000,
                    lr -> parseApolloConfig(callback, lr));
        }
    }

    /**
     * Fetches the URL with a GET and expects a JSON envelope whose data field holds the
     * BundleConfig. A transport failure, a body Gson cannot parse and a null envelope are all
     * reported as -1. A non-null envelope is reported as 0 with whatever its data field holds,
     * which may be null.
     */
    private static void requestBundleConfigWithUrl(String url, final IndexedCallback<BundleConfig> callback) {
        Logger2.info("BundleConfigHelper", "requestBundleConfigWithUrl, url = " + url);
        Downloader.get(url, new DownloadCallback<String>() {
            @Override
            public void onFailed(Exception e) {
                Logger2.warn("BundleConfigHelper", "requestBundleConfigWithUrl, onFailed: " + e);
                if (callback != null) {
                    callback.onIndexedResult(-1, null);
                }
            }

            @Override
            public void onSucceed(String result) {
                if (callback != null) {
                    // A malformed body makes Gson throw here, inside the download callback; it is
                    // reported as -1.
                    HttpResult<BundleConfig> httpResult;
                    try {
                        httpResult = new Gson().fromJson(result,
                                new TypeToken<HttpResult<BundleConfig>>() {
                                }.getType());
                    } catch (Exception e) {
                        callback.onIndexedResult(-1, null);
                        return;
                    }
                    if (httpResult != null) {
                        callback.onIndexedResult(0, httpResult.data);
                    } else {
                        callback.onIndexedResult(-1, null);
                    }
                }
            }
        });
    }

    /**
     * Asks the server at baseUrl for download URLs of the given module keys. The JSON body carries
     * the key list as urls, the bucket as channel and isCustom as 1, and referer goes in a header;
     * ModuleDownloadTask passes the environment base URL there.
     */
    public static void requestModulesUrls(String baseUrl, String referer, String channel,
                                          List<String> moduleList, final DownloadCallback<List<String>> callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", referer);

        Map<String, Object> params = new HashMap<>();
        params.put("urls", moduleList);
        params.put("channel", channel);
        params.put("isCustom", 1);

        // 请求URL
        Downloader.post(baseUrl, headers, params,
                new DownloadCallback<String>() {
                    @Override
                    public void onFailed(Exception e) {
                        Logger2.warn("BundleConfigHelper", "requestModulesUrls onFailed, e: " + e);
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }

                    @Override
                    public void onSucceed(String result) {
                        Logger2.info("BundleConfigHelper", "requestModulesUrls onSucceed, result: " + result);
                        // 解析结果
                        if (callback != null) {
                            // The msg field of S3Result is handed on as the URL list. A parse
                            // error is passed to onFailed unchanged, while a null result or an
                            // empty msg becomes a RuntimeException.
                            S3Result s3Result;
                            try {
                                s3Result = new Gson().fromJson(result, S3Result.class);
                            } catch (Exception e) {
                                callback.onFailed(e);
                                return;
                            }
                            if (s3Result != null && s3Result.msg != null && !s3Result.msg.isEmpty()) {
                                callback.onSucceed(s3Result.msg);
                            } else {
                                callback.onFailed(new RuntimeException("request bundle url failed"));
                            }
                        }
                    }
                });
    }
}
