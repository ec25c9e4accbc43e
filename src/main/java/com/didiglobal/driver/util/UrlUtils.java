/*
 * String helpers for URLs. appendQueryParam adds a parameter through android.net.Uri.
 * parseQueryParams splits the query into a key-to-value map. getBaseUrl rebuilds scheme, host and
 * path. stripQuery removes the query, and optionally the fragment, through java.net.URI.
 * appendQueryParam returns empty input unchanged, stripQuery returns unparsable input unchanged,
 * and parseQueryParams returns an empty map when there is no query.
 */
package com.didiglobal.driver.util;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

/**
 * URL操作辅助类
 */
public abstract class UrlUtils {

    /**
     * 给URL添加一个请求参数
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            final Uri.Builder builder = Uri.parse(url).buildUpon();
            // Uri.Builder percent-encodes the key and value and adds them after any existing
            // parameters, so a repeated key appears twice.
            return builder.appendQueryParameter(key, value).build().toString();
        }
        return url;
    }

    public static HashMap<String, Object> parseQueryParams(String url) {
        HashMap<String, Object> params = new HashMap<>();
        String query = getQueryString(url);
        if (query == null) {
            return params;
        }
        // Values are stored as written, with no percent-decoding. "a" and "a=" are skipped,
        // "a=b=c" stores only "b", and a later duplicate key overwrites an earlier one. A trailing
        // fragment stays in the last value, as in "1#f".
        String[] paramsArray = query.split("[&]");
        for (String item : paramsArray) {
            String[] param = item.split("[=]");
            if (param.length > 1) {
                params.put(param[0], param[1]);
            }
        }

        return params;
    }

    @Deprecated
    public static String getBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        List<String> path = uri.getPathSegments();
        StringBuilder builder = new StringBuilder();
        builder.append(scheme);
        builder.append("://");
        builder.append(host);
        builder.append("/");
        for (String p : path) {
            builder.append(p);
            builder.append("/");
        }
        String baseUrl = builder.toString().substring(0, builder.length() - 1);
        return baseUrl;
    }

    public static String stripQueryAndFragment(String uri) {
        // 去掉Query和Fragment
        return stripQuery(uri, false);
    }

    public static String stripQuery(String uri, boolean keepFragment) {
        try {
            URI u = new URI(uri);
            return new URI(u.getScheme(), u.getAuthority(), u.getPath(), null, keepFragment ? u.getFragment() : null).toString();
        } catch (URISyntaxException e) {
            // Input that java.net.URI cannot parse is returned unchanged, query included.
            return uri;
        }
    }

    private static String getQueryString(String url) {
        if (url != null && url.length() > 0) {
            // Splits on every "?", so only the text between the first and second "?" is treated as
            // the query. Surrounding whitespace is trimmed first.
            String[] split = url.trim().split("[?]");
            if (split.length > 1 && split[1] != null) {
                return split[1];
            }
        }
        return null;
    }

}
