/*
 * Text field that shows a clear icon in its right compound drawable slot while it has focus and
 * holds text, and empties the text when that icon is tapped. The constructor chain ends in init,
 * which picks the icon and registers the view as its own TextWatcher. After that, each edit made
 * while focused runs onTextChanged, which shows or hides the icon. updateClearIcon lets callers
 * sync the icon on focus changes, since text edits alone update it only while focused.
 */
package com.didiglobal.pay.cardverify.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.didi.payment.wallet_ui.edit.WalletEdit;

public class ClearEditText extends WalletEdit implements TextWatcher {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so one set in XML becomes the clear icon; otherwise a
        // resource is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), 2131232791);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables uses each drawable's own bounds, so the icon is given a fixed
            // 60 by 60 pixel box.
            clearDrawable.setBounds(0, 0, 60, 60);
        }
        // The icon starts hidden, and clearDrawable keeps it so that it can be shown again later.
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon is left as it is.
        if (hasFocus()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, not only a tap, schedules a focus request 100 ms later.
        this.postDelayed(this::requestFocus, 100);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // A tap inside the right drawable's area clears the text
                boolean isClean = event.getX() > getWidth() - getTotalPaddingRight()
                        && event.getX() < getWidth() - getPaddingRight();
                // For example, with a width of 500, a total right padding of 80 and a plain right
                // padding of 20, an x between 420 and 480 counts as the icon.
                if (isClean) {
                    setText("");
                } else {
                    performClick();
                }
            } else {
                performClick();
            }
        }
        // The event always reaches the superclass too, so normal cursor and selection handling
        // goes on.
        return super.onTouchEvent(event);
    }

    public void updateClearIcon(boolean hasFocus) {
        if (hasFocus && getText() != null) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are kept, and only the right slot changes.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }
}
