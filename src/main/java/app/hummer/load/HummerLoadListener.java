/*
 * Listener for the load and render phases of a page. Each phase has start, success and failure
 * events, and onLayoutCreated is an optional hook that does nothing by default.
 */
package app.hummer.load;

import com.didi.hummer.render.style.HummerLayout;
import com.didi.mait.sdk.bean.BundleResult;

import hummer.factory.HummerContext;

public interface HummerLoadListener {

    void onLoadStart(String url, boolean isPreload);

    void onLoadSuccess(BundleResult result);

    void onLoadFailed(String url, Exception exception);

    default void onLayoutCreated(HummerLayout view, HummerContext context) {
    }

    void onRenderStart(String url);

    void onRenderSuccess(BundleResult result);

    void onRenderFailed(Exception exception, BundleResult result);
}
