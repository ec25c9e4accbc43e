/*
 * Argument-free callback pair for confirming or cancelling.
 */
package app.mapdialog;

public interface DialogCallback {
    void onConfirm();

    void cancel();
}
