/*
 * Caches a URL fetched asynchronously from LogSink. getUrl returns the cached value when it is
 * non-empty; otherwise it starts a fetch and returns null at once.
 */
package app.net;

import android.text.TextUtils;

import logging.LogSink;

import app.concurrent.BackgroundExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

class CloudUrlProvider {

    private static final AtomicBoolean fetching = new AtomicBoolean(false);
    private static String url;

    // 异步获取，同一时间只允许一个获取任务
    private static void fetchUrl() {
        // getAndSet checks and claims the flag in one step, so concurrent callers start at most
        // one fetch. After an empty result, the next getUrl fetches again.
        if (fetching.getAndSet(true)) {
            return;
        }
        fetching.set(true);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                setUrl(LogSink.query("http://cloud/net"));
                fetching.set(false);
            }
        });
    }

    static String setUrl(String url) {
        CloudUrlProvider.url = url;
        return CloudUrlProvider.url;
    }

    public static String getUrl() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        fetchUrl();
        return null;
    }
}
