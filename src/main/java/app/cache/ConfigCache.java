/*
 * Returns experiment results by key through a Loader, memoising them in a map shared by every
 * instance when caching is requested. On a miss the loader runs and its result is stored. The
 * first non-null fetch of each non-empty key per instance goes to the listener, if one is set,
 * tagged with its source.
 */
package app.cache;

import android.text.TextUtils;

import java.util.HashMap;

public class ConfigCache {
    private static final Loader loader = new DefaultLoader();

    private static HashMap<String, nv.ExperimentResult> cache = null;

    public interface Listener {
        void onFetched(String key, String source);
    }

    private nv.ExperimentResult fetch(String key, boolean isTest, boolean cacheable) {
        if (null == cache) cache = new HashMap<>();
        nv.ExperimentResult result = null;
        String source = "";
        if (cacheable) {
            result = cache.get(key);
            source = "[cache]";
        }

        if (null == result) {
            result = loader.load(key, isTest);
            if (cacheable) {
                // A null result is stored as well, but it still reads as a miss, so the loader
                // runs again on the next fetch.
                cache.put(key, result);
            }
            source = "[apollo]";
        }

        //log
        if (null != listener && null != result && !TextUtils.isEmpty(key) && null == loggedKeys.get(key)) {
            loggedKeys.put(key, true);
            listener.onFetched(key, source + result.getData().toString());
        }
        return result;
    }

    public nv.ExperimentResult get(String key) {
        return fetch(key, false, true);
    }

    private HashMap<String, Boolean> loggedKeys = new HashMap<>();
    private Listener listener;
    public ConfigCache(){};
}
