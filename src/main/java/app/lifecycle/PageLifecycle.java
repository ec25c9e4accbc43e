/*
 * Adds pause, resume, start and stop callbacks to the inherited create and destroy pair.
 */
package app.lifecycle;

/**
 * 页面生命周期事件
 */
public interface PageLifecycle extends EventListenerSource {
    void onPause();
    void onResume();
    void onStart();
    void onStop();
}
