/*
 * Declares the create and destroy callbacks that event sources implement.
 */
package app.lifecycle;

/**
 * 事件源接口
 */
public interface EventListenerSource {
    void onCreate();
    void onDestroy();
}
