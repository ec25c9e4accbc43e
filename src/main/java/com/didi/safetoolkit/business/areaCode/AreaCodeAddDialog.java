/*
 * Bottom-aligned, full-width confirm/cancel dialog configured through its Builder. findViews reads
 * the builder to set texts and cancelability, start a slide-in animation and send both button
 * clicks to the builder's listener. The buttons never dismiss the dialog themselves; the listener
 * receives the dialog and must close it. onStart then pins the window to the bottom edge at full
 * width.
 */
package com.didi.safetoolkit.business.areaCode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.didi.safetoolkit.fragment.BaseDialogFragment;
import com.android.didi.safetoolkit.safe_toolkit.R;

public class AreaCodeAddDialog extends BaseDialogFragment {

    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleText;
    private LinearLayout rootLayout;
    private Builder builder;

    /**
     * Builder is required; a dialog that the system rebuilds without one (after a rotation or a
     * restart) closes itself, as its listener cannot be rebuilt.
     */
    public static AreaCodeAddDialog newInstance(Builder builder) {
        AreaCodeAddDialog dialog = new AreaCodeAddDialog();
        dialog.builder = builder;
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_dialog_common;
    }

    @Override
    protected void initObjects() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void parseBundle(Bundle arguments) {

    }

    @Override
    protected void findViews() {
        // Returning early skips all view lookup, text setup and click wiring.
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        if (rootLayout != null) {
            // The animation is loaded with the builder's activity as context.
            Animation animation = AnimationUtils.loadAnimation(builder.activity,
                    R.anim.velvebex_slide_in_bottom);
            rootLayout.startAnimation(animation);
        }

        titleText = (TextView) findViewById(R.id.title_text);
        cancelButton = (TextView) findViewById(R.id.cancel_text);
        confirmButton = (TextView) findViewById(R.id.ok_text);

        // An empty builder text leaves the text the layout defines.
        if (!TextUtils.isEmpty(builder.titleText)) {
            titleText.setText(builder.titleText);
        }

        if (!TextUtils.isEmpty(builder.confirmText)) {
            confirmButton.setText(builder.confirmText);
        }

        if (!TextUtils.isEmpty(builder.cancelText)) {
            cancelButton.setText(builder.cancelText);
        }

        // Clicking does not close the dialog; without a listener both buttons do nothing.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onConfirm(AreaCodeAddDialog.this);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onCancel(AreaCodeAddDialog.this);
                }
            }
        });

        // cancelable is true unless setCancelable2(false) was called, so back or an outside touch
        // can close it by default.
        setCancelable(builder.cancelable);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Collects options for one dialog; each build() makes a new dialog bound to this builder, and
     * later setter calls still affect any dialog built from it.
     */
    public static class Builder {
        private FragmentActivity activity;
        private ClickListener listener;
        private String titleText;
        private String cancelText;
        private String confirmText;
        private boolean cancelable = true;
        /**
         * Holds the dialog from the most recent build() call.
         */
        private AreaCodeAddDialog dialog;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AreaCodeAddDialog build() {
            dialog = AreaCodeAddDialog.newInstance(this);
            return dialog;
        }

        /**
         * Passed to DialogFragment.setCancelable in findViews.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public Builder setListener2(ClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Both callbacks receive the dialog itself so the caller can dismiss it.
         */
        public interface ClickListener {
            public void onConfirm(BaseDialogFragment dialogFragment);
            public void onCancel(BaseDialogFragment dialogFragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after super.onStart, so the gravity and width are set here rather
        // than in findViews.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public View getBodyView() {
        // Looks up body_layout from the dialog's layout for callers that need to change its
        // content.
        return findViewById(R.id.body_layout);
    }
}
