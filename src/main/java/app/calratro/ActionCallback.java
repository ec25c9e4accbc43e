/*
 * Declares a single no-argument refresh callback, onRefresh, for callers to implement.
 */
package app.calratro;

public interface ActionCallback {
    void onRefresh();
}
