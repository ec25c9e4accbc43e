/*
 * Dialog base whose show and dismiss calls run as posts on one main-thread handler rather than
 * immediately. Showing falls back to a default tag when the given tag is empty. It replaces any
 * other dialog fragment already added under that tag, and exceptions from the fragment transaction
 * are printed, not thrown. Because every dismiss first clears the handler's queue, a dismiss
 * issued before a queued show has run cancels that show.
 */
package com.didi.global.globaluikit.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base dialog fragment that shows and dismisses itself through a main-thread handler.
 */
public abstract class LEGOBaseDialogFragment extends DialogFragment {

    /**
     * One handler serves both show and dismiss, so clearing its queue removes pending posts of
     * either kind.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public LEGOBaseDialogFragment() {

    }

    @Override
    public void dismissAllowingStateLoss() {
        // Drop pending posts and dismiss on the main looper
        handler.removeCallbacksAndMessages(null);
        // The super call runs on a later loop pass, after any show that was already executing; a
        // failure there is only printed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LEGOBaseDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void show(final FragmentManager fragmentManager, String tag) {
        // A null or empty tag becomes "__didi_dialog", so untagged dialogs all share that one tag.
        final String dialogTag = TextUtils.isEmpty(tag) ? "__didi_dialog" : tag;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or destroyed manager makes the post do nothing, and no error is raised.
                if (fragmentManager != null && !fragmentManager.isDestroyed()) {
                    /*
                     * Dismiss any other dialog already shown under this tag
                     * before adding this one.
                     */
                    Fragment fragment = fragmentManager.findFragmentByTag(dialogTag);
                    // Already added under this tag, so adding it again is skipped.
                    if (fragment == LEGOBaseDialogFragment.this) {
                        return;
                    }

                    // A different dialog under the same tag is dismissed first, so only one dialog
                    // per tag stays on screen.
                    if (fragment instanceof DialogFragment) {
                        ((DialogFragment) fragment).dismissAllowingStateLoss();
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    try {
                        transaction.add(LEGOBaseDialogFragment.this, dialogTag);
                        // commitAllowingStateLoss lets the add go through even after the host has
                        // saved its state.
                        transaction.commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Routes through {@link #dismissAllowingStateLoss()}.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

}
