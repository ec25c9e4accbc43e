package com.didi.safetoolkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The safety toolkit screens' title bar: a back button on the left, the title (the layout's
 * android:text) in the middle, and the loading view that a screen shows while it waits.
 */
public class SfCommonTitleBar extends FrameLayout {

    private final View leftButton;
    private final View loadingFallback;

    public SfCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sf_common_title_bar, this, true);
        leftButton = findViewById(R.id.sf_title_left_btn);
        loadingFallback = findViewById(R.id.sf_title_loading);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.sf_title_text)).setText(a.getText(0));
        a.recycle();
    }

    public void setLeftBtnClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public View getLoadingFallback() {
        return loadingFallback;
    }
}
