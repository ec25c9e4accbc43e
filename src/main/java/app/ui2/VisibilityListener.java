/*
 * Callbacks for when something is shown and when it is hidden.
 */
package app.ui2;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
