/*
 * Shows a dialog fragment whose title, message and up to two buttons come from an inner Builder,
 * with its content panel sliding up from below on show and back down on dismiss. A caller gets a
 * Builder from createBuilder, fills it, and calls its show, which waits 300 ms before showing the
 * fragment. onViewCreated then reads the stored builder to fill the views bound in onCreateView. A
 * button click runs that button's action, or dismisses when it has none, and the dismissing flag
 * reports whether the exit animation has begun.
 */
package com.didiglobal.privacysdk.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.view.BaseDialogFragment;

/**
 * 全局的弹窗
 */
public class GlobalDialog extends BaseDialogFragment {

    private View contentView;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private boolean dismissing;
    /**
     * Set only by createBuilder; when it is null, onViewCreated leaves the inflated texts
     * untouched but still runs the slide-in.
     */
    private Builder builder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.PrivacyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, since the fragment attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.privacy_dialog_global, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (builder != null) {
            titleView.setText(builder.title);
            messageView.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
            messageView.setText(builder.message);
            // Both buttons start hidden so only the types present in buttons appear; if two
            // entries share a type, the later one's text and listener win.
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            for (IButtonAction button : builder.buttons) {
                switch (button.getType()) {
                    case POSITIVE:
                        positiveButton.setVisibility(View.VISIBLE);
                        positiveButton.setText(button.getName());
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A supplied action replaces dismissal, so it must call dismiss
                                // itself if the dialog should close.
                                if (button.getAction() != null) {
                                    button.getAction().run();
                                } else {
                                    dismiss();
                                }
                            }
                        });
                        break;
                    case NEGATIVE:
                        negativeButton.setVisibility(View.VISIBLE);
                        negativeButton.setText(button.getName());
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (button.getAction() != null) {
                                    button.getAction().run();
                                } else {
                                    dismiss();
                                }
                            }
                        });
                        break;
                }
            }
        }

        // Cleared on each view creation so a dialog shown again after a dismiss no longer reports
        // itself as dismissing.
        dismissing = false;
        // Posted so it runs after layout, when the measured height is known; a 600 px panel, for
        // example, is moved to translationY 600 and then animated by -600 back to 0 over 300 ms.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int targetHeight = contentView.getMeasuredHeight();
                // Cancels any running animation so it cannot overwrite the starting offset set
                // next.
                contentView.animate().cancel();
                contentView.setTranslationY(targetHeight);
                contentView.animate()
                        .withStartAction(new Runnable() {
                            @Override
                            public void run() {
                                // Made visible only once the animation starts, after the panel has
                                // been moved below its place.
                                contentView.setVisibility(View.VISIBLE);
                            }
                        })
                        .translationYBy(-targetHeight)
                        .setDuration(300)
                        .start();
            }
        });
    }

    @Override
    public void dismiss() {
        dismissing = true;
        // Slides down by the panel's height from wherever it currently is, mirroring the entry
        // animation.
        final int targetHeight = contentView.getMeasuredHeight();
        contentView.animate().translationYBy(targetHeight)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        contentView.setVisibility(View.INVISIBLE);
                        // The real dismissal waits for the animation to end, so the fragment stays
                        // until the panel is out of view.
                        GlobalDialog.super.dismiss();
                    }
                })
                .start();
    }

    private void bindViews(View view) {
        contentView = view.findViewById(R.id.container);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        negativeButton = view.findViewById(R.id.btn_negative);
        positiveButton = view.findViewById(R.id.btn_positive);
    }

    /**
     * Each call replaces the stored builder; only the one present when the view is created is
     * read.
     */
    public Builder createBuilder() {
        builder = new Builder();
        return builder;
    }

    public boolean isDismissing() {
        return dismissing;
    }

    public interface IButtonAction {

        ButtonType getType();

        String getName();

        Runnable getAction();

        enum ButtonType {
            NEGATIVE, POSITIVE
        }
    }

    /**
     * Non-static so show can reach the enclosing dialog instance.
     */
    public class Builder {

        String title;
        String message;
        /**
         * Empty by default so the button loop in onViewCreated has nothing to do when setButtons
         * is never called.
         */
        IButtonAction[] buttons = new IButtonAction[0];

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtons(IButtonAction[] buttons) {
            this.buttons = buttons;
            return this;
        }

        public void show(final FragmentManager fm, final String tag) {
            // Showing is delayed by 300 ms; a null manager means nothing is shown.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fm != null) {
                        GlobalDialog.this.show(fm, tag);
                    }
                }
            }, 300);
        }

    }
}
