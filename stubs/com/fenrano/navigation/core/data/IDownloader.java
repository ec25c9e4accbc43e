/*
 * Stand-in for the navigation engine's downloader (the engine is not rebuilt): the callback that
 * hears how a download of enlarged-view data ended.
 */
package com.fenrano.navigation.core.data;

public interface IDownloader {

    interface DownloaderCallback {
        void onSuccess(byte[] result);

        /** Vector enlarged-view data arrived for the url under its key. */
        void onVecSuccess(String url, String key, byte[] result, int vecFlag);

        void onFail(int error);
    }
}
