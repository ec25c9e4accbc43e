/*
 * Does the same job as ActivityDialogFragment, but on the androidx DialogFragment, and takes its
 * fallback context from getContext rather than getActivity. newInstance checks the dialog for null
 * and strips its cancel and dismiss listeners. Cancel events arrive through onCancel and go to the
 * optional listener. onCreateDialog hands back that dialog, or a cached blank AlertDialog with
 * showing turned off when the field is null.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.libraries.navigation.internal.common.Preconditions;

public final class ContextDialogFragment extends DialogFragment {

    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    @Nullable
    private Dialog fallbackDialog;

    @NonNull
    public static ContextDialogFragment newInstance(Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
        ContextDialogFragment fragment = new ContextDialogFragment();
        Dialog d = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Removing the dialog's own listeners leaves onCancel as the only cancel path.
        d.setOnCancelListener(null);
        d.setOnDismissListener(null);
        fragment.dialog = d;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = this.dialog;
        if (d == null) {
            // Without a real dialog nothing should appear, so showing is switched off. The blank
            // AlertDialog only keeps the return non-null, and it needs an attached context or
            // checkNotNull throws.
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getContext())).create();
            }
            d = this.fallbackDialog;
        }
        return d;
    }
}
