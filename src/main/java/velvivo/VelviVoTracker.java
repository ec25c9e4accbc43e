/*
 * Sends three deferred-deeplink tracking events through OmegaSDKAdapter: a page-link page open,
 * the open result and a device fingerprint. Each method builds a fresh parameter map and adds the
 * optional fields only when they have text. An Exception thrown while building or sending is
 * caught and dropped, not passed to the caller.
 */
package velvivo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import driver.pagelink.PageLinkCallback;

import java.util.HashMap;
import java.util.Locale;

/**
 * 埋点处理
 */
public class VelviVoTracker {

    // 延迟深度链-落地页唤端
    // pub_ibt_growth_deferred_deeplink_pagelinkpage_open_st
    // 延迟深度链-落地页唤端结果
    // pub_ibt_growth_deferred_deeplink_open_st
    // 延迟深度链-指纹上送结果
    // pub_ibt_growth_deferred_deeplink_fingerprint_collect_st

    public static void trackOpenPage(final PageLinkCallback.PageLinkBean param, final String url) {
        // A null param throws on its first getter call and is caught, so no event is sent.
        try{
            HashMap<String, Object> map = new HashMap<>();
            // An empty or null bean value leaves its key out of the map instead of sending an
            // empty string.
            if (!TextUtils.isEmpty(param.getDeepLink())) {
                map.put("campaign_id",param.getDeepLink());
            }
            if (!TextUtils.isEmpty(param.getRoute())) {
                map.put("ddlcode",param.getRoute());
            }
            if (!TextUtils.isEmpty(param.getId())) {
                map.put("url",param.getId());
            }
            if (!TextUtils.isEmpty(param.getUrl())) {
                map.put("device_id",param.getUrl());
            }
            if (!TextUtils.isEmpty(url)) {
                map.put("pagelink",url);
            }
            OmegaSDKAdapter.trackEvent("pub_ibt_growth_deferred_deeplink_pagelinkpage_open_st",map);
        }catch(Exception e){

        }
    }

    public static void trackOpenResult(final PageLinkCallback.PageLinkBean param, final String openResult) {
        try{
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(param.getDeepLink())) {
                map.put("campaign_id",param.getDeepLink());
            }
            if (!TextUtils.isEmpty(param.getRoute())) {
                map.put("ddlcode",param.getRoute());
            }
            if (!TextUtils.isEmpty(param.getId())) {
                map.put("url",param.getId());
            }
            if (!TextUtils.isEmpty(param.getUrl())) {
                map.put("device_id",param.getUrl());
            }
            // status is 1 only for the result "0". Any other string, null included, gives 0.
            map.put("status",("0".equals(openResult)?1:0));
            // The value -100 marks a result that is not an integer. "timeout" fails parseInt, so
            // reason 0 and error_message "timeout" are sent. "404" parses, so it is sent as reason
            // "404", still as a string. A literal "-100", or null, also ends up on the
            // error_message path.
            int reason = -100;
            if ("0".equals(openResult)) {
            } else {
                try {
                    reason = Integer.parseInt(openResult);
                } catch (Exception e) {

                }
                if (reason == -100) {
                    map.put("reason",0);
                    map.put("error_message",openResult);
                } else {
                    map.put("reason",openResult);
                }
            }
            // entry is always added, even when the name is empty or null.
            map.put("entry",param.getName());
            OmegaSDKAdapter.trackEvent("pub_ibt_growth_deferred_deeplink_open_st", map);
        }catch(Exception e){

        }
    }

    public static void trackFingerprint(final Context context, String latitude, String longitude) {
        try{
            HashMap<String, Object> map = new HashMap<>();
            map.put("user_agent",System.getProperty("http.agent"));

            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();

            map.put("cip",intToIp(ipAddress));
            map.put("os_version", Build.VERSION.SDK_INT);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);

            map.put("dpi",dm.densityDpi);
            // The size is sent as width*height in pixels, for example "1080*2340".
            map.put("screen_size",dm.widthPixels+"*"+dm.heightPixels);

            String language = Locale.getDefault().getLanguage();
            map.put("lang", language);

            map.put("lat", latitude);
            map.put("lng", longitude);

            OmegaSDKAdapter.trackEvent("pub_ibt_growth_deferred_deeplink_fingerprint_collect_st",map);
        }catch(Exception e){

        }
    }

    /**
     * Reads the bytes from least to most significant, so 0x0100A8C0 becomes 192.168.0.1. Masking
     * after each shift keeps every part in 0 to 255, even for a negative int.
     */
    private static String intToIp(int i) {
        return (i & 0xFF ) + "." +
                ((i >> 8 ) & 0xFF) + "." +
                ((i >> 16 ) & 0xFF) + "." +
                ( i >> 24 & 0xFF) ;
    }

}
