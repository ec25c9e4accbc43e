/*
 * Opens web pages through the Launcher from LoginHub by putting the URL, with query parameters
 * appended, into a LoginRequest's scene name. openWithTicket sets a static pending flag, which
 * consumePendingFlag reports once.
 */
package login.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.login.Launcher;
import app.login.LoginHub;
import pagemodel.LoginRequest;

import com.didi.unifylogin.base.net.pojo.request.BaseParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WebLauncher {
    /**
     * Set after each openWithTicket call and cleared by the first consumePendingFlag call that
     * sees it.
     */
    private static volatile boolean pendingFlag;

    private static String buildUrl(Context context,String url,Map<String,String> extra) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            final BaseParam param = new BaseParam(context, -1);
            Map<String,String> baseParams = param.toMap();
            if(baseParams == null) baseParams = new HashMap<>();
            // Base parameters go in first, and extra entries replace any with the same key.
            if(extra != null) baseParams.putAll(extra);
            return appendParams(url, baseParams);
        }
    }

    private static String appendParams(String url, Map<String, String> params) {
        if (!TextUtils.isEmpty(url) && params != null) {
            StringBuilder b = new StringBuilder(url);
            // Uses '&' when the URL already has a query and does not already end with '&';
            // otherwise uses '?'.
            if (url.contains("?")) {
                if (!url.endsWith("&")) {
                    b.append("&");
                }
            } else {
                b.append("?");
            }

            Set<Map.Entry<String, String>> entrys = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrys.iterator();

            // Keys and values are appended as they are, in the map's iteration order, each pair
            // followed by '&'. For example, "page" with {phone=1} gives "page?phone=1&", and a
            // null value appears as "null".
            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry != null) {
                    b.append(entry.getKey());
                    b.append("=");
                    b.append(entry.getValue());
                    b.append("&");
                }
            }

            return b.toString();
        } else {
            return url;
        }
    }

    public static boolean consumePendingFlag() {
        if(pendingFlag) {
            pendingFlag = false;
            return true;
        }
        return false;
    }

    public static void openWithTicket(Activity activity, String url, String ticket, String scene_id, String phone) {
        Map<String, String> value = new HashMap<>();
        value.put("phone", phone);
        value.put("ticket", ticket);

        // The scene id comes from the online_scene_id2 string resource; the scene_id argument is
        // not read.
        final String scenId = activity.getString(R.string.online_scene_id2);
        WebLauncher.launchUrl(activity, url, scenId, value, false);

        // Set even when launchUrl returned without launching anything.
        pendingFlag = true;
    }

    private static void launchUrl(Activity activity, String scene_name, String scene_id, Map<String,String> extra,boolean appendDefaults) {
        Launcher launcher = LoginHub.getLauncher();
        // With no launcher or no activity, nothing is launched and no error is raised.
        if(launcher != null && activity != null) {
            LoginRequest request = new LoginRequest();
            request.setActivity(activity);
            request.setSceneId(scene_id);
            if(appendDefaults) {
                request.setSceneName(buildUrl(activity, scene_name, extra));
            } else {
                request.setSceneName(appendParams(scene_name, extra));
            }
            launcher.launch(request);
        }
    }

    public static void prefetch(final Activity activity, final String id) {
    }

    public static void openUrl(Activity activity, String url) {
        // A null extra makes appendParams return the URL unchanged, and the scene id is left null.
        WebLauncher.launchUrl(activity, url, null, null, false);
    }
}
