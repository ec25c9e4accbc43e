package uicore;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Holds the dialogs that were asked for before the home page could show them, and shows them in
 * order once the page dispatches; a finishing page keeps them for the next one.
 */
public final class DialogDispatcher {

    /** A dialog waiting to be shown on an activity. */
    public interface PendingDialog {
        void show(Activity activity);
    }

    private static final DialogDispatcher INSTANCE = new DialogDispatcher();
    private final Queue<PendingDialog> pending = new ArrayDeque<>();

    private DialogDispatcher() {
    }

    public static DialogDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void post(PendingDialog dialog) {
        pending.add(dialog);
    }

    public void dispatch(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PendingDialog dialog;
        while ((dialog = poll()) != null) {
            dialog.show(activity);
        }
    }

    private synchronized PendingDialog poll() {
        return pending.poll();
    }
}
