package app.driver.proxy;

/**
 * The app's short messages, one method for each kind; the service registry names its
 * implementation (app.log.toast.LogBridge) and MessageToaster forwards to it.
 */
public interface LogApi {

    void showNotice(String msg);

    void showError(String msg);

    void showTip(String msg);

    void showAlert(String msg);

    void showWarning(String msg);

    void showInfo(String msg);
}
