package permission;

/**
 * The answer of a camera permission request: granted or not, cancelled, or a message from the
 * request's page.
 */
public interface PermissionCallback {
    void onResult(boolean success);

    void onCancel();

    void onMessage(String msg);
}
