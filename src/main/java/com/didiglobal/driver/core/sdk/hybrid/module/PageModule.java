/*
 * Handles page-level requests from the web page: closing the hosting activity, returning results,
 * and opening other pages, apps, routes and system settings. Closing goes through finishDelayed,
 * closeWithResult or a direct finish. Opening goes through WebUtils, the router launchers, the
 * Flutter entrance or plain ACTION_VIEW intents. Many methods call getActivity() directly, so they
 * expect a live activity, and onBack expects it to be a HybridActivity. Launch failures are caught
 * and either logged or ignored, and no method here answers the page through its JsCallback.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.driver.core.sdk.hybrid.HybridActivity;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.gson.Gson;

import app.driver.proxy.ActivityRouter;

import flutter.UtilitiesEntrance;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import java.io.Serializable;
import java.net.URI;
import java.util.Map;

import app.core.log.DriverLogger;

import org.json.JSONObject;

import pay.LogProxy;

import session.DriverSession;

import driver.support.ActivityStateChecker;

import urlrouter.RouterLauncher;

/**
 * 关于页面操作的Module，如关闭、跳转等
 */
public class PageModule extends AbstractHybridModule {
    public PageModule(com.didi.onehybrid.container.HybridContainer hybridContainer) {
        super(hybridContainer);
    }

    /**
     * 延时关闭当前的Activity
     */
    @JsBridgeMethod("closePage")
    public void closePage(JSONObject jsonObject, JsCallback callbackFunction) {
        // A null payload or an empty object closes the page after 1000 ms.
        if (jsonObject == null || jsonObject.length() <= 0) {
            finishDelayed(1000L);
            return;
        }
        // The value of immediately is the delay in milliseconds: {"immediately":0} posts the
        // finish with no delay, and a payload without the key still waits 1000 ms.
        finishDelayed(jsonObject.optInt("immediately", 1000));
    }

    /**
     * 关闭当前页面并发出compensateInputNextEventKey
     */
    @JsBridgeMethod("closePageToOrderNextState")
    public void closePageToOrderNextState(JSONObject jsonObject, JsCallback callbackFunction) {
        // The activity finishes first, and the log message follows in the same call.
        getActivity().finish();
        LogProxy.getInstance().logMessage("compensateInputNextEventKey");
    }


