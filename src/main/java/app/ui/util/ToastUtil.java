/*
 * Toast helpers for the app. Most show methods forward text to MessageToaster, either directly or
 * after looking up a string resource in the application resources. The two deprecated methods
 * build a custom long toast from a layout with an optional icon. On API 25 and below, CompatToast
 * uses reflection on the framework Toast internals to wrap its handler callback or show runnable,
 * so exceptions thrown while the toast is shown are swallowed instead of crashing the app.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;
import app.driver.proxy.MessageToaster;

import java.lang.reflect.Field;

public final class ToastUtil {
    /**
     * The view is inflated with no parent root. Any inflation failure returns a NoOpToast, so
     * callers can call show() without checking the result.
     */
    private static Toast buildToast(String text, int iconRes, int duration, int gravity) {
        DriverApplication driverApplication = DriverApplication.getInstance();
        View view = null;
        try {
            view = LayoutInflater.from(driverApplication).inflate(R.layout.layout_ll_toast, null);
        } catch (Exception unused) {
            return new NoOpToast(driverApplication);
        }

        // A negative iconRes hides the whole icon container, while 0 and above are used as a
        // drawable ID.
        if (iconRes > -1) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconRes);
        } else {
            view.findViewById(R.id.iv_container).setVisibility(View.GONE);
        }

        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(text);
        // The content description repeats the text so accessibility services read the message
        // aloud.
        textView.setContentDescription(text);

        Toast toast = new CompatToast(driverApplication);
        toast.setDuration(duration);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        return toast;
    }

    /**
     * Looks up a field by name in the object's class and then in its direct superclass only,
     * logging each failed step. It returns null when neither class declares the field or access
     * fails, so a stored null cannot be told apart from a failure.
     */
    private static Object getFieldValue2(Object object, String fieldName) {
        Field field = null;
        try {
            field = object.getClass().getDeclaredField(fieldName);
        } catch (Throwable e) {
            DriverLogger.getInstance().infoDefault("getFieldValue()>> getClass().getDeclaredField");
        }

        if (field == null) {
            try {
                field = object.getClass().getSuperclass().getDeclaredField(fieldName);
            } catch (Throwable th) {
                DriverLogger.getInstance().infoDefault("getFieldValue >> getClass().getSuperclass().getDeclaredField");
            }
        }

        if (field != null) {
            try {
                field.setAccessible(true);
                return field.get(object);
            } catch (Throwable th) {
                DriverLogger.getInstance().infoDefault("getFieldValue >> field.get() ");
            }
        }
        return null;
    }

    /**
     * Uses the same two-level lookup as getFieldValue2 and returns true only when the value was
     * actually written.
     */
    private static boolean setFieldValue(Object object, String fieldName, Object value) {
        Field field = null;
        try {
            field = object.getClass().getDeclaredField(fieldName);
        } catch (Throwable e) {
            DriverLogger.getInstance().infoDefault("setFieldValue >> getClass().getDeclaredField(name)");
        }

        if (field == null) {
            try {
                field = object.getClass().getSuperclass().getDeclaredField(fieldName);
            } catch (Throwable th) {
                DriverLogger.getInstance().infoDefault("setFieldValue >> getClass().getSuperclass().getDeclaredField(name)");
            }
        }

        if (field != null) {
            try {
                field.setAccessible(true);
                field.set(object, value);
                return true;
            } catch (Throwable th) {
                DriverLogger.getInstance().infoDefault("setFieldValue >> getClass().getSuperclass().getDeclaredField(name)");
            }
        }
        return false;
    }

    private static Toast createToast(String text, int iconRes, int duration) {
        return buildToast(text, iconRes, duration, 2);
    }

    @Deprecated
    public static void showToast(String text) {
        // Shows a long-duration toast with the common alert icon.
        createToast(text, R.drawable.icon_common_toast_alert, Toast.LENGTH_LONG).show();
    }

    public static void showInfo(String content) {
        MessageToaster.getInstance().showInfo(content);
    }

    public static void showAlertRes(int res) {
        // The ID is resolved through the application's resources, and an unknown ID throws
        // Resources.NotFoundException.
        showAlert(DriverApplication.getInstance().getResources().getString(res));
    }

    public static void showAlert(String content) {
        MessageToaster.getInstance().showAlert(content);
    }

    @Deprecated
    public static void showToastWithIcon(String text, int iconRes) {
        createToast(text, iconRes, Toast.LENGTH_LONG).show();
    }

    public static void showMessageRes(int res) {
        showMessage(DriverApplication.getInstance().getResources().getString(res));
    }

    public static void showMessage(String content) {
        MessageToaster.getInstance().showMessage(content);
    }

    public static void showNotice(String content) {
        MessageToaster.getInstance().showNotice(content);
    }

    public static void showWarningRes(int res) {
        showWarning(DriverApplication.getInstance().getResources().getString(res));
    }

    public static void showWarning(String content) {
        MessageToaster.getInstance().showWarning(content);
    }

    public static void showSuccessRes(int res) {
        showSuccess(DriverApplication.getInstance().getResources().getString(res));
    }

    public static void showSuccess(String content) {
        MessageToaster.getInstance().showSuccess(content);
    }

    /**
     * A toast that is not shown for a finishing Activity context and that otherwise wraps the
     * framework's internal handler before showing.
     */
    public static final class CompatToast extends Toast {
        private Context context;

        public CompatToast(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void show() {
            // This early return happens before the try, so with a finishing Activity context
            // super.show() is skipped and nothing is displayed.
            if ((this.context instanceof Activity) && ((Activity) this.context).isFinishing()) {
                return;
            }
            try {
                // On API 25 and below, wrap the toast's internal handler or show runnable so their exceptions are swallowed
                Object tn;
                // Every return inside this try still reaches the finally block, so super.show()
                // runs whether or not wrapping succeeded. On API 26 and above, or when mTN cannot
                // be read, nothing is wrapped.
                if (Build.VERSION.SDK_INT > 25 || (tn = getFieldValue2(this, "mTN")) == null) {
                    return;
                }
                Object handler = getFieldValue2(tn, "mHandler");
                // For messages without a Runnable callback, Handler.dispatchMessage offers them to
                // mCallback first. Because SafeHandlerCallback returns true, the handler's own
                // handleMessage then runs only inside the wrapper's try.
                if (handler instanceof Handler && setFieldValue(handler, "mCallback", new SafeHandlerCallback((Handler) handler))) {
                    return;
                }
                // Fallback when no callback could be installed on the handler: the mShow runnable
                // is wrapped instead.
                Object runnable = getFieldValue2(tn, "mShow");
                if (!(runnable instanceof Runnable)) {
                    return;
                }
                setFieldValue(tn, "mShow", new SafeRunnable((Runnable) runnable));
            } finally {
                super.show();
            }
        }
    }

    /**
     * Returned when the toast layout cannot be inflated; its empty show() means the toast never
     * appears.
     */
    public static final class NoOpToast extends Toast {
        public NoOpToast(Context context) {
            super(context);
        }

        @Override
        public void show() {
        }
    }

    private static final class SafeHandlerCallback implements Handler.Callback {
        final Handler androidHandler;

        SafeHandlerCallback(Handler handler) {
            this.androidHandler = handler;
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Returns true even after a failure, so the message counts as handled and is not
            // passed to the handler a second time.
            try {
                this.androidHandler.handleMessage(msg);
                return true;
            } catch (Throwable th) {
                return true;
            }
        }
    }

    private static final class SafeRunnable implements Runnable {
        final Runnable runnable;

        SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            // Any throwable from the wrapped runnable is discarded.
            try {
                this.runnable.run();
            } catch (Throwable th) {
            }
        }
    }
}
