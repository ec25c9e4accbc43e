/*
 * Holds one alert or progress DialogFragment and shows or dismisses it against a weakly held
 * activity, doing nothing when the activity is gone, finishing or not a FragmentActivity. Callers
 * set the dialog first, optionally the cancelable flag, then call showWhenReady or a dismiss
 * method; the WhenReady variants post the action to an activity lifecycle handler instead of
 * running it at once.
 */
package im.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.beatles.im.common.IMLifecycleHandler;
import com.didi.beatles.im.views.dialog.IMAlertDialogFragment;
import com.didi.beatles.im.views.dialog.IMProgressDialogFragment;

import java.lang.ref.WeakReference;

/**
 * 封装DialogFragment的显示与关闭，实现让UI层不用关心Dialog show的时机
 *
 */
public class IMDialogManager {
    /**
     * Weak so the manager does not keep a closed activity alive; canShow reads it again on every
     * call.
     */
    private WeakReference<Activity> activityRef;
    private DialogFragment dialog;
    private boolean cancelable = false;

    public IMDialogManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Also guards dismissing, so dismiss is skipped when no dialog is set or the activity is
     * finishing.
     */
    private boolean canShow() {
        if (dialog == null) {
            return false;
        }

        if (activityRef == null || activityRef.get() == null) {
            return false;
        }

        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (!(activity instanceof FragmentActivity)) {
            return false;
        }

        if (((FragmentActivity) activity).getSupportFragmentManager() == null) {
            return false;
        }

        return true;
    }

    private void dismissDialog() {
        if (!canShow()) {
            return;
        }
        dialog.dismiss();
    }

    private void showDialog(final FragmentManager manager, final String tag) {
        if (!canShow()) {
            return;
        }
        // The flag is applied at show time, so calling setCancelable after showing does not change
        // the visible dialog.
        dialog.setCancelable(cancelable);
        dialog.show(manager, tag);
    }

    public void setDialog(DialogFragment dialog) {
        // Any other DialogFragment type, or null, throws IllegalArgumentException and leaves the
        // current dialog unchanged.
        if (dialog instanceof IMProgressDialogFragment || dialog instanceof IMAlertDialogFragment) {
            this.dialog = dialog;
        } else {
            throw new IllegalArgumentException("IMDialog only accept ProgressDialogFragment or AlertDialogFragment.");
        }
    }

    /**
     * Display a Dialog in Activity
     * @param handler activity 生命周期
     * @param manager　FragmentManager
     * @param tag show动作标记
     */
    public void showWhenReady(@Nullable IMLifecycleHandler.ActivityLifecycle handler, @NonNull final FragmentManager manager, final String tag) {
        // Without a handler the dialog is shown immediately on the calling thread.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialog(manager, tag);
                }
            });
        } else {
            showDialog(manager, tag);
        }
    }

    /**
     * Dismiss a Dialog in Activity
     */
    public void dismiss() {
        dismissDialog();
    }

    /**
     * Dismiss a Dialog in Activity
     */
    public void dismissWhenReady(IMLifecycleHandler.ActivityLifecycle handler) {
        // Unlike showWhenReady, the handler is used without a null check, so it must not be null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }

    /**
     * 使dialog可取消,点击非dialog区域 or 按back键
     */
    public void setCancelable(boolean cancelAble) {
        this.cancelable = cancelAble;
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
