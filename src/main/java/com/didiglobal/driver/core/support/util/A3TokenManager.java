/*
 * Obtains a device token and keeps it in three places: a static in-memory cache,
 * ImConfigPreferences, and a one-line file under the app's files storage. getToken answers from
 * the cache first, then reconciles the session copy with the file copy through syncToken. Only
 * when both copies are empty does it start an asynchronous server request through
 * requestDeviceInfo. A successful response fills the cache and is persisted to preferences and the
 * file, so later getToken calls return it, while the shared requesting flag keeps at most one
 * request in flight.
 */
package com.didiglobal.driver.core.support.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.RequestType;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import app.net.BffClient;
import proxy.AppInfoProvider;
import app.driver.proxy.UserSession;
import driver.support.DeviceInfo2;
import driver.support.StorageUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicBoolean;

public class A3TokenManager {
    /**
     * Set by syncToken and by a successful request; once non-empty, getToken returns it without
     * touching storage.
     */
    private static String cachedToken;
    /**
     * True while a token request is outstanding; cleared in both callback branches of
     * requestToken.
     */
    private static final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Sends the same set of device identifiers to one of two backends, chosen by app type.
     */
    public static void requestDeviceInfo(final ResponseCallback<NA3DeviceInfo> callback) {
        DriverApplication context = DriverApplication.getInstance();
        // The bus app uses the BFF endpoint, which also sends android_id and returns a wrapper
        // that is converted to NA3DeviceInfo; other app types issue a GET to dGetDeviceinfo and
        // hand the callback straight to the client.
        if ("bus".equalsIgnoreCase(AppInfoProvider.getInstance().getAppType())) {
            BffClient.getInstance().callVarargs(
                "ibt-falcon-alphard/get-device-info",
                new ResponseCallback<NBffA3TokenResponse>() {
                    @Override
                    public void onFailure(String tag, NBaseResponse response) {
                        if (callback != null) {
                            callback.onFailure(tag, response);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, NBffA3TokenResponse result) {
                        // A null callback drops the result, and a null result is not forwarded, so
                        // in that case the caller gets neither success nor failure.
                        if (callback != null && result != null) {
                            callback.onSuccess(tag, result.toDeviceInfo());
                        }
                    }
                },
                new BffClient.BffParam("datatype", 2),
                new BffClient.BffParam("imsi", DeviceInfo2.getSubscriberId2(context)),
                new BffClient.BffParam("sdid", DeviceInfo2.getSdCardCid()),
                new BffClient.BffParam("iccid", DeviceInfo2.getSimSerial(context)),
                new BffClient.BffParam("cpu_info", DeviceInfo2.getCpuInfo()),
                new BffClient.BffParam("android_id", DeviceInfo2.getAndroidId())
            );
        } else {
            NetRequest request = new NetRequest.Builder()
                .setApiName("dGetDeviceinfo")
                .setRequestType(RequestType.REQUEST_TYPE_GET)
                .addParam("datatype", 2)
                .addParam("imsi", DeviceInfo2.getSubscriberId2(context))
                .addParam("sdid", DeviceInfo2.getSdCardCid())
                .addParam("iccid", DeviceInfo2.getSimSerial(context))
                .addParam("cpu_info", DeviceInfo2.getCpuInfo())
                .build();
            OneNetClient.getInstance().request(request, callback);
        }
    }

    @Nullable
    private static String getTokenDir() {
        String tokenDir = null;
        // Any exception from the storage lookup is reported as an event and becomes a null
        // directory, which makes readTokenFile and writeTokenFile do nothing.
        try {
            tokenDir = StorageUtils.getFilesDirectoryPath(".didi_driver/a3_dir");
        } catch (Exception ex) {
            OmegaSDKAdapter.trackEvent("tech_gd_crash_fileutil", ex.toString());
        }
        return tokenDir;
    }

    /**
     * Returns the token immediately when it is known; otherwise it may return an empty string
     * while a background request fetches it, so callers must accept an empty result and ask again
     * later.
     */
    public static String getToken() {
        if (!TextUtils.isEmpty(cachedToken)) {
            return cachedToken;
        }

        String token = syncToken();
        if (TextUtils.isEmpty(token)) {
            // The request's result only lands in cachedToken, never in this call's return value.
            requestToken();
            return "";
        }

        return token;
    }

    private static void requestToken() {
        // getAndSet lets a single caller start the request; concurrent callers return at once
        // until a callback resets the flag.
        if (requesting.getAndSet(true)) {
            return;
        }
        requestDeviceInfo(new ResponseCallback<NA3DeviceInfo>() {
            @Override
            public void onSuccess(String tag, NA3DeviceInfo result) {
                // Reset before validating, so a rejected response (null, non-zero errno or empty
                // data) still allows a retry on the next getToken.
                requesting.set(false);
                if (result == null || result.getErrno() != 0 || TextUtils.isEmpty(result.data)) {
                    return;
                }
                Log.i("A3Token", "get a3 token");
                // The cache is set first, then the token is persisted to preferences and the file
                // via persistToken.
                cachedToken = result.data;
                persistToken(cachedToken);
            }

            @Override
            public void onFailure(String tag, NBaseResponse result) {
                requesting.set(false);
            }
        });
    }

    /**
     * Reconciles the session token with the file token and returns the chosen value, or null when
     * neither exists. Example: session "X" with an empty file writes "X" to the file and returns
     * "X"; an empty session with file "Y" stores "Y" in preferences and returns "Y".
     */
    private static String syncToken() {
        String userSessionToken = UserSession.getInstance().getA3Token();
        String localToken = readTokenFile();
        boolean emptySession = TextUtils.isEmpty(userSessionToken);
        boolean emptyLocal = TextUtils.isEmpty(localToken);

        if (emptySession && emptyLocal) {
            return null;
        }

        // Both-empty was handled above, so equality here means the same non-empty token is in both
        // places.
        if (TextUtils.equals(userSessionToken, localToken)) {
            cachedToken = userSessionToken;
            return userSessionToken;
        }

        // When both exist but differ, the file copy wins and overwrites the preferences value.
        if (!emptySession && !emptyLocal) {
            cachedToken = localToken;
            ImConfigPreferences.getInstance().setA3Token(cachedToken);
            return cachedToken;
        }

        // From here exactly one side is empty, and its value is filled from the side that has one.
        if (emptyLocal) {
            writeTokenFile(userSessionToken);
        }

        if (emptySession) {
            ImConfigPreferences.getInstance().setA3Token(localToken);
        }

        cachedToken = emptySession ? localToken : userSessionToken;
        if (TextUtils.isEmpty(cachedToken)) {
            return null;
        }
        return cachedToken;
    }

    /**
     * Returns only the first line of the token file, or null when the directory cannot be
     * resolved, the file is missing or unreadable, the file is empty, or reading fails.
     */
    public static String readTokenFile() {
        String tokenDir = getTokenDir();
        if (TextUtils.isEmpty(tokenDir)) {
            return null;
        }
        File tokenFile = new File(tokenDir, "a3token");
        if (!tokenFile.exists() || !tokenFile.isFile() || !tokenFile.canRead()) {
            return null;
        }
        FileInputStream usdFis = null;
        try {
            usdFis = new FileInputStream(tokenFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(usdFis));
            String content = reader.readLine();
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally whether reading succeeded or threw.
            if (usdFis != null) {
                try {
                    usdFis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the token file, creating the directory tree first; an unavailable directory skips the
     * write silently, and I/O errors are only logged.
     */
    public static void writeTokenFile(String token) {
        String tokenDir = getTokenDir();
        if (TextUtils.isEmpty(tokenDir)) {
            return;
        }
        File dir = new File(tokenDir);
        if (!dir.exists()) {
            if (!dir.isDirectory()) {
                dir.delete();
            }
            dir.mkdirs();
        }

        File file = new File(tokenDir, "a3token");
        FileWriter fw = null;
        try {
            // FileWriter without append mode replaces any previous content, so the file holds only
            // the latest token written.
            fw = new FileWriter(file);
            fw.write(token);
            fw.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
            DriverLogger.getInstance().logWithDefaultTag("向SD卡写入A3 token 异常:" + ex.toString());
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Empty tokens are ignored, so a blank value never overwrites the stored copies.
     */
    private static void saveToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ImConfigPreferences.getInstance().setA3Token(token);
        writeTokenFile(token);
    }

    /**
     * Package-visible entry point used by the request callback; it delegates to saveToken.
     */
    static void persistToken(String token) {
        saveToken(token);
    }
}
