/*
 * Declares the no-argument callback run after a popup window closes.
 */
package app.popup;

public interface DismissCallback {
    void onDismiss();
}
