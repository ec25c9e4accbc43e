package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a plain text toast on the main thread, with the application context so that no activity
 * is kept. The map code calls it either on the shared instance with a context, or on an instance
 * made for a context with a kind (short or long).
 */
public final class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper(null);

    private final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String message, int duration) {
        if (context == null || message == null) {
            return;
        }
        Context app = context.getApplicationContext();
        Runnable show = () -> Toast.makeText(app, message,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** The kind 1 is a long toast, any other a short one. */
    public void show(int kind, String message) {
        show(context, message, kind == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
