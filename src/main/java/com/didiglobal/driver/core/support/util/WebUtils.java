package com.didiglobal.driver.core.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.didiglobal.api.hybrid.HybridServiceProxy;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.driver.core.support.router.RedirectRouteResolver;
import com.didiglobal.sdk.hummer.GHmNavPage;

import com.didi.drouter.router.Request;

import app.driver.proxy.UserInfoFacade;
import app.router.RouterFacade;
import t8.BundleConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Web跳转辅助工具
 */
public final class WebUtils {
    public static final String ROUTER_REWARD_INDEX = "zaldanix://reward/index";

    /**
     * H5相关公共参数
     *
     * @param title                Web Title
     * @param param                参数
     * @param rightMenu            右上角文字
     * @param rightMenuLink        右上角标签跳转连接
     * @param mustParam            重新赋予参数
     * @param target               启动网页的目标
     * @param hasTitleBar          是否显示标题栏
     * @param hasGoBack            是否显示返回
     * @param isNotifyBackActivity 是否通知返回Activity
     */
    public static Bundle createWebBundle(String title, String param, String rightMenu, String rightMenuLink, boolean mustParam, Parcelable target, boolean hasTitleBar, boolean hasGoBack, boolean isNotifyBackActivity) {
        // Blank right-menu values are left out, while title and param are always put, even when
        // null.
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", title);

        // rightMenu为空时不设置
        if (!ViewTextUtils.isBlank(rightMenu)) {
            bundle.putString("webview_right_menu", rightMenu);
        }
        // rightMenuLink为空时不设置
        if (!ViewTextUtils.isBlank(rightMenuLink)) {
            bundle.putString("webview_right_menu_link", rightMenuLink);
        }
        bundle.putBoolean("webview_has_title_bar", hasTitleBar);

        bundle.putBoolean("webview_has_go_back", hasGoBack);
        if (target != null) {
            bundle.putParcelable("webview_target", target);
        }
        bundle.putBoolean("webview_extraparam", mustParam);
        bundle.putString("webview_param", param);

        // The request code 111 must match the one passed to startActivityForResult in openWebView.
        if (isNotifyBackActivity) {
            int code = 111;
            bundle.putInt("DRouter_start_activity_request_code", code);
        }
        return bundle;
    }

    /**
     * H5 Intent
     *
     * @param title                Web Title
     * @param url                  WebURL
     * @param param                参数
     * @param rightMenu            右上角文字
     * @param rightMenuLink        右上角标签跳转连接
     * @param mustParam            重新赋予参数
     * @param target               启动网页的目标
     * @param hasTitleBar          是否显示标题栏
     * @param hasGoBack            是否显示返回
     * @param isNotifyBackActivity 是否通知返回Activity
     */
    public static Intent createWebIntent(Context context, String title, String url, String param, String rightMenu, String rightMenuLink, boolean mustParam, Parcelable target, boolean hasTitleBar, boolean hasGoBack, boolean isNotifyBackActivity) {
        // Returns null when the proxy supplies no intent, and in that case no extras are added.
        Intent intent = HybridServiceProxy.getInstance().getWebIntent(context, url);
        if (intent != null) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {//非Activity上下文补加FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(createWebBundle(title, param, rightMenu, rightMenuLink, mustParam, target, hasTitleBar, hasGoBack, isNotifyBackActivity));
        }
        return intent;
    }

    /**
     * 打开路由页面
     *
     * @param context 上下文对象
     * @param h5Url   不为空时放入参数 h5_url
     */
    public static void openPage(Context context, String router, String h5Url, Map params) {
        // A caller-supplied params map is changed in place by adding h5_url.
        if (!TextUtils.isEmpty(h5Url)) {
            if (params == null) {
                params = new HashMap(1);
            }
            params.put("h5_url", h5Url);
        }
        Bundle b = BundleConverter.toBundle(params);
        // When BundleConverter returns null, the route opens without extras.
        Request request = RouterFacade.getRouter(router);
        if (b != null) {
            request.putExtras(b);
        }
        request.start(context);
    }


