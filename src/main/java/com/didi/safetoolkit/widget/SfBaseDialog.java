/*
 * Builds a configurable dialog fragment whose content and look come entirely from a DialogBuilder,
 * which collects texts, listeners, colors, styles and a layout variant. onCreateView keeps the
 * inflated root. findViews then inflates either a center or a bottom content stub and fills in the
 * title, message, optional custom content and up to two buttons, hiding each part whose input is
 * empty. The builder must be assigned before findViews runs, since every step dereferences it;
 * build() assigns it through SfCommonDialog.
 */
package com.didi.safetoolkit.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.android.didi.safetoolkit.fragment.BaseDialogFragment;

public class SfBaseDialog extends BaseDialogFragment {
    /**
     * Holds the builder that created the dialog by reference, not a copy. Button listeners are
     * read from it at click time, so later changes to the builder still take effect.
     */
    protected DialogBuilder builder;
    /**
     * Set in onCreateView; findViews looks up every child view through it.
     */
    protected View rootView;

    @Override
    protected int getLayoutRes() {
        return R.layout.sf_dialog_base_new;
    }

    @Override
    protected void initObjects() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews() {
        // Any nonzero variant picks the center stub, and 0, the field's default, picks the bottom
        // one; only one of the two stubs is ever inflated.
        if (this.builder.variant != 0) {
            ((ViewStub) this.rootView.findViewById(R.id.sf_dialog_center_content_container)).inflate();
        } else {
            ((ViewStub) this.rootView.findViewById(R.id.sf_dialog_bottom_content_container)).inflate();
        }
        // The title keeps its layout visibility unless non-empty text is given. titleStyle is a
        // Typeface style flag applied on top of the current typeface, and its default 0 means
        // normal.
        if (!TextUtils.isEmpty(this.builder.title)) {
            TextView title = (TextView) this.rootView.findViewById(R.id.sf_dialog_title);
            title.setText(this.builder.title);
            title.setTypeface(title.getTypeface(), this.builder.titleStyle);
            title.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.builder.message)) {
            TextView message = (TextView) this.rootView.findViewById(R.id.sf_dialog_message);
            message.setText(this.builder.message);
            message.setVisibility(View.VISIBLE);
        }

