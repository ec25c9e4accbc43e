/*
 * Thin wrappers that send GET requests through the default ValroTra module; get uses a fixed 10000
 * ms timeout.
 */
package app.util12;

import app.http.HttpCallback;

import valrotra.ValroTra;

public class HttpUtil {

    public static <T> void getWithTimeout(String url, int timeoutMillis, HttpCallback<T> callback) {
        ValroTra.getDefaultModule().request(url, "GET", timeoutMillis, null, null, callback, null);
    }

    public static <T> void get(String url, HttpCallback<T> callback) {
        getWithTimeout(url, 10000, callback);
    }

}