    /**
     * 打开WebView
     *
     * @param context              Context
     * @param url                  WebURL
     * @param isNotifyBackActivity 是否通知返回Activity
     */
    public static void openWebView(Context context, String url, boolean isNotifyBackActivity) {
        // The short overloads chain down to the full version with defaults: no right menu,
        // mustParam true, no target, and title bar and back button shown.
        openWebView(context, "", url, null, isNotifyBackActivity);
    }

    public static void openWebView(Context context, String title, String url, boolean isNotifyBackActivity) {
        openWebView(context, title, url, null, isNotifyBackActivity);
    }

    /**
     * 打开WebView
     *
     * @param context              Context
     * @param title                Web Title
     * @param url                  WebURL
     * @param isNotifyBackActivity 是否通知返回Activity
     * @param params               参数
     */
    public static void openWebView(Context context, String title, String url, String params, boolean isNotifyBackActivity) {
        openWebView(context, title, url, params, null, null, isNotifyBackActivity, true);
    }

    /**
     * 打开WebView
     *
     * @param context              Context
     * @param title                Web Title
     * @param url                  WebURL
     * @param param                参数
     * @param rightMenu            右上角文字
     * @param rightMenuLink        右上角标签跳转连接
     * @param isNotifyBackActivity 是否通知返回Activity
     * @param mustParam            重新赋予参数
     */
    public static void openWebView(Context context, String title, String url, String param, String rightMenu, String rightMenuLink, boolean isNotifyBackActivity, boolean mustParam) {
        openWebView(context, title, url, param, rightMenu, rightMenuLink, isNotifyBackActivity, mustParam, null);
    }

    /**
     * 打开WebView
     *
     * @param context              Context
     * @param title                Web Title
     * @param url                  WebURL
     * @param param                参数
     * @param rightMenu            右上角文字
     * @param rightMenuLink        右上角标签跳转连接
     * @param isNotifyBackActivity 是否通知返回Activity
     * @param mustParam            重新赋予参数
     * @param target               启动网页的目标
     */
    public static void openWebView(Context context, String title, String url, String param, String rightMenu, String rightMenuLink, boolean isNotifyBackActivity, boolean mustParam, Parcelable target) {
        openWebView(context, title, url, param, rightMenu, rightMenuLink, isNotifyBackActivity, mustParam, target, true, true);
    }

    /**
     * 打开WebView
     *
     * @param context              Context
     * @param title                Web Title
     * @param url                  WebURL
     * @param param                参数
     * @param rightMenu            右上角文字
     * @param rightMenuLink        右上角标签跳转连接
     * @param isNotifyBackActivity 是否通知返回Activity
     * @param mustParam            重新赋予参数
     * @param target               启动网页的目标
     * @param hasTitleBar          是否显示标题栏
     * @param hasGoBack            是否显示返回
     */
    public static void openWebView(Context context, String title, String url, String param, String rightMenu, String rightMenuLink, boolean isNotifyBackActivity, boolean mustParam, Parcelable target, boolean hasTitleBar, boolean hasGoBack) {
        // Every exception is swallowed, so a failed open does nothing.
        try {
            if (TextUtils.isEmpty(url) || context == null) {
                return;
            }

            // A URL that is neither network nor asset gets the user name prepended to it.
            if (!URLUtil.isNetworkUrl(url) && !URLUtil.isAssetUrl(url)) { // 不是网络地址，也不是本地资源地址
                url = UserInfoFacade.getInstance().getUserName() + url;
            }

            // A URL that resolves to a native page opens through the router instead of a WebView.
            final GHmNavPage page = RedirectRouteResolver.Companion.getInstance().resolvePage(url);
            if (page != null) {
                Request router = RouterFacade.getRouter(page.router);
                router.putExtras(BundleConverter.toBundle(page.params)).start(context);
                return;
            }
            Intent intent = createWebIntent(context, title, url, param, rightMenu, rightMenuLink, mustParam, target, hasTitleBar, hasGoBack, isNotifyBackActivity);
            if (intent != null) {
                // A notify-back request needs an Activity context; any other context throws
                // ClassCastException, which the catch absorbs.
                if (isNotifyBackActivity) {
                    ((Activity) context).startActivityForResult(intent, 111);
                } else {
                    context.startActivity(intent);
                }
            }
        } catch (Throwable t) {
        }
    }

    private WebUtils() {
    }
}
