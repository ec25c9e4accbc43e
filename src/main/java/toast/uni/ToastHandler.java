/*
 * Declares the three toast calls that ToastUniNative forwards each incoming message text to.
 */
package toast.uni;

public interface ToastHandler {
    void showToast(String msg);
    void showSuccessToast(String msg);
    void showFailToast(String msg);
}
