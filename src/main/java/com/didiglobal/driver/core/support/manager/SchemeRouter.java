/*
 * Turns scheme URIs into in-app navigation. processSchemeUri joins the URI's host and path into a
 * jump path. A fixed set of paths is handled directly; any other path goes to a gdflutter route,
 * an alias from schemeTargets opened by openExternal, or RouterFacade with the full URI. One
 * shared instance serves all callers, so finishBeforeMain holds whatever the latest call passed.
 */
package com.didiglobal.driver.core.support.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.util.ViewTextUtils;

import app.core.log.DriverLogger;
import app.router.RouterFacade;

import app.proxy.MapProxy;
import app.proxy.InitializerProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import driver.support.ActivityStateChecker;
import web.WebUrlHelper;

public class SchemeRouter {

    private final int timeoutMs = 3000;
    private String urlParamName = "url";//默认url参数
    /**
     * Overwritten by every processSchemeUri call and read only in the "home/main" case.
     */
    private boolean finishBeforeMain = false;

    /**
     * Maps jump paths to target URIs for the default branch, filled once per instance by the
     * initializer block. A path with no entry makes HashMap.get return null.
     */
    private HashMap<String, String> schemeTargets = new HashMap<String, String>();

    {
        schemeTargets.put("heatmap", "unidriver://com.garvidor.didi.gsui.TrafficActivity");
        schemeTargets.put("home/message", "unidriver://com.garvidor.didi.gsui.DidiMsgActivity");
        schemeTargets.put("home/setting", "unidriver://com.garvidor.didi.gsui.more.settings.SettingsActivity");

        schemeTargets.put("modesetting", "ordersetting://com.garvidor.didi.component.controlpanel.OrderSettingActivity");
        // Unlike the other targets, openExternal starts this one through RouterFacade rather than
        // a VIEW intent.
        schemeTargets.put("setting/paymentmethod", "unidriver://setting/paytype");
    }

    /**
     * web页面跳转：类型为0或2时直接打开webview，否则按scheme处理fallbackUrl
     *
     * @param context 上下文
     */
    public void openWebOrFallback(Context context, int city_id, String goPage, String title, String fallbackUrl) {
        // Any value other than 0 or 2 treats fallbackUrl as a scheme URI. For example, 1 routes it
        // through processSchemeUri, while 0 hands goPage, fallbackUrl and title to
        // WebUtils.openWebView.
        if (city_id != 0 && city_id != 2) {
            try {
                Uri uri = Uri.parse(fallbackUrl);
                processSchemeUri(context, uri, false);
            } catch (Exception e) {
                DriverLogger.getInstance().logWithDefaultTag("openWebOrFallback failed: " + e);
            }
        } else {
            WebUtils.openWebView(context, goPage, fallbackUrl, title, false);
        }
    }

    /**
     * 处理scheme协议跳转
     *
     * @param curContext 当前上下文
     * @param uri
     * @param finish     跳转首页前是否先处理当前页面
     */
    public void processSchemeUri(Context curContext, Uri uri, boolean finish) {
        this.finishBeforeMain = finish;
        String jumpPath = buildJumpPath(uri);
        if (ViewTextUtils.isBlank(jumpPath)) {
            return;
        }
        DriverLogger.getInstance().logWithDefaultTag("processSchemeUri： jumpPath：" + jumpPath);
        switch (jumpPath) {
            case "modesetting": // 打开订单设置页面
                RouterFacade.getRouter("unidriver://menu/orderSetting").start();
                break;
            case "home/orderheatmap":
                InitializerProxy.getInstance().initialize(curContext);
                break;

            case "web":
                // 从url参数中取出网页地址，解码后打开
                String webUrl = WebUrlHelper.normalize(uri.getQueryParameter(urlParamName));
                if (!ViewTextUtils.isBlank(webUrl)) {
                    try {
                        webUrl = URLDecoder.decode(webUrl, "UTF-8");
                        WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), webUrl, false);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case "setting/navigation":
                if (curContext != null) {
                    // Only a StartActivity context triggers the map dismiss; with any other
                    // context this path does nothing.
                    if (curContext instanceof StartActivity) {
                        StartActivity startActivity = (StartActivity) curContext;
                        MapProxy.getInstance().dismiss(startActivity);
                    }
                }
                break;
            case "UIApplicationOpenSettingsURLString": {
                // 打开系统设置
                Intent intent = new Intent("android.settings.SETTINGS");
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DriverApplication.getInstance().getApplicationContext().startActivity(intent);
                break;
            }
            case "home/main":
                if (finishBeforeMain) {
                    ActivityStateChecker.check(curContext);
                }
                // The home page route is not started directly; run is posted to fire 3000 ms
                // later.
                HandlerUtils.postDelayed(run, 3000);
                break;

            default:
                // A jump path beginning with gdflutter goes to RouterFacade with the whole URI,
                // including scheme and query, and skips the alias table.
                if (jumpPath.startsWith("gdflutter")) {
                    RouterFacade.getRouter(uri.toString()).start();
                    return;
                }
                // Aliases come next; for example, "heatmap" opens its unidriver target through
                // openExternal. Only when no alias matches does routing fall through to
                // RouterFacade below.
                String schemeTarget = lookupTarget(jumpPath);
                if (!ViewTextUtils.isBlank(schemeTarget)) {
                    openExternal(schemeTarget);
                    return;
                }
                Bundle bundle = null;
                // When the caller is a RawActivity, the extras of its launching intent are
                // forwarded to the routed page. If getExtras gives null, the route starts without
                // extras.
                if (curContext instanceof RawActivity) {
                    bundle = ((RawActivity) curContext).getIntent().getExtras();
                }
                if (bundle == null) {
                    RouterFacade.getRouter(uri.toString()).start();
                } else {

                    RouterFacade.getRouter(uri.toString()).putExtras(bundle).start();
                }
        }

    }

    Runnable run = new Runnable() {
        public void run() {
            RouterFacade.getRouter("/main/homePageActivity").start();
        }
    };

    /**
     * The instance is built when getInstance first touches this holder, and every later call
     * returns that same object.
     */
    private static final class InstanceHolder {
        static final SchemeRouter instance = new SchemeRouter();
    }

    public static com.didiglobal.driver.core.support.manager.SchemeRouter getInstance() {
        return InstanceHolder.instance;
    }

    private SchemeRouter() {
    }

    /**
     * Joins host and path with nothing between them and skips blank parts. For example, host "web"
     * with no path yields "web".
     */
    private String buildJumpPath(Uri uri) {
        StringBuilder buf = new StringBuilder();
        if (uri != null) {
            if (!ViewTextUtils.isBlank(uri.getHost())) {
                buf.append(uri.getHost());
            }
            if (!ViewTextUtils.isBlank(uri.getPath())) {
                buf.append(uri.getPath());
            }
        }
        return buf.toString();
    }

    private String lookupTarget(String path) {
        return schemeTargets != null ? schemeTargets.get(path) : "";
    }

    private void openExternal(String target) {
        if (ViewTextUtils.isBlank(target)) return;

        // The pay-type target is a router path, so it is started through RouterFacade instead of a
        // system intent.
        if ("unidriver://setting/paytype".equals(target)) {
            RouterFacade.getRouter(target).start();
            return;
        }
        try {
            // The ACTION_VIEW intent is limited to this app's own package, so only activities
            // declared in this app can resolve the scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(DriverApplication.getInstance().getApplicationContext().getPackageName());
            Uri uri = Uri.parse(target);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            DriverApplication.getInstance().getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            // startActivity might throw Activity Not Found Exception
            e.printStackTrace();
        }
    }

}
