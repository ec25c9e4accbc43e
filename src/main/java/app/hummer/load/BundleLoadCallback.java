/*
 * Callbacks for the stages of a bundle: preparation, the load outcome, the render outcome and
 * finishing. Failures carry the exception and, where available, the URL or result.
 */
package app.hummer.load;

import com.didi.mait.sdk.bean.BundleResult;

public interface BundleLoadCallback {

    void onPrepare();

    void onLoadSuccess(BundleResult bundleResult);

    void onLoadFailed(String url, Exception exception);

    void onRenderSuccess(BundleResult bundleResult);

    void onRenderFailed(Exception exception, BundleResult bundleResult);

    void onFinish();
}
