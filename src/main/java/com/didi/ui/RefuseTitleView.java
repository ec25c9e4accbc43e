/*
 * Makes a single text view that acts as a heading: bold 21sp dark text at full width, with 20dp
 * side padding, 56dp top padding, 20dp bottom padding and an accent background colour. The
 * constructor first applies the text styling in initView and then sets the background.
 */
package com.didi.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.DimensionUtil;

import com.didiglobal.R;
import com.didiglobal.ui.text.GlobalTextView;

public class RefuseTitleView extends GlobalTextView {

    public RefuseTitleView(@NonNull Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // Full width applies when a parent adds the view without layout params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(DimensionUtil.dpToPx(context, 20), DimensionUtil.dpToPx(context, 56),
                DimensionUtil.dpToPx(context, 20), DimensionUtil.dpToPx(context, 20));
        setTextSize(TypedValue.COMPLEX_UNIT_SP,21);
        setTypeface(null, Typeface.BOLD);
        setTextColor(context.getResources().getColor(R.color.color_333333));
    }

    public RefuseTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefuseTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // Runs after super, so this colour replaces any background set through attrs.
        setBackgroundColor(context.getResources().getColor(R.color.color_refuse_accent));
    }
}
