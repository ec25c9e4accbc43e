/*
 * Shows a two-button alert whose title, message, button texts, listeners and cancelable flag come
 * from a Builder. Builder.build passes itself to createFragment, which keeps it as config.
 * onCreateContentView later inflates one of two layouts, fills the four text views from config and
 * copies the two listeners. onStart then sizes and dims the window. A button click goes to its
 * listener together with the dialog, and the dialog does not dismiss itself when a button is
 * pressed.
 */
package com.didi.unifylogin.utils.customview;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.view.dialog.AlertDialogBase;

import config.AbTestUtils;

/**
 * Alert dialog with a title, a message and two buttons, built only through Builder so that config
 * is set before the content view is created. One that the system rebuilds without its Builder
 * (after a rotation or a restart) closes itself, as its listeners cannot be rebuilt.
 */
public class LoginAlertDialogFragment extends AlertDialogBase {

    private TextView titleView;

    private TextView messageView;

    private TextView leftButton;

    private TextView rightButton;

    private ButtonClickListener leftListener;
    private ButtonClickListener rightListener;
    /**
     * The Builder itself, not a copy of it; it is null when the fragment was created without
     * createFragment, which onCreateContentView checks for.
     */
    private Builder config;

    private static LoginAlertDialogFragment createFragment(@NonNull Context context, Builder config) {

        LoginAlertDialogFragment dialog = new LoginAlertDialogFragment();
        dialog.config = config;

        // Cancelable is read only here, so changing it on the Builder after build has no effect on
        // this fragment, unlike the texts, which are read when the view is made.
        dialog.setCancelable(config.cancelable);

        return dialog;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (config == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View contentView;
        // The layout choice and the width fraction in onStart use the same isNewStyle switch, so
        // they change together.
        if(AbTestUtils.isNewStyle()){
            contentView = inflater.inflate(2131493935,null);
        }else {
            contentView = inflater.inflate(2131493934,null);
        }

        titleView = (TextView) contentView.findViewById(R.id.title);
        messageView = (TextView) contentView.findViewById(R.id.message);
        leftButton = (TextView) contentView.findViewById(R.id.login_dialog_left_btn);
        rightButton = (TextView) contentView.findViewById(R.id.login_dialog_right_btn);

        // The click handlers read leftListener and rightListener at click time, so they see the
        // values copied from config further down; a null listener makes the click do nothing.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(LoginAlertDialogFragment.this, v);
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(LoginAlertDialogFragment.this, v);
                }
            }
        });

        titleView.setText(config.title);
        messageView.setText(config.message);
        leftButton.setText(config.leftText);
        rightButton.setText(config.rightText);

        leftListener = config.leftListener;
        rightListener = config.rightListener;

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            final double percent;
            if(AbTestUtils.isNewStyle()){
                percent = 0.701;
            }else {
                percent = 0.777;
            }
            Window window = dialog.getWindow();
            // Width is a truncated fraction of the screen width: on a 1080-pixel-wide screen the
            // new style gives (int)(1080 × 0.701) = 757 and the other gives (int)(1080 × 0.777) =
            // 839, while height wraps the content.
            window.setLayout((int) (dm.widthPixels * percent),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            // dimAmount only takes effect together with FLAG_DIM_BEHIND, so both are set before
            // the attributes are written back.
            params.dimAmount = 0.4f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // On failure the dialog is simply not shown and the caller is not told.
            Log.e("AlertDialogFragment", "show dialog error", e);
        }
    }

    public static class Builder {

        Context context;
        String title;
        String message;

        String leftText;
        ButtonClickListener leftListener;

        String rightText;
        ButtonClickListener rightListener;

        /** 默认可以点击空白消失对话框 */
        boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftButton(String text, ButtonClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, ButtonClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        /**
         * Each call makes a new fragment that holds this same Builder, so setters called after
         * build but before the view is created still change its texts and listeners.
         */
        public LoginAlertDialogFragment build() {
            return createFragment(context, this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    public interface ButtonClickListener {
        /**
         * Receives the dialog so the listener can dismiss it, and the button view that was
         * clicked.
         */
        void onClick(LoginAlertDialogFragment dialog, View button);
    }
}
