package com.didichuxing.driver.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.didiglobal.ui.text.GlobalEditText;

/**
 * The amount field of the bargain dialogs: after each change it hands the whole text to the
 * listener set by its dialog, and it tells the dialog when the driver focuses it.
 */
public class AmountDecimalEditText extends GlobalEditText {

    public interface AfterTextChangeListener {
        void afterTextChanged(String text);
    }

    public interface FocusCallBackListener {
        void onFocus();
    }

    private AfterTextChangeListener afterTextChangeListener;
    private FocusCallBackListener focusCallBackListener;

    public AmountDecimalEditText(Context context) {
        this(context, null);
    }

    public AmountDecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AmountDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangeListener != null) {
                    afterTextChangeListener.afterTextChanged(s == null ? null : s.toString());
                }
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && focusCallBackListener != null) {
                focusCallBackListener.onFocus();
            }
        });
    }

    public void setCustomizedAfterTextChangeListener(AfterTextChangeListener listener) {
        afterTextChangeListener = listener;
    }

    public void setFocusCallBackListener(FocusCallBackListener listener) {
        focusCallBackListener = listener;
    }
}
