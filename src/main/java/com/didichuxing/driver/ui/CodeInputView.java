package com.didichuxing.driver.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The box where the driver types a receive or pickup code of CODE_LENGTH characters: digits in
 * the default style, letters and digits otherwise. The listener gets the code once it is whole.
 */
public class CodeInputView extends EditText {

    public static final int CODE_LENGTH = 4;

    public interface InputCompleteListener {
        void onInputComplete(String inputContent);
    }

    private InputCompleteListener listener;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null && s.length() == CODE_LENGTH) {
                listener.onInputComplete(s.toString());
            }
        }
    };

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine(true);
        addTextChangedListener(watcher);
    }

    public void setInputType(boolean isDefault) {
        setInputType(isDefault ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public void clear() {
        setText("");
    }

    /**
     * Drops the listener, so a released box tells no one.
     */
    public void release() {
        listener = null;
        removeTextChangedListener(watcher);
    }
}
