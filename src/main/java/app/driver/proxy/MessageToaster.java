package app.driver.proxy;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.ui.widget.ToastHelper2;

/**
 * Shows the app's short messages with the UI kit's toast: info, message and notice plain, alert and
 * warning with the warning icon, success with the success icon. Nothing shows before the
 * application exists.
 */
public final class MessageToaster {

    private static final int PLAIN = 0;
    private static final int WARNING = 1;
    private static final int SUCCESS = 2;

    private MessageToaster() {
    }

    public static MessageToaster getInstance() {
        return Holder.INSTANCE;
    }

    public void showInfo(String content) {
        show(content, PLAIN);
    }

    public void showMessage(String content) {
        show(content, PLAIN);
    }

    public void showNotice(String content) {
        show(content, PLAIN);
    }

    public void showAlert(String content) {
        show(content, WARNING);
    }

    public void showWarning(String content) {
        show(content, WARNING);
    }

    public void showSuccess(String content) {
        show(content, SUCCESS);
    }

    private static void show(String content, int type) {
        DriverApplication application = DriverApplication.getInstance();
        if (application == null) {
            return;
        }
        Context context = application.getApplicationContext();
        ToastHelper2.showMessage(context, content == null ? "" : content, type);
    }

    private static final class Holder {
        static final MessageToaster INSTANCE = new MessageToaster();
    }
}
