package com.didiglobal.driver.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didiglobal.driver.R;

import app.mapdialog.DialogCallback;

/**
 * The app's confirm dialog: an optional title, a content text, a confirm button and, when a
 * callback is set, a cancel button. Neither button closes the dialog by itself; the caller's
 * listener or callback decides.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.common_dialog);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private boolean cancelable = true;
        private View.OnClickListener confirmListener;
        private DialogCallback callback;
        private CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /** The message is the dialog's content text. */
        public Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelButtonText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * Confirm goes to onConfirm; the cancel button, and back when cancelable, go to cancel.
         */
        public Builder setCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setListener(DialogCallback callback) {
            return setCallback(callback);
        }

        /**
         * Builds the dialog and shows it.
         */
        public CommonDialog build() {
            final CommonDialog d = new CommonDialog(context);
            dialog = d;
            d.setCancelable(cancelable);
            TextView titleView = d.findViewById(R.id.common_dialog_title);
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView contentView = d.findViewById(R.id.common_dialog_content);
            contentView.setText(content);
            contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            TextView confirm = d.findViewById(R.id.common_dialog_confirm);
            if (!TextUtils.isEmpty(confirmText)) {
                confirm.setText(confirmText);
            }
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            });
            TextView cancel = d.findViewById(R.id.common_dialog_cancel);
            if (!TextUtils.isEmpty(cancelText)) {
                cancel.setText(cancelText);
            }
            cancel.setVisibility(callback != null ? View.VISIBLE : View.GONE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.cancel();
                }
            });
            d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface di) {
                    if (callback != null) {
                        callback.cancel();
                    }
                }
            });
            d.show();
            return d;
        }

        public CommonDialog show() {
            return build();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
