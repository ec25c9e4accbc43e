package com.didiglobal.driver.core.sdk.hybrid;

import android.webkit.URLUtil;

/**
 * Which urls a hybrid page loads in its own web view: web pages (http and https) and the app's
 * own assets.
 */
final class PassPointConverter {
    private PassPointConverter() {
    }

    static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url);
    }
}
