package com.didi.sdk.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A confirm dialog with a title, a message and up to two buttons. A button's listener is told of
 * the click and decides itself whether the dialog goes away (it calls dismiss()).
 */
public class AlertDialogFragment extends DialogFragment {

    public interface ButtonListener {
        void onClick(AlertDialogFragment dialog, View which);
    }

    private CharSequence title;
    private CharSequence message;
    private int positiveText;
    private ButtonListener positiveListener;
    private int negativeText;
    private ButtonListener negativeListener;
    private boolean positiveDefault;
    private AlertController.IconType icon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getCharSequence("title");
            message = savedInstanceState.getCharSequence("message");
            positiveText = savedInstanceState.getInt("positiveText");
            negativeText = savedInstanceState.getInt("negativeText");
            positiveDefault = savedInstanceState.getBoolean("positiveDefault");
            if (savedInstanceState.getBoolean("iconInfo")) {
                icon = AlertController.IconType.INFO;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("title", title);
        outState.putCharSequence("message", message);
        outState.putInt("positiveText", positiveText);
        outState.putInt("negativeText", negativeText);
        outState.putBoolean("positiveDefault", positiveDefault);
        outState.putBoolean("iconInfo", icon == AlertController.IconType.INFO);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message);
        if (icon == AlertController.IconType.INFO) {
            builder.setIcon(android.R.drawable.ic_dialog_info);
        }
        if (positiveText != 0) {
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != 0) {
            builder.setNegativeButton(negativeText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            bind(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveListener);
            bind(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener);
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveDefault && positive != null) {
                positive.requestFocus();
            }
        });
        return dialog;
    }

    private void bind(Button button, ButtonListener listener) {
        if (button != null && listener != null) {
            button.setOnClickListener(v -> listener.onClick(this, v));
        }
    }

    public static class Builder {

        private final AlertDialogFragment fragment = new AlertDialogFragment();

        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            fragment.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            fragment.message = message;
            return this;
        }

        public Builder setIcon(AlertController.IconType icon) {
            fragment.icon = icon;
            return this;
        }

        /** The dialog's style: it has one, the platform's alert dialog. */
        public Builder setDefaultStyle() {
            return this;
        }

        public Builder setPositiveButton(int textId, ButtonListener listener) {
            fragment.positiveText = textId;
            fragment.positiveListener = listener;
            return this;
        }

        /** The positive button is the default one: it has the focus when the dialog shows. */
        public Builder setPositiveButtonDefault() {
            fragment.positiveDefault = true;
            return this;
        }

        public Builder setNegativeButton(int textId, ButtonListener listener) {
            fragment.negativeText = textId;
            fragment.negativeListener = listener;
            return this;
        }

        /** Whether back or a touch outside closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public AlertDialogFragment create() {
            return fragment;
        }
    }
}
