/*
 * Holds a top and a bottom text button inflated from one layout, with a divider between them and a
 * container that starts hidden. Callers set each button's text and click listener, pick which
 * buttons appear with setVisbileStyle, and call show to reveal the container; show does nothing
 * once it is visible.
 */
package com.didi.gsui.orderflow.tripend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * 双按钮
 *
 */
public class BottomButtonsView extends FrameLayout {

    private TextView topButton;
    private TextView bottomButton;
    private RelativeLayout bottomContainer;
    private View middleDivider;

    public BottomButtonsView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), 2131493774, this);
        topButton = findViewById(2131296747);
        bottomButton = findViewById(2131296819);
        bottomContainer = findViewById(2131301072);
        // Hidden at construction, so nothing in the container appears until show is called.
        bottomContainer.setVisibility(GONE);
        middleDivider = findViewById(2131297642);
    }

    public void show() {
        if (bottomContainer.getVisibility() == GONE) {
            bottomContainer.setVisibility(VISIBLE);
        }
    }

    public void setBottomBtn(@StringRes int text, OnClickListener onClickListener) {
        bottomButton.setText(text);
        bottomButton.setOnClickListener(onClickListener);
    }

    public void setTopBtn(@StringRes int text, OnClickListener onClickListener) {
        topButton.setText(text);
        topButton.setOnClickListener(onClickListener);
    }

    // style bits: 2 shows the top button, 1 shows the bottom button, 0 hides the view
    public void setVisbileStyle(int style) {
        this.setVisibility(style == 0 ? View.GONE : View.VISIBLE);
        if (style == 0) {
            return;
        }
        // Style 3 sets both bits, showing both buttons and the divider; 2 or 1 shows one button
        // without the divider. A value with neither bit, such as 4, keeps the view visible but
        // hides both buttons.
        topButton.setVisibility((style & 2) != 0 ? View.VISIBLE : View.GONE);
        bottomButton.setVisibility((style & 1) != 0 ? View.VISIBLE : View.GONE);
        middleDivider.setVisibility(3 == style ? View.VISIBLE : View.GONE);

    }

    public BottomButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
