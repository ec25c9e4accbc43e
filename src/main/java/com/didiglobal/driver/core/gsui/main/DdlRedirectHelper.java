/*
 * Asks a backend gateway for a deep-link landing page and opens it in a web view if the reply
 * comes back fast enough. fetchRedirectUrl fills a BffRequest with app, time and user-agent
 * parameters, then sends it from the advertising-ID callback, and only when that ID is non-empty.
 * The shared startTime is reset just before sending, so the check measures only the request round
 * trip. A late reply is logged and reported as an analytics event instead of opening the page; a
 * failure is only logged.
 */
package com.didiglobal.driver.core.gsui.main;

import android.os.Build;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.gsui.main.model.DDLResponse;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.HashMap;
import java.util.Locale;

import app.core.log.DriverLogger;
import app.net.BffClient;
import app.net.BffRequest;
import driver.support.DeviceInfo2;
import driver.support.TimeUtils;

public class DdlRedirectHelper {
    /**
     * Reference point for the response-time check; it is static, so overlapping fetches share and
     * overwrite it.
     */
    private static long startTime = 0L;

    // 深度链路重定向首页逻辑
    public static void fetchRedirectUrl() {
        startTime = TimeUtils.now();
        final BffRequest<DDLResponse> request = new BffRequest<>(
                "ibt-guarana-mis-ads_data_gateway/getRedirectUrlByUserEvent",
                new ResponseCallback<DDLResponse>() {
                    @Override
                    public void onSuccess(String s, DDLResponse ddlResponse) {
                        // Only errno 0 with a non-empty landingPageLink leads anywhere; every
                        // other successful reply is dropped without logging.
                        if (ddlResponse != null && ddlResponse.getErrno() == 0) {
                            if (ddlResponse.data != null && !TextUtils.isEmpty(ddlResponse.data.landingPageLink)) {
                                final long time = TimeUtils.now();
                                // The elapsed value is in TimeUtils.now() units: with startTime
                                // 100, a reply at 101 gives 1 and opens the page, while a reply at
                                // 104 gives 4 and takes the timeout branch with duration "4".
                                if (time - startTime <= 2) {
                                    DriverLogger.getInstance().reportDiagnose("DDL Response  success,  time =  : " + String.valueOf(time - startTime));
                                    WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(),
                                            ddlResponse.data.landingPageLink, false);
                                } else {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("duration", String.valueOf(time - startTime));
                                    OmegaSDKAdapter.trackEvent("tech_ddl_api_response_timeout", params);
                                    DriverLogger.getInstance().reportDiagnose("DDL Response  timeout,  time =  : " + String.valueOf(time - startTime));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s, NBaseResponse nBaseResponse) {
                        DriverLogger.getInstance().reportDiagnose("DDL Response  onReceiveError");
                    }
                }
        );

        // This is null when no AppEventService implementation was found.
        request.addParam("appEventType", AppEventTracker.getInstance().getAppEventType());
        request.addParam("appId", DriverApplication.getInstance().getApplication().getPackageName());
        request.addParam("lat", "0");
        request.addParam("timestamp", String.valueOf(TimeUtils.now()));
        request.addParam("userAgent", buildUserAgent());

        DeviceInfo2.getAdvertisingIdAsync(DriverApplication.getInstance(), new DeviceInfo2.IdCallback() {
            @Override
            public void onResult(String rdId) {
                // An empty or null advertising ID ends the flow here: no request is sent and
                // neither response callback runs.
                if (!TextUtils.isEmpty(rdId)) {
                    // 修改倒计时时长，减去三方依赖耗时
                    startTime = TimeUtils.now();
                    request.addParam("rdid", rdId);
                    BffClient.getInstance().callRequest(request);
                }
            }
        });
        // Recorded on every fetch, whether or not the redirect request is ever sent.
        AppEventTracker.getInstance().trackEvent("session_start");
    }

    /**
     * 构建UA:
     * Android 8.0.1; en_US; SM-A520N; Build/OPM2.171019.029
     */
    private static String buildUserAgent() {
        // Locale.toString gives the language_country form, for example en_US, which fills the
        // second field.
        StringBuilder sb = new StringBuilder();
        sb.append("Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("; ");
        Locale locale = Locale.getDefault();
        sb.append(locale);
        sb.append("; ");
        sb.append(Build.MODEL);
        sb.append("; Build/");
        sb.append(Build.ID);
        return sb.toString();
    }
}
