/*
 * Receives ProgressAnimator's events: start, each intermediate value, completion with the target,
 * and release.
 */
package app.progress;

public interface ProgressListener {
    void onStart();
    void onProgress(int progress);
    void onComplete(int expectedProgress);
    void onDestroy();
}
