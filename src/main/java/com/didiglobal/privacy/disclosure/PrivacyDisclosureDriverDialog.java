/*
 * Shows a permission disclosure dialog that slides its content up from below and reports whether
 * the user agreed or disagreed. onCreateView inflates the layout named by the currently registered
 * style, and bindViews fills the view fields and button styling from that same style.
 * onViewCreated then fills in the texts and icon from params, wires both buttons, starts the
 * slide-in and, if params asks for it, applies the fixed theme last. A click notifies the optional
 * callback, dismisses the dialog, records the choice, stamps trackData and passes it to
 * onChoiceMade.
 */
package com.didiglobal.privacy.disclosure;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrivacyDisclosureDriverDialog extends PrivacyDisclosureBaseDialog {
    private View permTitleLayout;
    private View separatorView;
    private ImageView permIcon;
    private TextView permName;
    private int positiveBackgroundRes;
    private int negativeBackgroundRes;

    /**
     * Has to run before onViewCreated and applyTheme, because both use the fields assigned here
     * without null checks.
     */
    private void bindViews(View view, privacykit.DisclosureStyle disclosureStyle) {
        this.contentView = view.findViewById(R.id.content);
        this.titleView = view.findViewById(R.id.title);
        this.descView = view.findViewById(2131297476);
        this.permTitleLayout = view.findViewById(2131300525);
        this.permIcon = view.findViewById(2131300524);
        this.permName = view.findViewById(2131300526);
        this.separatorView = view.findViewById(2131296786);
        this.agreeButton = view.findViewById(2131296797);
        // The style's look for both buttons is applied here at once, and applyTheme may later
        // replace parts of it.
        this.agreeButton.setBackgroundResource(disclosureStyle.agreeBackgroundRes());
        this.agreeButton.setTextColor(disclosureStyle.agreeTextColor());
        this.agreeButton.setText(disclosureStyle.agreeText(getContext()));
        this.disagreeButton = view.findViewById(2131296774);
        this.disagreeButton.setBackgroundResource(disclosureStyle.disagreeBackgroundRes());
        this.disagreeButton.setTextColor(disclosureStyle.disagreeTextColor());
        this.disagreeButton.setText(disclosureStyle.disagreeText(getContext()));
        this.scrollView = view.findViewById(2131301244);
        // These two values are only stored here. applyTheme uses them later, and only when neither
        // of them is -1.
        this.positiveBackgroundRes = disclosureStyle.positiveBackgroundRes();
        this.negativeBackgroundRes = disclosureStyle.negativeBackgroundRes();
    }

    /**
     * Replaces the style's text and background colours with fixed resource colours. The disagree
     * text colour is overwritten even though bindViews already set it.
     */
    protected void applyTheme() {
        this.titleView.setBackgroundResource(2131232384);
        this.titleView.setTextColor(getContext().getResources().getColor(2131100216));
        this.permTitleLayout.setBackgroundColor(getContext().getResources().getColor(2131100193));
        this.permIcon.setColorFilter(getContext().getResources().getColor(2131100199));
        this.permName.setTextColor(getContext().getResources().getColor(2131100199));
        this.descView.setTextColor(getContext().getResources().getColor(2131100199));
        this.separatorView.setBackgroundColor(getContext().getResources().getColor(2131100193));
        this.disagreeButton.setTextColor(getContext().getResources().getColor(2131100199));
        int positiveRes = this.positiveBackgroundRes;
        // Both values must differ from -1 before either button background is replaced. For
        // example, positive 5 with negative -1 leaves both buttons with the backgrounds set in
        // bindViews.
        if (positiveRes != -1 && this.negativeBackgroundRes != -1) {
            this.disagreeButton.setBackgroundResource(this.negativeBackgroundRes);
            this.agreeButton.setBackgroundResource(positiveRes);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Clear the dim-behind window flag
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The style is read once, so the inflated layout and the button settings in bindViews come
        // from the same style object.
        privacykit.DisclosureStyle style = PrivacyDisclosureRegistrar.currentStyle();
        View root = layoutInflater.inflate(style.layoutRes(), viewGroup, false);
        bindViews(root, style);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        // Without params there are no texts or callback, so the dialog closes before any listener
        // or animation is set up.
        if (this.params == null) {
            dismiss();
            return;
        }
        this.titleView.setText(2131821873);
        this.descView.setText(this.params.textConfig.getDialogDesc());
        this.permName.setText(this.params.textConfig.getDialogPermName());
        this.permIcon.setImageResource(this.params.textConfig.getDialogPermIcon());
        this.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While dismissing is true, clicks do nothing, so the callback and the recording
                // are skipped.
                if (PrivacyDisclosureDriverDialog.this.dismissing) {
                    return;
                }
                // The callback is optional. When it is present, it hears about the choice before
                // the dialog is dismissed and before the choice is recorded.
                PrivacyDisclosureBaseDialog.DisclosureCallback onAgreeListener = PrivacyDisclosureDriverDialog.this.params.callback;
                if (onAgreeListener != null) {
                    onAgreeListener.onAgree(PositiveResultReason.USER_CLICK_AGREE_BTN);
                }
                PrivacyDisclosureDriverDialog.this.dismiss();
                PrivacyDisclosureManager.recordChoice(PrivacyDisclosureDriverDialog.this.getActivity(), PrivacyDisclosureDriverDialog.this.params.textConfig, true);
                // The click time is stored in whole seconds, so 5,250 ms becomes 5. Result 1 marks
                // agreement, and onChoiceMade receives the data only after both values are set.
                PrivacyDisclosureDriverDialog.this.params.trackData.setClickTime(System.currentTimeMillis() / 1000).setResult(1);
                PrivacyDisclosureDriverDialog.this.onChoiceMade(PrivacyDisclosureDriverDialog.this.getActivity(), PrivacyDisclosureDriverDialog.this.params.trackData);
            }
        });
        this.disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrivacyDisclosureDriverDialog.this.dismissing) {
                    return;
                }
                PrivacyDisclosureBaseDialog.DisclosureCallback disclosureCallback = PrivacyDisclosureDriverDialog.this.params.callback;
                if (disclosureCallback != null) {
                    disclosureCallback.onDisagree();
                }
                PrivacyDisclosureDriverDialog.this.dismiss();
                PrivacyDisclosureManager.recordChoice(PrivacyDisclosureDriverDialog.this.getActivity(), PrivacyDisclosureDriverDialog.this.params.textConfig, false);
                // Result 2 marks a refusal. The rest follows the same order as the agree path.
                PrivacyDisclosureDriverDialog.this.params.trackData.setClickTime(System.currentTimeMillis() / 1000).setResult(2);
                PrivacyDisclosureDriverDialog.this.onChoiceMade(PrivacyDisclosureDriverDialog.this.getActivity(), PrivacyDisclosureDriverDialog.this.params.trackData);
            }
        });
        // Cleared before the slide-in, so the button guards accept clicks for this showing.
        this.dismissing = false;
        // Slide the content up from below its own height
        this.contentView.post(new Runnable() {
            @Override
            public void run() {
                // Runs in a post, so the height comes from the measured content. For a height of
                // 600, the content starts at translation 600 and moves by -600 over 300 ms to end
                // at 0.
                int measuredHeight = PrivacyDisclosureDriverDialog.this.contentView.getMeasuredHeight();
                // Cancels any running animation before the start position is set.
                PrivacyDisclosureDriverDialog.this.contentView.animate().cancel();
                PrivacyDisclosureDriverDialog.this.contentView.setTranslationY(measuredHeight);
                PrivacyDisclosureDriverDialog.this.contentView.animate().withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        PrivacyDisclosureDriverDialog.this.contentView.setVisibility(View.VISIBLE);
                    }
                }).translationYBy(-measuredHeight).setDuration(300L).start();
            }
        });
        // Runs last, so its colours win over those set from the style in bindViews.
        if (this.params.useTheme) {
            applyTheme();
        }
    }

    @Override
    protected void onChoiceMade(Context context, privacykit.PrivacyDialogBuilder privacyDialogBuilder) {
        // The builder passed in is the params' trackData, already stamped with the click time and
        // result.
        privacykit.HawaiiYawHandler.handle(context, privacyDialogBuilder);
    }
}
