/*
 * Times bundle loading and rendering and reports each outcome as an analytics event through
 * OmegaSDKAdapter. onLoadStart and onRenderStart record start stamps. Each success or failure
 * callback computes the elapsed time since its stamp and sends a load or render event. The render
 * event also carries the last load duration, so the figures assume the order start, load outcome,
 * render outcome; a render reported with no load before it carries the earlier load duration, or 0
 * if no load has been recorded.
 */
package app.hummer.load;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.BundleResult;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import hummer.core.AppInfo2;

public class HummerLoadTracker implements HummerLoadListener {

    /**
     * Stamps come from System.currentTimeMillis. A new start overwrites the previous stamp, so one
     * instance times one load and one render at a time.
     */
    private long loadStartTime;
    private long loadDuration;
    private long renderStartTime;
    private long renderDuration;

    private void trackLoad(String url, BundleResult result, boolean isSuccess, String exception) {
        Map<String, Object> params = new HashMap<>();
        if (result != null) {
            params.put("public_version", result.jsVersion);
            BundleConfig.Module module = result.module;
            if (module != null) {
                // When the result has a module, its name replaces the passed URL. Success calls
                // pass an empty URL and rely on this; failure calls pass a null result, so the
                // caller's URL is kept.
                url = module.moduleName;
                params.put("module_version", module.version);
            }
        }
        params.put("app_id", AppInfo2.getAppId());
        params.put("url", url);
        params.put("load_time", loadDuration);
        params.put("is_success", isSuccess);
        // Success calls pass an empty string, so only failure events carry an exception entry.
        if (!TextUtils.isEmpty(exception)) {
            params.put("exception", exception);
        }
        OmegaSDKAdapter.trackEvent("tech_driver_hummer_load", params);
    }

    private void trackRender(BundleResult result, boolean isSuccess, String exception) {
        Map<String, Object> params = new HashMap<>();
        if (result != null) {
            params.put("public_version", result.jsVersion);
            if (result.module != null) {
                params.put("url", result.module.moduleName);
                params.put("module_version", result.module.version);
            }
        }
        params.put("app_id", AppInfo2.getAppId());
        params.put("render_time", renderDuration);
        params.put("is_success", isSuccess);
        params.put("load_time", loadDuration);
        if (!TextUtils.isEmpty(exception)) {
            params.put("exception", exception);
        }
        OmegaSDKAdapter.trackEvent("tech_driver_hummer_render", params);
    }

    @Override
    public void onLoadFailed(String url, Exception exception) {
        loadDuration = System.currentTimeMillis() - loadStartTime;
        // A null exception becomes an empty string, so the event is sent without an exception key.
        trackLoad(url, null, false, exception != null ? exception.toString() : "");
    }

    @Override
    public void onRenderFailed(Exception exception, BundleResult result) {
        renderDuration = System.currentTimeMillis() - renderStartTime;
        trackRender(result, false, exception != null ? exception.toString() : "");
    }

    @Override
    public void onLoadSuccess(BundleResult result) {
        loadDuration = System.currentTimeMillis() - loadStartTime;
        trackLoad("", result, true, "");
    }

    @Override
    public void onRenderSuccess(BundleResult result) {
        renderDuration = System.currentTimeMillis() - renderStartTime;
        trackRender(result, true, "");
    }

    @Override
    public void onLoadStart(String url, boolean isPreload) {
        loadStartTime = System.currentTimeMillis();
    }

    @Override
    public void onRenderStart(String url) {
        renderStartTime = System.currentTimeMillis();
    }
}
