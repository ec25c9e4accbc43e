/*
 * Shows a privacy disclosure as a dialog that cannot be cancelled, whose panel slides up from the
 * bottom and asks the user to agree or disagree. showDialog stores a Builder and shows the dialog
 * only when the Builder is not null. onCreateView inflates and styles the layout from
 * PrivacyDisclosureRegistrar.currentStyle(), and onViewCreated fills in the text, wires the
 * buttons and starts the slide-in. A click notifies the callback, slides the panel out, records
 * the choice through PrivacyDisclosureManager, stamps the tracking data and passes it to
 * onChoiceMade.
 */
package com.didiglobal.privacy.disclosure;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.view.BaseDialogFragment;

public abstract class PrivacyDisclosureBaseDialog extends BaseDialogFragment {

    protected TextView titleView;

    protected TextView descView;

    protected ScrollView scrollView;

    protected View scrollTopShadow;

    protected View scrollBottomShadow;

    protected TextView agreeButton;

    protected TextView disagreeButton;

    /**
     * Set by showDialog; when null, the view dismisses itself at once and dismiss skips the
     * animation.
     */
    protected Builder params;

    /**
     * Set when the exit animation starts so that further taps on either button don't fire the
     * callback or record the choice twice.
     */
    protected boolean dismissing;

