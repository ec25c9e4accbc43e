/*
 * Worker-thread callbacks for a download task starting and ending with a resource id, and for all
 * downloads finishing; each may throw.
 */
package app.download;

import androidx.annotation.WorkerThread;

import com.didi.dynamic.manager.DownloadTask;

public interface DownloadListener {
    @WorkerThread
    void onDownloadStart(DownloadTask task) throws Exception;

    @WorkerThread
    void onDownloadEnd(DownloadTask task, int resId) throws Exception;

    @WorkerThread
    void onFinishAllDownload() throws Exception;
}
