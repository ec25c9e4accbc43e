/*
 * Callbacks for bundle loading: a loaded result, a cache-check outcome, or a failure.
 */
package bundle;

import com.didi.mait.sdk.bean.BundleResult;

public interface BundleLoadListener {
    void onLoaded(BundleResult bundleResult);

    void onCacheChecked(boolean cacheValid);

    void onLoadFailed(Exception exc);
}
