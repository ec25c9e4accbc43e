/*
 * Receives progress as an int and as transferred versus total byte counts.
 */
package app.callback;

public interface ProgressCallback {
    void onProgress(int progress);

    void onBytesTransferred(long currentBytes, long totalBytes);
}
