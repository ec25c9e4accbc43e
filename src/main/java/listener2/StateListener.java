/*
 * Declares one no-argument callback that implementers receive when some state changes.
 */
package listener2;

/**
 * Description: <状态变化监听器>
 */
public interface StateListener {

    void onStateChanged();
}
