/*
 * Builds the address of a remote config JSON file from a user type, an optional apk name and an
 * environment code, and returns fixed upload, bucket and base addresses. Nothing is stored between
 * calls.
 */
package app.config.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;

/**
 * remote config url provider
 */
public class ConfigUrlProvider {

    @SuppressLint("SwitchIntDef")
    public static String buildConfigUrl(String userType, String apk, int environment, int tenantId) {
        // An empty or null apk gives no suffix; otherwise the suffix is "_" plus apk, so "pro"
        // becomes "_pro".
        String bizFlag="";
        if(!TextUtils.isEmpty(apk)){
            bizFlag = "_" + apk;
        }
        String url = "https://storage.example/config/";
        // Environment 2 picks the stable template, 3 the preview template, and any other value the
        // plain template.
        switch (environment) {
            case 2:
                url += "mait_%s_android%s_stable.json";
                break;
            case 3:
                // This template has only one placeholder, so String.format ignores the extra
                // bizFlag argument and apk never reaches a preview URL.
                url += "mait_%s_preview.json";
                break;
            default:
                url += "mait_%s_android%s.json";
                break;
        }

        // Example: userType "driver", apk "pro", environment 2 gives
        // .../mait_driver_android_pro_stable.json, and environment 3 gives
        // .../mait_driver_preview.json.
        return String.format(url, userType, bizFlag);
    }

    @SuppressLint("SwitchIntDef")
    public static String getUploadUrl(int tenantId) {
        return "https://assets.example/upload/getPublicUrls.node";
    }

    @SuppressLint("SwitchIntDef")
    public static String getBucketName(int tenantId) {
        return "mait-us-driver";
    }

    @SuppressLint("SwitchIntDef")
    public static String getBaseUrl(int tenantId) {
        return "https://assets.example";
    }
}
