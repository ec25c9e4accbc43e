/*
 * Listener for report progress: start, stop, progress by index with an end flag, and error codes.
 */
package app.trafficreport2;

/**
 * 上报事件监听器
 */
public interface TrafficReportListener {
    void onStart();

    void onStop();

    void onProgress(int index, boolean isEnd);

    void onError(int code);
}
