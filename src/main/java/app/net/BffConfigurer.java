/*
 * Configures the Bff library. It installs a generator of common request parameters, then sets the
 * host, logging, a waiting time and the concurrent-form flag. The generator builds a new map each
 * time it is invoked, reading session, location, app, country and device values from their
 * singletons at that moment. Each generated map therefore reflects the state current when it is
 * built.
 */
package app.net;

import android.os.Build;
import android.text.TextUtils;

import com.android.didi.bfflib.Bff;
import com.android.didi.bfflib.utils.BffLog;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;
import com.didi.sdk.util.SystemUtil;
import com.garvidor.didi.lib.SecurityLib;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

import driver.support.ActivityStateChecker;
import driver.support.DeviceInfo2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * bff 配置
 * 
 */

public class BffConfigurer {
    public static void configure() {
        Bff.getBffConfig().setCommonParamsGenerator(new Bff.BffConfig.CommonParamGenerator() {

            @Override
            public Map<String, Object> generateParams() {
                DriverApplication context = DriverApplication.getInstance();

                Map<String, Object> mCommon = new HashMap<String, Object>();
                mCommon.put("ticket", UserSession.getInstance().getTicket());
                mCommon.put("origin_id", AppInfo2.getInstance().getOriginId());
                mCommon.put("app_version", ActivityStateChecker.getVersionName(context));
                mCommon.put("lat", LocationFacade.getInstance().getLatitude());
                mCommon.put("lng", LocationFacade.getInstance().getLongitude());
                mCommon.put("appversioncode", ActivityStateChecker.getVersionCode(context));
                mCommon.put("appversion_code", ActivityStateChecker.getVersionCode(context));
                // Falls back to 0 when no product info is set, so the product_id key is always
                // present.
                mCommon.put("product_id", UserSession.getInstance().getProductInfo() == null ? 0 : UserSession.getInstance().getProductInfo().productId);
                mCommon.put("terminal_id", AppInfo2.getInstance().getTerminalId());
                mCommon.put("biz_type", 2);
                mCommon.put("utc_offset", CountryInfo.getInstance().getUtcOffset());
                mCommon.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
                mCommon.put("location_cityid", UserSession.getInstance().getCityId());
                mCommon.put("location_country", CountryInfo.getInstance().getCountryCode());
                // GCJ_02 coordinates are labelled "soso". Every other coordinate type, including
                // null, is sent as "wgs84".
                mCommon.put("map_type", LocationFacade.getInstance().getCoordinateType() == CoordinateType.GCJ_02 ? "soso" : "wgs84");
                mCommon.put("datatype", String.valueOf(2));
                mCommon.put("data_type", String.valueOf(2));

                mCommon.put("networkType", SystemUtil.getNetworkType());

                // The token is added only when both the ticket and the token are non-empty, so an
                // empty ticket suppresses it.
                if (!TextUtils.isEmpty(UserSession.getInstance().getTicket()) && !TextUtils.isEmpty(UserSession.getInstance().getA3Token())) {
                    mCommon.put("a3_token", UserSession.getInstance().getA3Token());
                }

                int orderStatus = OrderFacade.getInstance().getOrderStatus();
                // Only positive statuses are sent; 0 or a negative value leaves the key out.
                if (orderStatus > 0) {
                    mCommon.put("current_order_product_id", orderStatus);
                }

                // Built as a nested JSON object. If a put throws JSONException, the trace is
                // printed, and the fields already set are still sent under device_info.
                JSONObject deviceInfoJson = new JSONObject();
                try {
                    deviceInfoJson.put("deviceid", SecurityLib.getDeviceId(DriverApplication.getInstance()));
                    deviceInfoJson.put("model", DeviceInfo2.getModel());
                    deviceInfoJson.put("os", Build.VERSION.RELEASE);
                    deviceInfoJson.put("osType", "android");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mCommon.put("device_info", deviceInfoJson);
                // This value may be null, because CloudUrlProvider returns null while its
                // asynchronous fetch is still running.
                mCommon.put("wsgenv", CloudUrlProvider.getUrl());
                return mCommon;
            }
        });
        Bff.getBffConfig().setHostAddr(UserInfoFacade.getInstance().getHostAddr());
        // The two setOpenRequestConcurrentForm calls run in order, so false from the later call is
        // the last value passed.
        Bff.getBffConfig().setOpenRequestConcurrentForm(true);
        BffLog.setOutput(false);
        BffLog.setWriteFile(true);
        Bff.getBffConfig().setConfig("");
        Bff.getBffConfig().setServiceMaximunWaitingTime(500);
        Bff.getBffConfig().setOpenRequestConcurrentForm(false);
    }
}
