package com.didi.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button: its callers use it as a plain button (background, click listener), in code
 * and in layouts.
 */
public class DidiButton extends AppCompatButton {

    public DidiButton(Context context) {
        super(context);
    }

    public DidiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
