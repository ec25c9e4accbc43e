package titlebar;

import android.app.Activity;

import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports that a page set up its title bar: the page, its name, its toast and tag, and whether
 * the page has a title bar at all.
 */
public final class TitleBarTracker {

    private TitleBarTracker() {
    }

    public static void track(Activity activity, TitleBar titleBar, String pageName, String toast, int tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", activity == null ? null : activity.getClass().getSimpleName());
        map.put("pagename", pageName);
        map.put("toast", toast);
        map.put("tag", tag);
        map.put("has_titlebar", titleBar != null ? 1 : 0);
        OmegaSDKAdapter.trackEvent("gd_titlebar_setup", map);
    }
}
