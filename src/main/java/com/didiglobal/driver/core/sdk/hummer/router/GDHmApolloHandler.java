/*
 * Redirects a router request to a page name found by mapping the URI's host and path to a config
 * provider. If no name results, it redirects to an "h5_url" extra when one is present. isValid
 * accepts only the zaldanix scheme, resolveRoute looks the host+path key up in a lazily built
 * static map, and handle runs transform on the whole URI to pick the target.
 */
package com.didiglobal.driver.core.sdk.hummer.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import pay.TokenTransformer;

import registry.AutoRegistered;

import java.util.HashMap;

import app.apollo.GlobalWalletConfig;
import app.apollo.WalletConfigItem;
import app.apollo.WalletConfigProvider;

/**
 * Matches every zaldanix URI; only paths listed in the route map are turned into pages, others
 * fall back to an h5_url extra.
 */
@AutoRegistered
@Router(scheme = "zaldanix", host = ".*", path = ".*")
public class GDHmApolloHandler implements IRouterHandler, TokenTransformer {

    /**
     * Static, so one route table is shared by every handler instance; getRouteMap builds it on
     * first use.
     */
    private static HashMap<String, WalletConfigProvider> routes;

    /**
     * 将path解析成配置对象，方便transform获取配置项
     *
     * @param route path
     * @return WalletConfigItem
     */
    private WalletConfigItem resolveRoute(String route) {
        if (!isValid(route)) {
            return null;
        }
        String host;

        Uri uri = Uri.parse(route);

        host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            host = "";
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        path = host + path;

        // The event is tracked every time this path resolves, before the lookup, so it fires even
        // if the config item later yields no name.
        if (path.equals("wallet/withdraw")) {
            OmegaSDKAdapter.trackEvent("tech_gd_hummer_withdraw");
        }

        WalletConfigProvider provider = getRouteMap().get(path);
        if (provider != null) {
            return provider.getConfigItem();
        }

        return null;
    }

    private HashMap<String, WalletConfigProvider> getRouteMap() {
        if (routes == null) {
            routes = new HashMap<>(2);
            // This single entry is the only route; any other key misses and leads to the h5
            // fallback.
            routes.put("wallet/withdraw", new GlobalWalletConfig());
        }
        return routes;
    }

    @Override
    public String transform(String token) {
        // A null item or a blank name makes transform return null, which handle treats as no
        // route.
        WalletConfigItem item = resolveRoute(token);
        if (item != null) {
            String path = item.getName();
            if (ViewTextUtils.isNotBlank(path)) {
                return path;
            }
        }

        return null;
    }

    @Override
    public void handle(@NonNull Request request, @NonNull Result callback) {
        Uri uri = request.getUri();
        if (uri == null) {
            // With no URI, neither redirect runs and the callback is left untouched.
            return;
        }
        String url = transform(uri.toString());
        if (TextUtils.isEmpty(url)) {
            String h5Url = null;
            Bundle extra = request.getExtra();
            if (extra != null) {
                h5Url = extra.getString("h5_url");
            }
            // The fallback runs only when transform gave nothing; a missing or empty h5_url ends
            // the request with no redirect.
            if (!TextUtils.isEmpty(h5Url)) {
                //启动h5页面
                request.getInterceptor().onRedirect(h5Url, extra);
            }
        } else {
            Bundle extra = request.getExtra();
            request.getInterceptor().onRedirect(url, extra);
        }
    }

    @Override
    public boolean isValid(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        return "zaldanix".equalsIgnoreCase(Uri.parse(token).getScheme());
    }
}
