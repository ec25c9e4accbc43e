/*
 * Presets the base dialog: create() sets the builder to the center variant with layout-default
 * button text colors and, when both title and message are set, shows the message in the title
 * slot. findViews then hides the logo and restyles the title.
 */
package com.didi.safetoolkit.widget;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SfCommonDialog extends SfBaseDialog {

    protected static SfCommonDialog create(DialogBuilder builder) {
        SfCommonDialog commonDialog = new SfCommonDialog();
        applyDefaults(builder);
        commonDialog.builder = builder;
        return commonDialog;
    }

    /**
     * Mutates the given builder in place. For example, title "Warning" with message "Card removed"
     * ends as title "Card removed" and no message; a builder with only one of the two keeps it
     * unchanged.
     */
    private static void applyDefaults(DialogBuilder builder) {
        if (builder != null) {
            builder.setVariant(1);
            builder.setSecondButtonTextColor(0);
            builder.setFirstButtonTextColor(0);
            builder.setSecondButtonTextColorRes(0);
            builder.setSecondButtonTextColorRes(0);
            builder.setSecondButtonBackground(0);
            builder.setFirstButtonBackground(0);
            if (!TextUtils.isEmpty(builder.getTitle()) && !TextUtils.isEmpty(builder.getMessage())) {
                builder.setTitle(builder.getMessage());
                builder.setMessage(null);
            }
        }

    }

    @Override
    protected void findViews() {
        super.findViews();
        rootView.findViewById(R.id.sf_dialog_logo).setVisibility(View.GONE);
        TextView title = (TextView) this.rootView.findViewById(R.id.sf_dialog_title);
        // Runs after the base class has set the title text, overriding the layout's size and
        // gravity.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.LEFT);
    }


    @Override
    public void onStart() {
        super.onStart();
        // A full-width sheet at the bottom.
        setDialogGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
