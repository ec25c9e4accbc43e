/*
 * Holds a single loading dialog for the whole process. Each show method first calls dismiss, so a
 * new DialogController replaces the old one and any pending auto-dismiss is removed. A timed show
 * then posts dismissRunnable to handler. showForTag stores a tag in the controller so that
 * dismissByTag closes only a matching dialog.
 */
package driver.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class LoadingManager {
    private static LoadingManager instance;
    private DialogController dialog;
    /**
     * Bound to the looper of the thread that first calls getInstance; the timed dismiss runs
     * there.
     */
    protected final Handler handler = new Handler(Looper.myLooper());
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private LoadingManager() {

    }


    public synchronized static LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    /**
     * 显示loading对话框
     */
    public void showForResource(@NonNull Context activity, boolean hasCancel, int resId) {
        // A resId of 0 or less gives an empty message, which falls back to the default loading
        // text. The 25 s timeout goes unused because the timer flag is false.
        showForMessageTimed(activity, hasCancel, resId > 0 ? activity.getResources().getString(resId) : "", false, 25);
    }

    public void showForMessage(@NonNull Context activity, boolean hasCancel, String message) {
        showForMessageTimed(activity, hasCancel, message, false, 25);
    }

    /**
     * 显示loading对话框，时间可设置，单位s
     *
     * @param canCancel 是否可取消，true时timeout才有作用
     */
    public void showForMessageTimed(Context activity, boolean hasCancel, String message, boolean canCancel, int timeout) {
        dismiss();
        // The dismiss() above always leaves dialog null, so a fresh controller is made every time.
        if (dialog == null) {
            dialog = new DialogController(activity);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.showLoadingMessage(hasCancel, message);
        } else {
            dialog.showLoading(hasCancel);
        }
        if (canCancel) {
            // The timeout is in seconds; for example, 25 becomes a 25 000 ms delay.
            handler.postDelayed(dismissRunnable, timeout * 1000);
        }
    }

    /**
     * 通过tag记录请求
     */
    public void showForTag(Context activity, boolean hasCancel, String message, boolean canCancel, int timeout, String tag) {
        dismiss();
        dialog = new DialogController(activity, tag);
        if (!TextUtils.isEmpty(message)) {
            dialog.showLoadingMessage(hasCancel, message);
        } else {
            dialog.showLoading(hasCancel);
        }
        if (canCancel) {
            handler.postDelayed(dismissRunnable, timeout * 1000);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        handler.removeCallbacks(dismissRunnable);
    }

    /**
     * Returns 1 when no dialog is held. Returns 2 when tag equals the held tag and the dialog has
     * been closed with its timer removed. Returns 3 when the tags differ or tag is null, and
     * nothing changes.
     */
    public int dismissByTag(String tag) {
        if (dialog == null) {
            return 1;
        } else {
            if (tag != null && tag.equals(dialog.getMessage())) {
                dialog.dismiss();
                dialog = null;
                handler.removeCallbacks(dismissRunnable);
                return 2;
            } else {
                return 3;
            }
        }
    }
}
