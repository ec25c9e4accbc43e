/*
 * A process-wide singleton that shows one loading dialog at a time through a fresh
 * LoadingDialogController and can close it automatically after a delay. A Handler bound to the
 * looper of the thread that first calls getInstance runs the delayed dismissTask. dismiss closes
 * the dialog and cancels any pending timer, so show always starts from a clean state.
 */
package app.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LoadingManager {
    private static LoadingManager instance;
    protected final Handler handler;
    private LoadingDialogController dialog;
    private Runnable dismissTask;

    public static synchronized LoadingManager getInstance() {
        LoadingManager loadingManager;
        synchronized (LoadingManager.class) {
            if (instance == null) {
                instance = new LoadingManager();
            }
            loadingManager = instance;
        }
        return loadingManager;
    }

    private LoadingManager() {
        // Looper.myLooper() binds the handler to the creating thread, so the auto-dismiss runs
        // there and not on the thread that called show.
        this.handler = new Handler(Looper.myLooper());
        this.dismissTask = new Runnable() {
            public void run() {
                LoadingManager.this.dismiss();
            }
        };
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismissDialog();
            this.dialog = null;
        }
        // Cancelling the pending task stops an older timer from closing a dialog that was shown
        // later.
        this.handler.removeCallbacks(this.dismissTask);
    }

    public void show(Context context, boolean isCancelable, int resourceId, boolean isDismissAuto, int timeSecond) {
        // Clears the previous dialog and timer first, so the null check below always creates a new
        // controller.
        dismiss();
        if (this.dialog == null) {
            this.dialog = new LoadingDialogController(context);
        }
        // A resource id of 0 or less means no message text.
        if (resourceId > 0) {
            this.dialog.showWithMessage(isCancelable, context.getResources().getString(resourceId));
        } else {
            this.dialog.show(isCancelable);
        }
        if (isDismissAuto) {
            // timeSecond is in seconds, so 3 gives 3000 ms; the product is formed in int before it
            // is widened to long.
            this.handler.postDelayed(this.dismissTask, (long) (timeSecond * 1000));
        }
    }
}
