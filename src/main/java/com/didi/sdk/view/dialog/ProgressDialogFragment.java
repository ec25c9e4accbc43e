package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * A waiting dialog: a spinner and a message. setContent may be called before or while it shows;
 * a subclass may give the spinner a drawable of its own.
 */
public class ProgressDialogFragment extends DialogFragment {

    private String content;
    private int indeterminateDrawable;
    private TextView messageView;

    public void setContent(String content, boolean cancelable) {
        this.content = content;
        setCancelable(cancelable);
        if (messageView != null) {
            messageView.setText(content);
        }
    }

    public void setIndeterminateDrawable(int drawableRes) {
        indeterminateDrawable = drawableRes;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar spinner = new ProgressBar(context);
        if (indeterminateDrawable != 0) {
            spinner.setIndeterminateDrawable(ContextCompat.getDrawable(context, indeterminateDrawable));
        }
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(content);
        layout.addView(spinner);
        layout.addView(messageView);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageView = null;
    }
}
