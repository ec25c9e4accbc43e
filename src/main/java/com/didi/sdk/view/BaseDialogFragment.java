/*
 * DialogFragment base that sends show and dismiss through a Handler on the main looper, so both
 * run later on the UI thread rather than inside the caller's frame. Each request first clears all
 * pending Handler work, so only the latest show or dismiss survives. show adds the fragment under
 * a tag and allows state loss, skipping the add if this instance is already there, and dismiss
 * swallows any exception the framework throws.
 */
package com.didi.sdk.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base的dialogFragment，优化dialog避免闪退或重复添加bug.
 * <p>
 * 可使用此Fragment替换{@link DialogFragment}
 */

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Shared by show and dismiss, so a new request of either kind cancels the other's pending
     * runnable.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void dismissAllowingStateLoss() {
        // A show that is queued but has not run yet is dropped when dismiss follows it.
        handler.removeCallbacksAndMessages(null);

        // 在主线程中关闭，忽略关闭时的异常
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception e) {
                    //ignore dismiss
                }
            }
        });
    }

    @Override
    public void show(@NonNull final FragmentManager fragmentManager, String tag) {

        if (fragmentManager == null) {
            return;
        }

        // A null or empty tag falls back to a fixed default tag so findFragmentByTag can still
        // find an earlier dialog.
        final String finalTag = TextUtils.isEmpty(tag) ? "__didi_dialog" : tag;

        handler.removeCallbacksAndMessages(null);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the runnable because the manager may have been destroyed between
                // posting and running.
                if (fragmentManager != null && !fragmentManager.isDestroyed()) {

                    // If this same instance is already under the tag, nothing is done; any other
                    // DialogFragment under the tag is dismissed before this one is added.
                    Fragment currentFragment = fragmentManager.findFragmentByTag(finalTag);

                    // 已添加则不重复添加，同tag的其他弹窗先关闭
                    if (currentFragment == BaseDialogFragment.this) {
                        return;
                    } else if (currentFragment != null && currentFragment instanceof DialogFragment) {
                        ((DialogFragment) currentFragment).dismissAllowingStateLoss();
                    }

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(BaseDialogFragment.this, finalTag);
                    // commitAllowingStateLoss lets the add go through after the host has saved its
                    // state instead of throwing, at the cost of the add possibly being lost on
                    // restore.
                    transaction.commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Goes through the same deferred path, which swallows exceptions.
        dismissAllowingStateLoss();
    }
}
