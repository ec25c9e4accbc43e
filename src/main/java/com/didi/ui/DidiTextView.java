package com.didi.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view: its callers use it as a plain text view (text, colour, visibility,
 * background tint, compound drawables), in code and in layouts.
 */
public class DidiTextView extends AppCompatTextView {

    public DidiTextView(Context context) {
        super(context);
    }

    public DidiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DidiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
