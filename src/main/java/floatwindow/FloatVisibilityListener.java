/*
 * Callbacks fired when the app moves between foreground and background.
 */
package floatwindow;

/**
 * 应用前后台可见性监听。
 */
public interface FloatVisibilityListener {
    void onAppForeground();
    void onAppBackground();
}
