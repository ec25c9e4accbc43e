/*
 * Vertical LinearLayout holding one title TextView inflated from a layout, whose text and color
 * can come from XML attributes or from setTitle and setTitleColor. init, shared by every
 * constructor, does the inflation and reads the styled attributes only when an AttributeSet is
 * supplied.
 */
package com.didi.gsui.orderflow.tripend.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didiglobal.R;

public class Segment extends LinearLayout {

    private TextView titleView;

    public Segment(Context context) {
        super(context, null);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        // In the layout editor nothing is inflated, so titleView stays null and both setters do
        // nothing.
        if (isInEditMode()) {
            return;
        }

        setOrientation(VERTICAL);

        View contentView = inflate(context, 2131494570, this);
        titleView = contentView.findViewById(2131301288);

        if (attrs != null) {
            // Attribute index 0 is the title and index 1 is the color, in the order of
            // R.styleable.Segment.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Segment);
            String title = typedArray.getString(0);
            // Without the color attribute the title falls back to a color resource; both values
            // are read before recycle frees the TypedArray, and only then applied.
            int color = typedArray.getColor(1, ContextCompat.getColor(context, 2131101821));
            typedArray.recycle();
            setTitle(title);
            setTitleColor(color);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(@ColorInt int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public Segment(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public Segment(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