    /**
     * Activity关闭界面的时候带回去界面的参数
     */
    @JsBridgeMethod("closeWithResult")
    public void closeWithResult(JSONObject jsonObject, final JsCallback callbackFunction) {
        final Intent intent = new Intent();

        // Each keys() call returns a fresh iterator, so hasNext() only checks that at least one
        // key exists.
        if (jsonObject != null && jsonObject.keys() != null
                && jsonObject.keys().hasNext()) {
            Map<String, Object> map = null;
            try {
                // Gson parses the JSON text into a Map; a parse failure leaves map null, and the
                // activity still closes with an empty result Intent.
                map = new Gson().fromJson(String.valueOf(jsonObject), Map.class);
            } catch (Exception ignored) {
            }

            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();
                    // String values keep their type. With Gson's default Map parsing, JSON numbers
                    // arrive as Double and go through the Serializable overload, and a null or any
                    // value of another type is left out of the Intent.
                    if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else if (value instanceof Long) {
                        intent.putExtra(key, ((Long) value).longValue());
                    } else if (value instanceof Serializable) {
                        intent.putExtra(key, (Serializable) value);
                    }
                }
            }
        }

        final Activity activity = getActivity();
        // Only a HybridActivity receives the result and finishes; for any other host the built
        // Intent is discarded and the page stays open.
        if (activity != null && activity instanceof HybridActivity) {
            HybridActivity hybridActivity = (HybridActivity) activity;
            hybridActivity.setReloadOnResume(false);
            hybridActivity.setResult(Activity.RESULT_OK, intent);
            hybridActivity.finish();
        }
    }

    /**
     * 跳转到首页
     */
    @JsBridgeMethod("toMainPage")
    public void gotoMainPage(JSONObject jsonObject, JsCallback callbackFunction) {
        // The main-page Intent is built and started before the current activity finishes.
        Intent intent = ActivityRouter.getInstance().buildMainPageIntent(getActivity());
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * 使用Scheme启动目标App
     */
    @JsBridgeMethod("launchOtherApp")
    public void launchOtherApp(JSONObject jsonObject, JsCallback callbackFunction) {
        String packageName = jsonObject.optString("packageName");
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // If the package is installed, the page's scheme is opened with ACTION_VIEW; otherwise the
        // package name goes to ActivityStateChecker.launchPackage and the scheme is never read.
        if (ActivityStateChecker.isPackageInstalled(packageName)) {
            String scheme = jsonObject.optString("scheme");
            if (TextUtils.isEmpty(scheme)) {
                return;
            }
            Uri uri = Uri.parse(scheme);
            if (uri == null) {
                return;
            }
            // A failure to start the activity, such as no app handling the scheme, ends the call
            // silently.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getActivity().startActivity(intent);
            } catch (Exception e) {
                return;
            }
        } else {
            ActivityStateChecker.launchPackage(packageName);
        }
    }

    @JsBridgeMethod("editUserEmail")
    public void editUserEmail(JSONObject jsonObject, JsCallback callbackFunction) {
        // The payload is ignored; the call goes to DriverSession.updateEmail with the current
        // activity and a null second argument.
        DriverSession.getInstance().updateEmail(getActivity(), null);
    }

    /**
     * 新开Activity,根据router打开对应的native页面
     */
    @JsBridgeMethod("openCommonPage")
    public void openCommonPage(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }

        String router = jsonObject.optString("router");
        if (TextUtils.isEmpty(router)) {
            return;
        }

        Map<String, Object> param = null;

        try {
            // When param is present and non-empty, Gson turns it into a Map; a missing, empty or
            // unparsable param leaves the map null, and the page still opens.
            JSONObject jParam = jsonObject.optJSONObject("param");
            if (jParam != null
                    && jParam.keys() != null
                    && jParam.keys().hasNext()) {
                param = new Gson().fromJson(String.valueOf(jParam), Map.class);
            }
        } catch (Exception ignored) {

        }
        String h5Url = jsonObject.optString("h5_url");
        // h5_url defaults to an empty string; WebUtils.openPage receives the router, that url and
        // the optional map.
        WebUtils.openPage(getActivity(), router, h5Url, param);
    }

    /**
     * 打开flutter页面
     */
    @JsBridgeMethod("openFlutterPage")
    public void openFlutterPage(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null) return;
        // Both fields default to empty strings and are passed on without checks.
        String date = jsonObject.optString("select_date");
        String page = jsonObject.optString("page");
        UtilitiesEntrance.getInstance().openFlutter(getActivity(), date, page);
    }

    /**
     * 通过内置的webview新开页面打开, 或者通过browser打开, 或者在当前webview中跳转到新的url
     *
     * @param jsonObject 新界面的url
     */
    @JsBridgeMethod("openPage")
    public void openPage(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        String url = jsonObject.optString("url");
        if (TextUtils.isEmpty(url)) return;
        try {
            // 处理相对路径
            final String currUrl = getHybridContainer().getWebView().getUrl();
            // The url is resolved against the page now shown, so with a current path /a/b.html the
            // value c.html becomes /a/c.html, while an absolute url stays as given. A null or
            // malformed current url throws, and the outer catch logs it.
            final URI baseUri = new URI(currUrl);
            final URI uri = baseUri.resolve(url);
            url = uri.toString();
            // browser takes precedence over newWindow; with neither set, the current web view
            // loads the resolved url in place.
            if (jsonObject.optBoolean("browser", false)) {
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
                }
            } else if (jsonObject.optBoolean("newWindow", false)) {
                int needPublicParam = jsonObject.optInt("need_public_param", 0);
                // Uses the same need_public_param switch as NewPageModule.openNewPage, but with
                // false as the trailing flag and no callback stored, so the new window returns
                // nothing to this page.
                if (needPublicParam == 1) {
                    WebUtils.openWebView(getActivity(), url, false);
                } else {
                    WebUtils.openWebView(getActivity(), "", url, null, null, null, false, false);
                }
            } else {
                getHybridContainer().getWebView().loadUrl(url);
            }
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }
    }

    @JsBridgeMethod("openRouterUrl")
    public void openRouterUrl(JSONObject jsonObject, JsCallback callbackFunction) {
        if (jsonObject != null) {
            String url = jsonObject.optString("url");
            // The url is passed on without checks; a missing url arrives as an empty string.
            RouterLauncher.getInstance().openUrl(url);
        }
    }

    @JsBridgeMethod("openScheme")
    public void openScheme(JSONObject jsonObject, JsCallback callbackFunction) {
        String scheme = jsonObject != null ? jsonObject.optString("URL") : null;
        if (ViewTextUtils.isBlank(scheme)) {
            return;
        }

        Uri uri = Uri.parse(scheme);
        // 打开系统应用设置
        if ("system/appsettings".equals(uri.getHost() + uri.getPath())) {
            try {
                Application application = DriverApplication.getInstance().getApplication();
                Uri packageUri = Uri.parse("package:" + application.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                // The Application context starts the activity, which needs FLAG_ACTIVITY_NEW_TASK
                // because it is not an activity context; any failure is swallowed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 通知 native web页面点击了返回事件
     */
    @JsBridgeMethod("onBack")
    public void onBack(JSONObject jsonObject, JsCallback callbackFunction) {
        // The payload is ignored; the host activity is cast to HybridActivity and told that back
        // was clicked.
        HybridActivity hybridActivity = (HybridActivity) getActivity();
        hybridActivity.onBackClicked();
    }

    private void finishDelayed(long delay) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read when the runnable runs, not when it is posted, so the
                // finish applies to whatever activity the module reports after the delay.
                getActivity().finish();
            }
        }, delay);
    }
}
