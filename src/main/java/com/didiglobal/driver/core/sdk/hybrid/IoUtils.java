package com.didiglobal.driver.core.sdk.hybrid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Makes the system WebView's own resources reachable from the page's context. On Android 5.0 and
 * 5.1 a WebView made before the WebView package's assets are added to the app's AssetManager
 * crashes on its first resource lookup; later versions add them by themselves.
 */
final class IoUtils {
    private IoUtils() {
    }

    static void hookResources(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || context == null) {
            return;
        }
        try {
            String webViewDir = context.getPackageManager()
                    .getPackageInfo("com.google.android.webview", 0).applicationInfo.sourceDir;
            AssetManager assets = context.getResources().getAssets();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assets, webViewDir);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | RuntimeException e) {
            Log.w("IoUtils", "can't add the WebView's resources", e);
        }
    }
}
