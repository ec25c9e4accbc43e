/*
 * Wraps a non-cancelable AlertDialog behind the ProgressDialog interface: the constructor builds
 * it and registers this object as its dismiss listener, show and hide display and dismiss it, and
 * onDismiss drops the dialog reference and passes the event on to the caller's listener. Once
 * dismissed, the dialog field is null, so later show and hide calls skip the dialog. Every method
 * also updates the shared static counters state and hint.
 */
package com.adyen.threeds2.internal.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.adyen.threeds2.ProgressDialog;

/**
 * {@link ProgressDialog} implementation backed by an {@link AlertDialog}.
 */
public final class ProgressDialogImpl implements DialogInterface.OnDismissListener, ProgressDialog {
    private static int state = 1;
    private static int hint;
    private final DialogInterface.OnDismissListener dismissListener;
    private AlertDialog dialog;

    /**
     * Creates an instance for {@link ProgressDialog}.
     *
     * @param activity        A reference {@link Activity} instance.
     * @param dismissListener A listener to handle progress UI terminations.
     */
    public ProgressDialogImpl(@NonNull Activity activity, @NonNull DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        View inflate = LayoutInflater.from(activity).inflate(2131492874, null);
        this.dialog = new AlertDialog.Builder(activity, 2131887118).setView(inflate).setCancelable(false).create();
        // Routing dismissal through this object lets onDismiss clear the reference before the
        // caller's listener runs.
        this.dialog.setOnDismissListener(this);
    }


    @Override
    public final void show() {
        int current = state;
        int i = current + 105;
        hint = i % 128;
        // The dialog path is taken only when state is odd; the initial state 1 gives 106.
        if (i % 2 == 0) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                current += 115;
                hint = current % 128;
                // current is now state plus 115, which is even whenever state is odd, so this
                // branch is the one reached.
                if (current % 2 == 0) {
                    dialog.show();
                } else {
                    dialog.show();
                    try {
                        int i1 = 62 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int i1 = state + 124 - 1;
            hint = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Hides the currently displayed dialog.
     */
    @Override
    public final void hide() {
        int current = hint;
        int i = current & 0x5d;
        int i1 = i - ~(current ^ 0x5d | i) - 1;
        state = i1 % 128;
        int i2 = i1 % 2;
        AppCompatDialog hideDialog = this.dialog;
        dismiss:
        {
            // A null dialog, for example after onDismiss has run, skips dismissal entirely.
            if (hideDialog != null) {
                int i3 = current & 0x3b;
                int i4 = ((current ^ 0x3b | i3) << 1) - ((current | 0x3b) & ~i3);
                state = i4 % 128;
                int i5 = i4 % 2;
                try {
                    hideDialog.dismiss();
                } catch (IllegalStateException ignored) {
                    break dismiss;
                }
                int next = hint;
                int i6 = next & 0x43;
                int i7 = -(-(next ^ 0x43 | i6));
                int i8 = (i6 & i7) + (i7 | i6);
                state = i8 % 128;
                int i9 = i8 % 2;
                return;
            }
        }
        int last = state;
        int i3 = last & ~0x7d | ~last & 0x7d;
        int i4 = (last & 0x7d) << 1;
        int i5 = (i3 & i4) + (i4 | i3);
        hint = i5 % 128;
        if (i5 % 2 != 0) {
            try {
                int i6 = 11 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Releases the dialog reference and forwards the dismissal to the listener.
     *
     * @param dialogInterface A reference Dialog instance.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int current = hint;
        int i = current ^ 0x7d;
        int i1 = (current & 0x7d) << 1;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        state = i2 % 128;
        int i3 = i2 % 2;
        // Clearing first means a hide or show issued from inside the listener finds no dialog and
        // leaves it alone.
        this.dialog = null;
        this.dismissListener.onDismiss(dialogInterface);
        int next = hint;
        // This equals next plus 109 (0x6e minus one); for example hint 3 gives state 112.
        int i4 = ((next | 0x6e) << 1) - (next ^ 0x6e) + 0 - 1;
        state = i4 % 128;
        int i5 = i4 % 2;
    }
}
