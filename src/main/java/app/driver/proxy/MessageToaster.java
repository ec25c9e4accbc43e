package app.driver.proxy;

import android.content.Context;

import app.services.ServiceLocator;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.ui.widget.ToastHelper2;

/**
 * Shows the app's short messages: info, notice, alert and warning through the LogApi bound in
 * ServiceLocator (nothing shows without one); message and success, which LogApi lacks, with the UI
 * kit's toast, plain or with the success icon. Nothing shows before the application exists.
 */
public final class MessageToaster {

    private static final int PLAIN = 0;
    private static final int SUCCESS = 2;

    private final LogApi delegate;

    private MessageToaster() {
        this.delegate = (LogApi) ServiceLocator.lookup(LogApi.class).get();
    }

    public static MessageToaster getInstance() {
        return Holder.INSTANCE;
    }

    public void showInfo(String content) {
        if (delegate != null) {
            delegate.showInfo(content);
        }
    }

    public void showMessage(String content) {
        show(content, PLAIN);
    }

    public void showNotice(String content) {
        if (delegate != null) {
            delegate.showNotice(content);
        }
    }

    public void showAlert(String content) {
        if (delegate != null) {
            delegate.showAlert(content);
        }
    }

    public void showWarning(String content) {
        if (delegate != null) {
            delegate.showWarning(content);
        }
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
