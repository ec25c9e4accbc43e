/*
 * Three callbacks: one each for confirm, dismiss and cancel.
 */
package app.ui2;

public interface ConfirmListener {
    void onConfirm();
    void onDismiss();
    void onCancel();
}
