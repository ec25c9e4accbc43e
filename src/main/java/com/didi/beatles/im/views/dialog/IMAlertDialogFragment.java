package com.didi.beatles.im.views.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.sdk.view.dialog.AlertDialogFragment;

import im.dialog.IMDialogManager;

/**
 * The messaging pages' alert dialog: the app's alert dialog fragment; one made by newInstance
 * shows its icon, message and two buttons, and tells its callback which was pressed.
 */
public class IMAlertDialogFragment extends AlertDialogFragment {

    private int iconRes;
    private CharSequence message;
    private CharSequence confirm;
    private CharSequence cancel;
    private IMDialogManager.DialogCallback callback;

    public static IMAlertDialogFragment newInstance(int iconRes, CharSequence message, CharSequence confirm,
                                                    CharSequence cancel, IMDialogManager.DialogCallback callback) {
        IMAlertDialogFragment fragment = new IMAlertDialogFragment();
        fragment.iconRes = iconRes;
        fragment.message = message;
        fragment.confirm = confirm;
        fragment.cancel = cancel;
        fragment.callback = callback;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (callback == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton(confirm, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(cancel, (dialog, which) -> callback.onCancel());
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        return builder.create();
    }
}
