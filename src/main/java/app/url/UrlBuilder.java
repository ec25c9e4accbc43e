package app.url;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class UrlBuilder {
    /**
     * The query must start with "&". Without a "?", the first "&" becomes "?": "a/p" + "&k=v"
     * gives "a/p?k=v"; "a/p?x=1" + "&k=v" gives "a/p?x=1&k=v".
     */
    public static String appendQuery(String url, String query) {
        if (url.contains("?")) {
            return url + query;
        } else {
            return url + query.replaceFirst("&", "?");
        }
    }

    /**
     * An empty url gives "". An empty key returns the url unchanged. A null key throws. Key and
     * value are appended verbatim.
     */
    public static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (key.isEmpty()) {
            Log.e("Balance", "Trying to add empty parameter key");
            return url;
        }

        return appendQuery(url, "&" + key + "=" + value);
    }

    /**
     * Entries are appended in the map's iteration order, verbatim. An empty map returns the url
     * unchanged, and a null map throws.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (params.isEmpty()) {
            Log.e("Balance", "Trying to add an empty parameters map");
            return url;
        }

        StringBuilder query = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append("&");
            query.append(entry.getKey());
            query.append("=");
            query.append(entry.getValue());
        }

        return appendQuery(url, query.toString());
    }
}