        FrameLayout contentContainer = (FrameLayout) this.rootView.findViewById(R.id.sf_dialog_content_container);
        // 0 means no custom content; the container is then set to GONE rather than left as empty
        // space.
        if (this.builder.contentLayoutRes != 0) {
            LayoutInflater.from(this.getContext()).inflate(this.builder.contentLayoutRes, contentContainer);
        } else {
            contentContainer.setVisibility(View.GONE);
        }
        // The whole button row disappears only when both labels are null or empty; with one label,
        // only the other button is hidden below.
        if (TextUtils.isEmpty(this.builder.firstButtonText) && TextUtils.isEmpty(this.builder.secondButtonText)) {
            this.rootView.findViewById(R.id.sf_dialog_button_layout).setVisibility(View.GONE);
        } else {
            TextView firstDialogButton = (TextView) this.rootView.findViewById(R.id.sf_dialog_first_btn);
            if (!TextUtils.isEmpty(this.builder.firstButtonText)) {
                firstDialogButton.setText(this.builder.firstButtonText);
                firstDialogButton.setTypeface(firstDialogButton.getTypeface(), this.builder.firstButtonStyle);
                firstDialogButton.setOnClickListener(new View.OnClickListener() {
                    // Runs the caller's listener, if any, and then always dismisses, so a listener
                    // cannot keep the dialog open by itself.
                    public void onClick(View view) {
                        if (SfBaseDialog.this.builder.firstButtonListener != null) {
                            SfBaseDialog.this.builder.firstButtonListener.onClick(view);
                        }
                        SfBaseDialog.this.dismiss();
                    }
                });
                // Background and color are applied only when nonzero, so a value of 0 keeps
                // whatever the layout defines.
                if (this.builder.firstButtonBackground != 0) {
                    firstDialogButton.setBackgroundResource(this.builder.firstButtonBackground);
                }
                if (this.builder.firstButtonTextColor != 0) {
                    firstDialogButton.setTextColor(this.builder.firstButtonTextColor);
                }
            } else {
                firstDialogButton.setVisibility(View.GONE);
            }
            TextView SecondDialogButton = (TextView) this.rootView.findViewById(R.id.sf_dialog_second_btn);
            if (!TextUtils.isEmpty(this.builder.secondButtonText)) {
                SecondDialogButton.setText(this.builder.secondButtonText);
                SecondDialogButton.setTypeface(SecondDialogButton.getTypeface(), this.builder.secondButtonStyle);
                SecondDialogButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (SfBaseDialog.this.builder.secondButtonListener != null) {
                            SfBaseDialog.this.builder.secondButtonListener.onClick(view);
                        }
                        SfBaseDialog.this.dismiss();
                    }
                });
                if (this.builder.secondButtonBackground != 0) {
                    SecondDialogButton.setBackgroundResource(this.builder.secondButtonBackground);
                }
                if (this.builder.secondButtonTextColor != 0) {
                    SecondDialogButton.setTextColor(this.builder.secondButtonTextColor);
                }
            } else {
                SecondDialogButton.setVisibility(View.GONE);
            }
        }
        // The builder defaults cancelable to true, so the dialog can be cancelled unless
        // setCancelable(false) was called.
        setCancelable(this.builder.cancelable);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void parseBundle(Bundle bundle) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the view that the base class inflates, so findViews can search it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }


    /**
     * Mutable, fluent holder of dialog settings in which every setter returns this for chaining.
     * For its int fields, 0 doubles as "not set": findViews skips any color, background or content
     * layout that is 0.
     */
    public static class DialogBuilder {
        protected Context context;
        protected LayoutInflater inflater;
        private String title;
        private String message;
        @Nullable
        private View.OnClickListener firstButtonListener;
        @Nullable
        private View.OnClickListener secondButtonListener;
        private int contentLayoutRes;
        private int secondButtonBackground;
        private int firstButtonBackground;
        private boolean cancelable = true;
        private String firstButtonText;
        private String secondButtonText;
        private int firstButtonTextColor;
        private int secondButtonTextColor;
        private int firstButtonStyle;
        private int secondButtonStyle;
        private int titleStyle;
        private int variant;

        /**
         * The inflater comes from the same context that later resolves color resources.
         */
        public DialogBuilder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A nonzero value selects the center content stub, and 0 selects the bottom one.
         */
        public DialogBuilder setVariant(int variant) {
            this.variant = variant;
            return this;
        }

        /**
         * A null listener is allowed; the button then only dismisses the dialog.
         */
        public DialogBuilder setFirstButton(String text, View.OnClickListener listener) {
            this.firstButtonText = text;
            this.firstButtonListener = listener;
            return this;
        }

        public DialogBuilder setSecondButton(String text, View.OnClickListener listener) {
            this.secondButtonText = text;
            this.secondButtonListener = listener;
            return this;
        }

        public DialogBuilder setSecondButtonTextColor(@ColorInt int color) {
            secondButtonTextColor = color;
            return this;
        }

        /**
         * Resolves the color once, at call time, against the builder's context. A res of 0 leaves
         * the current color unchanged, unlike setSecondButtonTextColor, where 0 clears it.
         */
        public DialogBuilder setSecondButtonTextColorRes(@ColorRes int res) {
            if (res != 0) {
                secondButtonTextColor = context.getResources().getColor(res);
            }
            return this;
        }

        /**
         * 0 is ignored, so a background that has been set cannot be cleared through this method.
         */
        public DialogBuilder setSecondButtonBackground(@DrawableRes int res) {
            if (res != 0) {
                secondButtonBackground = res;
            }
            return this;
        }

        /**
         * Replaces only the label and keeps any listener set earlier.
         */
        public DialogBuilder setSecondButtonText(String text) {
            this.secondButtonText = text;
            return this;
        }

        public DialogBuilder setSecondButtonStyle(int style) {
            this.secondButtonStyle = style;
            return this;
        }

        public DialogBuilder setFirstButtonText(String text) {
            this.firstButtonText = text;
            return this;
        }


        public DialogBuilder setFirstButtonBackground(@DrawableRes int res) {
            if (res != 0) {
                firstButtonBackground = res;
            }
            return this;
        }

        /**
         * Unlike the Res variant, 0 is stored here and makes findViews skip the color.
         */
        public DialogBuilder setFirstButtonTextColor(@ColorInt int color) {
            firstButtonTextColor = color;
            return this;
        }

        public DialogBuilder setFirstButtonTextColorRes(@ColorRes int res) {
            if (res != 0) {
                firstButtonTextColor = context.getResources().getColor(res);
            }
            return this;
        }

        public DialogBuilder setFirstButtonStyle(int style) {
            this.firstButtonStyle = style;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setTitleStyle(int style) {
            this.titleStyle = style;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The returned dialog holds this same builder, and SfCommonDialog.create overwrites some
         * of its fields, including the variant and button colors, before returning.
         */
        public SfCommonDialog build() {
            return SfCommonDialog.create(this);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts and needs getDialog() to be non-null; the window
        // background is a fixed drawable resource id.
        getDialog().getWindow().setBackgroundDrawableResource(2131234967);

    }
}
