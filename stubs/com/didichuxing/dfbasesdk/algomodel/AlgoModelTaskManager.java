/*
 * Stand-in for the collection SDK's model fetcher (dfbasesdk, not served by any registry). The
 * models come from the maker's model server, which this machine has no stand-in for: each fetch
 * reports that the download failed (state 13) and then fails, so no model path is handed on.
 */
package com.didichuxing.dfbasesdk.algomodel;

public final class AlgoModelTaskManager {

    static final int STATE_DOWNLOAD_FAILED = 13;

    private AlgoModelTaskManager() {
    }

    public static void m(a_2 task, String configUrl, String fallbackUrl, String apiVersion) {
        if (task == null || task.callback == null) {
            return;
        }
        task.callback.b(task.jumpType, STATE_DOWNLOAD_FAILED, "no model server here");
        task.callback.onFail(task.jumpType);
    }
}