    protected View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131886437);
        // Back presses and outside touches cannot close it, so it closes only through a button or
        // an explicit dismiss.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The style supplies the layout resource and the button backgrounds, colors and texts.
        privacykit.DisclosureStyle config = PrivacyDisclosureRegistrar.currentStyle();
        View view = inflater.inflate(config.layoutRes(), container, false);
        bindViews(view, config);
        return view;
    }

    private void bindViews(View view, privacykit.DisclosureStyle config) {
        // The ok and cancel views must exist because they are styled here right away; the scroll
        // view and shadow views are null-checked later.
        contentView = view.findViewById(R.id.content);
        titleView = view.findViewById(R.id.title);
        descView = view.findViewById(R.id.desc);
        agreeButton = view.findViewById(R.id.ok);
        agreeButton.setBackgroundResource(config.agreeBackgroundRes());
        agreeButton.setTextColor(config.agreeTextColor());
        agreeButton.setText(config.agreeText(getContext()));
        disagreeButton = view.findViewById(R.id.cancel);
        disagreeButton.setBackgroundResource(config.disagreeBackgroundRes());
        disagreeButton.setTextColor(config.disagreeTextColor());
        disagreeButton.setText(config.disagreeText(getContext()));
        scrollView = view.findViewById(R.id.desc_scroll);
        scrollTopShadow = view.findViewById(R.id.desc_scroll_top);
        scrollBottomShadow = view.findViewById(R.id.desc_scroll_bottom);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (params != null) {
            String dialogTitle = params.textConfig.getCustomDialogTitle();
            if (!TextUtils.isEmpty(dialogTitle)) {
                titleView.setText(dialogTitle);
            }
            descView.setText(params.textConfig.getDialogDesc());
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissing) {
                        return;
                    }
                    // The callback runs before closing starts and before the choice is recorded.
                    if (params.callback != null) {
                        params.callback.onAgree(PositiveResultReason.USER_CLICK_AGREE_BTN);
                    }
                    dismiss();
                    // dismiss has only started the animation at this point, so getActivity still
                    // returns the host.
                    PrivacyDisclosureManager.recordChoice(getActivity(), params.textConfig, true);
                    // Click time is in whole seconds, so 12999 ms becomes 12; result 1 marks
                    // agree, and the other button sets 2.
                    params.trackData.setClickTime(System.currentTimeMillis() / 1000).setResult(1);
                    onChoiceMade(getActivity(), params.trackData);
                }
            });
            disagreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissing) {
                        return;
                    }
                    if (params.callback != null) {
                        params.callback.onDisagree();
                    }
                    dismiss();
                    PrivacyDisclosureManager.recordChoice(getActivity(), params.textConfig, false);
                    params.trackData.setClickTime(System.currentTimeMillis() / 1000).setResult(2);
                    onChoiceMade(getActivity(), params.trackData);
                }
            });
            // Cleared for each new view because nothing else resets it after an earlier exit.
            dismissing = false;
            // Posted so it runs after layout, since the measured height is still zero before the
            // first layout.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    int moveHeight = contentView.getMeasuredHeight();
                    contentView.animate().cancel();
                    // The panel starts one full height below its resting place and moves back up
                    // over 300 ms: a 600 px panel goes from 600 to 0 and becomes visible as the
                    // animation starts.
                    contentView.setTranslationY(moveHeight);
                    contentView.animate().withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            contentView.setVisibility(View.VISIBLE);
                        }
                    }).translationYBy(-moveHeight).setDuration(300).start();

                    // Both shadows show only when the text overflows its scroll view; otherwise
                    // they are INVISIBLE and keep their space.
                    if (scrollView != null) {
                        boolean contentScrollable = isContentScrollable();
                        if (scrollTopShadow != null) {
                            scrollTopShadow.setVisibility(contentScrollable ? View.VISIBLE : View.INVISIBLE);
                        }
                        if (scrollBottomShadow != null) {
                            scrollBottomShadow.setVisibility(contentScrollable ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            });
        } else {
            // Without a Builder there is nothing to show; dismiss then takes the plain path.
            dismiss();
        }
    }

    /**
     * Compares the first child's height with the scroll view's height: a 900 px child in a 400 px
     * view scrolls, while equal heights do not; no child means false.
     */
    private boolean isContentScrollable() {
        if (scrollView == null) {
            return false;
        }

        final View child = scrollView.getChildAt(0);
        boolean contentScrollable = false;
        if (child != null) {
            int childHeight = child.getHeight();
            int scrollViewHeight = scrollView.getHeight();
            contentScrollable = scrollViewHeight < childHeight;
        }

        return contentScrollable;
    }

    /**
     * params must be set before show because onViewCreated reads it.
     */
    public void showDialog(FragmentManager fm, String tag, Builder params) {
        this.params = params;
        if (params != null) {
            show(fm, tag);
        }
    }

    @Override
    public void dismiss() {
        // Slides the panel down by its measured height over 300 ms, then hides it and calls the
        // superclass dismiss, so the override does not run a second time.
        if (params != null) {
            dismissing = true;
            final int moveHeight = contentView.getMeasuredHeight();
            contentView.animate().translationYBy(moveHeight).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    contentView.setVisibility(View.INVISIBLE);
                    PrivacyDisclosureBaseDialog.super.dismiss();
                }
            }).start();
        } else {
            super.dismiss();
        }
    }

    /**
     * Receives the host activity and the tracking data already stamped with click time and result.
     */
    protected abstract void onChoiceMade(Context context, privacykit.PrivacyDialogBuilder builer);

    /**
     * Holds the callback, the text config and the tracking data that the dialog reads. textConfig
     * is used when the view is bound and trackData when a button is clicked, neither with a null
     * check. Setters return this for chaining.
     */
    public static class Builder {

        DisclosureCallback callback;

        int titleColor;

        int descColor;

        int buttonColor;

        int buttonStyle;

        boolean allowDismiss = false;

        privacyconfig.DisclosureTextConfig textConfig;

        privacykit.PrivacyDialogBuilder trackData;

        boolean useTheme;

        public Builder setCallback(DisclosureCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setButtonStyle(int style) {
            this.buttonStyle = style;
            return this;
        }

        public Builder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public Builder setAllowDismiss(boolean enable) {
            this.allowDismiss = enable;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setDescColor(int color) {
            this.descColor = color;
            return this;
        }

        public Builder setTextConfig(privacyconfig.DisclosureTextConfig config) {
            this.textConfig = config;
            return this;
        }

        public Builder setTrackData(privacykit.PrivacyDialogBuilder trackData) {
            this.trackData = trackData;
            return this;
        }

        public Builder setUseTheme(boolean useTheme) {
            this.useTheme = useTheme;
            return this;
        }
    }

    /**
     * onAgree carries the reason for the positive result, which this dialog sets to
     * USER_CLICK_AGREE_BTN.
     */
    public interface DisclosureCallback {

        void onAgree(PositiveResultReason reason);

        void onDisagree();
    }
}
