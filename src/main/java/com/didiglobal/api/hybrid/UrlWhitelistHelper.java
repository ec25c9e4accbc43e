/*
 * Decides whether a URL's host is allowed. The check runs only when the experiment toggle is on
 * and the build is not debuggable. The host from getHost is compared segment by segment against
 * the comma-separated list in the toggle's "url" parameter. An entry matches an equal host or a
 * whole-segment suffix of it. When the check is off, every URL is allowed; a rejection reaching
 * the end of isUrlAllowed is tracked with the URL. Below Android P the host is parsed by hand from
 * the authority, with a regex fallback.
 */
package com.didiglobal.api.hybrid;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.core.log.DriverLogger;
import experiment.ExperimentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlWhitelistHelper {

    private static String configKey = "dg_driver_externalJump_config";

    public static boolean isUrlAllowed(String url) {
        // Starts true, so a disabled whitelist allows the URL and tracks no event.
        boolean allowed = true;
        if (isWhitelistEnabled()){

            String host = getHost(url);
            DriverLogger.getInstance().debugMessage("WebFilterHelper ----host: "+host);

            ArrayList<String> whitelist = getWhitelist();
            //没有Host字段。 比如file://协议
            if (TextUtils.isEmpty(host) || whitelist == null  || whitelist.size() <= 0) {
                allowed = false;
            }else {
                // Example: "m.shop.test" splits into [m, shop, test].
                String[] hostArr = host.split("\\.");
                // This returns directly and skips the tracking below; it happens when the host is
                // made only of dots.
                if (hostArr==null || hostArr.length<1)
                    return false;

                allowed = false;
                for (int i =0; i<whitelist.size(); i++){
                    String item = whitelist.get(i);
                    if (!TextUtils.isEmpty(item)){
                        String[] itemArr = item.split("\\.");
                        //item 段数多于 host 时跳过
                        if (itemArr==null || itemArr.length>hostArr.length){
                            continue;
                        }
                        //如果相等则 忽略大小写 比较
                        if (itemArr.length == hostArr.length)
                            allowed = item.equalsIgnoreCase(host);
                        //如果不相等，从末尾开始比较后缀
                        else {
                            boolean sacnResult = false;
                            // Compares from the last segment backwards: entry "shop.test" matches
                            // "m.shop.test" but fails on "m.badshop.test" at "shop" against
                            // "badshop", so whole segments must match.
                            for (int j = itemArr.length-1, k = hostArr.length-1; j>= 0; j--,k--){
                                sacnResult = itemArr[j].equalsIgnoreCase(hostArr[k]);
                                if (!sacnResult){
                                    break;
                                }
                            }
                            allowed = sacnResult;
                        }

                        // Stops at the first matching entry; a failed entry's false is overwritten
                        // by the next entry.
                        if (allowed)
                            break;
                    }
                }


            }
        }
        if (!allowed){
            // The analytics event carries the full URL under "url".
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("url",url);
            OmegaSDKAdapter.trackEvent("gd_H5_whitelist_limit_sw",params);
        }
        return allowed;
    }

    /**
     * Scans from the end over digits and returns the index of ':' only if only digits follow it:
     * "h.test:8080" gives 6, "h.test" gives -1 on reaching 't', "[::1]" gives -1 on ']'.
     */
    private static int findPortSeparator(String hostAndPort) {
        if (null == hostAndPort) {
            return -1;
        }
        for (int i = hostAndPort.length() - 1; i >= 0; i--) {
            final char ch = hostAndPort.charAt(i);
            if (':' == ch) {
                return i;
            } else if (ch < '0' || ch > '9') {
                return -1;
            }
        }
        return -1;
    }
    public static boolean isWhitelistEnabled(){

         // debug不开启拦截
         if (DriverApplication.getInstance().isDebuggable()) {
             // Debuggable builds never filter.
             return false;
         }
         // The toggle defaults to off when it is not configured.
         return ExperimentManager.getToggle(configKey,false).isAllowed();
    }


    /**
     * @return the host contained in the url, "" for an empty url, or null if it cannot be determined
     */
    public static String getHost(String url) {
        if (!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            if (null != uri) {
                String host = null;
                // Below P, the host is cut from the encoded authority by getHostFromAuthority
                // instead of Uri.getHost.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    // 低版本不使用 getHost，自行从 authority 中解析
                    host = getHostFromAuthority(uri);
                }else{
                    host = uri.getHost();
                }

                // Fallback for URLs without an authority: "shop.test/path" parses with no host,
                // and lookingAt matches "shop.test" at the start; with no match, null is returned.
                if (null == host) {
                    Matcher m = HOST_PATTERN.matcher(url);
                    if ( m.lookingAt() ) {
                        return m.group();
                    }
                }
                return host;
            }
        }

        // A null or empty URL gives "", which isUrlAllowed treats as having no host.
        return "";
    }

    /**
     * Matches runs of word characters or hyphens joined by at least one dot.
     */
    private static final Pattern HOST_PATTERN = Pattern.compile("(([\\w\\-]+)(\\.[\\w\\-]+)+)");
    private static String getHostFromAuthority(Uri uri) {
        final String encodedAuthority = uri.getEncodedAuthority();
        if (null == encodedAuthority) {
            return null;
        }

        String authority = encodedAuthority;
        // Cuts the authority at its first backslash, but only when that backslash is not at index
        // 0.
        final int slash = authority.indexOf('\\');
        if (slash > 0) {
            // Remove everything after the first backslash.
            authority = authority.substring(0, slash);
        }
        int indexAt = authority.lastIndexOf('@');
        indexAt += 1;
        int indexColon = findPortSeparator(authority);
        String host;
        if (indexColon == -1) {
            host = authority.substring(indexAt);
        } else {
            host = authority.substring(indexAt, indexColon);
        }
        // The host is percent-decoded only after slicing.
        return Uri.decode(host);
    }


    public static ArrayList<String> getWhitelist(){

        ArrayList<String> whitelist = new ArrayList<>();

        try{
            // The list is the toggle experiment's "url" parameter, defaulting to "".
            String urls =  ExperimentManager.getToggle(configKey,false).getExperiment().getParam("url","");
            if (!TextUtils.isEmpty(urls)){
                String[] urlArr = urls.split(",");
                if (urlArr!=null){
                    for (int i=0; i<urlArr.length; i++){
                        // The emptiness test comes before trim, so a whitespace-only entry is
                        // stored as "", which isUrlAllowed skips.
                        if (!TextUtils.isEmpty(urlArr[i]))
                            whitelist.add(urlArr[i].trim());
                    }
                }
            }
        }catch (Exception e){
             // Any exception returns the entries collected so far; an empty list makes
             // isUrlAllowed reject any URL while the check is on.
             e.printStackTrace();
         }
        return whitelist;
    }

}
